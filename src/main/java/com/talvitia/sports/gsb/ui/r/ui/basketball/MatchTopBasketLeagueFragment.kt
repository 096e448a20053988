/*
 * Hosts a basketball score screen that swaps between two child pages in a NoScrollViewPager. Page
 * 0 is a BasketballIndexFragment and page 1 is a BasketballNotHotIndexFragment. League tabs from
 * ScoreTabRepository choose the page: tab 0 shows page 0, and any other tab publishes its league
 * bean to the repository's live data, then shows page 1 and reloads that page's current list.
 * onResume rebuilds the tabs only after the repository flags the basketball list as changed.
 */
package com.talvitia.sports.gsb.ui.r.ui.basketball

import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.SlidingTabLayout
import com.talvitia.sports.baselib.utils.ListUtils
import com.talvitia.sports.common.api.bean.ScoreLeagueTabBean
import com.talvitia.sports.common.base.BaseFragment
import com.talvitia.sports.common.base.CommonFragmentStateAdapter
import com.talvitia.sports.common.utils.StringFormatUtils
import com.talvitia.sports.common.widget.viewpager.NoScrollViewPager
import com.talvitia.sports.gsb.R
import com.talvitia.sports.gsb.ui.match.vm.RefreshType
import com.talvitia.sports.gsb.ui.score.ui.BaseIndexFragment
import com.talvitia.sports.gsb.ui.score.ui.BaseScoreListFragment
import com.talvitia.sports.manager.TouchVibrationManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.flyco.tablayout.listener.OnTabSelectListener
import app.numerals.ScoreTabRepository

/**
 * 篮球
 */

class MatchTopBasketLeagueFragment : BaseFragment() {

    /**
     * Pages in pager order, filled by initData; getTabText and isCurLeagueTab index this list by
     * the pager's current item.
     */
    val fragments: MutableList<Fragment> = ArrayList()
    var adapter: CommonFragmentStateAdapter? = null
    var sTabLayoutLeague: SlidingTabLayout? = null
    var vpMatchContainer: NoScrollViewPager? = null
    var tabs: List<ScoreLeagueTabBean>? = null
    /**
     * Separator passed to StringFormatUtils.join when building the tab path text.
     */
    var tabLink = "-"
    /**
     * The same instance as fragments[1], kept so a tab selection can reach its current list page
     * directly.
     */
    var ballIndexNoHotFragment: BasketballNotHotIndexFragment? = null

    override fun getLayoutId(): Int = R.layout.z1e

    override fun initView() {
        sTabLayoutLeague = findView(R.id.lvi) as SlidingTabLayout?
        vpMatchContainer = findView(R.id.lvz) as NoScrollViewPager?
        setLeagueTab()
    }

