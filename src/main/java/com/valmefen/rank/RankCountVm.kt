/*
 * Turns a RankMe, which may be null, into display strings for a count row; row 0 shows "--" in
 * place of a rank.
 */
package com.valmefen.rank

import com.valmefen.beans.ItemVm
import com.valmefen.beans.response.sportRank.RankMe

class RankCountVm(val rankMe: RankMe?, val position: Int) : ItemVm() {
    /**
     * Calling toString on a nullable gives the text "null" when rankMe or score is null.
     */
    val num: String
        get() = rankMe?.score.toString()
    val rank: String
        get() = if (position == 0) "--" else rankMe?.rank.toString()
    val name: String
        get() = rankMe?.name.toString()

    fun getImgUrl(): String {
        return rankMe?.head_img.toString()
    }

    /**
     * Returns the inverse of the like flag, and false when rankMe is null.
     */
    val like: Boolean?
        get() = rankMe?.let {
            !it.like
        } ?: false
    val likeNum: String
        get() = rankMe?.like_num.toString()

    override val viewType: Int get() {
        return TYPE_COUNT
    }
}
