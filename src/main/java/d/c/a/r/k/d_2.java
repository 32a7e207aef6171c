package d.c.a.r.k;

/**
 * The verifier that a FactoryPools Poolable hands out: its flag a tells whether the instance has
 * been released to the pool (true) or is in use (false).
 */
public abstract class d_2 {

    public static final class b_2 extends d_2 {
        public boolean a;
    }
}
