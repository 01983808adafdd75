// Stand-in for EasyPhotos' album (not served here): one image from the system picker (SingleImageAlbum), answered
// with EasyPhotos.RESULT_PHOTOS = [Photo]. The app's manifest declares it as the library's manifest would.
package com.huantansheng.easyphotos.ui;

import android.content.Intent;
import android.net.Uri;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import java.io.File;
import java.util.ArrayList;
import stubs.photopickers.SingleImageAlbum;

public class EasyPhotosActivity extends SingleImageAlbum {

    @Override
    protected String folder() {
        return "easy_photos";
    }

    @Override
    protected Intent answer(File image) {
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(image.getName(), Uri.fromFile(image), image.getAbsolutePath()));
        return new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos);
    }
}
