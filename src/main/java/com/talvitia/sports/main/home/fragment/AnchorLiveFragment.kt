/*
 * Runs a home tab that features one live anchor in an inline player above a two-column grid of the
 * other live anchors, with an optional slide-up panel of hot or followed teams. The arguments from
 * newInstance set the tournament and whether the panel is shown. initVM, initView and initData
 * create the view model, set up the views and send the first requests. bindEvent subscribes to the
 * view model's refreshData, loadMoreData and hotLiveData results and to app-wide LiveEventBus
 * keys. Each refresh result takes hotLive from the head of the list, and parseUrl and startVideo
 * then either play its stream or put it back into the grid.
 */
package com.talvitia.sports.main.home.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.model.GuidePage
import com.dueeeke.videocontroller.HotAnchorVideoController
import com.dueeeke.videocontroller.component.match.MatchErrorView
import com.dueeeke.videocontroller.component.match.MatchPrepareView
import com.dueeeke.videoplayer.videoview.DanmukuVideoView
import com.talvitia.sports.anchor.AnchorHotInfoItem
import com.talvitia.sports.anchor.AnchorInfo
import com.talvitia.sports.anchor.ChildAnchor
import com.talvitia.sports.baselib.data.UserInfo
import com.talvitia.sports.baselib.utils.AppResources
import com.talvitia.sports.baselib.utils.AppUtils
import com.talvitia.sports.baselib.utils.ParseUtils
import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView
import com.talvitia.sports.common.base.BaseRefreshFragment
import com.talvitia.sports.common.manager.DefinitionParser
import com.talvitia.sports.common.manager.PlayAddressParser
import com.talvitia.sports.common.manager.ResolutionSelector
import com.talvitia.sports.common.manager.UserSession
import com.talvitia.sports.common.utils.ImageLoader
import com.talvitia.sports.common.utils.NumberFormatUtils
import com.talvitia.sports.common.utils.UiUtils
import com.talvitia.sports.common.webview.LiveWebview
import com.talvitia.sports.launcher.entity.LiveParams
import com.talvitia.sports.main.R
import com.talvitia.sports.main.anchor.adapter.AnchorsAdapter
import com.talvitia.sports.main.home.adapter.AnchorLiveFlipperAdapter
import com.talvitia.sports.main.home.adapter.FlipperBanner
import com.talvitia.sports.main.home.adapter.HotTeamAdapter
import com.talvitia.sports.main.home.vm.AnchorLiveVM
import com.talvitia.sports.main.widget.expand.ExpandableRecyclerView
import com.talvitia.sports.main.widget.viewdrag.SlidingUpPanelLayout
import com.talvitia.sports.manager.TouchVibrationManager
import com.talvitia.sports.skin.SkinManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.superplayer.SuperPlayerGlobalConfig
import com.youth.banner.listener.OnPageChangeListener
import app.config.DomainManager
import event.RefreshRateEvent
import app.data.cache.BlockingFilter
import skin.ColorUtils2
import navigation.LiveNavigator
import guide.GuideBuilder
import com.app.hubert.guide.model.RelativeGuide
import java.util.ArrayList
import java.util.HashMap

/**
 * 直播首页tab
 */
class AnchorLiveFragment : BaseRefreshFragment() {

    /**
     * Each view field is looked up lazily through findView on first access, so none of them may be
     * read before the layout from getLayoutId is in place.
     */
    private val anchor_card by lazy { findView(R.id.zlf) as CardView }
    private val sliding_view by lazy { findView(R.id.zly) as LinearLayout }
    private val sliding_layout by lazy { findView(R.id.zlr) as SlidingUpPanelLayout }
    private val fl_cotent by lazy { findView(R.id.zlu) as FrameLayout }
    private val placeholder by lazy { findView(R.id.l9) as HomePlaceholderView }
    private val anchor_live_rv by lazy { findView(R.id.zlx) as RecyclerView }
    private val banner_bg by lazy { findView<View>(R.id.z8t) }
    private val bottom_content1 by lazy { findView(R.id.z82) as ConstraintLayout }
    private val bottom_content2 by lazy { findView(R.id.z88) as ConstraintLayout }
    private val bg_view by lazy { findView<View>(R.id.zl6) }
    private val ll_live_video_container by lazy { findView(R.id.ax) as LinearLayout }
    private val tv_banner by lazy { findView(R.id.z8p) as FlipperBanner }
    private val anchor_rv by lazy { findView(R.id.zlg) as ExpandableRecyclerView }
    private val fl_empty by lazy { findView(R.id.zlv) as FrameLayout }
    private val tv_team_name by lazy { findView(R.id.zlz) as TextView }

