/*
 * Holds a map from class-triple keys to Glide load paths, a shared fallback path typed on Object,
 * and a key slot that can be swapped atomically.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathCache {
    /**
     * Fallback typed on Object for every slot, holding exactly one inner entry.
     */
    public static final LoadPath<?, ?, ?> DEFAULT = new LoadPath<>(Object.class, Object.class, Object.class,
            Collections.<DecodePath<Object, Object, Object>>singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new UnitTranscoder<>(), null)), null);

    /**
     * ArrayMap is not synchronized, so code that uses it from several threads must guard the
     * access itself.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> entries = new ArrayMap<>();

    /**
     * Atomic so the key can be swapped across threads without locking.
     */
    public final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<>();
}
