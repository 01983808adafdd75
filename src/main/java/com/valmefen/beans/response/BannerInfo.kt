package com.valmefen.beans.response

/**
 *
 * 功能描述：banner 数据
 *
 */
open class BannerInfo {
}
