/*
 * Maps a BaseResponse to its body when status is 10000, and otherwise throws ApiException with the
 * status and message; a null body throws FunctionNullException.
 */
package com.valmefen.base.network.ok

import io.reactivex.functions.Function
import com.valmefen.beans.BaseResponse

class HttpFunc<T> : Function<BaseResponse<T>, T> {
    override fun apply(t: BaseResponse<T>): T {
        return if (t.status == 10000L) {
            t.body ?: throw FunctionNullException("The mapper function returned a null value.")
        } else {
            throw ApiException(
                t.status,
                t.msg
            )
        }
    }

}
