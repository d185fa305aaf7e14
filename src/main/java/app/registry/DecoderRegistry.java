package app.registry;

import java.util.ArrayList;

import com.bumptech.glide.load.Encoder;

public final class DecoderRegistry {
  public final ArrayList<DecoderEntry<?>> entries = new ArrayList<>();

  /**
   * First match wins, so add specific data classes before broader ones; an Object entry placed
   * first shadows the rest. Null when nothing matches.
   */
  public final synchronized <Z> Encoder<Z> findDecoder(Class<Z> dataClass) {
    int count;
    int index = 0;
    for (count = this.entries.size(); index < count; index++) {
      DecoderEntry<?> decoder = this.entries.get(index);
      if (decoder.dataClass.isAssignableFrom(dataClass)) {
        return (Encoder<Z>) decoder.decoder;
      }
    }
    return null;
  }

  public static final class DecoderEntry<T> {
    public final Class<T> dataClass;
    public final Encoder<T> decoder;

    public DecoderEntry(Class<T> dataClass, Encoder<T> decoder) {
      this.dataClass = dataClass;
      this.decoder = decoder;
    }
  }
}
