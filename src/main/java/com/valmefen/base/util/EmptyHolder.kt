/*
 * Wraps the item_empty layout in a RecyclerView holder and lets callers set its image and
 * description text. Each setter looks up iv_empty_graph or tv_empty_descript in itemView on every
 * call, so the layout must contain both ids. newInstance inflates the layout against the parent
 * through its inflate extension.
 */
package com.valmefen.base.util

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import com.valmefen.base.R

class EmptyHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setImageDrawable(drawable: Drawable) {
        itemView.findViewById<ImageView>(R.id.iv_empty_graph).setImageDrawable(drawable)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        itemView.findViewById<ImageView>(R.id.iv_empty_graph).setImageResource(resId)
    }

    /**
     * Loads the remote image into the graph view with the item view's context through ImageLoader.
     */
    fun setImageUrl(url: String) {
        ImageLoader.loadUrl(itemView.context, url, itemView.findViewById<ImageView>(R.id.iv_empty_graph))
    }

    fun setText(text: String) {
        itemView.findViewById<TextView>(R.id.tv_empty_descript).text = text
    }

    fun setTextAlpha(alpha: Float) {
        itemView.findViewById<TextView>(R.id.tv_empty_descript).alpha = alpha
    }

    fun setTextColor(@ColorInt color: Int) {
        itemView.findViewById<TextView>(R.id.tv_empty_descript).setTextColor(color)
    }

    /**
     * TextView's textSize setter takes scaled pixels, so size is in sp.
     */
    fun setTextSize(size: Float) {
        itemView.findViewById<TextView>(R.id.tv_empty_descript).textSize = size
    }

    /**
     * Resolves the string resource through the item view's context before setting it.
     */
    fun setText(@StringRes text: Int) {
        itemView.findViewById<TextView>(R.id.tv_empty_descript).text = itemView.context.getString(text)
    }

    companion object {
        fun newInstance(parent: ViewGroup): EmptyHolder = EmptyHolder(parent.inflate(R.layout.item_empty))
    }
}
