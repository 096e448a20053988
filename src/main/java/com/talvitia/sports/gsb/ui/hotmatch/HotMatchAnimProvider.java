/*
 * Binds the animation rows of the hot match list: a MatchWebView that plays the match animation
 * page, with the match's league, time, status, badges and hot count beneath it. bindAnimItem sets
 * up the web view and its listeners. It compares the matchId stored in the view's tag to decide
 * whether to load the animation URL again, then hands the text part to bindMatchInfo, which ends
 * with bindHotCount. Every page load goes through appendCacheBuster: the first bind, a changed
 * match, a page that has not loaded, and the error-retry listener. A tap on the web view posts a
 * score event and opens the match detail screen.
 */
package com.talvitia.sports.gsb.ui.hotmatch;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.match.ConstantStatusCode;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.widget.FlickerClock;
import com.talvitia.sports.common.webview.MatchWebView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.HotMatchScoreBean;
import com.talvitia.sports.gsb.ui.score.ui.ScoreListViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.config2.PrefsHolder;
import app.helper.DisplayTextUtils;
import app.route.MatchRouter;
import skin.ColorUtils2;

/**
 * 热门比赛动画模式
 */
public class HotMatchAnimProvider extends BaseHotMatchProvider {

    /**
     * Formats match times as 24-hour hour and minute, for example 19:05. The field is static, so
     * one formatter serves every instance of this provider, with the locale read once at class
     * load.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());


    // 在链接末尾追加时间戳参数
    private String appendCacheBuster(String url) {
        // An empty or null URL gives "" with no timestamp. A fragment part is kept after the
        // timestamp. For example, "p/anim" becomes
        // "p/anim?_tt=<millis>" and "p/anim?x=1" becomes "p/anim?x=1&_tt=<millis>", so every load
        // requests a distinct URL.
        if (TextUtils.isEmpty(url)) return "";
        String u = url;
        String fragment = "";
        // The fragment is split off first so the timestamp goes into the query and not after the
        // '#'. For example, "p/anim#top" becomes "p/anim?_tt=<millis>#top".
        int hash = url.indexOf('#');
        if (hash >= 0) {
            u = url.substring(0, hash);
            fragment = url.substring(hash);
        }
        int mark = u.indexOf('?');
        String query = mark >= 0 ? u.substring(mark + 1) : null;
        if (TextUtils.isEmpty(query)) {
            u += "?";
        } else {
            u += "&";
        }
        return u + "_tt=" + System.currentTimeMillis() + fragment;
    }

    /**
     * Registers a single row type, 11, with its layout. The adapter uses this pairing to inflate
     * the rows that this provider binds.
     */
    public List<LayoutItem> getItemTypes() {
        ArrayList<LayoutItem> lst = new ArrayList<>();
        lst.add(new LayoutItem(11, R.layout.z1v));
        return lst;
    }

