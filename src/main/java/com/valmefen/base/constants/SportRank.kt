package com.valmefen.base.constants

/**
 * Scope (day, week, month) and mode (num, time) of a ranking; the entry's name is what the server takes.
 */
enum class SportRank {
    /**
     * Renaming an entry changes what is sent to the server.
     */
    day, week, month, num, time
}
