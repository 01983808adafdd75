/*
 * Each period choice carries the string code used for its type.
 */
package com.valmefen.statistics.vm

enum class GraphEnum(val type: String) {
    DATE("day"),
    WEEK("week"),
    MOUTH("month"),
    TOTAL("total")
}
