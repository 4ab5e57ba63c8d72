package app.registry;

import d3.l_2;
import d3.w_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import x3.k_2;

public final class ComponentRegistry {
    /**
     * Fallback typed on Object for every slot, holding exactly one inner entry.
     */
    public static final w_2<?, ?, ?> DEFAULT = new w_2<>(Object.class, Object.class, Object.class,
            Collections.<l_2<?, ?, ?>>singletonList(new l_2<>(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new j5.d_2(), null)), null);

    public final s.b_2<k_2, w_2<?, ?, ?>> entries = new s.b_2<>();

    /**
     * Atomic so the key can be swapped across threads without locking.
     */
    public final AtomicReference<k_2> pendingKey = new AtomicReference<>();
}
