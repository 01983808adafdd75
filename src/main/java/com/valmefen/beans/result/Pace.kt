/*
 * Count-and-time pair; Info keeps a list of them in pace.
 */
package com.valmefen.beans.result

data class Pace(
    val num: Int,
    val time: Int
)
