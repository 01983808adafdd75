@file:JvmName("MotionDataAdapterKt")

package com.valmefen.home.motion.adapter

/**
 * View type codes shared by the adapter and the items it shows.
 */
const val TYPE_SPACE: Int = 1

const val TYPE_DATA: Int = 2

const val TYPE_DATA_FRIEND_NULL: Int = 3

const val TYPE_DATA_FRIEND_TITLE:Int =4

const val TYPE_DATA_FRIEND:Int =5
