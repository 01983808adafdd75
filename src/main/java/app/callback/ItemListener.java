/*
 * Callback for selection and removal events, each identified by an item position.
 */
package app.callback;

public interface ItemListener {
    void onItemSelected(int position);

    void onItemRemoved(int position);
}
