/*
 * Wraps a single float kcal value, fixed once constructed.
 */
package com.valmefen.beans.response.practise

data class KcalRespone(
    val kcal: Float
)
