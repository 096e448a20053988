package com.talvitia.sports.gsb1;

import static launch.AppStart.awaitStarted;
import static launch.AppStart.onScreen;
import static launch.AppStart.settle;
import static launch.AppStart.shownTexts;
import static launch.AppStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.talvitia.sports.R;
import com.talvitia.sports.common.widget.TabSelector;
import com.talvitia.sports.gsb.ui.y.activity.ChatActivity;
import com.talvitia.sports.gsb.ui.y.activity.WActivity;
import com.talvitia.sports.gsb3.ui.activity.LiveAnnouncementActivity;
import com.talvitia.sports1.app.ui.main.ULogActivity;
import com.talvitia.sports1.app.ui.splash.SplashActivity;
import java.util.List;
import launch.AppStart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.widget.ImageView;
import org.robolectric.Shadows;

/**
 * Job F1: the data library home (资讯, 资料库, MatchLibFragment) shows the user's leagues, the ranking entries and the
 * leagues by country; editing the user's leagues adds one from a country group and saves the list on the server; a
 * recent league opens its league page, the e-sports mode lists a game's tournaments and opens one.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MatchLibJobsTest {

  @Before
  public void freshServer() throws Exception {
    AppStart.pointAtFreshServer();
  }

  /** The main screen as user 10001 reaches it, on 资讯, 资料库. */
  private static ULogActivity library() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    Dialog privacy = ShadowDialog.getLatestDialog();
    privacy.findViewById(R.id.zs).performClick();
    privacy.findViewById(R.id.z5).performClick();
    Intent toMain = awaitStarted(splash.get());
    ULogActivity main = Robolectric.buildActivity(ULogActivity.class, toMain).setup().get();
    settle(2000);
    awaitStarted(main); // the day's check-in
    ((TabSelector<?>) main.findViewById(R.id.e)).getChildAt(2).performClick();
    settle(1500);
    View decor = main.getWindow().getDecorView();
    View library = onScreen(decor, "资料库");
    assertNotNull(shownTexts(decor).toString(), library);
    tap(library);
    settle(1500);
    return main;
  }

  @Test
  public void f1_theDataLibraryShowsLeaguesAndRankingsAndSavesAnAddedLeague() throws Exception {
    ULogActivity main = library();
    View decor = main.getWindow().getDecorView();
    List<String> home = shownTexts(decor);
    assertTrue(home.toString(), home.containsAll(List.of("热门赛事", "星超", "华职篮", "FIFA排名", "俱乐部排名", "近期赛事")));

    addEastLeagueAndSave(decor);
    assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    assertNotNull(AppStart.viewWithText(decor.findViewById(R.id.xc), "东甲"));
  }

  /** Edits the user's leagues: adds 东岳甲级联赛 from its country group, taps 完成 and confirms the save. */
  private static void addEastLeagueAndSave(View decor) throws Exception {
    decor.findViewById(R.id.xt).performClick(); // edit the user's leagues
    settle(300);
    ExpandableListView groups = decor.findViewById(R.id.l6);
    groups.setSelectedGroup(1); // scrolls down to the country groups (星海, 东岳, ...)
    settle(500);
    // The country groups open expanded.
    View row = AppStart.viewWithText(groups, "东岳甲级联赛");
    assertNotNull(AppStart.texts(groups).toString(), row);
    while (row.findViewById(R.id.rw) == null) row = (View) row.getParent();
    row.findViewById(R.id.rw).performClick();
    settle(300);
    TextView done = decor.findViewById(R.id.xp);
    assertEquals("完成", done.getText().toString());
    tap(done); // asks whether to save
    tap(AppStart.onScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    settle(1500);
  }

  /** Calls the server's followTournament route (set or list); a list answer gives its leagues' ids, in order. */
  private static List<String> followedOnServer(String method, String query) throws Exception {
    java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(localserver.LocalServer.baseUrl()
        + System.getProperty("sports.server.apiPrefix", "/api") + "-score/v10/followTournament/" + query).openConnection();
    c.setRequestMethod(method);
    List<String> ids = new java.util.ArrayList<>();
    try (java.io.Reader r = new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
      com.google.gson.JsonElement data = com.google.gson.JsonParser.parseReader(r).getAsJsonObject().get("data");
      if (data.isJsonArray()) data.getAsJsonArray().forEach(e -> ids.add(e.getAsJsonObject().get("tournamentId").getAsString()));
    }
    return ids;
  }

  @Test
  public void f1_savingTheCollapsedLeaguesKeepsTheOnesItHides() throws Exception {
    followedOnServer("POST", "set?userId=10001&list=101,201,103,202"); // four: the collapsed grid shows three
    ULogActivity main = library();
    View decor = main.getWindow().getDecorView();
    tap(decor.findViewById(R.id.xe)); // 收起
    addEastLeagueAndSave(decor);
    assertEquals(List.of("101", "201", "103", "202", "102"), followedOnServer("GET", "list?userId=10001"));
  }

  @Test
  public void f1_aRecentLeagueOpensItsLeaguePageAndTheEsportsModeListsAGamesTournaments() throws Exception {
    ULogActivity main = library();
    View decor = main.getWindow().getDecorView();
    tap(AppStart.viewWithText(decor.findViewById(R.id.cv), "星超")); // 近期赛事
    Activity league = Robolectric.buildActivity(WActivity.class, awaitStarted(main)).setup().get();
    settle(2000);
    assertTrue(shownTexts(league.getWindow().getDecorView()).toString(),
        shownTexts(league.getWindow().getDecorView()).contains("星海超级联赛"));

    tap(AppStart.viewWithText(decor.findViewById(R.id.xf), "电竞"));
    ExpandableListView groups = decor.findViewById(R.id.l6);
    tap(AppStart.viewWithText(groups, "LOL"));
    groups.setSelectedGroup(0); // scrolls down to the game's tournaments
    settle(500);
    View lol = AppStart.viewWithText(groups, "峡谷职业联赛");
    assertNotNull(AppStart.texts(groups).toString(), lol);
    assertTrue(AppStart.texts(groups).toString(), AppStart.texts(groups).contains("星辰杯邀请赛"));
    while (lol.getParent() != groups) lol = (View) lol.getParent();
    groups.performItemClick(lol, groups.getPositionForView(lol), 0);
    Intent tournament = awaitStarted(main);
    assertEquals(LiveAnnouncementActivity.class.getName(), tournament.getComponent().getClassName());
    assertEquals(701L, tournament.getLongExtra("leagueId", 0));
    assertEquals(102, tournament.getIntExtra("sportId", 0));
  }

  @Test
  public void f1_theRankingStripDraggedSidewaysOpensTheBasketballTable() throws Exception {
    ULogActivity main = library();
    View decor = main.getWindow().getDecorView();
    assertNull(onScreen(decor, "篮球积分榜")); // on the strip's second page
    for (int drag = 0; drag < 3 && onScreen(decor, "篮球积分榜") == null; drag++) { // as a user drags on until it shows
      AppStart.drag(decor.findViewById(R.id.xd), true, 0.8f);
      settle(500);
    }
    tap(onScreen(decor, "篮球积分榜"));
    Intent ranking = awaitStarted(main);
    assertEquals(ChatActivity.class.getName(), ranking.getComponent().getClassName());
    Activity table = Robolectric.buildActivity(ChatActivity.class, ranking).setup().get();
    settle(1500);
    assertTrue(shownTexts(table).toString(), shownTexts(table).containsAll(List.of("篮球积分排行榜", "飓风", "10-2")));
  }

  /** F1: a followed e-sports tournament in edit mode shows the follow icon its leagues show. */
  @Test
  public void anEsportsTournamentInEditModeShowsTheLeaguesFollowIcon() throws Exception {
    ULogActivity main = library();
    View decor = main.getWindow().getDecorView();
    tap(AppStart.viewWithText(decor.findViewById(R.id.xf), "电竞"));
    ExpandableListView groups = decor.findViewById(R.id.l6);
    tap(AppStart.viewWithText(groups, "LOL"));
    decor.findViewById(R.id.xt).performClick();
    settle(300);
    groups.setSelectedGroup(0);
    settle(500);
    View row = AppStart.viewWithText(groups, "星辰杯邀请赛");
    while (row.findViewById(R.id.rw) == null) row = (View) row.getParent();
    ImageView follow = row.findViewById(R.id.rw);
    assertEquals(follow.isSelected() ? R.drawable.zti : R.drawable.zku,
        Shadows.shadowOf(follow.getDrawable()).getCreatedFromResId());
  }
}
