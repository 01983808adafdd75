package com.valmefen.home.motion.vm

import com.valmefen.beans.ItemVm

/**
 * View type 5 in the motion data list; must differ from other row types.
 */
class MotionDataHasFriendVm : ItemVm() {
    override val viewType: Int get() {
        return 5
    }
}
