/*
 * Inflates the practice-target data item layout through newInstance; it defines no binding, so the
 * row shows the layout's own content.
 */
package com.valmefen.home.fragment.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.xiang.R
import com.valmefen.base.util.inflate

class ItemPracticeTargetHolder(view: View): RecyclerView.ViewHolder(view) {
    companion object {
        fun newInstance(parent: ViewGroup): ItemPracticeTargetHolder {
            return ItemPracticeTargetHolder(
                parent.inflate(R.layout.item_function_prictise_target_data)
            )
        }
    }
}
