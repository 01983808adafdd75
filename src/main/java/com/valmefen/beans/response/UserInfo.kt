/*
 * Holds one user's profile as immutable values, including the nested InfoList, and implements
 * java.io.Serializable so the whole object can be serialized.
 */
package com.valmefen.beans.response

import java.io.Serializable

/**
 * Java serialization of this object also needs InfoList to be Serializable, or it throws
 * NotSerializableException; lat and lng are strings that callers must parse.
 */
data class UserInfo(
        val address: String,
        val city: String,
        val create_time: String,
        val head_img: String,
        val id: Int,
        val info: String,
        val info_list: InfoList,
        val lat: String,
        val lng: String,
        val login_time: String,
        val name: String,
        val phone: String,
        val province: String,
        val sex: Int,
        val update_time: String
):Serializable
