/*
 * Holds the static title row of the result list; newInstance inflates its layout through the
 * inflate extension, and no data is ever bound.
 */
package com.valmefen.home.result.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.xiang.R
import com.valmefen.base.util.inflate

class ItemListHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun newInstance(parent: ViewGroup): ItemListHeaderHolder {
            return ItemListHeaderHolder(parent.inflate(R.layout.item_practise_result_title))
        }
    }
}
