/*
 * Carries an Info value together with sn and type as one request payload.
 */
package com.valmefen.beans.request.log

import com.valmefen.beans.result.Info

data class SportLogRequest(
    val info: Info,
    val sn: String,
    val type: Int
)
