package com.valmefen.base.network.path

object Url {
    //    主地址
    const val URL = "https://app.fitness.example"

    //    测试地址
    const val URL_TEST = "https://app-test.fitness.example"
    /**
     * BASE_URL picks the host every request goes to; it is fixed at startup, so switching to
     * URL_TEST means changing this line.
     */
    val BASE_URL = URL
}
