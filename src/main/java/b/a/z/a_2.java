package b.a.z;

import b.a.l;

/**
 * Adds no members; subclasses take on everything from the parent type unchanged.
 */
public abstract class a_2<T> extends l<T> {
}
