/*
 * Turns a layer's animatable transform into keyframe animations for anchor, position, scale,
 * rotation, skew, skew angle and three opacities, and composes their current values into a Matrix.
 * The constructor creates animations only for the properties the transform has; setValueCallback
 * can later create or override any of them. addAnimationsToLayer and addListeners connect the
 * animations to a layer and its updates, while getMatrix and getMatrixAtProgress read their
 * current values. Both matrix methods reset and return the same matrix field, so a result is valid
 * only until the next call to either one.
 */
package app.animation;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;

import java.util.Collections;

/**
 * Implements the KeyframeAnimations for Transform
 */
public final class AnimatedTransform
{
    /**
     * Returned directly by both matrix methods, so callers share this one instance.
     */
    public final Matrix matrix = new Matrix();
    /**
     * The value type is left open because position may be a split X/Y animation; only its PointF
     * output is read.
     */
    public BaseKeyframeAnimation<?, PointF> position;
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    public BaseKeyframeAnimation<Float, Float> rotation;

    public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    /**
     * Integer opacity. It falls back to 100 when created from a callback.
     */
    public BaseKeyframeAnimation<Integer, Integer> opacity;

    /**
     * Start and end opacities stay null unless the transform or a callback supplies them.
     */
    @Nullable
    public BaseKeyframeAnimation<?, Float> startOpacity;
    @Nullable public BaseKeyframeAnimation<?, Float> endOpacity;

    /**
     * Skew amount and skew axis angle, in degrees, since getMatrix passes both to Math.toRadians.
     * A missing skewAngle behaves like an angle of 0.
     */
    @Nullable public FloatKeyframeAnimation skew;
    @Nullable public FloatKeyframeAnimation skewAngle;

    /**
     * Allocated whether or not the transform had a skew at construction, since a skew can be added
     * later through setValueCallback.
     */
    @Nullable public final Matrix rotationMatrix;
    @Nullable public final Matrix skewMatrix;
    @Nullable public final Matrix tempMatrix;
    /**
     * Scratch array of nine values, refilled for each of the three skew matrices in getMatrix.
     */
    @Nullable public final float[] skewValues;

    /**
     * A property the transform lacks leaves its field null. Skew and skewAngle are cast to
     * FloatKeyframeAnimation because getMatrix reads them with getFloatValue.
     */
    public AnimatedTransform ( AnimatableTransform transform )
    {

        anchorPoint = transform.getAnchorPoint () == null ? null : transform.getAnchorPoint ().createAnimation ();
        position = transform.getPosition () == null ? null : transform.getPosition ().createAnimation ();
        scale = transform.getScale () == null ? null : transform.getScale ().createAnimation ();
        rotation = transform.getRotation () == null ? null : transform.getRotation ().createAnimation ();

        skew = transform.getSkew () == null ? null : (FloatKeyframeAnimation) transform.getSkew ().createAnimation ();
        rotationMatrix = new Matrix();
        skewMatrix = new Matrix();
        tempMatrix = new Matrix();
        skewValues = new float[9];
        skewAngle = transform.getSkewAngle () == null ? null : (FloatKeyframeAnimation) transform.getSkewAngle ().createAnimation ();

        if ( transform.getOpacity () != null )
        {
            opacity = transform.getOpacity ().createAnimation ();
        }
        if ( transform.getStartOpacity () != null )
        {
            startOpacity = transform.getStartOpacity ().createAnimation ();
        }
        else
        {
            startOpacity = null;
        }
        if ( transform.getEndOpacity () != null )
        {
            endOpacity = transform.getEndOpacity ().createAnimation ();
        }
        else
        {
            endOpacity = null;
        }
    }

    /**
     * Hands every field to the layer as it is, including null ones. addListeners below checks each
     * one for null instead.
     */
    public void addAnimationsToLayer ( BaseLayer layer )
    {
        layer.addAnimation ( opacity );
        layer.addAnimation ( startOpacity );
        layer.addAnimation ( endOpacity );
        layer.addAnimation ( anchorPoint );
        layer.addAnimation ( position );
        layer.addAnimation ( scale );
        layer.addAnimation ( rotation );
        layer.addAnimation ( skew );
        layer.addAnimation ( skewAngle );
    }

    /**
     * Registers one listener on each animation present now. Animations created later by
     * setValueCallback get no listener unless this runs again.
     */
    public void addListeners ( BaseKeyframeAnimation.AnimationListener listener )
    {

        if ( opacity != null )
        {
            opacity.addUpdateListener ( listener );
        }
        if ( startOpacity != null )
        {
            startOpacity.addUpdateListener ( listener );
        }
        if ( endOpacity != null )
        {
            endOpacity.addUpdateListener ( listener );
        }
        if ( anchorPoint != null )
        {
            anchorPoint.addUpdateListener ( listener );
        }
        if ( position != null )
        {
            position.addUpdateListener ( listener );
        }
        if ( scale != null )
        {
            scale.addUpdateListener ( listener );
        }
        if ( rotation != null )
        {
            rotation.addUpdateListener ( listener );
        }

        if ( skew != null )
        {
            skew.addUpdateListener ( listener );
        }
        if ( skewAngle != null )
        {
            skewAngle.addUpdateListener ( listener );
        }
    }

