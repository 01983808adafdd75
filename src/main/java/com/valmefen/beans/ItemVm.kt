/*
 * Abstract ViewModel that is also Serializable; subclasses must supply an integer viewType.
 */
package com.valmefen.beans

import androidx.lifecycle.ViewModel
import java.io.Serializable

abstract class ItemVm : ViewModel(), Serializable {
    /**
     * 根据viewType变量实现不同的view显示
     */
    abstract val viewType: Int
}
