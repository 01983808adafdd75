/*
 * One record: info as text, plus an InfoList that may be null.
 */
package com.valmefen.beans.result.index

data class PractiseIndexResult(
    val create_time: String,
    val id: Int,
    val info: String,
    val info_list: InfoList?,
    val sn: String,
    val type: Int,
    val uid: Int
)
