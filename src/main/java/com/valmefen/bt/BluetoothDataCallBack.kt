package com.valmefen.bt

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

/**
 * Internal GATT event sink: a connection layer reports service discovery, indication and
 * notification setup, notified characteristic changes, connection state changes, and write and
 * read results through these methods. Most carry nullable platform objects plus raw status codes.
 */
internal interface BluetoothDataCallBack {
    fun onDiscoveredServices(connected: Boolean, gatt: BluetoothGatt?)
    fun onEnableIndication(descriptor: BluetoothGattDescriptor?)
    fun onEnableNotification(enable: Boolean, descriptor: BluetoothGattDescriptor?)
    fun onNotificationCharacteristicChanged(characteristic: BluetoothGattCharacteristic?)
    fun onConnectBLE(gatt: BluetoothGatt?, status: Int, newStatus: Int)
    fun onWrite(characteristic: BluetoothGattCharacteristic?, status: Int)
    fun onRead(characteristic: BluetoothGattCharacteristic?, status: Int)
}