    /**
     * Returns true when the property matched. Position X and Y callbacks apply only when position
     * is a SplitDimensionPathKeyframeAnimation; otherwise the call returns false.
     */
    public boolean setValueCallback ( @Nullable LottieValueCallback lottieValueCallback, Object property )
    {


        // Properties are matched by identity against the LottieProperty constants. For most of
        // them, a missing animation is replaced by a ValueCallbackKeyframeAnimation holding the
        // callback and a fallback value, while an existing one just gets the callback. The casts
        // are unchecked, so a callback of the wrong value type fails only when its value is read.
        if ( property == LottieProperty.TRANSFORM_ANCHOR_POINT )
        {
            if ( anchorPoint == null )
            {
                anchorPoint = new ValueCallbackKeyframeAnimation<>( (LottieValueCallback<PointF>) lottieValueCallback, new PointF() );
            }
            else
            {
                anchorPoint.setValueCallback ( lottieValueCallback );
            }

        }
        else if ( property == LottieProperty.TRANSFORM_POSITION )
        {
            if ( position == null )
            {
                position = new ValueCallbackKeyframeAnimation<>( (LottieValueCallback<PointF>) lottieValueCallback, new PointF() );

            }
            else
            {
                position.setValueCallback ( lottieValueCallback );
            }
        }
        else if ( property == LottieProperty.TRANSFORM_POSITION_X && position instanceof SplitDimensionPathKeyframeAnimation )
        {
            ( (SplitDimensionPathKeyframeAnimation) position ).setXValueCallback ( lottieValueCallback );
        }
        else if ( property == LottieProperty.TRANSFORM_POSITION_Y && position instanceof SplitDimensionPathKeyframeAnimation )
        {
            ( (SplitDimensionPathKeyframeAnimation) position ).setYValueCallback ( lottieValueCallback );
        }
        else if ( property == LottieProperty.TRANSFORM_SCALE )
        {
            if ( scale == null )
            {
                scale = new ValueCallbackKeyframeAnimation<>( (LottieValueCallback<ScaleXY>) lottieValueCallback, new ScaleXY() );
            }
            else
            {
                scale.setValueCallback ( lottieValueCallback );
            }

        }
        else if ( property == LottieProperty.TRANSFORM_ROTATION )
        {
            if ( rotation == null )
            {
                // The fallback rotation is 0 degrees. getMatrix reads this type through getValue
                // instead of the float cast.
                rotation = new ValueCallbackKeyframeAnimation<>( (LottieValueCallback<Float>) lottieValueCallback, (float) 0 );
            }
            else
            {
                rotation.setValueCallback ( lottieValueCallback );
            }
        }
        else if ( property == LottieProperty.TRANSFORM_OPACITY )
        {
            if ( opacity == null )
            {
                // Opacity falls back to 100 as an Integer; start and end opacities below use 100f.
                opacity = new ValueCallbackKeyframeAnimation<>( (LottieValueCallback<Integer>) lottieValueCallback, 100 );
            }
            else
            {
                opacity.setValueCallback ( lottieValueCallback );
            }
        }
        else if ( property == LottieProperty.TRANSFORM_START_OPACITY )
        {
            if ( startOpacity == null )
            {
                startOpacity = new ValueCallbackKeyframeAnimation<>( (LottieValueCallback<Float>) lottieValueCallback, 100f );
            }
            else
            {
                startOpacity.setValueCallback ( lottieValueCallback );
            }
        }
        else if ( property == LottieProperty.TRANSFORM_END_OPACITY )
        {
            if ( endOpacity == null )
            {
                endOpacity = new ValueCallbackKeyframeAnimation<>( (LottieValueCallback<Float>) lottieValueCallback, 100f );
            }
            else
            {
                endOpacity.setValueCallback ( lottieValueCallback );
            }
        }
        else
            if ( property == LottieProperty.TRANSFORM_SKEW )
            {
                if ( skew == null )
                {
                    // Skew and skewAngle must stay FloatKeyframeAnimation for getMatrix. A missing
                    // one becomes a single keyframe of 0, and the callback is set on it in both
                    // cases.
                    skew = new FloatKeyframeAnimation (
                            Collections.<Keyframe<Float>>singletonList ( new Keyframe<> ( 0f ) ) );
                }
                skew.setValueCallback ( (LottieValueCallback<Float>) lottieValueCallback );
            }
            else if ( property == LottieProperty.TRANSFORM_SKEW_ANGLE )
            {
                if ( skewAngle == null )
                {
                    skewAngle =
                            new FloatKeyframeAnimation (
                                    Collections.<Keyframe<Float>>singletonList ( new Keyframe<> ( 0f ) ) );
                }
                skewAngle.setValueCallback ( (LottieValueCallback<Float>) lottieValueCallback );
            }
            else
            {
                // Any property not handled above ends here, with no field changed.
                return false;
                // Wasn't an animatable property.
            }
        return true;
    }

