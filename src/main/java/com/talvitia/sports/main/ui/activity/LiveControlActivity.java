/*
 * Plays a video from the LiveVideoParams in the launching intent inside a 16:9 player under the
 * status bar, with a banner controller and an anchor info fragment alongside. initVM reads the
 * params, initView builds the banner, player and fragment from them, and initData then starts
 * playback. A later intent with new params restarts playback on the same player. Lifecycle
 * callbacks pause, resume and release the player, and player state changes drive the banner and
 * the floating window.
 */
package com.talvitia.sports.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.anchor.WatermarkView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.talvitia.sports.base.DisplayUtils;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.data.entity.LiveActivitiesParam;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.manager.levitation.suspension.SuspensionWindow;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.data.LiveVideoParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.fragment.AnchorInfoNewFragment;
import com.talvitia.sports.main.vm.AdvertisingVM;
import com.talvitia.sports.main.vm.LiveVideoVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import activities.register.LiveBannerController;

import app.data.cache.BlockingFilter;

import com.talvitia.sports.baselib.utils.ToastUtils;

@Route(path = "/LIVE/LiveVideoActivity")
public class LiveControlActivity extends BaseRefreshActivity {

    private LiveVideoVM mPresenter;

    private LiveVideoParams params;

    private RecyclerView rvActivitiesTop;
    private View statusView;
    private DKVideoView dkVideoView;
    private NewsVideoController newsVideoController;
    private NewsTitleView titleView;
    private LiveBannerController liveAdvertisingManager;

    @Override
    public void initVM() {
        // A missing intent or extra falls back to an empty LiveVideoParams, and onNewIntent only
        // assigns non-null params, so later reads of params never see null.
        Intent intent = getIntent();
        if (intent != null) {
            params = (LiveVideoParams) intent.getSerializableExtra("params");
        }
        if (params == null) {
            params = new LiveVideoParams();
        }

        mPresenter = getViewModel(LiveVideoVM.class);
    }

