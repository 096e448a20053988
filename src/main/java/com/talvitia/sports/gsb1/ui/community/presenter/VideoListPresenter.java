/*
 * Plays video inline in a RecyclerView using a single reused DKVideoView. attach builds the player
 * and its controller, then registers scroll and child-detach listeners. When scrolling stops, the
 * first child whose R.id.t3 container is fully visible is auto-played. startPlay moves the one
 * video view into that item's container, registers it with DKVideoViewManager under "list", and
 * records the data position in playingPosition. Scrolling the item away, or reaching play state 0,
 * releases it again. Subclasses hook in through setupControllers, onItemPlayed and unmuteVideo.
 */
package com.talvitia.sports.gsb1.ui.community.presenter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsGestureView;
import com.dueeeke.videocontroller.component.news.NewsListTitleView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.dueeeke.videoplayer.player.DKVideoViewManager;
import com.talvitia.sports.common.manager.levitation.suspension.SuspensionWindow;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.community.bean.PlayInfo;

/**
 * 列表视频播放基类，依赖 DKVideoView 播放器和 RecyclerView。
 */
public class VideoListPresenter {
    protected Activity activity;                       // 所属 Activity
    protected RecyclerView recyclerView;               // 列表控件
    /**
     * There is one instance per presenter. startPlay moves it between item containers instead of
     * creating a new view for each item.
     */
    protected DKVideoView videoView;                   // 播放器视图（复用实例）
    private NewsVideoController controller;            // 基础视频控制器

    protected NewsPrepareView prepareView;             // 准备阶段视图（初始图）
    private CompleteView completeView;                 // 播放完成视图
    private NewsListTitleView titleView;               // 标题视图
    private NewsErrorView errorView;                   // 错误视图
    private NewsVodControlView vodControlView;         // VOD 控制栏

    /**
     * -1 means nothing is playing. startPlay compares against this value to skip restarting the
     * item that is already playing.
     */
    protected int playingPosition = -1;                // 当前播放项在列表中的位置（不含 header）
    protected PlayInfo playInfo;                       // 播放信息工厂（由调用方提供）

    // 是否允许滚动停止时自动播放
    private boolean autoPlayEnabled = true;

    public VideoListPresenter(PlayInfo playInfo) {
        this.playInfo = playInfo;
    }

    /**
     * 资源清理
     */
    public void release() {
        // release only stops playback; the scroll and detach listeners added in attach stay
        // registered on the RecyclerView.
        stopPlay();
    }

    /**
     * 在 Activity/Fragment 中调用以绑定 Recycler 及播放器
     */
    public void attach(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;

        // The player must exist before the listeners are bound, because the nudge scroll at the
        // end of bindRecyclerListeners can trigger tryAutoPlay straight away.
        initVideoView();
        bindRecyclerListeners();
    }

    /**
     * 初始化播放器和控制器
     */
    private void initVideoView() {
        try {
            if (activity == null) return;

            videoView = new DKVideoView<>(activity);
            videoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // On play state 0 the view leaves its container and playingPosition goes back
                    // to -1, so the same item can be started again later.
                    if (playState == 0) {
                        detachFromParent(videoView);
                        playingPosition = -1;
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                    if (activity != null) {
                        // Player state 11 hides the suspension window; every other player state
                        // refreshes it.
                        if (11 == playerState) {
                            SuspensionWindow.getInstance().hideIfAllowed(activity);
                        } else {
                            SuspensionWindow.getInstance().refreshIfAllowed(activity);
                        }
                    }
                }
            });

            controller = new NewsVideoController(activity);

            prepareView = new NewsPrepareView(activity);
            prepareView.setClickStart();
            controller.addControlComponent(prepareView);

            errorView = new NewsErrorView(activity);
            // 默认不添加

            completeView = new CompleteView(activity);
            controller.addControlComponent(completeView);

            titleView = new NewsListTitleView(activity);
            controller.addControlComponent(titleView);

            vodControlView = new NewsVodControlView(activity);
            controller.addControlComponent(vodControlView);

            controller.addControlComponent(new NewsGestureView(activity));

