@file:JvmName("ResultAdapterKt")

package com.valmefen.home.result

/**
 * View types that ResultAdapter uses to choose a holder.
 */
const val RESULT_INFO = 1
const val RESULT_TITLE = 2
const val RESULT_PACE_DATA = 3
