@file:JvmName("HomeAdapterKt")

package com.valmefen.home.fragment.adapter

/**
 * View type keys returned by getItemViewType and matched in onCreateViewHolder; they must stay
 * distinct.
 */
const val TYPE_BANNER: Int = 0
const val TYPE_FUNCTION_MODEL: Int = 1
const val TYPE_PRICTISE_DATA: Int = 2
const val TYPE_CLASS: Int = 3
