/*
 * Shows the user's followed basketball matches. initView inflates an extra layout into the list
 * container and wires its button to post an attention event. loadNetData asks followedVM for
 * followed matches, and the observer from observeEvent finishes refresh and loading state before
 * calling handlerNetResult. That method filters by league and handles the empty case by showing
 * the empty layout and posting a count event. Otherwise it loads extension data for the match ids
 * from MatchExtendsCache, merges it into the beans and passes them to handlerCollectionResultData,
 * using the unmerged beans if loading fails.
 */
package com.talvitia.sports.gsb.ui.r.ui.basketball;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.data.cache.MatchExtendsCache;

import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.entity.MatchExtendsEntity;
import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.vm.MatchBeanMerger;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;
import com.jeremyliao.liveeventbus.LiveEventBus;

import match.data.IndexHolder;
import match.data.Point3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionBasketballFragment extends BaseBasketballFragment {

  private RelativeLayout rlListContentLayout;
  protected FrameLayout fsaLayout;
  private TextView fsaToAttention;

  @Override
  protected void initView() {
    super.initView();
    rlListContentLayout = (RelativeLayout) findView(R.id.lrn);
    // When the container is absent, fsaLayout and fsaToAttention stay unassigned, so
    // hintFsaLayout, showFsaLayout and setAttentionListener depend on it existing.
    if (rlListContentLayout != null) {
      LayoutInflater.from(getContext()).inflate(R.layout.ztq, rlListContentLayout);
      fsaLayout = (FrameLayout) findView(R.id.s8c);
      fsaToAttention = (TextView) findView(R.id.s85);
      setAttentionListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The event carries this page's sport type inside an IndexHolder.
              LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", IndexHolder.class)
                  .post(new IndexHolder(getSportType()));
            }
          });
    }
  }

  public void hintFsaLayout() {
    fsaLayout.setVisibility(View.GONE);
  }

  public void showFsaLayout() {
    fsaLayout.setVisibility(View.VISIBLE);
  }

  public void setAttentionListener(View.OnClickListener listener) {
    fsaToAttention.setOnClickListener(listener);
  }

  @Override
  public void showAttentionEmpty(boolean isShow) {
    // Only acts when the placeholder is a HomePlaceholderView; the hide branch also clears page
    // loading.
    if (getPlaceholderView() instanceof HomePlaceholderView) {
      if (isShow) {
        showFsaLayout();
      } else {
        hintFsaLayout();
        hidePageLoading();
      }
    }
  }

  @Override
  protected boolean checkNeedTimeRefresh() {
    boolean result = false;
    // Timed refresh only applies when the stored value is 1; a missing key reads as -1 and returns
    // false.
    int isTBASelected = MmkvStore.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1);
    if (isTBASelected != 1) {
      return false;
    }
    // A lastTimeRefresh of 0 means no refresh yet, so refresh at once. Otherwise more than 59
    // seconds must have passed: 60000 ms gives true, and exactly 59000 ms gives false.
    if (lastTimeRefresh == 0) {
      result = true;
    } else {
      result = (System.currentTimeMillis() - lastTimeRefresh) > 59000L;
    }

    return result;
  }

  @Override
  protected boolean isAttentionPage() {
    return true;
  }

  @Override
  protected void loadNetData(RefreshType type) {
    followedVM.getMatchAttention(getSportType(), getSortType(), getLeagueId(), type);
  }

  @Override
  protected void observeEvent() {
    super.observeEvent();
    followedVM.attentionDataList.observe(
        this,
        new LiveDataObserver<List<MatchScheduleListItemBean>>() {
          @Override
          public void onSuccess(@Nullable List<MatchScheduleListItemBean> beanList) {
            if (getSmartRefreshLayout() != null) {
              // Both callbacks stop the refresh indicator and page loading first, so the UI leaves
              // its loading state whichever way the request ends.
              getSmartRefreshLayout().finishRefresh();
            }
            hidePageLoading();
            setInitFinished();
            handlerNetResult(beanList);
          }

          @Override
          public void onFailed(int code, @Nullable String err) {
            if (getSmartRefreshLayout() != null) {
              getSmartRefreshLayout().finishRefresh();
            }
            hidePageLoading();
            setInitFinished();
            // On failure the empty layout is hidden and the error page is shown instead.
            showAttentionEmpty(false);
            showPageError(err);
          }
        });
  }

  protected void handlerNetResult(final List<MatchScheduleListItemBean> items) {

    // keep only the matches of the selected league
    if (items != null && getLeagueId() != -1) {
      // A league id of -1 means no filtering. The filtered beans replace the contents of items in
      // place, so the list object passed in is changed too.
      List<MatchScheduleListItemBean> list = new ArrayList<>();
      for (MatchScheduleListItemBean bean : items) {
        if (bean.getLeagueId() == getLeagueId()) list.add(bean);
      }
      items.clear();
      items.addAll(list);
    }

    // This covers a null list, an empty list, or one emptied by the league filter. The adapter is
    // cleared, the empty layout is shown and a Point3 is posted with count 0, the sport type and
    // the league id.
    if (items == null || items.size() == 0) {
      getAdapter().getData().clear();
      getAdapter().notifyDataSetChanged();
      showAttentionEmpty(true);
      LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", Point3.class)
          .post(
              new Point3(
                  items == null ? 0 : items.size(), getSportType(), getLeagueId()));
      return;
    }

    List<Integer> matchIds = new ArrayList<>();
    // matchIds keeps the same order as items, one id per bean.
    for (int i = 0; i < items.size(); i++) {
      matchIds.add(i, items.get(i).matchId);
    }

    MatchExtendsCache.loadExtends(
        matchIds,
        new SportsDataRepository.ResultCallback<HashMap<Integer, MatchExtendsEntity>>() {
          @Override
          public void onSuccess(HashMap<Integer, MatchExtendsEntity> map) {
            // Beans with no entry in the returned map are left unchanged.
            for (int i = 0; i < items.size(); i++) {
              MatchScheduleListItemBean origBean = items.get(i);
              MatchExtendsEntity extendsBean = map.get(origBean.matchId);
              if (extendsBean != null) {
                MatchBeanMerger.applyExtends(extendsBean, origBean);
              }
            }
            handlerCollectionResultData(items);
          }

          @Override
          public void onError(Exception e) {
            // On error the beans are still shown, just without extension data merged in.
            handlerCollectionResultData(items);
          }
        });
  }

  @Override
  public void onPause() {
    super.onPause();
    isResume = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    isResume = true;
  }

  public static CollectionBasketballFragment newInstance(int index, int leagueId) {
    CollectionBasketballFragment fragment = new CollectionBasketballFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("index", index);
    bundle.putInt("league_id", leagueId);
    fragment.setArguments(bundle);
    fragment.index = index;
    fragment.leagueId = leagueId;
    return fragment;
  }

  /**
   * Unlike the (index, leagueId) factory, this one and the next only fill the bundle and do not
   * assign the index or leagueId fields directly.
   */
  public static CollectionBasketballFragment newInstance(int index, boolean isNeedLeagueFilter) {
    CollectionBasketballFragment fragment = new CollectionBasketballFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
    bundle.putInt("index", index);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static CollectionBasketballFragment newInstance(int index) {
    CollectionBasketballFragment fragment = new CollectionBasketballFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("index", index);
    fragment.setArguments(bundle);
    return fragment;
  }
}
