/*
 * Full-screen, vertically paged player for a list of short videos, with like, follow, comment,
 * share, favorite, save, report and delete actions. The params map passed to lunch goes to
 * ObriBexVM. The list comes either from FeedParams' cache or from a refresh, and refreshObserver
 * and the load-more observer append it to videoDataList, which backs the adapter.
 * PagerLayoutManager reports each page that settles to onItemChecked, which sets positionClick and
 * calls playVideo, and playVideo makes that item currentObriBex. Almost every action, event
 * listener and gesture then works on currentObriBex or on the view bound at positionClick, so both
 * must keep pointing at the visible page.
 */
package com.talvitia.sports.micro_video.activity;

import download.DownloadProgress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videocontroller.ObriBexController;
import com.dueeeke.videocontroller.component.micro.video.MicroVideoVodControlView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.sharesdk.ShareDialog;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.common.sharesdk.ShareHelper2;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.FollowLayout;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.home.vm.CommentVM;
import com.talvitia.sports.gsb1.ui.home.widget.DeleteConfirmDialog;
import com.talvitia.sports.gsb1.ui.home.widget.ScreenHelperN;
import com.talvitia.sports.gsb1.ui.personal.view.MDetActivity;
import com.talvitia.sports.micro_video.adapter.ObriBexAdapter;
import com.talvitia.sports.micro_video.bean.ObriBex;
import com.talvitia.sports.micro_video.presenter.ObriBexVM;
import com.talvitia.sports.micro_video.widget.ItemActionListener;
import com.talvitia.sports.micro_video.widget.LoveAnimationView;
import com.talvitia.sports.micro_video.widget.PagerLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.provider.PlayerService;

import app.binding.Navigator;

import http.HttpCallback;
import callback.DownloadCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.comment.CommentSheet;

import app.community.util.CountFormatter;

import resource.Resource;

import preload.PreloadManager;

import app.feed.FeedParams;

import app.feed.KeyboardHeightWatcher;

import com.talvitia.sports.baselib.utils.ToastUtils;

import com.talvitia.sports.utils.ScreenUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * Registered as a route so the page can be opened by path; lunch opens it directly and waits for a
 * result.
 */
@Route(path = "/INFORMATION/UserVedioDetail")
public class SysMLiActivity extends BaseRefreshActivity {
    /**
     * Minimum finger travel in pixels, used both to reject vertical flings and to recognise a left
     * swipe in onFling.
     */
    private static final int FLING_MIN_DISTANCE = 50;
    /**
     * With zero, any nonzero horizontal velocity passes the left-swipe check.
     */
    private static final int FLING_MIN_VELOCITY = 0;
    private DKVideoView dkVideoView;
    private PagerLayoutManager rvVideoLayoutManager;
    private ObriBexAdapter videoAdapter;
    /**
     * The adapter is built over this list, so observers append here and then notify the adapter of
     * the change.
     */
    private List<ObriBex> videoDataList = new ArrayList<>();
    private ItemActionListener viewPagerListener;
    private ObriBexVM obriBexVM;
    private LinearLayout llBack;
    private ProgressBar bottomProgress;
    private RecyclerView rvVideo;
    private PlayerService reportProvider;
    /**
     * Index of the page last passed to onItemChecked; follow, share-count and comment-count events
     * and deletion all act on this index.
     */
    private int positionClick = 0;
    private boolean isScroll = true;
    private LoveAnimationView loveAnimationView;
    private ShareContent mShareSdkParamBean = new ShareContent("", "", "", "", "");
    /**
     * Starts as an empty instance so code that reads it before the first page plays has a non-null
     * object.
     */
    private ObriBex currentObriBex = new ObriBex();
    private CommentSheet commentHelper;
    private CommentVM commentVM;
    private DeleteConfirmDialog deleteDialog = null;
    private RelativeLayout rlBottom;
    private KeyboardHeightWatcher softKeyBoardListener;
    private Observer<Resource<List<ObriBex>>> refreshObserver;
    private ScreenHelperN saveDialog = null;
    /**
     * Stays -1 until the RecyclerView has been measured after layout; moveToPostion checks for a
     * positive value.
     */
    private int recyclerHeight = -1;
    private PreloadManager mPreloadManager;
    private RelativeLayout rlGuide;
    private ImageView ivGuide;
    private TextView tvGuide;
    /**
     * Handler bound to this activity's lifecycle, used for the delayed page re-check after a
     * delete.
     */
    private LifecycleHandler mHandler = new LifecycleHandler(this);
    private GestureDetector gestureDetector;

