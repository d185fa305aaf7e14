package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds converter sets keyed by MultiClassKey and one atomically replaceable MultiClassKey; both fields are
 * final, so only their contents ever change.
 */
public final class ConverterCache {
    // Placeholder set holding a single Object-to-Object definition.
    public static final LoadPath<?, ?, ?> NO_CONVERTERS = new LoadPath<>(Object.class,
            Object.class, Object.class, Collections
                    .singletonList(new DecodePath<>(Object.class,
                            Object.class, Object.class, Collections.emptyList(),
                            new UnitTranscoder<>(), null)), null);

  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loaders =
            new ArrayMap<>();

  public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

}
