/*
 * Immutable pair of two counts, nested in TargetInfo as info_list.
 */
package com.valmefen.beans.response.target

data class InfoList(
    val num: Int,
    //运动组数
    val time: Int//每组运动次数
)
