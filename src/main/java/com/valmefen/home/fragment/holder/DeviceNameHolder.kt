/*
 * Shows a device name in a list row. newInstance inflates the row through the parent when one is
 * given, and otherwise through the application context with no parent. showInfo writes the name
 * only for DeviceInfoVm items.
 */
package com.valmefen.home.fragment.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSession
import com.valmefen.xiang.R
import app.resource.ViewIds
import com.valmefen.base.util.inflate
import com.valmefen.beans.ItemVm
import com.valmefen.home.fragment.vm.DeviceInfoVm

class DeviceNameHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun newInstance(parent: ViewGroup?): DeviceNameHolder {
            val view =
                parent?.inflate(R.layout.item_device_name) ?: let {
                    LayoutInflater.from(AppSession.appContext)
                        .inflate(R.layout.item_device_name, null)
                }
            return DeviceNameHolder(
                view
            )
        }
    }

    fun showInfo(itemVm: ItemVm) {
        // Other ItemVm types leave the previous text in place, which can show stale text when a
        // recycled holder is rebound.
        if (itemVm is DeviceInfoVm) {
            itemView.findViewById<TextView>(ViewIds.tv_device_name).text = itemVm.data.name
        }
    }
}
