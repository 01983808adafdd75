/*
 * Counts of gold, silver and copper medals as three integers.
 */
package com.valmefen.beans.response.sportRank

data class InfoList(
    val copper_medal: Int,
    val gold_medal: Int,
    val silver_medal: Int
)
