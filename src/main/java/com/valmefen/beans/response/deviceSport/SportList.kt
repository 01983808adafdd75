/*
 * Pairs a Count summary with a nullable list of ListInfo entries; both properties can be
 * reassigned.
 */
package com.valmefen.beans.response.deviceSport

data class SportList(
    var count: Count,
    var list: List<ListInfo>?
)
