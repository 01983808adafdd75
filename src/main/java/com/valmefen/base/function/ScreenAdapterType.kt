package com.valmefen.base.function

//屏幕适配类型 1.宽度适配  2.高度适配
enum class ScreenAdapterType {
    /**
     * Width adaptation is listed first and height adaptation second.
     */
    SCREEN_ADAPTER_WIDTH,
    SCREEN_ADAPTER_HEIGHT
}
