/*
 * Shows the user's motion data from a bound view model that loads the sport list and supplies a
 * count summary, plus shared LiveData that supplies the current target and a day-by-day schedule.
 * initView binds the layout and view model and starts the load, and initVMListener wires every
 * observer and the back icon. Each schedule emission rebuilds the paged day cells and their
 * indicator, and each cell shows whether that day's goal was reached. The back icon, the back key
 * and back presses all route to the main screen.
 */
package com.valmefen.home.motion

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.MVVMBaseActivity
import com.valmefen.base.util.DateUtil
import com.valmefen.base.util.LXLog
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.util.getColorCompat
import com.valmefen.base.util.getTargetProgress
import com.valmefen.base.util.jump
import com.valmefen.base.widget.CircleProcessView
import com.valmefen.base.widget.page.holder.AbstractHolder
import com.valmefen.beans.response.target.ScheduleInfo
import com.valmefen.home.databinding.ActivityMotionDataBinding
import com.valmefen.home.motion.vm.ActivityMotionDataVm
import com.valmefen.home.target.set.TargetSetAndDeleteActivity
import app.core.AppSession
import app.common.base.util.ScreenUtil
import app.module.base.page.menu.holder.PageHolderCreator
import com.valmefen.xiang.R
import app.resource.ViewIds

@Route(path = "/home/MotionDataActivity")
class MotionDataActivity : MVVMBaseActivity() {
    companion object {
        fun startMotionDataActivity() {
            jump("/home/MotionDataActivity")
        }
    }

    private val TAG = "MotionDataActivity"
    private lateinit var dataBindingUtil: ActivityMotionDataBinding
    private lateinit var viewModel: ActivityMotionDataVm
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The binding is created first because the view model is set on it and the observers later
        // write into it; getSportList is called only once both exist.
        dataBindingUtil =
            DataBindingUtil.setContentView(this, R.layout.activity_motion_data)
        viewModel = ViewModelProviders.of(this).get(ActivityMotionDataVm::class.java)
        dataBindingUtil.setViewModel(viewModel)
        viewModel.getSportList()

    }

    override fun initVMListener() {
        super.initVMListener()
        // Pushes each count summary into the included count layout's binding variable.
        viewModel.motionDataCountInfo.observe(this, Observer {
            dataBindingUtil.includeCount.setMotionDataCountInfo(it)
        })
        // A null target shows 当前无目标; otherwise, for example, target_day 30 and info_list.num 20
        // give 目标30天，每天20个, and both text views receive that same string.
        LiveDataKey.targetInfo.observe(this, Observer {
            LXLog.e(TAG,"targetinfo>> $it")
            findViewById<TextView>(ViewIds.tv_target).text =
                if (it == null) "当前无目标"
                else {
                    "目标${it.target_day}天，每天${it.info_list.num}个"
                }
            findViewById<TextView>(ViewIds.tv_target_day_per_day_time).text =
                if (it == null) "当前无目标"
                else {
                    "目标${it.target_day}天，每天${it.info_list.num}个"
                }
        })

        // Any emitted message is logged and hides both the data view and the constraint layout; no
        // observer here makes them visible again.
        viewModel.message.observe(this, Observer {
            LXLog.e(TAG, it.toString())
            dataBindingUtil.motionDataView.visibility = View.GONE
            dataBindingUtil.consLayout.visibility = View.GONE
        })
        // Each schedule emission replaces the page menu's data and supplies a fresh holder
        // creator, so the cells are rebuilt from the latest list.
        LiveDataKey.scheduleInfo.observe(this, Observer {
            val pageMenu = dataBindingUtil.pageMenu
            pageMenu.setPageData(it, object : PageHolderCreator {
                override fun createHolder(itemView: View): AbstractHolder<ScheduleInfo> {
                    return object : AbstractHolder<ScheduleInfo>(itemView) {

                        /**
                         * Views are looked up once in initView and reused by bindView, whose !!
                         * calls rely on initView having run first.
                         */
                        private var tvDate: TextView? = null
                        private var tvCount: TextView? = null
                        private var tvCompileState: TextView? = null
                        private var ivCenter: View? = null
                        private var mCicreProcessView: CircleProcessView? = null
                        override fun initView(itemView: View) {
                            tvDate = itemView.findViewById(ViewIds.tv_date)
                            tvCount = itemView.findViewById(ViewIds.tv_count)
                            tvCompileState = itemView.findViewById(ViewIds.tv_compile_state)
                            ivCenter = itemView.findViewById(ViewIds.iv_center)
                            mCicreProcessView = itemView.findViewById(ViewIds.cicre_process_view)
                            // Each cell fills the width and is a quarter of the screen width tall,
                            // so a 1080 px wide screen gives 270 px tall cells.
                            itemView.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                (ScreenUtil.getScreenWidth(this@MotionDataActivity) / 4f).toInt()
                            )
                        }

                        override fun bindView(
                            holder: RecyclerView.ViewHolder,
                            data: ScheduleInfo,
                            pos: Int
                        ) {
                            tvDate!!.text = DateUtil.timeFormats(data.date.toString())
                            tvCount!!.text = data.num.toString()
                            // reach must not be null or !! throws. A reached day colours the state
                            // text color_30BFA7, shows the centre image and hides the ring with
                            // INVISIBLE so it keeps its space; an unreached day uses color_ff7d10,
                            // removes the image with GONE and shows the ring.
                            if (data.reach!!) {
                                tvCompileState!!.setTextColor(
                                    getColorCompat(
                                        AppSession.appContext,
                                        R.color.color_30BFA7
                                    )
                                )
                                ivCenter!!.visibility = View.VISIBLE
                                mCicreProcessView!!.visibility = View.INVISIBLE
                            } else {
                                tvCompileState!!.setTextColor(
                                    getColorCompat(
                                        AppSession.appContext,
                                        R.color.color_ff7d10
                                    )
                                )
                                ivCenter!!.visibility = View.GONE
                                mCicreProcessView!!.visibility = View.VISIBLE
                            }
                            // Progress comes from getTargetProgress on num, with a null num
                            // treated as 0; the stroke and colours are set on every bind since
                            // bound views may be recycled.
                            mCicreProcessView!!.process = getTargetProgress(data.num ?: 0)
                            mCicreProcessView!!.setStroke(10F)
                            mCicreProcessView!!.setColor(
                                getColorCompat(pageMenu.context, R.color.color_a4a4a4),
                                getColorCompat(pageMenu.context, R.color.color_30BFA7)
                            )
                        }
                    }
                }

                // Layout inflated for each day cell; initView expects it to hold the ids looked up
                // above.
                override fun getLayoutId(): Int {
                    return R.layout.item_motion_date_data
                }
            })
            // Runs after setPageData so pageCount reflects the new data; the listener below then
            // keeps the indicator in step.
            dataBindingUtil.entranceIndicator.setIndicatorCount(dataBindingUtil.pageMenu.pageCount)
            dataBindingUtil.pageMenu.setOnPageListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Moves the indicator dot to the selected page.
                override fun onPageSelected(position: Int) {
                    dataBindingUtil.entranceIndicator.setCurrentIndicator(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        })
        // The back icon routes to the main screen without going through onBackPressed.
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener { jump("/main/MainActivity") }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    fun adjustTarget(v: View) {//调整目标
        TargetSetAndDeleteActivity.startTargetSet()

    }

    /**
     * Default back handling runs first, then the main screen is opened through the router.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        jump("/main/MainActivity")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here and sent to onBackPressed so it gets the same routing;
        // returning true keeps super.onKeyDown from handling it as well.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }

    }
}
