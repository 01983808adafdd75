/*
 * Shows one agreement article passed in through extras. The title goes into the action bar, the
 * content is parsed as HTML into the body text, and the back icon closes the screen.
 */
package com.valmefen.login.agreement

import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.valmefen.xiang.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.BaseActivity

@Route(path = "/login/AgreementDetailsActivity")
class AgreementDetailsActivity : BaseActivity() {
    override fun loadRemote() {
        return
    }

    override fun createView(savedInstanceState: Bundle?) {
        // These keys must match the ones AgreementActivity.articleSuccess writes.
        val content = intent.getStringExtra("intent_agree_key")
        val title = intent.getStringExtra("intent_agree_title_key")
        findViewById<TextView>(R.id.action_bar_title).text = title
        findViewById<TextView>(R.id.tv_user_agreement_content).text =
            Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
    }

    override fun getContentViewRes(): Int {
        return R.layout.activity_agreement_details
    }

    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener{
                back()
            }
    }

}
