package app.gif;

import java.io.IOException;

import bitmap.PooledBitmapResource;
import engine.LoadedResource;
import frames.AnimatedImageDecoder;
import imageload.DecodeOptions;
import imageload.Decoder;
import pool.BitmapRecycler;

/**
 * Wraps the decoder's next frame in a pooled bitmap resource. The width, height and options are
 * ignored.
 */
public final class GifFrameResourceDecoder implements Decoder {
    public final BitmapRecycler bitmapPool;

    public GifFrameResourceDecoder(BitmapRecycler bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    /**
     * Accepts every input. decode casts the source to AnimatedImageDecoder.
     */
    @Override
    public final boolean canDecode(Object obj, DecodeOptions options) throws IOException {
        return true;
    }

    @Override
    public final LoadedResource decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        return PooledBitmapResource.obtain(((AnimatedImageDecoder) obj).getNextFrame(), this.bitmapPool);
    }
}
