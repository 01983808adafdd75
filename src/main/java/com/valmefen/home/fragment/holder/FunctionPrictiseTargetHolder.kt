/*
 * Holds the home list's practice-data row, which HomeAdapter creates for position 2; it inflates
 * its layout through newInstance and has no binding method.
 */
package com.valmefen.home.fragment.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.xiang.R
import com.valmefen.base.util.inflate

class FunctionPrictiseTargetHolder(view: View): RecyclerView.ViewHolder(view) {
    companion object {
        fun newInstance(parent: ViewGroup): FunctionPrictiseTargetHolder {
            return FunctionPrictiseTargetHolder(
                parent.inflate(R.layout.item_function_prictise_target)
            )
        }
    }
}
