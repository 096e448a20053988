/*
 * Adds a tap-through simple mode to the list video player. Tapping the mode view or the prepare
 * view fires the RecyclerView adapter's own item-click listener for the playing item, as if its
 * row had been tapped. Each time an item starts playing, the prepare view's listener is rebound to
 * that item's position and an optional ItemPlayCallback is told the position. Mute state follows
 * the controller's shared static isMute flag, not the base class's forced unmute.
 */
package com.talvitia.sports.gsb1.ui.community.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsSimpleModeView;
import com.talvitia.sports.gsb1.ui.community.bean.PlayInfo;

public class SimpleModeVideoPresenter extends VideoListPresenter {
    private ItemPlayCallback positionListener;

    public SimpleModeVideoPresenter(PlayInfo playInfo) {
        super(playInfo);
    }

    /**
     * Receives the data position (headers excluded) of each item that starts playing.
     */
    public interface ItemPlayCallback {
        void onItemPlay(int position);
    }

    public void setPositionListener(ItemPlayCallback listener) {
        this.positionListener = listener;
    }

    /**
     * Forwards a data position to the BaseQuickAdapter's item-click listener, passing a null view,
     * so that listener must cope with a null view. A negative position, such as playingPosition's
     * -1 when nothing plays, is ignored.
     */
    private void performItemClick(int position) {
        if (position < 0) return;
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof BaseQuickAdapter) {
                BaseQuickAdapter q = (BaseQuickAdapter) adapter;
                BaseQuickAdapter.OnItemClickListener listener = q.getOnItemClickListener();
                if (listener != null) {
                    listener.onItemClick(q, null, position);
                }
            }
        }
    }

    /**
     * 在 VideoListPresenter 的 setupControllers 中添加简模视图
     */
    @Override
    protected void setupControllers(NewsVideoController controller) {
        // The base controls are added first, then the simple-mode view is added on top. This runs
        // only from the end of the base initVideoView, which has already returned if the activity
        // is null, so the activity used here is set.
        super.setupControllers(controller);
        if (controller == null) return;
        NewsSimpleModeView simpleModeView = new NewsSimpleModeView(activity);
        simpleModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playingPosition is read at click time, not when the listener is created, so the
                // click follows whichever item is currently playing.
                performItemClick(playingPosition); // 点击触发的 item 点击回调
            }
        });
        controller.addControlComponent(simpleModeView);
        controller.setSimplePortraitMode(true);
    }

    @Override
    protected void onItemPlayed(BaseViewHolder viewHolder, Object item, int position) {
        super.onItemPlayed(viewHolder, item, position);
        // This is the presenter-level prepare view made in the base initVideoView, not the
        // per-item view looked up in startPlay.
        NewsPrepareView prepareView = this.prepareView;
        if (prepareView != null) {
            prepareView.setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured here is the one just played; it is replaced on the
                    // next onItemPlayed call.
                    performItemClick(position);
                }
            });
        }
        if (positionListener != null) {
            positionListener.onItemPlay(position);
        }
    }

    @Override
    protected void unmuteVideo() {
        if (videoView != null) {
            // Replaces the base class's setMute(false) with the shared isMute flag, so a mute
            // chosen on one player carries over to the next item.
            videoView.setMute(NewsVideoController.isMute);
        }
    }

    /**
     * Returns the playback position reported by the player, or 0 when no video view exists, which
     * happens before attach or when attach had no activity.
     */
    public long getCurrentPosition() {
        if (videoView != null) {
            return videoView.getCurrentPosition();
        }
        return 0;
    }
}
