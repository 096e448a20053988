/*
 * An Activity shown as a bottom-anchored, full-width panel that lists the matches of one league.
 * initView reads a MatchInfo from the "matchInfo" extra and a JSON match list from
 * PendingStringHolder, builds the adapter and picks the league logo. Tapping a row closes the
 * panel and opens a detail screen chosen by match type. Tapping the follow button asks
 * CommonMatchVM to add or cancel a collection, and the result observers update that row's
 * hasFollow flag. bindEvent uses the adapter from initView and commonMatchVM from initVM. On
 * destroy, the list is posted as JSON on "KEY_KEY_MATCH_DIALOG_DISMISS" and then cleared.
 */
package com.talvitia.sports.gsb3.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.data.MatchItem;
import com.talvitia.sports.common.base.BaseActivity;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.common.vm.CommonMatchVM;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.ui.activity.AnAWebActivity;
import com.talvitia.sports.gsb3.ui.activity.LikeHistoryActivity;
import com.talvitia.sports.gsb3.ui.activity.MAnchorActivity;
import com.talvitia.sports.gsb3.ui.activity.MatLActivity;
import com.talvitia.sports.gsb3.ui.adapter.MatchListRcvAdapter;
import com.talvitia.sports.gsb3.vm.MatchListVM;
import com.talvitia.sports.utils.PendingStringHolder;
import com.talvitia.sports.utils.TapGuard;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class EMatRActivityDialog extends BaseActivity {
  private MatchInfo matchInfo;
  private TextView tx_match_name;
  private ImageView img_match_icon;
  /**
   * Holds the list parsed in initView or passed to setData. onDestroy posts it, then clears and
   * nulls it.
   */
  private List<MatchItem> list = new ArrayList<>();
  private MatchListRcvAdapter adapter;
  private MatchListVM matchListVM;
  private String logoUrl;
  private CommonMatchVM commonMatchVM;

  @Override
  protected void bindEvent() {
    adapter.setOnItemClickListener((adapter, view, position) -> {
      MatchItem item = (MatchItem) adapter.getData().get(position);
      // Rows of item type 2 ignore taps. Any other row closes the panel and opens its match
      // detail.
      if (item.getItemType() == 2) {
        return;
      }
      finish();
      startDetailActivity(item.getMatchId(), item.getMatchType());
    });
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      MatchItem item = (MatchItem) adapter.getItem(position);
      if (view.getId() == R.id.zgr) {//收藏/取消收藏
        // A hasFollow of 0 means the match is not followed, so the tap adds it. Any other value
        // cancels.
        if (item.getHasFollow() == 0) {//没有收藏
          commonMatchVM.addCollection(item.getMatchType(), item.getMatchId());
        } else {//取消收藏
          commonMatchVM.cancelCollection(item.getMatchType(), item.getMatchId());
        }
      }
    });
    // The observers are bound to this Activity's lifecycle. Only a success updates the row, while
    // a failure only shows a toast.
    commonMatchVM.addCollectionResult.observe(this, new LiveDataObserver<String>() {
      @Override
      public void onSuccess(String matchId) {
        ToastUtils.show("收藏成功");
        changeCollection(matchId, true);
      }

      @Override
      public void onFailed(int errCode, @Nullable String errMsg) {
        ToastUtils.show("收藏失败");
      }
    });

    commonMatchVM.cancelCollectionResult.observe(this, new LiveDataObserver<String>() {
      @Override
      public void onSuccess(String matchId) {
        showToastMsgShort("取消成功");
        changeCollection(matchId, false);
      }

      @Override
      public void onFailed(int errCode, @Nullable String errMsg) {
        ToastUtils.show("取消失败");
      }
    });
  }

  //按比赛类型跳转详情页
  private void startDetailActivity(String matchId, int matchType) {
    // Ignores repeated taps caught by TapGuard, so one row cannot open two detail screens.
    if (TapGuard.isDoubleTap()) {
      return;
    }
    // Each MatchEnum code opens its own screen. Any other match type opens nothing.
    if (matchType == MatchEnum.CS.code) {
      LikeHistoryActivity.start(this, matchId);
    } else if (matchType == MatchEnum.DOTA.code) {
      MAnchorActivity.start(this, matchId);
    } else if (matchType == MatchEnum.KOG.code) {
      MatLActivity.start(this, matchId);
    } else if (matchType == MatchEnum.LOL.code) {
      AnAWebActivity.start(this, matchId);
    }
  }

  @Override
  public void initData() {
    if (matchInfo == null) {
      return;
    }
    if (tx_match_name != null) {
      // The string concatenation means a null league name is shown as the text "null".
      tx_match_name.setText("" + matchInfo.getLeagueName());
    }
  }

  @Override
  protected void initVM() {
    matchListVM = getViewModel(MatchListVM.class);
    commonMatchVM = getViewModel(CommonMatchVM.class);
  }

  @Override
  public int getLayoutId() {
    return R.layout.so;
  }

  @Override
  public void initView() {
    Window window = this.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    // Anchors the window at the bottom and stretches it to full width so it sits as a panel.
    params.gravity = Gravity.BOTTOM;//竖直对齐底部
    params.width = WindowManager.LayoutParams.MATCH_PARENT;//水平填充
    window.setAttributes(params);
    matchInfo = (MatchInfo) getIntent().getParcelableExtra("matchInfo");//获取赛事信息
    // The match list arrives as a JSON string held in PendingStringHolder rather than in the
    // intent.
    list = JsonUtils2.jsonToList(PendingStringHolder.getPendingString(), MatchItem.class);//比赛信息

    RecyclerView match_recyclerview = (RecyclerView) findViewById(R.id.p5);
    findViewById(R.id.p6).setVisibility(View.GONE);
    findViewById(R.id.px).setVisibility(View.GONE);

    tx_match_name = findViewById(R.id.p9);
    img_match_icon = findViewById(R.id.pw);

    match_recyclerview.setLayoutManager(new LinearLayoutManager(this));
    adapter = new MatchListRcvAdapter(this);
    adapter.setFullTime(true);
    adapter.addData(list);//添加比赛列表
    match_recyclerview.setAdapter(adapter);
    //优先使用列表首项的赛事图标，为空时使用赛事信息中的图标
    if (list != null && list.size() > 0) {
      logoUrl = list.get(0).getTournamentLogo();
    }
    if (TextUtils.isEmpty(logoUrl)) {
      logoUrl = matchInfo.getTournamentLogo();
    }
    ImageLoader.loadPlaceholderBy(this, logoUrl, img_match_icon);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The list is posted before it is cleared, so receivers get the final follow states.
    LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).post(JsonUtils2.toJson(list));

    list.clear();
    list = null;
  }

  /**
   * Looks for the first row whose matchId equals the given id and sets its hasFollow to 1 on add
   * or 0 on cancel. For example, id "m2" in [m1, m2] updates index 1. An empty id stops the loop
   * with the index still -1. The follow-change event is posted for both adds and cancels.
   */
  private void changeCollection(String matchId, boolean result) {
    if (adapter == null) {
      return;
    }
    List<MatchItem> dataList = adapter.getData();
    int index = -1;
    for (int i = 0, size = dataList.size(); i < size; i++) {
      MatchItem item = dataList.get(i);
      if (TextUtils.isEmpty(matchId)) {
        break;
      }
      if (matchId.equals(item.getMatchId())) {
        item.setHasFollow(result ? 1 : 0);
        index = i;
        break;
      }
    }
    adapter.notifyItemChanged(index);
    //需要更新列表的关注
    LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
  }

  /**
   * 更新数据
   *
   * @param listMap 比赛列表
   */
  public void setData(List<MatchItem> listMap) {
    // Null is ignored. Otherwise the list is replaced, the logo is taken from the first item, and
    // the adapter is refreshed only if initView has already created it.
    if (listMap == null) {
      return;
    }
    list = listMap;
    if (listMap.size() > 0) {
      setTeamLogo(listMap.get(0).getTournamentLogo());
    }
    if (adapter != null) {
      adapter.setNewData(list);
    }
  }

  /**
   * Stores the info and, when it is not null, refreshes the league name through initData.
   */
  public void setMatchInfo(MatchInfo matchInfo) {
    this.matchInfo = matchInfo;
    if (matchInfo == null) {
      return;
    }
    initData();
  }

  /**
   * The URL is stored even if the icon view does not exist yet, and it is loaded only once the
   * view is present.
   */
  private void setTeamLogo(String logoUrl) {
    this.logoUrl = logoUrl;
    if (img_match_icon != null) {
      ImageLoader.loadPlaceholderBy(this, logoUrl, img_match_icon);
    }
  }
}