    /**
     * Builds position × rotation × skew × scale × inverse anchor by pre-concatenation, so a point
     * is moved by the anchor first and by position last. Example: anchor (10,0), scale 2, position
     * (100,0): point (10,0) goes to (0,0), stays at (0,0) after scaling, and ends at (100,0), so
     * the anchor lands on the position.
     */
    public Matrix getMatrix ()
    {
        matrix.reset ();
        PointF position = this.position == null ? null : this.position.getValue ();
        // Steps that would do nothing (zero translation, zero rotation, unit scale, zero anchor)
        // are skipped.
        if ( position != null && ( position.x != 0 || position.y != 0 ) )
        {
            matrix.preTranslate ( position.x, position.y );
        }

        if ( this.rotation != null )
        {
            float rotationValue;
            // A callback-built rotation is not a FloatKeyframeAnimation, so it is read through
            // getValue; the cast below covers the keyframe case only.
            if ( this.rotation instanceof ValueCallbackKeyframeAnimation )
            {
                rotationValue = this.rotation.getValue ();
            }
            else
            {
                rotationValue = ( (FloatKeyframeAnimation) this.rotation ).getFloatValue ();
            }
            if ( rotationValue != 0f )
            {
                matrix.preRotate ( rotationValue );
            }
        }

        if ( skew != null )
        {
            // cos and sin are taken at 90 minus skewAngle degrees. With no skewAngle they are 0
            // and 1, the same as an angle of 0. The three matrices turn points toward the skew
            // axis, shear them, and turn them back.
            float cos = skewAngle == null ? 0 : (float) Math.cos ( Math.toRadians ( -skewAngle.getFloatValue () + 90 ) );
            float sin = skewAngle == null ? 1 : (float) Math.sin ( Math.toRadians ( -skewAngle.getFloatValue () + 90 ) );
            float tan = (float) Math.tan ( Math.toRadians ( skew.getFloatValue () ) );
            for ( int i = 0; i < 9; i++ )
            {
                skewValues[i] = 0;
            }
            skewValues[0] = cos;
            skewValues[1] = sin;
            skewValues[3] = -sin;
            skewValues[4] = cos;
            skewValues[8] = 1;
            rotationMatrix.setValues ( skewValues );
            for ( int i = 0; i < 9; i++ )
            {
                skewValues[i] = 0;
            }
            // Shear that adds tan(skew) times x to y.
            skewValues[0] = 1;
            skewValues[3] = tan;
            skewValues[4] = 1;
            skewValues[8] = 1;
            skewMatrix.setValues ( skewValues );
            for ( int i = 0; i < 9; i++ )
            {
                skewValues[i] = 0;
            }
            skewValues[0] = cos;
            skewValues[1] = -sin;
            skewValues[3] = sin;
            skewValues[4] = cos;
            skewValues[8] = 1;
            tempMatrix.setValues ( skewValues );
            // The result is temp × skew × rotation: points pass through rotationMatrix first and
            // tempMatrix last. The whole product sits between the rotation and scale steps of the
            // main matrix.
            skewMatrix.preConcat ( rotationMatrix );
            tempMatrix.preConcat ( skewMatrix );
            matrix.preConcat ( tempMatrix );
        }

        if ( this.scale != null )
        {
            ScaleXY scale = this.scale.getValue ();
            if ( scale.getScaleX () != 1 || scale.getScaleY () != 1 )
            {
                matrix.preScale ( scale.getScaleX (), scale.getScaleY () );
            }
        }
        if ( this.anchorPoint != null )
        {
            PointF anchorPoint = this.anchorPoint.getValue ();
            // The anchor is subtracted, so it becomes the origin that scale, skew and rotation act
            // around.
            if ( anchorPoint.x != 0 || anchorPoint.y != 0 )
            {
                matrix.preTranslate ( -anchorPoint.x, -anchorPoint.y );
            }
        }
        return matrix;
    }

    /**
     * Builds a matrix from position, scale and rotation, each scaled by the given progress.
     */
    public Matrix getMatrixAtProgress ( float progress )
    {

        // Progress 0 gives the identity and 1 the full transform. Translation and rotation grow
        // linearly, while scale uses pow: scale 4 at progress 0.5 gives 2, and position (100,50)
        // gives (50,25).
        PointF position = this.position == null ? null : this.position.getValue ();
        ScaleXY scale = this.scale == null ? null : this.scale.getValue ();
        matrix.reset ();
        if ( position != null )
        {
            // In matrix order, points are rotated about the anchor, then scaled, then translated.
            matrix.preTranslate ( position.x * progress, position.y * progress );
        }
        if ( scale != null )
        {
            matrix.preScale ( (float) Math.pow ( scale.getScaleX (), progress ), (float) Math.pow ( scale.getScaleY (), progress ) );
        }
        // Unlike getMatrix, the anchor serves only as the rotation pivot, never as a translation,
        // and skew is ignored.
        if ( this.rotation != null )
        {
            float rotation = this.rotation.getValue ();
            PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue ();
            matrix.preRotate ( rotation * progress, anchorPoint == null ? 0 : anchorPoint.x,
                    anchorPoint == null ? 0 : anchorPoint.y );
        }
        return matrix;
    }
}
