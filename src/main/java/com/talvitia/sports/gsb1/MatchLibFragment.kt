/*
 * Match library screen: a header holding a followed-tournaments grid, a recent-matches grid and
 * two tab rows, above an expandable list of tournament groups. MatchLibVM delivers results through
 * LiveData that bindEvent observes, and each result fills an adapter. Following is edited locally:
 * toggling list rows adds or removes copies in dragAdapter, up to 30. Leaving edit mode offers to
 * save through saveFollow. flowMap, built from the last hot-match response, decides which list
 * rows show as followed.
 */
package com.talvitia.sports.gsb1

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.talvitia.sports.base.DisplayUtils
import com.talvitia.sports.base.utils.launcher.entity.MatchLibDetailParams
import com.talvitia.sports.baselib.api.MatchLibCache
import com.talvitia.sports.baselib.api.MatchLibSubTabAdapter
import com.talvitia.sports.baselib.api.MatchLibSubTabItemAdapter
import com.talvitia.sports.baselib.api.MatchLibVM
import com.talvitia.sports.baselib.api.data.LeagueAttentionEvent
import com.talvitia.sports.baselib.data.MatchEnum
import com.talvitia.sports.baselib.data.UserInfo
import com.talvitia.sports.baselib.entity.LogoutEvent
import com.talvitia.sports.baselib.entity.MatchLib
import com.talvitia.sports.baselib.widget.StickyExpandListview
import com.talvitia.sports.baselib.widget.drag.ItemDragHelperCallback
import com.talvitia.sports.baselib.widget.drag.MatchDragAdapter
import com.talvitia.sports.baselib.widget.drag.MatchLibExpandAdapter
import com.talvitia.sports.baselib.widget.drag.NearMatchAdapter
import com.talvitia.sports.baselib.widget.drag.OnDragAdapterListener
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView
import com.talvitia.sports.common.base.BaseRefreshFragment
import com.talvitia.sports.common.manager.UserSession
import com.talvitia.sports.common.utils.LayoutManagerFactory
import com.talvitia.sports.common.widget.CommonTitleBar
import com.talvitia.sports.common.widget.TabSelector
import com.talvitia.sports.common.widget.dialog.MessageDialog
import com.talvitia.sports.common.widget.BaseAdapter2
import com.talvitia.sports.manager.TouchVibrationManager
import com.talvitia.sports.utils.AppHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import app.feature.FlagGroupD as FeatureFlags
import app.route.MatchRouter
import app.rxjava.RxJavaUtils
import com.talvitia.sports.baselib.utils.DensityUtils as DimensUtils
import launcher.MatchLibDetailLauncher
import skin.ColorUtils2
import java.util.ArrayList
import task.BackgroundTask

/**
 * initVM must set mPresenter before initView, bindEvent and initData run, since they all
 * dereference it with !!.
 */
