package com.valmefen.bt

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

/**
 * The app's one Bluetooth LE helper.
 */
class BluetoothUtil private constructor() {

    private var mContext: Context? = null

    private var mBluetoothAdapter: BluetoothAdapter? = null

    /**
     * Keeps the application context and the device's Bluetooth adapter (null when it has none).
     */
    fun init(context: Context) {
        mContext = context.applicationContext
        mBluetoothAdapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
    }

    companion object {
        private val instance = BluetoothUtil()

        @JvmStatic
        fun getInstance(): BluetoothUtil = instance
    }
}
