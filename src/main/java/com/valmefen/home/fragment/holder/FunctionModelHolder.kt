/*
 * Holds the home list's function-module row; it only inflates its layout through newInstance and
 * binds no data.
 */
package com.valmefen.home.fragment.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.xiang.R
import com.valmefen.base.util.inflate

class FunctionModelHolder(view: View): RecyclerView.ViewHolder(view) {
    companion object {
        fun newInstance(parent: ViewGroup): FunctionModelHolder {
            return FunctionModelHolder(
                parent.inflate(R.layout.item_function_model)
            )
        }
    }
}
