// Stand-in for Matisse's album (not served here): one image from the system picker (SingleImageAlbum), answered with
// Matisse.EXTRA_RESULT_SELECTION_PATH = [path]. The app's manifest declares it as the library's manifest would.
package com.zhihu.matisse.ui;

import android.content.Intent;
import com.zhihu.matisse.Matisse;
import java.io.File;
import java.util.ArrayList;
import stubs.photopickers.SingleImageAlbum;

public class MatisseActivity extends SingleImageAlbum {

    @Override
    protected String folder() {
        return "matisse";
    }

    @Override
    protected Intent answer(File image) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getAbsolutePath());
        return new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
    }
}
