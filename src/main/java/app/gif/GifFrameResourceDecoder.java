/*
 * A Glide ResourceDecoder that turns a GifDecoder model into a pooled Bitmap resource by taking
 * the decoder's next frame. This matches the GifDecoder models that GifFrameLoader loads for each
 * frame.
 */
package app.gif;

import java.io.IOException;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class GifFrameResourceDecoder implements ResourceDecoder {
    public final BitmapPool bitmapPool;

    public GifFrameResourceDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    /**
     * Accepts every input. decode casts the source to GifDecoder.
     */
    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        return true;
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
        // width and height are ignored, so the frame keeps the decoder's own size. obtain returns
        // null when the decoder yields no frame.
        return BitmapResource.obtain(((GifDecoder) obj).getNextFrame(), this.bitmapPool);
    }
}
