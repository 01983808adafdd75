/*
 * Static helpers that load images into an ImageView through Glide, from a URL, a Uri or a drawable
 * resource. Each request is tied to the given context's lifecycle. Each request keeps both the
 * source and the transformed data in Glide's disk cache.
 */
package app.util;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public class ImageLoader {

    /**
     * 加载网络图片
     */
    public static void loadUrl(Context context, String url, ImageView iv) {
        loadUrlWithPlaceholder(context, url, iv, 0);
    }

    public static void loadUrlWithPlaceholder(Context context, String url, ImageView iv, int holderResId) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        // URL loads bypass Glide's memory cache, so each one is decoded again from the disk cache
        // or the network. DiskCacheStrategy.ALL keeps both the original and the resized image on
        // disk.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(holderResId);
        builder.apply(options);
        // into starts the request and cancels any earlier Glide request on the same ImageView.
        builder.into(iv);
    }

    /**
     * 加载uri
     */
    public static void loadUri(Context context, Uri uri, ImageView iv) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(uri);
        // Unlike URL loads, Uri and resource loads may be served from the memory cache.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.apply(options);
        builder.into(iv);
    }

    /**
     * 加载资源图片
     */
    public static void loadResId(Context context, int resId, ImageView iv) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(resId);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.apply(options);
        builder.into(iv);
    }
}
