/*
 * Lists the available skins in a pull-to-refresh RecyclerView and applies the one the user taps.
 * Data comes from SkinManagerVm: initData and a pull-down both call httpSkinListInfo, and the
 * mSkinLd observer set up in bindEvent stops the refresh spinner and page loading, then either
 * fills the adapter or shows the error placeholder. The SkinInfo.hidden flag serves as the
 * selection marker, and a tap leaves it set on the tapped entry alone.
 */
package com.talvitia.sports.user.ui.account.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvitia.sports.common.base.SystemBarActivity
import com.talvitia.sports.common.widget.CommonTitleBar
import com.talvitia.sports.skin.SkinManager
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView
import com.talvitia.sports.user.R
import com.talvitia.sports.user.ui.account.activity.vm.SkinManagerVm
import com.talvitia.sports.user.ui.account.adapter.SkinListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import skin2.SkinInfo

class ScheduleLiveActivity :SystemBarActivity(){

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ScheduleLiveActivity::class.java))
        }
    }

    val adapter: SkinListAdapter by lazy { SkinListAdapter() }
    /**
     * The non-null assertion holds only after initView has assigned mCommonTitleBar.
     */
    protected override fun getCommonTitleBar(): CommonTitleBar = mCommonTitleBar!!
    private var mCommonTitleBar: CommonTitleBar? = null
    @SuppressLint("NotifyDataSetChanged")
    protected override fun initView() {
        mCommonTitleBar = findView<CommonTitleBar>(R.id.lf)
        // Only action code 2 closes the screen; other title bar actions are ignored.
        mCommonTitleBar?.setListener { _, action, _ ->
            if (action == 2) {
                finish()
            }
        }
        findViewById<SmartRefreshLayout>(R.id.zb1).setOnRefreshListener {
            mSkinManagerVm.httpSkinListInfo()
        }
        findViewById<RecyclerView>(R.id.snw).apply {
            layoutManager = LinearLayoutManager(this@ScheduleLiveActivity)
            adapter = this@ScheduleLiveActivity.adapter
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val getItem: SkinInfo? = adapter.data[position] as? SkinInfo
            // Tapping the entry that is already marked does nothing, so the current skin is not
            // applied again.
            if (getItem?.hidden == true) {
                return@setOnItemClickListener
            }
            // Clears the mark on every SkinInfo entry before setting it on the tapped one, keeping
            // a single selection; entries of other types are skipped.
            adapter.data.forEach {
                val item = it as? SkinInfo ?: return@forEach
                item.hidden = false
            }
            getItem?.hidden = true
            getItem?.let { opeSkinBean(it) }
            // A full refresh is used because both the previously marked row and the tapped row
            // change.
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * An archived bean, such as the default entry SkinManagerVm puts first, resets to the built-in
     * skin; anything else, including null, is passed to useSkin.
     */
    private fun opeSkinBean(bean: SkinInfo?) {
        if (bean != null && bean.archived) {
            SkinManager.getInstance().resetSkin()
        } else {
            SkinManager.getInstance().useSkin(bean)
        }
    }

    private val mSkinManagerVm: SkinManagerVm by lazy { getViewModel(SkinManagerVm::class.java) }

    protected override fun initData() {
        showPageLoading()
        mSkinManagerVm.httpSkinListInfo()
    }

    protected override fun bindEvent() {
        mSkinManagerVm.mSkinLd.observe(this) { skinRes ->
            findViewById<SmartRefreshLayout>(R.id.zb1).finishRefresh()
            hidePageLoading()
            if (skinRes != null && skinRes.isSuccess) {
                adapter.setNewData(skinRes.data)
            } else {
                showPageError(skinRes.errorMsg)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ze8
    }

    override fun getPlaceholderView(): PlaceholderView {
        return findViewById(R.id.l9)
    }
}
