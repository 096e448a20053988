/*
 * Plays the video whose address comes in the "url" intent extra, using VideoPlayHelper bound to a
 * DKVideoView. The helper is created in initVM, attached and started in initView, and then paused,
 * resumed and released to follow the activity lifecycle. A close view finishes the activity.
 */
package com.talvitia.sports.gsb1.ui.home.view;

import android.view.View;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.community.presenter.VideoPlayHelper;
import com.gyf.immersionbar.ImmersionBar;

public class TestActivity extends BaseRefreshActivity {

    private DKVideoView dkVideoView;
    private VideoPlayHelper playPresenter;

    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fj;
    }


    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.r0(this).l0(true, 0.2f)
                .i0(getStatusBarColor())
                .Q(R.color.transparent_00).H();
    }

    @Override
    protected void initVM() {
        super.initVM();
        // Created here so that it already exists when initView attaches it to the video view.
        playPresenter = new VideoPlayHelper();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        dkVideoView = findViewById(R.id.z2z);
        String url = getIntent().getStringExtra("url");
        String imgUrl = getIntent().getStringExtra("imgUrl");
        findViewById(R.id.zvy).setOnClickListener(view -> TestActivity.this.finish());
        if (playPresenter != null) {
            // Attaches the player to the view before updateAndPlay starts playback. The last two
            // arguments are passed as empty strings.
            playPresenter.setup(this, dkVideoView, true);
            playPresenter.updateAndPlay(url, "", "");
        }
    }

    @Override
    protected void bindEvent() {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playPresenter != null) {
            // Pausing with the activity stops playback while the screen is in the background, and
            // onResume continues it.
            playPresenter.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playPresenter != null) {
            playPresenter.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playPresenter != null) {
            // Releasing on destroy frees the player held by the helper.
            playPresenter.release();
        }
    }
}