    private boolean isInit = false;
    /**
     * False until the first onItemSelected call, so that first selection does not release a
     * player.
     */
    private boolean isRelease = false;
    Map<String, String> params;
    /**
     * Counts double taps not yet absorbed by a confirmed single tap; while above zero, a single
     * tap does not toggle playback.
     */
    private int count = 0;


    /**
     * Starts the page for a result from an Activity or a Fragment; null or any other
     * LifecycleOwner type does nothing. params must be a Serializable map such as HashMap, or the
     * cast throws ClassCastException.
     */
    public static void lunch(LifecycleOwner lifecycleObj, Map<String, String> params, int requestCode) {
        if (null == lifecycleObj) {
            return;
        }
        if (lifecycleObj instanceof Activity) {
            Intent localIntent = new Intent((Context) lifecycleObj, SysMLiActivity.class);
            localIntent.putExtra("params", (Serializable) params);
            ((Activity) lifecycleObj).startActivityForResult(localIntent, requestCode);
        } else if (lifecycleObj instanceof Fragment) {
            Fragment fragment = (Fragment) lifecycleObj;
            Intent localIntent = new Intent(fragment.getActivity(), SysMLiActivity.class);
            localIntent.putExtra("params", (Serializable) params);
            // Started through the Fragment so that the result is delivered to that Fragment.
            fragment.startActivityForResult(localIntent, requestCode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k9;
    }

    @Override
    protected void initVM() {
        super.initVM();
        obriBexVM = getViewModel(ObriBexVM.class);
        commentVM = getViewModel(CommentVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            // Reads the map written by lunch under "params". An empty map stands in when it is
            // absent, so obriBexVM always receives non-null params.
            params = (Map<String, String>) intent.getSerializableExtra("params");
        }
        if (params == null) {
            params = new HashMap<>();
        }
        obriBexVM.setParams(params);
    }

    @Override
    protected void initView() {
        commentHelper = new CommentSheet(this);
        commentVM.setHelper(commentHelper);
        // Must run before initVideoAdapter, which passes gestureDetector to the adapter; reversing
        // the order would hand it a null detector.
        initGesture();
        initStatusBar();
        rvVideo = findViewById(R.id.ljy);
        obriBexVM.setRecyclerView(rvVideo);
        // Height is read in a posted task because it is only known after layout; paging jumps in
        // delayMove use it as one page.
        rvVideo.post(new Runnable() {
            @Override
            public void run() {
                recyclerHeight = rvVideo.getHeight();
            }
        });
        loveAnimationView = findViewById(R.id.llp);
        rlBottom = findViewById(R.id.lj7);

        bottomProgress = findViewById(R.id.llj);
        rlGuide = (RelativeLayout) findViewById(R.id.llb);
        ivGuide = findViewById(R.id.llq);
        tvGuide = findViewById(R.id.llm);
        llBack = (LinearLayout) findViewById(R.id.lll);
        RelativeLayout.LayoutParams backLayoutParams = (RelativeLayout.LayoutParams) llBack.getLayoutParams();
        // Pushes the back button down by the status bar height so it is not covered in the
        // immersive layout.
        backLayoutParams.topMargin = getStatusHeight();
        llBack.setLayoutParams(backLayoutParams);
        initVideoAdapter();

        setSoftKeyBoardListener();
        //举报的provider
        reportProvider = (PlayerService) ARouter.getInstance().build("/INFORMATION/ireport_provider").navigation();
        if (reportProvider != null) {
            reportProvider.attach(this);
        }
        // Tapping the bottom bar opens the comment sheet expanded, while the comment icon on a
        // page opens it normally.
        rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentAction(true);
            }
        });
        rlGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlGuide.setVisibility(View.GONE);
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ifShowGuide();
    }

    @Override
    protected boolean isTouchHideSoftInput() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).n0().H();
    }


    @Override
    protected void initData() {
        List<ObriBex> cachedVideos = FeedParams.getCachedVideos();
        if (cachedVideos == null || cachedVideos.isEmpty()) {
            obriBexVM.refresh();
        } else {
            // If bindEvent has not yet created refreshObserver, the cached list is dropped and
            // nothing is loaded.
            if (refreshObserver != null) {
                Resource<List<ObriBex>> resource = new Resource<>();
                resource.setData(cachedVideos);
                refreshObserver.onChanged(resource);
            }
        }
    }

    @Override
    protected void bindEvent() {
        // A follow change is applied to the item at positionClick, the checked page, both in its
        // data and in its follow button if that view is bound.
        FollowState.registerFollowChangeEvent(this, followModel -> {
            if (followModel != null) {
                boolean attentionStatus = followModel.isFollow();
                ObriBex obriBex = videoAdapter.getData().get(positionClick);
                if (obriBex != null) {
                    obriBex.getUser().setAttentionStatus(attentionStatus);
                }
                FollowLayout followLayout = (FollowLayout) videoAdapter.getViewByPosition(rvVideo, positionClick, R.id.llo);
                if (followLayout != null) {
                    followLayout.setSelected(attentionStatus);
                }
            }
        });

        // Appends results rather than replacing the list, then jumps to the start position read
        // from params. An empty or failed result shows the empty page.
        refreshObserver = new Observer<Resource<List<ObriBex>>>() {
            @Override
            public void onChanged(Resource<List<ObriBex>> listResource) {
                if (null == listResource) {
                    return;
                }
                try {
                    if (listResource.isSuccess()) {
                        List<ObriBex> lDatas = listResource.getData();
                        if (lDatas != null && !lDatas.isEmpty()) {
                            videoDataList.addAll(lDatas);
                            videoAdapter.notifyDataSetChanged();
                            if (params != null) {
                                final int position = FeedParams.getPosition(params);
                                // The position is checked against the list size; with 10 items,
                                // position 3 jumps to the fourth page, while -1 or 12 leaves the
                                // list at its first page.
                                if (position >= 0 && position < videoAdapter.getData().size()) {
                                    moveToPostion(rvVideo, position);
                                }
                            } else {
                                moveToPostion(rvVideo, 0);
                            }
                        } else {
                            showPageEmpty(getString(R.string.mm));
                        }
                    } else {
                        showPageEmpty(getString(R.string.mm));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        obriBexVM.refreshData.observe(this, refreshObserver);
        // Each load-more page is appended after the existing items; the local named velocityY
        // holds the old size.
        obriBexVM.loadMoreData.observe(this, new Observer<Resource<List<ObriBex>>>() {
            @Override
            public void onChanged(Resource<List<ObriBex>> listResource) {
                if (null == listResource) {
                    return;
                }
                if (listResource.isSuccess()) {
                    List<ObriBex> lDatas = listResource.getData();
                    int velocityY = videoDataList.size();
                    if (lDatas != null && !lDatas.isEmpty()) {
                        videoDataList.addAll(lDatas);
                        // For example, with 10 items and 5 new ones, this notifies an insertion of
                        // 5 rows starting at index 10.
                        videoAdapter.notifyItemRangeInserted(velocityY, lDatas.size());
                    } else {
                        videoAdapter.notifyDataSetChanged();
                    }
                } else {
                    listResource.getMessage();
                }

            }
        });
        refreshCommentCount();
        //微视频分享成功监听
        LiveEventBus.get("KEY_MICRO_SHARE_STATISTICS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                TextView tvForwardCount = ((TextView) videoAdapter.getViewByPosition(rvVideo, positionClick, R.id.lab));
                if (tvForwardCount != null) {
                    // The share count is increased by one locally. For example, "12" becomes 13,
                    // and both the text and currentObriBex are updated.
                    int forwordCount = ParseUtils.parseInt(currentObriBex.getSharesCount()) + 1;
                    tvForwardCount.setText(CountFormatter.formatCount(String.valueOf(forwordCount)));
                    currentObriBex.setSharesCount(String.valueOf(forwordCount));
                }
            }
        });
    }

    /**
     * Steps through three one-time guides across launches, keyed by "guide_int" in MmkvStore.
     * Default 1 shows the first guide and stores 2; the next launch shows the second and stores 3;
     * the third stores -1, and from then on the overlay stays hidden. At most one guide appears
     * per launch, and tapping it hides it.
     */
    private void ifShowGuide() {
        int guideInt = MmkvStore.getIntOrDefault("guide_int", 1);
        if (guideInt == 1) {
            ivGuide.setImageResource(R.drawable.zqv);
            tvGuide.setText(getString(R.string.k9));
            rlGuide.setVisibility(View.VISIBLE);
            MmkvStore.putInt("guide_int", 2);
        } else if (guideInt == 2) {
            ivGuide.setImageResource(R.drawable.zm2);
            tvGuide.setText(getString(R.string.k6));
            rlGuide.setVisibility(View.VISIBLE);
            MmkvStore.putInt("guide_int", 3);
        } else if (guideInt == 3) {
            ivGuide.setImageResource(R.drawable.zmj);
            tvGuide.setText(getString(R.string.kx));
            rlGuide.setVisibility(View.VISIBLE);
            MmkvStore.putInt("guide_int", -1);
        } else {
            rlGuide.setVisibility(View.GONE);
        }
    }

    private void initStatusBar() {
        // Failures while styling the window are caught and logged so they cannot stop initView.
        try {
            Window window = getWindow();
            ScreenUtils.applyImmersive(window);
            ScreenUtils.applyStatusBarStyle(window);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wires the adapter, a vertical PagerLayoutManager that uses the preload manager, and the page
     * listener that drives playback. onItemSelected releases the player of a page being left,
     * onItemChecked records positionClick and starts playback, and child clicks go to the action
     * methods.
     */
    private void initVideoAdapter() {
        videoAdapter = new ObriBexAdapter(videoDataList);
        rvVideo.setAdapter(videoAdapter);
        mPreloadManager = PreloadManager.create(this);
        rvVideoLayoutManager = new PagerLayoutManager(this, RecyclerView.VERTICAL);
        rvVideoLayoutManager.setPreloadManager(mPreloadManager);
        rvVideo.setLayoutManager(rvVideoLayoutManager);
        viewPagerListener = new ItemActionListener() {
            @Override
            public void onItemSelected(boolean isNewRecycle, int position, View itemView) {
                // Every call after the first releases the DKVideoView inside the item view passed
                // in.
                if(isRelease){
                    DKVideoView videoView = itemView.findViewById(R.id.z2z);
                    if (videoView != null) {
                        videoView.release();
                    }
                }

                isRelease = true;
            }

            @Override
            public void onItemClick(View itemView) {
                if (!isInit) {
                    isInit = true;
                }
            }

            @Override
            public void onItemChecked(int position, boolean isBottom, View rootView) {
                // positionClick must be set before playVideo, because playVideo reads the item to
                // play from videoDataList at that index.
                positionClick = position;
                bottomProgress.setProgress(0);
                playVideo(rootView, isBottom);
            }
        };
        rvVideoLayoutManager.setOnViewPagerListener(viewPagerListener);
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Two view ids share headerAction, and further down two ids share shareAction.
                if (R.id.zmd == viewId || R.id.t1 == viewId) {
                    headerAction();
                } else if (R.id.k5 == viewId) {
                    //点赞
                    likeAction(view, position);
                } else if (R.id.ka == viewId) {
                    //评论点击
                    commentAction(false);
                } else if (R.id.ks == viewId) {
                    //分享点击
                    shareAction();
                } else if (R.id.la1 == viewId) {
                    //分享点击
                    shareAction();
                } else if (R.id.llo == viewId) {
                    //关注点击
                    attentionAction(view, position);
                }
            }
        });
        videoAdapter.setGestureDetector(gestureDetector);
    }

    /**
     * Login is required; otherwise the login screen opens. true expands the sheet at once, false
     * shows it normally. A null or empty comment count starts the sheet at 0; either way the sheet
     * is initialised with the current video's id and commentVM.
     */
    private void commentAction(boolean isNative) {
        if (!isNative) {
            if (Navigator.isLogin()) {
                int comentNum = 0;
                if (!TextUtils.isEmpty(currentObriBex.getCommentCount())) {
                    comentNum = Integer.parseInt(currentObriBex.getCommentCount());
                }
                commentHelper.init(currentObriBex.getId(), comentNum, commentVM);
                commentHelper.show();
            } else {
                Navigator.navigateToLogin(this);
            }
        } else {
            if (Navigator.isLogin()) {
                int comentNum = 0;
                if (!TextUtils.isEmpty(currentObriBex.getCommentCount())) {
                    comentNum = Integer.parseInt(currentObriBex.getCommentCount());
                }
                commentHelper.init(currentObriBex.getId(), comentNum, commentVM);
                //展开列表
                commentHelper.showExpanded();
            } else {
                Navigator.navigateToLogin(this);
            }
        }
    }

    /**
     * Builds a new controller for the page's player on each call. The controller carries a control
     * view with its own bottom progress hidden, plus an inline component that replays on
     * completion and drives the activity's bottomProgress. It then makes the item at positionClick
     * current, preloads and starts its URL, reports a view, and requests the next batch when the
     * page is the last one. Nothing happens when rootView is null.
     */
    private void playVideo(View rootView, boolean isBottom) {
        if (rootView != null) {
            dkVideoView = rootView.findViewById(R.id.z2z);
            BaseVideoController obriBexController = new ObriBexController(this);
            obriBexController.setEnableOrientation(false);
            MicroVideoVodControlView controlView = new MicroVideoVodControlView(this);
            controlView.showBottomProgress(false);
            obriBexController.addControlComponent(controlView);
            obriBexController.addControlComponent(new IControlComponent() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // 播放完成后重新播放
                    if (playState == 5) {
                        dkVideoView.replay(true);
                    }
                }

                @Override
                public void onLockStateChanged(boolean isLocked) {

                }

                @Override
                public void attach(@NonNull ControlWrapper controlWrapper) {

                }

                @Override
                public View getView() {
                    return null;
                }

                @Override
                public void hide(Animation anim) {

                }

                @Override
                public void show(Animation anim) {

                }

                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void setProgress(final int duration, final int position) {
                    if (duration > 0) {
                        // Skipped at duration 0 to avoid dividing by zero; for example, 30000 of
                        // 60000 ms on a bar whose max is 1000 gives 500.
                        int pos = (int) ((position * 1.0) / (duration) * (bottomProgress.getMax()));
                        bottomProgress.setProgress(pos);
                    }
                    int bufferedPercentage = dkVideoView.getBufferedPercentage();
                    // From 95% buffered on, the secondary bar is filled to max; below that it is
                    // the percentage times ten, so 40 becomes 400.
                    if (bufferedPercentage >= 95) {
                        bottomProgress.setSecondaryProgress(bottomProgress.getMax());
                    } else {
                        bottomProgress.setSecondaryProgress(bufferedPercentage * 10);
                    }
                }

                @Override
                public void adjustView(int orientation, int cutoutHeight) {

                }
            }, true);

            // dkVideoView now points at this page's player, which the tap gestures and onPause,
            // onResume and onDestroy act on.
            dkVideoView.setVideoController(obriBexController);
            // currentObriBex is the item that like, comment, share, favorite and delete act on;
            // it changes only when a page is checked and played.
            currentObriBex = videoDataList.get(positionClick);
            mPreloadManager.preload(currentObriBex.getPlayUrl());
            dkVideoView.setUrl(currentObriBex.getPlayUrl());
            dkVideoView.start();
            // Reports a view of this video; both callbacks ignore the result.
            obriBexVM.addScanCount(currentObriBex.getId(), new HttpCallback<String>(this) {
                @Override
                public void onSuccess(String data) {
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });

            // Reaching the last page asks for more; the loadMoreData observer appends what
            // arrives.
            if (isBottom == true) {
                obriBexVM.loadMore();
            }
        }
    }


    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new KeyboardHeightWatcher(this);
        softKeyBoardListener.setListener(new KeyboardHeightWatcher.KeyboardHeightListener() {
            @Override
            public void onKeyboardShown(int keyBoardHeight) {
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
            }
        });
    }

    /**
     * 滑到指定位置
     *
     * @param mRecyclerView
     * @param position
     */
    private void moveToPostion(RecyclerView mRecyclerView, int position) {
        // With the height already known the jump happens now; otherwise it is posted, so the
        // height is measured after layout and then used.
        if (recyclerHeight > 0) {
            delayMove(mRecyclerView, position);
        } else {
            rvVideo.post(new Runnable() {
                @Override
                public void run() {
                    recyclerHeight = rvVideo.getHeight();
                    delayMove(mRecyclerView, position);
                }
            });
        }
    }

    /**
     * Jumps to the page at position by scrolling one RecyclerView height per page, then checks
     * that page so it plays. For example, with a 2000 px list, position 3 scrolls by 6000 px. An
     * out-of-range position or empty data does nothing, and errors are logged.
     */
    private void delayMove(RecyclerView mRecyclerView, int position) {
        try {
            List<ObriBex> data = videoAdapter.getData();
            if (data == null || data.isEmpty() || position < 0 || position >= data.size()) {
                return;
            }
            // When the target is already positionClick, for example 0 at start, only the scroll
            // and the check run, with no deselection.
            if (position == positionClick) {
                mRecyclerView.scrollBy(0, mRecyclerView.getHeight() * position);
                View rootView = videoAdapter.getViewByPosition(mRecyclerView, position, R.id.z4x);
                if (rootView != null && viewPagerListener != null) {
                    viewPagerListener.onItemChecked(position, position == (data.size() - 1), rootView);
                }
                return;
            }
            // The previously checked page is passed to onItemSelected so its player is released;
            // index 0 is not deselected here.
            if (positionClick > 0 && positionClick < data.size()) {
                View chkView = videoAdapter.getViewByPosition(mRecyclerView, positionClick, R.id.z4x);
                if (chkView != null) {
                    if (viewPagerListener != null) {
                        viewPagerListener.onItemSelected(false, positionClick, chkView);
                    }
                }
            }
            mRecyclerView.scrollBy(0, mRecyclerView.getHeight() * position);
            View firstView = videoAdapter.getViewByPosition(mRecyclerView, position, R.id.z4x);
            // If the target view is not bound yet, getViewByPosition gives null and nothing plays
            // from here.
            if (firstView != null) {
                if (viewPagerListener != null) {
                    viewPagerListener.onItemChecked(position, position == (data.size() - 1), firstView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Targets above the first visible child or below the last use smoothScrollToPosition. A target
     * within the visible range scrolls by one screen height minus the status bar height.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 如果跳转位置在第一个可见位置之前，就smoothScrollToPosition可以直接跳转
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            mRecyclerView.smoothScrollBy(0, DisplayUtils.getScreenHeight(this) - Resources.getSystem()
                    .getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")));
        } else {
            // 如果要跳转的位置在最后可见项之后，则调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * When the feed came from an author (authorId in params) and the current video is theirs, the
     * page finishes and goes back instead of opening the same profile again. Otherwise
     * MDetActivity opens for the video's user.
     */
    private void headerAction() {
        String authorId = FeedParams.getAuthorId(params);
        if (!TextUtils.isEmpty(authorId)) {
            if (authorId.equals(currentObriBex.getUserId())) {
                finish();
                return;
            }
        }
        MDetActivity.startActivity(this, currentObriBex.getUserId(), 2);
    }

    /**
     * Login is required. The current follow state and the follow view are captured before the
     * request, and the tapped view is disabled until it answers. On success the button and the
     * item data are flipped and the server's text is shown; on failure only the message is shown.
     */
    private void attentionAction(View view, int position) {
        if (!Navigator.isLogin()) {
            Navigator.navigateToLogin((Activity) mContext);
            return;
        }
        List<ObriBex> lstData = videoAdapter.getData();
        ObriBex itemData = lstData.get(position);
        boolean attentionStatus = itemData.getUser().isAttentionStatus();
        FollowLayout followLayout = ((FollowLayout) videoAdapter.getViewByPosition(rvVideo, position, R.id.llo));
        view.setEnabled(false);
        obriBexVM.attention(attentionStatus, itemData.getUserId(), new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (followLayout != null) {
                    followLayout.setSelected(!attentionStatus);
                }
                itemData.getUser().setAttentionStatus(!attentionStatus);
                ToastUtils.showToast(data);
                view.setEnabled(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showToast(msg);
                view.setEnabled(true);
            }
        });
    }

    /**
     * Sends the current favorite state; success flips the flag on currentObriBex, which
     * shareAction shows the next time the dialog opens.
     */
    private void favorite(boolean isFavite, String id) {
        obriBexVM.favorite(isFavite, id, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showToast(data);
                currentObriBex.setFavorite(!isFavite);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Login is required. The like state and count are captured before the request, and the tapped
     * view is disabled until it answers. On success the icon flips and the count moves by one, so
     * "9" liked gives 10 and "1" unliked gives 0. A count of 0 or below shows a placeholder
     * string. The item data is updated to match.
     */
    private void likeAction(View view, int position) {
        if (!Navigator.isLogin()) {
            Navigator.navigateToLogin((Activity) mContext);
            return;
        }
        List<ObriBex> lstData = videoAdapter.getData();
        ObriBex itemData = lstData.get(position);
        String id = itemData.getId();
        boolean like = itemData.isLike();
        String likeCount = itemData.getLikeCount();
        ImageView ivLike = ((ImageView) videoAdapter.getViewByPosition(rvVideo, position, R.id.k5));
        TextView tvLike = ((TextView) videoAdapter.getViewByPosition(rvVideo, position, R.id.le2));
        view.setEnabled(false);
        obriBexVM.like(id, like, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (ivLike != null) {
                    ivLike.setSelected(!like);
                }
                int likeCountInt = ParseUtils.parseInt(likeCount);
                if (!like) {
                    likeCountInt += 1;
                } else {
                    likeCountInt -= 1;
                }
                if (tvLike != null) {
                    if (likeCountInt > 0) {
                        tvLike.setText(CountFormatter.formatCount(String.valueOf(likeCountInt)));
                    } else {
                        tvLike.setText(getString(R.string.hx));
                    }
                }
                itemData.setLike(!like);
                itemData.setLikeCount(String.valueOf(likeCountInt));
                view.setEnabled(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showToast(msg);
                view.setEnabled(true);
            }
        });
    }

    /**
     * Rebuilds the share content from currentObriBex on each call. Login and a non-empty video id
     * are required; otherwise the login screen opens or a toast is shown. The options dialog is
     * told whether the viewer owns the video and whether it is a favorite, and items 6 to 9 lead
     * to favorite, save, report and delete.
     */
    private void shareAction() {
        mShareSdkParamBean = new ShareContent(currentObriBex.getTitle(), currentObriBex.getWebShareUrl(),
                currentObriBex.getTitle(), currentObriBex.getCoverPicture(), currentObriBex.getWebShareUrl(),
                currentObriBex.getId(), "4");
        if (Navigator.isLogin()) {
            if (!TextUtils.isEmpty(currentObriBex.getId())) {
                mShareSdkParamBean.setAutoClose(true);
                mShareSdkParamBean.setMode(1);
                mShareSdkParamBean.setLink(currentObriBex.getId());
                ShareHelper2.showOptionsDialog(this, mShareSdkParamBean, Navigator.isSelf(currentObriBex.getUserId()), false, currentObriBex.isFavorite(),
                        new ShareDialog.ShareViewListener() {
                            @Override
                            public void onShareItem(int item, View view) {
                                if (item == 6) {//收藏
                                    favorite(currentObriBex.isFavorite(), currentObriBex.getId());
                                } else if (item == 7) {//保存视频
                                    // saveUrl is stored so saveImage can retry the save after
                                    // permission 1204 is granted.
                                    saveUrl = currentObriBex.getPlayUrl();
                                    if (hasPermissions()) {
                                        save(saveUrl);
                                    }
                                } else if (item == 8) {
                                    //举报
                                    if (reportProvider != null) {
                                        reportProvider.onEvent(currentObriBex.getId(), 6);
                                    }
                                } else if (item == 9) {
                                    delete(currentObriBex.getId());
                                }
                            }
                        });
            } else {
                showToastMsgShort(getString(R.string.d1));
            }
        } else {
            Navigator.navigateToLogin(this);
        }
    }

    /**
     * The dialog is created once and reused, but its listener is replaced on each call so confirm
     * deletes the videoId passed this time.
     */
    private void delete(String videoId) {
        if (deleteDialog == null) {
            deleteDialog = new DeleteConfirmDialog(this, "", getString(R.string.kv));
        }
        deleteDialog.setConfirmListener(new DeleteConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                obriBexVM.delete(videoId, new HttpCallback<String>(SysMLiActivity.this) {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.showToast(data);
                        deleterSu();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
            }

            @Override
            public void cancel() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Deleting the only video closes the page. Otherwise the item is removed and, after 500 ms,
     * the page now at the slot is checked so it plays. That gives the RecyclerView time to rebind
     * before getViewByPosition looks the view up.
     */
    private void deleterSu() {
        if (videoDataList.size() == 1) {
            finish();
        } else {
            try {
                // Removing the last of 5 items (index 4) leaves 4, so index 3 is checked as the
                // bottom page, which also triggers loadMore.
                if (positionClick == videoDataList.size() - 1) {//移除
                    final int position = positionClick;
                    videoAdapter.remove(positionClick);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                View rootView = videoAdapter.getViewByPosition(rvVideo, position - 1, R.id.z4x);
                                if (rootView != null && viewPagerListener != null) {
                                    viewPagerListener.onItemChecked(position - 1, position - 1 == (videoAdapter.getData().size() - 1), rootView);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);
                } else {
                    // Removing index 1 of 5 lets the old index 2 slide into index 1, which is then
                    // checked as a non-bottom page.
                    final int position = positionClick;
                    videoAdapter.remove(positionClick);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                View rootView = videoAdapter.getViewByPosition(rvVideo, position, R.id.z4x);
                                if (rootView != null && viewPagerListener != null) {
                                    viewPagerListener.onItemChecked(position, position == (videoAdapter.getData().size() - 1), rootView);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * Single taps toggle pause and resume, double taps like and play a heart, and a left fling
     * opens the author via headerAction. The detector is handed to the adapter in
     * initVideoAdapter.
     */
    private void initGesture() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                    // Time of the last heart animation, used to play at most one animation per 500
                    // ms.
                    private long lastTapTime = 0;

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return super.onSingleTapUp(e);
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // The first confirmed single tap after any double tap only resets count
                        // and leaves playback alone.
                        if (count > 0) {
                            count = 0;
                            return true;
                        }
                        if (dkVideoView.isPlaying()) {
                            dkVideoView.pause();
                        } else {
                            dkVideoView.resume();
                        }
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent event) {
                        View view = videoAdapter.getViewByPosition(rvVideo, positionClick, R.id.k5);
                        // A double tap only ever likes; it never removes an existing like.
                        if (!currentObriBex.isLike()) {
                            likeAction(view, positionClick);
                        }
                        if (Navigator.isLogin()) {
                            long thisTapTime = System.currentTimeMillis();
                            // Heart animations are limited to logged-in users and spaced by more
                            // than 500 ms; the first one always plays.
                            if (lastTapTime == 0 || thisTapTime - lastTapTime > 500) {
                                loveAnimationView.playLoveAnimation(event);//添加爱心动画
                                lastTapTime = thisTapTime;
                            }
                        }

                        count += 1;
                        return true;
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        float sx = e1.getX(); //滑动起始点x轴坐标
                        float ex = e2.getX(); //滑动终点点x轴坐标
                        float sy = e1.getY(); //滑动起始点y轴坐标
                        float ey = e2.getY(); //滑动终点点y轴坐标
                        // A fling that moves more than 50 px vertically is consumed without
                        // action, leaving vertical paging to the RecyclerView.
                        if (Math.abs(sy - ey) > FLING_MIN_DISTANCE) {//限制上下滑动
                            return true;
                        }
                        // For example, moving from x=400 to x=300 with under 50 px vertical change
                        // counts as a left swipe.
                        if (sx - ex > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {//左滑
                            headerAction();
                            return true;
                        }
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }

                }
        );
    }

    /**
     * 保存相册
     */
    @AfterPermissionGranted(1204)
    protected void saveImage() {
        // Runs again once permission 1204 is granted and saves the URL stored by the share dialog,
        // if any.
        if (!TextUtils.isEmpty(saveUrl)) {
            save(saveUrl);
        }
    }

    private boolean hasPermissions() {
        return false;
    }

    private void dismissSaveDialog() {
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
    }

    String saveUrl = "";

    /**
     * Downloads a video and records where it went. MmkvStore maps each URL to its saved path, and
     * if that file still exists the success toast is shown without downloading again. Otherwise a
     * progress dialog opens at 0 and ObriBexVM downloads the file. On success the dialog closes, a
     * media-scanner broadcast announces the file and its path is stored under the URL. On failure
     * the dialog closes with an error toast.
     */
    private void save(final String url) {
        String filePath = MmkvStore.getStringOrDefault(url, "");
        File file = null;
        if (!TextUtils.isEmpty(filePath)) {
            try {
                file = new File(filePath);
                if (file.isFile() && file.exists()) {
                    ToastUtils.showToast(getString(R.string.k7));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateSaveProgress(0);
        obriBexVM.save(this, url, new DownloadCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                dismissSaveDialog();
                ToastUtils.showToast(getString(R.string.k7));
                Uri uri = Uri.fromFile(new File(data));
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(intent);
                MmkvStore.putString(url, data);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissSaveDialog();
                ToastUtils.showToast(getString(R.string.kg));
            }

            @Override
            public void onProgress(DownloadProgress progress) {
                updateSaveProgress(progress.getProgress());
            }
        });
    }

    /**
     * The dialog is created once, cannot be cancelled, and is shown again if hidden before the
     * progress value is applied.
     */
    private void updateSaveProgress(int progress) {
        if (saveDialog == null) {
            saveDialog = new ScreenHelperN(this);
            saveDialog.setCancelable(false);
        }
        if (!saveDialog.isShowing()) {
            saveDialog.show();
        }
        saveDialog.updateProgress(progress);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused and muted while the page is not in front, then resumed and unmuted in
        // onResume.
        if (dkVideoView != null) {
            dkVideoView.pause();
            dkVideoView.setMute(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dkVideoView != null) {
            dkVideoView.resume();
            dkVideoView.setMute(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The player, preload manager and report provider are released before super.onDestroy.
        if (dkVideoView != null) {
            dkVideoView.release();
        }
        if (mPreloadManager != null) {
            mPreloadManager.release();
        }
        if (reportProvider != null) {
            reportProvider.onDestroy();
        }
        super.onDestroy();
    }

    private void refreshCommentCount() {
        // Listens for comment-count events and writes the new count to the comment counter of the
        // page at positionClick.
        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                TextView viewByPosition = ((TextView) videoAdapter.getViewByPosition(rvVideo, positionClick, R.id.zap));
                if (viewByPosition != null) {
                    // Counts above 0 are formatted; 0 or below shows a placeholder string. The
                    // count is stored on currentObriBex either way.
                    if (integer > 0) {
                        viewByPosition.setText(CountFormatter.formatCount(String.valueOf(integer)));
                    } else {
                        viewByPosition.setText(getString(R.string.ky));
                    }
                }
                currentObriBex.setCommentCount(String.valueOf(integer));
            }
        });
    }
}
