/*
 * Lists the goods a user can pick. loadRemote asks the presenter to fetch them, and a successful
 * result fills the adapter. The back icon and every row share this activity as their click
 * listener. It hands the clicked view to the presenter, which chooses between going back and
 * opening the next page.
 */
package com.valmefen.bind.goods

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.xiang.R
import app.resources.StringIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.valmefen.base.mvp.IViewActivity
import com.valmefen.beans.response.GoodsBeanX

/**
 * 设备列表
 */
@Route(path = "/bind/GoodsListActivity")
class GoodsListActivity : IViewActivity<GoodsListPresenter>(),
        GoodsListContract.View, View.OnClickListener {
    private val adapter by lazy { GoodsListAdapter() }

    override fun getContentViewRes() = R.layout.activity_bind_goods_list

    override fun getActionBarRes() = R.layout.action_bar_bind

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        // The adapter gives this listener to each row as it binds, so rows bound before this
        // assignment would keep no listener.
        adapter.listener = this
    }

    override fun createView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<TextView>(R.id.tv_title).text = getString(StringIds.select_device_type)
    }

    override fun createPresenter() = GoodsListPresenter()

    override fun loadRemote() {
        mPresenter?.getGoodsList()
    }

    override fun getGoodsSuccess(goodsBeanX: GoodsBeanX?) {
        // A null result leaves the current list as it is.
        if (goodsBeanX != null) {
            adapter.setData(goodsBeanX)
        }
    }

    override fun getGoodsFailure() {

    }

    override fun onClick(v: View?) {
        v?.apply {
            mPresenter?.onClick(this)
        }
    }
}