    /**
     * Filled by parseUrl with hotLive's nickname.
     */
    private val tv_nick by lazy { findView(R.id.z2m) as TextView }

    /**
     * Filled by parseUrl with hotLive's anchorHot, parsed to a long and formatted by
     * NumberFormatUtils. initBottomView declares a local ImageView with the same name, which hides
     * this field inside that method.
     */
    private val tv_follow_num by lazy { findView(R.id.zlw) as TextView }

    private val iv_photo by lazy { findView(R.id.z2q) as ImageView }

    /**
     * Resolves the same id that initVideoView attaches the player to, so the later addView calls
     * on this field move the player back into that container.
     */
    private val fl_live_video_container by lazy { findView(R.id.ay) as FrameLayout }


    /**
     * Web view that startVideo lays over the player as a mask when the featured anchor's league is
     * blocked. It is created in initVideoView and dropped in onDestroyView.
     */
    private var mLiveWebView: LiveWebview? = null
    /**
     * Backing list of the grid. anchorAdapter wraps this same list, so every change made here
     * shows only after a notify call on anchorAdapter.
     */
    private val mAnchorList: MutableList<AnchorInfo> = mutableListOf()
    /**
     * startVideo clears this when no stream can start and sets it again when one does. onResume
     * re-attaches the player only while it is true.
     */
    private var isCanPlay: Boolean = true


    /**
     * Single player instance for the featured anchor. addView moves it between parents, and
     * onDestroyView releases it and sets it to null.
     */
    private var mVideoView: DanmukuVideoView? = null
    private var standardVideoController: HotAnchorVideoController? = null

    /**
     * Set in initVM. bindEvent registers its result observers only when this is already non-null,
     * so initVM has to run before bindEvent.
     */
    private var mAnchorVM: AnchorLiveVM? = null


    /**
     * Null when the arguments lack the key.
     */
    private val tournamentId by lazy { arguments?.getString("tournamentId") }

    /*标记底部tab刷新条件*/
    private val tabName by lazy { arguments?.getString("tabName") }

    /*展示底部分类*/
    private val isShowBottom by lazy { arguments?.getBoolean("isShowBottom") }


