package com.valmefen.base.network.path

object Url {
    //    主地址
    const val URL = "https://app.fitness.example"

    //    测试地址
    const val URL_TEST = "https://app-test.fitness.example"
    /**
     * BASE_URL picks the host every request goes to; it is fixed at startup. The system property
     * "app.server.url" points it at another server (URL_TEST, or a local stand-in); without it,
     * URL is used.
     */
    val BASE_URL: String = System.getProperty("app.server.url", URL)
}
