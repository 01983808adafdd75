/*
 * List item that only reports the TYPE_SPACE view type.
 */
package com.valmefen.home.motion.vm

import com.valmefen.beans.ItemVm
import com.valmefen.home.motion.adapter.TYPE_SPACE

class MotionDataSpaceVm : ItemVm() {
    override val viewType: Int get() {
        return TYPE_SPACE
    }
}
