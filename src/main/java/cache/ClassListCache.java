/*
 * Caches lists of classes for each triple of data, resource and transcode class. Access to the
 * shared a_2 instance is guarded by its own lock, and a single spare MultiClassKey is reused for
 * lookups.
 */
package cache;

import androidx.collection.a_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import key.MultiClassKey;

public class ClassListCache {
    private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    private final a_2<MultiClassKey, List<Class<?>>> cache = new a_2<>();

    public List<Class<?>> getClasses(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) hands the spare key to at most one thread. A concurrent caller finds
        // null and builds its own key, so no key is changed while another thread is using it.
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
        } else {
            key.set(dataClass, resourceClass, transcodeClass);
        }

        List<Class<?>> classes;
        synchronized (cache) {
            classes = cache.get(key);
        }

        reusableKey.set(key);

        return classes;
    }

    public void putClasses(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List<Class<?>> classes) {
        synchronized (cache) {
            // A fresh key is stored because later lookups mutate the spare key through set.
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), classes);
        }
    }
}
