/*
 * Turns a list of anchor groups into tabbed pages. newInstance stores the list as the "children"
 * argument, and bindEvent reads it, adds one title and one AnchorLiveFragment per group, then
 * builds the ViewPager and tab strip. The titles and fragments lists grow together, so each title
 * sits at the same index as its page. A skin-change event on the live event bus reapplies the tab
 * indicator drawables.
 */
package com.talvitia.sports.main.home.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talvitia.sports.baselib.data.live.data.entity.AnchorGroup
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView
import com.talvitia.sports.common.base.BaseRefreshFragment
import com.talvitia.sports.common.base.CommonFragmentStateAdapter
import com.talvitia.sports.common.widget.ScoreInfoTabLayout
import com.talvitia.sports.main.R
import com.talvitia.sports.manager.TouchVibrationManager
import com.jeremyliao.liveeventbus.LiveEventBus
import skin.ColorUtils2

class PopularFragment : BaseRefreshFragment() {

    /**
     * 子控制器
     */
    private val fragments = ArrayList<Fragment>()

    private val titles = ArrayList<String>()

    override fun getLayoutId() = R.layout.md

    /**
     * Read lazily on first use, so the fragment must have been built through newInstance.
     */
    private val mChildrens: ArrayList<AnchorGroup> by lazy { arguments?.getSerializable("children") as ArrayList<AnchorGroup> }

    private val mLiveGroupId: String? by lazy { arguments?.getString("liveGroupId") }

    private val tab_popular by lazy { findView<ScoreInfoTabLayout>(R.id.zq2) }


    private val vp_popular by lazy { findView<ViewPager>(R.id.zqj) }

    override fun enableLazyData(): Boolean {
        return true
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun bindEvent() {

        // Observed with this fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        LiveEventBus.get("KEY_SKIN_CHANGE", String::class.java).observe(this, {
            tab_popular.gradientIndicatorDrawable = ColorUtils2.getDrawable(context, R.drawable.zbm)
            tab_popular.unSelectIndicatorDrawable = ColorUtils2.getDrawable(context, R.drawable.z9p)
        })


        for (children in mChildrens) {
            titles.add(children.liveGroupName)
            // Each page is keyed by its group's tournamentId.
            fragments.add(AnchorLiveFragment.newInstance(children.tournamentId, false, ""))
        }
        initViewPager()
    }


    private fun initViewPager() {
        // With no groups the empty placeholder is shown, and the pager still gets an adapter with
        // zero pages.
        if (titles.isEmpty()) {
            showPageEmpty()
        }

        val adapter = CommonFragmentStateAdapter(childFragmentManager, fragments, titles)
        vp_popular.adapter = adapter
        vp_popular.currentItem = 0
        // Allowing as many off-screen pages as there are tabs keeps every page alive once it is
        // created, instead of letting the pager destroy it.
        vp_popular.offscreenPageLimit = titles.size
        tab_popular.setViewPager(vp_popular)

        // Marks the first tab as selected to match currentItem 0.
        tab_popular.onPageSelected(0)

        tab_popular.gradientIndicatorDrawable = ColorUtils2.getDrawable(context, R.drawable.zbm)
        tab_popular.unSelectIndicatorDrawable = ColorUtils2.getDrawable(context, R.drawable.z9p)

        TouchVibrationManager.attachFeedback(tab_popular)

    }


    override fun getPlaceholderView(): PlaceholderView {
        return findView(R.id.l9)
    }

    override fun initVM() {
        super.initVM()
    }


    companion object {
        @JvmStatic
        fun newInstance(children: ArrayList<AnchorGroup>): PopularFragment {
            return PopularFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("children", children)
                }
            }
        }
    }
}
