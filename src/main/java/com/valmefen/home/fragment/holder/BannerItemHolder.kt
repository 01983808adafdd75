/*
 * Holds a single banner device-info row, inflated from the same layout that BannerAdapter uses for
 * its pages; newInstance creates it from the parent group.
 */
package com.valmefen.home.fragment.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.xiang.R
import com.valmefen.base.util.inflate
import com.valmefen.beans.response.BannerInfo
import com.valmefen.home.fragment.vm.BannerInfoVm

class BannerItemHolder(view: View): RecyclerView.ViewHolder(view) {
    companion object {
        fun newInstance(parent: ViewGroup): BannerItemHolder {
            return BannerItemHolder(
                parent.inflate(R.layout.item_banner_device_info)
            )
        }
    }

    fun showInfo(bannerInfo: BannerInfo) {
        bannerInfo is BannerInfoVm
    }
}
