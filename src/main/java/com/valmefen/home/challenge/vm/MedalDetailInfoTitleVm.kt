package com.valmefen.home.challenge.vm

import com.valmefen.beans.ItemVm

class MedalDetailInfoTitleVm : ItemVm() {

    /**
     * Must equal MEDAL_DETAIL_INFO_TITLE so the adapter picks the title holder.
     */
    override val viewType: Int get() {
        return 1
    }
}
