/*
 * Test screen for the DKVideoView player. onCreate sets the layout, finds the player view and
 * builds a StandardVideoController with its components and a Glide-loaded cover. It then attaches
 * a NewsVideoController with default components and cutout adaptation to the player. Finally it
 * sets the player muted on VOD_URL with a state listener whose callbacks are empty.
 */
package com.talvitia.sports1.app.ui.test;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.dueeeke.videoplayer.util.PlayerLog;
import com.talvitia.sports.R;

public class TestPlayerActivity extends AppCompatActivity {

    private final static String VOD_URL = "";
    private final static String THUMB = "";

    /**
     * Assigned in onCreate from the layout. mOnStateChangeListener reads it, so it has to be set
     * before any play-state callback reaches that listener.
     */
    private DKVideoView mVideoView;

    /**
     * When the play state equals 3, this listener logs the first and second entries of the
     * player's getVideoSize() array through PlayerLog. It ignores other play states and all
     * player-state changes.
     */
    private DKVideoView.OnStateChangeListener mOnStateChangeListener = new DKVideoView.OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == 3) {
                int[] ints = mVideoView.getVideoSize();
                PlayerLog.d("" + ints[0]);
                PlayerLog.d("" + ints[1]);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e);

        mVideoView = findViewById(R.id.k);
        // Controller and player setup runs only when getIntent() returns non-null; otherwise the
        // view is left unconfigured.
        if (getIntent() != null) {
            StandardVideoController controller = new StandardVideoController(this);
            controller.setEnableOrientation(true);
            PrepareView prepareView = new PrepareView(this);//准备播放界面
            ImageView thumb = prepareView.findViewById(R.id.w7);//封面图
            // Glide loads THUMB asynchronously into the cover ImageView found inside the prepare
            // view.
            Glide.with(this).load(THUMB).into(thumb);
            controller.addControlComponent(prepareView);//添加准备播放界面
            controller.addControlComponent(new CompleteView(this));//自动完成播放界面
            controller.addControlComponent(new ErrorView(this));//错误界面
            TitleView titleView = new TitleView(this);//标题栏
            controller.addControlComponent(titleView);//添加标题栏
            controller.addControlComponent(new VodControlView(this));//点播控制条
            controller.addControlComponent(new GestureView(this));//滑动控制视图
            controller.setCanChangePosition(true);//设置是否可以滑动调节进度
            titleView.setTitle("");

            // This controller gets its default components from addDefaultControlComponent, and it
            // is the one handed to the player below.
            NewsVideoController newsVideoController = new NewsVideoController(this);
            newsVideoController.addDefaultControlComponent("", false);

            // 对于有刘海的屏幕，是否适配刘海
            newsVideoController.setAdaptCutout(true);

            // The NewsVideoController is attached here, so the player uses its components for
            // playback.
            mVideoView.setVideoController(newsVideoController);
            mVideoView.setUrl(VOD_URL);
            mVideoView.setMute(true);
            // Both callbacks of this listener are empty, so state changes on this player produce
            // no logging.
            mVideoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                }

                @Override
                public void onPlayStateChanged(int playState) {
                }
            });
        }
    }
}
