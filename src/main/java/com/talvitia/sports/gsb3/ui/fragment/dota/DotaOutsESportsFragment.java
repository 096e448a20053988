/*
 * Builds one tab per battle id of a match, filling each tab with a sub-fragment chosen by the page
 * type. It chooses the starting tab from a requested battle id or, failing that, from the match
 * status. getIntentData reads the match, page type and battle id, and initData copies the match's
 * battle ids and calls initViewPager. observeEvent listens for MATCH_TIME_REFRESH, compares the
 * stored ids with the match's current ids on a background task, and rebuilds the pager only when
 * they differ. titleList, fragmentList and battleIdList are shared by these steps and cleared on
 * each rebuild.
 */
package com.talvitia.sports.gsb3.ui.fragment.dota;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsFragment;
import com.talvitia.sports.gsb3.model.MatchStatus;
import com.talvitia.sports.gsb3.ui.adapter.CommonVpStateAdapter;
import com.talvitia.sports.gsb3.ui.fragment.cs.CsOutsSubESportsFragment;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.utils.TextFormatUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.rxjava.RxJavaUtils;
import task.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.talvitia.sports.common.utils.StringUtils;

@Route(path = "/E_MATCH/DOTA_OUTS_FRAGMENT")
public class DotaOutsESportsFragment extends BaseESportsFragment {

    private final List<String> titleList = new ArrayList<>();
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> battleIdList = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private MatchInfo matchInfo;
    private String matchPageType, battleId;
    private PlaceholderView placeholderView;

    /**
     * The page index passed on is the battle's position, which the sub-fragment maps back onto the
     * match's battle ids. An empty or unrecognised type gives null.
     */
    private Fragment getFragment(int pageIndex) {
        if (TextUtils.isEmpty(matchPageType)) {
            return null;
        }

        switch (matchPageType) {
            case "LOL_OUTS":
            case "DOTA_OUTS":
            case "KOG_OUTS":
                return DotaOutsSubESportsFragment.newInstance(matchInfo, pageIndex);
            case "DOTA_BATTLE":
            case "LOL_BATTLE":
                return DotaBattleSubESportsFragment.newInstance(matchInfo, pageIndex);
            case "CS_OUTS":
                return CsOutsSubESportsFragment.newInstance(matchInfo, pageIndex);
            default:
                return null;
        }
    }

    private void initViewPager() {
        // The list is final and set at construction, so in practice only the empty case applies.
        // It shows the empty-match state and hides the tabs.
        if (battleIdList == null || battleIdList.isEmpty()) {
            showPageEmptyMatch();
            tabLayout.setVisibility(View.GONE);
            return;
        }

        hidePageLoading();

        tabLayout.setVisibility(View.VISIBLE);
        titleList.clear();
        fragmentList.clear();
        // Stays -1 unless a battle id equals the requested battleId; with duplicates the last
        // match wins.
        int selectedIndex = -1;
        for (int index = 0; index < battleIdList.size(); index++) {
            // Titles are built from index + 1, so the first battle gets the numeral for one.
            titleList.add("第" + TextFormatUtils.toChineseNumeral(index + 1) + "局");

            Fragment fragment = getFragment(index);
            if (fragment != null) {
                fragmentList.add(fragment);
            }

            if (StringUtils.isEqual(battleId, battleIdList.get(index))) {
                selectedIndex = index;
            }
        }

        // If getFragment returned null for any index, the lists differ in size and the pager is
        // left as it was.
        if (titleList.isEmpty() || fragmentList.isEmpty() || (titleList.size() != fragmentList.size())) {
            return;
        }

        // Five or fewer tabs split the width equally; six or more are sized individually.
        if (titleList.size() <= 5) {
            tabLayout.setTabSpaceEqual(true);
        }
        else {
            tabLayout.setTabSpaceEqual(false);
        }

        // The adapter is recreated from the refilled fragmentList on every rebuild.
        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(), fragmentList));
        // Keeps every battle page alive, so switching between battles does not recreate their
        // fragments.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(viewPager, titleList);

        // vibrate when the already selected tab is tapped again
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) { }

            @Override
            public void onTabReselect(int position) {
                TouchVibrationManager.INSTANCE.vibrate();
            }
        });

        MatchStatus matchStatus = MatchStatus.typeOfValue(matchInfo.getStatus());
        // With no requested id, a match that is in play, finished or cancelled opens on the last
        // tab. For example, three battles open index 2; any other status opens index 0.
        if (selectedIndex == -1 && (matchStatus == MatchStatus.MATCHING || matchStatus == MatchStatus.FINISH || matchStatus == MatchStatus.CANCEL)) {
            viewPager.setCurrentItem(fragmentList.size() - 1);
        }
        else if (selectedIndex == -1) {
            viewPager.setCurrentItem(0);
        }
        else {
            viewPager.setCurrentItem(selectedIndex);
        }
    }

    public static DotaOutsESportsFragment newInstance(MatchInfo matchInfo, String matchPageType, String battleId) {
        DotaOutsESportsFragment fragment = new DotaOutsESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        bundle.putString("MATCH_PAGE_TYPE", matchPageType);
        bundle.putString("MATCH_BATTLE_ID", battleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        Bundle bundle = getArguments();

        if (bundle == null) {
            return;
        }

        matchInfo = bundle.getParcelable("MATCH_INFO");
        matchPageType = bundle.getString("MATCH_PAGE_TYPE");
        battleId = bundle.getString("MATCH_BATTLE_ID");
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void initData() {
        // Without a page type nothing is built and the placeholder state is left unchanged.
        if (TextUtils.isEmpty(matchPageType)) {
            return;
        }

        // Clearing first keeps a second initData from appending the ids twice.
        battleIdList.clear();
        battleIdList.addAll(matchInfo.getBattleIds());
        initViewPager();
    }

    @Override
    protected void initView() {
        tabLayout = findView(R.id.tab_layout);
        viewPager = findView(R.id.view_pager);
        placeholderView = findView(R.id.placeholder_view);
    }

    @Override
    protected void initVM() {}

    @Override
    protected void observeEvent() {// rebuild the tabs only when the battle id list has changed
        // A copy of the current ids is handed to the background task, so the comparison works on a
        // snapshot rather than the list that onResult mutates.
        LiveEventBus.get("MATCH_TIME_REFRESH", Boolean.class).observe(this, aBoolean -> RxJavaUtils.subscribe(new BackgroundTask<List<String>, Boolean>(new ArrayList<>(battleIdList)) {
            @Override
            public Boolean doInBackground(List<String> input) {

                // Compares the JSON forms of the two lists, so they count as equal only when the
                // same ids appear in the same order.
                boolean equal = TextUtils.equals(JsonUtils2.toJson(input), JsonUtils2.toJson(matchInfo.getBattleIds()));

                return equal;
            }

            @Override
            public void onResult(Boolean aBoolean) {
                // On a difference the stored ids are refreshed from the match before the tabs and
                // pages are rebuilt.
                if (!aBoolean) {
                    battleIdList.clear();
                    battleIdList.addAll(matchInfo.getBattleIds());
                    initViewPager();
                }
            }
        }));
    }

    //-----------------------获取布局--------------------------
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dota_outs;
    }

    /**
     * Returns the placeholder view found in initView, so it is null until initView has run.
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    //-----------------------事件处理--------------------------
    @Override
    protected void setListener() { }
}
