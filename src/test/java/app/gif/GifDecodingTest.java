/*
 * Decodes a one-frame 1x1 GIF through the app's Glide-based GIF classes. A stream decoder accepts
 * GIF streams only while animation is allowed and decodes them into a GifDrawable. A frame loader
 * loads the next frame and reports it to its registered callbacks. Both tests share one bitmap
 * pool and one array pool.
 */
package app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GifDecodingTest {
    // A 1x1 GIF with one frame.
    private static final byte[] GIF = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==");
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Glide's LruBitmapPool size is in bytes, so 1 << 20 gives 1,048,576, ample for 1x1 bitmaps.
     */
    private final BitmapPool bitmapPool = new LruBitmapPool(1 << 20);
    private final ArrayPool arrayPool = new LruArrayPool();

    @Test
    public void streamDecoderReadsGifsUnlessAnimationIsDisabled() throws Exception {
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        StreamGifDecoder decoder = new StreamGifDecoder(new ArrayList<>(parsers), new ByteBufferGifDecoder(context, parsers, bitmapPool, arrayPool), arrayPool);
        Options options = new Options();
        // Each call gets a fresh stream, since the header check reads from the stream.
        assertTrue(decoder.handles(new ByteArrayInputStream(GIF), options));
        assertFalse(decoder.handles(new ByteArrayInputStream("not a gif".getBytes()), options));
        assertEquals(1, ((GifDrawable) decoder.decode(new ByteArrayInputStream(GIF), 1, 1, options).get()).getIntrinsicWidth());

        // With animation disabled, the decoder is expected to decline even a valid GIF.
        options.set(GifOptions.DISABLE_ANIMATION, true);
        assertFalse(decoder.handles(new ByteArrayInputStream(GIF), options));
    }

    @Test
    public void frameLoaderDeliversDecodedFramesToItsCallbacks() throws Exception {
        StandardGifDecoder gifDecoder = new StandardGifDecoder(new GifBitmapProvider(bitmapPool, arrayPool));
        gifDecoder.read(GIF);
        GifFrameLoader loader = new GifFrameLoader(Glide.get(context), gifDecoder, 1, 1, UnitTransformation.get(),
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // A one-element array lets the lambda change the count.
        int[] frames = {0};
        loader.callbacks.add((GifFrameLoader.FrameCallback) () -> frames[0]++);
        loader.loadNextFrame();
        // Runs up to 100 rounds, each advancing the main looper by 50 ms and sleeping 10 ms of
        // real time, and stops as soon as a frame arrives.
        for (int i = 0; i < 100 && frames[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Exactly one callback is expected for one loadNextFrame call, and the current frame is
        // expected to hold the 1x1 bitmap.
        assertEquals(1, frames[0]);
        assertEquals(1, loader.current.bitmap.getWidth());
    }
}
