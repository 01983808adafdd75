/*
 * Declares the operations a cutout implementation provides: a support check, a mode setter and a
 * callback-based rect query, plus a plain result holder and two callback interfaces.
 */
package app.cutout;

import android.app.Activity;
import android.graphics.Rect;

import java.util.List;

public interface CutoutApi {
    void getCutoutRects(Activity activity, RectsCallback callback);
    boolean isSupported(Activity activity);
    void setCutoutMode(Activity activity);

    class CutoutInfo {
        public List<Rect> cutoutRects;
        public boolean hasCutout;
    }

    public interface ResultCallback {
        void onResult(CutoutInfo info);
    }

    public interface RectsCallback {
        void onCutoutRects(List<Rect> rects);
    }
}
