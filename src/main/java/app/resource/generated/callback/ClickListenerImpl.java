package app.resource.generated.callback;

import android.view.View;

/**
 * A binding's click handler: hands the click to its listener with the id of the view's callback.
 */
public final class ClickListenerImpl implements View.OnClickListener {

    public interface Listener {
        void onCallbackClick(int sourceId, View v);
    }

    private final Listener listener;
    /**
     * Lets one Listener tell which view of a binding was clicked.
     */
    private final int sourceId;

    public ClickListenerImpl(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        listener.onCallbackClick(sourceId, v);
    }
}
