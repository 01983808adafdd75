package com.valmefen.bt

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import java.util.LinkedList
import java.util.UUID

/**
 * The app's one Bluetooth LE helper: scans for ropes, connects to one, turns its notifications on,
 * writes frames to it one GATT operation at a time, and hands every GATT event to
 * mBluetoothDataCallBack.
 */
class BluetoothUtil private constructor() {

    private var mContext: Context? = null

    private var mBluetoothAdapter: BluetoothAdapter? = null

    private var mBluetoothGatt: BluetoothGatt? = null

    /**
     * One of STATE_DISCONNECTED, STATE_CONNECTING or STATE_CONNECTED; connect starts only from
     * disconnected.
     */
    private var mState = STATE_DISCONNECTED

    /**
     * Scan results go to onFound on the main thread through this handler.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Operations waiting for the one in flight to finish; GATT drops an operation started while
     * another is pending.
     */
    private val mPending = LinkedList<(BluetoothGatt) -> Boolean>()

    /**
     * True while an operation is in flight. It is read and written only under mPending's lock.
     */
    private var mBusy = false

    private var mScanListener: OnDeviceScanListener? = null

    internal var mBluetoothDataCallBack: BluetoothDataCallBack? = null

    /**
     * A single callback instance, so stopLeScan can cancel the scan that startLeScan began.
     */
    private val mLeScanCallback = BluetoothAdapter.LeScanCallback { device, rssi, scanRecord ->
        mScanListener?.onLeScan(device, rssi, scanRecord)
    }

