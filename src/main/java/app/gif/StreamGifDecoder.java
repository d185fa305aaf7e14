/*
 * A Glide ResourceDecoder for GIF input streams. handles sniffs the header type and declines when
 * animation is disabled. decode reads the whole stream into memory and passes the bytes to the
 * wrapped ByteBuffer GIF decoder.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
    public final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(ArrayList parsers, ByteBufferGifDecoder gifDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
        byte[] data;
        InputStream inputStream = (InputStream) obj;
        // The 16 KiB buffer is both the initial capacity and the read chunk, and the output grows
        // as needed. A 50000-byte file takes four reads that return data, then one read that
        // returns -1.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            data = outputStream.toByteArray();
        } catch (IOException e) {
            // A read error is logged only when WARN logging is enabled, and decode then returns
            // null instead of throwing.
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            data = null;
        }
        if (data == null) {
            return null;
        }
        // wrap shares the array without copying it.
        return this.gifDecoder.decode(ByteBuffer.wrap(data), width, height, options);
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        InputStream inputStream = (InputStream) obj;
        // With animation disabled in the options, this decoder declines so another decoder can
        // take the stream.
        if (options.get(GifOptions.DISABLE_ANIMATION).booleanValue()) {
            return false;
        }
        List<ImageHeaderParser> list = this.parsers;
        // The header is sniffed using buffers from the array pool; only a GIF result is accepted.
        ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(list, inputStream, this.arrayPool);
        if (imageType != ImageHeaderParser.ImageType.GIF) {
            return false;
        }
        return true;
    }
}
