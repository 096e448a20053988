/*
 * Builds the basketball tab pager outside the hot section from four feature flags. Each enabled
 * flag adds one child list fragment in getFragments and one title in getTitles. Both methods check
 * the flags in the same order, so page and title lists stay aligned. onCreate registers a
 * ScoreOverlay as the callback of the shared BasketballPushManager and initialises it, and
 * onDestroy releases that manager.
 */
package com.talvitia.sports.gsb.ui.r.ui.basketball;

import android.os.Bundle;

import app.feature.FlagGroupB;
import app.numerals.ScoreTabRepository;
import app.push.ScoreOverlay;
import app.schedule.BasketballPushManager;

import com.talvitia.sports.common.api.bean.ScoreLeagueTabBean;
import com.talvitia.sports.gsb.ui.score.ui.BaseIndexFragment;
import com.talvitia.sports.gsb.ui.score.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

public class BasketballNotHotIndexFragment extends BaseIndexFragment {

  public static BasketballNotHotIndexFragment newInstance() {

    return new BasketballNotHotIndexFragment();
  }

  @Override
  protected List<BaseScoreListFragment> getFragments() {
    List<BaseScoreListFragment> list = new ArrayList<>();

    // The flag order here must match getTitles, because the pager pairs fragments and titles by
    // position.
    if (FlagGroupB.isOption07()) {
      list.add(AllBasketballFragment.newInstance(0, true));
    }
    if (FlagGroupB.isOption10()) {
      list.add(GoingBasketballFragment.newInstance(1, true));
    }
    if (FlagGroupB.isOption11()) {
      list.add(OtherBasketballFragment.newInstance(2, true));
    }

    // Option09 also uses OtherBasketballFragment, told apart from the option11 page only by index
    // 3.
    if (FlagGroupB.isOption09()) {
      list.add(OtherBasketballFragment.newInstance(3, true));
    }
    return list;
  }

  @Override
  protected List<String> getTitles() {
    List<String> list = new ArrayList<>();
    // Same flag order as getFragments, so each title lines up with its page.
    if (FlagGroupB.isOption07()) {
      list.add("完整");
    }
    if (FlagGroupB.isOption10()) {
      list.add("进行中");
    }
    if (FlagGroupB.isOption11()) {
      list.add("赛程");
    }
    if (FlagGroupB.isOption09()) {
      list.add("赛果");
    }
    return list;
  }

  @Override
  public boolean isLeagueTab() {
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The overlay is set as the manager's callback before init is called on the same singleton.
    ScoreOverlay overlay = new ScoreOverlay(getActivity());
    BasketballPushManager.getInstance().setCallback(overlay);
    BasketballPushManager.getInstance().init();
  }

  @Override
  protected int getSportType() {
    return 2;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the init in onCreate, so the shared manager is released when this pager is
    // destroyed.
    BasketballPushManager.getInstance().release();
  }

  @Override
  protected List<ScoreLeagueTabBean> getTitlesLeague() {
    return ScoreTabRepository.instance.getBasketballList();
  }

  @Override
  protected boolean showSettingBtn() {
    return FlagGroupB.isOption15();
  }
}
