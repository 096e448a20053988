package com.talvitia.sports.gsb.ui.detail.activity;

import static launch.AppStart.scroll;
import static launch.AppStart.centreX;
import static launch.AppStart.settle;
import static launch.AppStart.texts;
import static launch.AppStart.until;
import static launch.AppStart.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import app.route.MatchRouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvitia.sports.R;
import com.talvitia.sports.gsb.ui.detail.fragment.MatchLiveChatFragment;
import com.talvitia.sports1.app.JobRun;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import launch.AppStart;
import localserver.LocalServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import com.talvitia.sports.common.dialog.ActionDialog;

/**
 * Match detail (jobs D1-D6): the screens MatchRouter opens for football, basketball, tennis and
 * baseball, filled from the local server, their tabs, odds, the bookmaker choice and the match
 * chat with a gift.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatchDetailJobsTest {

  /** Each test starts as a fresh install (a fresh server, an empty event bus): screens of earlier tests stay alive. */
  @Rule public final JobRun run = new JobRun();

  @Before
  public void freshServer() throws Exception {
    AppStart.loginAs("10001");
    // a fresh install has floated nothing
    com.talvitia.sports.common.manager.levitation.suspension.SuspensionManager floated =
        com.talvitia.sports.common.manager.levitation.suspension.SuspensionManager.getInstance();
    for (String id : new java.util.ArrayList<>(floated.getItems().keySet())) floated.removeItem(id);
  }

  /** The detail screen as the score list opens it: MatchRouter's intent for the match. */
  private static Activity openDetail(int matchId, int sportType) throws Exception {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    MatchRouter.openMatchDetail(host, matchId, sportType);
    Intent intent = shadowOf(host).getNextStartedActivity();
    assertNotNull("MatchRouter started nothing", intent);
    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity detail = Robolectric.buildActivity(cls, intent).setup().get();
    settle(4000);
    return detail;
  }

  private static List<String> screen(Activity a) {
    return texts(a.getWindow().getDecorView());
  }

  private static void showTab(Activity a, String title) throws Exception {
    ViewPager pager = a.findViewById(R.id.sb);
    for (int i = 0; i < pager.getAdapter().getCount(); i++) {
      if (title.contentEquals(pager.getAdapter().getPageTitle(i))) {
        pager.setCurrentItem(i);
        settle(2500);
        return;
      }
    }
    throw new AssertionError("no tab " + title);
  }

  private static <T extends Fragment> T fragment(Activity a, Class<T> cls) {
    for (Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
      if (cls.isInstance(f)) return cls.cast(f);
    }
    throw new AssertionError(cls.getSimpleName() + " not shown");
  }

  private static <T extends View> T viewOf(View root, Class<T> cls) {
    if (cls.isInstance(root)) return cls.cast(root);
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        T v = viewOf(((ViewGroup) root).getChildAt(i), cls);
        if (v != null) return v;
      }
    }
    return null;
  }

  private static JsonElement get(String path) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.baseUrl() + "/api" + path).openConnection();
    c.setRequestProperty("Authorization", "Bearer " + LocalServer.sessionToken("10001"));
    try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(r);
    }
  }

  /** D5: tennis 指数 lists the seed's odds of the match: a bookmaker's row shows its opening and current prices. */
  @Test
  public void tennisOddsTabShowsTheSeedsOdds() throws Exception {
    JsonObject seed = null;
    for (JsonObject o : LocalServer.rows("odds")) {
      if (o.get("matchId").getAsInt() == 30020 && o.get("companyId").getAsInt() == 1 && o.get("typeId").getAsInt() == 1) seed = o;
    }
    assertNotNull("no seed odds of 30020", seed);
    Activity a = openDetail(30020, 5);
    showTab(a, "指数");
    ViewGroup table = a.findViewById(R.id.s20);
    until(() -> table.getChildCount() > 1, "no odds in " + texts(table));
    List<String> row = texts(table.getChildAt(1));
    for (String when : new String[]{"origin", "instant"}) {
      for (int i : new int[]{0, 2}) {
        String price = String.format("%.2f", seed.getAsJsonArray(when).get(i).getAsDouble());
        assertTrue(when + " " + price + " in " + row, row.contains(price));
      }
    }
  }

  @Test
  public void footballDetailShowsTheMatchItsTabsAndFollowsIt() throws Exception {
    Activity a = openDetail(30003, 1);
    assertTrue(a instanceof TSetActivity);
    List<String> header = screen(a);
    assertTrue(header.toString(), header.contains("天狼星") && header.contains("北辰FC") && header.contains("星超第12轮"));
    assertEquals("2", ((android.widget.TextView) a.findViewById(R.id.l3o)).getText().toString());
    assertEquals("1", ((android.widget.TextView) a.findViewById(R.id.l3f)).getText().toString());
    // events tab: the goal of the 30th minute, below the header's statistics
    View events = a.findViewById(R.id.lyw);
    events.scrollBy(0, events.getHeight());
    assertTrue(screen(a).toString(), screen(a).contains("孙天佑"));
    showTab(a, "阵容");
    List<String> lineup = screen(a);
    assertTrue(lineup.toString(), lineup.contains("教练：宁远航") && lineup.contains("王子豪") && lineup.contains("阵型：4-4-2"));
    showTab(a, "分析");
    assertTrue(screen(a).contains("天狼星"));
    // 锦囊: the match's pre-match notes, a side without one shows "-"
    showTab(a, "锦囊");
    List<String> tips = screen(a);
    assertTrue(tips.toString(), tips.contains("主力中卫停赛") && tips.contains("两名主力前锋伤缺") && tips.contains("-"));
    // the anchors tab (its title is empty): the match's anchors, then the others live now
    showTab(a, "");
    List<String> anchors = screen(a);
    assertTrue(anchors.toString(), anchors.contains("正在直播本场比赛的主播") && anchors.contains("阿杰说球") && anchors.contains("老鬼侃球"));

    a.findViewById(R.id.e0).performClick();
    settle(2000);
    JsonArray followed = get("-score/v9/match/att?userId=10001&pageNum=1&pageSize=20").getAsJsonObject().getAsJsonArray("data");
    assertTrue(followed.toString(), followed.toString().contains("30003"));
    assertTrue(a.findViewById(R.id.e0).isSelected());
  }

  /** D1: both sides of the line-up show the eleven starters their formation places. */
  @Test
  public void lineupPlacesElevenASide() throws Exception {
    Activity a = openDetail(30004, 1);
    showTab(a, "阵容");
    List<String> shown = screen(a);
    JsonObject lineup = get("-score/soccer/match/lineup/new?matchId=30004").getAsJsonObject();
    for (String side : new String[]{"host", "guest"}) {
      int starters = 0;
      for (JsonElement p : lineup.getAsJsonArray(side + "TeamMatchLineupList")) {
        if (p.getAsJsonObject().get("substitute").getAsInt() != 0) continue;
        starters++;
        assertTrue(p + " in " + shown, shown.contains(p.getAsJsonObject().get("playerName").getAsString()));
      }
      assertEquals(11, starters);
    }
  }

  @Test
  public void basketballDetailShowsTheQuarters() throws Exception {
    Activity a = openDetail(30013, 2);
    assertTrue(a instanceof UnRegActivity);
    List<String> s = screen(a);
    assertTrue(s.toString(), s.contains("金狮") && s.contains("银鹰") && s.contains("华职篮常规赛"));
    // first and second quarter of the host: 28 and 15 so far
    assertTrue(s.toString(), s.contains("28") && s.contains("15"));
    // the two-point bar: points from two-pointers so far, as the server counts them
    JsonObject stat = get("-score/v7/queryBasketballTeamStat?matchId=30013").getAsJsonObject().getAsJsonObject("data");
    List<String> twos = texts(a.findViewById(R.id.s3v));
    assertTrue(twos.toString(), twos.contains(String.valueOf(stat.get("hostTwoPointMade").getAsInt() * 2))
        && twos.contains(String.valueOf(stat.get("guestTwoPointMade").getAsInt() * 2)));
  }

  @Test
  public void tennisDetailShowsTheSets() throws Exception {
    Activity a = openDetail(30020, 5);
    assertTrue(a instanceof ShortVideoFeedActivity);
    List<String> s = screen(a);
    assertTrue(s.toString(), s.contains("林一帆") && s.contains("陈思远") && s.contains("第2盘") && s.contains("海湾公开"));
  }

  /** D3: the 赛况 tab of the live tennis match shows the sets' games and, under a tab a set, that set's games. */
  @Test
  public void tennisOutsTabShowsTheSetsAndTheirGames() throws Exception {
    Activity a = openDetail(30020, 5);
    View outs = fragment(a, com.talvitia.sports.gsb.ui.detail.fragment.TennisMatchOutsFragment.class).getView();
    List<String> shown = texts(outs);
    JsonObject sets = get("-score/v5/match/contrast/tennis?matchId=30020").getAsJsonObject();
    JsonObject first = sets.getAsJsonObject("Period1");
    assertEquals(first.get("team1").getAsString(), texts(((ViewGroup) outs.findViewById(R.id.lgo)).getChildAt(1)).get(0));
    assertEquals(first.get("team2").getAsString(), texts(((ViewGroup) outs.findViewById(R.id.lgw)).getChildAt(1)).get(0));
    JsonObject games = get("-score/match/tennis/event?matchId=30020").getAsJsonObject();
    assertTrue(shown.toString(), shown.contains("第一盘") && shown.contains("第二盘"));
    JsonArray firstSet = games.getAsJsonArray("1");
    androidx.recyclerview.widget.RecyclerView rows = outs.findViewById(R.id.lve);
    assertEquals(firstSet.size(), rows.getAdapter().getItemCount());
    JsonObject last = firstSet.get(firstSet.size() - 1).getAsJsonObject().getAsJsonObject("score");
    List<String> lastRow = texts(rows.getChildAt(rows.getChildCount() - 1));
    assertTrue(lastRow.toString(), lastRow.contains(last.get("homeScore").getAsString()) && lastRow.contains(last.get("awayScore").getAsString()));
    // its 一发成功率 is 统计 → 全场's
    String rate = get("-score/match/contrast/tennis/statics?matchId=30020").getAsJsonObject().getAsJsonObject("0").get("hostFirstCountServeRate").getAsString() + "%";
    until(() -> rate.equals(((android.widget.TextView) outs.findViewById(R.id.lgv)).getText().toString()), "一发成功率 " + rate);
  }

  /** D3: a best-of-three match (30021, won 2-0) reads BO3, with no fourth or fifth set column. */
  @Test
  public void tennisBestOfThreeShowsThreeSetColumns() throws Exception {
    Activity a = openDetail(30021, 5);
    View outs = fragment(a, com.talvitia.sports.gsb.ui.detail.fragment.TennisMatchOutsFragment.class).getView();
    assertEquals("BO3", ((android.widget.TextView) outs.findViewById(R.id.lgc)).getText().toString());
    List<String> header = texts(outs.findViewById(R.id.lg4));
    assertTrue(header.toString(), header.contains("3") && !header.contains("4") && !header.contains("5"));
  }

  @Test
  public void baseballDetailShowsTheInnings() throws Exception {
    Activity a = openDetail(30018, 3);
    assertTrue(a instanceof DataAnalyticsActivity);
    List<String> s = screen(a);
    assertTrue(s.toString(), s.contains("潮汐") && s.contains("礁石") && s.contains("第5局") && s.contains("青棒"));
  }

  @Test
  public void oddsTabOpensABookmakersMovesAndTheChoiceIsSaved() throws Exception {
    Activity a = openDetail(30003, 1);
    showTab(a, "指数");
    View table = a.findViewById(R.id.s20);
    assertNotNull(table);
    List<String> odds = texts(table);
    assertTrue(odds.toString(), odds.contains("0.93") && odds.contains("0.5/1"));
    // a bookmaker's row opens its price moves
    ((ViewGroup) table).getChildAt(1).performClick();
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(CreateShortVideoActivity.class.getName(), next.getComponent().getClassName());
    Activity moves = Robolectric.buildActivity(CreateShortVideoActivity.class, next).setup().get();
    settle(3000);
    assertTrue(screen(moves).toString(), screen(moves).contains("天狼星"));

    // the bookmaker choice page: a bookmaker taken off "my bookmakers" is saved on leaving
    Activity choice = Robolectric.buildActivity(WCoPActivity.class).setup().get();
    settle(3000);
    View row = viewWithText(choice.getWindow().getDecorView(), "乙彩");
    while (row != null && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
    assertNotNull(screen(choice).toString(), row);
    row.findViewById(R.id.sp3).performClick();
    settle(500);
    choice.onBackPressed();
    settle(500);
    Dialog ask = ShadowDialog.getLatestDialog();
    assertTrue(ask.getClass().getName(), ask instanceof com.talvitia.sports.common.widget.dialog.MessageDialog);
    ask.findViewById(R.id.z5).performClick();
    settle(2000);
    JsonArray mine = get("-score/query/user/book").getAsJsonObject().getAsJsonArray("data");
    assertEquals(mine.toString(), 2, mine.size());
    assertTrue(mine.toString(), !mine.toString().contains("乙彩"));
  }

  /** D5: the 大小球 page's bookmaker row opens that bookmaker's moves of the totals line, from the opening to now. */
  @Test
  public void totalsRowOpensItsMoves() throws Exception {
    Activity a = openDetail(30004, 1);
    showTab(a, "指数");
    View title = viewWithText(a.getWindow().getDecorView(), "大小球");
    while (!title.isClickable()) title = (View) title.getParent();
    title.performClick();
    for (int i = 0; i < 10; i++) {
      scroll(a.getWindow().getDecorView());
      settle(100);
    }
    View table = onScreen(a.getWindow().getDecorView(), R.id.s20);
    assertNotNull(table);
    ((ViewGroup) table).getChildAt(1).performClick();
    Intent next = shadowOf(a).getNextStartedActivity();
    Activity moves = Robolectric.buildActivity(CreateShortVideoActivity.class, next).setup().get();
    settle(3000);
    // the first bookmaker's moves of the line: the server's prices, newest first
    JsonArray steps = get("-score/v5/player/recent/match?matchId=30004&bookId=1&typeId=3").getAsJsonObject().getAsJsonArray("data");
    List<String> rows = texts(moves.findViewById(R.id.p5));
    assertTrue(steps + " in " + rows, steps.size() > 1 && rows.contains(steps.get(0).getAsJsonObject().get("valueForType1").getAsString())
        && rows.contains(steps.get(steps.size() - 1).getAsJsonObject().get("valueForType1").getAsString()));
  }

  /**
   * D5: the 同联赛 row of the odds page's history totals opens the same-odds matches of the league with their
   * win/draw/lose counts; the 同赛事 toggle reloads them from every league.
   */
  @Test
  public void sameOddsHistoryListsTheLeaguesMatchesAndTheToggleReloads() throws Exception {
    Activity a = openDetail(30004, 1);
    showTab(a, "指数");
    View row = viewWithText(a.getWindow().getDecorView(), "同联赛");
    while (!row.isClickable()) row = (View) row.getParent();
    row.performClick();
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(AnNotActivity.class.getName(), next.getComponent().getClassName());
    com.talvitia.sports.gsb.data.IndexParams p = (com.talvitia.sports.gsb.data.IndexParams) next.getSerializableExtra("params");
    Activity history = Robolectric.buildActivity(AnNotActivity.class, next).setup().get();
    settle(3000);
    String ask = "-score/v10/historySameOdd?matchId=30004&bookId=" + p.getBookId() + "&type=" + p.getIndexType() + "&isSameLeague=";
    for (String league : new String[]{"1", "0"}) {
      JsonObject answer = get(ask + league).getAsJsonObject();
      JsonArray matches = answer.getAsJsonArray("list");
      androidx.recyclerview.widget.RecyclerView rows = history.findViewById(R.id.p5);
      assertEquals(matches.toString(), matches.size(), rows.getAdapter().getItemCount());
      List<String> shown = screen(history);
      assertTrue(shown.toString(), shown.contains(answer.get("win").getAsString() + "胜") && shown.contains(answer.get("lose").getAsString() + "负"));
      for (JsonElement m : matches) {
        assertTrue(m + " in " + shown, shown.contains(m.getAsJsonObject().get("guestTeamName").getAsString()));
      }
      viewWithText(history.getWindow().getDecorView(), "同赛事").performClick();
      settle(2000);
    }
  }

  /** D5: each odds tab's same-odds totals name the counts the server gives that tab: 让球 the handicap's, 欧指 the results. */
  @Test
  public void sameOddsTotalsNameEachTabsCounts() throws Exception {
    Activity a = openDetail(30001, 1);
    showTab(a, "指数");
    ViewPager tabs = fragment(a, com.talvitia.sports.gsb.ui.detail.fragment.IndexFragment.class).requireView().findViewById(R.id.sb);
    java.util.Map<String, List<String>> heads = new java.util.HashMap<>();
    for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
      View page = ((androidx.fragment.app.FragmentPagerAdapter) tabs.getAdapter()).getItem(i).requireView();
      heads.put(tabs.getAdapter().getPageTitle(i).toString(), texts(page.findViewById(R.id.s2a).findViewById(R.id.s26)));
    }
    assertEquals(List.of("公司", "赢盘", "走盘", "输盘", "赢盘%", "走盘%", "输盘%"), heads.get("让球"));
    assertEquals(List.of("公司", "胜", "平", "负", "胜%", "平%", "负%"), heads.get("欧指"));
  }

  /**
   * D1: 分析 → 基本面's 主队近期战绩 lists the host's earlier match as the server answers it: the counts over the bar,
   * the teams and score, and the totals and handicap lines each under its head.
   */
  @Test
  public void recentRecordListsTheHostsMatchesUnderTheirHeads() throws Exception {
    Activity a = openDetail(30010, 1);
    showTab(a, "分析");
    ViewGroup table = a.findViewById(R.id.lzo);
    until(() -> table.getChildCount() > 1 && texts(table.getChildAt(1)).size() > 3, "no recent match in " + texts(table));
    JsonObject recent = get("-score/v4/team/recentRecords?matchId=30010&teamId=1011").getAsJsonObject();
    JsonObject match = recent.getAsJsonArray("matches").get(0).getAsJsonObject();
    List<String> row = texts(table.getChildAt(1));
    assertTrue(row.toString(), row.contains(match.get("hostTeamName").getAsString()) && row.contains(match.get("guestTeamName").getAsString())
        && row.contains(match.get("hostTeamScore").getAsString() + "-" + match.get("guestTeamScore").getAsString()));
    assertEquals(recent.get("winNum").getAsString() + "胜",
        ((android.widget.TextView) a.findViewById(R.id.lzu).findViewById(R.id.lvx)).getText().toString());
    String total = match.getAsJsonObject("rateDetail").getAsJsonObject("3").get("ovalue0Num").getAsString();
    android.widget.TextView cell = table.getChildAt(1).findViewById(R.id.luu), head = table.getChildAt(0).findViewById(R.id.luu);
    assertEquals(total + "\n" + match.get("dxResult").getAsString(), cell.getText().toString());
    assertEquals("大小", head.getText().toString());
    assertEquals(head.getLeft(), cell.getLeft());
    assertEquals(head.getWidth(), cell.getWidth());
  }

  /**
   * D5: a 欧指 row opens that bookmaker's moves with the 欧指 tab selected, each price under its head after the 公司
   * column.
   */
  @Test
  public void europeanRowOpensItsMovesUnderTheirHeads() throws Exception {
    Activity a = openDetail(30010, 1);
    showTab(a, "指数");
    AppStart.tap(viewWithText(a.getWindow().getDecorView(), "欧指"));
    until(() -> onScreen(a.getWindow().getDecorView(), R.id.s20) != null, "no 欧指 table");
    ((ViewGroup) onScreen(a.getWindow().getDecorView(), R.id.s20)).getChildAt(1).performClick();
    Activity moves = Robolectric.buildActivity(CreateShortVideoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    androidx.recyclerview.widget.RecyclerView rows = moves.findViewById(R.id.p5);
    until(() -> rows.getChildCount() > 0, "no moves");
    ViewGroup tabs = moves.findViewById(R.id.lr0);
    String selected = null;
    for (int i = 0; i < tabs.getChildCount(); i++) {
      if (tabs.getChildAt(i).isSelected()) selected = ((android.widget.TextView) tabs.getChildAt(i)).getText().toString();
    }
    assertEquals("欧指", selected);
    JsonObject newest = get("-score/v5/player/recent/match?matchId=30010&bookId=1&typeId=2").getAsJsonObject()
        .getAsJsonArray("data").get(0).getAsJsonObject();
    ViewGroup first = rows.getChildAt(0).findViewById(R.id.spp), head = moves.findViewById(R.id.lrd);
    assertEquals("胜", ((android.widget.TextView) head.getChildAt(1)).getText().toString());
    assertEquals(newest.get("valueForType1").getAsString(), ((android.widget.TextView) first.getChildAt(0)).getText().toString());
    assertEquals(centreX(head.getChildAt(1)), centreX(first.getChildAt(0)), 2);
  }

  /** D5: on a basketball bookmaker's moves, the 胜负 tab shows the moves of that market, not the handicap's. */
  @Test
  public void basketballMovesTabShowsItsOwnMarket() throws Exception {
    Activity a = openDetail(30014, 2);
    showTab(a, "指数");
    ViewGroup table = a.findViewById(R.id.s20);
    until(() -> table.getChildCount() > 1, "no odds in " + texts(table));
    table.getChildAt(1).performClick();
    Activity moves = Robolectric.buildActivity(CreateShortVideoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    androidx.recyclerview.widget.RecyclerView rows = moves.findViewById(R.id.p5);
    until(() -> rows.getChildCount() > 0, "no moves");
    View tab = viewWithText(moves.findViewById(R.id.lr0), "胜负");
    tab.performClick();
    String price = get("-score/v5/player/recent/match?matchId=30014&bookId=1&typeId=2").getAsJsonObject()
        .getAsJsonArray("data").get(0).getAsJsonObject().get("valueForType1").getAsString();
    until(() -> rows.getChildCount() > 0 && texts(rows.getChildAt(0)).contains(price), "胜负 shows " + texts(rows));
    assertTrue(tab.isSelected());
  }

  /** A view with this id on screen (not in a page its pager has moved away). */
  private static View onScreen(View root, int id) {
    if (root.getId() == id && root.isShown() && root.getGlobalVisibleRect(new android.graphics.Rect())) return root;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View v = onScreen(((ViewGroup) root).getChildAt(i), id);
        if (v != null) return v;
      }
    }
    return null;
  }

  @Test
  public void chatSendsAMessageAndAGift() throws Exception {
    // the IM login the app's BanService makes at start-up
    Robolectric.buildService(com.talvitia.sports1.app.service.BanService.class).create().startCommand(0, 1);
    settle(1000);
    Activity a = openDetail(30003, 1);
    showTab(a, "聊天");
    View chat = fragment(a, MatchLiveChatFragment.class).getView();
    ((EditText) chat.findViewById(R.id.m6)).setText("这球踢得漂亮");
    chat.findViewById(R.id.m7).performClick();
    settle(2000);
    assertEquals(texts(chat).toString(), 1, texts(chat).stream().filter(t -> t.contains("这球踢得漂亮")).count());

    chat.findViewById(R.id.mv).performClick();
    settle(1500);
    Dialog gifts = ShadowDialog.getLatestDialog();
    ((View) viewWithText(gifts.getWindow().getDecorView(), "点赞").getParent()).performClick();
    settle(300);
    viewWithText(gifts.getWindow().getDecorView(), "赠送").performClick();
    settle(6000);
    // each "点赞" the chat reported cost 10 of the user's 320 tickets on the server
    int left = get("-usercenter/v1/user/info/10001").getAsJsonObject().getAsJsonObject("data").get("integralAmount").getAsInt();
    assertTrue("tickets left " + left, left < 320 && (320 - left) % 10 == 0);
  }

  /**
   * D8: a room on a match has the match's data pane (数据); its 有料 tab lists the tips on the match and a tip opens
   * its detail page.
   */
  @Test
  public void roomMatchPaneListsTheMatchTipsAndOpensOne() throws Exception {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    com.talvitia.sports.launcher.entity.LiveParams params = new com.talvitia.sports.launcher.entity.LiveParams();
    params.setAnchorId("1");
    navigation.LiveNavigator.openLive(host, params);
    Intent intent = shadowOf(host).getNextStartedActivity();
    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity room = Robolectric.buildActivity(cls, intent).setup().get();
    settle(5000);
    room.findViewById(R.id.zbw).performClick();
    // the drawer slides open frame by frame (each frame's draw asks it to go on)
    View drawer = room.findViewById(R.id.zbi);
    for (int i = 0; i < 30; i++) {
      drawer.computeScroll();
      settle(100);
    }
    View pane = room.findViewById(R.id.zbz);
    assertNotNull(texts(pane).toString(), viewWithText(pane, "有料"));
    viewWithText(pane, "有料").performClick();
    settle(2000);
    View tip = viewWithText(room.findViewById(R.id.zbz), "天狼星主场不败");
    assertNotNull(texts(room.findViewById(R.id.zbz)).toString(), tip);
    while (!(tip.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) tip = (View) tip.getParent();
    tip.performClick();
    Intent next = shadowOf(room).getNextStartedActivity();
    assertEquals("com.talvitia.sports.gsb2.view.ui.activity.AnPActivity", next.getComponent().getClassName());
    Activity detail = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    settle(3000);
    assertTrue(screen(detail).toString(), screen(detail).contains("天狼星主场不败") && screen(detail).contains("阿杰说球"));
  }

  /**
   * D9: the line-up card (shown when the service config's riskFlag is off, which the start-up stores) is drawn,
   * saved as a picture and offered to the system share sheet.
   */
  @Test
  public void lineupCardIsSavedAndShared() throws Exception {
    new appinit.InitDataManager().start();
    settle(3000);
    Activity a = openDetail(30003, 1);
    showTab(a, "阵容");
    View share = a.findViewById(R.id.s3m);
    assertEquals(View.VISIBLE, share.getVisibility());
    share.performClick();
    settle(1000);
    Dialog card = ShadowDialog.getLatestDialog();
    assertTrue(card.getClass().getName(), card instanceof app.share3.LineupShareDialog);
    List<String> shown = texts(card.getWindow().getDecorView());
    assertTrue(shown.toString(), shown.contains("天狼星") && shown.contains("2-1") && shown.contains("宁远航") && shown.contains("王子豪"));
    Intent chooser = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("image/*", send.getType());
    android.net.Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
    java.io.File saved = new java.io.File(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "dq"),
        picture.getLastPathSegment());
    assertNotNull(picture.toString(), android.graphics.BitmapFactory.decodeFile(saved.getPath()));
  }

  /**
   * D7: the header's video button plays the match's stream, the stream's cast button lists the TV on the network (the
   * setting cast.device) and casts the stream to it, the animation button loads the match's animation page, and the
   * float button (with the overlay permission granted) keeps the match in the floating list and leaves the screen.
   */
  @Test
  public void streamAnimationCastAndFloat() throws Exception {
    Activity a = openDetail(30003, 1);
    a.findViewById(R.id.lku).performClick();
    settle(2000);
    com.dueeeke.videoplayer.player.DKVideoView<?> player =
        viewOf(a.getWindow().getDecorView(), com.dueeeke.videoplayer.player.DKVideoView.class);
    assertTrue(String.valueOf(player.getmUrl()), player.getmUrl().endsWith("/static/live/match-30003.m3u8"));
    assertTrue(player.isPlaying());

    View cast = viewOf(a.getWindow().getDecorView(), com.dueeeke.videocontroller.component.match.MatchTitleView.class)
        .getShareSreenView();
    System.setProperty("cast.device", "客厅电视");
    try {
      cast.performClick(); // one tap lists the devices
      settle(1000);
      android.widget.ListView devices = viewOf(fragment(a, com.talvitia.sports.cast.engine.DeviceListDialog.class)
          .getDialog().getWindow().getDecorView(), android.widget.ListView.class);
      until(() -> devices.getCount() > 0, "no device listed"); // the search answers from its own thread
      assertEquals("客厅电视", devices.getItemAtPosition(0));
      devices.performItemClick(null, 0, 0);
      settle(1000);
      assertTrue("the cast button does not show the cast", cast.isSelected());
      org.cybergarage.upnp.MediaRendererStandIn tv = org.cybergarage.upnp.MediaRendererStandIn.named();
      assertEquals(player.getmUrl(), tv.getTransportUri());
      assertEquals("PLAYING", tv.getTransportState());
    } finally {
      System.clearProperty("cast.device");
    }

    a.findViewById(R.id.lko).performClick();
    settle(2000);
    android.webkit.WebView web = viewOf(a.getWindow().getDecorView(), android.webkit.WebView.class);
    assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/static/anim/match-30003.html"));

    org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
    a.findViewById(R.id.bj).performClick();
    settle(500);
    assertTrue(com.talvitia.sports.common.manager.levitation.suspension.SuspensionManager.getInstance().contains("30003"));
    assertTrue(a.isFinishing());
  }

  private static <T extends Fragment> T part(Fragment parent, Class<T> cls) {
    for (Fragment f : parent.getChildFragmentManager().getFragments()) {
      if (cls.isInstance(f)) return cls.cast(f);
    }
    throw new AssertionError(cls.getSimpleName() + " not shown");
  }

  /** D2: basketball 分析 of the finished 30014: 基本面's table, head-to-head and recent form, then 专业分析's quarter points. */
  @Test
  public void basketballAnalysisShowsBothParts() throws Exception {
    Activity a = openDetail(30014, 2);
    showTab(a, "分析");
    Fragment analysis = fragment(a, com.talvitia.sports.gsb.ui.detail.fragment.BasketballAnalysisFragment.class);
    View basic = part(analysis, com.talvitia.sports.gsb.ui.detail.fragment.BBBasicAnaFragment.class).getView();
    JsonObject meetings = get("-score/v4/team/hostAndGuest?matchId=30014&size=6&leagueId=").getAsJsonObject();
    JsonObject last = meetings.getAsJsonArray("matches").get(0).getAsJsonObject();
    String score = last.get("hostTeamScore").getAsString() + "-" + last.get("guestTeamScore").getAsString();
    until(() -> texts(basic.findViewById(R.id.lzk)).contains(score), "head-to-head " + score);
    JsonObject rank = get("-score/v8/queryMatchLeagueRank/basketball?matchId=30014").getAsJsonObject();
    String hostRank = "第" + rank.getAsJsonArray("host").get(0).getAsJsonObject().get("teamRank").getAsString();
    assertTrue(texts(basic.findViewById(R.id.lzd)).toString(), texts(basic.findViewById(R.id.lzd)).contains(hostRank));
    JsonObject recent = get("-score/v4/team/recentRecords/basketball?matchId=30014&teamId=1015&side=all&size=6&leagueId=").getAsJsonObject();
    assertTrue(texts(basic.findViewById(R.id.lzu)).toString(), texts(basic.findViewById(R.id.lzu)).contains(recent.get("winNum").getAsString() + "胜"));

    ViewPager parts = analysis.getView().findViewById(R.id.sb);
    parts.setCurrentItem(1);
    View pro = part(analysis, com.talvitia.sports.gsb.ui.detail.fragment.BBProAnaFragment.class).getView();
    JsonArray quarters = get("-score/v10/match/quarterStat?matchId=30014&limit=10&fixed=false").getAsJsonObject().getAsJsonArray("data");
    String hostAvg = "均得" + quarters.get(0).getAsJsonObject().get("getAvg").getAsString();
    until(() -> texts(pro.findViewById(R.id.lzg)).contains(hostAvg), "quarter points " + hostAvg);
  }

  /** D2: choosing 同主客 on basketball's head-to-head asks again and redraws its win-loss bar in place, not a second bar under the first. */
  @Test
  public void headToHeadFilterRedrawsItsBarInPlace() throws Exception {
    Activity a = openDetail(30014, 2);
    showTab(a, "分析");
    Fragment analysis = fragment(a, com.talvitia.sports.gsb.ui.detail.fragment.BasketballAnalysisFragment.class);
    View basic = part(analysis, com.talvitia.sports.gsb.ui.detail.fragment.BBBasicAnaFragment.class).getView();
    ViewGroup bar = basic.findViewById(R.id.lz3);
    until(() -> bar.getChildCount() > 0, "head-to-head bar");
    AppStart.tap(basic.findViewById(R.id.lzh).findViewById(R.id.lue));
    settle(2000);
    assertEquals(1, bar.getChildCount());
  }

  /** D3: tennis 统计 opens on the first set's figures; the 全场 tab shows the whole match's. */
  @Test
  public void tennisStatisticsShowsTheSetsAndTheWholeMatch() throws Exception {
    Activity a = openDetail(30020, 5);
    showTab(a, "统计");
    View stats = fragment(a, com.talvitia.sports.gsb.ui.detail.fragment.TennisMatchStatisticsFragment.class).getView();
    JsonObject figures = get("-score/match/contrast/tennis/statics?matchId=30020").getAsJsonObject();
    androidx.recyclerview.widget.RecyclerView rows = stats.findViewById(R.id.lva);
    String setTotal = figures.getAsJsonObject("1").get("hostTotalScore").getAsString();
    until(() -> rows.getChildCount() > 2 && texts(rows.getChildAt(2)).contains(setTotal), "first set's points " + setTotal);
    assertTrue(texts(rows.getChildAt(2)).contains("总得分"));
    stats.findViewWithTag("0").performClick();
    String matchTotal = figures.getAsJsonObject("0").get("hostTotalScore").getAsString();
    assertTrue("the second set has begun: " + setTotal + " / " + matchTotal, !setTotal.equals(matchTotal));
    until(() -> texts(rows.getChildAt(2)).contains(matchTotal), "the match's points " + matchTotal);
  }

  /**
   * D2: football 分析 → 专业分析's goal ring of the host, 玄武队 (1004), before 30005: the seed's 30002 (won 0-2 away)
   * and 30102 (lost 1-2 at home) give 3 goals for and 2 against.
   */
  @Test
  public void footballProAnalysisCountsTheHostsGoals() throws Exception {
    Activity a = openDetail(30005, 1);
    showTab(a, "分析");
    Fragment analysis = fragment(a, com.talvitia.sports.gsb.ui.detail.fragment.FootballAnalysisFragment.class);
    ((ViewPager) analysis.getView().findViewById(R.id.sb)).setCurrentItem(1);
    View pro = part(analysis, com.talvitia.sports.gsb.ui.detail.fragment.FBProAnaFragment.class).getView();
    android.widget.TextView ring = pro.findViewById(R.id.l9k).findViewById(R.id.lop);
    until(() -> "进3    失2".equals(ring.getText().toString()), "the host's goals 进3 失2");
    // 走势's 同主客: its earlier home match (30102) has no odds, so it counts none
    android.widget.TextView cover = pro.findViewById(R.id.l9f).findViewById(R.id.lop);
    until(() -> cover.getText().toString().startsWith("1赢"), "the host's cover 1赢");
    pro.findViewById(R.id.l9n).findViewById(R.id.lue).performClick();
    until(() -> cover.getText().toString().startsWith("0赢"), "同主客: the host's cover 0赢");
  }

  /**
   * Issue 51: 专业分析's goal-time table heads its rows with the two teams' names, and its trend row names them in
   * place of 主队 and 客队.
   */
  @Test
  public void footballProAnalysisNamesTheTeamsOverGoalTimesAndTrends() throws Exception {
    Activity a = openDetail(30005, 1);
    showTab(a, "分析");
    Fragment analysis = fragment(a, com.talvitia.sports.gsb.ui.detail.fragment.FootballAnalysisFragment.class);
    ((ViewPager) analysis.getView().findViewById(R.id.sb)).setCurrentItem(1);
    Fragment proPart = part(analysis, com.talvitia.sports.gsb.ui.detail.fragment.FBProAnaFragment.class);
    View pro = proPart.getView();
    com.talvitia.sports.baselib.api.entity.MatchTeamInfo teams =
        (com.talvitia.sports.baselib.api.entity.MatchTeamInfo) proPart.getArguments().get("data");
    List<String> names = List.of(teams.getHostTeamName(), teams.getGuestTeamName());
    until(() -> texts(pro.findViewById(R.id.l9o)).containsAll(names), "goal times under " + names);
    until(() -> texts(pro.findViewById(R.id.l9f)).containsAll(names), "trends of " + names);
  }

  /**
   * Issue 46: on tennis 聊天 (opened as MatchRouter opens a match on a tab), a finger dragged up over the page scrolls
   * the header away; the pager grows with it and the input bar stands at the screen's bottom.
   */
  @Test
  public void chatInputStandsAtTheBottomOnceTheHeaderScrollsAway() throws Exception {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    MatchRouter.openMatchTab(host, 30022, 5, "聊天");
    Activity a = Robolectric.buildActivity(ShortVideoFeedActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    settle(4000);
    View window = a.getWindow().getDecorView();
    AppStart.drag(a.findViewById(R.id.sb), false, 0.8f);
    com.google.android.material.appbar.AppBarLayout header = a.findViewById(R.id.lk0);
    View bar = fragment(a, MatchLiveChatFragment.class).getView().findViewById(R.id.sef);
    int[] at = new int[2];
    android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
        window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
    until(() -> {
      window.draw(frame); // a frame, as the screen draws one: the page's fling runs on
      bar.getLocationInWindow(at);
      return header.getTop() == -header.getTotalScrollRange() && at[1] + bar.getHeight() >= window.getHeight();
    }, "the header away and the input bar at the screen's bottom");
  }

  /** The full-float prompt's only button reports a confirm. */
  @Test
  public void fullFloatPromptReportsItsButtonAsConfirm() {
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    boolean[] confirmed = {false};
    ActionDialog d = new ActionDialog(a, "浮窗已满，清理后继续新增");
    d.setCallback((dialog, confirm) -> confirmed[0] = confirm);
    d.show();
    d.findViewById(R.id.qf).performClick();
    assertTrue(confirmed[0]);
  }
}
