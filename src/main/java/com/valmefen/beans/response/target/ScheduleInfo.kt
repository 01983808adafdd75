/*
 * Date record whose four fields are all nullable; implements Serializable.
 */
package com.valmefen.beans.response.target

import java.io.Serializable

data class ScheduleInfo(
    val date: String?,
    val num: Int?,
    val reach: Boolean?,
    val time: Int?
):Serializable