class MatchLibFragment : BaseRefreshFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): MatchLibFragment {
            return MatchLibFragment()
        }
    }


    private var placeholderView: PlaceholderView? = null
    private var subPlaceholderView: PlaceholderView? = null
    private var commonTitleBar: CommonTitleBar? = null
    private var expandListview: StickyExpandListview? = null
    private var headView: View? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    private var choiceDialog: MessageDialog? = null
    /**
     * Fixed at 1, so initHead always selects the first game-type tab.
     */
    private val sportType = 1
    /**
     * Sport id for the first recent-match request; the two sport labels later request "1" and "2".
     */
    private val sportId = "1"

    var mPresenter: MatchLibVM? = null
    var expandAdapter: MatchLibExpandAdapter? = null
    var dragAdapter: MatchDragAdapter? = null
    private var nearMatchAdapter: NearMatchAdapter? = null
    private var tabCountryAdapter: MatchLibSubTabAdapter? = null
    private var tabGameTypeAdapter: MatchLibSubTabItemAdapter? = null
    private var tabESportTypeAdapter: BaseAdapter2<String>? = null

    private var dragRecyclerView: RecyclerView? = null
    private var tabCountrySelector: RecyclerView? = null


    private var tabGameTypeSelector: TabSelector<MatchLibSubTabAdapter.TabItem>? = null

    private var layoutFiFa: ViewGroup? = null
    private var football_ranking: ViewGroup? = null
    private var baskball_ranking: ViewGroup? = null
    private var layoutClube: ViewGroup? = null
    private var layoutFiba: ViewGroup? = null
    private var layoutEsport: ViewGroup? = null
    private var recyclerView_match_near: RecyclerView? = null
    private var iv_xiala_hotpoint_2: FrameLayout? = null
    private var tv_near: TextView? = null
    private var tv_focus: TextView? = null
    private var titlebg: View? = null
    private var iv_xiala: ImageView? = null
    private var tv_zq: TextView? = null
    private var ll_sjpm: View? = null
    private var tv_lq: TextView? = null
    private var tv_down: TextView? = null
    private var iv_edit: TextView? = null
    private var iv_xiala2: ImageView? = null
    private var rl_rv_head: RelativeLayout? = null
    private var tv_xiala2: TextView? = null
    private var rl_tips: RelativeLayout? = null
    /**
     * Index of the selected region tab. initData passes it to getLibGroup, and the game-type
     * handler sets it to the tab it preselects.
     */
    private var subIndex = 0

    /**
     * Reloads the followed list and the current group list, and always resets the edit flag. It is
     * also the page retry action and runs again on login, logout and league-attention events.
     */
    override fun initData() {
        showPageLoading()
        mPresenter!!.getMyHotMatch()
        // Falls back to game type 0 while the game-type adapter does not exist yet.
        mPresenter!!.getLibGroup(tabGameTypeAdapter?.selectedIndex ?: 0, subIndex)
        isEdit = false
        // Logged-out users see neither the edit nor the done button. Logged-in users get the
        // buttons that match the reset edit state.
        if (!UserSession.isLoggedIn()) {
            iv_edit?.visibility = View.GONE
            tv_down?.visibility = View.GONE
        } else {
            isEdit(isEdit)
        }
        reloadTips()

    }

    /**
     * Builds the header from R.layout.qt and attaches it to the expandable list. initHead and
     * initNearMatch fill the header fields that bindEvent later dereferences with !!.
     */
    override fun initView() {
        commonTitleBar = findViewById(R.id.lf)
        expandListview = findViewById(R.id.l6)
        headView = LayoutInflater.from(context).inflate(R.layout.qt, expandListview, false)
        ll_sjpm = headView?.findViewById(R.id.xd)
        placeholderView = findViewById(R.id.l9)
        val paddingEnd = resources.getDimension(R.dimen.dp_14).toInt()
        // Right padding is 0.8 of the dp_14 value, while the other three sides use the full value.
        commonTitleBar?.rightImageButton?.setPadding(
                paddingEnd, paddingEnd, (paddingEnd * 0.8f).toInt(), paddingEnd
        )
        initHead()
        expandListview?.addHeaderView(headView)
        expandListview?.setHeaderView(
                LayoutInflater.from(context).inflate(R.layout.q9, expandListview, false)
        )
        expandAdapter = MatchLibExpandAdapter(expandListview)
        expandListview?.setAdapter(expandAdapter)
        initNearMatch()


        // Recent matches are requested only here, not in initData, so retries and login events do
        // not fetch them again.
        mPresenter!!.getNearMatch(sportId)

        // tv_near and tv_focus are assigned in initNearMatch, so this must come after that call.
        TouchVibrationManager.attachFeedback(tv_near!!)
        TouchVibrationManager.attachFeedback(tv_focus!!)
    }

    override fun getLayoutId(): Int {
        return R.layout.e6
    }

    override fun getPlaceholderView(): PlaceholderView {
        return placeholderView!!
    }

    /**
     * Registers every listener and LiveData observer. The observers are bound to this fragment as
     * lifecycle owner.
     */
    override fun bindEvent() {
        placeholderView!!.setPageErrorRetryListener { initData() }
        commonTitleBar!!.setListener { view, position, titleButton ->
        }
        // The edit and done buttons share one toggle. The adapters switch mode first; then, when
        // leaving edit mode, showDialog either offers to save or, if nothing changed, simply ends
        // editing.
        iv_edit!!.setOnClickListener {
            isEdit = !isEdit
            isEdit(isEdit)
            updateEditMode(isEdit)
            if (!isEdit) {
                showDialog()
            }
        }

        tv_down?.setOnClickListener {
            isEdit = !isEdit
            isEdit(isEdit)
            updateEditMode(isEdit)
            if (!isEdit) {
                showDialog()
            }
        }

        // The three LiveRecordActivity entries differ only by the type extra: 2 here, 1 for
        // layoutClube and 3 for layoutFiba.
        layoutFiFa!!.setOnClickListener {
            ARouter.getInstance().build("/SCORE/LiveRecordActivity").withInt("type",2).navigation(mContext)
        }

        // Both ranking entries open the same route and differ only by the sport_type string.
        football_ranking!!.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("sport_type", "football")
            AppHelper.navigate(activity, bundle, "/SCORE/ChatActivity")
        }
        baskball_ranking!!.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("sport_type", "basekball")
            AppHelper.navigate(activity, bundle, "/SCORE/ChatActivity")
        }
        layoutClube!!.setOnClickListener {
            ARouter.getInstance().build("/SCORE/LiveRecordActivity").withInt("type",1).navigation(mContext)

        }
        layoutFiba!!.setOnClickListener {
            ARouter.getInstance().build("/SCORE/LiveRecordActivity").withInt("type",3).navigation(mContext)
        }
        layoutEsport!!.setOnClickListener {
            MatchRouter.openESport(activity)
        }
        // Hot-match result: stores the full list, rebuilds flowMap and fills the followed grid
        // according to isExpand_gz.
        mPresenter!!.myHotMatchData.observe(this) { response ->
            hidePageLoading()
            if (response.isSuccess) {
                matchLibs_gz = response.data
                // flowMap keeps only the entries with isEdit set, keyed by tournamentId; when two
                // entries share a key, the later one wins. A null list leaves flowMap null, so no
                // list row shows as followed.
                flowMap = if (matchLibs_gz != null) {
                    val result = ArrayList<MatchLib>()
                    for (matchLibEntity in matchLibs_gz!!) {
                        if (matchLibEntity.isEdit) {
                            result.add(matchLibEntity)
                        }
                    }
                    result.associateBy { it.tournamentId }
                } else {
                    null
                }
                if (isExpand_gz)
                    dragAdapter?.setNewData(matchLibs_gz)
                else {
                    // When collapsed the grid shows at most three entries. With five entries it
                    // gets entries 0 to 2, and with two entries it gets both.
                    if ((matchLibs_gz?.size ?: 0) >= 3) {
                        dragAdapter?.setNewData(matchLibs_gz?.subList(0, 3))
                    } else {
                        dragAdapter?.setNewData(matchLibs_gz)
                    }
                }
            } else {
                // A failure switches the whole page to its error state, whose retry runs initData
                // again.
                showPageError(response.message)
            }
        }

        // Recent-match result. Nothing is shown until nearMatchAdapter exists and the list is
        // non-null.
        mPresenter!!.myNearMatchData.observe(this) { lists ->
            if (nearMatchAdapter != null && lists != null) {
                // Pads the list in place with empty MatchLib placeholders to at least nine
                // entries. For example, five results gain four placeholders.
                if (lists.size < 9) {
                    for (i in 1..(9 - lists.size)) {
                        val matchLibEntity = MatchLib()
                        matchLibEntity.isEmpty = true
                        lists.add(matchLibEntity)
                    }
                }
                matchLibs = lists
                // After padding the list holds at least nine entries, so expanded shows the first
                // nine and collapsed shows the first three.
                if (isExpand)
                    nearMatchAdapter?.setNewData(lists.subList(0, 9))//全部
                else {
                    if (lists.size >= 3) {
                        nearMatchAdapter?.setNewData(lists.subList(0, 3))
                    } else {
                        nearMatchAdapter?.setNewData(lists.subList(0, 9))

                    }
                }
                nearMatchAdapter?.notifyDataSetChanged()
            }
        }
        // Save result from saveFollow. Success ends editing, records the grid data as the new
        // original, and writes it to MatchLibCache, which CacheSelectTask reads back later.
        mPresenter!!.saveLibData.observe(this) { response ->
            hideDialogLoading()
            if (response.isSuccess) {
                updateEditMode(false)
                showToastMsgLong("操作成功")
                mPresenter!!.updateOriginFollow(dragAdapter!!.data)
                MatchLibCache.saveCachedMatches(dragAdapter!!.data)
            } else {
                showToastMsgLong("操作失败")
            }
        }

        // Game-type tabs. Position 2 switches the region row to e-sport titles and loads
        // tournaments for the first title. Positions 0 and 1 restore the region tabs and preselect
        // region 1 or 3.
        tabGameTypeSelector!!.setOnItemClickListener(object :
                TabSelector.OnTabItemClickListener<MatchLibSubTabAdapter.TabItem> {
            override fun onTabClick(item: MatchLibSubTabAdapter.TabItem, position: Int) {
                TouchVibrationManager.vibrate()
                showDialogLoading()
                tabGameTypeAdapter!!.setSelectedIndex(position)
                if (2 == position) {
                    isSelectedESport = true
                    tabCountryAdapter?.setNewData(createESportGameTypeTab())
                    subIndex = 0
                    mPresenter!!.getTournamentDataList(getESportGameType(tabCountryAdapter?.getItem(0)?.title ?: ""), dragAdapter!!.data)
                } else {
                    isSelectedESport = false
                    tabCountryAdapter!!.setNewData(createCountryTab())
                    tabCountryAdapter?.selected(if (position == 0) 1 else 3)
                    // subIndex follows the preselected region. For example, position 1 gives
                    // subIndex 3 and the call getLibGroup(1, 3).
                    subIndex = if (position == 0) 1 else 3
                    mPresenter?.getLibGroup(position, subIndex)
                }
            }
        })

        // Region-tab click. In e-sport mode the tab title picks the game and the handler returns
        // early. Otherwise every open group is collapsed before the new region loads.
        tabCountryAdapter?.setOnItemClickListener { adapter, view, position ->
            TouchVibrationManager.vibrate()
            showDialogLoading()
            tabCountryAdapter?.selected(position)
            if (isSelectedESport) {
                val i = adapter.getItem(position) as MatchLibSubTabAdapter.TabItem
                mPresenter!!.getTournamentDataList(getESportGameType(i.title ?: ""), dragAdapter!!.data)
                return@setOnItemClickListener
            }
            for (i in 0 until expandAdapter!!.groupCount) {
                if (expandListview!!.isGroupExpanded(i)) {
                    expandListview!!.collapseGroup(i)
                }
            }
            // The region position is passed directly as the sub-index.
            mPresenter!!.getLibGroup(tabGameTypeAdapter!!.selectedIndex, position)
        }

        // Group-list result. Follow flags are set from flowMap before the adapter receives the
        // data, so the marks reflect the last hot-match response.
        mPresenter!!.libGroupData.observe(this) { response ->
            hideDialogLoading()
            subPlaceholderView!!.hide()
            if (response.isSuccess) {
                if (response.data != null && response.data!!.isNotEmpty()) {
                    subPlaceholderView!!.visibility = View.GONE
                    response.data?.forEach { group ->
                        if (group?.isESport == true) {
                            // e-sport groups carry their own follow flag
                            group.isFollow = if (flowMap?.containsKey(group.id) == true) 1 else 0
                        } else {
                            // A non-e-sport row is followed when its tournamentId is a key of
                            // flowMap. With a null flowMap the check is not true, so every row is
                            // unfollowed.
                            group?.list?.forEach { lib ->
                                lib.isFollow = flowMap?.containsKey(lib?.tournamentId) == true
                            }
                        }
                    }
                    expandAdapter!!.setNewData(response.data)
                    return@observe
                }
                // A successful but null or empty result clears the list and shows the empty image
                // z7i. A failure uses z7w and shows the response message.
                expandAdapter!!.setNewData(ArrayList())
                subPlaceholderView!!.visibility = View.VISIBLE
                subPlaceholderView!!.setEmptyImage(R.drawable.z7i)
                subPlaceholderView!!.showEmpty("暂无数据")
            } else {
                expandAdapter!!.setNewData(ArrayList())
                subPlaceholderView!!.visibility = View.VISIBLE
                subPlaceholderView!!.setEmptyImage(R.drawable.z7w)
                subPlaceholderView!!.showEmpty(response.message)
            }
        }

        // Recent-match taps. A null item does nothing. The four e-sport types open a tournament
        // page with the whole recent list, and other types open the detail page by sportId, id and
        // currentSeasonId.
        nearMatchAdapter!!.setOnItemClickListener { adapter, view1, position ->
            val dataBean = nearMatchAdapter!!.getItem(position) as MatchLib?
            if (dataBean == null) {
                return@setOnItemClickListener
            } else {
                if (dataBean.sportType == MatchEnum.DOTA.code || dataBean.sportType == MatchEnum.CS.code
                        || dataBean.sportType == MatchEnum.LOL.code || dataBean.sportType == MatchEnum.KOG.code) {
                    MatchRouter.openTournament(activity, dataBean.id, dataBean.sportId, true, nearMatchAdapter!!.getData() as ArrayList<MatchLib?>)
                    return@setOnItemClickListener
                }
                MatchLibDetailLauncher.launch(
                        activity, MatchLibDetailParams(
                        dataBean.sportId,
                        dataBean.id.toString(),
                        dataBean.currentSeasonId.toString()
                )
                )
            }
        }
        // Followed-grid taps use the same split but pass tournamentId, sportType and seasonId
        // instead.
        dragAdapter!!.setOnItemClickListener { adapter, view1, position ->
            val dataBean = dragAdapter!!.getItem(position) as MatchLib?
            if (dataBean == null) {
                return@setOnItemClickListener
            } else {
                if (dataBean.sportType == MatchEnum.DOTA.code || dataBean.sportType == MatchEnum.CS.code
                        || dataBean.sportType == MatchEnum.LOL.code || dataBean.sportType == MatchEnum.KOG.code) {
                    MatchRouter.openTournament(activity, dataBean.tournamentId, dataBean.sportType, true, dragAdapter!!.getData() as ArrayList<MatchLib?>)
                    return@setOnItemClickListener
                }
                MatchLibDetailLauncher.launch(
                        activity, MatchLibDetailParams(
                        dataBean.sportType,
                        dataBean.tournamentId.toString(),
                        dataBean.seasonId.toString()
                )
                )
            }
        }
        // Tapping the rf child unfollows the entry. The flag is cleared while the entry is still
        // in dragAdapter.data, so compareData runs with it. The group list is redrawn only when
        // compareData returns true, and the entry is then removed from the grid.
        dragAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.rf) {
                val dataBean = dragAdapter!!.getItem(position) as MatchLib?
                if (dataBean == null) {
                    return@setOnItemChildClickListener
                } else {
                    dataBean.isFollow = false
                    if (mPresenter!!.compareData(
                                    expandAdapter!!.data,
                                    dragAdapter!!.data
                            )
                    ) {
                        expandAdapter!!.notifyDataSetChanged()
                    }

                    dragAdapter!!.remove(position)

                }

            }
        }

        // Group clicks are always consumed by returning true, so this listener does the expanding
        // itself. In e-sport mode a group click opens its tournament page instead.
        expandListview!!.setOnGroupClickListener { parent, v, groupPosition, id ->
            if (isSelectedESport) {
                if (groupPosition >= 0 && groupPosition <= expandAdapter!!.data.size) {
                    val dataBean = expandAdapter!!.data.get(groupPosition) ?: return@setOnGroupClickListener true
                    MatchRouter.openTournament(activity,
                            dataBean.id,
                            dataBean.sportId,
                            dataBean.isFollow(),
                            dataBean.list as ArrayList<MatchLib?>)
                }
                return@setOnGroupClickListener true
            }
            // The arrow rotates to 180 when the group opens and back to 0 when it closes.
            // setSelectedGroup moves the list to the group just opened.
            val arrow = v?.findViewById<View>(R.id.rg)
            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition)
                if (arrow != null) {
                    arrow.rotation = 0f
                }
            } else {
                parent.expandGroup(groupPosition)
                if (arrow != null) {
                    arrow.rotation = 180f
                }
                parent.setSelectedGroup(groupPosition)
            }
            true

        }
        // Follow toggle on a list row. childPosition -1 marks a group-level toggle and is passed
        // to addESportMatchToHot. Otherwise the row is looked up by tournamentId in the grid, and
        // a negative position means it is absent.
        expandAdapter!!.setOnChildSelectClickListener { parent, itemView, groupPosition, childPosition, id ->
            if (childPosition == -1) {
                addESportMatchToHot(itemView, groupPosition)
                return@setOnChildSelectClickListener
            }
            val item = expandAdapter!!.getChild(groupPosition, childPosition) as MatchLib
            val position = mPresenter!!.findById(dragAdapter!!.data, item.tournamentId)
            // Adding is refused at 30 entries, since itemCount 30 is greater than 29. A copy of
            // the row, not the row itself, goes into the grid.
            if (!(item as MatchLib).isFollow) {
                if (position < 0) {
                    if (dragAdapter!!.itemCount > 29) {
                        showToastMsgLong("已达可添加上限（30）")
                        return@setOnChildSelectClickListener
                    }
                    item.isFollow = (!item.isFollow)
                    itemView?.findViewById<View>(R.id.rw)?.isSelected = item.isFollow
                    val dataBean = MatchLib()
                    dataBean.tournamentId = (item.tournamentId)
                    dataBean.cnAlias = (item.cnAlias)
                    dataBean.cnName = (item.cnName)
                    dataBean.logo = (item.logo)
                    dataBean.isFollow = (item.isFollow)
                    dataBean.seasonId = (item.seasonId)
                    dataBean.sportType = (item.sportType)
                    dataBean.logoUrl = (item.logoUrl)
                    dataBean.type = (item.type)
                    // Football rows (sportType 1) that isDefaultMatch accepts get isEdit 0; every
                    // other row gets 1.
                    if (1 == item.sportType) {
                        dataBean.setIsEdit(if (mPresenter!!.isDefaultMatch(item.cnAlias)) 0 else 1)
                    } else {
                        dataBean.setIsEdit(1)
                    }
                    dragAdapter!!.addData(dataBean)
                } else {
                    // A row marked unfollowed that is already in the grid is marked followed
                    // again, and the grid is left unchanged.
                    item.isFollow = !item.isFollow
                    showToastMsgLong("该赛事已关注")
                }
            } else {
                // Removing: football default matches cannot be unfollowed here. Any other row is
                // unmarked and removed only if it is in the grid.
                if (1 == item.sportType) {
                    if (mPresenter!!.isDefaultMatch(item.cnAlias)) {
                        return@setOnChildSelectClickListener
                    }
                }
                if (position >= 0) {
                    item.isFollow = (!item.isFollow)
                    itemView?.findViewById<View>(R.id.rw)?.isSelected = item.isFollow
                    dragAdapter!!.remove(position)
                }
            }
        }

        // Tapping a row body opens the detail page. Returning false leaves the event unconsumed.
        expandListview!!.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            val item = expandAdapter!!.getChild(groupPosition, childPosition) as MatchLib
            MatchLibDetailLauncher.launch(
                    activity, MatchLibDetailParams(
                    item.sportType,
                    item.tournamentId.toString(),
                    item.seasonId.toString()
            )
            )
            false
        }
        // Login, logout and league-attention events all end editing and run initData, which also
        // reapplies the login-dependent layout.
        LiveEventBus
                .get("KEY_UserLoginSuccess", UserInfo::class.java)
                .observe(this, Observer {
                    updateEditMode(false)
                    initData()
                    reloadTips()
                })

        LiveEventBus
                .get("KEY_LogoutEvent", LogoutEvent::class.java)
                .observe(this, Observer {
                    updateEditMode(false)
                    initData()
                })

        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent::class.java)
                .observe(this, { t ->
                    updateEditMode(false)
                    initData()
                })

        LiveEventBus
                .get("SCORE_HOT_SCHEDULE_CHANGE", Long::class.java)
                .observe(this, {
                    // Reloads the followed grid from MatchLibCache on a background task.
                    RxJavaUtils.subscribe(CacheSelectTask(this))
                })

    }


    override fun processClick(view: View) {

    }

    /**
     * Supplies mPresenter, which the other lifecycle methods here dereference.
     */
    override fun initVM() {
        mPresenter = getViewModel(MatchLibVM::class.java)
    }

    /**
     * Edit state shared by the toggle buttons, the long-press handler and the xe collapse rule.
     */
    private var isEdit = false
    /**
     * True while the e-sport game type is selected. It changes how region-tab and group clicks
     * behave.
     */
    private var isSelectedESport = false
    /**
     * Shows the done button in edit mode and the edit button otherwise, and expands or collapses
     * every group to match.
     */
    private fun isEdit(b: Boolean) {
        if (b) {
            iv_edit?.visibility = View.GONE
            tv_down?.visibility = View.VISIBLE

        } else {
            iv_edit?.visibility = View.VISIBLE
            tv_down?.visibility = View.GONE
        }
        for (i in 0 until (expandAdapter?.data?.size ?: 0)) {
            if (b) {
                expandListview?.expandGroup(i)
            } else {
                expandListview?.collapseGroup(i)
            }
        }
    }

    /**
     * ll_sjpm visibility and the two adapters' edit mode all follow the argument.
     */
    private fun updateEditMode(edit: Boolean) {
        if (edit) {
            ll_sjpm?.visibility = View.GONE
        } else {
            ll_sjpm?.visibility = View.VISIBLE
        }
        // A collapsed followed grid holds only its first three entries, so it opens for editing:
        // edits and the save work on the entries it holds.
        if (edit && !isExpand_gz) iv_xiala_hotpoint_2?.performClick()
        dragAdapter!!.setEditMode(edit)
        expandAdapter!!.setEditMode(edit)
    }


    /**
     * Finds the header views, sets up the drag grid with its touch helper, and fills both tab
     * rows. The sub placeholder is sized to two thirds of the screen height; for a 900 px screen
     * that is 600 px.
     */
    private fun initHead() {
        iv_edit = headView?.findViewById(R.id.xt)
        tv_down = headView?.findViewById(R.id.xp)
        subPlaceholderView = headView?.findViewById(R.id.xi)
        val params = subPlaceholderView?.layoutParams
        params?.height = DisplayUtils.getScreenHeight(context) * 2 / 3
        subPlaceholderView?.layoutParams = params
        isEdit(false)
        dragRecyclerView = headView!!.findViewById(R.id.xc)
        rl_rv_head = headView!!.findViewById(R.id.x0)
        rl_tips = headView?.findViewById(R.id.x8)
        headView?.findViewById<View>(R.id.xs)?.setOnClickListener(this)
        tabCountrySelector = headView!!.findViewById(R.id.e)
        tabGameTypeSelector = headView!!.findViewById(R.id.xf)
        layoutFiFa = headView!!.findViewById(R.id.xk)
        football_ranking = headView!!.findViewById(R.id.xh)
        baskball_ranking = headView!!.findViewById(R.id.x3)
        layoutClube = headView!!.findViewById(R.id.xr)
        layoutFiba = headView!!.findViewById(R.id.xu)
        headView?.findViewById<View>(R.id.xn)?.setOnClickListener(this)
        layoutEsport = headView!!.findViewById(R.id.xo)
        dragRecyclerView?.layoutManager = GridLayoutManager(context, 3)
        val helperCallback = ItemDragHelperCallback()
        itemTouchHelper = ItemTouchHelper(helperCallback)
        // Drags go through this helper. The drag listener below starts them on it.
        itemTouchHelper!!.attachToRecyclerView(dragRecyclerView)
        dragAdapter = MatchDragAdapter(context).apply {
            this.setEditMode(isEdit)
        }

        dragAdapter?.setDragAdapterListener(object : OnDragAdapterListener {
            // A long press enters edit mode, starts a drag, then syncs the buttons and groups
            // through isEdit.
            override fun onLongPress(viewHolder: BaseViewHolder, position: Int) {
                updateEditMode(true)
                if (itemTouchHelper != null) {
                    itemTouchHelper!!.startDrag(viewHolder)
                }
                isEdit = true
                isEdit(isEdit)
            }

            // A press starts a drag without changing edit mode.
            override fun onPress(viewHolder: BaseViewHolder, position: Int) {
                if (itemTouchHelper != null) {
                    itemTouchHelper!!.startDrag(viewHolder)
                }
            }
        })
        dragRecyclerView?.adapter = dragAdapter
        tabGameTypeAdapter = MatchLibSubTabItemAdapter()
        tabGameTypeAdapter!!.setData(createGameTypeTab())
        tabGameTypeSelector?.setAdapter(tabGameTypeAdapter)
        if (sportType == 2) {
            tabGameTypeSelector?.setSelectItem(1)
        } else if (sportType == -2) {
            tabGameTypeSelector?.setSelectItem(2)
        } else {
            tabGameTypeSelector?.setSelectItem(0)
        }
        tabCountryAdapter = MatchLibSubTabAdapter()
        tabCountrySelector?.layoutManager =
                LayoutManagerFactory.createHorizontalSmoothLayoutManager(context)
        tabCountrySelector?.adapter = tabCountryAdapter
        tabCountryAdapter?.setNewData(createCountryTab())
    }

    /**
     * Sets up the three-column recent-match grid and routes its toggle and sport labels to
     * onClick.
     */
    private fun initNearMatch() {
        recyclerView_match_near = headView?.findViewById(R.id.cv)
        nearMatchAdapter = NearMatchAdapter(ArrayList())
        recyclerView_match_near?.layoutManager =
                LayoutManagerFactory.createGridLayoutManager(context, 3)
        tv_near = headView?.findViewById(R.id.cy)
        tv_focus = headView?.findViewById(R.id.c7)
        iv_xiala_hotpoint_2 = headView?.findViewById(R.id.xe)
        tv_near?.setOnClickListener(this)
        tv_focus?.setOnClickListener(this)
        titlebg = headView?.findViewById(R.id.x2)
        iv_xiala = headView?.findViewById(R.id.x1)
        iv_xiala2 = headView?.findViewById(R.id.xa)
        tv_xiala2 = headView?.findViewById(R.id.x4)
        recyclerView_match_near?.adapter = nearMatchAdapter
        tv_zq = headView?.findViewById(R.id.xj)
        tv_zq?.setOnClickListener(this)
        tv_lq = headView?.findViewById(R.id.xl)
        tv_lq?.setOnClickListener(this)
        headView?.findViewById<View>(R.id.xb)?.setOnClickListener(this)
        iv_xiala_hotpoint_2?.setOnClickListener(this)
    }

    /**
     * Switches the header between the recent-match pane (cg) and the followed pane (xq, xm) and
     * recolors the two labels. Showing the followed pane reapplies the login-dependent layout.
     */
    private fun visbleNearMatch(isNearMatch: Boolean) {
        if (isNearMatch) {
            headView?.findViewById<View>(R.id.xm)?.visibility = View.GONE
            tv_near?.setTextColor(ColorUtils2.getColor(context, R.color.colo_ffc501))
            tv_focus?.setTextColor(ColorUtils2.getColor(context, R.color.skin_a0a0a0))
            headView?.findViewById<View>(R.id.cg)?.visibility = View.VISIBLE
            headView?.findViewById<View>(R.id.xq)?.visibility = View.GONE
        } else {
            headView?.findViewById<View>(R.id.xm)?.visibility = View.VISIBLE
            tv_focus?.setTextColor(ColorUtils2.getColor(context, R.color.colo_ffc501))
            tv_near?.setTextColor(ColorUtils2.getColor(context, R.color.skin_a0a0a0))
            headView?.findViewById<View>(R.id.cg)?.visibility = View.GONE
            headView?.findViewById<View>(R.id.xq)?.visibility = View.VISIBLE
            reloadTips()
        }
    }

    /**
     * Click dispatcher for the header views registered with setOnClickListener(this).
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {

            // Sport labels: xj requests recent matches for sport id 1 and xl for sport id 2. Each
            // also restyles the title background and both labels.
            R.id.xj -> {
                TouchVibrationManager.vibrate()
                mPresenter?.getNearMatch("1")
                titlebg?.setBackground(ColorUtils2.getDrawable(context, R.drawable.zxi))
                tv_zq?.setTextColor(ColorUtils2.getColor(context, R.color.color_3C4A63))
                tv_lq?.setTextColor(Color.parseColor("#3d4F6080"))
            }

            // xn shows or hides ll_sjpm, the same view that edit mode hides.
            R.id.xn -> if (ll_sjpm?.visibility == View.GONE){
                ll_sjpm?.visibility = View.VISIBLE
            } else {
                ll_sjpm?.visibility = View.GONE
            }

            R.id.xl -> {
                TouchVibrationManager.vibrate()
                mPresenter?.getNearMatch("2")
                tv_lq?.setTextColor(ColorUtils2.getColor(context, R.color.color_3C4A63))
                tv_zq?.setTextColor(Color.parseColor("#3d4F6080"))
                titlebg?.setBackground(ColorUtils2.getDrawable(context, R.drawable.zxf))
            }

            // xs does nothing for logged-in users.
            R.id.xs -> if (!UserSession.isLoggedIn()) {
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context)
            }

            // Recent-grid toggle. Expanded shows up to nine entries and collapsed up to three; a
            // list of two entries shows both in either state.
            R.id.xb -> {
                isExpand = !isExpand
                if (isExpand) {
                    if ((matchLibs?.size ?: 0) >= 9) {
                        nearMatchAdapter?.setNewData(matchLibs?.subList(0, 9))
                    } else {
                        nearMatchAdapter?.setNewData(matchLibs)

                    }
                    iv_xiala?.setImageResource(R.drawable.zi4)
                } else {
                    if ((matchLibs?.size ?: 0) >= 3) {
                        nearMatchAdapter?.setNewData(matchLibs?.subList(0, 3))
                    } else {
                        nearMatchAdapter?.setNewData(matchLibs)
                    }
                    iv_xiala?.setImageResource(R.drawable.zia)
                }
            }

            // The followed grid toggles between a 184dp box with all entries and an 88dp box with
            // the first three. It does not collapse while editing.
            R.id.xe -> if (!isEdit || !isExpand_gz) {
                isExpand_gz = !isExpand_gz
                if (isExpand_gz) {

                    rl_rv_head?.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DimensUtils.dpToPx(context, 184f)
                    )
                    dragAdapter?.setNewData(matchLibs_gz)
                    iv_xiala2?.setImageResource(R.drawable.zi4)
                    tv_xiala2?.text = "收起"
                } else {
                    rl_rv_head?.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DimensUtils.dpToPx(context, 88f)
                    )
                    if ((matchLibs_gz?.size ?: 0) >= 3) {
                        dragAdapter?.setNewData(matchLibs_gz?.subList(0, 3))

                    } else {
                        dragAdapter?.setNewData(matchLibs_gz)
                    }
                    iv_xiala2?.setImageResource(R.drawable.zia)
                    tv_xiala2?.text = "展开"
                }
            }

            R.id.cy -> visbleNearMatch(true)
            R.id.c7 -> visbleNearMatch(false)
        }
    }

    /**
     * Login state is read from UserSession.getUserInfo(). Without user info the followed grid and
     * its toggle are hidden and the tips are shown.
     */
    private fun reloadTips() {
        if (UserSession.getUserInfo() != null) {
            rl_rv_head?.visibility = View.VISIBLE
            rl_tips?.visibility = View.GONE
            headView?.findViewById<View>(R.id.xm)?.visibility = View.VISIBLE
            iv_xiala_hotpoint_2?.visibility = View.VISIBLE
        } else {
            headView?.findViewById<View>(R.id.xm)?.visibility = View.GONE
            rl_rv_head?.visibility = View.GONE
            rl_tips?.visibility = View.VISIBLE
            iv_xiala_hotpoint_2?.visibility = View.GONE
        }
    }

    /**
     * Tab order must match the positions used in the game-type handler: 0 football, 1 basketball,
     * 2 e-sport.
     */
    private fun createGameTypeTab(): List<MatchLibSubTabAdapter.TabItem> {
        val dataBeans: MutableList<MatchLibSubTabAdapter.TabItem> = ArrayList()
        dataBeans.add(MatchLibSubTabAdapter.TabItem("足球", true))
        dataBeans.add(MatchLibSubTabAdapter.TabItem("篮球", false))
        dataBeans.add(MatchLibSubTabAdapter.TabItem("电竞", false))
        return dataBeans
    }

    /**
     * Only enabled games get a tab, in the order Dota, CS, LOL, KOG. Only the Dota tab starts
     * selected.
     */
    private fun createESportGameTypeTab(): List<MatchLibSubTabAdapter.TabItem> {
        val dataBeans: MutableList<MatchLibSubTabAdapter.TabItem> = ArrayList()
        if (FeatureFlags.isDotaEnabled()) {
            dataBeans.add(MatchLibSubTabAdapter.TabItem(MatchEnum.DOTA.desc, true))
        }
        if (FeatureFlags.isCsEnabled()) {
            dataBeans.add(MatchLibSubTabAdapter.TabItem(MatchEnum.CS.desc, false))
        }
        if (FeatureFlags.isLolEnabled()) {
            dataBeans.add(MatchLibSubTabAdapter.TabItem(MatchEnum.LOL.desc, false))
        }
        if (FeatureFlags.isKogEnabled()) {
            dataBeans.add(MatchLibSubTabAdapter.TabItem(MatchEnum.KOG.desc, false))
        }
        return dataBeans
    }

    /**
     * Seven region tabs. The game-type handler preselects index 1 or 3 from this list.
     */
    private fun createCountryTab(): ArrayList<MatchLibSubTabAdapter.TabItem> {
        val dataBeans = ArrayList<MatchLibSubTabAdapter.TabItem>()
        dataBeans.add(MatchLibSubTabAdapter.TabItem("洲际", true))
        dataBeans.add(MatchLibSubTabAdapter.TabItem("欧洲", false))
        dataBeans.add(MatchLibSubTabAdapter.TabItem("亚洲", false))
        dataBeans.add(MatchLibSubTabAdapter.TabItem("南美", false))
        dataBeans.add(MatchLibSubTabAdapter.TabItem("北美", false))
        dataBeans.add(MatchLibSubTabAdapter.TabItem("非洲", false))
        dataBeans.add(MatchLibSubTabAdapter.TabItem("大洋", false))
        return dataBeans
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Any title that is not the Dota, CS or LOL description maps to the KOG code.
     */
    private fun getESportGameType(title: String): Int {
        return if (MatchEnum.DOTA.desc == (title)) {
            MatchEnum.DOTA.code
        } else if (MatchEnum.CS.desc == (title)) {
            MatchEnum.CS.code
        } else if (MatchEnum.LOL.desc == (title)) {
            MatchEnum.LOL.code
        } else {
            MatchEnum.KOG.code
        }
    }

    /**
     * Group-level follow toggle for e-sport groups, which use the group's Int isFollow flag.
     * Unfollowing skips default matches and removes the grid copy. Following is refused when the
     * group is already present or the grid holds 30 entries; otherwise a copy keyed by the group
     * id is added.
     */
    private fun addESportMatchToHot(itemView: View?, groupPosition: Int) {
        val group = expandAdapter?.data?.get(groupPosition)
        // otherPos is the group's index in the grid, looked up by id; a negative value or null is
        // treated as absent.
        val otherPos = mPresenter?.findById(dragAdapter?.data, group?.id!!)
        if (group?.isFollow() == true) {
            if (mPresenter!!.isDefaultMatch(group.cnAlias)) {
                return
            }
            if ((otherPos ?: -1) >= 0) {
                group.isFollow = 0
                itemView?.findViewById<View>(R.id.rw)?.isSelected = group.isFollow()
                dragAdapter?.remove(otherPos!!)
            }
        } else {
            if ((otherPos ?: -1) >= 0) {
                showToastMsgLong("该赛事已关注")
                return
            }
            if (dragAdapter!!.itemCount > 29) {
                showToastMsgLong("已达可添加上限（30）")
                return
            }
            group?.isFollow = (1)
            itemView?.findViewById<View>(R.id.rw)?.isSelected = group?.isFollow() == true
            // The copy stores the group's id as tournamentId and its sportId as sportType, so grid
            // lookups by tournamentId find it.
            val dataBean = MatchLib()
            dataBean.tournamentId = (group?.id!!)
            dataBean.cnAlias = (group!!.cnAlias)
            dataBean.cnAlias = (group.cnAlias)
            dataBean.cnName = (group.cnName)
            dataBean.logo = (group.logoUrl)
            dataBean.isFollow = (group.isFollow())
            dataBean.sportType = group.sportId
            dataBean.type = group.type
            dataBean.setIsEdit(1)
            dragAdapter!!.addData(dataBean)
        }
    }

    /**
     * Runs after edit mode is left. If nothing changed it just ends editing. Otherwise one reused
     * dialog asks whether to save, and a call made while the dialog is showing does nothing.
     */
    private fun showDialog() {
        if (!mPresenter!!.isChanged(dragAdapter!!.data)) {
            updateEditMode(false)
            return
        }
        if (choiceDialog == null) {
            choiceDialog = MessageDialog(requireContext(), "是否保存此次编辑内容？")
        }
        if (choiceDialog!!.isShowing) {
            return
        }
        // The listener is set again on every show. Confirm saves and waits for saveLibData; cancel
        // ends editing and asks the view model for the original follow list.
        choiceDialog!!.setListener(object : MessageDialog.ButtonListener {
            override fun onConfirm() {
                choiceDialog!!.dismiss()
                showDialogLoading()
                mPresenter?.saveFollow(dragAdapter!!.data)
            }

            override fun cancel() {
                choiceDialog!!.dismiss()
                updateEditMode(false)
                mPresenter?.getOriginFollow()
            }
        })
        choiceDialog?.show()
    }

    /**
     * Recent-grid state: true shows up to nine entries.
     */
    private var isExpand = true
    /**
     * Followed-grid state, expanded at start.
     */
    private var isExpand_gz = true
    private var flowMap: Map<Long, MatchLib>? = null
    /**
     * Last recent-match list after padding, reused by the xb toggle.
     */
    private var matchLibs: List<MatchLib>? = null
    /**
     * Full followed list from the last hot-match response. The grid may show only its first three
     * entries.
     */
    private var matchLibs_gz: List<MatchLib>? = null

    /**
     * Reads the followed list from MatchLibCache off the main thread. It then passes the list to
     * compareData and updateOriginFollow, replaces the grid data and redraws the group list.
     */
    class CacheSelectTask(private val mContext: MatchLibFragment) : BackgroundTask<String?, List<MatchLib>>("") {

        override fun doInBackground(s: String?): List<MatchLib> {
            val cachedMatches = MatchLibCache.getCachedMatches()
            // compareData runs in onPostExecute, after the cached list is handed over.
            return cachedMatches
        }

        override fun onPostExecute(list: List<MatchLib>) {
            mContext.mPresenter?.compareData(mContext.expandAdapter?.data, list)
            mContext.mPresenter!!.updateOriginFollow(list)
            mContext.dragAdapter!!.setNewData(list)
            mContext.expandAdapter!!.notifyDataSetChanged()
        }

    }
}
