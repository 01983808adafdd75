/*
 * A concrete ArrayList of DeviceInfo whose generic superclass keeps the element type visible to
 * reflection. Each override just forwards to ArrayList.
 */
package com.valmefen.beans.response

import com.valmefen.beans.response.device.DeviceInfo

class DeviceList : ArrayList<DeviceInfo>() {
    override val size: Int
        get() = super.size

    /**
     * Removes only the first element equal to the argument, and returns false if there is none.
     */
    override fun remove(element: DeviceInfo): Boolean {
        return super.remove(element)
    }

    override fun contains(element: DeviceInfo): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: DeviceInfo): Int {
        return super.indexOf(element)
    }

    override fun removeAt(index: Int): DeviceInfo {
        return super.removeAt(index)
    }

    override fun lastIndexOf(element: DeviceInfo): Int {
        return super.lastIndexOf(element)
    }
}
