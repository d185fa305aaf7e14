/*
 * Finds the encoder for a data class by scanning entries in list order. It returns the first entry
 * whose class is the same as, or a supertype of, the requested one, and null when none match, so
 * an earlier broad entry shadows later specific ones.
 */
package app.registry;

import java.util.ArrayList;

import com.bumptech.glide.load.Encoder;

public final class EncoderRegistry {
  public final ArrayList<EncoderEntry<?>> entries = new ArrayList<>();

  public final synchronized <Z> Encoder<Z> findEncoder(Class<Z> dataClass) {
    int count;
    int index = 0;
    for (count = this.entries.size(); index < count; index++) {
      EncoderEntry<?> decoder = this.entries.get(index);
      if (decoder.dataClass.isAssignableFrom(dataClass)) {
        return (Encoder<Z>) decoder.encoder;
      }
    }
    return null;
  }

  public static final class EncoderEntry<T> {
    public final Class<T> dataClass;
    public final Encoder<T> encoder;

    public EncoderEntry(Class<T> dataClass, Encoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }
  }
}