    /**
     * Builds the fragment with the three argument keys that the lazy fields read. Because
     * isShowBottom is always written here, the isShowBottom!! calls elsewhere hold only for
     * instances created this way.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            tournamentId: String,
            isShowBottom: Boolean,
            tabName: String?,
        ) = AnchorLiveFragment().apply {
            arguments = Bundle().apply {
                putString("tournamentId", tournamentId)
                putString("tabName", tabName)
                putBoolean("isShowBottom", isShowBottom)
            }
        }
    }

    /**
     * Wires every listener and observer. Most handlers only start a request on mAnchorVM, and the
     * data comes back through the refreshData, loadMoreData and hotLiveData observers registered
     * further down.
     */
    override fun bindEvent() {
        /*皮肤切换*/
        val anchor_top = findView(R.id.z8m) as FrameLayout
        val placeholderView = findView(R.id.l9) as HomePlaceholderView
        anchor_top.background = ColorUtils2.getDrawable(context, R.drawable.tu)
        // On a skin change, the top background is fetched again from the skin-aware ColorUtils2.
        // The placeholder background is cleared while a skin is loaded and set to the default
        // drawable otherwise, the same rule that initView applies after layout.
        LiveEventBus
            .get("KEY_SKIN_CHANGE", String::class.java)
            .observe(this) {
                anchor_top.background = ColorUtils2.getDrawable(context, R.drawable.tu)
                if (SkinManager.getInstance().isCurrentSkinLoaded) {
                    placeholderView.setBgDraw(null)
                } else {
                    placeholderView.setBgDraw(this.resources.getDrawable(R.drawable.aw))
                }
            }

        /*选中条件下刷新数据*/
        LiveEventBus
            .get("tab_select", String::class.java)
            .observe(this) {
                // Reloads the team panel only for this fragment's own tab name, only after the
                // first refresh result has arrived (isFirstLoad false), and only when the panel is
                // shown.
                if (it == tabName) {
                    if (!this.isFirstLoad) {
                        if (this.isShowBottom!!) {
                            mAnchorVM?.getAnchorLives()
                        }
                    }
                }
            }
        /*新手引导*/
        LiveEventBus
            .get("guide1_remove", String::class.java)
            .observe(this) {
                // Shows the guide step only while the fragment is resumed, so a guide1_remove
                // event that arrives when another screen is in front is ignored. alwaysShow(true)
                // lets the page appear again on every such event.
                if (this.isResumed) {
                    this.isFirstGuide = true
                    GuideBuilder
                        .with(this)
                        .setLabel("anchor_guide2")
                        .alwaysShow(true)
                        .addGuidePage(
                            GuidePage.newInstance().addHighLight(findView(R.id.z8b), RelativeGuide(R.layout.rh, Gravity.TOP))
                        )
                        .show()
                }
            }
        // After a login, the team data is requested again when the panel is shown. The event's
        // UserInfo payload is not read.
        LiveEventBus
            .get("KEY_UserLoginSuccess", UserInfo::class.java)
            .observe(this) {
                if (this.isShowBottom!!) {
                    mAnchorVM?.getAnchorLives()
                }
            }
        // Any sender can collapse the panel by posting this key. The Int payload is ignored.
        LiveEventBus
            .get("key_slide_view_close", Int::class.java)
            .observe(this) {
                sliding_layout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            }

        sliding_layout.setFadeOnClickListener {
            sliding_layout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
        // Retry reruns the whole initData, including the loading state and the team request.
        getPlaceholderView().setPageErrorRetryListener { initData() }

        banner_bg.setOnClickListener {
            val state = sliding_layout.panelState
            // Only the COLLAPSED state expands. Every other state, including one mid-drag,
            // collapses the panel.
            if (state == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                sliding_layout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            } else {
                sliding_layout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            }
        }

        sliding_layout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?,
            ) {
                // The panel background follows the settled state, and expanding also redraws the
                // team list. Intermediate states change nothing here.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    if (sliding_view != null) {
                        sliding_view.background = ColorUtils2.getDrawable(context, R.drawable.tq)
                        teamAdapter.notifyDataSetChanged()
                    }
                } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    if (sliding_view != null) {
                        sliding_view.background = ColorUtils2.getDrawable(context, R.drawable.l8)
                    }
                }
            }

            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                // The raw offset is broadcast on every slide step for other screens to follow.
                LiveEventBus.get("key_slide_up", Float::class.java).post(slideOffset)
                // An offset below 0.5 keeps the collapsed header, for example 0.3 shows
                // bottom_content1 and posts no tab shadow. From 0.5 upward, for example 0.7, the
                // expanded header shows and isShowTabShadow is recorded as true, but that value is
                // posted only later by onResume or onHiddenChanged.
                if (slideOffset < 0.5) {
                    bottom_content1.visibility = View.VISIBLE
                    bottom_content2.visibility = View.INVISIBLE
                    LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java).post(false)
                    isShowTabShadow = false
                } else {
                    bottom_content1.visibility = View.GONE
                    bottom_content2.visibility = View.VISIBLE
                    isShowTabShadow = true
                }
            }
        })

        // Handles each refresh result. It always hides the loading state, ends both refresh
        // animations and marks the first load done, even on failure.
        if (mAnchorVM != null) {
            mAnchorVM?.refreshData?.observe(this) { it ->
                hidePageLoading()
                this.isFirstLoad = false
                getSmartRefreshLayout()?.finishLoadMore()
                getSmartRefreshLayout()?.finishRefresh()
                if (it.isSuccess) {
                    // The cast requires the view model to deliver an ArrayList of AnchorInfo. Any
                    // other list type throws here.
                    val anchorList = it.data as ArrayList<AnchorInfo>
                    if (!anchorList.isEmpty()) {
                        anchor_live_rv.visibility = View.VISIBLE
                        // The list is modified only inside the sortData callback. hotLive becomes
                        // whatever sits at index 0 when the callback runs.
                        mAnchorVM?.sortData(anchorList) {
                            hotLive = anchorList[0]
                            var isRemove = false
                            for (from in anchorList) {
                                if (from == hotLive) {
                                    isRemove = true
                                    break
                                }
                            }
                            // remove takes out the first element equal to hotLive, so the featured
                            // anchor does not also appear as a grid tile.
                            if (isRemove) {
                                anchorList.remove(hotLive)
                            }
                            // The grid content is replaced with the rest of the list before
                            // parseUrl runs, because a failed startVideo inserts hotLive at the
                            // front of this list.
                            this.mAnchorList.clear()
                            this.mAnchorList.addAll(anchorList)
                            anchorAdapter.notifyDataSetChanged()
                            parseUrl()
                        }
                    } else {
                        // An empty but successful list hides both the featured card and the grid
                        // and shows the empty page with the server message.
                        anchor_card.visibility = View.GONE
                        anchor_live_rv.visibility = View.GONE
                        showPageEmpty(it.message)
                    }
                } else {
                    anchor_card.visibility = View.GONE
                    anchor_live_rv.visibility = View.GONE
                    showPageError(it.message)
                }
            }
        }
        if (mAnchorVM != null) {
            mAnchorVM?.loadMoreData?.observe(this) { it ->
                hidePageLoading()
                getSmartRefreshLayout()?.finishLoadMore()
                getSmartRefreshLayout()?.finishRefresh()
                // The list is emptied before the result is checked. A successful page replaces the
                // grid content rather than appending to it.
                this.mAnchorList.clear()
                if (it.isSuccess) {
                    this.mAnchorList.addAll(it.data!!)
                    mAnchorVM?.sortData(this.mAnchorList) {
                        anchorAdapter.notifyDataSetChanged()
                    }
                } else {
                    // A failure code of Int.MAX_VALUE marks the end of the data and switches the
                    // footer to its no-more-data state. Other failure codes only end the
                    // animations.
                    if (it.code == Int.MAX_VALUE) {
                        getSmartRefreshLayout()?.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
        // Only AnchorInfo items open a live screen. Any other item type is ignored.
        anchorAdapter.setOnItemClickListener { adapter, view, position ->
            val obj = adapter.getItem(position)
            if (obj is AnchorInfo) {
                startLiveActivity(obj)
            }
        }

        // Both the card background and the video container open the featured anchor, and do
        // nothing before a refresh result has set hotLive.
        bg_view.setOnClickListener {
            if (hotLive != null) {
                startLiveActivity(hotLive!!)
            }
        }

        ll_live_video_container.setOnClickListener {
            if (hotLive != null) {
                startLiveActivity(hotLive!!)
            }
        }
        // The periodic 300s event reloads only the team panel, and only while this fragment is
        // resumed with the panel shown.
        LiveEventBus
            .get("KEY_REFRESH_RATE_300S", RefreshRateEvent::class.java)
            .observe(this, {
                if (this.isShowBottom!! && isResumed) {
                    mAnchorVM?.getAnchorLives()
                }
            })
        if (mAnchorVM != null) {
            // Rebuilds the team panel from each successful result. A failed result leaves the
            // previous teams on screen.
            mAnchorVM!!.hotLiveData.observe(this) { it ->
                if (it.isSuccess) {
                    val teams = it.data
                    focusTeams.clear()
                    teams!!.forEach {
                        // Each team's childAnchors gets two more entries, built with true and
                        // false and both holding the team's anchorList. The cast requires
                        // childAnchors to be an ArrayList.
                        val childAnchors = it.childAnchors as ArrayList<ChildAnchor>
                        childAnchors.add(ChildAnchor(true, it.anchorList))
                        childAnchors.add(ChildAnchor(false, it.anchorList))
                        // focusTeams keeps only teams whose userIsAppointment is exactly true, so
                        // a null value counts as not followed.
                        if (it.userIsAppointment == true) {
                            focusTeams.add(it)
                        }
                    }
                    mTeams.clear()
                    mTeams.addAll(teams)
                    // mType 1 lists all teams. Any other value lists only focusTeams, and both the
                    // empty view and the banner follow the same choice.
                    if (mType == 1) {
                        teamAdapter.setDatas(mTeams)
                        setContentVisibility(mTeams!!)
                        tv_banner.setAdapter(AnchorLiveFlipperAdapter(mTeams))
                    } else {
                        teamAdapter.setDatas(focusTeams)
                        setContentVisibility(focusTeams!!)
                        tv_banner.setAdapter(AnchorLiveFlipperAdapter(focusTeams))
                    }
                    // Stopping and then starting restarts the banner's flipping with the new
                    // adapter.
                    tv_banner.stop()
                    tv_banner.start()
                }
            }
        }

        tv_banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Each valid page selection adds one to that item's countIndex and redraws the banner.
            // For example, with realCount 3 only positions 0 to 2 count. Any exception, such as a
            // null countIndex reaching !! or an adapter of another type, is caught and dropped.
            override fun onPageSelected(position: Int) {
                try {
                    val adapter = tv_banner?.adapter as AnchorLiveFlipperAdapter
                    if (position <= adapter.realCount - 1 && position >= 0) {
                        val countryanchorInfo = adapter.getData(position)
                        countryanchorInfo.countIndex = countryanchorInfo.countIndex!!.plus(1)
                        tv_banner?.adapter?.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                }
            }

            override fun onPageScrollStateChanged(p0: Int) {

            }


        })

        // The periodic 180s event asks the view model to reload, only while this fragment is
        // resumed.
        LiveEventBus
            .get("KEY_REFRESH_RATE_180S", RefreshRateEvent::class.java)
            .observe(this, {
                if (isResumed) {
                    mAnchorVM?.reload()
                }
            })
    }

    /**
     * Android allows a view only one parent, so the view is first detached from any current
     * ViewGroup parent before it is added. A null container or view makes this a no-op.
     */
    private fun addView(viewGroup: ViewGroup?, view: View?) {
        if (viewGroup == null || view == null) {
            return
        }
        val parent = view.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(view)
        }
        viewGroup.addView(view)
    }

    /**
     * Team filter for hotLiveData: 1 means all hot teams, 2 means followed teams. The bottom-panel
     * buttons set it.
     */
    private var mType: Int = 1

    /**
     * Sets up the bottom-panel switch between hot and followed teams. Two views serve each choice,
     * and each pair runs identical handlers.
     */
    private fun initBottomView() {
        val tab_title = findView(R.id.z8j) as TextView
        val normal_type = findView(R.id.z8a) as TextView
        val anchor_fail_hint = findView(R.id.zb2) as TextView
        val iv_hot = findView(R.id.y0) as TextView
        val iv_follow = findView(R.id.z8q) as ImageView
        val iv_star = findView(R.id.z80) as TextView
        // This ImageView local uses the same name as the TextView field, and every use of that
        // name in this method means this local.
        val tv_follow_num = findView(R.id.z8e) as ImageView
        iv_hot.isSelected = true
        iv_star.isSelected = true
        // Choosing hot teams needs no login. It requests data, sets mType 1 and hides tab_title,
        // which the followed branch later fills but never makes visible again.
        iv_hot.setOnClickListener {
            mAnchorVM?.getAnchorLives()
            this.mType = 1
            tab_title.text = "热门球队"
            tab_title.visibility = View.GONE
            normal_type.text = "热门球队"
            anchor_fail_hint.text = "暂无数据"
            iv_hot.isSelected = true
            iv_follow.isSelected = false
            iv_star.isSelected = true
            tv_follow_num.isSelected = false
        }
        iv_star.setOnClickListener {
            mAnchorVM?.getAnchorLives()
            this.mType = 1
            tab_title.text = "热门球队"
            tab_title.visibility = View.GONE
            normal_type.text = "热门球队"
            anchor_fail_hint.text = "暂无数据"
            iv_hot.isSelected = true
            iv_follow.isSelected = false
            iv_star.isSelected = true
            tv_follow_num.isSelected = false
        }
        // Choosing followed teams needs a logged-in view model. Otherwise it only opens login, and
        // mType and the selection states stay unchanged.
        tv_follow_num.setOnClickListener {
            if (mAnchorVM != null && mAnchorVM!!.isLogin()) {
                mAnchorVM?.getAnchorLives()
                this.mType = 2
                tab_title.text = "我关注的球队"
                normal_type.text = "我关注的球队"
                anchor_fail_hint.text = "您还未预约或收藏赛事"
                iv_hot.isSelected = false
                iv_follow.isSelected = true
                iv_star.isSelected = false
                tv_follow_num.isSelected = true
            } else {
                mAnchorVM?.toLogin(mContext)
            }
        }
        iv_follow.setOnClickListener {
            if (mAnchorVM != null && mAnchorVM!!.isLogin()) {
                mAnchorVM?.getAnchorLives()
                this.mType = 2
                tab_title.text = "我关注的球队"
                normal_type.text = "我关注的球队"
                anchor_fail_hint.text = "您还未预约或收藏赛事"
                iv_hot.isSelected = false
                iv_follow.isSelected = true
                iv_star.isSelected = false
                tv_follow_num.isSelected = true
            } else {
                mAnchorVM?.toLogin(mContext)
            }
        }
        val tv_banner = findView(R.id.z8p) as FlipperBanner
        val anchor_rv = findView(R.id.zlg) as ExpandableRecyclerView
        // With user input off, the banner moves only by its own flipping, which onPageSelected
        // counts.
        tv_banner.setUserInputEnabled(false)
        anchor_rv.setLayoutManager(LinearLayoutManager(mContext))
        anchor_rv.adapter = teamAdapter
        TouchVibrationManager.attachFeedback(iv_hot)
        TouchVibrationManager.attachFeedback(iv_star)
        TouchVibrationManager.attachFeedback(iv_follow)
        TouchVibrationManager.attachFeedback(tv_follow_num)
    }


    /**
     * Builds the player with a controller that has the lock, rotation, seeking and gestures off,
     * and with the prepare and error components added. It then places the player in the video
     * container.
     */
    private fun initVideoView() {
        mVideoView = DanmukuVideoView(mContext)
        this.mLiveWebView = LiveWebview(mContext)
        standardVideoController = HotAnchorVideoController(mContext)
        val prepareView = MatchPrepareView(mContext)
        val errorView = MatchErrorView(mContext)
        standardVideoController?.apply {
            showLock(false)
            setEnableOrientation(false)
            setAdaptCutout(true)
            setCanChangePosition(false)
            setGestureEnabled(false)
            addControlComponent(prepareView, errorView)
        }
        mVideoView?.setVideoController(standardVideoController)
        addView(
            findView(R.id.ay) as ViewGroup,
            mVideoView
        )
    }

    /**
     * Featured anchor, taken from index 0 of each refresh result and read by parseUrl, startVideo
     * and the click handlers.
     */
    var hotLive: AnchorInfo? = null

    /**
     * Set by parseUrl from the league block check. A true value makes startVideo and onResume show
     * the muted web view mask with no controller instead of the stream controls.
     */
    private var isForbidden: Boolean = false
    /**
     * Fills the featured card from hotLive and chooses the stream URL. It does nothing while
     * hotLive is null.
     */
    private fun parseUrl() {
        if (hotLive != null) {
            tv_team_name.text = hotLive?.title
            tv_nick.text = hotLive?.nickName
            ImageLoader.loadSizedDefault(
                mContext,
                hotLive?.headImageUrl,
                iv_photo,
                AppUtils.getDimension2(R.dimen.dp_32).toInt(),
                AppUtils.getDimension2(R.dimen.dp_32).toInt()
            )
            tv_follow_num.text = NumberFormatUtils.formatCountLong(ParseUtils.parseLong(hotLive?.anchorHot))

            val url: String? = hotLive!!.playAddr
            // An isRobot value of 1 selects the PlayAddressParser path with a Referer header. Any
            // other value, including null, uses DefinitionParser.
            val isH5: Boolean = 1 == hotLive!!.isRobot
            // The league id is joined to an empty string as text, so a null id is checked as the
            // text "null".
            isForbidden = BlockingFilter.isLeagueBlocked("" + hotLive!!.leagueId)

            if (isH5) {
                liveVideoManager = PlayAddressParser()
                liveVideoManager!!.applyUrl(url)
                val header = HashMap<String, String>()
                header["Referer"] = DomainManager.getInstance().secondaryUrl
                startVideo(liveVideoManager?.defaultResolution, header)
            } else {
                liveVideoManager = DefinitionParser()
                liveVideoManager!!.applyUrl(url)
                var resolutionUrl: String?
                if (!UserSession.isLoggedIn()) {
                    resolutionUrl = liveVideoManager?.getResolutionUrl("高清")
                    if (TextUtils.isEmpty(resolutionUrl)) {
                        resolutionUrl = liveVideoManager?.getResolutionUrl("原画质")
                    }
                } else {
                    resolutionUrl = liveVideoManager?.getResolutionUrl("原画质")
                }
                startVideo(resolutionUrl, null)
            }
        }
    }

    /**
     * An empty team list swaps the team RecyclerView for the empty view. Any non-empty list shows
     * the RecyclerView.
     */
    private fun setContentVisibility(teamInfos: List<AnchorHotInfoItem>) {
        if (teamInfos.isEmpty()) {
            anchor_rv.visibility = View.GONE
            fl_empty.visibility = View.VISIBLE
        } else {
            anchor_rv.visibility = View.VISIBLE
            fl_empty.visibility = View.GONE
        }
    }

    /**
     * Opens the live screen by anchor id only, passing FLAG_ACTIVITY_REORDER_TO_FRONT in
     * LiveParams.
     */
    private fun startLiveActivity(anchor: AnchorInfo) {
        LiveNavigator.startLive(
            this, LiveParams().apply {
                anchorId = anchor.anchorId
                flag = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            })
    }


    /**
     * Creates the view model and gives it the tournament id. This has to run before bindEvent,
     * which checks mAnchorVM.
     */
    override fun initVM() {
        super.initVM()
        mAnchorVM = getViewModel(AnchorLiveVM::class.java)
        // A missing argument reaches the view model as the text "null", because Kotlin's
        // toString() on a null reference returns that.
        mAnchorVM?.tournamentId = tournamentId.toString()
    }

    /**
     * The panel gets a 36dp height, a 36dp bottom padding on the content and a 4dp shadow only
     * when isShowBottom is true. A missing value takes the zero layout.
     */
    override fun initView() {
        val layoutParams = anchor_card.layoutParams as ViewGroup.MarginLayoutParams
        if (this.isShowBottom == true) {
            sliding_view.visibility = View.VISIBLE
            sliding_layout.shadowHeight = UiUtils.dpToPxInt(4)
            sliding_layout.panelHeight = UiUtils.dpToPxInt(36)
            fl_cotent.setPadding(0, 0, 0, UiUtils.dpToPxInt(36))
            layoutParams.topMargin = UiUtils.dpToPxInt(16)
        } else {
            sliding_view.visibility = View.GONE
            sliding_layout.shadowHeight = UiUtils.dpToPxInt(0)
            sliding_layout.panelHeight = UiUtils.dpToPxInt(0)
            fl_cotent.setPadding(0, 0, 0, 0)
            layoutParams.topMargin = 0
        }
        anchor_card.layoutParams = layoutParams

        // Deferred until after layout, the shadow and placeholder background follow the skin: no
        // shadow while a skin is loaded, 4dp otherwise.
        sliding_layout.post {
            if (SkinManager.getInstance().isCurrentSkinLoaded) {
                sliding_layout.shadowHeight = 0
                placeholder.setBgDraw(null)
            } else {
                placeholder.setBgDraw(this.resources.getDrawable(R.drawable.aw))
                sliding_layout.shadowHeight = UiUtils.dpToPxInt(4)
            }
        }

        initRefreshView()
        enableRefresh(true)
        enableLoadMore(false)

        initVideoView()
        initBottomView()

        // Grid of two columns over mAnchorList. Stable ids rely on the adapter's getItemId.
        anchorAdapter.setHasStableIds(true)
        anchor_live_rv.layoutManager = GridLayoutManager(mContext, 2)
        anchor_live_rv.adapter = anchorAdapter
        anchor_live_rv.isFocusable = false
    }

    /**
     * Shows the loading state and asks for both the anchor list and, when the panel is shown, the
     * team data. The refreshData observer later hides the loading state.
     */
    override fun initData() {
        showPageLoading()
        mAnchorVM?.refresh()
        if (this.isShowBottom!!) {
            mAnchorVM?.getAnchorLives()
        }
    }

    /**
     * A pull to refresh reloads the same two sources as initData but without the full-page loading
     * state.
     */
    override fun onRefreshData() {
        super.onRefreshData()
        mAnchorVM?.refresh()
        if (this.isShowBottom!!) {
            mAnchorVM?.getAnchorLives()
        }
    }

    override fun onLoadMoreData() {
        super.onLoadMoreData()
        mAnchorVM?.loadMore()
    }

    /*记录是否需要展示顶部阴影*/
    private var isShowTabShadow: Boolean = false
    /**
     * Posts the stored tab shadow state again and re-attaches the player. The player is released
     * first, so play starts again only through the start call below.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java)
                .post(isShowTabShadow)
        }
        /*恢复播放*/
        val instance: SuperPlayerGlobalConfig = SuperPlayerGlobalConfig.getInstance()
        // The global render mode is 0 while this fragment is in front and 1 after onPause.
        instance.renderMode = 0
        mVideoView?.release()
        if (mVideoView != null && isCanPlay) {
            addView(
                fl_live_video_container,
                mVideoView
            )
            if (isForbidden) {
                mVideoView?.setVideoController(null)
            } else {
                mVideoView?.setVideoController(standardVideoController)
                // Autoplay waits until the first refresh result has arrived and the player is
                // visible. Before that, parseUrl and startVideo handle the start.
                if (AppResources.isVisible(mVideoView) && !this.isFirstLoad) {
                    mVideoView?.start()
                }
            }
        }
        if (isForbidden) {
            mVideoView?.setMute(true)
        }

        // Shadow is corrected on every resume in case the skin changed while paused: it is forced
        // to 0 with a skin loaded and set back to 4dp when it was 0 without one.
        if (SkinManager.getInstance().isCurrentSkinLoaded) {
            if (sliding_layout != null && sliding_layout.shadowHeight != 0) {
                sliding_layout.shadowHeight = 0
            }
        } else {
            if (sliding_layout != null && sliding_layout.shadowHeight == 0) {
                sliding_layout.shadowHeight = UiUtils.dpToPxInt(4)
            }
        }
    }


    /**
     * Pauses playback and switches the global render mode back to 1.
     */
    override fun onPause() {
        super.onPause()
        val instance: SuperPlayerGlobalConfig = SuperPlayerGlobalConfig.getInstance()
        instance.renderMode = 1
        mVideoView?.pause()
    }

    /**
     * Parser created by parseUrl for the current hotLive URL, one of two types depending on
     * isRobot. Each parseUrl call replaces it.
     */
    private var liveVideoManager: ResolutionSelector? = null

    /**
     * Plays s with optional headers, or shows the league mask when blocked.
     */
    private fun startVideo(s: String?, header: MutableMap<String, String>?) {
        // Without a resumed fragment or a URL, the featured card is dropped. hotLive goes back to
        // the grid's front and isCanPlay is cleared, so onResume will not re-attach the player.
        if (!isResumed || TextUtils.isEmpty(s)) {
            if (hotLive != null) {
                isCanPlay = false
                anchor_card.visibility = View.GONE
                mVideoView?.release()
                mVideoView?.removeMask()
                // The featured anchor becomes an ordinary grid tile at position 0 after the
                // refresh observer had removed it.
                mAnchorList.add(0, hotLive!!)
                anchorAdapter.notifyDataSetChanged()
            }
            return
        }
        anchor_card.visibility = View.VISIBLE
        isCanPlay = true
        mVideoView?.release()
        mVideoView?.removeMask()
        addView(
            fl_live_video_container,
            mVideoView
        )
        // A blocked league shows the black web view, loaded with animUrl when that is not empty,
        // as a mask and with no controller. The stream URL is not set in this case.
        if (isForbidden) {
            mVideoView?.setVideoController(null)
            mLiveWebView?.setBackgroundColor(Color.BLACK)
            if (!TextUtils.isEmpty(hotLive?.animUrl) && mLiveWebView != null) {
                mLiveWebView?.loadUrl(hotLive?.animUrl.toString())
            }
            mVideoView?.addMask(mLiveWebView)
        } else {
            mVideoView?.setVideoController(standardVideoController)
            if (s != null) {
                mVideoView?.setUrl(s, header)
                mVideoView?.start()
            }
        }
        // Mute applies after either branch, so a blocked league stays silent.
        if (isForbidden) {
            mVideoView?.setMute(true)
        }
    }


    /**
     * Show and hide changes on the fragment call this instead of onResume, so the stored tab
     * shadow state is posted again here when the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java)
                .post(isShowTabShadow)
        }
    }

    /**
     * Adapter over mAnchorList itself, not a copy, so the list edits in the observers and in
     * startVideo reach it.
     */
    val anchorAdapter: AnchorsAdapter by lazy {
        AnchorsAdapter(mAnchorList)
    }

    override fun getLayoutId(): Int = R.layout.rg

    override fun getSmartRefreshLayout(): SmartRefreshLayout = findView(R.id.zlo) as SmartRefreshLayout

    override fun getPlaceholderView(): PlaceholderView = findView(R.id.l9) as PlaceholderView

    override fun enableLazyData(): Boolean = true

    override fun loadOnResume() {
        super.loadOnResume()
    }

    /**
     * Stops and destroys the banner, and releases and drops the player and web view before the
     * base class tears down the view.
     */
    override fun onDestroyView() {
        tv_banner?.apply {
            stop()
            destroy()
        }
        mVideoView?.release()
        mVideoView?.removeMask()
        mVideoView = null
        mLiveWebView = null
        super.onDestroyView()
    }

    /**
     * Adapter of the expandable team list. The hotLiveData observer fills it, and expanding the
     * panel redraws it.
     */
    private val teamAdapter: HotTeamAdapter by lazy {
        HotTeamAdapter()
    }

    /**
     * All teams from the last successful hotLiveData result, shown when mType is 1.
     */
    private val mTeams: MutableList<AnchorHotInfoItem> = mutableListOf()

    /**
     * Subset of mTeams whose userIsAppointment is true, shown when mType is not 1.
     */
    private val focusTeams: MutableList<AnchorHotInfoItem> = mutableListOf()

    /**
     * True until the first refreshData result arrives. It gates tab_select reloads and autoplay in
     * onResume.
     */
    private var isFirstLoad: Boolean = true

    private var isFirstGuide: Boolean = true


}
