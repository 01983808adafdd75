/*
 * Wraps the banner pager layout in a RecyclerView holder; newInstance creates it by inflating the
 * layout from the given parent.
 */
package com.valmefen.home.fragment.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.xiang.R
import com.valmefen.base.util.inflate
import com.valmefen.beans.response.BannerInfo

class BannerHolder(view: View): RecyclerView.ViewHolder(view) {
    companion object {
        fun newInstance(parent: ViewGroup): BannerHolder {
            return BannerHolder(
                parent.inflate(R.layout.item_banner_pager)
            )
        }
    }

    fun showInfo(infoList: List<BannerInfo>){

    }
}