    @Override
    protected void initView() {
        // The banner controller gets its anchor id from params, which initVM has already filled.
        LiveActivitiesParam param = new LiveActivitiesParam();
        param.setAnchorId(params.getAnchorId());

        AdvertisingVM advertisingVM = getViewModel(AdvertisingVM.class);
        liveAdvertisingManager = new LiveBannerController(this,advertisingVM,(RelativeLayout)findView(R.id.z29),param,null);

        rvActivitiesTop = (RecyclerView) findView(R.id.z2w);
        statusView = findViewById(R.id.t);
        dkVideoView = findViewById(R.id.z2z);

        // The spacer view takes the status bar height, so the content starts below the status bar.
        int sh = getStatusHeight();
        ViewGroup.LayoutParams ss = statusView.getLayoutParams();
        ss.height = sh;
        statusView.setLayoutParams(ss);

        ViewGroup.LayoutParams lp = dkVideoView.getLayoutParams();
        // The height is nine sixteenths of the screen width; a 1080 pixel wide screen gives 9 ×
        // 1080 / 16 = 607.5, cut to 607.
        lp.height = (int) (9f * DisplayUtils.getScreenWidth() / 16f);
        dkVideoView.setLayoutParams(lp);

        // startPlay reads the controller's thumbnail view and the title view, so it relies on
        // initDKVideoPlayer having run first.
        initDKVideoPlayer();
        initFragment();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (dkVideoView != null) dkVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dkVideoView != null) dkVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the banner presenters are torn down and before the base
        // class finishes destroying the screen.
        if (dkVideoView != null) dkVideoView.release();
        liveAdvertisingManager.destroyPresenters();
        super.onDestroy();
    }

    private void initDKVideoPlayer() {
        dkVideoView.setPlayerFactory(IjkPlayerFactory.create());

        newsVideoController = new NewsVideoController(this);
        CompleteView completeView = new CompleteView(this);
        NewsErrorView errorView = new NewsErrorView(this);
        NewsPrepareView prepareView = new NewsPrepareView(this);
        prepareView.setClickStart(); //点击开始播放
        titleView = new NewsTitleView(this);
        NewsVodControlView vodControlView = new NewsVodControlView(this);
        vodControlView.setmMuteButtonVisible(false);
        GestureView gestureView = new GestureView(this);
        WatermarkView waterMarkView = new WatermarkView(this);
        // All components go onto one controller; the title view is kept in a field so that
        // startPlay can set the title.
        newsVideoController.addControlComponent(waterMarkView,completeView, errorView, prepareView, titleView, vodControlView,
                gestureView);
        newsVideoController.setCanChangePosition(true);
        newsVideoController.setAdaptCutout(true);
        newsVideoController.setEnableOrientation(true);
        dkVideoView.setVideoController(newsVideoController); //设置控制器

        dkVideoView.addOnStateChangeListener(new DKVideoView.OnStateChangeListener() {

            @Override
            public void onPlayerStateChanged(int playerState) {
                // player state 11 hides the ads and the floating window; any other state refreshes the floating window
                if (11 == playerState) {
                    // Nothing in this listener restores the banner; only the login event below
                    // calls onVisibleChanged(true).
                    liveAdvertisingManager.onHiddenChanged(true);
                }
                if (11 == playerState) {
                    SuspensionWindow.getInstance().hideIfAllowed(LiveControlActivity.this);
                } else {
                    SuspensionWindow.getInstance().refreshIfAllowed(LiveControlActivity.this);
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
            }
        });
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();

        String userId = params.getUserId();
        AnchorInfoNewFragment fragment = AnchorInfoNewFragment.newInstance(userId, params.getAnchorId());
        fm.beginTransaction()
                .add(R.id.ey, fragment)
                .commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.r0;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    protected boolean getStatusBarDarkFont() {
        return false;
    }

    @Override
    protected void bindEvent() {
        // A successful login makes the banner controller visible again.
        LiveEventBus
                .get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        liveAdvertisingManager.onVisibleChanged( true);
                    }
                });
    }

    @Override
    protected void initData() {
        startPlay();
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent without usable params leaves the current params and playback as they are.
        if (intent == null) return;

        LiveVideoParams ps = (LiveVideoParams) intent.getSerializableExtra("params");
        if (ps == null) return;

        params = ps;
        startPlay();
    }

    private void startPlay() {
        try {
            if (params == null) {
                ToastUtils.show("暂未找到视频地址");
            }

            // A failing thumbnail load is caught on its own, so playback setup still continues.
            if (!TextUtils.isEmpty(params.getThumbUrl())) {
                try {
                    ImageView thumb = newsVideoController.findViewById(R.id.w7);
                    ImageLoader.loadImage(this, params.getThumbUrl(), thumb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (titleView != null) {
                titleView.setTitle(params.getTitle());
            }

            String url = params.getPlayUrl();

            // The league id is passed to the block check as a string.
            boolean isBlocked = BlockingFilter.isLeagueBlocked(
                    String.valueOf(params.getLeagueId())
            );

            // Returning here skips the release below, so with no URL or a blocked league any
            // earlier video stays as it was.
            if (TextUtils.isEmpty(params.getPlayUrl()) || isBlocked) {
                return;
            }

            // RTMP addresses are used as given; every other address goes through judgeEnvSplitUrl.
            if (!params.getPlayUrl().startsWith("rtmp://")) {
                url = judgeEnvSplitUrl(params.getPlayUrl());
            }

            // The player is released before the new URL is set, so a restart from onNewIntent does
            // not keep the old stream.
            dkVideoView.release();
            dkVideoView.setUrl(url);
            // Playback always starts muted, and the control view hides its mute button.
            dkVideoView.setMute(true);
            dkVideoView.start();
        } catch (Exception e) {
            // Any exception during setup is printed and swallowed rather than thrown to the
            // caller.
            e.printStackTrace();
        }
    }

    private String judgeEnvSplitUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            if (EnvUtils.isRelease()) {
                url = "https:" + url;
            } else {
                url = "http:" + url;
            }
        }
        return url;
    }

    /**
     * Puts params under the same "params" key that initVM and onNewIntent read.
     */
    public static void startActivity(Context context, LiveVideoParams params) {
        Intent it = new Intent(context, LiveControlActivity.class);
        it.putExtra("params", params);
        context.startActivity(it);
    }
}
