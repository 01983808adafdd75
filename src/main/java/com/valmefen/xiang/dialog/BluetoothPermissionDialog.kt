package com.valmefen.xiang.dialog

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.valmefen.base.util.ILXDialog
import com.valmefen.xiang.R

/**
 * Tells why the rope needs Bluetooth. Confirming remembers the answer (prefs "is_enable", read by
 * MainActivity) and asks the system to turn Bluetooth on; its answer comes back to the activity's
 * onActivityResult with requestCode. Cancelling closes the activity, as a refused system prompt does.
 */
class BluetoothPermissionDialog(private val activity: Activity, private val requestCode: Int) : ILXDialog {

    /**
     * Not cancelable, so back or an outside tap cannot close it. One of the two buttons always
     * decides.
     */
    private val dialog = AlertDialog.Builder(activity)
        .setTitle(R.string.bluetooth_title)
        .setMessage(R.string.bluetooth_content)
        .setCancelable(false)
        .setPositiveButton(R.string.confirm) { _, _ ->
            activity.getSharedPreferences("creditMarket", Context.MODE_PRIVATE).edit()
                .putBoolean("is_enable", true).apply()
            // The choice is saved with apply() before the system prompt opens, whatever the user
            // answers there.
            activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode)
        }
        .setNegativeButton(R.string.cancel) { _, _ -> activity.finish() }
        .create()

    override fun show() = dialog.show()

    override fun dismiss() = dialog.dismiss()

    override fun isShowing(): Boolean = dialog.isShowing
}
