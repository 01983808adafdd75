/*
 * Pairs a string column label with an integer value.
 */
package com.valmefen.beans.result

data class ChartResponse(
    val column: String,
    val value: Int
)
