/*
 * Carries phone, password and vcode strings for a registration request.
 */
package com.valmefen.beans.request

data class RegisterRequest(val phone: String, val password: String, val vcode: String)
