/*
 * Shows a basketball match's team statistics as a column of side-by-side comparison rows, one
 * ComparedView per statistic. initView must run first to look up the fifteen rows and the
 * placeholder. After that, setData fills every row from one BasketballStatic. initData instead
 * switches the page to its empty state when the fragment was created with a positive season
 * argument. Each row is built the same way: a fresh ComparedView.ComparedData gets a title string
 * resource, two display texts and two numeric scores, and is then handed to its view.
 */
package com.talvitia.sports.gsb.ui.detail.fragment.basketball;

import android.os.Bundle;
import android.view.View;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.im.entity.BasketballStatic;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.component.widget.ComparedView;

public class BasketballTechnicalStatisticsFragment extends BaseFragment {
    /**
     * Null until initView runs, so getPlaceholderView returns null before then.
     */
    private PlaceholderView holderView;
    /**
     * Each row stays null until initView looks it up, so setData must not be called earlier.
     */
    private ComparedView comparedAssists, comparedCap, comparedDefensiveRebound, comparedFieldGoal, comparedFreeGoal, comparedHitThreePoints, comparedMistake, comparedOffensiveRebound;
    private ComparedView comparedPenalty, comparedRebound, comparedScore, comparedShoot, comparedSteal, comparedThreePoints;
    private ComparedView comparedTimePossession;

    @Override
    protected int getLayoutId() {
        return R.layout.zbe;
    }

