@file:JvmName("RankInnerFragmentKt")

package com.valmefen.rank

/**
 * Period types 0 to 2 and list types 3 to 4 do not overlap, so one int cannot be mistaken for the
 * other kind.
 */
const val TYPE_RANK_DATE = 0
const val TYPE_RANK_WEEK = 1
const val TYPE_RANK_MOUTH = 2
const val TYPE_COUNT = 3
const val TYPE_TIME = 4
