/*
 * Wraps a DeviceInfo as a list item whose view type is always 1.
 */
package com.valmefen.home.fragment.vm

import com.valmefen.beans.ItemVm
import com.valmefen.beans.response.device.DeviceInfo

class DeviceInfoVm(val data: DeviceInfo): ItemVm() {
    override val viewType: Int get() {
        return 1
    }
}
