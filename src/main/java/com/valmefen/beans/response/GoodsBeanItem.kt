/*
 * Serializable goods item whose equality compares all seven fields, which GoodsBeanX lookups use.
 */
package com.valmefen.beans.response

import java.io.Serializable

data class GoodsBeanItem(
    val bluetooth: Int,
    val gateway: Int,
    val id: Int,
    val image: String,
    val name: String,
    val status: Int,
    val type: Int
) : Serializable
