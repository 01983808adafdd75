package com.valmefen.home

import android.os.Bundle
import com.valmefen.xiang.R
import app.resource.ViewIds
import com.valmefen.base.base.BaseActivity
import com.valmefen.home.fragment.HomeFragment

class HomeActivity : BaseActivity() {
    private val fragment by lazy { HomeFragment.newInstance() }
    override fun loadRemote() {
    }

    override fun getContentViewRes(): Int {
        return R.layout.activity_home
    }

    override fun createView(savedInstanceState: Bundle?) {
        // commitNow runs the replace at once, so the fragment is attached before createView
        // returns, and a fragment restored after recreation is not kept beside it;
        // AllowingStateLoss avoids a throw if state was already saved.
        supportFragmentManager.beginTransaction().replace(ViewIds.fragment_home, fragment).show(fragment).commitNowAllowingStateLoss()
    }
}
