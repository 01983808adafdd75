// Stand-in for EasyPhotos (not served here): only the members the app calls. See stubs/photopickers/pom.xml.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public final class AlbumBuilder {
    private final Activity activity;
    private final boolean showCamera;
    private String authority;

    /**
     * Engine ignored here; EasyPhotos loads album images with it.
     */
    public AlbumBuilder(Activity activity, boolean showCamera, ImageEngine engine) {
        this.activity = activity;
        this.showCamera = showCamera;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.authority = authority;
        return this;
    }

    /** Opens the album; the caller's onActivityResult gets RESULT_OK with EasyPhotos.RESULT_PHOTOS. */
    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class)
                .putExtra("showCamera", showCamera).putExtra("authority", authority), requestCode);
    }
}
