/*
 * Binds BaseListAdapter's data as device-name rows: every view type gets a DeviceNameHolder, and
 * binding passes the item at that position to showInfo.
 */
package com.valmefen.home.fragment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.base.util.BaseListAdapter
import com.valmefen.home.fragment.holder.DeviceNameHolder

class DeviceAdapter: BaseListAdapter(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DeviceNameHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only DeviceNameHolder instances are bound.
        if (holder is DeviceNameHolder) {
            holder.showInfo(getData()[position])
        }
    }

}
