/*
 * Carries the same cell and sync_time pair as Info, but is Parcelable so DeviceInfo can hold it in
 * info_list.
 */
package com.valmefen.beans.response.device

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InfoList(
    val cell: Int,
    val sync_time: String
) : Parcelable
