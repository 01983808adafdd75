/*
 * List item that only reports the TYPE_DATA_FRIEND_NULL view type to the adapter.
 */
package com.valmefen.home.motion.vm

import com.valmefen.beans.ItemVm
import com.valmefen.home.motion.adapter.TYPE_DATA_FRIEND_NULL

class MotionDataNoFriendVm : ItemVm() {
    override val viewType: Int get() {
        return TYPE_DATA_FRIEND_NULL
    }
}
