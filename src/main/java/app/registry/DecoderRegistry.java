package app.registry;

import java.util.ArrayList;

import app.codec.Decoder;

public final class DecoderRegistry {
  public final ArrayList<DecoderEntry<?>> entries = new ArrayList<>();

  /**
   * First match wins, so add specific data classes before broader ones; an Object entry placed
   * first shadows the rest. Null when nothing matches.
   */
  public final synchronized <Z> Decoder<Z> findDecoder(Class<Z> dataClass) {
    int count;
    int index = 0;
    for (count = this.entries.size(); index < count; index++) {
      DecoderEntry<?> decoder = this.entries.get(index);
      if (decoder.dataClass.isAssignableFrom(dataClass)) {
        return (Decoder<Z>) decoder.decoder;
      }
    }
    return null;
  }

  public static final class DecoderEntry<T> {
    public final Class<T> dataClass;
    public final Decoder<T> decoder;

    public DecoderEntry(Class<T> dataClass, Decoder<T> decoder) {
      this.dataClass = dataClass;
      this.decoder = decoder;
    }
  }
}
