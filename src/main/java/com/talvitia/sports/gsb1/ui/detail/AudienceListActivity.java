package com.talvitia.sports.gsb1.ui.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.talvitia.sports.gsb1.data.ArticleDetailBean;

/**
 * A video news item ("/INFORMATION/InformationDetailActivity", same extras as the article page):
 * the article page with the video playing above it. Leaving hands the playback position back to
 * the list it came from (result Integer.MAX_VALUE), which goes on playing the same item there.
 */
@Route(path = "/INFORMATION/InformationDetailActivity")
public class AudienceListActivity extends CompMatchHonorActivity {

    private DKVideoView videoView;
    private String playUrl;

    @Override
    protected void addTopViews(LinearLayout root) {
        videoView = new DKVideoView(this);
        int height = getResources().getDisplayMetrics().widthPixels * 9 / 16;
        root.addView(videoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    @Override
    protected void showArticle(ArticleDetailBean data) {
        super.showArticle(data);
        String url = data == null || data.getNews() == null ? null : data.getNews().getPlayUrl();
        if (!TextUtils.isEmpty(url) && !url.equals(playUrl)) {
            playUrl = url;
            videoView.setUrl(url);
            videoView.start();
        }
    }

    @Override
    public void finish() {
        if (videoView != null && !TextUtils.isEmpty(playUrl)) {
            Intent result = new Intent();
            result.putExtra("CurrentPosition", videoView.getCurrentPosition());
            result.putExtra("KEY_PLAYER_URL_", playUrl);
            result.putExtra("KEY_PLAYER_NEWS_ID", newsId);
            setResult(Integer.MAX_VALUE, result);
        }
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null && !TextUtils.isEmpty(playUrl)) {
            videoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroy();
    }
}
