/*
 * Three entry points share one source, the root window insets of the activity's decor view.
 * getCutoutRects reads them later on the view's queue, isSupported reads them at once, and
 * setCutoutMode lets the window lay out into the short-edge cutout.
 */
package app.display.cutout.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import app.cutout.CutoutApi;

import java.util.Collections;
import java.util.List;

/**
 * Android P and later: the platform's own display cutout, read from the window's insets once the
 * decor view is attached.
 */
@TargetApi(Build.VERSION_CODES.P)
public class PieCutout implements CutoutApi {

    @Override
    public void getCutoutRects(Activity activity, RectsCallback callback) {
        final View decor = activity.getWindow().getDecorView();
        // Posting defers the read; the insets are null until the view is attached, and then the
        // callback gets an empty list.
        decor.post(() -> {
            WindowInsets insets = decor.getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            List<Rect> rects = cutout == null ? Collections.<Rect>emptyList() : cutout.getBoundingRects();
            callback.onCutoutRects(rects);
        });
    }

    @Override
    public boolean isSupported(Activity activity) {
        // Read immediately, so this returns false when called before the decor view is attached.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    @Override
    public void setCutoutMode(Activity activity) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(attributes);
    }
}
