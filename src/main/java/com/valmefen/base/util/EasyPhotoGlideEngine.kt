/*
 * Implements the EasyPhotos ImageEngine so the picker loads images through the app's ImageLoader.
 * Photos, GIFs and GIF-as-bitmap requests all go to ImageLoader.loadUri with the same context, uri
 * and view.
 */
package com.valmefen.base.util

import com.huantansheng.easyphotos.engine.ImageEngine
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import app.util.ImageLoader
import java.io.IOException

class EasyPhotoGlideEngine : ImageEngine {
    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        ImageLoader.loadUri(context, uri, imageView)
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        ImageLoader.loadUri(context, gifUri, imageView)
    }

    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        ImageLoader.loadUri(context, gifUri, imageView)
    }

    @Throws(IOException::class)
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        return MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
    }

}
