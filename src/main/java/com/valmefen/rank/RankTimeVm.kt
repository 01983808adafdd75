package com.valmefen.rank

import com.valmefen.base.util.DateUtil
import com.valmefen.beans.ItemVm
import com.valmefen.beans.response.sportRank.RankMe

class RankTimeVm(val rankMe: RankMe?,val position:Int) : ItemVm() {
    /**
     * The score (seconds) is formatted through DateUtil.getSFM; a missing record or score shows as
     * zero seconds in the same format.
     */
    val num get() = DateUtil.getSFM((rankMe?.score ?: 0).toLong())
    val rank get() = if (position==0) "--" else rankMe?.rank.toString()
    val name get() = rankMe?.name.toString()
    fun getImgUrl():String = rankMe?.head_img.toString()
    /**
     * True only when a record exists and its like flag is false, so a null record never shows as
     * likeable.
     */
    val like get() = rankMe != null && !rankMe.like
    val likeNum get() = rankMe?.like_num.toString()

    override val viewType: Int get() = TYPE_TIME
}
