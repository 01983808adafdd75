/*
 * Immutable target record with non-null fields; timestamps are kept as raw strings, and info_list
 * nests an InfoList.
 */
package com.valmefen.beans.response.target

data class TargetInfo (
    val create_time: String,
    val delete_time: String,
    val expire_time: String,
    val id: Int,
    val info: String,
    val info_list: InfoList,
    val over_day: Int,
    val target_day: Int,
    val type: Int,
    val uid: Int,
    val update_time: String,
    val sn:String
)
