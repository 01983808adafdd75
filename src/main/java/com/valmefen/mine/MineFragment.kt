/*
 * Fills the profile page with user data, sport totals and medal counts, and sends taps on its rows
 * to account, settings, web-page and help-article screens. loadRemote starts three separate loads:
 * the user, sport totals for type 3, and the rank through MinePresenter, which answers through
 * notifySportRank or notifyFail. setListener wires the click targets and observes
 * LiveDataKey.userInfo to refresh avatar and name and to save phone and avatar to PrefsStore.
 * Views are looked up with requireView each time they are used rather than cached.
 */
package com.valmefen.mine

import app.util.ImageLoader
import app.store.PrefsStore

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.valmefen.base.constants.SN
import com.valmefen.base.mvp.IViewFragment
import com.valmefen.base.network.getArticle
import com.valmefen.base.network.getSportTotal
import com.valmefen.base.network.loadUser
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.util.float2TwoDotString
import com.valmefen.base.util.jump
import com.valmefen.base.widget.DinTextView
import com.valmefen.beans.response.sportRank.SportRank
import com.valmefen.mine.activity.AccountSafeActivity
import com.valmefen.mine.activity.AccountSettingActivity

/**
 * == 我的 ==
 */
class MineFragment : IViewFragment<MinePresenter>(),MineContract.View {

    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    override fun getContentViewRes(): Int {
        return R.layout.fragment_mine
    }

    override fun createView(view: View, savedInstanceState: Bundle?) {


    }

    /**
     * The suppression covers the text built from string templates in the sport-total callback
     * below.
     */
    @SuppressLint("SetTextI18n")
    override fun loadRemote() {
        loadUser()
        // Request body: the SN constant under sn and type 3, the same number MinePresenter passes
        // to getSportRank.
        val map = mutableMapOf<String, Any>()
        map["sn"] = SN
        map["type"] = 3
        getSportTotal(map) {
            // A null total leaves the three fields unchanged.
            it?.let {
                // time is split into hours, minutes and seconds with no zero padding: 3725 gives
                // 3725/3600 = 1, 3725%3600/60 = 2 and 3725%60 = 5, shown as 1:2:5.
                requireView().findViewById<DinTextView>(R.id.motion_data_time).setText("${it.time/3600}:${it.time % 3600 / 60}:${it.time % 60}")
                requireView().findViewById<DinTextView>(R.id.iv_motion_data_count).setText("${it.num}")
                // kcal goes through float2TwoDotString, while time and num are printed directly.
                requireView().findViewById<DinTextView>(R.id.iv_motion_data_kcal).setText(float2TwoDotString(it.kcal))
            }
        }
        // Sent right after the total request without waiting for it; its answer comes back through
        // notifySportRank or notifyFail.
        mPresenter.getSportRank()
    }

    override fun setListener() {
        // Keeps the base class listener setup ahead of this screen's own listeners.
        super.setListener()
        // The profile card opens a route path through jump, while the name text and the settings
        // icon start their activities directly.
        requireView().findViewById<View>(R.id.v_bg_mine_info).setOnClickListener {
            jump("/mine/MyInfoActivity")
        }
        requireView().let {
            it.findViewById<TextView>(R.id.tv_me).setOnClickListener { AccountSafeActivity.startActivity() }
            it.findViewById<ImageView>(R.id.iv_setting).setOnClickListener {
                AccountSettingActivity.launch(context)
            }

            // 关于我们
            it.findViewById<View>(R.id.v_about_us).setOnClickListener {
                // The about, agreement, privacy and question rows all open the same H5Activity
                // route and differ only in the h5_url and h5_title extras.
                ARouter.getInstance().build("/base/H5Activity")
                    .withString("h5_url", "https://www.vendor.example/index.php/gsjj.html")
                    .withString("h5_title", "关于我们")
                    .navigation()
            }

            // 用户协议
            it.findViewById<View>(R.id.v_user_agreement).setOnClickListener {
                ARouter.getInstance().build("/base/H5Activity")
                    .withString("h5_url", "https://www.vendor.example/index.php/yhxy.html")
                    .withString("h5_title", "用户协议")
                    .navigation()
            }
            // 隐私声明
            it.findViewById<View>(R.id.v_user_privacy).setOnClickListener {
                ARouter.getInstance().build("/base/H5Activity")
                    .withString("h5_url", "https://www.vendor.example/index.php/yszc.html")
                    .withString("h5_title", "隐私协议")
                    .navigation()
            }
            // 帮助中心
            it.findViewById<View>(R.id.v_help_center).setOnClickListener {

                // Help center has no fixed page: each tap requests page 1 of type 3 articles and
                // navigates only once the response arrives.
                val map = ArrayMap<String,Any>()
                map.put("page",1)
                map.put("type",3)
                getArticle(map){
                    // Only the first article is opened; a null or empty list opens nothing.
                    if (!it.isNullOrEmpty()) {
                        ARouter.getInstance().build("/login/AgreementDetailsActivity")
                            .withString("intent_agree_key", it[0].content)
                            .withString("intent_agree_title_key", it[0].title)
                            .navigation()
                    }
                }
            }
            // 用户提问
            it.findViewById<View>(R.id.v_user_questiony).setOnClickListener {
                ARouter.getInstance().build("/base/H5Activity")
                    .withString("h5_url", "http://vendor.example/index.php/wtzx.html")
                    .withString("h5_title", "问题查询")
                    .navigation()
            }
        }

        // Observed with the fragment as owner, so updates follow its lifecycle; each emission
        // refreshes the avatar only when a context and head_img exist, while the name and stored
        // values update every time.
        LiveDataKey.userInfo.observe(this) { userInfo ->
            context?.let {ctx ->
                userInfo.head_img?.let{
                    ImageLoader.loadUri(ctx, Uri.parse(it), requireView().findViewById<ImageView>(R.id.iv_avatar))
                }
            }
            requireView().findViewById<TextView>(R.id.tv_user_name).text = userInfo.name
            // Saves phone and head image under account and headimg on each emission, so the stored
            // values follow the latest user info.
            PrefsStore.getInstance().putValue("account", userInfo.phone)
            PrefsStore.getInstance().putValue("headimg", userInfo.head_img)
        }

    }


    override fun notifySportRank(sportRank: SportRank?) {
        // A null rank or info list shows 0 for each medal.
        requireView().findViewById<DinTextView>(R.id.tv_rank_1_achievement_count).text = (sportRank?.InfoList?.gold_medal ?: 0).toString()
        requireView().findViewById<DinTextView>(R.id.tv_rank_2_achievement_count).text = (sportRank?.InfoList?.silver_medal ?: 0).toString()
        requireView().findViewById<DinTextView>(R.id.tv_rank_3_achievement_count).text = (sportRank?.InfoList?.copper_medal ?: 0).toString()
    }
    override fun notifyFail() {

    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        /**
         * Attaches an empty arguments bundle, so arguments is non-null on the new fragment.
         */
        fun newInstance() = MineFragment().apply {
            val args = Bundle()
            arguments = args
        }
    }
}
