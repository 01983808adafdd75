/*
 * Marker item that carries only the RESULT_TITLE view type for the list's header row.
 */
package com.valmefen.home.result.vm

import com.valmefen.beans.ItemVm
import com.valmefen.home.result.RESULT_TITLE

class ResultListHeaderVm : ItemVm() {
    override val viewType: Int
        get() = RESULT_TITLE
}
