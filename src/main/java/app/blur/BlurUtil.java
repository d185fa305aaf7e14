package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

/**
 * A box blur: the picture is scaled to the options' size divided by sampling, tinted with the
 * options' colour, then each pixel becomes the mean of its neighbours within the radius, first
 * along rows, then along columns.
 */
public class BlurUtil {

    public static Bitmap blur(Context context, Bitmap source, BlurOptions options) {
        int width = options.width / options.sampling, height = options.height / options.sampling;
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        if (options.color != 0) {
            new Canvas(bitmap).drawColor(options.color, PorterDuff.Mode.SRC_ATOP);
        }
        int[] pixels = new int[width * height], rows = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        pass(pixels, rows, height, width, width, 1, options.radius);
        pass(rows, pixels, width, 1, height, width, options.radius);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Averages each of `lines` lines (starts lineStep apart, pixels step apart) over the radius. */
    static void pass(int[] in, int[] out, int lines, int lineStep, int length, int step, int radius) {
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++, n++) {
                    int c = in[line * lineStep + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                out[line * lineStep + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }
}
