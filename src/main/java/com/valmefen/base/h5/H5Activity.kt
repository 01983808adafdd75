/*
 * Shows a web page in a WebView. Callers pass the URL and title as intent extras under KEY_URL and
 * KEY_TITLE. createView sets the title bar text, configures the WebView and loads the page, then
 * wires the back button to finish the activity. The presenter is created through IViewActivity and
 * adds nothing to BasePresenter.
 */
package com.valmefen.base.h5

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.R
import com.valmefen.base.mvp.IViewActivity
import com.valmefen.base.util.LXLog

import kotlinx.android.synthetic.main.actionbar_base.image_back
import kotlinx.android.synthetic.main.actionbar_base.text_title
import kotlinx.android.synthetic.main.activity_base_h5.h5_web_view

const val HANDLER_SCHEME = "getUrlTo"
/**
 * These are the intent extra keys that createView reads, so callers must put the title and URL
 * under these names.
 */
const val KEY_TITLE = "h5_title"
const val KEY_URL = "h5_url"

/**
 *   h5
 **/
@Route(path = "/base/H5Activity")
class H5Activity: IViewActivity<H5Presenter>(),H5Contract.View {
    override fun loadRemote() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initH5(url: String){
        h5_web_view.webChromeClient = WebChromeClient()
        val webSettings = h5_web_view.settings

        //设置User-Agent
        webSettings.userAgentString = webSettings.userAgentString + "_in2_"

        //如果访问的页面中有JavaScript，则webview必须设置支持JavaScript
        webSettings.javaScriptEnabled = true

        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = false
        // With these two set, the page is laid out at its viewport width and zoomed out to fit the
        // screen width.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        //设置 缓存模式
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        //设置混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 版本不低于5.0
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // 开启安全浏览检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.safeBrowsingEnabled = true
        }


        //WebViewClient主要帮助WebView处理各种通知、请求事件的
        h5_web_view.webViewClient = object : WebViewClient() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Every navigation, including link clicks, loads in this same WebView. Returning
                // true stops the system from handing the URL elsewhere, such as an external
                // browser.
                view?.loadUrl(request?.url.toString())
                return true
            }
        }

        h5_web_view.loadUrl(url)
    }

    override fun getActionBarRes(): Int {
        return R.layout.actionbar_base
    }

    override fun getContentViewRes(): Int {
        return R.layout.activity_base_h5
    }

    override fun setListener() {
        image_back.setOnClickListener {
            this@H5Activity.finish()
        }
    }

    override fun createView(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra(KEY_TITLE)
        val url = intent.getStringExtra(KEY_URL)
        LXLog.e("===","H5Activity param \n url:$url  \n title:$title")

        text_title.text = title
        // The URL extra must be supplied, because a missing one throws NullPointerException here.
        initH5(url!!)
        setListener()
    }


    override fun createPresenter(): H5Presenter{
        return H5Presenter()
    }

}
