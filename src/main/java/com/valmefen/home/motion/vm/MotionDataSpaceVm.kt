package com.valmefen.home.motion.vm

import com.valmefen.beans.ItemVm

/**
 * View type 1 in the motion data list; must differ from other row types.
 */
class MotionDataSpaceVm : ItemVm() {
    override fun getViewType(): Int {
        return 1
    }
}
