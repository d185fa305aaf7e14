/*
 * Checks lookup order in two registries. Converter classes are gathered bucket by bucket with
 * repeats dropped, and the encoder lookup returns the first entry whose type accepts the data
 * class.
 */
package app.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Encoder;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;

public class RegistryTest {
    @Test
    public void converterClassesFollowBucketOrderWithoutDuplicates() {
        ConverterRegistry registry = new ConverterRegistry();
        registry.getBucketEntries("Gif").add(new ConverterRegistry.ConverterEntry<>(InputStream.class, String.class, null));
        registry.getBucketEntries("Bitmap").add(new ConverterRegistry.ConverterEntry<>(FileInputStream.class, Bitmap.class, null));
        registry.getBucketEntries("Gif").add(new ConverterRegistry.ConverterEntry<>(Object.class, String.class, null));
        registry.getBucketEntries("Bitmap").add(new ConverterRegistry.ConverterEntry<>(String.class, Bitmap.class, null));

        // For FileInputStream, the Gif bucket gives String twice, once from the InputStream entry
        // and once from the Object entry, and keeps it once. The Bitmap bucket gives Bitmap from
        // its FileInputStream entry, while its String entry does not match. For InputStream, only
        // the Gif entries match.
        assertEquals(Arrays.asList(String.class, Bitmap.class), registry.getConverterClasses(FileInputStream.class, Object.class));
        assertEquals(Arrays.asList(String.class), registry.getConverterClasses(InputStream.class, Object.class));
    }

    @Test
    public void firstMatchingEncoderWins() {
        Encoder<CharSequence> any = (data, file, options) -> true;
        Encoder<String> strings = (data, file, options) -> true;
        EncoderRegistry registry = new EncoderRegistry();
        registry.entries.add(new EncoderRegistry.EncoderEntry<>(CharSequence.class, any));
        registry.entries.add(new EncoderRegistry.EncoderEntry<>(String.class, strings));

        // String is a CharSequence and that entry was added first, so it wins over the exact
        // String entry; no entry accepts Integer.
        assertSame(any, registry.findEncoder(String.class));
        assertNull(registry.findEncoder(Integer.class));
    }
}
