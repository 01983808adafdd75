/*
 * Checks that the click guard passes a view's first click to its callback and drops a second click
 * made at once.
 */
package com.valmefen.base

import android.view.View
import com.valmefen.base.util.NoDoubleClickCallBack
import com.valmefen.base.util.NoDoubleClickListener
import com.valmefen.xiang.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

class NoDoubleClickTest : AppTest() {

    @Test
    fun theFirstClickGoesThroughAndAQuickSecondOneIsDropped() {
        val clicks = mutableListOf<View>()
        val guard = NoDoubleClickListener()
        guard.setOnClickListener(object : NoDoubleClickCallBack {
            override fun onClick(view: View) {
                clicks += view
            }
        })
        val view = View(app)

        guard.onClick(view)
        // No clock is advanced between the two calls, so the second counts as a double click.
        guard.onClick(view)

        assertEquals(listOf(view), clicks)
    }
}
