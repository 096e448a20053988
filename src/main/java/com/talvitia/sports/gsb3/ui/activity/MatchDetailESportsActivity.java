/*
 * Runs an e-sports match detail page. It loads a MatchInfo through CommonMatchVM, keeps one merged
 * copy in mainMatchInfo, and repaints the header, countdown, tabs and vote bar from each response.
 * From the header the user can start a video stream in DKVideoView or an animation in
 * MatchWebView; both pin the header in play mode, and on pause either one may be handed to
 * FloatMediaManager and rebuilt on resume. Subclasses supply the game type, sport type, which live
 * modes show and the tab pages. getIntentData must run before initVM, which reads matchId, and
 * initVM before initData, which uses the view models.
 */
package com.talvitia.sports.gsb3.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.LivePIPController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchLiveControlView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videocontroller.component.match.MatchTitleView;
import com.dueeeke.videocontroller.component.match.MatchWatermarkView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talvitia.sports.base.DisplayUtils;
import com.talvitia.sports.base.manager.PCLiveAnimationFragment;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.data.MatchItem;
import com.talvitia.sports.baselib.data.MatchSurvey;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.StringUtils;
import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.cast.engine.DlnaController;
import com.talvitia.sports.cast.engine.DeviceListDialog;
import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.data.bean.TwitchBean;
import com.talvitia.sports.common.dialog.ActionDialog;
import com.talvitia.sports.common.dialog.PromptDialog;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.manager.VideoPlayManager;
import com.talvitia.sports.common.manager.levitation.OverlayPermissionHelper;
import com.talvitia.sports.common.manager.levitation.FloatWindowManager;
import com.talvitia.sports.common.manager.levitation.LivePIPViewMatch;
import com.talvitia.sports.common.manager.levitation.suspension.SuspensionItem;
import com.talvitia.sports.common.manager.levitation.suspension.SuspensionManager;
import com.talvitia.sports.common.manager.levitation.suspension.SuspensionWindow;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.NetworkErrorUtils;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.common.utils.LoginUtils;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.SpUtils;
import com.talvitia.sports.common.vm.CommonMatchVM;
import com.talvitia.sports.common.webview.MatchWebView;
import com.talvitia.sports.common.widget.dialog.MessageDialog;
import com.talvitia.sports.common.widget.dialog.SelectDialog;
import com.talvitia.sports.common.widget.dialog.VideoLineDialog;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsActivity;
import com.talvitia.sports.gsb3.model.MatchStatus;
import com.talvitia.sports.gsb3.ui.adapter.CommonVpStateAdapter;
import com.talvitia.sports.gsb3.ui.dialog.EMatRActivityDialog;
import com.talvitia.sports.gsb3.vm.MatchListVM;
import com.talvitia.sports.gsb3.widget.MatchExtHeaderLayout;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.launcher.entity.MatchLiveParams;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.utils.FieldCopier;
import com.talvitia.sports.utils.CountDownHelper;
import com.talvitia.sports.utils.PendingStringHolder;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.utils.TimeFormatUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.context.AppHolder;
import app.config.AppConstants;
import app.pip.FloatMediaManager;
import popup.MenuPopup;
import com.talvitia.sports.gsb1.ui.community.presenter.ReportProvider;
import resource.Resource;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvitia.sports.baselib.utils.ToastUtils;
import tracker.PageTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class MatchDetailESportsActivity extends BaseESportsActivity{

    private AppBarLayout appBarLayout;
    private String battleId;
    private TextView centerBarTv;
    private View centerLineView;
    private TextView centerTitleBarTv;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private ImageView collectionIv;
    private CommonMatchVM commonMatchVM;
    private StandardVideoController controller;
    protected DKVideoView dkVideoView;
    /**
     * Last animation URL loaded into matchWebView; onPause hands it to the float view so the
     * animation can be reopened from there.
     */
    private String hadStartAnimUrl;
    /**
     * Set true in onPause once the video is handed to the float window; the title bar back handler
     * in initDKPlayer skips exitPlayModel while it is true.
     */
    boolean isShowPIP;
    private ImageView ivBack;
    private ImageView ivCollect;
    private ImageView ivCollectView;
    private ImageView ivReportIcon;
    private View leftLineView;
    private ImageView leftLogoIv;
    private TextView leftNameTv;
    private TextView leftScoreTv;
    private ImageView leftTitleLogoIv;
    private TextView leftTitleScoreTv;
    private MatchLiveControlView liveControlView;
    /**
     * Built in initVM from matchId; feeds the chat animation fragment and part of the float key
     * vid.
     */
    protected LiveRoomParams liveRoomParams;
    private LinearLayout llLiveTypeAnim;
    private LinearLayout llLiveTypeVideo;
    private LinearLayout llMatchLiveTypeContainer;
    /**
     * 主体数据
     */
    private MatchInfo mainMatchInfo;
    private FrameLayout matchBattleFl;
    private MatchExtHeaderLayout matchExtHeaderLayout;
    private FrameLayout matchHeaderFl;
    private String matchId;
    /**
     * Latest raw response given to setCommonData. Unlike mainMatchInfo it is replaced on every
     * load, and isPlaying and the related-match dialog read this one.
     */
    private MatchInfo matchInfo;
    private ConstraintLayout matchInfoCl;
    /**
     * Same-league matches minus the current one and those with status 3; a non-empty list puts the
     * bi arrow beside the league name.
     */
    private List<MatchItem> matchItemList;
    private MatchListVM matchListVM;
    /**
     * JSON form of the related list, handed to the related-match dialog through
     * PendingStringHolder and replaced when that dialog reports back.
     */
    private String matchRelateListJson;
    private TextView matchStatusTv;
    private MatchSurvey matchSurvey;
    private MatchWebView matchWebView;
    private MenuPopup menuPopup;
    private ViewGroup menu_bubble;
    /**
     * Read from the intent only when no "matchId" extra was given; its play type (1 for video, 2
     * for animation) triggers an automatic start 500 ms after a successful load.
     */
    MatchLiveParams params;
    private PlaceholderView placeholderView;
    protected ProgressBar progressBarSupport;
    /**
     * Zero means not drawn yet; getRandomId fills it once.
     */
    private int randomId;
    private ReportProvider reportProvider;
    private View rightLineView;
    private ImageView rightLogoIv;
    private TextView rightNameTv;
    private TextView rightScoreTv;
    private ImageView rightTitleLogoIv;
    private TextView rightTitleScoreTv;
    private ImageView shareIv;
    /**
     * URL last given to the player; the cast button shows an error toast instead of the device
     * list while it is empty.
     */
    private String sharePlayUrl;
    private SlidingTabLayout tabLayout;
    private TextView timeCountTv;
    private TextView title2Tv;
    private MatchTitleView titleView;
    private Toolbar toolbar;
    private TextView tvMatchLeagueName;
    protected TextView txLeftSupport;
    protected TextView txRightSupport;
    /**
     * Key under which the player or web view is handed to FloatMediaManager, recomputed in
     * setCommonData from liveRoomParams.
     */
    private String vid;
    protected FrameLayout videoContainer;
    private ViewPager viewPager;
    private View voteView;
    /**
     * Created with the constructing thread's looper; onDestroy drops every callback and message on
     * it, including the delayed exit and delayed auto-start.
     */
    private final Handler mHandler = new Handler();
    /**
     * Height given to the ViewPager while the chat page is selected, equal to initChatPageHeight
     * minus appbarScrollY.
     */
    private int chatPageHeight = 0;
    /**
     * Content height minus the app bar height, measured after layout by initChatPageHeight.
     */
    private int initChatPageHeight = 0;
    /**
     * Index of the page currently selected; onPageSelected compares it with the new position
     * before overwriting it.
     */
    private int mainPageIndex = 0;
    /**
     * Reset to 1 in initViewPager; only the page at this index gets the limited chat height.
     */
    private int chatPageIndex = 1;
    /**
     * Last AppBarLayout offset, zero when fully expanded and negative as the bar collapses.
     */
    private int appbarScrollY = 0;
    /**
     * Filled by the subclass in setFragmentList; titles and fragments are parallel and must be the
     * same size.
     */
    protected final List<String> titleList = new ArrayList<>();
    protected final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Set at the end of onPause only when the live check passed; onResume restores the players
     * only while it is true and then clears it.
     */
    boolean mPause = false;
    /**
     * Minus one until a line is chosen; 0, 1 and 2 select getPushUrl1, getPushUrl2 and
     * getPushUrl3.
     */
    protected int mVideoLine = -1;
    /**
     * Selected URL from the getTwitchLiveUrl list; while it is empty initDKPlayer picks a default
     * entry.
     */
    private String twichUrl = "";
    /**
     * Which mode was started last; each start clears the other flag, and onResume uses them to
     * decide what to rebuild after a pause.
     */
    private boolean isStartAnima = false;
    private boolean isStartVideo = false;

    /**
     * Posted 30 s after the player of a finished match reaches state 6 or 3. When it runs it exits
     * play mode only if the page is not finishing and mainMatchInfo's status reads MATCHING at
     * that moment; exceptions are printed and swallowed.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (!isFinishing()) {
                    if (mainMatchInfo != null && mainMatchInfo.getStatus() == MatchStatus.MATCHING.code) {
                        exitPlayModel();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Each tick and the finish repaint the countdown from mainMatchInfo, so the shown time is
     * recomputed from the clock, not from millisUntilFinished. At the finish the remaining time is
     * usually below one second, so setUnStartView switches to the score layout.
     */
    private final CountDownHelper downTimer = new CountDownHelper() {
        @Override
        protected void onFinish() {
            super.onFinish();
            setUnStartView(mainMatchInfo);
        }

        @Override
        protected void onTick(long millisUntilFinished) {
            super.onTick(millisUntilFinished);
            setUnStartView(mainMatchInfo);
        }
    };

    /**
     * Keeps matchBattleFl holding a MatchExtHeaderLayout only while the match is live. Any other
     * status removes its children and drops the reference; live status creates one once and adds
     * it only into an empty frame. Either change alters the app bar height, so initChatPageHeight
     * re-measures the chat page height.
     */
    private void addExtView() {
        if (matchBattleFl == null || mainMatchInfo == null) {
            return;
        }
        if (mainMatchInfo.getStatus() != MatchStatus.MATCHING.code) {
            if (matchBattleFl.getChildCount() > 0) {
                matchBattleFl.removeAllViews();
                initChatPageHeight();
            }
            matchExtHeaderLayout = null;
        } else if (matchExtHeaderLayout == null) {
            matchExtHeaderLayout = new MatchExtHeaderLayout(this);
            if (matchBattleFl.getChildCount() == 0) {
                matchBattleFl.addView(matchExtHeaderLayout);
                initChatPageHeight();
            }
        }
        // The header, new or kept, is given the merged mainMatchInfo on every call so its data
        // follows each refresh.
        if (matchExtHeaderLayout != null) {
            matchExtHeaderLayout.setData(mainMatchInfo);
        }
    }

    /**
     * fragment实例化方法
     */
    private void addFragment(Fragment fragment, int id, String key) {
        // A fragment already under the same tag is removed in its own committed transaction first,
        // so a repeated initViewPager replaces the chat animation fragment instead of stacking a
        // second one. commitAllowingStateLoss lets this run after state has been saved; failures
        // are printed and ignored.
        try {
            FragmentManager manager = getSupportFragmentManager();
            Fragment f = manager.findFragmentByTag(key);
            FragmentTransaction ft = manager.beginTransaction();
            if (f != null) {
                ft.remove(f);
                ft.commitAllowingStateLoss();
                ft = manager.beginTransaction();
            }
            ft.add(id, fragment, key);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addSuspensionData(){
        // Toggles the current match in the suspension list; it stops when
        // SuspensionWindow.requestPermission returns false or no match is loaded yet.
        if (!SuspensionWindow.requestPermission(MatchDetailESportsActivity.this)) {
            return;
        }

        if (mainMatchInfo == null) {
            return;
        }
        // Already listed: the item is removed, the icon goes back to the add state, and the page
        // stays open.
        if (SuspensionManager.getInstance().contains(String.valueOf(mainMatchInfo.getMatchId()))) {
            SuspensionManager.getInstance().removeItem(String.valueOf(mainMatchInfo.getMatchId()));
            ivReportIcon.setImageResource(R.drawable.z7y);
            return;
        }
        // 浮窗数量已达上限
        if (SuspensionManager.getInstance().getSize() >= 5) {
            // Five items fill the list. Whether the dialog is confirmed or cancelled, its callback
            // opens the suspension detail, where entries can be cleared.
            ActionDialog promptDialog = new ActionDialog(this, "浮窗已满，清理后继续新增");
            promptDialog.setCallback(new ActionDialog.ActionListener() {
                @Override
                public void onResult(Dialog dialog, boolean isCancelled) {
                    SuspensionWindow.getInstance().openDetail();
                }
            });
            promptDialog.show();
            return;
        }
        // The item is keyed by the match id string and titled host name, " VS ", away name, with
        // the host logo; after adding it the page finishes and the match lives on in the
        // suspension window.
        SuspensionItem suspensionBean = new SuspensionItem(String.valueOf(mainMatchInfo.getMatchId()), mainMatchInfo.getHostLogo(),
                mainMatchInfo.getHostName() + " VS " + mainMatchInfo.getAwayName(), getSuspensionType(),
                System.currentTimeMillis());
        SuspensionManager.getInstance().addItem(suspensionBean);
        ivReportIcon.setImageResource(R.drawable.z77);
        finish();
    }

    /**
     * Scroll, exit-until-collapsed and snap let the header collapse with the content; flags of 0
     * pin the app bar, which play mode uses so the player cannot scroll away. A missing layout
     * makes this a no-op.
     */
    private void changeExpandable(boolean enable) {
        if(collapsingToolbarLayout == null){
            return;
        }
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        if (enable) {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        } else {
            layoutParams.setScrollFlags(0);
        }
        collapsingToolbarLayout.setLayoutParams(layoutParams);
    }

    /**
     * Decides whether live content may be played or floated. MATCHING and FINISH return true, the
     * finish toast being only a notice, so finished matches can still be replayed; CANCEL, every
     * other status and a null match return false. Passing false for isShowToast keeps lifecycle
     * checks such as onPause silent.
     */
    private boolean checkLiveStatus(MatchInfo matchInfo, boolean isShowToast) {
        if (matchInfo == null)
            return false;
        MatchStatus matchStatus = MatchStatus.typeOfValue(matchInfo.getStatus());
        switch (matchStatus) {
            case MATCHING:
                break;
            case FINISH:
                if (isShowToast)
                    ToastUtils.showToast("比赛已结束");
                break;
            case CANCEL:
                if (isShowToast)
                    ToastUtils.showToast("比赛已取消");
                return false;
            default:
                if (isShowToast)
                    ToastUtils.showToast("比赛未开始");
                return false;
        }
        return true;
    }

    /**
     * True only when isPlaying holds, the inherited isCloneSelf flag is false and
     * FloatWindowManager reports floating enabled for this context.
     */
    private boolean enableFloatWindow() {
        return isPlaying() && !isCloneSelf
                && FloatWindowManager.getInstance().isFloatWindowEnabled(getBaseContext());
    }

    /**
     * Reverses startPlayModel and the hidden vote bar, then tears down whichever player was
     * running. Fullscreen is left before release, and the controller stops following device
     * orientation so the restored page keeps its layout.
     */
    private void exitPlayModel() {
        matchInfoCl.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        voteView.setVisibility(View.VISIBLE);
        changeExpandable(true);

        if (dkVideoView != null) {
            try {
                if (dkVideoView.isFullScreen()){
                    if (controller != null) {
                        controller.toggleFullScreen(this);
                        controller.setEnableOrientation(false);
                    }
                }
                dkVideoView.release();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The web view is hidden only when an animation was started; isStartVideo is left
        // untouched here.
        if (matchWebView != null) {
            if (isStartAnima) {
                matchWebView.setVisibility(View.GONE);
                isStartAnima = false;
            }
        }
    }

    /**
     * Maps the concrete subclass to the type stored in SuspensionItem; LikeHistoryActivity and any
     * unlisted subclass share type 6.
     */
    private int getSuspensionType() {
        if (this instanceof LikeHistoryActivity) {
            return 6;
        } else if (this instanceof MAnchorActivity){
            return 7;
        } else if (this instanceof MatLActivity){
            return 8;
        } else if (this instanceof AnAWebActivity){
            return 9;
        }
        return 6;
    }

    /**
     * Syncs the bubble's collect icon with hasFollow, then picks one of three report icons:
     * already listed, list full at five items, or free to add. Runs after each load and on every
     * resume.
     */
    private void initSuspensionView() {
        if (ivCollectView != null) {
            if (mainMatchInfo != null && mainMatchInfo.getHasFollow() == 1) {
                ivCollectView.setSelected(true);
            } else {
                ivCollectView.setSelected(false);
            }
        }

        if (mainMatchInfo != null && SuspensionManager.getInstance().contains(String.valueOf(mainMatchInfo.getMatchId()))) {
            ivReportIcon.setImageResource(R.drawable.z77);
        } else {
            if (SuspensionManager.getInstance().getSize() >= 5) {
                ivReportIcon.setImageResource(R.drawable.z7g);
            } else {
                ivReportIcon.setImageResource(R.drawable.z7y);
            }
        }
    }

    /**
     * Rebuilds the tabs on every non-silent load. If setFragmentList leaves either list empty or
     * their sizes differ, it returns before setting an adapter and also skips the default tab and
     * the chat fragment.
     */
    private void initViewPager() {
        titleList.clear();
        fragmentList.clear();

        setFragmentList();
        chatPageIndex = 1;
        if (titleList.isEmpty() || fragmentList.isEmpty() || titleList.size() != fragmentList.size()) {
            return;
        }

        viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), fragmentList));
        // The offscreen limit equals the page count, so no page is destroyed while swiping.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(viewPager, titleList);
        tabLayout.setSnapOnTabClick(true);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the current tab only gives haptic feedback.
                TouchVibrationManager.instance.vibrate();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The chat overlay container shows only on a tab titled "聊天", matched by title
                // rather than by index.
                findView(R.id.zol).setVisibility(titleList.get(position).equals("聊天") ? View.VISIBLE : View.GONE);
                //非聊天页切换到聊天页 或 聊天页切换到非聊天页
                if (mainPageIndex == chatPageIndex || position == chatPageIndex) {
                    // Height changes only when leaving or entering chatPageIndex. With chat at 1:
                    // 0 to 1 sets chatPageHeight, 1 to 2 restores MATCH_PARENT, 0 to 2 changes
                    // nothing.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
                    if (position == chatPageIndex) {
                        //切换到聊天页
                        params.height = chatPageHeight;
                    } else {
                        //切换到其他页
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }

                    viewPager.setLayoutParams(params);
                }
                mainPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The selection is posted on MATCH_DETAIL_PAGE_SELECT only when scrolling settles,
                // so one swipe across several pages posts once with the final index.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    LiveEventBus.get("MATCH_DETAIL_PAGE_SELECT", Integer.class).post(mainPageIndex);
                }
            }
        });

        // Matches neither live nor finished open on the "数据" tab; when no such tab exists indexOf
        // gives -1 and Math.max falls back to page 0.
        MatchStatus status = MatchStatus.typeOfValue(mainMatchInfo.getStatus());
        if(status != MatchStatus.MATCHING && status != MatchStatus.FINISH){ //未开始页面切到数据Tab
            int index = titleList.indexOf("数据");
            viewPager.setCurrentItem(Math.max(index, 0));
        }


        // The chat animation fragment goes into the R.id.zol overlay tagged with its class name,
        // so addFragment replaces any earlier copy.
        addFragment(PCLiveAnimationFragment.newInstance(liveRoomParams),
                R.id.zol,
                PCLiveAnimationFragment.class.getName());
    }

    /**
     * Counts as voted when isHight is 1 and type is 1 or 2, the values the left and right vote
     * buttons send; the same pair picks the highlighted icons in the survey observer.
     */
    private boolean isVoted() {
        return matchSurvey != null && matchSurvey.getIsHight() == 1
                && (matchSurvey.getType() == 1 || matchSurvey.getType() == 2);
    }

    private void onCollectMatch() {
        // Logged-out users are routed to login with request code 3000. Otherwise hasFollow 0 adds
        // and any other value cancels; the observers in bindVM then update the flag, the icon and
        // the broadcast.
        if (!UserSession.isLoggedIn()) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getBaseActivity(), 3000);
            return;
        }
        if (mainMatchInfo.getHasFollow() == 0) {
            commonMatchVM.addCollection(mainMatchInfo.getMatchType(), matchId);
        } else {
            commonMatchVM.cancelCollection(mainMatchInfo.getMatchType(), matchId);
        }
    }

    private void popMatchRelateDialog() {
        // Opens only when the header is fully expanded (alpha exactly 1) and the related list is
        // not empty. The JSON is passed through PendingStringHolder rather than the intent.
        if (!TextUtils.isEmpty(matchRelateListJson) && tvMatchLeagueName.getAlpha() == 1.0F) {
            // The JSON is parsed again only to test emptiness, since a non-empty string may still
            // hold an empty list after filtering.
            if (JsonUtils2.jsonToList(matchRelateListJson, MatchItem.class).isEmpty()) {
                return;
            }
            // While the dialog is open the league name shows the bz arrow; the
            // KEY_KEY_MATCH_DIALOG_DISMISS listener in setListener puts bi back.
            tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bz, 0);
            Intent intent = new Intent(this, EMatRActivityDialog.class);
            intent.putExtra("matchInfo", matchInfo);
            PendingStringHolder.setPendingString(matchRelateListJson);
            startActivity(intent);
        }
    }

    /**
     * Receives the raw response on each load. It requests the league's match list again, whose
     * observer refreshes the related list and arrow, then fills the header texts and logos. With
     * getBo() "3" the subtitle is the formatted time plus "  BO3"; with matchTime 0 and no BO it
     * is empty.
     */
    private void setCommonData(MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }
        matchListVM.getMatchList(getMatchEnum().code, matchInfo.getLeagueId());
        this.matchInfo = matchInfo;
        tvMatchLeagueName.setText(matchInfo.getLeagueName());
        // The arrow is set here only from a list already held; the list observer sets it again
        // when the new list arrives.
        if (matchItemList != null && matchItemList.size() > 0) {
            tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bi, 0);
        }
        String timeText;
        if (matchInfo.getMatchTime() > 0L) {
            timeText = DateUtils.formatMillis(matchInfo.getMatchTime(), "yyyy-MM-dd  HH:mm");
        } else {
            timeText = "";
        }
        String subTitle = !TextUtils.isEmpty(matchInfo.getBo()) ? timeText + "  BO" + matchInfo.getBo() : timeText;
        title2Tv.setText(subTitle);
        Glide.with(getBaseActivity()).load(matchInfo.getHostLogo()).into(leftLogoIv);
        Glide.with(getBaseActivity()).load(matchInfo.getAwayLogo()).into(rightLogoIv);
        leftNameTv.setText(matchInfo.getHostName());
        rightNameTv.setText(matchInfo.getAwayName());
        // The same logos load a second time into the collapsed title row, which the offset
        // listener fades in as the header collapses.
        Glide.with(getBaseActivity()).load(matchInfo.getHostLogo()).into(leftTitleLogoIv);
        Glide.with(getBaseActivity()).load(matchInfo.getAwayLogo()).into(rightTitleLogoIv);
        if (ivCollect != null) {
            ivCollect.setSelected(matchInfo.getHasFollow() == 1);
        }
        // Depends on liveRoomParams, so initVM must have run before the first response.
        vid = liveRoomParams.getMatchId() + liveRoomParams.getRoomRecordId();
    }

    /**
     * Shows the live-mode buttons, then sets the header by status. Unstarted goes to the
     * countdown; live and finished both show host score, "-" and away score in the big and the
     * title row, finished also showing its status label; any other status hides the scores and
     * shows status.desc with "VS".
     */
    private void setMatchStatusData(MatchInfo info) {
        if (info == null) {
            return;
        }
        showVideoAnim(info);
        MatchStatus status = MatchStatus.typeOfValue(info.getStatus());
        String hostScore = info.getHostScore();
        String awayScore = info.getAwayScore();
        switch (status) {
            case UN_START:
                setUnStartView(info);
                break;
            case MATCHING:
                leftLineView.setVisibility(View.INVISIBLE);
                rightLineView.setVisibility(View.INVISIBLE);
                matchStatusTv.setVisibility(View.INVISIBLE);
                timeCountTv.setVisibility(View.INVISIBLE);
                leftScoreTv.setVisibility(View.VISIBLE);
                rightScoreTv.setVisibility(View.VISIBLE);
                centerBarTv.setVisibility(View.VISIBLE);
                centerBarTv.setText("-");
                leftScoreTv.setText(hostScore);
                rightScoreTv.setText(awayScore);
                centerTitleBarTv.setText("-");
                leftTitleScoreTv.setText(hostScore);
                rightTitleScoreTv.setText(awayScore);
                break;
            case FINISH:
                leftLineView.setVisibility(View.INVISIBLE);
                rightLineView.setVisibility(View.INVISIBLE);
                matchStatusTv.setVisibility(View.VISIBLE);
                timeCountTv.setVisibility(View.INVISIBLE);
                leftScoreTv.setVisibility(View.VISIBLE);
                rightScoreTv.setVisibility(View.VISIBLE);
                centerBarTv.setVisibility(View.VISIBLE);
                centerBarTv.setText("-");
                leftScoreTv.setText(hostScore);
                rightScoreTv.setText(awayScore);
                centerTitleBarTv.setText("-");
                leftTitleScoreTv.setText(hostScore);
                rightTitleScoreTv.setText(awayScore);
                matchStatusTv.setText("\u5b8c");
                break;
            default:
                leftLineView.setVisibility(View.INVISIBLE);
                rightLineView.setVisibility(View.INVISIBLE);
                matchStatusTv.setVisibility(View.VISIBLE);
                timeCountTv.setVisibility(View.INVISIBLE);
                leftScoreTv.setVisibility(View.INVISIBLE);
                rightScoreTv.setVisibility(View.INVISIBLE);
                centerBarTv.setVisibility(View.VISIBLE);
                matchStatusTv.setText(status.desc);
                centerBarTv.setText("VS");
                centerTitleBarTv.setText("VS");
                break;
        }
    }

    private void setShareScreen() {
        // Only runs when the title view has a cast button. Its selected state marks that the cast
        // controller is playing this match id. The first tap installs a debounced listener and
        // fires it at once through callOnClick; later taps reach that listener directly.
        if (titleView != null && titleView.getShareSreenView() != null) {
            DlnaController.getInstance().init();
            titleView.getShareSreenView().setSelected(DlnaController.getInstance().isPlaying()
                    && DlnaController.getInstance().isUrlPlaying("" + matchId));
            titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                        private long lastClickTime;

                        @Override
                        public void onClick(View clickedView) {
                            // 防止快速重复点击
                            if (System.currentTimeMillis() - lastClickTime < 800L) {
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();
                            // Fullscreen is left first, then a selected button asks to stop
                            // casting while an unselected one opens the device list for
                            // sharePlayUrl.
                            stopFullScreen();
                            if (titleView.getShareSreenView().isSelected()) {
                                MessageDialog dialog = new MessageDialog(MatchDetailESportsActivity.this,
                                        "\u5173\u95ed\u6295\u5c4f?");
                                dialog.setListener(new MessageDialog.ButtonListener() {
                                    @Override
                                    public void onConfirm() {
                                        dialog.dismiss();
                                        DlnaController.getInstance().stop();
                                    }

                                    @Override
                                    public void cancel() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                // With no stream URL yet, because the player never started,
                                // casting only shows an error toast.
                                if (TextUtils.isEmpty(sharePlayUrl)) {
                                    ToastUtils.showToastRes(R.string.e1);
                                    return;
                                }
                                new DeviceListDialog()
                                        .setVideoUrl(sharePlayUrl, "" + matchId)
                                        .showDialog(getSupportFragmentManager());
                            }
                        }
                    });
                    view.callOnClick();
                }
            });
        }
    }

    private void setUnStartView(MatchInfo match) {
        // Shows the countdown for an unstarted match; a match time of 0 does nothing. Remaining
        // seconds are truncated, and under 1 means the start time has passed, so the scores are
        // shown instead.
        if (match == null || match.getMatchTime() == 0L) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long remainSeconds = (match.getMatchTime() - currentTimeMillis) / 1000L;
        if (remainSeconds < 1L) {
            leftScoreTv.setVisibility(View.VISIBLE);
            rightScoreTv.setVisibility(View.VISIBLE);
            centerBarTv.setVisibility(View.VISIBLE);
            leftLineView.setVisibility(View.INVISIBLE);
            rightLineView.setVisibility(View.INVISIBLE);
            matchStatusTv.setVisibility(View.INVISIBLE);
            timeCountTv.setVisibility(View.INVISIBLE);
            String hostScore = match.getHostScore();
            String awayScore = match.getAwayScore();
            centerBarTv.setText("-");
            leftScoreTv.setText(hostScore);
            rightScoreTv.setText(awayScore);
        } else {
            leftScoreTv.setVisibility(View.INVISIBLE);
            rightScoreTv.setVisibility(View.INVISIBLE);
            centerBarTv.setVisibility(View.INVISIBLE);
            timeCountTv.setVisibility(View.VISIBLE);
            // With 90061 seconds left: days 1, hours 1, minutes 1, seconds 1, so the clock text is
            // built from 1, 1 and 1 through TimeFormatUtils.twoDigits and the day count shows with
            // the side lines. Under one day the day label and lines hide.
            long days = remainSeconds / 86400L;
            long hours = remainSeconds % 86400L / 3600L;
            long minutes = remainSeconds % 3600L / 60L;
            long seconds = remainSeconds % 60L;
            String countText = TimeFormatUtils.twoDigits(hours) + ":" + TimeFormatUtils.twoDigits(minutes) + ":"
                    + TimeFormatUtils.twoDigits(seconds);
            if (days > 0L) {
                matchStatusTv.setVisibility(View.VISIBLE);
                leftLineView.setVisibility(View.VISIBLE);
                rightLineView.setVisibility(View.VISIBLE);
                matchStatusTv.setText(days + "\u5929");
            } else {
                matchStatusTv.setVisibility(View.INVISIBLE);
                leftLineView.setVisibility(View.INVISIBLE);
                rightLineView.setVisibility(View.INVISIBLE);
            }
            timeCountTv.setText(countText);
            // Silent refreshes leave the timer alone, and it starts only from state 0, so repeated
            // loads and ticks never restart it. Its total is the whole remaining time in 1 s
            // steps.
            if (match.isTimeRefresh()) {
                return;
            }
            // 倒计时尚未启动时才启动
            if (downTimer.getState() == 0) {
                downTimer.setTotalTime(remainSeconds * 1000L);
                downTimer.setInterval(1000L);
                downTimer.start();
            }
        }
    }

    private void setViewPagerHeight() {
        // The offset is zero or negative, so subtracting it grows the chat height as the bar
        // collapses: 1200 with an offset of -300 gives 1500. The pager is resized now only when
        // the chat page shows; otherwise onPageSelected applies the value later.
        chatPageHeight = initChatPageHeight - appbarScrollY;
        if (mainPageIndex == chatPageIndex) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
            layoutParams.height = chatPageHeight;
            viewPager.setLayoutParams(layoutParams);
        }
    }

    private void showBubble(View view) {
        // The popup is built once and reused, but its collect and report listeners are bound again
        // on each show.
        if (menuPopup == null) {
            menuPopup = MenuPopup.create().setContentView(this, R.layout.ln).setAnimationStyle(R.style.AnimationArrowRight)
                    .setFocusAndOutsideEnable(true).apply();
            menu_bubble = (ViewGroup) menuPopup.getContentView().findViewById(R.id.es);
        }
        ivCollectView = (ImageView) menu_bubble.findViewById(R.id.e0);
        ivCollectView.setOnClickListener(v -> {
            if (mainMatchInfo == null) {
                return;
            }
            onCollectMatch();
        });
        if (mainMatchInfo != null && mainMatchInfo.getHasFollow() == 1) {
            ivCollectView.setSelected(true);
        } else {
            ivCollectView.setSelected(false);
        }
        menu_bubble.findViewById(R.id.ee).setOnClickListener(v -> {
            // Reporting goes through reportProvider with the match id and code 7, and does nothing
            // when ARouter found no provider in initData.
            if (reportProvider != null) {
                reportProvider.onEvent("" + matchId, 7);
            }
        });
        // At density 3 with a 48 px anchor, dp2px(18) is 54, giving offsetX 30, and dp2px(35) is
        // 105, giving offsetY (105 - 48) / 2 = 28 after integer division.
        int offsetX = DensityUtils.dp2px(18.0F) - view.getWidth() / 2;
        int offsetY = (DensityUtils.dp2px(35.0F) - view.getHeight()) / 2;
        menuPopup.showAtAnchorView(view, 2, 4, offsetX, offsetY);
    }

    private void showMatchToast(int status) {
        // Status codes 2, 3 and 4 each get their own toast and any other code shows nothing; the
        // vote handlers call this for every status except 1.
        if (status == 2) {
            ToastUtils.showToast("\u6bd4\u8d5b\u5df2\u7ecf\u5f00\u59cb\u5566");
        } else if (status == 3) {
            ToastUtils.showToast("\u6bd4\u8d5b\u5df2\u7ecf\u7ed3\u675f\u5566");
        } else if (status == 4) {
            ToastUtils.showToast("\u6bd4\u8d5b\u5df2\u7ecf\u53d6\u6d88\u5566");
        }
    }

    private void showSelectDefinitionDialog() {
        // Lists the resolutions of the getTwitchLiveUrl entries; the selection is -1 when twichUrl
        // matches none of them. Choosing one stores its URL and label and calls initDKPlayer,
        // which releases the old stream because the URL changed. A null or empty list opens
        // nothing.
        List<TwitchBean> twitchLiveUrl = mainMatchInfo.getTwitchLiveUrl();
        if (twitchLiveUrl != null && !twitchLiveUrl.isEmpty()) {
            SelectDialog dialog = new SelectDialog(this);
            dialog.setTitleText("\u8bf7\u9009\u62e9\u6e05\u6670\u5ea6");
            List<String> list = new ArrayList<>();
            int selectedIndex = -1;
            for (int i = 0; i < twitchLiveUrl.size(); i++) {
                TwitchBean bean = twitchLiveUrl.get(i);
                list.add(bean.resolution);
                if (twichUrl.equals(bean.url)) {
                    selectedIndex = i;
                }
            }
            dialog.setSelectPosition(selectedIndex);
            dialog.setItems(list);
            dialog.setItemOnclickListener(position -> {
                twichUrl = twitchLiveUrl.get(position).url;
                liveControlView.setDefinitionTxt(twitchLiveUrl.get(position).resolution);
                initDKPlayer();
            });
            dialog.show();
        }
    }

    private void showVideoAnim(MatchInfo info) {
        // The animation entry needs the subclass's showAnim and a non-empty URL; the video entry
        // needs showVideo and hasLive 1. The container hides when neither shows, the divider shows
        // only when both do.
        boolean showAnimLive = showAnim() && !TextUtils.isEmpty(info.getAnimationUrl());
        boolean showVideoLive = showVideo() && info.getHasLive() == 1;
        llLiveTypeVideo.setVisibility(showVideoLive ? View.VISIBLE : View.GONE);
        llLiveTypeAnim.setVisibility(showAnimLive ? View.VISIBLE : View.GONE);
        llMatchLiveTypeContainer.setVisibility(!showAnimLive && !showVideoLive ? View.GONE : View.VISIBLE);
        centerLineView.setVisibility(!showAnimLive || !showVideoLive ? View.GONE : View.VISIBLE);
    }

    private void startAnimLive() {
        // Plays mainMatchInfo's animation URL without a status check, unlike playAnimLive, which
        // takes the URL from the caller and requires checkLiveStatus. Any float is closed first so
        // the web view is free, then the page enters play mode with the video container hidden.
        if (matchWebView == null) {
            return;
        }
        String animationUrl = mainMatchInfo.getAnimationUrl();
        if (TextUtils.isEmpty(animationUrl)) {
            ToastUtils.showToast("\u672a\u83b7\u53d6\u5230\u52a8\u753b\u5730\u5740");
            return;
        }
        if (FloatMediaManager.getInstance().isShowing()) {
            FloatMediaManager.getInstance().close();
        }
        voteView.setVisibility(View.GONE);
        startPlayModel();
        matchWebView.setVisibility(View.VISIBLE);
        matchWebView.setAutoRotateEnabled(true, this);
        videoContainer.setVisibility(View.GONE);
        matchWebView.initWebSettings();
        matchWebView.setShowLoading(false);
        matchWebView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitPlayModel();
            }
        });
        // The URL is kept for the animation float in onPause, and the flags mark animation as the
        // mode onResume should rebuild.
        hadStartAnimUrl = animationUrl;
        matchWebView.loadMatch(animationUrl, getSportType(), false);
        isStartAnima = true;
        isStartVideo = false;
    }

    private void startPlayModel() {
        // Hides the match info and toolbar and pins the app bar; exitPlayModel and the back
        // handling undo it.
        matchInfoCl.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        changeExpandable(false);
    }

    private void startVideoLive() {
        // Requires live or finished status, hasLive 1 and a video URL; an exception from
        // isHasVideoLiveUrl counts as no URL. The float player is closed so the view can be taken
        // back.
        if (!checkLiveStatus(mainMatchInfo, true)) {
            return;
        }
        if (mainMatchInfo.getHasLive() != 1) {
            ToastUtils.showToast("\u6682\u65e0\u6bd4\u8d5b\u4fe1\u606f");
            return;
        }
        boolean hasVideoLiveUrl;
        try {
            hasVideoLiveUrl = mainMatchInfo.isHasVideoLiveUrl();
        } catch (Exception e) {
            e.printStackTrace();
            hasVideoLiveUrl = false;
        }
        if (!hasVideoLiveUrl) {
            ToastUtils.showToast(getString(R.string.rk));
            return;
        }
        if (FloatMediaManager.getInstance().isShowing()) {
            FloatMediaManager.getInstance().close();
        }
        voteView.setVisibility(View.GONE);
        startPlayModel();
        if (matchWebView != null) {
            matchWebView.setVisibility(View.GONE);
        }
        videoContainer.setVisibility(View.VISIBLE);
        // The player view is created once with AppHolder's context and reused; addView detaches it
        // from any other parent, such as the float window, before it returns into videoContainer.
        if (dkVideoView == null) {
            dkVideoView = new DKVideoView<>(AppHolder.getContext());
        }
        videoContainer.removeView(dkVideoView);
        addView(videoContainer, dkVideoView);
        setVisibility(dkVideoView, true);
        setBackBTVisibility(false);
        // initDKPlayer picks the URL from mVideoLine or the stream list and starts playback.
        initDKPlayer();
        isStartVideo = true;
        isStartAnima = false;
    }

    private void stopFullScreen() {
        // Leaves fullscreen only when a controller and player exist and the player is fullscreen;
        // exceptions are printed and ignored.
        try {
            if (controller != null && dkVideoView != null && dkVideoView.isFullScreen()) {
                controller.toggleFullScreen(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void addView(ViewGroup group, View view) {
        // An Android view may have only one parent and adding an attached view throws
        // IllegalStateException, so it is detached first; a null group or view makes this a no-op.
        if (group != null && view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            group.addView(view);
        }
    }

    @Override
    protected void bindVM() {
        commonMatchVM.getMatchInfoResult.observe(this, new LiveDataObserver<MatchInfo>() {
            @Override
            public void onSuccess(MatchInfo info) {
                // A null success shows the empty page and leaves the current state untouched.
                if (info == null) {
                    showPageEmpty();
                    return;
                }
                // The first response becomes mainMatchInfo; later ones are merged into it with
                // FieldCopier.copyFields, so the runnable, the timer and the header keep reading
                // the same object. If getMatchInfo made an empty one earlier, the first response
                // is merged into that.
                if (mainMatchInfo == null) {
                    mainMatchInfo = info;
                } else {
                    FieldCopier.copyFields(info, mainMatchInfo);
                }
                // Silent refreshes from the polling event keep the tabs and post
                // MATCH_TIME_REFRESH; other loads rebuild the pager.
                if (!info.isTimeRefresh()) {
                    initViewPager();
                } else {
                    LiveEventBus.get("MATCH_TIME_REFRESH", Boolean.class).post(Boolean.TRUE);
                }
                // Order matters: the extra header goes first, setCommonData then replaces
                // matchInfo, and the status view reads the same response.
                addExtView();
                setCommonData(info);
                setMatchStatusData(info);
                if (params != null) {
                    // When intent params exist, 500 ms later a start runs if the params match id
                    // as a string equals the loaded id: type 1 starts video, type 2 plays the
                    // animation with the params URL and is45, each after closing the float.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (params != null && params.getPlayType() == 1
                                    && String.valueOf(params.getMatchId()).equals(mainMatchInfo.getMatchId())) {
                                FloatMediaManager.getInstance().close();
                                startVideoLive();
                            } else if (params != null && params.getPlayType() == 2
                                    && String.valueOf(params.getMatchId()).equals(mainMatchInfo.getMatchId())) {
                                FloatMediaManager.getInstance().close();
                                playAnimLive(params.getStartAnimUrl(), params.isIs45());
                            }
                        }
                    }, 500L);
                }
                initSuspensionView();
            }

            @Override
            public void onFailed(int code, String msg) {
                showPageError(msg);
            }
        });
        commonMatchVM.addCollectionResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showToast("\u6536\u85cf\u6210\u529f");
                if (mainMatchInfo != null) {
                    mainMatchInfo.setHasFollow(1);
                }
                if (ivCollect != null) {
                    ivCollect.setSelected(true);
                }
                // Other screens listening on MATCH_COLLECTION_ADD_CHANGE refresh their collection
                // state; cancelling posts the same event.
                LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(Boolean.TRUE);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
        commonMatchVM.cancelCollectionResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showToast("\u53d6\u6d88\u6210\u529f");
                if (mainMatchInfo != null) {
                    mainMatchInfo.setHasFollow(0);
                }
                if (ivCollect != null) {
                    ivCollect.setSelected(false);
                }
                LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(Boolean.TRUE);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
        matchListVM.getMatchListResult.observe(this, new LiveDataObserver<List<MatchItem>>() {
            @Override
            public void onSuccess(List<MatchItem> list) {
                // 同联赛中排除当前比赛和已完场比赛
                List<MatchItem> relateList = new ArrayList<>();
                // The filtered list is kept both as JSON, which the related dialog receives, and
                // as a list, whose size decides the arrow.
                for (MatchItem item : list) {
                    if (!matchId.equals(item.getMatchId()) && item.getStatus() != 3) {
                        relateList.add(item);
                    }
                }
                matchRelateListJson = JsonUtils2.toJson(relateList);
                matchItemList = relateList;
                if (matchItemList.size() > 0) {
                    tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bi, 0);
                }
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                // The error page shows only when the observer's getTag() is a Boolean false; any
                // other tag leaves the failure silent.
                if (getTag() instanceof Boolean && !(Boolean) getTag()) {
                    showPageError(NetworkErrorUtils.valueOrNetworkError(msg));
                }
            }
        });
        commonMatchVM.matchSurveyLiveData.observe(this, (Resource result) -> {
            // With home 60 and away 40 the labels read "60%" and "40%" and the bar fills to 60,
            // while secondary progress 100 colours the rest. Type 1 with isHight 1 highlights the
            // left icon, type 2 the right, and anything else shows the plain pair.
            if (result.isSuccess()) {
                matchSurvey = (MatchSurvey) result.getData();
                int homeTeam = matchSurvey.getHomeTeam();
                int awayTeam = matchSurvey.getAwayTeam();
                txLeftSupport.setText(homeTeam + "%");
                txRightSupport.setText(awayTeam + "%");
                progressBarSupport.setProgress(homeTeam);
                progressBarSupport.setSecondaryProgress(100);
                int type = matchSurvey.getType();
                int isHight = matchSurvey.getIsHight();
                if (type == 1 && isHight == 1) {
                    txLeftSupport.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sb, 0, 0, 0);
                    txRightSupport.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.s2, 0);
                } else if (type == 2 && isHight == 1) {
                    txRightSupport.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sj, 0);
                    txLeftSupport.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sl, 0, 0, 0);
                } else {
                    txLeftSupport.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sl, 0, 0, 0);
                    txRightSupport.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.s2, 0);
                }
            } else {
                // A failed survey only shows the server message; the vote bar keeps its previous
                // values.
                ToastUtils.showToast(result.getMessage());
            }
        });
    }

    protected String getBattleId() {
        // Never returns null; a missing intent extra becomes an empty string.
        if (battleId == null) {
            battleId = "";
        }
        return battleId;
    }

    @Override
    protected void getIntentData() {
        // With no "matchId" extra and params holding match id 123, matchId becomes "123". battleId
        // may stay null, which getBattleId covers.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String extraMatchId = intent.getStringExtra("matchId");
        matchId = extraMatchId == null ? "" : extraMatchId;
        battleId = intent.getStringExtra("battleId");
        if (TextUtils.isEmpty(matchId)) {
            params = (MatchLiveParams) intent.getSerializableExtra("params");
            if (params != null) {
                matchId = "" + params.getMatchId();
            }
        }
    }

    protected MatchInfo getMatchInfo() {
        // Never returns null. The empty placeholder becomes mainMatchInfo, so the first response
        // is later merged into it rather than replacing it.
        if (mainMatchInfo == null) {
            mainMatchInfo = new MatchInfo();
        }
        return mainMatchInfo;
    }

    public int getRandomId() {
        // nextInt(899999) yields 0 to 899998, so ids range from 100000 to 999998; since 0 cannot
        // be drawn the id is fixed after the first call.
        if (randomId == 0) {
            randomId = new Random().nextInt(899999) + 100000;
        }
        return randomId;
    }

    protected void initDKPlayer() {
        // Returns without a player view. The first call builds the controller and its components
        // once; every call then refreshes the signal label, chooses the URL and restarts playback.
        if (dkVideoView == null) {
            return;
        }
        if (controller == null) {
            controller = new StandardVideoController(this);
            controller.setEnableOrientation(true);
            controller.setAdaptCutout(true);
            controller.setCanChangePosition(false);
            MatchPrepareView prepareView = new MatchPrepareView(this);
            MatchErrorView errorView = new MatchErrorView(this);
            liveControlView = new MatchLiveControlView(this);
            liveControlView.setSelectDefinitionListener(v -> showSelectDefinitionDialog());
            titleView = new MatchTitleView(this);
            // Back from the title bar runs the page back handling, then 200 ms later leaves play
            // mode unless the video went to the float window.
            titleView.setOnBackListener(v -> {
                onBackPressed();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isShowPIP) {
                            exitPlayModel();
                        }
                    }
                }, 200L);
            });
            CompleteView completeView = new CompleteView(this);
            MatchGestureView gestureView = new MatchGestureView(this);
            MatchWatermarkView watermarkView = new MatchWatermarkView(this);
            controller.addControlComponent(watermarkView, prepareView, errorView, liveControlView, titleView, completeView, gestureView);
            dkVideoView.setVideoController(controller);
            dkVideoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                private boolean hasPostedExit;

                @Override
                public void onPlayStateChanged(int playState) {
                    // Only finished matches react: states 5 and -1 exit play mode at once, states
                    // 6 and 3 post the delayed exit once, guarded by hasPostedExit, and any other
                    // state cancels a pending exit and re-arms it.
                    if (mainMatchInfo != null && mainMatchInfo.getStatus() == MatchStatus.FINISH.code) {
                        if (playState != 5 && playState != -1) {
                            if (playState != 6 && playState != 3) {
                                mHandler.removeCallbacks(runnable);
                                hasPostedExit = false;
                            } else if (!hasPostedExit) {
                                mHandler.postDelayed(runnable, 30000L);
                                hasPostedExit = true;
                            }
                        } else {
                            mHandler.removeCallbacks(runnable);
                            hasPostedExit = false;
                            exitPlayModel();
                        }
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                    // State 11 lets the login prompt follow the screen change and hides the suspension
                    // float. Any other state shows the float again.
                    if (11 == playerState) {
                        VideoPlayManager.getInstance().onScreenChanged();
                        SuspensionWindow.getInstance().hideIfAllowed(MatchDetailESportsActivity.this);
                    } else {
                        SuspensionWindow.getInstance().refreshIfAllowed(MatchDetailESportsActivity.this);
                    }
                }
            });
            if (mainMatchInfo != null && !TextUtils.isEmpty(mainMatchInfo.getLeagueName())) {
                titleView.setTitle(mainMatchInfo.getLeagueName());
            }
            setShareScreen();
        }
        if (titleView != null) {
            // The signal name row shows only with more than one video source, and the switch opens
            // the line dialog only then.
            if (mainMatchInfo != null && mainMatchInfo.getVideoSources() > 1) {
                titleView.showSignalNameView(true);
            } else {
                titleView.showSignalNameView(false);
            }
            titleView.setSignalName(getSignalName());
            titleView.setOnSwitchListener(new MatchTitleView.OnSwitchListener() {
                @Override
                public void onSwitch(TextView view) {
                    if (mainMatchInfo != null && mainMatchInfo.getVideoSources() > 1) {
                        showVideoDialog();
                    }
                }
            });
        }
        // Orientation following is switched on again each time because exitPlayModel and back
        // handling switch it off.
        controller.setEnableOrientation(true);
        // onResume clears the controller after a float session, so the page controller is attached
        // again here.
        if (dkVideoView.getVideoController() == null) {
            dkVideoView.setVideoController(controller);
        }
        int resolution = -1;
        String currentUrl = "";
        String playUrl;
        boolean isBliveUrl;
        // URL priority: push URLs chosen by mVideoLine, where -1 gives an empty URL; else
        // getBliveUrl when there is no stream list; else the stream list.
        if (mainMatchInfo.isHasNaMiVideoLiveUrl()) {
            if (mVideoLine == 0) {
                playUrl = mainMatchInfo.getPushUrl1();
            } else if (mVideoLine == 1) {
                playUrl = mainMatchInfo.getPushUrl2();
            } else if (mVideoLine == 2) {
                playUrl = mainMatchInfo.getPushUrl3();
            } else {
                playUrl = "";
            }
            isBliveUrl = false;
        } else if (!mainMatchInfo.isHasTwitchLiveUrl()) {
            playUrl = mainMatchInfo.getBliveUrl();
            isBliveUrl = true;
        } else {
            List<TwitchBean> twitchLiveUrl = mainMatchInfo.getTwitchLiveUrl();
            // The default is the first resolution containing "720", or else the last entry.
            // resolution is only set here, so once twichUrl is chosen it stays -1.
            if (TextUtils.isEmpty(twichUrl) && twitchLiveUrl != null && !twitchLiveUrl.isEmpty()) {
                // 默认优先选择720清晰度
                for (TwitchBean bean : twitchLiveUrl) {
                    if (!TextUtils.isEmpty(bean.resolution) && bean.resolution.contains("720")) {
                        liveControlView.setDefinitionTxt(bean.resolution);
                        resolution = StringUtils.toInt(bean.resolution);
                        twichUrl = bean.url;
                        break;
                    }
                }
                if (TextUtils.isEmpty(twichUrl)) {
                    twichUrl = twitchLiveUrl.get(twitchLiveUrl.size() - 1).url;
                    String lastResolution = twitchLiveUrl.get(twitchLiveUrl.size() - 1).resolution;
                    liveControlView.setDefinitionTxt(lastResolution);
                    resolution = StringUtils.toInt(lastResolution);
                }
            }
            playUrl = twichUrl;
            isBliveUrl = false;
        }
        String oldUrl = dkVideoView.getmUrl();
        if (oldUrl != null) {
            currentUrl = oldUrl;
        }
        // The old stream is released only when no URL was set or the URL changed.
        if (TextUtils.isEmpty(currentUrl) || !currentUrl.equals(playUrl)) {
            dkVideoView.release();
        }
        Map<String, String> headers = new HashMap<>();
        // The Referer header carries getVideoPlayUrl for every stream.
        headers.put("Referer", getVideoPlayUrl());
        if (mVideoLine != 0 && (resolution >= 720 || resolution <= 0) && !isBliveUrl) {
            dkVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        } else {
            dkVideoView.setPlayerFactory(IjkPlayerFactory.create());
        }
        sharePlayUrl = playUrl;
        dkVideoView.setUrl(playUrl, headers);
        dkVideoView.start();
        // VideoPlayManager is bound to this player on every start, with login enabled and its
        // countdown restarted.
        VideoPlayManager.getInstance().init(this, getSupportFragmentManager(), dkVideoView, false);
        VideoPlayManager.getInstance().setLoginEnabled(true);
        VideoPlayManager.getInstance().restartCountDown();
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(matchId)) {
            commonMatchVM.getMatchInfo(matchId);
        }
        ReportProvider provider = (ReportProvider) ARouter.getInstance().build("/INFORMATION/ireport_provider").navigation();
        reportProvider = provider;
        if (provider != null) {
            provider.attach(this);
        }
        commonMatchVM.getMatchSurvey(String.valueOf(matchId));
    }

    @Override
    protected void initVM() {
        commonMatchVM = getViewModel(CommonMatchVM.class);
        matchListVM = getViewModel(MatchListVM.class);
        liveRoomParams = new LiveRoomParams();
        liveRoomParams.setAnchorId("" + matchId);
        liveRoomParams.setRoomId("" + matchId);
        liveRoomParams.setLiveUUID(hashCode());
        liveRoomParams.setRandomUserId(getRandomId());
        liveRoomParams.setScreenWidth(DisplayUtils.getScreenWidth(this));
    }

    @Override
    protected void initView() {
        initVoteView();
        ImageView gameIconIv = (ImageView) findView(R.id.zwc);
        leftLogoIv = (ImageView) findView(R.id.zwr);
        rightLogoIv = (ImageView) findView(R.id.zwu);
        ivBack = (ImageView) findView(R.id.zcf);
        shareIv = (ImageView) findView(R.id.zua);
        collectionIv = (ImageView) findView(R.id.zu4);
        ivCollect = (ImageView) findView(R.id.e0);
        leftScoreTv = (TextView) findView(R.id.zw3);
        rightScoreTv = (TextView) findView(R.id.zwk);
        leftNameTv = (TextView) findView(R.id.zwo);
        rightNameTv = (TextView) findView(R.id.zwn);
        tvMatchLeagueName = (TextView) findView(R.id.zg6);
        tvMatchLeagueName.setCompoundDrawables(null, null, null, null);
        title2Tv = (TextView) findView(R.id.zgx);
        llLiveTypeAnim = (LinearLayout) findView(R.id.zwy);
        llLiveTypeVideo = (LinearLayout) findView(R.id.zw6);
        llMatchLiveTypeContainer = (LinearLayout) findView(R.id.zw9);
        centerLineView = findView(R.id.zwx);
        tabLayout = (SlidingTabLayout) findView(R.id.zci);
        viewPager = (ViewPager) findView(R.id.zoj);
        timeCountTv = (TextView) findView(R.id.zww);
        centerBarTv = (TextView) findView(R.id.zwh);
        matchStatusTv = (TextView) findView(R.id.zwi);
        leftLineView = findView(R.id.zwf);
        rightLineView = findView(R.id.zwz);
        leftTitleLogoIv = (ImageView) findView(R.id.zv2);
        rightTitleLogoIv = (ImageView) findView(R.id.zvj);
        leftTitleScoreTv = (TextView) findView(R.id.zgg);
        rightTitleScoreTv = (TextView) findView(R.id.zgv);
        centerTitleBarTv = (TextView) findView(R.id.zg7);
        appBarLayout = (AppBarLayout) findView(R.id.z4v);
        videoContainer = (FrameLayout) findView(R.id.zwe);
        matchWebView = (MatchWebView) findView(R.id.zwa);
        matchInfoCl = (ConstraintLayout) findView(R.id.zw4);
        toolbar = (Toolbar) findView(R.id.uf);
        matchHeaderFl = (FrameLayout) findView(R.id.zw0);
        placeholderView = (PlaceholderView) findView(R.id.z58);
        matchBattleFl = (FrameLayout) findView(R.id.zo2);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findView(R.id.zc2);
        ivReportIcon = (ImageView) findView(R.id.gh);
        ImmersionBar.with(this).k0(false).i(false).i0(R.color.transparent).Q(R.color.white).S(true).init();
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        int screenWidth = ScreenUtils.getScreenWidth(getBaseActivity());
        // 16:9 播放区域高度
        int videoHeight = screenWidth / 16 * 9;
        // A 1080 px wide screen gives 1080 / 16 = 67, then 67 * 9 = 603, below the exact 607.5
        // because of integer division. The toolbar is pushed below the status bar, and the header
        // is status bar height plus 603.
        ViewGroup.MarginLayoutParams toolbarParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        toolbarParams.setMargins(0, statusBarHeight, 0, 0);
        toolbar.setLayoutParams(toolbarParams);
        FrameLayout.LayoutParams headerParams = (CollapsingToolbarLayout.LayoutParams) matchHeaderFl.getLayoutParams();
        headerParams.width = screenWidth;
        headerParams.height = statusBarHeight + videoHeight;
        matchHeaderFl.setLayoutParams(headerParams);
        // The web view and the video container share one LayoutParams object, so both get the same
        // width and height.
        FrameLayout.LayoutParams playerParams = (FrameLayout.LayoutParams) matchWebView.getLayoutParams();
        playerParams.width = screenWidth;
        playerParams.height = videoHeight;
        matchWebView.setLayoutParams(playerParams);
        videoContainer.setLayoutParams(playerParams);
        // The icon follows getMatchEnum; unlisted games share the default icon.
        switch (getMatchEnum()) {
            case LOL:
                gameIconIv.setImageResource(R.drawable.z67);
                break;
            case CS:
                gameIconIv.setImageResource(R.drawable.z66);
                break;
            case KOG:
                gameIconIv.setImageResource(R.drawable.z6y);
                break;
            default:
                gameIconIv.setImageResource(R.drawable.z6x);
                break;
        }
        initChatPageHeight();
    }

    protected void initVoteView() {
        // Runs first in initView, so the vote views exist before setListener binds them.
        txLeftSupport = (TextView) findView(R.id.bq);
        txRightSupport = (TextView) findView(R.id.bp);
        progressBarSupport = (ProgressBar) findView(R.id.bm);
        voteView = findView(R.id.b1);
    }

    @Override
    protected void observeEvent() {
        // On each COMMON_TIMER_POST_30 event, nothing loaded yet means a full load; otherwise only
        // unstarted or live matches get a silent refresh, so finished and cancelled matches stop
        // polling.
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observe(this, value -> {
            if (mainMatchInfo == null) {
                commonMatchVM.getMatchInfo(matchId);
                return;
            }
            if (mainMatchInfo.getStatus() == MatchStatus.UN_START.code
                    || mainMatchInfo.getStatus() == MatchStatus.MATCHING.code) {
                commonMatchVM.getMatchInfo(matchId, true);
            }
        });
        // Pairs with the post in onCreate: an existing detail page that observes the event
        // finishes when a new one is created.
        LiveEventBus.get("MATCH_DETAIL_ACTIVITY_LAUNCH", Boolean.class).observe(this, value -> finish());
        // A successful vote reloads the survey to show the new percentages and highlight.
        commonMatchVM.voteLiveData.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                hideDialogLoading();
                commonMatchVM.getMatchSurvey(String.valueOf(matchId));
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                showToastMsgShort(msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Backs within 600 ms after the inherited onStartTime are ignored; a clock that reads
        // earlier than onStartTime is not filtered.
        if (currentTimeMillis > onStartTime && currentTimeMillis - onStartTime < 600L) {
            return;
        }
        if (dkVideoView != null && dkVideoView.isFullScreen()) {
            stopFullScreen();
            return;
        }
        // Until SP_LIVE_FLOAT_WINDOW_PROMPT is stored and while overlay permission is missing,
        // back only shows the permission prompt; dismissing it stores the flag, so the next back
        // proceeds.
        if (!SpUtils.getBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT") && !FloatWindowManager.getInstance().canDrawOverlays(this)) {
            BaseDialogFragment fragment = new PromptDialog()
                    .setTitle("\u5f00\u542f\u60ac\u6d6e\u7a97\u6743\u9650\u53ef\u4f7f\u7528\n\u5c0f\u5c4f\u64ad\u653e\u529f\u80fd")
                    .setConfirmText("\u53bb\u8bbe\u7f6e").setCancelText("\u6211\u77e5\u9053\u4e86")
                    .setConfirmClickListener(() -> FloatWindowManager.getInstance().requestPermission(getContext()));
            fragment.setOnDismissListener(() -> SpUtils.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true));
            fragment.showDialog(getSupportFragmentManager());
        } else {
            // While the player shows, back stops playback and restores the header instead of
            // leaving the page.
            if (dkVideoView != null && dkVideoView.getVisibility() == View.VISIBLE) {
                if (dkVideoView.getVisibility() == View.VISIBLE) {
                    dkVideoView.setVisibility(View.GONE);
                }
                // Leaves fullscreen, stops orientation following and releases the stream, then
                // restores the header; isStartVideo keeps its value.
                try {
                    if (dkVideoView.isFullScreen()) {
                        if (controller != null) {
                            controller.toggleFullScreen(this);
                        }
                    }
                    controller.setEnableOrientation(false);
                    dkVideoView.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                matchInfoCl.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                voteView.setVisibility(View.VISIBLE);
                changeExpandable(true);
                return;
            }
            // A visible animation is hidden and the header restored, clearing isStartAnima so
            // onResume will not rebuild it.
            if (matchWebView != null && matchWebView.getVisibility() == View.VISIBLE) {
                matchWebView.setVisibility(View.GONE);
                matchInfoCl.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                voteView.setVisibility(View.VISIBLE);
                changeExpandable(true);
                if (matchWebView != null && isStartAnima) {
                    matchWebView.setVisibility(View.GONE);
                    isStartAnima = false;
                }
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Posted before super.onCreate, so any other detail page observing
        // MATCH_DETAIL_ACTIVITY_LAUNCH finishes when this one opens.
        LiveEventBus.get("MATCH_DETAIL_ACTIVITY_LAUNCH", Boolean.class).post(Boolean.TRUE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed exit and auto-start posts and stops the countdown so none of them
        // touch a destroyed page.
        mHandler.removeCallbacksAndMessages(null);
        downTimer.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unloaded, unstarted or cancelled matches skip all float handling and leave mPause false,
        // so onResume rebuilds nothing.
        if (!checkLiveStatus(mainMatchInfo, false)) {
            return;
        }
        if (dkVideoView != null) {
            // A visible player leaves fullscreen and is paused unless it is about to move to the
            // float window.
            if (AppResources.INSTANCE.isVisible(dkVideoView)) {
                if (dkVideoView.isFullScreen()) {
                    if (controller != null) {
                        controller.toggleFullScreen(this);
                    }
                }
                if (!enableFloatWindow() || dkVideoView.isFullScreen()) {
                    dkVideoView.pause();
                }
            }
            // 切到后台时转为小窗播放
            if (enableFloatWindow()) {
                // A PIP controller with play type 1 replaces the page controller, the player is
                // handed to FloatMediaManager under vid, and isShowPIP is set.
                if (dkVideoView != null && !dkVideoView.isFullScreen()) {
                    BaseVideoController pipController = new LivePIPController(AppUtils.getContext());
                    pipController.disableOrientation();
                    LivePIPViewMatch pipView = new LivePIPViewMatch(AppUtils.getContext());
                    pipView.bindMatch(StringUtils.toInt(matchId), getSportType());
                    pipView.setPlayType(1);
                    pipController.addControlComponent(pipView);
                    dkVideoView.setVideoController(pipController);
                    FloatMediaManager.getInstance().showPlayer(vid, dkVideoView);
                    isShowPIP = true;
                }
            }
        } else if (matchWebView != null && isStartAnima
                && OverlayPermissionHelper.getInstance().canShowFloatWindow(getBaseContext())) {
            // With no player view, a running animation floats when OverlayPermissionHelper allows
            // it: the web view gets a PIP controller with play type 2 and hadStartAnimUrl so the
            // float can reopen the animation.
            ivBack.setVisibility(View.GONE);
            matchWebView.setVisibility(View.VISIBLE);
            BaseVideoController pipController = new LivePIPController(AppUtils.getContext());
            pipController.disableOrientation();
            LivePIPViewMatch pipView = new LivePIPViewMatch(AppUtils.getContext());
            pipView.bindMatch(Integer.parseInt(matchId), getSportType());
            pipView.setPlayType(2);
            pipView.setStartAnimUrl(hadStartAnimUrl);
            pipView.setIs45(false);
            pipController.addControlComponent(pipView);
            matchWebView.setVideoController(pipController);
            FloatMediaManager.getInstance().showWebView(vid, matchWebView);
        }
        mPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A login prompt that was showing is shown again whenever the page returns.
        VideoPlayManager.getInstance().onScreenChanged();
        // Restores only after a pause that passed the live check; closing the float first frees
        // the views for the page.
        if (mPause) {
            if (FloatMediaManager.getInstance().isShowing()) {
                FloatMediaManager.getInstance().close();
            }
            // 从小窗返回时重新创建动画页面
            if (matchWebView != null && AppResources.INSTANCE.isVisible(matchWebView) && isStartAnima) {
                // The web view is replaced by a fresh one on the application context,
                // bottom-aligned at 16:9 with a software layer, then startAnimLive reloads
                // mainMatchInfo's animation URL.
                matchHeaderFl.removeView(matchWebView);
                matchWebView = new MatchWebView(getApplicationContext());
                matchHeaderFl.addView(matchWebView);
                int screenWidth = ScreenUtils.getScreenWidth(getBaseActivity());
                int videoHeight = screenWidth / 16 * 9;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) matchWebView.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = videoHeight;
                layoutParams.gravity = Gravity.BOTTOM;
                matchWebView.setLayoutParams(layoutParams);
                matchWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                startAnimLive();
            }
            if (dkVideoView != null && AppResources.INSTANCE.isVisible(dkVideoView) && isStartVideo) {
                // The PIP controller is cleared so startVideoLive, through initDKPlayer,
                // reattaches the page controller.
                dkVideoView.setVideoController(null);
                startVideoLive();
            }
            mPause = false;
        }
        PageTracker.getInstance().onPageResume(this);
        initSuspensionView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PageTracker.getInstance().onPageStop(this);
    }

    protected void playAnimLive(String animUrl, boolean is45) {
        // Used for starts requested by intent params; it plays the given URL, requires live or
        // finished status, and does nothing without a web view.
        if (checkLiveStatus(mainMatchInfo, true) && matchWebView != null) {
            if (TextUtils.isEmpty(animUrl)) {
                ToastUtils.showToast("\u672a\u83b7\u53d6\u5230\u52a8\u753b\u5730\u5740");
                return;
            }
            if (FloatMediaManager.getInstance().isShowing()) {
                FloatMediaManager.getInstance().close();
            }
            voteView.setVisibility(View.GONE);
            startPlayModel();
            matchWebView.setVisibility(View.VISIBLE);
            matchWebView.setAutoRotateEnabled(true, this);
            videoContainer.setVisibility(View.GONE);
            matchWebView.initWebSettings();
            matchWebView.setShowLoading(false);
            matchWebView.setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitPlayModel();
                }
            });
            this.hadStartAnimUrl = animUrl;
            matchWebView.loadMatch(animUrl, getSportType(), false);
            isStartAnima = true;
            isStartVideo = false;
        }
    }

    @Override
    protected void setListener() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        ivBack.setOnClickListener(v -> finish());
        ivReportIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                addSuspensionData();
            }
        });
        llLiveTypeAnim.setOnClickListener(v -> startAnimLive());
        llLiveTypeVideo.setOnClickListener(v -> {
            // Push-URL matches with more than one source ask for a line; a single source takes
            // whichOneVideoSource; other matches start directly with the stream list or Blive URL.
            if (mainMatchInfo.isHasNaMiVideoLiveUrl()) {
                if (mainMatchInfo.getVideoSources() > 1) {
                    showVideoDialog();
                } else {
                    mVideoLine = mainMatchInfo.whichOneVideoSource();
                    startVideoLive();
                }
                return;
            }
            startVideoLive();
        });
        collectionIv.setOnClickListener(v -> showBubble(v));
        ivCollect.setOnClickListener(v -> {
            if (mainMatchInfo == null) {
                return;
            }
            onCollectMatch();
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // With a range of 400 and an offset of -200 the fraction is 0.5: league name and
                // subtitle get alpha 0.5, the title row 0.25, and full collapse sets the title row
                // to 1. The related dialog opens only at offset 0, where the league name's alpha
                // is exactly 1.
                float fraction = (float) Math.abs(verticalOffset) / layout.getTotalScrollRange();
                float alpha = 1.0F - fraction;
                tvMatchLeagueName.setAlpha(alpha);
                title2Tv.setAlpha(alpha);
                if (fraction != 1.0F) {
                    float titleAlpha = fraction / 2.0F;
                    leftTitleLogoIv.setAlpha(titleAlpha);
                    leftTitleScoreTv.setAlpha(titleAlpha);
                    centerTitleBarTv.setAlpha(titleAlpha);
                    rightTitleLogoIv.setAlpha(titleAlpha);
                    rightTitleScoreTv.setAlpha(titleAlpha);
                } else {
                    leftTitleLogoIv.setAlpha(1.0F);
                    leftTitleScoreTv.setAlpha(1.0F);
                    centerTitleBarTv.setAlpha(1.0F);
                    rightTitleLogoIv.setAlpha(1.0F);
                    rightTitleScoreTv.setAlpha(1.0F);
                }
                appbarScrollY = verticalOffset;
                setViewPagerHeight();
            }
        });
        txLeftSupport.setOnClickListener(v -> {
            // Voting needs login and status code 1; other known codes get their toast, and an
            // earlier vote is refused before any request is sent.
            if (UserSession.isLoggedIn()) {
                if (mainMatchInfo != null && mainMatchInfo.getStatus() != 1) {
                    showMatchToast(mainMatchInfo.getStatus());
                } else if (isVoted()) {
                    ToastUtils.showToast("\u4f60\u5df2\u7ecf\u6295\u8fc7\u7968\u5566");
                } else {
                    showDialogLoading("\u4e3b\u961f\u6295\u7968\u4e2d...");
                    commonMatchVM.vote(String.valueOf(matchId), 1);
                }
            } else {
                LoginUtils.toLogin(this);
            }
        });
        txRightSupport.setOnClickListener(v -> {
            if (UserSession.isLoggedIn()) {
                if (mainMatchInfo != null && mainMatchInfo.getStatus() != 1) {
                    showMatchToast(mainMatchInfo.getStatus());
                } else if (isVoted()) {
                    ToastUtils.showToast("\u4f60\u5df2\u7ecf\u6295\u8fc7\u7968\u5566");
                } else {
                    showDialogLoading("\u5ba2\u961f\u6295\u7968\u4e2d...");
                    commonMatchVM.vote(String.valueOf(matchId), 2);
                }
            } else {
                LoginUtils.toLogin(this);
            }
        });
        tvMatchLeagueName.setOnClickListener(v -> popMatchRelateDialog());
        title2Tv.setOnClickListener(v -> popMatchRelateDialog());
        // The dialog hands back possibly updated JSON; it is stored and the bi arrow restored even
        // when the list is empty.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).observe(this, json -> {
            matchRelateListJson = json;
            matchItemList = JsonUtils2.jsonToList(json, MatchItem.class);
            tvMatchLeagueName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bi, 0);
        });
    }

    protected void showVideoDialog() {
        // Offers only lines with a non-empty push URL; picking one sets mVideoLine to 0, 1 or 2
        // and restarts video. The labels match getSignalName.
        VideoLineDialog dialog = new VideoLineDialog(this);
        dialog.setTitleText(getString(R.string.r3));
        if (!TextUtils.isEmpty(mainMatchInfo.getPushUrl1())) {
            dialog.setFirstLine("\u6807\u6e05\u76f4\u64ad", () -> {
                mVideoLine = 0;
                startVideoLive();
                dialog.dismiss();
            });
        }
        if (!TextUtils.isEmpty(mainMatchInfo.getPushUrl2())) {
            dialog.setSecondLine("\u4e2d\u6587\u9ad8\u6e05\u76f4\u64ad", () -> {
                mVideoLine = 1;
                startVideoLive();
                dialog.dismiss();
            });
        }
        if (!TextUtils.isEmpty(mainMatchInfo.getPushUrl3())) {
            dialog.setThirdLine("\u82f1\u6587\u9ad8\u6e05\u76f4\u64ad", () -> {
                mVideoLine = 2;
                startVideoLive();
                dialog.dismiss();
            });
        }
        dialog.setCancel(AppUtils.getString(R.string.lr), () -> dialog.dismiss());
        dialog.show();
    }

    private String getVideoPlayUrl() {
        // The Referer value is built from AppConstants.DOMAIN.
        return "https://video." + AppConstants.DOMAIN + ".com";
    }

    private void initChatPageHeight() {
        // Posted so both heights are measured after layout: content 2000 minus app bar 800 gives
        // 1200, then setViewPagerHeight applies the current offset.
        appBarLayout.post(() -> {
            initChatPageHeight = findViewById(android.R.id.content).getHeight() - appBarLayout.getHeight();
            setViewPagerHeight();
        });
    }

    private boolean isPlaying() {
        // Reads matchInfo, the latest response, so it is false before the first load or for an
        // unstarted match.
        if (checkLiveStatus(matchInfo, false)) {
            if (dkVideoView != null && dkVideoView.isPlaying()) {
                return true;
            }
        }
        return false;
    }

    private void setBackBTVisibility(boolean visible) {}

    @Override
    public int getLayoutId() {
        return R.layout.b7;
    }

    /**
     * Drives the game icon and the game code sent with the league match list request.
     */
    protected abstract MatchEnum getMatchEnum();

    public String getSignalName() {
        if (mVideoLine == 0) {
            return "\u6807\u6e05\u76f4\u64ad";
        }
        if (mVideoLine == 1) {
            return "\u4e2d\u6587\u9ad8\u6e05\u76f4\u64ad";
        }
        if (mVideoLine == 2) {
            return "\u82f1\u6587\u9ad8\u6e05\u76f4\u64ad";
        }
        return "\u6807\u6e05\u76f4\u64ad";
    }

    /**
     * Passed to the web view when loading an animation and to the float view in onPause.
     */
    public abstract int getSportType();

    /**
     * 获取子类数据集合
     */
    protected abstract void setFragmentList();

    /**
     * Gates the animation entry in showVideoAnim, as showVideo gates the video entry.
     */
    public abstract boolean showAnim();

    public abstract boolean showVideo();
}
