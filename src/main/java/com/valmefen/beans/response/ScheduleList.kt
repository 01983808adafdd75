/*
 * A concrete ArrayList of ScheduleInfo whose generic superclass records the element type for
 * reflection. Every override below delegates directly to ArrayList, so nothing changes from a
 * standard list.
 */
package com.valmefen.beans.response

import com.valmefen.beans.response.target.ScheduleInfo

/**
 *
 * 功能描述：日程列表
 *
 */
class ScheduleList : ArrayList<ScheduleInfo>() {
    override val size: Int
        get() = super.size

    override fun remove(element: ScheduleInfo): Boolean {
        return super.remove(element)
    }

    override fun contains(element: ScheduleInfo): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ScheduleInfo): Int {
        return super.indexOf(element)
    }

    override fun removeAt(index: Int): ScheduleInfo {
        return super.removeAt(index)
    }

    /**
     * Scans from the end and returns the highest matching index, or -1 when there is no match.
     */
    override fun lastIndexOf(element: ScheduleInfo): Int {
        return super.lastIndexOf(element)
    }

}
