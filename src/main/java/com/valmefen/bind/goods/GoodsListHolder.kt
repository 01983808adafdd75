/*
 * Holds one goods row. It fills the row's image and name from an item and wires clicks to a given
 * listener.
 */
package com.valmefen.bind.goods

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import com.valmefen.xiang.R
import com.valmefen.base.util.inflate
import com.valmefen.beans.response.GoodsBeanItem

/**
 * 商品列表holder
 */
class GoodsListHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun showInfo(item: GoodsBeanItem) {
        itemView.apply {
            // Stores the item as the row's tag; GoodsListPresenter reads it back on click to learn
            // which goods was chosen.
            tag = item
            ImageLoader.loadUrl(context, item.image, findViewById<ImageView>(R.id.iv_goods_img))
            findViewById<TextView>(R.id.tv_goods_name).text = item.name
        }
    }

    fun setListener(listener: View.OnClickListener?) {
        itemView.setOnClickListener(listener)
    }

    companion object {
        fun newInstance(parent: ViewGroup): GoodsListHolder {
            // Inflates the row layout against the parent.
            return GoodsListHolder(parent.inflate(R.layout.item_bind_goods_list))
        }
    }
}
