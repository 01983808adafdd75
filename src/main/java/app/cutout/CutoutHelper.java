/*
 * Keeps one shared CutoutHelper whose impl is picked once from the SDK level and RomUtils checks,
 * and that impl may be null. queryCutout turns impl's rect report into a CutoutInfo for the
 * caller's callback, and applyCutoutMode forwards to setCutoutMode; both treat a null impl as no
 * support.
 */
package app.cutout;

import app.display.cutout.impl.OreoVendorCutout;
import app.display.cutout.impl.VendorCutout;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;

import java.util.List;

public class CutoutHelper {

    public static final CutoutHelper instance = new CutoutHelper();

    /**
     * Set from createImpl as each instance is built, so the shared instance fixes the choice
     * during class initialisation; it is null when no check matches.
     */
    public final CutoutApi impl = createImpl();

    public static CutoutHelper getInstance() {
        return instance;
    }

    public void queryCutout(final Activity activity, final CutoutApi.ResultCallback callback) {
        final CutoutApi.CutoutInfo info = new CutoutApi.CutoutInfo();
        // Without support the callback still fires, synchronously, with hasCutout false and
        // cutoutRects null.
        if (impl == null || !impl.isSupported(activity)) {
            callback.onResult(info);
            return;
        }

        impl.getCutoutRects(activity, new CutoutApi.RectsCallback() {
            @Override
            public void onCutoutRects(List<Rect> rects) {

                // A null or empty list keeps those defaults, so hasCutout is true only alongside a
                // non-empty list.
                if (rects != null && rects.size() > 0) {
                    info.hasCutout = true;
                    info.cutoutRects = rects;
                }

                callback.onResult(info);
            }
        });
    }

    // Android P and later use the platform cutout API; on Oreo the implementation is picked by ROM checks.
    public final CutoutApi createImpl() {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new app.display.cutout.impl.PieCutout();
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (app.display.cutout.util.RomUtils.isOreoCutoutRom()) {
                return new app.display.cutout.impl.OreoCutout();
            } else if (app.display.cutout.util.RomUtils.isVendorCutoutRom()) {
                return new VendorCutout();
            } else if (app.display.cutout.util.RomUtils.isAlternateOreoCutoutRom()) {
                return new app.display.cutout.impl.OreoCutout();
            } else if (app.display.cutout.util.RomUtils.isOreoVendorCutoutRom()) {
                return new OreoVendorCutout();
            }
        }
        return null;
    }

    public void applyCutoutMode(Activity activity) {
        if (impl != null) {
            impl.setCutoutMode(activity);
        }
    }
}
