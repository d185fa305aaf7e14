package app.registry;

import app.collection.KeyValueMap;
import app.converter.ConverterDef;
import app.converter.ConverterSet;
import app.model.ModelKey;
import app.resource.ResourceOptions;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds converter sets keyed by ModelKey and one atomically replaceable ModelKey; both fields are
 * final, so only their contents ever change.
 */
public final class ConverterCache {
    // Placeholder set holding a single Object-to-Object definition.
    public static final ConverterSet<?, ?, ?> NO_CONVERTERS = new ConverterSet<>(Object.class,
            Object.class, Object.class, Collections
                    .singletonList(new ConverterDef<>(Object.class,
                            Object.class, Object.class, Collections.emptyList(),
                            new ResourceOptions(), null)), null);

  public final KeyValueMap<ModelKey, ConverterSet<?, ?, ?>> loaders =
            new KeyValueMap<>();

  public final AtomicReference<ModelKey> keyRef = new AtomicReference<>();

}
