/*
 * Holds medal counts in an InfoList property named after its own type, beside id, uid, type and
 * info text.
 */
package com.valmefen.beans.response.sportRank

data class SportRank(
    val InfoList: InfoList,
    val id: Int,
    val info: String,
    val type: Int,
    val uid: Int
)
