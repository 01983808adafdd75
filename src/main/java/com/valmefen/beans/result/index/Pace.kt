/*
 * One entry of InfoList.pace, pairing a num and a time as strings.
 */
package com.valmefen.beans.result.index

data class Pace(
    val num: String,
    val time: String
)
