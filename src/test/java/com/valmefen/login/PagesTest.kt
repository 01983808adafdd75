/*
 * Checks the screens that mostly display content. These are the agreement list, the agreement
 * detail reached through an ARouter path with extras, the generic web page screen, and two
 * password screens opened by route. Each test navigates, takes the started intent from
 * nextStarted() and opens it to inspect the activity's views.
 */
package com.valmefen.login

import android.view.View
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.valmefen.base.h5.H5Activity
import com.valmefen.xiang.AppTest
import com.valmefen.xiang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PagesTest : AppTest() {

    @Test
    fun theAgreementListOpensBothWebPages() {
        agreed()
        // Each entry is built as ((row id to page name) to expected title). link.first is the row
        // clicked and link.second the page the WebView must load. The login screen is relaunched
        // for every entry, since clicking a row must finish the agreement list.
        for ((link, title) in listOf(R.id.v_bg_user_agreement to "yhxy.html" to "用户协议", R.id.v_bg_policy to "yszc.html" to "隐私协议")) {
            launch().click(R.id.ll_login_service_prolicy)
            val agreements = open(nextStarted()!!)

            agreements.click(link.first)

            assertTrue(agreements.isFinishing)
            val web = open(nextStarted()!!)
            assertEquals(title, web.text(R.id.text_title))
            assertEquals("https://www.vendor.example/index.php/${link.second}", shadowOf(web.findViewById<WebView>(R.id.h5_web_view)).lastLoadedUrl)
        }
    }

    @Test
    fun theAgreementDetailShowsItsTitleAndHtml() {
        // The detail screen takes its HTML and title from these two extras. The tags are rendered
        // away, so only "Rules apply" remains once trim drops the surrounding whitespace.
        ARouter.getInstance().build("/login/AgreementDetailsActivity")
            .withString("intent_agree_key", "<p>Rules <b>apply</b></p>")
            .withString("intent_agree_title_key", "帮助中心")
            .navigation()
        val detail = open(nextStarted()!!)

        assertEquals("帮助中心", detail.text(R.id.action_bar_title))
        assertEquals("Rules apply", detail.text(R.id.tv_user_agreement_content).trim())
        detail.click(R.id.iv_back)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun theWebPageScreenLoadsItsUrlUnderItsTitleAndBackClosesIt() {
        // The web screen reads its address from h5_url and its title from h5_title. Tapping the
        // back image must finish it.
        ARouter.getInstance().build("/base/H5Activity")
            .withString("h5_url", "https://www.vendor.example/index.php/gsjj.html")
            .withString("h5_title", "关于我们")
            .navigation()
        val web = open(nextStarted()!!)

        assertTrue(web is H5Activity)
        assertEquals("关于我们", web.text(R.id.text_title))
        assertEquals("https://www.vendor.example/index.php/gsjj.html", shadowOf(web.findViewById<WebView>(R.id.h5_web_view)).lastLoadedUrl)
        web.click(R.id.image_back)
        assertTrue(web.isFinishing)
    }

    @Test
    fun thePasswordPlaceholderScreensOpenWithTheirLayouts() {
        // Each route must open a screen with exactly one view whose text equals the given string
        // resource. The search covers the whole window's view tree through findViewsWithText.
        for ((path, title) in listOf("/login/ChangePasswordActivity" to R.string.change_password, "/login/VerfyOriginPhoneActivity" to R.string.verify_origin_phone)) {
            ARouter.getInstance().build(path).navigation()
            val screen = open(nextStarted()!!)

            val found = ArrayList<View>()
            screen.window.decorView.findViewsWithText(found, screen.getString(title), View.FIND_VIEWS_WITH_TEXT)
            assertEquals(1, found.size)
        }
    }
}
