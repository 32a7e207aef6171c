/*
 * Builds object pools. A FactoryPool wraps a fixed-size synchronized pool and creates a new object
 * from its Factory whenever the pool is empty. On acquire it sets the field a of the object
 * returned by Poolable.a() to false; on release it sets that field to true and runs the resetter
 * before handing the object back. Pools made by a use the resetter a_3, which does nothing.
 */
package d.c.a.r.k;

import android.util.Log;
import androidx.core.util.Pools;

public final class FactoryPools {
    public static final Resetter<Object> a_3 = new Resetter<Object>() {
        @Override
        public void reset(Object obj) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        d.c.a.r.k.d_2 a();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    /**
     * size caps how many idle objects are kept, and the androidx pool rejects a size of zero or
     * less with IllegalArgumentException.
     */
    public static <T extends Poolable> Pools.Pool<T> a(int size, Factory<T> factory) {
        return new FactoryPool(new Pools.SynchronizedPool(size), factory, a_3);
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Pools.Pool<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // The wrapped pool returns null when it is empty, which is when the factory creates a
            // fresh object.
            T instance = this.pool.acquire();
            if (instance == null) {
                instance = this.factory.create();
                // The class of the new object is logged only when VERBOSE logging is enabled for
                // the "FactoryPools" tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilder message = new StringBuilder("Created new ");
                    message.append(instance.getClass());
                    Log.v("FactoryPools", message.toString());
                }
            }
            // Mark the instance as in use
            if (instance instanceof Poolable) {
                ((d.c.a.r.k.d_2.b_2) ((Poolable) instance).a()).a = false;
            }
            return (T) instance;
        }

        @Override
        public boolean release(T instance) {
            // Mark the instance as released before handing it back to the pool
            if (instance instanceof Poolable) {
                ((d.c.a.r.k.d_2.b_2) ((Poolable) instance).a()).a = true;
            }
            this.resetter.reset(instance);
            // The result is false when the pool is already full; the object has still been flagged
            // and reset, and the pool does not keep it.
            return this.pool.release(instance);
        }
    }
}
