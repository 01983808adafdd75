/*
 * Generic response wrapper pairing a numeric status and message with a typed body.
 */
package com.valmefen.beans

class BaseResponse<T>(var status: Long = 0L, var msg: String = "", var body: T)
