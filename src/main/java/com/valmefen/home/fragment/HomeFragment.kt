/*
 * The home screen fragment loads the user's devices through its presenter, selects the first one,
 * and requests that device's target days and today's sport list. The sport list fills a banner
 * pager, and swiping its pages switches the selected device. Target data arrives through
 * LiveDataKey observers, which fill the target card and store targetNum; today's count mTheDayNum
 * comes from the first banner. Both paths recompute the progress bar from whichever of the two
 * values is current. A refresh button or the refresh LiveData starts a spin animation, and the
 * reload is triggered from that animation's start.
 */
package com.valmefen.home.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.valmefen.base.constants.setSN
import com.valmefen.base.mvp.IViewFragment
import com.valmefen.base.network.getTargetDays
import com.valmefen.base.network.ok.toast
import com.valmefen.base.util.DateUtil
import com.valmefen.base.util.LXLog
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.util.afterPageChanged
import com.valmefen.base.util.jump
import com.valmefen.base.widget.DinTextView
import com.valmefen.beans.response.target.TargetInfo
import com.valmefen.home.R
import com.valmefen.home.fragment.adapter.BannerAdapter
import com.valmefen.home.fragment.vm.BannerInfoVm
import com.valmefen.home.fragment.vm.DeviceInfoVm
import com.valmefen.home.motion.MotionDataActivity
import com.valmefen.home.practice.PractiseActivity
import com.valmefen.home.practice.TYPE_COUNT
import com.valmefen.home.practice.TYPE_SELF
import com.valmefen.home.practice.TYPE_TIME
import com.valmefen.home.target.set.TargetSetAndDeleteActivity

import java.util.LinkedHashMap

/**
 *@Describe: 首页fragment
 */
class HomeFragment : IViewFragment<HomePresenter>(), HomeContract.View {

    /**
     * Today's count, taken from the first banner in notifySportLog. It stays 0 until a non-empty
     * sport list arrives and is also read by the two target observers.
     */
    private var mTheDayNum = 0
    /**
     * The daily target count from the last TargetInfo; the message observer resets it to 0. A
     * value of 0 means no target, so the motion-data screen is blocked and the progress bar is
     * forced to 0.
     */
    private var targetNum = 0
    /**
     * Created on first access and shared by createView, notifySportLog and the page-change
     * listener, so all of them work on the same adapter instance.
     */
    private val mAdapter: BannerAdapter by lazy { BannerAdapter() }

