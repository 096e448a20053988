/*
 * Plays one remote video in a DanmukuVideoView driven by a StandardVideoController with an added
 * anchor component, and closes when its back control is tapped. The player is started in initView,
 * so the view must be set up there before the lifecycle callbacks below pause, resume and release
 * it.
 */
package com.talvitia.sports.gsb1.ui.home.view;

import android.os.Handler;
import android.view.View;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.ComponentBuilder;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.gsb1.R;
import com.gyf.immersionbar.ImmersionBar;

public class DKVedioTestActivity extends BaseRefreshActivity {

    private DanmukuVideoView dkVideoView;
    private Handler mHandler = new Handler();

    String url = "https://video.media-host.example/static/avatar/1523aedd6565a3921310bc546ca8f338.mp4";

    String imgUrl = "http://static.image-host.example/static/avatar/5d74ab06a21d7dfcee518865f4e2e9be.jpg";

    //每100ms重复投递自身
    private void simulateDanmu() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(this, 100);
            }
        });
    }

    @Override
    protected void bindEvent() {

    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Tapping this view just finishes the activity.
        findViewById(R.id.zvy).setOnClickListener(view -> {
            finish();
        });
        dkVideoView = (DanmukuVideoView) findViewById(R.id.zv7);
        // The controller gets its component before it is attached to the video view, and start is
        // called only after the URL is set.
        BaseVideoController controller = new StandardVideoController(this);
        controller.addControlComponent(ComponentBuilder.anchorComponent(this));
        dkVideoView.setVideoController(controller);

        dkVideoView.setUrl("https://video.media-host.example/static/avatar/1d5dcf0c6b5e7104f978b5f21af1dc9e.mp4");
        dkVideoView.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ka;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused here, resumed in onResume and released in onDestroy.
        dkVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dkVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        // The player is released after the base teardown has run.
        super.onDestroy();
        dkVideoView.release();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
           .l0(true,
               0.2f)
           .i0(
               getStatusBarColor())
           .Q(R.color.transparent_00)
           .H();

    }
}
