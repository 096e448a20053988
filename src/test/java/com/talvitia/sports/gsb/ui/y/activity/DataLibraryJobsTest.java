package com.talvitia.sports.gsb.ui.y.activity;

import static launch.AppStart.awaitStarted;
import static launch.AppStart.settle;
import static launch.AppStart.shownTexts;
import static launch.AppStart.tap;
import static launch.AppStart.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.R;
import com.talvitia.sports.common.widget.picker.OptionPickerView;
import com.talvitia.sports.gsb.ui.y.basketball.MainNActivity;
import java.util.ArrayList;
import java.util.List;
import launch.AppStart;
import launcher.MatchLibDetailLauncher;
import com.talvitia.sports.base.utils.launcher.entity.MatchLibDetailParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs F2-F7 of the data library: my leagues (NViDetailActivity) and league search (ActCenLiActivity), a league's
 * page (WActivity) with its tabs and season picker, a team's page (MatchLibTeamDetailActivity) and its transfers
 * (BlockListActivity), a player's page (MainNActivity), the world rankings (LiveRecordActivity) and the points
 * ranking (ChatActivity). Seed: 星超 (league 101, season 1011) with 青龙竞技 (team 1001) and 孙子轩 (player 5001);
 * user 10001 follows 星超 and 华职篮.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DataLibraryJobsTest {

  private static final List<ActivityController<?>> BUILT = new ArrayList<>();

  @Before
  public void freshServer() throws Exception {
    AppStart.pointAtFreshServer();
  }

  @After
  public void endActivities() {
    for (int i = BUILT.size() - 1; i >= 0; i--) {
      try {
        BUILT.get(i).pause().stop().destroy();
      } catch (RuntimeException e) {
        // already finished by the app
      }
    }
    BUILT.clear();
  }

  private static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
    localserver.LocalServer.holdAnswers(true); // as on a device: the first frame, then the server's answers
    ActivityController<T> c;
    try {
      c = Robolectric.buildActivity(type, intent).setup();
      org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
    } finally {
      localserver.LocalServer.holdAnswers(false);
    }
    BUILT.add(c);
    settle(2000);
    return c.get();
  }

  private static View shown(View root, String text) {
    View v = AppStart.viewWithText(root, text);
    assertNotNull(text, v);
    return v;
  }

  private static List<String> tab(Activity a, String title) throws Exception {
    SlidingTabLayout tabs = firstOf(a.getWindow().getDecorView(), SlidingTabLayout.class);
    tap(shown(tabs, title));
    settle(1500);
    return shownTexts(a);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T firstOf(View root, Class<T> type) {
    if (type.isInstance(root) && root.isShown()) return (T) root;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        T v = firstOf(((ViewGroup) root).getChildAt(i), type);
        if (v != null) return v;
      }
    }
    return null;
  }

  /** The texts of the list row that holds v, up to the row holding a view with rowId. */
  private static List<String> row(View v, int rowId) {
    while (v != null && v.findViewById(rowId) == null) v = (View) v.getParent();
    return v == null ? List.of() : AppStart.texts(v);
  }

  /** The standings rows shown: each holds its won/drawn/lost (s1q) and its points (s15). */
  private static void standingsRows(View v, List<View> out) {
    if (!v.isShown()) return;
    if (v.getId() == R.id.s1q) out.add((View) v.getParent());
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) standingsRows(((ViewGroup) v).getChildAt(i), out);
    }
  }

  @Test
  public void f2_myLeaguesAddsAGroupsLeagueAndTheSearchFindsALeague() throws Exception {
    AppStart.loginAs("10001");
    NViDetailActivity mine = start(NViDetailActivity.class, new Intent().putExtra("sportType", 1));
    assertTrue(shownTexts(mine).toString(), shownTexts(mine).containsAll(List.of("星超", "华职篮", "东岳")));
    tap(mine.findViewById(R.id.s2x)); // 编辑
    assertEquals("完成", ((TextView) mine.findViewById(R.id.s2x)).getText().toString());
    ExpandableListView groups = mine.findViewById(R.id.l6);
    View east = shown(groups, "东岳");
    while (east.getParent() != groups) east = (View) east.getParent();
    groups.performItemClick(east, groups.getPositionForView(east), 0);
    settle(500);
    View row = shown(groups, "东岳甲级联赛");
    while (row.findViewById(R.id.rw) == null) row = (View) row.getParent();
    row.findViewById(R.id.rw).performClick();
    settle(300);
    assertTrue(AppStart.texts(mine.findViewById(R.id.xc)).contains("东甲"));
    tap(mine.findViewById(R.id.s2x)); // 完成: asks whether to save
    Dialog save = ShadowDialog.getLatestDialog();
    tap(AppStart.onScreen(save.getWindow().getDecorView(), "确定"));
    settle(1500);

    NViDetailActivity again = start(NViDetailActivity.class, new Intent().putExtra("sportType", 1));
    List<String> grid = AppStart.texts(again.findViewById(R.id.xc)); // in the order saved, the added one last
    assertTrue(grid.toString(), grid.indexOf("星超") >= 0 && grid.indexOf("星超") < grid.indexOf("华职篮")
        && grid.indexOf("华职篮") < grid.indexOf("东甲"));

    ActCenLiActivity search = start(ActCenLiActivity.class, new Intent());
    tap(shown(search.getWindow().getDecorView(), "环冠")); // a hot league, searched by its name
    settle(1000);
    List<String> found = shownTexts(search);
    assertTrue(found.toString(), found.contains("环洲冠军杯"));
  }

  @Test
  public void f3_theLeaguePageShowsEachTabAndTheSeasonPicker() throws Exception {
    Activity from = start(LiveRecordActivity.class, new Intent().putExtra("type", 1));
    MatchLibDetailLauncher.launch(from, new MatchLibDetailParams(1, "101", "1011"));
    WActivity league = start(WActivity.class, awaitStarted(from));
    List<String> head = shownTexts(league);
    assertTrue(head.toString(), head.containsAll(List.of("星海超级联赛", "2025", "球队6", "天狼星")));
    List<String> fixtures = tab(league, "赛程"); // rows played (a score) or to come (VS)
    assertTrue(fixtures.toString(), fixtures.contains("VS") || fixtures.stream().anyMatch(t -> t.matches("\\d+-\\d+")));
    List<String> points = tab(league, "积分");
    assertTrue(points.toString(), points.containsAll(List.of("青龙竞技", "积分", "9/3/0", "25:8"))); // won/drawn/lost, goals
    List<View> rows = new ArrayList<>();
    standingsRows(league.getWindow().getDecorView(), rows);
    assertEquals(6, rows.size());
    for (View row : rows) { // each row's points are three a win and one a draw
      String[] wdl = ((TextView) row.findViewById(R.id.s1q)).getText().toString().split("/");
      assertEquals(AppStart.texts(row).toString(), String.valueOf(3 * Integer.parseInt(wdl[0]) + Integer.parseInt(wdl[1])),
          ((TextView) row.findViewById(R.id.s15)).getText().toString());
    }
    List<String> data = tab(league, "数据");
    assertTrue(data.toString(), data.containsAll(List.of("进球", "失球", "胜场")));
    List<String> best = tab(league, "最佳");
    assertTrue(best.toString(), best.containsAll(List.of("进球", "助攻")));
    List<String> info = tab(league, "资料");
    assertTrue(info.toString(), info.containsAll(List.of("北辰FC", "25.49m€")));

    tap(league.findViewById(R.id.sdp));
    Dialog picker = ShadowDialog.getLatestDialog();
    assertNotNull(picker);
    assertTrue(picker.isShowing());
  }

  /** The seed's row of a table whose field key holds value. */
  private static com.google.gson.JsonObject seedRow(String table, String key, String value) {
    for (com.google.gson.JsonObject o : localserver.LocalServer.rows(table)) {
      if (value.equals(o.get(key).getAsString())) return o;
    }
    throw new AssertionError("no " + table + " row with " + key + " " + value);
  }

  @Test
  public void f3_theDataTabsGoalsAndAFinishedFixturesScoreAreTheSeeds() throws Exception {
    Activity from = start(LiveRecordActivity.class, new Intent().putExtra("type", 1));
    MatchLibDetailLauncher.launch(from, new MatchLibDetailParams(1, "101", "1011"));
    WActivity league = start(WActivity.class, awaitStarted(from));
    tab(league, "数据"); // 进球, its first tab: each team's goals beside its games
    ViewGroup names = league.findViewById(R.id.s4l), values = league.findViewById(R.id.s4b);
    assertEquals("进球", AppStart.texts(values.getChildAt(0)).get(1));
    for (int i = 1; i < names.getChildCount(); i++) {
      String team = ((TextView) names.getChildAt(i).findViewById(R.id.ss8)).getText().toString();
      String goals = AppStart.texts(values.getChildAt(i)).get(1);
      assertEquals(team, seedRow("teams", "name", team).get("goalsFor").getAsString(), goals);
    }
    tab(league, "赛程"); // the current round holds 30002, played: 朱雀城 0-2 玄武队
    com.google.gson.JsonArray periods = seedRow("matches", "matchId", "30002").getAsJsonArray("periods");
    int host = 0, guest = 0;
    for (com.google.gson.JsonElement p : periods) {
      host += p.getAsJsonArray().get(0).getAsInt();
      guest += p.getAsJsonArray().get(1).getAsInt();
    }
    View row = AppStart.onScreen(league.getWindow().getDecorView(), "朱雀城");
    assertNotNull(shownTexts(league).toString(), row);
    while (row.findViewById(R.id.lu7) == null) row = (View) row.getParent();
    assertEquals("玄武队", ((TextView) row.findViewById(R.id.luv)).getText().toString());
    assertTrue(row.findViewById(R.id.lu7).isShown());
    assertEquals(host + "-" + guest, ((TextView) row.findViewById(R.id.lu7)).getText().toString());
  }

  /** Each standings row shown as "team W/D/L points". */
  private static List<String> standings(Activity a) {
    List<View> rows = new ArrayList<>();
    standingsRows(a.getWindow().getDecorView(), rows);
    List<String> out = new ArrayList<>();
    for (View row : rows) {
      out.add(((TextView) row.findViewById(R.id.stz)).getText() + " " + ((TextView) row.findViewById(R.id.s1q)).getText()
          + " " + ((TextView) row.findViewById(R.id.s15)).getText());
    }
    return out;
  }

  @Test
  public void f3_theHomeButtonShowsTheLeaguesHomeTable() throws Exception {
    Activity from = start(LiveRecordActivity.class, new Intent().putExtra("type", 1));
    MatchLibDetailLauncher.launch(from, new MatchLibDetailParams(1, "101", "1011"));
    WActivity league = start(WActivity.class, awaitStarted(from));
    tab(league, "积分");
    List<String> total = standings(league);
    tap(firstOf(league.getWindow().getDecorView(), com.talvitia.sports.gsb.ui.match.widget.MatchFloatTab.class)
        .findViewById(R.id.s8q)); // 主场
    settle(1500);
    List<String> home = standings(league);

    java.net.URL url = new java.net.URL(localserver.LocalServer.baseUrl() + "/api-score/v4/league/teamRank?seasonId=1011&type=2");
    com.google.gson.JsonArray answered;
    try (java.io.Reader r = new java.io.InputStreamReader(url.openStream(), java.nio.charset.StandardCharsets.UTF_8)) {
      answered = com.google.gson.JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("data")
          .get(0).getAsJsonObject().getAsJsonArray("stat");
    }
    List<String> expected = new ArrayList<>();
    for (com.google.gson.JsonElement e : answered) {
      com.google.gson.JsonObject t = e.getAsJsonObject();
      expected.add(t.get("teamName").getAsString() + " " + t.get("winNum").getAsInt() + "/" + t.get("drawNum").getAsInt()
          + "/" + t.get("loseNum").getAsInt() + " " + t.get("score").getAsInt());
    }
    assertEquals(expected, home);
    assertTrue(total + " " + home, !home.equals(total) && total.contains("青龙竞技 9/3/0 30"));
  }

  @Test
  public void f3_theHalfButtonsShowEachHalfsTable() throws Exception {
    Activity from = start(LiveRecordActivity.class, new Intent().putExtra("type", 1));
    MatchLibDetailLauncher.launch(from, new MatchLibDetailParams(1, "101", "1011"));
    WActivity league = start(WActivity.class, awaitStarted(from));
    tab(league, "积分");
    View buttons = firstOf(league.getWindow().getDecorView(), com.talvitia.sports.gsb.ui.match.widget.MatchFloatTab.class);
    tap(buttons.findViewById(R.id.s8p)); // 上半场: 天狼星 led at the break in its three played matches
    until(() -> standings(league).contains("天狼星 3/0/0 9"), "no half-time table");
    tap(buttons.findViewById(R.id.s8t)); // 下半场: after the break 1-1, 0-1, 1-0
    until(() -> standings(league).contains("天狼星 1/1/1 4"), "no second-half table");
  }

  @Test
  public void f3_bestAndSurveyShowThePlayedMatchesFigures() throws Exception {
    Activity from = start(LiveRecordActivity.class, new Intent().putExtra("type", 1));
    MatchLibDetailLauncher.launch(from, new MatchLibDetailParams(1, "101", "1011"));
    WActivity league = start(WActivity.class, awaitStarted(from));
    // 概况: the played matches' average shots and shots on target (twice the goals and one, and one a corner won)
    View survey = league.findViewById(R.id.l7o);
    until(() -> row(AppStart.viewWithText(survey, "射门"), R.id.dj).equals(List.of("9.0", "射门", "6.6"))
        && row(AppStart.viewWithText(survey, "射正"), R.id.dj).equals(List.of("4.2", "射正", "3.4")), "survey: " + AppStart.texts(survey));
    tab(league, "最佳");
    View best = AppStart.onScreen(league.getWindow().getDecorView(), "青龙竞技"); // first by the season's goals
    while (best.findViewById(R.id.sar) == null) best = (View) best.getParent();
    tap(best.findViewById(R.id.sar).findViewById(R.id.s8q)); // 主场: the goals scored at home, 天狼星's 2 and 3
    until(() -> row(AppStart.onScreen(league.getWindow().getDecorView(), "天狼星"), R.id.s4n).equals(List.of("1", "天狼星", "5")), "best at home: " + shownTexts(league));
  }

  @Test
  public void f3_theBestListKeepsTheChosenOrderWhenTheHomeButtonReloadsIt() throws Exception {
    Activity from = start(LiveRecordActivity.class, new Intent().putExtra("type", 1));
    MatchLibDetailLauncher.launch(from, new MatchLibDetailParams(1, "101", "1011"));
    WActivity league = start(WActivity.class, awaitStarted(from));
    tab(league, "最佳");
    View best = AppStart.onScreen(league.getWindow().getDecorView(), "青龙竞技");
    while (best.findViewById(R.id.sar) == null) best = (View) best.getParent();
    tap(shown(best.findViewById(R.id.h), "进球")); // the goals column, now fewest first
    tap(best.findViewById(R.id.sar).findViewById(R.id.s8q)); // 主场: reloads the rows
    settle(1500);
    ViewGroup rows = best.findViewById(R.id.sa9);
    List<String> shown = new ArrayList<>(); // each row: its rank and goals
    for (int i = 0; i < rows.getChildCount(); i++) {
      List<String> t = AppStart.texts(rows.getChildAt(i));
      shown.add(t.get(0) + ":" + t.get(t.size() - 1));
    }
    assertEquals(shown.toString(), "1:0", shown.get(0));
    assertEquals(shown.toString(), rows.getChildCount() + ":5", shown.get(shown.size() - 1)); // 天狼星's 5, the most
  }

  @Test
  public void f4_theTeamPageShowsEachTabAndItsTransfers() throws Exception {
    MatchLibTeamDetailActivity team = start(MatchLibTeamDetailActivity.class,
        new Intent().putExtra("teamId", 1001).putExtra("sportId", 1));
    List<String> info = shownTexts(team);
    assertTrue(info.toString(), info.containsAll(List.of("青龙竞技", "天狼星")));
    List<String> teamFixtures = tab(team, "赛程");
    assertTrue(teamFixtures.toString(), teamFixtures.contains("天狼星") && teamFixtures.contains("2-1")); // 30101, played
    List<String> data = tab(team, "数据");
    assertTrue(data.toString(), data.containsAll(List.of("场均进球", "2.08", "场均角球", "4.5")));
    List<String> lineup = tab(team, "阵容");
    assertTrue(lineup.toString(), lineup.containsAll(List.of("赵铁军", "胜率75%", "朱俊杰", "7.30")));

    BlockListActivity transfers = start(BlockListActivity.class,
        new Intent().putExtra("teamId", 1001).putExtra("sportId", 1));
    List<String> rows = shownTexts(transfers);
    assertTrue(rows.toString(), rows.containsAll(List.of("孙子轩", "朱雀城", "800.0万")));
  }

  /** A seed match's final score, host then guest, from its periods. */
  private static int[] seedScore(String matchId) {
    int[] score = new int[2];
    for (com.google.gson.JsonElement p : seedRow("matches", "matchId", matchId).getAsJsonArray("periods")) {
      score[0] += p.getAsJsonArray().get(0).getAsInt();
      score[1] += p.getAsJsonArray().get(1).getAsInt();
    }
    return score;
  }

  @Test
  public void f4_aTeamsHandicapRingCountsItsGamesAgainstTheOpeningLines() throws Exception {
    // 铁熊's finished games, each with bookmaker 1's opening handicap (the host's): covered when its own margin beats it
    int covered = 0, lines = 0;
    for (String id : List.of("30014", "30201", "30202")) {
      int[] score = seedScore(id);
      boolean host = "1015".equals(seedRow("matches", "matchId", id).get("hostTeamId").getAsString());
      for (com.google.gson.JsonObject o : localserver.LocalServer.rows("odds")) {
        if (!id.equals(o.get("matchId").getAsString()) || o.get("companyId").getAsInt() != 1 || o.get("typeId").getAsInt() != 1) continue;
        double margin = score[0] - score[1] + Double.parseDouble(o.getAsJsonArray("origin").get(3).getAsString());
        lines++;
        if (host ? margin > 0 : margin < 0) covered++;
      }
    }
    assertEquals(3, lines);
    String count = "赢" + covered + "场", rate = Math.round(1000f * covered / lines) / 10f + "%";
    MatchLibTeamDetailActivity team = start(MatchLibTeamDetailActivity.class,
        new Intent().putExtra("teamId", 1015).putExtra("sportId", 2));
    TextView ring = team.findViewById(R.id.l6q), share = team.findViewById(R.id.l61); // 盘路: its count and share
    until(() -> ring.getText().toString().equals(count), "盘路: " + ring.getText());
    assertEquals(rate, share.getText().toString());
  }

  @Test
  public void f5_aBasketballPlayersMatchRowShowsHisPointsAndMinutes() throws Exception {
    MainNActivity player = start(MainNActivity.class,
        new Intent().putExtra("playerId", "5043").putExtra("isBasketball", true));
    tab(player, "比赛");
    tap(player.findViewById(R.id.lk7)); // the season, as a user picks it
    for (androidx.fragment.app.Fragment f : player.getSupportFragmentManager().getFragments()) {
      if (f instanceof com.talvitia.sports.gsb.ui.match.dialog.TeamSeasonSelectDialog) f.getView().findViewById(R.id.lmx).performClick();
    }
    settle(2000);
    com.google.gson.JsonObject box = null; // his box-score row of 30014 (铁熊 - 火狐)
    double points = 0; // and his season's points: 30014, 30201, 30202, all played
    int games = 0;
    for (com.google.gson.JsonObject o : localserver.LocalServer.rows("basketballPlayerStats")) {
      if (!"5043".equals(o.get("playerId").getAsString())) continue;
      points += o.get("point").getAsDouble();
      games++;
      if ("30014".equals(o.get("matchId").getAsString())) box = o;
    }
    int[] score = seedScore("30014");
    View row = AppStart.onScreen(player.getWindow().getDecorView(), score[0] + "-" + score[1]);
    assertNotNull(shownTexts(player).toString(), row);
    while (row.findViewById(R.id.zmw) == null) row = (View) row.getParent();
    assertEquals(box.get("point").getAsFloat() + "", ((TextView) row.findViewById(R.id.zmw)).getText().toString());
    assertEquals(box.get("playTime").getAsString(), ((TextView) row.findViewById(R.id.lo2)).getText().toString());
    assertEquals(String.valueOf(Math.round(10 * points / games) / 10.0), ((TextView) player.findViewById(R.id.lit)).getText().toString()); // 概况's 得分
  }

  @Test
  public void f5_thePlayerPageShowsAbilitiesCareerAndMatches() throws Exception {
    MainNActivity player = start(MainNActivity.class,
        new Intent().putExtra("playerId", "5001").putExtra("isBasketball", false));
    List<String> general = shownTexts(player);
    assertTrue(general.toString(), general.containsAll(List.of("孙子轩", "前锋", "生日", "身高/体重", "身价", "进攻[0.80]")));
    com.google.gson.JsonObject seed = seedRow("players", "playerId", "5001"); // the player's info reaches its page
    assertEquals(seed.get("height").getAsString() + "cm/" + seed.get("weight").getAsString() + "kg",
        ((TextView) player.findViewById(R.id.lim)).getText().toString());
    tab(player, "比赛");
    // The season (2025) is picked with the season button: when the seasons answer before the player's info, the
    // match page is made after them and waits for a pick.
    tap(player.findViewById(R.id.lk7));
    for (androidx.fragment.app.Fragment f : player.getSupportFragmentManager().getFragments()) {
      if (f instanceof com.talvitia.sports.gsb.ui.match.dialog.TeamSeasonSelectDialog) f.getView().findViewById(R.id.lmx).performClick();
    }
    settle(2000);
    List<String> matches = shownTexts(player);
    assertTrue(matches.toString(), matches.containsAll(List.of("青龙竞技", "白虎联", "2-1")));
  }

  @Test
  public void f6_theWorldRankingsListTheServersClubsAndNationalTeams() throws Exception {
    LiveRecordActivity clubs = start(LiveRecordActivity.class, new Intent().putExtra("type", 1));
    List<String> rows = shownTexts(clubs);
    assertTrue(rows.toString(), rows.contains("世界足球俱乐部排名"));
    // points, last period's points, the change of rank: 铁塔联 rose past three clubs, which each fell one place
    assertEquals(List.of("4", "铁塔联", "1289", "1260", "3"), row(AppStart.onScreen(clubs.getWindow().getDecorView(), "铁塔联"), R.id.zu1));
    assertEquals(List.of("5", "白虎联", "1268", "1268", "-1"), row(AppStart.onScreen(clubs.getWindow().getDecorView(), "白虎联"), R.id.zu1));
    assertEquals(List.of("1", "青龙竞技", "1309", "1309", "0"), row(AppStart.onScreen(clubs.getWindow().getDecorView(), "青龙竞技"), R.id.zu1));
    LiveRecordActivity fifa = start(LiveRecordActivity.class, new Intent().putExtra("type", 2)); // national teams
    List<String> nations = shownTexts(fifa);
    assertTrue(nations.toString(), nations.containsAll(List.of("FIFA世界排名", "西岭", "1842")) && !nations.contains("青龙竞技"));
    LiveRecordActivity fiba = start(LiveRecordActivity.class, new Intent().putExtra("type", 3));
    assertTrue(shownTexts(fiba).toString(), shownTexts(fiba).containsAll(List.of("FIBA世界排名", "华夏")));
  }

  @Test
  public void f6_theRankingPickerShowsOneConfederationsClubs() throws Exception {
    LiveRecordActivity clubs = start(LiveRecordActivity.class, new Intent().putExtra("type", 1));
    tap(clubs.findViewById(R.id.lri)); // the picker: 国家/地区, 欧洲, 亚洲 | 001~100
    View picker = clubs.getSupportFragmentManager().findFragmentByTag("FirstDialogFragment").getView();
    OptionPickerView<?> regions = picker.findViewById(R.id.saa);
    View wheel = regions.getOptionsWv1();
    long t = SystemClock.uptimeMillis(); // a finger drags the regions wheel up until 欧洲 is in the middle
    int y = 0;
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
    while (!"欧洲".equals(regions.getOpt1SelectedData()) && y > -300) {
      wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y -= 2, 0));
    }
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, y, 0));
    tap(picker.findViewById(R.id.sae)); // 确定
    settle(1500);
    List<String> rows = shownTexts(clubs); // 西岭's league only: not 星海's 青龙竞技, nor the international cup's 雪原联
    assertTrue(rows.toString(), rows.containsAll(List.of("欧洲", "铁塔联", "红石城"))
        && !rows.contains("青龙竞技") && !rows.contains("雪原联"));
  }

  @Test
  public void f7_thePointsRankingShowsEachLeaguesTable() throws Exception {
    ChatActivity football = start(ChatActivity.class, new Intent().putExtra("sport_type", "football"));
    assertTrue(shownTexts(football).toString(), shownTexts(football).containsAll(List.of("足球积分排行榜", "铁塔联")));
    ChatActivity basketball = start(ChatActivity.class, new Intent().putExtra("sport_type", "basketball"));
    assertTrue(shownTexts(basketball).toString(), shownTexts(basketball).containsAll(List.of("西部联盟", "飓风")));
    tap(shown(basketball.getWindow().getDecorView(), "东部联盟"));
    List<String> east = shownTexts(basketball);
    assertTrue(east.toString(), east.containsAll(List.of("雪豹", "海鹰")));
    org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.MINUTES); // its timed reload
    settle(2000);
    east = shownTexts(basketball);
    assertTrue(east.toString(), east.containsAll(List.of("雪豹", "海鹰")) && !east.contains("飓风"));
  }
}
