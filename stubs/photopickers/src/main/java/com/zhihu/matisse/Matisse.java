// Stand-in for Matisse (not served here): only the members the app calls. See stubs/photopickers/pom.xml.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The result extra: an ArrayList of file paths. */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * Types ignored here; Matisse shows only these types.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
