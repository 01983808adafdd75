package b.a.z;

import b.a.l;

/**
 * Generic over K and T, but only T reaches the parent type.
 */
public abstract class b_2<K, T> extends l<T> {

    /**
     * The key argument is accepted and ignored; no field keeps it.
     */
    public b_2(final K k) {

    }
}
