package app.util;

import a.b.a.c_2;
import a.b.a.f_2;
import a.b.a.k.j.h_2;
import a.b.a.o.e_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public class ImageLoader {

    /**
     * 加载网络图片
     */
    public static void loadUrl(Context context, String url, ImageView iv) {
        // A placeholder resource id of 0 is passed for the no-placeholder case.
        loadUrlWithPlaceholder(context, url, iv, 0);
    }

    public static void loadUrlWithPlaceholder(Context context, String url, ImageView iv, int holderResId) {
        f_2<Drawable> builder = c_2.t(context).s(url);
        // The same option chain is applied to every load; only the URL variant adds a placeholder.
        e_2 options = new e_2()
                .f0(true)
                .j(h_2.a)
                .X(holderResId);
        builder.a(options);
        // The request starts only when targeted at the view.
        builder.o(iv);
    }

    /**
     * 加载uri
     */
    public static void loadUri(Context context, Uri uri, ImageView iv) {
        // Same pipeline as loadUrl but for a content Uri and without a placeholder.
        f_2<Drawable> builder = c_2.t(context).q(uri);
        e_2 options = new e_2().j(h_2.a);
        builder.a(options);
        builder.o(iv);
    }

    /**
     * 加载资源图片
     */
    public static void loadResId(Context context, int resId, ImageView iv) {
        // Loads a local drawable resource through the same pipeline.
        f_2<Drawable> builder = c_2.t(context).r(resId);
        e_2 options = new e_2().j(h_2.a);
        builder.a(options);
        builder.o(iv);
    }
}
