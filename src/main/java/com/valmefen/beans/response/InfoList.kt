/*
 * Serializable pair of height and weight, both kept as strings.
 */
package com.valmefen.beans.response

import java.io.Serializable

data class InfoList(
    val height:String,
    val weight:String,
) : Serializable
