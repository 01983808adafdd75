/*
 * A screen listing the user agreement and the privacy policy. Each row opens a web-page screen
 * with its own address and title through the router, then calls back(). articleSuccess instead
 * forwards the fetched article's content and title to the details screen, using the keys that
 * screen reads, and also calls back().
 */
package com.valmefen.login.agreement

import android.os.Bundle
import android.view.View
import com.valmefen.xiang.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valmefen.base.mvp.IViewActivity
import com.valmefen.beans.response.ArticleList

@Route(path = "/login/AgreementActivity")
class AgreementActivity : IViewActivity<AgreementPresenter>(), AgreementContract.View {
    var id:Int = 0
    val TAG = "AgreementActivity"
    override fun loadRemote() {
        return
    }

    override fun articleSuccess(article: ArticleList) {
        // Only the first element of the list is used, and its content is HTML that the details
        // screen renders.
        ARouter.getInstance().build("/login/AgreementDetailsActivity")
            .withString("intent_agree_key", article[0].content)
            .withString("intent_agree_title_key", article[0].title)
            .navigation()
        back()
    }

    override fun articleFailure() {

    }

    override fun getContentViewRes(): Int {
        return R.layout.activity_agreement_list
    }

    override fun createView(savedInstanceState: Bundle?) {
    }

    override fun setListener() {
        //用户协议
        findViewById<View>(R.id.v_bg_user_agreement).setOnClickListener {
            // Both rows route to the same H5 screen and differ only in their h5_url and h5_title
            // extras.
            ARouter.getInstance().build("/base/H5Activity")
                .withString("h5_url", "https://www.vendor.example/index.php/yhxy.html")
                .withString("h5_title", "用户协议")
                .navigation()
            back()
        }
        //隐私政策
        findViewById<View>(R.id.v_bg_policy).setOnClickListener {
            ARouter.getInstance().build("/base/H5Activity")
                .withString("h5_url", "https://www.vendor.example/index.php/yszc.html")
                .withString("h5_title", "隐私协议")
                .navigation()
            back()
        }
    }

    override fun createPresenter(): AgreementPresenter {
        return AgreementPresenter()
    }
}
