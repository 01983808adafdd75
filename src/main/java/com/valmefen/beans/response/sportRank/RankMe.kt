/*
 * One ranking row; like falls back to false when not passed at construction, and every other field
 * is required.
 */
package com.valmefen.beans.response.sportRank

data class RankMe(
    val head_img: String,
    val like: Boolean = false,//是否点赞过
    val like_num: Int,
    val name: String,//名字
    val rank: Int,
    val score: Int,
    val uid: Int
)
