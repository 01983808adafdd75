package b.a.z;

import io.reactivex.Observable;

/**
 * Adds no members; subclasses take on everything from the parent type unchanged.
 */
public abstract class a_2<T> extends Observable<T> {
}
