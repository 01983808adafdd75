/*
 * A named list of PractiseIndexResult records; every override just forwards to ArrayList, so it
 * behaves like a plain ArrayList.
 */
package com.valmefen.beans.result.index

class ResultList : ArrayList<PractiseIndexResult>() {
    override val size: Int
        get() = super.size

    override fun contains(element: PractiseIndexResult): Boolean  = super.contains(element)

    override fun indexOf(element: PractiseIndexResult): Int  = super.indexOf(element)

    override fun lastIndexOf(element: PractiseIndexResult): Int  = super.lastIndexOf(element)

    /**
     * Removes only the first element equal by data-class field equality, returning false when none
     * matches.
     */
    override fun remove(element: PractiseIndexResult): Boolean  = super.remove(element)

    override fun removeAt(index: Int): PractiseIndexResult  = super.removeAt(index)

}