    /**
     * Rows are recycled, so the web view may still show another match's page. The tag check below
     * reloads only when needed, so a rebind of the same loaded match keeps its animation running
     * and does not start it over.
     */
    public void bindAnimItem(BaseViewHolder helper, HotMatchScoreBean item, final int position) {
        MatchScheduleListItemBean rowData = item.getMatch();
        if (rowData == null) {
            return;
        }
        final MatchWebView webView = helper.getView(R.id.zwa);
        webView.hideBackButton();
        webView.setSwitchVisible(false);
        webView.setAutoRotateEnabled(false, null);
        // 重试回调
        webView.setPageErrorRetryListener(v -> playAnim(webView, rowData, v));
        webView.setClickViewListener(v -> openMatchDetail(rowData, v));
        // 比赛变化或页面未加载时重新加载动画
        Object tag = webView.getTag();
        // The tag holds the matchId that was last loaded into this web view. If there is no
        // Integer tag, or the id differs, or the id matches but isPageLoaded() is false, a fresh
        // URL is loaded. The only case that keeps the current page is the same id with the page
        // already loaded.
        if (tag != null && tag instanceof Integer) {
            try {
                int cachedId = (Integer) tag;
                if (rowData.matchId != cachedId) {
                    webView.loadMatchAndShow(appendCacheBuster(rowData.animUrl), rowData.sportType, false);
                } else if (rowData.matchId == cachedId && !webView.isPageLoaded()) {
                    webView.loadMatchAndShow(appendCacheBuster(rowData.animUrl), rowData.sportType, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            webView.loadMatchAndShow(appendCacheBuster(rowData.animUrl), rowData.sportType, false);
        }

        // The id is stored only after the load decision, so the next bind of this recycled view
        // compares against this match.
        webView.setTag(rowData.matchId);

        // The text views are bound on every call, even when the page is kept, so the status and
        // hot count stay current.
        bindMatchInfo(helper, item, position);

    }

    /**
     * Returns early when there is no match, which leaves the recycled row's previous texts in
     * place. The sport type passed to getSCString and bindMatchClick here is 1, where the
     * basketball provider passes 2.
     */
    public void bindMatchInfo(BaseViewHolder helper, HotMatchScoreBean item, int position) {
        MatchScheduleListItemBean rowData = item.getMatch();
        if (rowData == null) return;

        TextView matchLeague = helper.getView(R.id.zhb);
        TextView matchTv = helper.getView(R.id.zzj);
        TextView status = helper.getView(R.id.sjb);

        // 设置比赛名称
        String leagueName = DisplayTextUtils.pickDisplayText(PrefsHolder.holder.getMode(), rowData.leagueName, rowData.tcLeagueName, rowData.enLeagueName, 0, 0);
        matchLeague.setText(leagueName);
        matchLeague.setTextColor(DisplayTextUtils.parseColorOr(rowData.getLeagueColor(), ColorUtils2.getColor(context, R.color.skin_3C4A63_CCFFFFFF)));
        // 设置比赛时间
        matchTv.setText(DateUtils2.formatTime(rowData.matchTime, timeFormat));

        if (rowData.status == 2) {
            boolean timeVisible = ScoreListViewHelper.isCountText(rowData.statusLable);
            helper.setGone(R.id.lk1, timeVisible);// 设置闪烁时间分秒显示
            FlickerClock clock = helper.getView(R.id.lk1);
            clock.show(timeVisible);
        }
        // 比赛状态，进行中时比赛时间显示为红色（#f26161）
        status.setText(ConstantStatusCode.getSCString(rowData.matchTime, rowData.status, rowData.statusCode, rowData.timePlayed, 1));
        matchTv.setTextColor(rowData.status == 2 ? -892575 : ColorUtils2.getColor(context, R.color.skin_9BA7BD_66ffffff));

        ScoreListViewHelper.setTextOrHide(helper, R.id.lcu, rowData.getJcRound());
        // 设置Tips显示隐藏
        ScoreListViewHelper.setCountVisibleWhenEnabledAlt(helper, R.id.nc, rowData.getHasTips());
        // 设置Hot显示隐藏
        ScoreListViewHelper.setCountVisibleWhenEnabled(helper, R.id.sj1, rowData.getHasHot());

        // This runs for every status, after the status-2 block above. The clock's visibility
        // therefore always ends up following isCountText on the status label.
        boolean timeVisible = ScoreListViewHelper.isCountText(rowData.statusLable);
        helper.setGone(R.id.lk1, timeVisible);// 设置闪烁时间分秒显示
        FlickerClock clock = helper.getView(R.id.lk1);
        clock.show(timeVisible);

        ScoreListViewHelper.bindStatusText(rowData, helper, context);

        ViewGroup scoreTableContainer = helper.getView(R.id.lhr);
        ScoreListViewHelper.bindMatchClick(scoreTableContainer, rowData, 1);

        bindHotCount(helper, rowData.getHotValue());
    }

    /**
     * For values above 9999 the text is capped at "9999+" in red, and the static icon gives way to
     * a playing Lottie icon. Otherwise the number itself is shown, for example 523 as "523", in
     * the skin grey with the static icon. Both branches set every view's visibility, because
     * recycled rows may carry the other state.
     */
    private void bindHotCount(BaseViewHolder helper, int hotValue) {
        TextView hotCountTv = helper.getView(R.id.zgs);
        ImageView hotHotIcon = helper.getView(R.id.zg0);
        LottieAnimationView hotLottieIcon = helper.getView(R.id.zge);
        if (hotValue > 9999) {
            hotCountTv.setText("9999+");
            hotCountTv.setTextColor(Color.parseColor("#f26161"));
            hotHotIcon.setVisibility(View.GONE);
            hotLottieIcon.setVisibility(View.VISIBLE);
            hotLottieIcon.playAnimation();
        } else {
            hotCountTv.setText(hotValue + "");
            hotCountTv.setTextColor(ColorUtils2.getColor(context, R.color.skin_9BA7BD_66ffffff));
            hotCountTv.setVisibility(View.VISIBLE);
            hotHotIcon.setVisibility(View.VISIBLE);
            hotLottieIcon.setVisibility(View.GONE);
        }
    }

    private void openMatchDetail(MatchScheduleListItemBean bean, View view) {
        ScoreListViewHelper.postScoreEvent(bean);

        // 进入详情
        MatchRouter.startMatchDetail(context, bean.matchId, 1);
    }

    /**
     * This is the retry path for page errors. It reloads with a new timestamp and leaves the tag
     * alone, since the tag already holds this match's id.
     */
    private void playAnim(MatchWebView webView, MatchScheduleListItemBean rowData, View view) {
        webView.loadMatchAndShow(appendCacheBuster(rowData.animUrl), rowData.sportType, false);
    }

    public HotMatchAnimProvider(Context context) {
        super(context);
    }

}
