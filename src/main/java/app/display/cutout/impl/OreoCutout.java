package app.display.cutout.impl;

import android.app.Activity;

import app.cutout.CutoutApi;

import java.util.Collections;

/**
 * Stand-in for a phone maker's own Android O notch interface, which only that maker's ROM has: it
 * reports no cutout and leaves the window as it is.
 */
public class OreoCutout implements CutoutApi {

    @Override
    public void getCutoutRects(Activity activity, RectsCallback callback) {
        // Answers at once, on the caller's thread, with an empty list.
        callback.onCutoutRects(Collections.emptyList());
    }

    @Override
    public boolean isSupported(Activity activity) {
        // Always false, whatever the device.
        return false;
    }

    @Override
    public void setCutoutMode(Activity activity) {
    }
}
