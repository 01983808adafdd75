/*
 * Holds one id; as a plain class, its equality is by reference.
 */
package com.valmefen.beans.response

class IdResponse(
    val id: Int,
)
