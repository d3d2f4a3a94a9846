/*
 * Caches LoadPath objects for each triple of data, resource and transcode class. Lookups reuse a
 * spare MultiClassKey handed out atomically, while each put stores a fresh key; all access to the
 * a_2 instance is synchronized on it. A null path is stored as the shared defaultEntry, which
 * callers detect with isDefaultEntry.
 */
package cache;

import androidx.collection.a_2;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import key.MultiClassKey;
import transcode.PassThroughTranscoder;

public class LoadPathCache {

    private final a_2<MultiClassKey, LoadPath<?, ?, ?>> cache = new a_2<>();
    private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    /**
     * A marker built once per class and shared by every LoadPathCache. It uses Object for all
     * three classes and holds a single decode path with an empty decoder list.
     */
    private static final LoadPath<?, ?, ?> defaultEntry = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new PassThroughTranscoder(), null)), null);

    private MultiClassKey takeKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // Unlike ClassListCache, a new key is built empty and filled by the same set call as a
        // reused one.
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }

        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        MultiClassKey key = takeKey(dataClass, resourceClass, transcodeClass);
        LoadPath<Data, TResource, Transcode> result;
        synchronized (cache) {
            // The unchecked cast relies on put having stored a path whose types match the key's
            // classes; put does not check this.
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        reusableKey.set(key);
        return result;
    }

    public boolean isDefaultEntry(LoadPath<?, ?, ?> path) {
        return defaultEntry.equals(path);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> path) {
        synchronized (cache) {
            // Null is replaced with defaultEntry, so get() returns that marker for this triple and
            // isDefaultEntry reports true for it.
            cache.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path == null ? defaultEntry : path);
        }
    }
}
