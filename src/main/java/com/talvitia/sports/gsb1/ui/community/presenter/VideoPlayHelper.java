/*
 * Sets up a caller-supplied DKVideoView as a single video player and drives it. setup must run
 * first: it stores the view and context, installs the Ijk player factory and attaches a
 * NewsVideoController carrying the complete, error, prepare, title, control and gesture
 * components. updateVideo then swaps in a new cover, title and URL, and playMuted starts playback
 * with sound off. Before setup, the methods that dereference the view or controller throw; each
 * exception is caught and printed.
 */
package com.talvitia.sports.gsb1.ui.community.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class VideoPlayHelper {
    private NewsVideoController controller;
    private DKVideoView videoView;
    private Context context;
    private NewsTitleView titleView;

    public void setup(Context context, DKVideoView videoView, boolean showBack) {
        try {
            this.videoView = videoView;
            this.context = context;
            videoView.setPlayerFactory(IjkPlayerFactory.create());
            controller = new NewsVideoController(context);
            CompleteView completeView = new CompleteView(context);
            NewsErrorView errorView = new NewsErrorView(context);
            NewsPrepareView prepareView = new NewsPrepareView(context);
            prepareView.setClickStart();

            titleView = new NewsTitleView(context);
            // Whether a back control shows in portrait is passed through from the caller's
            // showBack flag.
            titleView.setPortratHintBack(showBack);
            NewsVodControlView vodControlView = new NewsVodControlView(context);
            // The mute button is hidden on the control bar; playMuted mutes the player without it.
            vodControlView.setmMuteButtonVisible(false);
            GestureView gestureView = new GestureView(context);
            controller.addControlComponent(completeView, errorView, prepareView, titleView, vodControlView, gestureView);
            controller.setCanChangePosition(true);
            controller.setAdaptCutout(true);
            controller.setEnableOrientation(true);
            videoView.setVideoController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateVideo(String videoUrl, String videoCover, String videoTitle) {
        try {
            // An empty URL only triggers a toast. Execution continues, and the empty URL is still
            // passed to setUrl below.
            if (TextUtils.isEmpty(videoUrl)) {
                ToastUtils.show(AppUtils.getString(R.string.gk));
            }

            if (!TextUtils.isEmpty(videoCover)) {
                // The cover lookup has its own try block, so a missing R.id.w7 view or a load
                // failure does not skip the title and URL updates.
                try {
                    ImageView imageView = controller.findViewById(R.id.w7);
                    ImageLoader.loadAltPlaceholder(context, videoCover, imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (titleView != null) {
                // A null title is shown as an empty string.
                if (videoTitle == null) videoTitle = "";
                titleView.setTitle(videoTitle);
            }

            // The previous media is released before the new URL is set, so switching videos begins
            // from a stopped player. The new video does not start here.
            videoView.release();
            videoView.setUrl(videoUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        // These three methods do nothing before setup, because the video view is still null then.
        if (videoView != null) videoView.release();
    }

    public void pause() {
        if (videoView != null) videoView.pause();
    }

    public void resume() {
        if (videoView != null) videoView.resume();
    }

    public void playMuted() {
        try {
            // The player is muted before start, so playback begins silent.
            videoView.setMute(true);
            videoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateAndPlay(String videoUrl, String videoCover, String videoTitle) {
        // The new URL is set before playMuted starts the player, so playback uses the new source.
        updateVideo(videoUrl, videoCover, videoTitle);
        playMuted();
    }
}
