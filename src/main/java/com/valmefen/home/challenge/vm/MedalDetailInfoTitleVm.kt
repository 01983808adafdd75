/*
 * List item vm whose viewType makes MedalInfoDetailAdapter create the title row.
 */
package com.valmefen.home.challenge.vm

import com.valmefen.beans.ItemVm
import com.valmefen.home.challenge.adapter.MEDAL_DETAIL_INFO_TITLE

class MedalDetailInfoTitleVm : ItemVm() {

    override val viewType: Int get() {
        return MEDAL_DETAIL_INFO_TITLE
    }
}
