/*
 * Checks that a Lottie transform built without skew still accepts position, rotation and skew
 * value callbacks, each one reporting success, and still yields a usable matrix.
 */
package app.animation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.value.LottieValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimatedTransformTest {
    @Test
    public void skewAddedLaterStillGivesAMatrix() {
        AnimatedTransform transform = new AnimatedTransform(new AnimatableTransform());
        assertTrue(transform.setValueCallback(new LottieValueCallback<>(new PointF(10, 20)), LottieProperty.TRANSFORM_POSITION));
        assertTrue(transform.setValueCallback(new LottieValueCallback<>(2f), LottieProperty.TRANSFORM_ROTATION));
        assertTrue(transform.setValueCallback(new LottieValueCallback<>(30f), LottieProperty.TRANSFORM_SKEW));

        // Mapping the origin through the matrix is expected to land exactly on the position set
        // above, (10, 20).
        float[] origin = {0, 0};
        transform.getMatrix().mapPoints(origin);
        assertArrayEquals(new float[] {10, 20}, origin, 0.001f);
    }
}
