/*
 * Holds one device record as an immutable data class; its text fields and info_list may be null,
 * while its integer fields cannot.
 */
package com.valmefen.beans.response.device

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceInfo(
        val address: String?,
        val city: String?,
        val create_time: String?,
        val days: Int,
        val delete_time: String?,
        val gid: Int,
        val id: Int,
        val iid: Int,
        val info: String?,
        val info_list: InfoList?,
        val lat: String?,
        val lng: String?,
        val name: String?,
        val pass_time: String?,
        val pid: Int,
        val province: String?,
        val sn: String?,
        val status: Int,
        val type: Int,
        val uid: Int
) :Parcelable
