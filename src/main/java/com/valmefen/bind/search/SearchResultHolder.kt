/*
 * Builds and fills one row of the device list. newInstance inflates the row layout, and showInfo
 * writes the text and stores the device in the row's tag, so one shared click listener can tell
 * the rows apart.
 */
package com.valmefen.bind.search

import app.codec.HexCodec
import com.valmefen.xiang.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valmefen.base.util.inflate
import com.valmefen.bt.BleDevice

class SearchResultHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun newInstance(parent: ViewGroup): SearchResultHolder {
            return SearchResultHolder(
                parent.inflate(
                    R.layout.item_search_result
                )
            )
        }
    }


    fun setListener(listener: View.OnClickListener?) {
        itemView.setOnClickListener(listener)
    }

    fun showInfo(device: BleDevice) {
        itemView.findViewById<TextView>(R.id.tv_device_name).apply {
            // Shows the name on the first line, then the serial number as hex text from HexCodec.
            text =
                "${device.name}\n sn:${HexCodec.bytesToHex(device.sn)}"
        }
        itemView.tag = device
    }
}
