/*
 * Holds one result record: id, uid, type, sn, a create_time string and a single Info object.
 */
package com.valmefen.beans.response.practise.result

import com.valmefen.beans.result.Info

data class PractiseResultResponse(
    val create_time: String,
    val id: Int,
    val info_list: Info,
    val type: Int,
    val uid: Int,
    val sn: String
)
