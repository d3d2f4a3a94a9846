/*
 * Builds object pools that create an instance through a Factory when the underlying pool has none
 * to hand out, and run a Resetter on each instance before it goes back. For Poolable objects the
 * wrapper also flips the recycled flag on their StateVerifier: false on acquire, true on release.
 * newPool serves Poolable types with a no-op reset; newListPool serves ArrayLists that are cleared
 * on release.
 */
package app.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import objectpool.ObjectPool;
import objectpool.SizedObjectPool;

public final class FactoryPools {
    /**
     * Shared by every pool that needs no reset; it ignores its argument, so one instance serves
     * any element type.
     */
    private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    public interface Poolable {
        StateVerifier getStateVerifier();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public interface Factory<T> {
        T create();
    }

    // Creates instances on a pool miss and resets them before they go back into the pool.
    private static final class PoolWrapper<T> implements ObjectPool<T> {
        private final Factory<T> factory;
        private final ObjectPool<T> pool;
        private final Resetter<T> resetter;

        PoolWrapper(ObjectPool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // A null from the pool is treated as a miss, and the factory supplies a fresh
            // instance.
            Object result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    StringBuilder append = new StringBuilder().append("Created new ").append(result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false);
            }
            return (T) result;
        }

        @Override
        public boolean release(T instance) {
            // The flag is set before reset and before the pool may keep the instance, so it reads
            // as recycled whether or not pool.release accepts it.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true);
            }
            this.resetter.reset(instance);
            // Returns the pool's own answer; the instance is reset even when the pool refuses it.
            return this.pool.release(instance);
        }
    }

    private static <T extends Poolable> ObjectPool<T> build(ObjectPool<T> pool, Factory<T> factory) {
        return build(pool, factory, emptyResetter());
    }

    private static <T> ObjectPool<T> build(ObjectPool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new PoolWrapper<>(pool, factory, resetter);
    }

    private static <T> Resetter<T> emptyResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    public static <T extends Poolable> ObjectPool<T> newPool(int maxPoolSize, Factory<T> factory) {
        return build(new SizedObjectPool<>(maxPoolSize), factory);
    }

    public static <T> ObjectPool<List<T>> newListPool() {
        // Default capacity of 20 lists.
        return newListPool(20);
    }

    public static <T> ObjectPool<List<T>> newListPool(int maxPoolSize) {
        return build(new SizedObjectPool<>(maxPoolSize), new Factory<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override
            public void reset(List<T> object) {
                // Emptied on release so the next acquire gets an empty list; ArrayList.clear keeps
                // the backing capacity.
                object.clear();
            }
        });
    }
}