    private val mGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // Every change is forwarded with its raw status before the state moves.
            mBluetoothDataCallBack?.onConnectBLE(gatt, status, newState)
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mState = STATE_CONNECTED
                // Services are discovered on every connect. A write queued before discovery finds
                // no service and is skipped.
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mState = STATE_DISCONNECTED
                // A lost link ends whatever was in flight, so the queue is dropped and the next
                // enqueue starts at once.
                synchronized(mPending) {
                    mPending.clear()
                    mBusy = false
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            mBluetoothDataCallBack?.onDiscoveredServices(status == BluetoothGatt.GATT_SUCCESS, gatt)
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            mBluetoothDataCallBack?.onNotificationCharacteristicChanged(characteristic)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            mBluetoothDataCallBack?.onWrite(characteristic, status)
            // A finished write frees the queue for the next operation.
            next()
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            mBluetoothDataCallBack?.onRead(characteristic, status)
            next()
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            val value = descriptor.value
            // Indication is told apart from notification by the value written, not by the status.
            if (value != null && value.contentEquals(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)) {
                mBluetoothDataCallBack?.onEnableIndication(descriptor)
            } else {
                // Reports true only when the write succeeded with the enable value; a disable
                // always reports false.
                mBluetoothDataCallBack?.onEnableNotification(
                    status == BluetoothGatt.GATT_SUCCESS && value != null &&
                            value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE), descriptor)
            }
            // The queue advances whatever the status, so a failed write does not stall it.
            next()
        }
    }

    /**
     * Keeps the application context and the device's Bluetooth adapter (null when it has none).
     */
    fun init(context: Context) {
        mContext = context.applicationContext
        // Null when the device has no Bluetooth service; scanning, connecting and writing then do
        // nothing.
        mBluetoothAdapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
    }

    /**
     * Scans for ropes; each advertisement that carries a serial reaches onFound on the main
     * thread as BleDevice(name, mac, serial).
     */
    fun scanDevice(onFound: (BleDevice) -> Unit) {
        val adapter = mBluetoothAdapter ?: return
        // Any earlier scan is stopped, so only the newest onFound gets results.
        stopScan()
        mScanListener = object : OnDeviceScanListener {
            override fun onLeScan(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray) {
                // Advertisements without a serial are dropped.
                val sn = readSn(scanRecord) ?: return
                val found = BleDevice(device.name ?: "", device.address, sn)
                mHandler.post { onFound.invoke(found) }
            }
        }
        adapter.startLeScan(mLeScanCallback)
    }

    /**
     * As scanDevice(onFound), but with Bluetooth off it asks the user to turn it on instead; the
     * answer comes back to the activity's onActivityResult with requestCode.
     */
    fun scanDevice(activity: Activity, requestCode: Int, onFound: (BleDevice) -> Unit) {
        val adapter = mBluetoothAdapter ?: return
        if (!adapter.isEnabled) {
            // No scan is started here; scanDevice must be called again once Bluetooth is on.
            activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode)
            return
        }
        scanDevice(onFound)
    }

    fun stopScan() {
        mScanListener = null
        mBluetoothAdapter?.stopLeScan(mLeScanCallback)
    }

    /**
     * Connects to the rope at mac; services are discovered once connected. A call while a link
     * is being made or stands is ignored.
     */
    fun connect(mac: String) {
        val adapter = mBluetoothAdapter ?: return
        // A second call while connecting or connected is ignored.
        if (mState != STATE_DISCONNECTED) return
        mState = STATE_CONNECTING
        // With autoConnect false, this is a direct connection to this device.
        mBluetoothGatt = adapter.getRemoteDevice(mac).connectGatt(mContext, false, mGattCallback)
    }

    /**
     * Turns notifications of characteristic on or off, on the phone and on the rope (its 0x2902
     * descriptor); the rope's answer reaches onEnableNotification.
     */
    fun setCharacteristicNotification(characteristic: BluetoothGattCharacteristic, enable: Boolean) {
        val gatt = mBluetoothGatt ?: return
        // This is the phone-side switch only; the descriptor write below tells the rope.
        gatt.setCharacteristicNotification(characteristic, enable)
        // With no such descriptor, only the phone side changes and nothing reaches
        // onEnableNotification.
        val descriptor = characteristic.getDescriptor(UUID.fromString(BlueUUIDConstant.NOTIFY_DESCRIPTORS)) ?: return
        enqueue {
            // The value is set when the operation runs, so a queued enable followed by a disable
            // each write their own value.
            descriptor.value = if (enable) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            else BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
            it.writeDescriptor(descriptor)
        }
    }

    /**
     * Writes value to the characteristic of the service, after the writes before it.
     */
    fun writeCharacteristic(serviceUuid: String, characteristicUuid: String, value: ByteArray) {
        // The array is copied so later changes to the caller's array do not alter the frame.
        val bytes = value.copyOf()
        enqueue {
            // The lookup happens when the write runs, after service discovery has had its chance.
            val characteristic = it.getService(UUID.fromString(serviceUuid))
                ?.getCharacteristic(UUID.fromString(characteristicUuid))
            if (characteristic == null) {
                // An unknown service or characteristic returns false, so next() skips it.
                false
            } else {
                characteristic.value = bytes
                it.writeCharacteristic(characteristic)
            }
        }
    }

    /**
     * Stops scanning, disconnects and forgets the rope.
     */
    fun close() {
        stopScan()
        // The queue is cleared first, so nothing more is sent over the closing link.
        synchronized(mPending) {
            mPending.clear()
            mBusy = false
        }
        mBluetoothGatt?.disconnect()
        mBluetoothGatt?.close()
        // With the gatt nulled, next() runs nothing until connect is called again.
        mBluetoothGatt = null
        mState = STATE_DISCONNECTED
    }

    private fun enqueue(operation: (BluetoothGatt) -> Boolean) {
        synchronized(mPending) {
            mPending.add(operation)
            // When busy, the in-flight operation's callback starts this one.
            if (mBusy) return
        }
        next()
    }

    /**
     * Starts the next waiting operation; one that cannot start is skipped.
     */
    private fun next() {
        while (true) {
            val operation: (BluetoothGatt) -> Boolean
            val gatt: BluetoothGatt
            synchronized(mPending) {
                // With no link, queued operations stay but none runs until the next enqueue.
                gatt = mBluetoothGatt ?: run { mBusy = false; return }
                if (mPending.isEmpty()) {
                    mBusy = false
                    return
                }
                mBusy = true
                // poll cannot return null, because emptiness was checked under the same lock.
                operation = mPending.poll()!!
            }
            // If the operation started, its GATT callback calls next(). If it returned false, the
            // loop tries the following one.
            if (operation.invoke(gatt)) return
        }
    }

    /**
     * The serial from an advertisement: the manufacturer-specific field (type 0xFF) after its
     * two-byte company id; null when there is none.
     */
    private fun readSn(scanRecord: ByteArray): ByteArray? {
        var i = 0
        while (i < scanRecord.size) {
            // The data is a run of fields laid out as [length][type][data], where length counts
            // the type byte.
            val length = scanRecord[i].toInt() and 0xFF
            // A zero length ends the data, and a field that runs past the end is not read.
            if (length == 0 || i + length >= scanRecord.size) break
            val type = scanRecord[i + 1].toInt() and 0xFF
            // A length above 3 leaves at least one serial byte after the type and company id.
            // Example: AA FF C1 C2 12 34 with length 5 gives serial 12 34.
            if (type == 0xFF && length > 3) {
                return scanRecord.copyOfRange(i + 4, i + 1 + length)
            }
            // Skips this field's length plus its length byte.
            i += length + 1
        }
        return null
    }

    companion object {
        /**
         * One instance for the process; init must run before scanning or connecting.
         */
        private val instance = BluetoothUtil()

        @JvmStatic
        fun getInstance(): BluetoothUtil = instance
    }
}
