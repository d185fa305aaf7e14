package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import engine.LoadedResource;
import imageload.DecodeOptions;
import imageload.Decoder;
import pool.BufferPool;

/**
 * Reads the whole stream into memory, then passes it as a ByteBuffer to the buffer-based GIF
 * decoder.
 */
public final class StreamGifDecoder implements Decoder {
    public final Decoder<ByteBuffer, GifImage> gifDecoder;
    public final List<ImageHeaderParser> parsers;
    public final BufferPool arrayPool;

    public StreamGifDecoder(ArrayList arrayList, BufferGifDecoder gifDecoder, BufferPool arrayPool) {
        this.parsers = arrayList;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final LoadedResource decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        byte[] data;
        InputStream inputStream = (InputStream) obj;
        // 16 KB is only the initial capacity and the chunk size. The output grows as needed, so
        // the stream length is not capped by it.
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
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            data = null;
        }
        if (data == null) {
            return null;
        }
        return this.gifDecoder.decode(ByteBuffer.wrap(data), width, height, options);
    }

    /**
     * Input is refused when animation is disabled in the options, and this check comes before any
     * header is read. Otherwise only input the parsers report as GIF is accepted.
     */
    @Override
    public final boolean canDecode(Object obj, DecodeOptions options) throws IOException {
        InputStream inputStream = (InputStream) obj;
        if (options.get(GifDecodeOptions.disableAnimation).booleanValue()) {
            return false;
        }
        List<ImageHeaderParser> list = this.parsers;
        ImageHeaderParser.ImageType imageType = com.bumptech.glide.load.a_2.c(this.arrayPool, inputStream, list);
        if (imageType != ImageHeaderParser.ImageType.GIF) {
            return false;
        }
        return true;
    }
}
