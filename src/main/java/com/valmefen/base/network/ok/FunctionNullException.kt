/*
 * Signals a success response with a null body, which CommonResponse reports as success(null).
 */
package com.valmefen.base.network.ok

class FunctionNullException(val msg:String) :NullPointerException(msg)
