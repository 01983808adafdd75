package com.valmefen.home.result.vm

import com.valmefen.beans.ItemVm

class ResultListHeaderVm : ItemVm() {
    /**
     * View type 2 must match the adapter's header branch.
     */
    override val viewType: Int
        get() = 2
}
