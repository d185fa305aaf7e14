/*
 * Keeps converter entries in named buckets and answers which result classes a data class can be
 * turned into. getBucketEntries creates a bucket on first request and returns its live list, which
 * callers fill. getConverterClasses then walks buckets in the order their names were first
 * requested. Both methods lock on the registry instance.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;

public final class ConverterRegistry {
  public final ArrayList<String> names = new ArrayList<>();
  public final HashMap<String, List<ConverterEntry<?, ?>>> converters =
      new HashMap<>();

  public final synchronized List<ConverterEntry<?, ?>> getBucketEntries(String bucket) {
    // Each name is recorded once, so its first-request position fixes the bucket's priority.
    if (!names.contains(bucket)) {
      names.add(bucket);
    }
    List<ConverterEntry<?, ?>> entries = converters.get(bucket);
    if (entries == null) {
      entries = new ArrayList<>();
      converters.put(bucket, entries);
    }
    return entries;
  }

  public final synchronized <T, R> ArrayList<Class<R>> getConverterClasses(Class<T> dataClass,
      Class<R> transcodeClass) {
    ArrayList<Class<R>> result = new ArrayList<>();
    for (String bucket : names) {
      List<ConverterEntry<?, ?>> entries = converters.get(bucket);
      if (entries == null) {
        continue;
      }

      for (ConverterEntry<?, ?> entry : entries) {
        // For example, an entry from InputStream to Bitmap matches a query for FileInputStream
        // data with Object results. FileInputStream is an InputStream, and Bitmap is an Object.
        if (entry.sourceType.isAssignableFrom(dataClass)
            && transcodeClass.isAssignableFrom(entry.resultType)) {
          // Repeats are dropped, so each result class appears once, at the position of its first
          // match.
          if (!result.contains((Class<R>) entry.resultType)) {
            result.add((Class<R>) entry.resultType);
          }
        }
      }
    }
    return result;
  }

  public static final class ConverterEntry<T, R> {
    public final Class<T> sourceType;

    public final ResourceDecoder<T, R> converter;
    public final Class<R> resultType;

    public ConverterEntry(
        Class<T> sourceType,
        Class<R> resultType,
        ResourceDecoder<T, R> converter) {
      this.sourceType = sourceType;
      this.converter = converter;
      this.resultType = resultType;
    }
  }
}
