/*
 * Parcelable value type for a BLE device's name, MAC and sn bytes. equals and hashCode compare sn
 * by content, so two instances with equal bytes in separate arrays match and hash alike. toString
 * prints sn as hex.
 */
package com.valmefen.bt

import android.os.Parcelable
import app.codec.HexCodec
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BleDevice(
    val name: String,
    val mac: String,
    val sn: ByteArray
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BleDevice

        if (name != other.name) return false
        if (mac != other.mac) return false
        // contentEquals is required here because != on arrays compares references, so identical
        // bytes would otherwise count as different.
        if (!sn.contentEquals(other.sn)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + mac.hashCode()
        result = 31 * result + sn.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "BleDevice = {name = $name mac = $mac sn = ${HexCodec.bytesToHex(sn)}}"
    }
}
