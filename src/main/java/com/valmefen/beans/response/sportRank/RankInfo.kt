/*
 * Pairs a nullable list of RankMe entries with a nullable RankMe, so readers must handle null for
 * either.
 */
package com.valmefen.beans.response.sportRank

data class RankInfo(
    val list: List<RankMe>?,
    val me: RankMe?
)
