/*
 * Builds a fixed ten-row home list whose row type depends only on position: row 0 is the banner,
 * row 1 the function module, row 2 practice data, and rows 3 onward are classes. Holders are
 * created per type, but binding does nothing, so rows show their layouts as inflated.
 */
package com.valmefen.home.fragment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.home.fragment.holder.BannerHolder
import com.valmefen.home.fragment.holder.FunctionModelHolder
import com.valmefen.home.fragment.holder.FunctionPrictiseTargetHolder

/**
 * getItemViewType and onCreateViewHolder share these constants, so each value must stay distinct.
 */
const val TYPE_BANNER: Int = 0
const val TYPE_FUNCTION_MODEL: Int = 1
const val TYPE_PRICTISE_DATA: Int = 2
const val TYPE_CLASS: Int = 3

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            TYPE_BANNER -> BannerHolder.newInstance(parent)
            TYPE_FUNCTION_MODEL -> FunctionModelHolder.newInstance(parent)
            TYPE_PRICTISE_DATA -> FunctionPrictiseTargetHolder.newInstance(parent)
            else -> BannerHolder.newInstance(parent)
        }
    }

    /**
     * The count is fixed at 10, so positions 3 to 9 report TYPE_CLASS, which onCreateViewHolder
     * has no branch for and serves with a BannerHolder.
     */
    override fun getItemCount(): Int = 10

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun getItemViewType(position: Int): Int {
        return when(position){
            0 -> TYPE_BANNER//横幅
            1 -> TYPE_FUNCTION_MODEL//功能模块
            2 -> TYPE_PRICTISE_DATA//练习数据
            else -> TYPE_CLASS//课程
        }
    }

}
