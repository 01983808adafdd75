/*
 * Carries the token string returned by a login request.
 */
package com.valmefen.beans.response

data class LoginResponse(
    val token: String
)
