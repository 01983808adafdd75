/*
 * Abstract base for actions that are handed an item position; subclasses supply onPosition.
 */
package app.base;

public abstract class ItemAction {
    public abstract void onPosition(int position);
}
