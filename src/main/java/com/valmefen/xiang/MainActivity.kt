/*
 * Hosts a three-page pager (home, rank, mine) kept in step with a radio group, and gates startup
 * on a Bluetooth dialog and a permission check. loadRemote either shows the dialog or goes
 * straight to the check. The dialog's outcome comes back through onActivityResult with
 * REQUEST_ENABLE_BT. The permission result goes to the dispatcher extension, which calls
 * requestPermission once everything is granted. requestPermission then starts LoadMusicService
 * when any music file is missing from filesDir.
 */
package com.valmefen.xiang

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.BaseActivity
import com.valmefen.base.tablayout.SlidingTabLayout
import com.valmefen.base.util.LXLog
import com.valmefen.base.util.afterPageChanged
import com.valmefen.base.util.music.LoadMusicService
import com.valmefen.base.util.music.MusicName
import com.valmefen.clazz.ClazzFragment
import com.valmefen.home.fragment.HomeFragment
import com.valmefen.mine.MineFragment
import com.valmefen.rank.RankFragment
import com.valmefen.xiang.dialog.BluetoothPermissionDialog
import java.io.File

@Route(path = "/main/MainActivity")
class MainActivity : BaseActivity() {
    /**
     * Request code the dialog is built with; onActivityResult only acts on results carrying this
     * value.
     */
    private val REQUEST_ENABLE_BT: Int = 111

    private val mHomeFragment by lazy { HomeFragment.newInstance() }
    private val mClassFragment by lazy { ClazzFragment.newInstance() }
    private val mRankFragment by lazy { RankFragment.newInstance() }
    private val mMineFragment by lazy { MineFragment.newInstance() }
    /**
     * Radio button ids in pager page order, so an index here is a page index: rb_home_rank at 1
     * maps to mRankFragment, the second page added in createView.
     */
    private val idArray = arrayOf<Int>(
        R.id.rb_home_home,
        R.id.rb_home_rank,
        R.id.rb_home_mine
    )

    override fun getContentViewRes(): Int = R.layout.activity_home

    override fun createView(savedInstanceState: Bundle?) {
        val titles = arrayOf<String>(
            getString(R.string.home_page), getString(R.string.home_rank),
            getString(R.string.home_mine)
        )
        val mFragmentList = ArrayList<Fragment>()
        mFragmentList.add(mHomeFragment)
        mFragmentList.add(mRankFragment)
        mFragmentList.add(mMineFragment)
        //给tabLayout和viewPager绑定数据
        findViewById<SlidingTabLayout>(R.id.tablelayout).setViewPager(
            findViewById<ViewPager>(R.id.home_pager),
            titles,
            supportFragmentManager,
            mFragmentList,
            null
        )
        findViewById<ViewPager>(R.id.home_pager).setCurrentItem(0)
        // The class tab's button is hidden; the pager has no page for it and idArray has no entry.
        findViewById<RadioButton>(R.id.rb_home_class).visibility = View.GONE
    }

    override fun loadRemote() {
        // A missing flag reads as false, so the dialog is shown until the flag is stored as true.
        val enable = getSharedPreferences("creditMarket", Context.MODE_PRIVATE)
            .getBoolean("is_enable", false)
        LXLog.e("enable", enable.toString())
        if (!enable) {
            // Any earlier dialog is dismissed before being replaced, so repeated calls leave only
            // one showing.
            mDialog?.dismiss()
            mDialog = BluetoothPermissionDialog(this, REQUEST_ENABLE_BT)
            mDialog!!.show()
        } else {
            requestPermissionWithPermissionCheck()
        }

    }

    var mDialog: BluetoothPermissionDialog? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LXLog.e(
            "onActivityResult",
            "onActivityResult request=" + requestCode + " result=" + resultCode
        )
        if (requestCode == REQUEST_ENABLE_BT) {

            if (resultCode == Activity.RESULT_OK) {
                requestPermissionWithPermissionCheck()
            } else if (resultCode == Activity.RESULT_CANCELED) {

                // Cancelling the Bluetooth request closes the activity; other result codes are
                // ignored.
                finish()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes on to the two-argument dispatcher extension, which checks the request code and
        // grant results.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    private fun copyMusicToFile() {
        if (!fileExists()) {
            startService(Intent(this, LoadMusicService::class.java))
        }
    }

    /**
     * Checks for a file named music plus each MusicName value in filesDir and returns false at the
     * first one missing; all present gives true.
     */
    private fun fileExists(): Boolean {
        MusicName.values().forEach {
            if (!File(filesDir, "music${it.value}").exists()) {
                return false
            }
        }
        return true
    }

    fun requestPermission() {

        copyMusicToFile();
    }

    override fun setListener() {
        super.setListener()
        // Maps the checked button to its index in idArray and shows that page; an id not in
        // idArray leaves the pager unchanged.
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { _, checkId ->
            idArray.indices.forEach {
                if (idArray[it] == checkId) {
                    findViewById<ViewPager>(R.id.home_pager).setCurrentItem(it);
                    return@setOnCheckedChangeListener
                }
            }
        }

        findViewById<ViewPager>(R.id.home_pager).afterPageChanged {
            // Keeps the radio group in step when the page changes; the page index must stay within
            // idArray.
            findViewById<RadioGroup>(R.id.radio_group).check(idArray[it])
        }
    }
}
