/*
 * List item that only reports the TYPE_DATA view type.
 */
package com.valmefen.home.motion.vm

import com.valmefen.beans.ItemVm
import com.valmefen.home.motion.adapter.TYPE_DATA

class MotionDataItemVm : ItemVm() {
    override val viewType: Int get() {
        return TYPE_DATA
    }

}
