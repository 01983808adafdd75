package com.valmefen.home.challenge.vm

import com.valmefen.beans.ItemVm
import com.valmefen.home.challenge.adapter.MEDAL_DETAIL_INFO

class MedalDetailInfoVm : ItemVm() {

    /**
     * The adapter picks the detail holder by this type.
     */
    override val viewType: Int get() {
        return MEDAL_DETAIL_INFO
    }
}
