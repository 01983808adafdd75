package b.a.z;

import io.reactivex.Observable;

/**
 * Generic over K and T, but only T reaches the parent type.
 */
public abstract class b_2<K, T> extends Observable<T> {

    /**
     * The key argument is accepted and ignored; no field keeps it.
     */
    public b_2(final K k) {

    }
}