            // The base class starts in normal (not simple) portrait mode; SimpleModeVideoPresenter
            // switches this on in setupControllers.
            controller.setSimplePortraitMode(false);
            controller.setEnableOrientation(true);

            videoView.setVideoController(controller);

            prepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
                @Override
                public void onLoadThumb(ImageView view, String url) {
                    ImageLoader.loadAltPlaceholder(activity, url, view);
                }
            });

            // 允许子类再定制（例如添加自定义组件）
            setupControllers(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 允许子类向 controller 添加自定义控件（在 initVideoView 结尾回调）
     */
    protected void setupControllers(NewsVideoController controller) {
    }

    /**
     * 绑定 RecyclerView 的滚动及子项移除监听，自动播放/释放
     */
    private void bindRecyclerListeners() {
        if (recyclerView == null || activity == null) return;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the idle state is handled, so auto-play is judged once, after scrolling has
                // stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView == null) return;

                    if (!autoPlayEnabled) return;

                    int childCount = recyclerView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childView = recyclerView.getChildAt(i);
                        if (childView == null) continue;

                        try {
                            // A child whose tag is not a BaseViewHolder, or that has no R.id.t3
                            // view, throws here; the exception is caught and the loop moves to the
                            // next child.
                            BaseViewHolder viewHolder = (BaseViewHolder) childView.getTag();
                            Rect localRect = new Rect();
                            viewHolder.getView(R.id.t3).getLocalVisibleRect(localRect);
                            int height = viewHolder.getView(R.id.t3).getHeight();

                            // The item counts only if both its top and bottom edges are on screen.
                            // For a height of 400, a visible rect from 0 to 400 passes, while one
                            // from 0 to 250 (clipped at the bottom) fails. The loop returns after
                            // the first match even when the network check then blocks playback.
                            if (localRect.top == 0 && height != 0 && localRect.bottom == height) {
                                tryAutoPlay(viewHolder);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // 当当前播放项被移出时，停止并释放
                FrameLayout playTopView = view.findViewById(R.id.t3);
                if (playTopView == null) return;

                View v = playTopView.getChildAt(0);
                // Playback stops only when this item's container holds the shared video view as
                // its first child and the player is not full screen. A full-screen video keeps
                // playing after its row scrolls away.
                if (v != null && v == videoView && !videoView.isFullScreen()) {
                    stopPlay();
                }
            }
        });

        // 触发一次 smoothScroll 来触发 onScrollStateChanged
        recyclerView.smoothScrollBy(0, 1);
        // The 1-pixel scroll down and back up leaves the list where it was but produces an idle
        // state change, so the first visible item can auto-play once attached.
        recyclerView.smoothScrollBy(0, -1);
    }

    /**
     * 满足条件时自动播放
     */
    private void tryAutoPlay(BaseViewHolder holder) {
        // Only the idle-scroll path calls this method, so the network check does not apply to
        // playItem or playItemAt.
        if (NetworkUtils.canAutoPlay()) {
            startPlay(holder, 0);
        }
    }

    /**
     * startPlay：
     * - 如果 holder 对应的 position 已在播放则忽略
     * - 否则停止旧的播放并启动新的
     */
    private void startPlay(BaseViewHolder viewHolder, long skipPosition) {
        if (viewHolder == null) return;
        try {
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            // The layout position minus the header count gives the data position. For example,
            // layout position 3 with one header gives data position 2, which is used both for
            // getItem and for playingPosition.
            int position = viewHolder.getLayoutPosition();
            position -= adapter.getHeaderLayoutCount(); // 去掉 header 的数量

            // The item already playing is left alone, so repeated idle scrolls on the same row do
            // not restart it.
            if (playingPosition == position) return;

            if (playingPosition != -1) {
                stopPlay();
            }

            NewsPrepareView prepareView = viewHolder.getView(R.id.tk);
            if (prepareView == null) return;

            Object item = adapter.getItem(position);

            String videoUrl = playInfo.getVideoUrl(item);
            String title = playInfo.getTitle(item);
            String thumbUrl = playInfo.getThumbUrl(item);

            // Missing values become empty strings, so the player and views never receive null.
            if (videoUrl == null) videoUrl = "";
            if (title == null) title = "";
            if (thumbUrl == null) thumbUrl = "";

            // 设置播放地址、标题和准备视图
            videoView.setUrl(videoUrl);
            titleView.setTitle(title);
            controller.addControlComponent(prepareView, true);
            controller.setEnableOrientation(true);
            // A view that still has a parent cannot be added to another one, so the shared video
            // view must leave its old container before addView below.
            detachFromParent(videoView);

            prepareView.setThumbURL(thumbUrl);
            if (this.prepareView != null) {
                this.prepareView.setThumbURL(thumbUrl);
            }

            // 播放背景图
            ImageView thumb = videoView.getVideoBgView();
            if (thumb != null) {
                ImageLoader.loadGridImage(activity, thumbUrl, thumb);
            }

            FrameLayout playTopView = viewHolder.getView(R.id.t3);
            // Index 0 places the player beneath the container's other children.
            playTopView.addView(videoView, 0);

            //全局添加播放器
            getVideoManager().add(this.videoView, "list");

            videoView.setLooping(true);
            // The player seeks only when a positive offset is given; 0 starts from the beginning.
            if (skipPosition > 0) {
                videoView.skipPositionWhenPlay(skipPosition);
            }
            videoView.start();

            unmuteVideo();

            // This is set only after start has been called. If anything above throws, the
            // exception is caught and playingPosition keeps its earlier value, which is -1
            // whenever stopPlay has run.
            playingPosition = position;

            // 回调到子类
            onItemPlayed(viewHolder, item, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从父容器移除播放器视图
     */
    private void detachFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }

    /**
     * 停止并清理播放（释放播放资源）
     */
    public void stopPlay() {
        try {
            // Orientation changes are switched off before release; startPlay switches them back on
            // for the next item.
            if (controller != null) controller.setEnableOrientation(false);

            if (videoView != null) {
                videoView.release();
                // Full-screen mode is left after release, so the player does not stay full screen
                // once stopped.
                if (videoView.isFullScreen()) videoView.stopFullScreen();
            }

            // The activity is forced back to portrait if it was rotated while playing.
            if (activity != null && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            playingPosition = -1;
            // Removes the same "list" key that startPlay registered.
            getVideoManager().remove("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消静音（子类可重写）
     */
    protected void unmuteVideo() {
        if (videoView != null) videoView.setMute(false);
    }

    // 以下为可覆写回调
    protected void onItemPlayed(BaseViewHolder viewHolder, Object item, int position) {
    }

    private DKVideoViewManager getVideoManager() {
        return DKVideoViewManager.instance();
    }

    /**
     * 外部可调用以播放指定 position 的视频
     */
    public void playItem(int position) {
        // Plays from the start of the video, and ignores the auto-play switch and the network
        // check.
        playItemAt(position, 0);
    }

    /**
     * 在指定 item 上开始播放，可指定起始播放位置
     */
    public void playItemAt(int position, long skipPosition) {
        if (recyclerView == null) return;
        RecyclerView.ViewHolder itemViewHolderForAdapterPosition = null;
        try {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && adapter instanceof BaseQuickAdapter) {
                BaseQuickAdapter mAdapter = (BaseQuickAdapter) adapter;

                // The caller passes a data position; the header count is added here and removed
                // again in startPlay. For example, position 2 with one header looks up layout
                // position 3. If that row is not currently laid out, no holder is found and
                // nothing plays.
                position += mAdapter.getHeaderLayoutCount();

                itemViewHolderForAdapterPosition = recyclerView.findViewHolderForLayoutPosition(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (itemViewHolderForAdapterPosition != null && itemViewHolderForAdapterPosition instanceof BaseViewHolder) {
            startPlay((BaseViewHolder) itemViewHolderForAdapterPosition, skipPosition);
        }
    }

    /**
     * 全局开关：是否允许自动播放
     */
    public void setAutoPlay(boolean enabled) {
        // This switch only gates the idle-scroll path; playItem and playItemAt still start
        // playback when it is false.
        this.autoPlayEnabled = enabled;
    }
}
