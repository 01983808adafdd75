/*
 * Binds goods items to rows built by GoodsListHolder and gives each row the shared click listener.
 */
package com.valmefen.bind.goods

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.base.util.CommonAdapter
import com.valmefen.beans.response.GoodsBeanItem

/**
 * 商品列表adapter
 */
class GoodsListAdapter : CommonAdapter<GoodsBeanItem>() {
    var listener: View.OnClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GoodsListHolder) {
            // A position outside datas leaves the row unbound instead of throwing.
            holder.showInfo(datas.getOrNull(position) ?: return)
            // Set on every bind, so recycled rows carry the current listener.
            holder.setListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = GoodsListHolder.newInstance(parent)
}
