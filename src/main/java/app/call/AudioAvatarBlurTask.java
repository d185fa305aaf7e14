package app.call;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.developer.livevideocall.call_screen.activity.AudioCallActivity;

import app.blur.BlurOptions;
import app.blur.BlurUtil;

// Blurs the profile bitmap and shows it in the activity's avatar image view.
public final class AudioAvatarBlurTask implements Runnable {
    public final AudioCallActivity activity;

    public AudioAvatarBlurTask(AudioCallActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets a view's drawable, so it must run on the main thread; activity.profileBitmap must be
     * non-null.
     */
    @Override
    public final void run() {
        // Scale avatar bitmap down to small size before blurring.
        Bitmap scaled = Bitmap.createScaledBitmap(activity.profileBitmap, 150, 100, true);
        View attachTarget = new View(activity);
        attachTarget.setTag("d0");

        // Apply blur filter to the scaled avatar.
        BlurOptions blurOpts = new BlurOptions();
        ImageView blurTarget = activity.ringingAvatar;
        // The fixed 150x100 scale ignores the source aspect ratio, and the blur options copy those
        // dimensions, so a 600x600 avatar is blurred at 150x100.
        blurOpts.width = scaled.getWidth();
        blurOpts.height = scaled.getHeight();
        Bitmap blurred = BlurUtil.blur(blurTarget.getContext(), scaled, blurOpts);

        // Set the blurred result as the blurred background image.
        Resources res = activity.getResources();
        blurTarget.setImageDrawable(new BitmapDrawable(res, blurred));
    }
}