    /**
     * Hides the tab strip when the repository list is null or empty; otherwise sets titles and
     * installs a listener. onResume calls this again, which installs a new listener.
     */
    private fun setLeagueTab() {

        tabs = getTitlesLeague()

        if (ListUtils.isEmpty(tabs)) {
            sTabLayoutLeague?.visibility = View.GONE
        } else {
            sTabLayoutLeague?.visibility = View.VISIBLE
            sTabLayoutLeague?.setTitles(
                ScoreTabRepository.instance.toCnAliases(tabs)
            )
            sTabLayoutLeague?.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(i: Int) {
                    // Only tab 0 maps to page 0; every other league tab shares page 1.
                    if (0 == i) {
                        showWithHotFragment()

                        val fragment = ListUtils.getOrNull(fragments, 0)
                        if (fragment != null && fragment is BaseIndexFragment) {
                            fragment.notifyByTabChangeToIvMatchFilter()
                        }
                    } else {
                        LiveEventBus.get<Any>("key_hide_filter_button").post(false)

                        if (null == tabs) return
                        // Writing the bean to the repository's live data before switching lets
                        // page 1 read the chosen league; its current list page then reloads with
                        // TAB_LOADING.
                        val bean = tabs!![i] ?: return
                        ScoreTabRepository.instance.getLeagueLiveData().value = bean

                        showNoHotFragment()

                        val curFragment = ballIndexNoHotFragment?.curFragment
                        if (curFragment != null && curFragment is BaseScoreListFragment) {
                            curFragment.refreshData(RefreshType.TAB_LOADING)
                        }

                        ballIndexNoHotFragment?.notifyByTabChangeToIvMatchFilter()
                    }

                    // Posted after either branch, so on every tab selection.
                    LiveEventBus
                        .get<Any>("KEY_SCORE_FOOT_BASKET_TOAST")
                        .post(true)
                }

                override fun onTabReselect(i: Int) {

                }
            })
        }
    }

    /**
     * Builds text such as "篮球-league-childTab" joined with tabLink, or "篮球-childTab" when the
     * strip is hidden. Returns "" before initView finds the strip. Throws if vpMatchContainer is
     * null or its current item is outside fragments.
     */
    fun getTabText(): String {
        if (sTabLayoutLeague == null) {
            return ""
        }
        val list: MutableList<String> = java.util.ArrayList()
        list.add("篮球")
        if (sTabLayoutLeague != null && View.VISIBLE == sTabLayoutLeague?.visibility) {
            val currentTab = sTabLayoutLeague?.currentTab
            val text = sTabLayoutLeague?.let { ca ->
                ca.getTitleView(currentTab!!)?.text
            }
            list.add(text.toString())
            val fragment = fragments[vpMatchContainer!!.currentItem]
            if (fragment is BaseIndexFragment) {
                fragment.getTabText()?.let { txt ->
                    list.add(txt)
                }
            }
            return StringFormatUtils.join(tabLink, list)
        } else {
            val fragment = fragments[vpMatchContainer!!.currentItem]
            if (fragment is BaseIndexFragment) {
                fragment.getTabText()?.let { txt ->
                    list.add(txt)
                }
            }
            return StringFormatUtils.join(tabLink, list)
        }
    }

    override fun bindEvent() {
    }

    /**
     * Each call appends two more pages to fragments, so it relies on being run once per view.
     */
    override fun initData() {
        BasketballIndexFragment.newInstance().also {
            fragments.add(it)
        }
        BasketballNotHotIndexFragment.newInstance().also {
            ballIndexNoHotFragment = it
            fragments.add(ballIndexNoHotFragment!!)
        }

        adapter = CommonFragmentStateAdapter(childFragmentManager, fragments)
        vpMatchContainer?.adapter = adapter
        showWithHotFragment()
    }

    private fun showWithHotFragment() {
        vpMatchContainer?.currentItem = 0
    }

    private fun showNoHotFragment() {
        // Switches only once the pager has child views, that is, after the adapter has populated a
        // page.
        if (vpMatchContainer!!.childCount > 0) {
            vpMatchContainer?.currentItem = 1
        }
    }

    private fun getTitlesLeague(): List<ScoreLeagueTabBean>? {
        return ScoreTabRepository.instance.getBasketballList()
    }

    /**
     * True only when the strip is visible and the pager shows the no-hot page. Throws if
     * vpMatchContainer is null.
     */
    val isCurLeagueTab: Boolean
        get() = sTabLayoutLeague != null && View.VISIBLE == sTabLayoutLeague?.visibility && fragments[vpMatchContainer!!.currentItem] is BasketballNotHotIndexFragment

    override fun onResume() {
        super.onResume()

        TouchVibrationManager.instance.attachFeedback(sTabLayoutLeague)

        val repository = ScoreTabRepository.instance
        // The flag is cleared first, so a later resume rebuilds only after another change.
        if (repository.isBasketballChanged()) {
            repository.setBasketballChanged(false)
            // Before initData has set an adapter, the flag is still cleared but the tabs are not
            // rebuilt.
            if (adapter == null) {
                return
            }
            setLeagueTab()

            if (!ListUtils.isEmpty(tabs)) {
                // The tab strip and the pager are both reset to position 0 so the tab and the page
                // stay matched.
                sTabLayoutLeague!!.currentTab = 0
            }

            vpMatchContainer?.currentItem = 0
        }
    }

    companion object
}