    companion object {
        /**
         * Attaches an empty Bundle as arguments; no parameters are passed in.
         */
        fun newInstance(): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * loadRemote runs from onAnimationStart, so the reload begins as soon as the spin starts. The
     * end and repeat callbacks do nothing, and the fragment's view must already exist.
     */
    private fun showAnimation() {
        val animation = AnimationUtils.loadAnimation(activity, R.anim.rotate_anim)
        val interpolator = LinearInterpolator()
        animation.interpolator = interpolator
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                loadRemote()
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        view!!.findViewById<ImageView>(R.id.iv_refresh_data).startAnimation(animation)
    }

    override fun createView(view: View, savedInstanceState: Bundle?) {
        // The adapter is attached only once here; later sport lists reach it through setBannerInfo
        // without replacing it.
        this.view!!.findViewById<ViewPager>(R.id.view_pager).adapter = mAdapter
    }

    override fun getActionBarRes(): Int {
        return R.layout.action_bar_home_fragment
    }

    override fun getContentViewRes(): Int {
        return R.layout.fragment_home
    }

    override fun loadRemote() {
        // Does nothing when mPresenter is null.
        mPresenter?.getDevice()
    }

    @SuppressLint("SetTextI18n")
    override fun notifyDeviceList(list: ArrayList<DeviceInfoVm>) {
        // With no device, the name is hidden and the placeholder replaces the banner; no target
        // or sport request is made.
        if (list.isEmpty()) {
            view!!.findViewById<TextView>(R.id.tv_device_name).visibility = View.GONE
            view!!.findViewById<RelativeLayout>(R.id.rl_pager_aaaa).visibility = View.VISIBLE
            view!!.findViewById<ViewPager>(R.id.view_pager).visibility = View.INVISIBLE
            return
        }
        view!!.findViewById<TextView>(R.id.tv_device_name).visibility = View.VISIBLE
        activity?.runOnUiThread {
            // The name is set on the UI thread, while the visibility above is set directly.
            view!!.findViewById<TextView>(R.id.tv_device_name).text = list[0].data?.name
        }
        // postValue delivers the device to observers on the main thread, even when it is called
        // from another thread.
        LiveDataKey.selectDevice.postValue(list[0].data)
        // This throws if the first entry has no data or a null sn.
        setSN(list[0].data!!.sn.toString())
        //请求目标数据
        val arrayMap = ArrayMap<String, Any>()
        // Only the first device is used, even when the list holds several; both requests use type
        // 3 and its sn.
        arrayMap["type"] = 3
        arrayMap["sn"] = list[0].data?.sn!!
        getTargetDays(arrayMap)
        val map = LinkedHashMap<String, Any>()
        map["type"] = 3
        map["sn"] = list[0].data?.sn!!
        // Asks for today's sport list, using the date from DateUtil.currentYyMmDdTime. The device
        // list is passed along with the request.
        map["date"] = DateUtil.currentYyMmDdTime()
        mPresenter?.getSportList(map, list)
    }

    @SuppressLint("SetTextI18n")
    override fun notifySportLog(data: List<BannerInfoVm>) {
        LXLog.e("notifySportLog", "data $data")
        // An empty list changes nothing, so the no-device placeholder or the earlier banners stay
        // as they were.
        activity?.runOnUiThread {
            if (data.isNotEmpty()) {
                view!!.findViewById<RelativeLayout>(R.id.rl_pager_aaaa).visibility = View.INVISIBLE
                view!!.findViewById<ViewPager>(R.id.view_pager).visibility = View.VISIBLE
                mAdapter?.setBannerInfo(data)
                // Only the first banner's count is kept as today's number; the target card shows
                // it at once, whether the target arrived before or after.
                mTheDayNum = data[0].sportLog.num
                view!!.findViewById<DinTextView>(R.id.tv_really_data_count).text = mTheDayNum.toString()
                // Uses integer math: with today 30 and target 120 the bar gets 100*30/120 = 25. A
                // zero target gives 0 instead of dividing by zero.
                view!!.findViewById<ProgressBar>(R.id.practise_target_progressBar).progress =
                    if (targetNum == 0) 0 else (100 * mTheDayNum) / targetNum
            }
        }
    }


    override fun setListener() {
        // The base class's listeners are set up first.
        super.setListener()
        //点击去添加设备
        view!!.findViewById<ImageView>(R.id.iv_add_device).setOnClickListener {
            jump("/bind/GoodsListActivity")
        }

        //选择设备
        view!!.findViewById<TextView>(R.id.tv_device_name).setOnClickListener {
            jump("/home/DeviceMoreActivity")
        }

        //刷新数据
        view!!.findViewById<ImageView>(R.id.iv_refresh_data).setOnClickListener {
            // Scrolls back to the top before the spin and reload start.
            view!!.findViewById<NestedScrollView>(R.id.scrollView).smoothScrollTo(0,0)
            showAnimation()
        }

        view!!.findViewById<TextView>(R.id.tv_today_count).setOnClickListener {
            jump("/statistics/TotalStatisticsActivity")
        }

        //点击事件
        view!!.findViewById<LinearLayout>(R.id.ll_prictise_for_challenge).setOnClickListener {
           jump("/home/ChallengeMedalActivity")
        }

        view!!.findViewById<LinearLayout>(R.id.ll_prictise_for_count).setOnClickListener {
            PractiseActivity.jumpPractiseActivity(TYPE_COUNT)
        }
        view!!.findViewById<LinearLayout>(R.id.ll_prictise_for_free).setOnClickListener {
            PractiseActivity.jumpPractiseActivity(TYPE_SELF)

        }
        view!!.findViewById<LinearLayout>(R.id.ll_prictise_for_time).setOnClickListener {
            PractiseActivity.jumpPractiseActivity(TYPE_TIME)
        }
        //跳转新建目标
        view!!.findViewById<TextView>(R.id.tv_adjust_target).setOnClickListener {
            TargetSetAndDeleteActivity.startTargetSet()
        }
        //跳转运动界面
        view!!.findViewById<View>(R.id.v_motion_data).setOnClickListener {
            // targetNum is 0 either before any target has arrived or after the message observer
            // cleared it. In that case a toast is shown and the motion screen is not opened.
            if (targetNum == 0){
                toast("还没有设置目标")
                return@setOnClickListener
            }
            MotionDataActivity.startMotionDataActivity()
        }
        // Swiping the banner makes that page's device the selected one, updating the name, the
        // selected serial and posting it to other observers.
        view!!.findViewById<ViewPager>(R.id.view_pager).afterPageChanged {
            // Both ?.let calls skip the update when the banner or its device is null. Unlike
            // notifyDeviceList, no new target or sport request is made here.
            mAdapter.getBannerInfo(it)?.let { bannerInfo ->
                bannerInfo.deviceInfoVm?.let { deviceInfoVm ->
                    view!!.findViewById<TextView>(R.id.tv_device_name).text =
                        deviceInfoVm.data?.name
                    LiveDataKey.selectDevice.postValue(deviceInfoVm.data)
                    deviceInfoVm.data?.sn?.let { setSN(it) }
                }
            }
        }
        // Every banner item click opens the same statistics screen as the today-count label.
        mAdapter?.callback = object : BannerAdapter.Callback {
            override fun onItemClicked(view: View) {
                jump("/statistics/TotalStatisticsActivity")
            }
        }

        //接受目标
        LiveDataKey.targetInfo.observe(this, object : Observer<TargetInfo?> {
            // The observer is bound to this fragment's lifecycle, and null values are ignored.
            override fun onChanged(it: TargetInfo?) {
                if (it != null) {
                    LXLog.e("target", "$it")
                    // The title combines target_day with the daily count from info_list.num.
                    view!!.findViewById<TextView>(R.id.tv_prictise_target_title).text =
                        "目标" + it.target_day + "天,每天" + it.info_list.num + "个"
                    LXLog.e("---target_num-----", "${it.target_day}")
                    view!!.findViewById<DinTextView>(R.id.tv_really_data_count).text =
                        mTheDayNum.toString()
                    view!!.findViewById<DinTextView>(R.id.tv_adjust_target_data_count).text =
                        it.info_list.num.toString()
                    // Uses whatever mTheDayNum holds now. If the sport list arrives later,
                    // notifySportLog recomputes the bar with the stored targetNum.
                    view!!.findViewById<ProgressBar>(R.id.practise_target_progressBar).progress =
                        if (it.info_list.num == 0) {
                            0
                        } else {
                            (100 * mTheDayNum) / it.info_list.num
                        }
                    // Stored so that notifySportLog and the motion-data click can use the same
                    // target.
                    targetNum = it.info_list.num
                    // update_time and expire_time are treated as seconds and multiplied by 1000 to
                    // get milliseconds, then shown as "start-end".
                    view!!.findViewById<TextView>(R.id.tv_motion_time).text =
                        String.format(
                            "%s-%s",
                            DateUtil.dateFormat(it.update_time.toLong() * 1000),
                            DateUtil.dateFormat(it.expire_time.toLong() * 1000)
                        )
                }

            }
        })
        //接受显示view
        LiveDataKey.message.observe(this, object : Observer<String?> {
            override fun onChanged(it: String?) {
                // Any non-null message is taken to mean there is no current target: the card is
                // reset to zero and targetNum is cleared.
                if (it != null) {
                    LXLog.e("target", "$it")
                    view!!.findViewById<TextView>(R.id.tv_prictise_target_title).text =
                        "当前无目标"
                    view!!.findViewById<DinTextView>(R.id.tv_really_data_count).text =
                        mTheDayNum.toString()
                    view!!.findViewById<DinTextView>(R.id.tv_adjust_target_data_count).text = "0"
                    view!!.findViewById<ProgressBar>(R.id.practise_target_progressBar).progress =
                        0
                    targetNum = 0
                }

            }
        })
        // Only true triggers a reload with the spin; false is ignored.
        LiveDataKey.refresh.observe(this, Observer {
            if (it) {
                showAnimation()
            }
        })

    }

    override fun createPresenter(): HomePresenter {
        // A new presenter is created for each call.
        return HomePresenter()
    }

    override fun onDestroyView() {
        // Adds nothing beyond the base class's behaviour.
        super.onDestroyView()
    }
}
