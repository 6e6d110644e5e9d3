package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.transcode.IdentityTranscoder;

/**
 * Registry of LoadPath entries keyed by MultiClassKey, plus one shared placeholder entry built only from Object
 * types.
 */
public class ComponentRegistry {
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> serviceMap = new ArrayMap<>();
    /**
     * Holds one MultiClassKey that threads can read and replace without locking; it starts as null until
     * something sets it.
     */
    public final AtomicReference<MultiClassKey> latest = new AtomicReference<>();

    // Shared entry built only from Object types, holding a single inner entry with no further parts.
    public static final LoadPath<?, ?, ?> EMPTY = new LoadPath<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new DecodePath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.emptyList(),
                    new IdentityTranscoder<>(),
                    null
            )),
            null
    );
}