    /**
     * Stores the season under the "season" key, the same key initData reads back; any value above
     * zero makes the page show its empty state.
     */
    public static BasketballTechnicalStatisticsFragment newInstance(int season) {
        BasketballTechnicalStatisticsFragment fragment = new BasketballTechnicalStatisticsFragment();
        Bundle args = new Bundle();
        args.putInt("season", season);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt yields 0 when the key is absent, so a fragment built without
            // newInstance never takes the empty branch.
            int season = arguments.getInt("season");
            // A season of 2, for example, shows the empty page, while 0 or a negative value leaves
            // the statistics view as it is.
            if (season > 0) {
                setEmpty();
            }
        }
    }

    @Override
    protected void initView() {
        holderView = findView(R.id.l9);
        comparedScore = findView(R.id.lz2);
        comparedShoot = findView(R.id.lzj);
        comparedFieldGoal = findView(R.id.lzl);
        comparedThreePoints = findView(R.id.lzb);
        comparedHitThreePoints = findView(R.id.lz1);
        comparedPenalty = findView(R.id.lzq);
        comparedFreeGoal = findView(R.id.lzm);
        comparedRebound = findView(R.id.lzp);
        comparedOffensiveRebound = findView(R.id.lzt);
        comparedDefensiveRebound = findView(R.id.lz8);
        comparedAssists = findView(R.id.lzs);
        comparedSteal = findView(R.id.lz0);
        comparedCap = findView(R.id.lze);
        comparedMistake = findView(R.id.lza);
        comparedTimePossession = findView(R.id.lz4);
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return holderView;
    }

    /**
     * The statistic must be non-null. Throughout, each row's host slot receives the guest-prefixed
     * field and its guest slot the host-prefixed field. A new or edited row has to keep this same
     * pairing or it will show the teams on the opposite sides to every other row.
     */
    public void setData(BasketballStatic statistic) {
        ComparedView.ComparedData comparedData;
        comparedData = new ComparedView.ComparedData();
        comparedData.title = AppUtils.getString2(R.string.ii);
        // Appending an empty string turns the number into its text, so the label shows exactly the
        // stored value; 102, for example, becomes "102".
        comparedData.hostValueText = statistic.guestPoint + "";
        comparedData.hostScore = statistic.guestPoint;
        comparedData.guestValueText = statistic.hostPoint + "";
        comparedData.guestScore = statistic.hostPoint;
        comparedScore.setData(comparedData);
        comparedData = new ComparedView.ComparedData();
        comparedData.title = AppUtils.getString2(R.string.ix);
        comparedData.hostScore = statistic.guestThrow;
        comparedData.hostValueText = statistic.guestThrow + "";
        comparedData.guestScore = statistic.hostThrow;
        comparedData.guestValueText = statistic.hostThrow + "";
        comparedShoot.setData(comparedData);
        comparedData = new ComparedView.ComparedData();
        comparedData.title = AppUtils.getString2(R.string.iy);
        comparedData.hostValueText = statistic.guestThrowPoint + "";
        comparedData.hostScore = statistic.guestThrowPoint;
        comparedData.guestValueText = statistic.hostThrowPoint + "";
        comparedData.guestScore = statistic.hostThrowPoint;
        comparedFieldGoal.setData(comparedData);
        comparedData = new ComparedView.ComparedData();
        comparedData.title = AppUtils.getString2(R.string.i7);
        // The ThrPnt values come through getters that return objects, so their text comes from
        // toString rather than concatenation, and a null from either getter would throw here.
        comparedData.hostValueText = statistic.getGuestThrPnt().toString();
        comparedData.hostScore = statistic.getGuestThrPnt();
        comparedData.guestValueText = statistic.getHostThrPnt().toString();
        comparedData.guestScore = statistic.getHostThrPnt();
        comparedThreePoints.setData(comparedData);
        comparedData = new ComparedView.ComparedData();
        comparedData.title = AppUtils.getString2(R.string.ig);
        comparedData.hostValueText = statistic.guestThrPntMade + "";
        comparedData.hostScore = statistic.guestThrPntMade;
        comparedData.guestValueText = statistic.hostThrPntMade + "";
        comparedData.guestScore = statistic.hostThrPntMade;
        comparedHitThreePoints.setData(comparedData);
        comparedData = new ComparedView.ComparedData();
        comparedData.title = AppUtils.getString2(R.string.iv);
        // The Pnlty values are read through getters in the same way, with the same need for
        // non-null results.
        comparedData.hostValueText = statistic.getGuestPnlty().toString();
        comparedData.hostScore = statistic.getGuestPnlty();
        comparedData.guestValueText = statistic.getHostPnlty().toString();
        comparedData.guestScore = statistic.getHostPnlty();
        comparedPenalty.setData(comparedData);
        comparedData = new ComparedView.ComparedData();
        comparedData.title = AppUtils.getString2(R.string.o2);
        comparedData.hostValueText = statistic.guestPnltyPoint + "";
        comparedData.hostScore = statistic.guestPnltyPoint;
        comparedData.guestValueText = statistic.hostPnltyPoint + "";
        comparedData.guestScore = statistic.hostPnltyPoint;
        comparedFreeGoal.setData(comparedData);
        comparedData = new ComparedView.ComparedData();
        comparedData.title = AppUtils.getString2(R.string.iz);
        comparedData.hostValueText = statistic.guestRbnd + "";
        comparedData.hostScore = statistic.guestRbnd;
        comparedData.guestValueText = statistic.hostRbnd + "";
        comparedData.guestScore = statistic.hostRbnd;
        comparedRebound.setData(comparedData);
        comparedData = new ComparedView.ComparedData();
        comparedData.title = AppUtils.getString2(R.string.iw);
        comparedData.hostValueText = statistic.guestOffensiveRebound + "";
        comparedData.hostScore = statistic.guestOffensiveRebound;
        comparedData.guestValueText = statistic.hostOffensiveRebound + "";
        comparedData.guestScore = statistic.hostOffensiveRebound;
        comparedOffensiveRebound.setData(comparedData);
        comparedData = new ComparedView.ComparedData();
        comparedData.title = AppUtils.getString2(R.string.i9);
        comparedData.hostValueText = statistic.guestDefensiveRebound + "";
        comparedData.hostScore = statistic.guestDefensiveRebound;
        comparedData.guestValueText = statistic.hostDefensiveRebound + "";
        comparedData.guestScore = statistic.hostDefensiveRebound;
        comparedDefensiveRebound.setData(comparedData);
        comparedData = new ComparedView.ComparedData();
        comparedData.title = AppUtils.getString2(R.string.i6);
        comparedData.hostValueText = statistic.guestAssist + "";
        comparedData.hostScore = statistic.guestAssist;
        comparedData.guestValueText = statistic.hostAssist + "";
        comparedData.guestScore = statistic.hostAssist;
        comparedAssists.setData(comparedData);
        comparedData = new ComparedView.ComparedData();
        comparedData.title = AppUtils.getString2(R.string.oj);
        comparedData.hostValueText = statistic.guestSteal + "";
        comparedData.hostScore = statistic.guestSteal;
        comparedData.guestValueText = statistic.hostSteal + "";
        comparedData.guestScore = statistic.hostSteal;
        comparedSteal.setData(comparedData);
        comparedData = new ComparedView.ComparedData();
        comparedData.title = AppUtils.getString2(R.string.ol);
        comparedData.hostValueText = statistic.guestBlckSht + "";
        comparedData.hostScore = statistic.guestBlckSht;
        comparedData.guestValueText = statistic.hostBlckSht + "";
        comparedData.guestScore = statistic.hostBlckSht;
        comparedCap.setData(comparedData);
        comparedData = new ComparedView.ComparedData();
        comparedData.title = AppUtils.getString2(R.string.o1);
        comparedData.hostValueText = statistic.guestTurnover + "";
        comparedData.hostScore = statistic.guestTurnover;
        comparedData.guestValueText = statistic.hostTurnover + "";
        comparedData.guestScore = statistic.hostTurnover;
        comparedMistake.setData(comparedData);
        comparedData = new ComparedView.ComparedData();
        comparedData.title = AppUtils.getString2(R.string.o4);
        // This is the only row whose text gets a percent suffix: 55 shows as "55%", while the
        // score passed to the view stays the bare number.
        comparedData.hostValueText = statistic.guestPossessionRate + "%";
        comparedData.hostScore = statistic.guestPossessionRate;
        comparedData.guestValueText = statistic.hostPossessionRate + "%";
        comparedData.guestScore = statistic.hostPossessionRate;
        comparedTimePossession.setData(comparedData);
    }

    /**
     * Replaces the page with the placeholder's empty state, using a string resource as the
     * message.
     */
    private void setEmpty() {
        showPageEmpty(AppUtils.getString2(R.string.fa));
    }
}
