/*
 * Routed screen that only supplies its layout. setListener adds nothing to the base class, and
 * createView and loadRemote are empty, so the screen has no behaviour of its own.
 */
package com.valmefen.bind.setting

import com.valmefen.xiang.R
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.base.BaseActivity

@Route(path = "/bind/SetCityActivity")
class SetCityActivity: BaseActivity() {
    override fun getContentViewRes(): Int {
        return R.layout.activity_set_city
    }

    override fun setListener() {
        super.setListener()
    }

    override fun createView(savedInstanceState: Bundle?) {
    }

    override fun loadRemote() {
    }
}
