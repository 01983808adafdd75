/*
 * Lets the Matisse picker load images through Glide. Each method center-crops to the size Matisse
 * passes, and the GIF methods load animated GIFs. loadImage raises request priority, and
 * loadThumbnail decodes as a bitmap so GIF thumbnails show a still frame.
 */
package com.valmefen.base.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.zhihu.matisse.engine.ImageEngine

class MatisseGlideEngine : ImageEngine {
    override fun loadGifImage(
        context: Context?,
        resizeX: Int,
        resizeY: Int,
        imageView: ImageView?,
        uri: Uri?
    ) {
        val options = RequestOptions().centerCrop().override(resizeX, resizeY)
        // context and imageView are asserted non-null, so a null from Matisse throws
        // NullPointerException here and in the methods below.
        Glide.with(context!!).asGif().load(uri).apply(options).into(imageView!!)
    }

    override fun loadGifThumbnail(
        context: Context?,
        resize: Int,
        placeholder: Drawable?,
        imageView: ImageView?,
        uri: Uri?
    ) {
        val options = RequestOptions().centerCrop().override(resize, resize)
        Glide.with(context!!).asGif().load(uri).apply(options).into(imageView!!)
    }

    override fun loadImage(
        context: Context?,
        resizeX: Int,
        resizeY: Int,
        imageView: ImageView?,
        uri: Uri?
    ) {
        val options = RequestOptions().centerCrop().override(resizeX, resizeY).priority(Priority.HIGH)
        Glide.with(context!!).load(uri).apply(options).into(imageView!!)
    }

    override fun loadThumbnail(
        context: Context?,
        resize: Int,
        placeholder: Drawable?,
        imageView: ImageView?,
        uri: Uri?
    ) {
        val options = RequestOptions().centerCrop().override(resize, resize)
        Glide.with(context!!).asBitmap().load(uri).apply(options).into(imageView!!)
    }

    /**
     * Tells Matisse that animated GIFs can be displayed.
     */
    override fun supportAnimatedGif(): Boolean {
        return true
    }
}
