/*
 * A concrete ArrayList of GoodsBeanItem that keeps its element type readable through its generic
 * superclass. All the overrides forward to ArrayList unchanged.
 */
package com.valmefen.beans.response

class GoodsBeanX : ArrayList<GoodsBeanItem>() {
    override val size: Int
        get() = super.size

    override fun remove(element: GoodsBeanItem): Boolean {
        return super.remove(element)
    }

    override fun contains(element: GoodsBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: GoodsBeanItem): Int {
        return super.indexOf(element)
    }

    /**
     * Throws IndexOutOfBoundsException unless index lies in 0 until size.
     */
    override fun removeAt(index: Int): GoodsBeanItem {
        return super.removeAt(index)
    }

    override fun lastIndexOf(element: GoodsBeanItem): Int {
        return super.lastIndexOf(element)
    }

}
