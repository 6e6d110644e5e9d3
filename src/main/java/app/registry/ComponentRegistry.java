package app.registry;

import b3.i_2;

import h2.j_2;
import h2.s_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.util.a_2;

import app.transcode.d_2;

/**
 * Registry of s_2 entries keyed by i_2, plus one shared placeholder entry built only from Object
 * types.
 */
public class ComponentRegistry {
    public final a_2<i_2, s_2<?, ?, ?>> serviceMap = new a_2<>();
    /**
     * Holds one i_2 that threads can read and replace without locking; it starts as null until
     * something sets it.
     */
    public final AtomicReference<i_2> latest = new AtomicReference<>();

    // Shared entry built only from Object types, holding a single inner entry with no further parts.
    public static final s_2<?, ?, ?> EMPTY = new s_2<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new j_2<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.emptyList(),
                    new d_2<>(),
                    null
            )),
            null
    );
}
