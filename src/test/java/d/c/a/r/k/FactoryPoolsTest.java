/*
 * Checks that a pool from FactoryPools takes new instances from its factory while empty and hands
 * a released instance out again. Flag a of the object each instance returns from a() turns true on
 * release and false again on acquire.
 */
package d.c.a.r.k;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    static final class Pooled implements FactoryPools.Poolable {
        final d_2.b_2 verifier = new d_2.b_2();

        @Override
        public d_2 a() {
            return verifier;
        }
    }

    @Test
    public void takesFromTheFactoryWhenEmptyAndHandsReturnedInstancesOutAgain() {
        Pools.Pool<Pooled> pool = FactoryPools.a(2, Pooled::new);

        Pooled first = pool.acquire();
        assertFalse(first.verifier.a);
        Pooled second = pool.acquire();
        assertNotSame(first, second);

        // Release returns true when the pool takes the instance back, and the next acquire returns
        // that same instance.
        assertTrue(pool.release(first));
        assertTrue(first.verifier.a);
        assertSame(first, pool.acquire());
        assertFalse(first.verifier.a);
    }
}
