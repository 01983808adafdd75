package com.valmefen.home.motion.vm

import com.valmefen.beans.ItemVm

/**
 * View type 3 in the motion data list; must differ from other row types.
 */
class MotionDataNoFriendVm : ItemVm() {
    override val viewType: Int get() {
        return 3
    }
}
