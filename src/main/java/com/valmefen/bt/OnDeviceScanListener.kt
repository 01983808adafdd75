/*
 * Callback invoked per scanned device with its RSSI and raw scan record.
 */
package com.valmefen.bt

import android.bluetooth.BluetoothDevice

interface OnDeviceScanListener {
    fun onLeScan(device: BluetoothDevice, rssi: Int,scanRecord : ByteArray)
}
