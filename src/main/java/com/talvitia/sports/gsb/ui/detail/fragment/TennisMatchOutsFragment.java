/*
 * Shows one tennis match's set-by-set scoreboard, serve and break comparison bars, and per-set
 * event lists, all for the MatchItemBean handed to newInstance. initView fills player names, logos
 * and the best-of label from that bean. bindEvent attaches observers to three ViewModel LiveData
 * streams that redraw the scoreboard, the statistics and the tab-driven event list. initData
 * registers LiveEventBus push listeners and, unless the status code is 0, fires the three
 * ViewModel requests through loadMatchData. The same requests run again on pull-to-refresh, on
 * error retry and on matching status pushes. matchItemBean must be set before the view is built,
 * because initView, bindEvent and initData dereference it without a null check.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvitia.sports.baselib.api.data.TennisMatchEventBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.im.ImConfig;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.im.entity.TennisMatchScore;
import com.talvitia.sports.common.im.entity.TennisStat;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.DispatchMatchBean;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.detail.adapter.TennisMatchOutsAdapter;
import com.talvitia.sports.gsb.ui.detail.vm.TennisMatchOutsVM;
import com.talvitia.sports.gsb.ui.detail.widget.FootballMatchArcView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import skin.ColorUtils2;

import app.numerals.ChineseNumerals;

public class TennisMatchOutsFragment extends BaseRefreshFragment {

    private PlaceholderView placeholderView;
    private SmartRefreshLayout smartRefreshLayout;
    MatchItemBean matchItemBean;//赛事的详情
    RecyclerView rc_pan;
    private SlidingTabLayout slideTab;//标签栏
    /**
     * Tab titles, one per set in the latest event result; cleared before each refill so a repeated
     * result does not append duplicate tabs.
     */
    private List<String> mTitle = new ArrayList<>();
    /**
     * Per-set event lists keyed by the set number as a string starting at "1". Stays null until
     * the first tennisEvents result, which is why the tab listener checks it before reading.
     */
    private Map<String, List<TennisMatchEventBean>> mDatas = null;
    FootballMatchArcView serveScore;
    FootballMatchArcView serveCatchScore;//接发球得分
    FootballMatchArcView doubleHairMistake;//双发失误
    private TennisMatchOutsVM tennisMatchOutsVM;
    /**
     * Created with the fragment so initView can attach it to the list before any data exists;
     * setNewData later swaps the rows shown.
     */
    TennisMatchOutsAdapter tennisMatchOutsAdapter = new TennisMatchOutsAdapter();

    /**
     * The only shown way to supply matchItemBean. A null bean fails in initView, which reads it
     * straight away.
     */
    public static TennisMatchOutsFragment newInstance(MatchItemBean matchItemBean) {
        TennisMatchOutsFragment fragment = new TennisMatchOutsFragment();
        fragment.setMatchItemBean(matchItemBean);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z18;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initView() {


        placeholderView = (PlaceholderView) findView(R.id.l9);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.zb1);
        rc_pan = (RecyclerView) findView(R.id.lve);
        // A vertical list showing the events of the currently selected set tab.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rc_pan.setLayoutManager(manager);
        rc_pan.setAdapter(tennisMatchOutsAdapter);
        slideTab = (SlidingTabLayout) findView(R.id.lvs);

        // Each side's first player row is filled only when a name is present. For the second
        // player, an empty name hides the whole parent LinearLayout, so a side without a second
        // name shows a single row.
        if (!TextUtils.isEmpty(matchItemBean.getHostTeamName())) {
            ImageLoader.loadWithoutTransition(getContext(), matchItemBean.getHostTeamLogo(), (ImageView) findView(R.id.lgr));
            ((TextView) findView(R.id.lfs)).setText(matchItemBean.getHostTeamName());
        }
        if (!TextUtils.isEmpty(matchItemBean.getHostTeamName2())) {
            ImageLoader.loadWithoutTransition(getContext(), matchItemBean.getHostTeamLogo2(), (ImageView) findView(R.id.lgu));
            ((TextView) findView(R.id.rm)).setText(matchItemBean.getHostTeamName2());
        } else {
            LinearLayout view = (LinearLayout) findView(R.id.lgu).getParent();
            view.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(matchItemBean.getGuestTeamName())) {
            ImageLoader.loadWithoutTransition(getContext(), matchItemBean.getGuestTeamLogo(), (ImageView) findView(R.id.lgf));
            ((TextView) findView(R.id.rs)).setText(matchItemBean.getGuestTeamName());
        }
        if (!TextUtils.isEmpty(matchItemBean.getGuestTeamName2())) {
            ImageLoader.loadWithoutTransition(getContext(), matchItemBean.getGuestTeamLogo2(), (ImageView) findView(R.id.lgi));
            ((TextView) findView(R.id.lgz)).setText(matchItemBean.getGuestTeamName2());
        } else {
            LinearLayout view = (LinearLayout) findView(R.id.lgz).getParent();
            view.setVisibility(View.GONE);
        }

        // Period type 3 gets "BO3". Any other value gets "BO5" and reveals two extra views, which
        // setScore hides again for sets 4 and 5 when those sets have no score.
        if (matchItemBean.getPeriodType() == 3) {
            ((TextView) findView(R.id.lgc)).setText("BO3");
        } else {
            ((TextView) findView(R.id.lgc)).setText("BO5");
            findView(R.id.lg3).setVisibility(View.VISIBLE);
            findView(R.id.lgk).setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void bindEvent() {
        // Tab position is zero-based while map keys start at "1", so position 2 reads key "3". The
        // size check assumes the keys run contiguously from "1".
        slideTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (mDatas != null && position < mDatas.size()) {
                    tennisMatchOutsAdapter.setNewData(mDatas.get("" + (position + 1)));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Redraws the five set columns and the serve indicators. The observer returns early when
        // the result or its current block is missing, leaving the previous display untouched.
        tennisMatchOutsVM.getMatchScore().observe(this, result -> {
            if (result.getData() == null || result.getData().getCurrent() == null) {
                return;
            }

            // current ends as the highest set number with a non-null period, but only when match
            // status is 2. For example, periods 1 to 3 present gives 3. In any other status it
            // stays 0, matches no column, and no set is drawn in the highlight colour.
            int current = 0;

            if (matchItemBean.getMatchStatus() == 2) {
                if (result.getData().getPeriod1() != null) {
                    current = 1;
                }
                if (result.getData().getPeriod2() != null) {
                    current = 2;
                }
                if (result.getData().getPeriod3() != null) {
                    current = 3;
                }
                if (result.getData().getPeriod4() != null) {
                    current = 4;
                }
                if (result.getData().getPeriod5() != null) {
                    current = 5;
                }
            }

            // Called for all five sets in order. Each call also decides whether that set's column
            // is shown or hidden.
            setScore(result.getData().getPeriod1(), result.getData().getPeriod1TieBreak(), 1,current);
            setScore(result.getData().getPeriod2(), result.getData().getPeriod2TieBreak(), 2,current);
            setScore(result.getData().getPeriod3(), result.getData().getPeriod3TieBreak(), 3,current);
            setScore(result.getData().getPeriod4(), result.getData().getPeriod4TieBreak(), 4,current);
            setScore(result.getData().getPeriod5(), result.getData().getPeriod5TieBreak(), 5,current);
            if (result.getData().getCurrent() != null) {
                // At status 3 or above both indicators are hidden. Otherwise side 1 shows lgn and
                // any other side shows lg9, so exactly one is visible.
                if (matchItemBean.getMatchStatus() >= 3) {
                    //比赛已经结束
                    findView(R.id.lg9).setVisibility(View.INVISIBLE);
                    findView(R.id.lgn).setVisibility(View.INVISIBLE);
                } else {
                    if (result.getData().getCurrent().getSide() == 1) {
                        findView(R.id.lg9).setVisibility(View.INVISIBLE);
                        findView(R.id.lgn).setVisibility(View.VISIBLE);
                    } else {
                        findView(R.id.lg9).setVisibility(View.VISIBLE);
                        findView(R.id.lgn).setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                findView(R.id.lg9).setVisibility(View.INVISIBLE);
                findView(R.id.lgn).setVisibility(View.INVISIBLE);
            }

        });
        // Fills the three arc views with host/guest value pairs, writes the direct-serve,
        // first-serve and break figures as text, then sizes two proportion bars.
        tennisMatchOutsVM.getMatchContrast().observe(this, result -> {
            TennisStat data = result.getData();
            if (data == null) {
                return;
            }
            FootballMatchArcView serveScore = (FootballMatchArcView) findViewById(R.id.lgx);
            serveScore.setValues(data.getHostServeScore(), data.getGuestServeScore());

            FootballMatchArcView serveCatchScore = (FootballMatchArcView) findViewById(R.id.lgy);
            serveCatchScore.setValues(data.getHostServeCatchScore(), data.getGuestServeCatchScore());

            FootballMatchArcView doubleHairMistake = (FootballMatchArcView) findViewById(R.id.lg7);
            doubleHairMistake.setValues(data.getHostDoubleHairMistake(), data.getGuestDoubleHairMistake());
            ((TextView) findView(R.id.lgg)).setText("" + data.getHostServeDirectScore());
            ((TextView) findView(R.id.lvb)).setText("" + data.getGuestServeDirectScore());
            ((TextView) findView(R.id.lgv)).setText(data.getHostFirstServeRate() + "%");
            ((TextView) findView(R.id.lv2)).setText(data.getGuestFirstServeRate() + "%");

            // Bar width is the larger rate's share of the container width. Multiplying before
            // dividing keeps integer precision: host 60, guest 40 and width 300 give 18000 / 100 =
            // 180, whereas 60 / 100 first would give 0. If lvj has not been laid out yet, getWidth
            // returns 0 and so does the bar width.
            if (data.getHostFirstServeRate() > data.getGuestFirstServeRate()) {
                int allWitch = findView(R.id.lvj).getWidth();
                int w = (data.getHostFirstServeRate() * allWitch / (data.getHostFirstServeRate() + data.getGuestFirstServeRate()));
                findView(R.id.lvl).setLayoutParams(new RelativeLayout.LayoutParams(w, findView(R.id.lvl).getHeight()));
                findView(R.id.lvl).setBackgroundColor(Color.parseColor("#ff4343"));
            } else if (data.getHostFirstServeRate() < data.getGuestFirstServeRate()) {
                int allWitch = findView(R.id.lvj).getWidth();
                int w = (data.getGuestFirstServeRate() * allWitch / (data.getHostFirstServeRate() + data.getGuestFirstServeRate()));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, findView(R.id.lvl).getHeight());
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                findView(R.id.lvl).setLayoutParams(layoutParams);
                findView(R.id.lvl).setBackgroundColor(Color.parseColor("#647aef"));
            }
            ((TextView) findView(R.id.lv1)).setText("" + data.getHostBreakScore());
            ((TextView) findView(R.id.lv8)).setText("" + data.getGuestBreakCount());

            ((TextView) findView(R.id.lvq)).setText(data.getHostBreakSuccessRate() + "%");
            ((TextView) findView(R.id.lvm)).setText(data.getGuestBreakSuccessRate() + "%");

            if (data.getHostBreakSuccessRate() > data.getGuestBreakSuccessRate()) {
                int allWitch = findView(R.id.lvj).getWidth();
                // Same share calculation for break success rate, but with a zero-sum guard giving
                // width 0. The height is copied from the first-serve bar lvl, not from lvt itself.
                int w = (data.getHostBreakSuccessRate() + data.getGuestBreakSuccessRate() != 0 ? (data.getHostBreakSuccessRate() * allWitch / (data.getHostBreakSuccessRate() + data.getGuestBreakSuccessRate())) : 0);
                findView(R.id.lvt).setLayoutParams(new RelativeLayout.LayoutParams(w, findView(R.id.lvl).getHeight()));
                findView(R.id.lvt).setBackgroundColor(Color.parseColor("#ff4343"));
            } else if (data.getHostBreakSuccessRate() < data.getGuestBreakSuccessRate()) {
                int allWitch = findView(R.id.lvj).getWidth();
                int w = (data.getHostBreakSuccessRate() + data.getGuestBreakSuccessRate() != 0 ? (data.getGuestBreakSuccessRate() * allWitch / (data.getHostBreakSuccessRate() + data.getGuestBreakSuccessRate())) : 0);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, findView(R.id.lvl).getHeight());
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                findView(R.id.lvt).setLayoutParams(layoutParams);
                findView(R.id.lvt).setBackgroundColor(Color.parseColor("#647aef"));
            }

        });
        // Stores the per-set map, then rebuilds the tabs. An empty map hides the tab bar and
        // returns before hidePage, so whatever page state was showing stays.
        tennisMatchOutsVM.tennisEvents.observe(this, listResource -> {
            if (listResource.getData() == null) {
                return;
            }

            Map<String, List<TennisMatchEventBean>> datas = listResource.getData();
            mDatas = listResource.getData();
            int count = datas.size();
            if (count == 0) {
                slideTab.setVisibility(View.GONE);
                return;
            }
            hidePage();
            slideTab.setVisibility(View.VISIBLE);
            mTitle.clear();
            boolean isFirst = true;
            // Builds one title per map entry from the set number in Chinese numerals. Only the
            // first iteration loads data, putting set "1" into the adapter so the list matches the
            // initially selected first tab.
            for (int id = 0; id < count; id++) {
                mTitle.add("第" + ChineseNumerals.toChinese(id + 1) + "盘");
                if (isFirst) {
                    isFirst = false;
                    tennisMatchOutsAdapter.setNewData(datas.get("" + (id + 1)));

                }

            }
            slideTab.setTitles(mTitle);
        });
    }

    /**
     * index is the set number from 1 to 5 and also the child position in rows lgo (first side) and
     * lgw (second side), so child 0 of each row is never touched here. Inside each column, child 0
     * holds the set score and child 1 the tie-break score.
     */
    void setScore(TennisMatchScore.PeriodBean score, TennisMatchScore.PeriodBean tieBreak, int index,int current) {
        // When status is 2 and this set has no score yet, a 0-0 placeholder is created only if the
        // status code equals 500 plus index. For example, set 3 with code 503 is drawn as 0-0
        // instead of being skipped.
        if (score == null && matchItemBean.getMatchStatus() == 2) {
            if (index == 1 && matchItemBean.getMatchStatusCode() == 501) {
                score = new TennisMatchScore.PeriodBean();
                score.setTeam1(0);
                score.setTeam2(0);
            }
            if (index == 2 && matchItemBean.getMatchStatusCode() == 502) {
                score = new TennisMatchScore.PeriodBean();
                score.setTeam1(0);
                score.setTeam2(0);
            }
            if (index == 3 && matchItemBean.getMatchStatusCode() == 503) {
                score = new TennisMatchScore.PeriodBean();
                score.setTeam1(0);
                score.setTeam2(0);
            }
            if (index == 4 && matchItemBean.getMatchStatusCode() == 504) {
                score = new TennisMatchScore.PeriodBean();
                score.setTeam1(0);
                score.setTeam2(0);
            }
            if (index == 5 && matchItemBean.getMatchStatusCode() == 505) {
                score = new TennisMatchScore.PeriodBean();
                score.setTeam1(0);
                score.setTeam2(0);
            }
        }

        if (score != null) {
            LinearLayout viewGroup1 = (LinearLayout) findView(R.id.lgo);
            RelativeLayout viewGroup = (RelativeLayout) viewGroup1.getChildAt(index);//获得相应列
            ((TextView) viewGroup.getChildAt(0)).setText("" + score.getTeam1());//队1分

            LinearLayout viewGroup2 = (LinearLayout) findView(R.id.lgw);
            RelativeLayout viewGroup22 = (RelativeLayout) viewGroup2.getChildAt(index);//获得相应列
            ((TextView) viewGroup22.getChildAt(0)).setText("" + score.getTeam2());

            // The current set is drawn in the highlight colour on both sides. Otherwise the higher
            // score gets the first skin style and the lower the second, and a tie gets the first
            // style on both.
            if (index == current) {
                ((TextView) viewGroup.getChildAt(0)).setTextColor(Color.parseColor("#ff4343"));
                ((TextView) viewGroup22.getChildAt(0)).setTextColor(Color.parseColor("#ff4343"));
            } else {
                if (score.getTeam1() == score.getTeam2()) {
                    ColorUtils2.applySkinTextColor((TextView) viewGroup.getChildAt(0), R.style.skin_text_333333_e6ffffff, R.color.skin_333333_e6ffffff);
                    ColorUtils2.applySkinTextColor((TextView) viewGroup22.getChildAt(0), R.style.skin_text_333333_e6ffffff, R.color.skin_333333_e6ffffff);
                } else if (score.getTeam1() > score.getTeam2()) {
                    ColorUtils2.applySkinTextColor((TextView) viewGroup.getChildAt(0), R.style.skin_text_333333_e6ffffff, R.color.skin_333333_e6ffffff);
                    ColorUtils2.applySkinTextColor((TextView) viewGroup22.getChildAt(0), R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
                } else {
                    ColorUtils2.applySkinTextColor((TextView) viewGroup.getChildAt(0), R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
                    ColorUtils2.applySkinTextColor((TextView) viewGroup22.getChildAt(0), R.style.skin_text_333333_e6ffffff, R.color.skin_333333_e6ffffff);
                }
            }
            // With no tie-break, child 1 is made INVISIBLE rather than GONE, so the column keeps
            // its layout space.
            if (tieBreak == null) {
                viewGroup.getChildAt(1).setVisibility(View.INVISIBLE);
                viewGroup22.getChildAt(1).setVisibility(View.INVISIBLE);
            } else {
                ((TextView) viewGroup.getChildAt(1)).setText("" + tieBreak.getTeam1());//队1分
                ((TextView) viewGroup22.getChildAt(1)).setText("" + tieBreak.getTeam2());
            }
            ((LinearLayout) findView(R.id.lgo)).getChildAt(index).setVisibility(View.VISIBLE);
            ((LinearLayout) findView(R.id.lgw)).getChildAt(index).setVisibility(View.VISIBLE);
        } else {
            // A missing score collapses only sets 4 and 5, together with the extra views revealed
            // for BO5 in initView. Sets 1 to 3 keep whatever they last showed.
            if (index == 4) {
                findView(R.id.lg3).setVisibility(View.GONE);
                ((LinearLayout) findView(R.id.lgo)).getChildAt(index).setVisibility(View.GONE);
                ((LinearLayout) findView(R.id.lgw)).getChildAt(index).setVisibility(View.GONE);
            }
            if (index == 5) {
                findView(R.id.lgk).setVisibility(View.GONE);
                ((LinearLayout) findView(R.id.lgo)).getChildAt(index).setVisibility(View.GONE);
                ((LinearLayout) findView(R.id.lgw)).getChildAt(index).setVisibility(View.GONE);
            }

        }
    }

    /**
     * Push listeners are registered before the status check, so they are active even when the
     * empty page is shown for status code 0 and no request is made.
     */
    @Override
    protected void initData() {
        addLiveEventBusObserve();
        if (matchItemBean.getMatchStatusCode() == 0) {//未开赛
            showPageEmpty(AppUtils.getString2(R.string.ad));
            return;
        }
        loadMatchData();
    }

    /**
     * Three independent requests. Their results arrive through the LiveData observers set up in
     * bindEvent, in no guaranteed order.
     */
    private void loadMatchData() {
        tennisMatchOutsVM.loadMatchScore(matchItemBean.getMatchId());
        tennisMatchOutsVM.loadMatchContrast(matchItemBean.getMatchId());
        tennisMatchOutsVM.getMatchTennisEvent(matchItemBean.getMatchId());
    }


    /**
     * bindEvent dereferences tennisMatchOutsVM, so it relies on this assignment having run first.
     */
    @Override
    protected void initVM() {
        super.initVM();
        tennisMatchOutsVM = getViewModel(TennisMatchOutsVM.class);
    }

    private void initReLoadEvent() {
        // Retry shows the loading page again and re-runs all three requests.
        placeholderView.setPageErrorRetryListener(v -> {
            showPageLoading();
            loadMatchData();
        });
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Pull-to-refresh reloads everything; the observers in bindEvent then redraw each section.
     */
    @Override
    protected void onRefreshData() {
        loadMatchData();
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    // 推送的比赛状态、比分和统计监听
    private Observer dispatchMatchObserver = (Observer<DispatchMatchBean>) bean -> {
        if (bean != null) {
            PsStatus status = new PsStatus();
            status.setStatus(bean.getMatchStatus());
            status.setMatchId(bean.getMatchId());
            matchStatusChanged(status);
        }
    };

    private Observer<PsStatus> statusObserver = status -> {
        if (status != null) {
            matchStatusChanged(status);
        }
    };

    /**
     * A pushed score is dropped when isInvalidSores rejects it. Only an accepted score hides the
     * loading page and turns refresh on.
     */
    private Observer<TennisMatchScore> tennisMatchScoreObserver = score -> {
        if (score != null) {
            if (isInvalidSores(score)) return;
            hidePageLoading();
            updateMatchSore(score);
            enableRefresh(true);
        }
    };

    /**
     * Same gate for pushed statistics: an all-zero stat is ignored before any loading or refresh
     * state changes.
     */
    private Observer<TennisStat> tennisMatchStatObserver = stat -> {
        if (stat != null) {
            if (isInvalidStat(stat)) return;
            hidePageLoading();
            enableRefresh(true);
            updateMatchContrast(stat);

        }
    };


    private void updateMatchSore(TennisMatchScore score) {

    }

    private void updateMatchContrast(TennisStat stat) {
    }

    /**
     * Rejects a score with no first set or a first set of 0-0. For example, 0-0 returns true and
     * 1-0 returns false.
     */
    private boolean isInvalidSores(TennisMatchScore score) {
        TennisMatchScore.PeriodBean period1 = score.getPeriod1();
        if (period1 == null) return true;
        int team1 = period1.getTeam1();
        int team2 = period1.getTeam2();
        return (team1 == 0 && team2 == 0);
    }

    /**
     * True only when all eight checked fields are zero. Direct serve scores and break counts are
     * not part of the check, so a stat with only those non-zero is still rejected.
     */
    private boolean isInvalidStat(TennisStat stat) {
        int serveScore0 = stat.getHostServeScore();
        int serveScore1 = stat.getGuestServeScore();
        int firstServeRate0 = stat.getHostFirstServeRate();
        int firstServeRate1 = stat.getGuestFirstServeRate();

        int doulHair0 = stat.getHostDoubleHairMistake();
        int doulHair1 = stat.getGuestDoubleHairMistake();

        int g0 = stat.getHostBreakSuccessRate();
        int g1 = stat.getGuestBreakSuccessRate();

        return serveScore0 == 0 && serveScore1 == 0 &&
                firstServeRate0 == 0 && firstServeRate1 == 0 &&
                doulHair0 == 0 && doulHair1 == 0 &&
                g0 == 0 && g1 == 0;
    }

    /**
     * Passes 5 and the match id to ImConfig before the observers attach. Each observer is bound to
     * this fragment's lifecycle.
     */
    private void addLiveEventBusObserve() {
        ImConfig.setCodes(5, matchItemBean.getMatchId());

        LiveEventBus.get("matchScoreTennis", TennisMatchScore.class).observe(this, tennisMatchScoreObserver);
        LiveEventBus.get("tennisStat_single", TennisStat.class).observe(this, tennisMatchStatObserver);
        LiveEventBus.get("status_tennisball_single", PsStatus.class).observe(this, statusObserver);

        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchMatchObserver);
    }

    /**
     * Clears both the full-page loading state and the pull-to-refresh animation in one call.
     */
    private void hideLoading() {
        hidePageLoading();
        stopRefresh();
    }

    /**
     * Reloads only when the pushed id matches this match, the pushed status is 2 or 3, and the
     * stored status is not 0. The stored bean is not updated from pushes, so the last condition
     * always uses the status the fragment was created with.
     */
    private void matchStatusChanged(PsStatus status) {
        if (matchItemBean.getMatchId() == status.getMatchId() && (status.getStatus() == 2 || status.getStatus() == 3) && matchItemBean.getMatchStatus() != 0) {
            loadMatchData();
        }
    }


    /**
     * Replaces the bean reference only. Views already filled in initView are not redrawn.
     */
    public void setMatchItemBean(MatchItemBean matchItemBean) {
        this.matchItemBean = matchItemBean;
    }
}
