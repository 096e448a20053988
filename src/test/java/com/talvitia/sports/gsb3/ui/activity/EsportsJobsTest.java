package com.talvitia.sports.gsb3.ui.activity;

import static launch.AppStart.awaitStarted;
import static launch.AppStart.settle;
import static launch.AppStart.shownTexts;
import static launch.AppStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import app.push.BraleRiaManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.R;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.TabSelector;
import com.talvitia.sports.gsb3.ui.dialog.EMatRActivityDialog;
import com.talvitia.sports.gsb3.widget.DotaTeamHeaderLayout;
import com.talvitia.sports.manager.NoticeConfigManager;
import com.talvitia.sports1.app.service.BanService;
import com.talvitia.sports1.app.service.CacheService;
import com.talvitia.sports1.app.ui.main.ULogActivity;
import com.talvitia.sports1.app.ui.splash.SplashActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import java.util.ArrayList;
import java.util.List;
import launch.AppStart;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs E1-E5: the e-sports score list (Scores, 电竞) with its league filter and settings, the match pages of the four
 * games with their tabs and the league's other matches, the tournament, team and player pages, the data tabs the
 * match pages build through MatchRouter, and the event card a score push shows. The seed's LoL matches are 30023
 * (live), 30030 (later today, same league), the CS:GO one 30025, DOTA2 30024 (finished), KoG 30026.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EsportsJobsTest {

  /** The activities a test built, ended after it: their pages would otherwise keep listening to the score channel. */
  private static final List<ActivityController<?>> BUILT = new ArrayList<>();
  private static final List<ServiceController<?>> SERVICES = new ArrayList<>();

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
    for (ServiceController<?> s : SERVICES) s.destroy();
    SERVICES.clear();
  }

  private static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
    ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
    BUILT.add(c);
    return c;
  }

  /**
   * The main screen after the privacy dialog and the day's check-in, on Scores, 电竞 (LoL first); with pushes, the
   * services the splash starts run too (BanService's IM login, CacheService's push rooms).
   */
  private static ActivityController<ULogActivity> openEsportsScores(boolean pushes) throws Exception {
    AppStart.loginAs("10001");
    // a new process has no IM connection: the IM stand-in's state outlives the earlier tests' match pages (their chat)
    if (pushes) RongIMClient.getInstance().logout();
    ActivityController<SplashActivity> splash = build(SplashActivity.class, new Intent());
    Dialog privacy = ShadowDialog.getLatestDialog();
    privacy.findViewById(R.id.zs).performClick();
    privacy.findViewById(R.id.z5).performClick();
    Intent toMain = awaitStarted(splash.get());
    ActivityController<ULogActivity> main = build(ULogActivity.class, toMain);
    if (pushes) {
      SERVICES.add(Robolectric.buildService(BanService.class).create());
      SERVICES.add(Robolectric.buildService(CacheService.class).create());
    }
    settle(2000);
    awaitStarted(main.get()); // the day's check-in
    // with pushes, the Scores tab joins its push room once BanService's IM login is done, as a user who opens it then
    if (pushes) AppStart.until(() -> chatroom.ChatRoomManager.getInstance().isReady(), "no IM login");
    ((TabSelector<?>) main.get().findViewById(R.id.e)).getChildAt(1).performClick();
    settle(1500);
    tap(onScreen(main.get(), "电竞"));
    settle(2500);
    return main;
  }

  /** A view on screen (not in a hidden or off-screen page) showing exactly this text. */
  private static View onScreen(Activity a, String text) {
    View v = AppStart.onScreen(a.getWindow().getDecorView(), text);
    assertNotNull(text + " not on screen: " + shownTexts(a), v);
    return v;
  }

  /** Selects a page by its title in the activity's tab strip. */
  private static List<String> tab(Activity a, String title) throws Exception {
    SlidingTabLayout tabs = firstOf(a.getWindow().getDecorView(), SlidingTabLayout.class);
    View t = AppStart.viewWithText(tabs, title); // the strip scrolls: its last titles may be off screen
    assertNotNull(title, t);
    tap(t);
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

  private static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
    T a = build(type, intent).get();
    settle(2000);
    return a;
  }

  private static Intent match(String matchId) {
    return new Intent().putExtra("matchId", matchId).putExtra("battleId", "");
  }

  @Test
  public void e1_theListShowsTheDaysMatchesAndAStarAddsTheMatchToTheFollowTab() throws Exception {
    ActivityController<ULogActivity> main = openEsportsScores(false);
    List<String> list = shownTexts(main.get());
    assertTrue(list.toString(), list.containsAll(List.of("峡谷联赛", "星辰电竞", "破晓战队", "雷鸣电竞")));

    // The second row (雷鸣电竞 - 星辰电竞, 30029) is not followed yet: its star follows it on the server.
    View row = onScreen(main.get(), "雷鸣电竞");
    while (row.findViewById(R.id.zgr) == null) row = (View) row.getParent();
    row.findViewById(R.id.zgr).performClick();
    settle(1500);

    tap(onScreen(main.get(), "关注"));
    settle(2000);
    List<String> follows = shownTexts(main.get());
    assertTrue(follows.toString(), follows.contains("雷鸣电竞"));
  }

  @Test
  public void e1_theLeagueFilterKeepsTheChosenLeagueAndTheSettingsKeepASwitch() throws Exception {
    ActivityController<ULogActivity> main = openEsportsScores(false);
    // The list's filter and settings buttons are hidden in this build; their click handlers are what open the pages.
    main.get().findViewById(R.id.lgm).performClick();
    Intent filterIntent = awaitStarted(main.get());
    WAccLiActivity filter = start(WAccLiActivity.class, filterIntent);
    List<String> leagues = shownTexts(filter);
    assertTrue(leagues.toString(), leagues.containsAll(List.of("峡谷联赛", "星辰杯")));
    tap(onScreen(filter, "星辰杯"));
    filter.findViewById(R.id.btn_confirm).performClick();
    settle(2500);
    List<String> list = shownTexts(main.get());
    assertTrue(list.toString(), list.contains("峡谷联赛"));
    assertFalse(list.toString(), list.contains("星辰杯"));

    // Each game's page has the settings button (R.id.ziq); the one on the LoL page is clicked.
    View lolPage = onScreen(main.get(), "完整");
    while (lolPage.findViewById(R.id.ziq) == null) lolPage = (View) lolPage.getParent();
    lolPage.findViewById(R.id.ziq).performClick();
    IHisDetActivity settings = start(IHisDetActivity.class, awaitStarted(main.get()));
    boolean vibrate = NoticeConfigManager.isVibrateEnabled();
    CheckBox box = settings.findViewById(R.id.zn2);
    box.performClick();
    assertEquals(!vibrate, NoticeConfigManager.isVibrateEnabled());
    IHisDetActivity again = start(IHisDetActivity.class, new Intent());
    assertEquals(!vibrate, ((CheckBox) again.findViewById(R.id.zn2)).isChecked());
  }

  @Test
  public void e2_theLolPageShowsEachTabAndTheLeaguesOtherMatches() throws Exception {
    AnAWebActivity lol = start(AnAWebActivity.class, match("30023"));
    List<String> head = shownTexts(lol);
    assertTrue(head.toString(), head.containsAll(List.of("峡谷联赛", "星辰电竞", "破晓战队")));
    assertTrue(tab(lol, "阵容").toString(), shownTexts(lol).contains("第一局"));
    List<String> players = tab(lol, "选手");
    assertTrue(players.toString(), players.contains("星辰电竞"));
    List<String> data = tab(lol, "数据");
    assertTrue(data.toString(), data.contains("破晓战队"));
    // the history header shows the teams; its team-info table (战队简称...), which nothing fills, is not shown
    View header = firstOf(lol.getWindow().getDecorView(), DotaTeamHeaderLayout.class);
    assertTrue(header.findViewById(R.id.zzn).isShown());
    assertFalse(header.findViewById(R.id.zzf).isShown());
    List<String> league = tab(lol, "联赛");
    assertTrue(league.toString(), league.containsAll(List.of("积分", "星辰电竞", "破晓战队")));

    tap(onScreen(lol, "峡谷联赛"));
    EMatRActivityDialog others = start(EMatRActivityDialog.class, awaitStarted(lol));
    List<String> rows = shownTexts(others);
    assertTrue(rows.toString(), rows.containsAll(List.of("雷鸣电竞", "星辰电竞")));
  }

  @Test
  public void e2_theLineupsHeadsStandOverTheirRowsRates() throws Exception {
    AnAWebActivity lol = start(AnAWebActivity.class, match("30023"));
    tab(lol, "阵容");
    // the first battle's rows come from the server after its page is shown
    AppStart.until(() -> AppStart.onScreen(lol.getWindow().getDecorView(), "胜率") != null, "胜率 not on screen");
    View headRow = onScreen(lol, "胜率"); // a team's head row (战绩 over its rates' heads), then its heroes' rows
    while (!(headRow.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) headRow = (View) headRow.getParent();
    ViewGroup list = (ViewGroup) headRow.getParent();
    View row = list.getChildAt(list.indexOfChild(headRow) + 1);
    String[] heads = {"胜率", "一血", "一塔", "先五杀", "先十杀"};
    int[] rates = {R.id.z6v, R.id.zx2, R.id.zxj, R.id.zxl, R.id.zxb};
    for (int i = 0; i < heads.length; i++) {
      android.widget.TextView rate = row.findViewById(rates[i]);
      assertTrue(heads[i] + ": " + AppStart.texts(row), rate.isShown() && rate.getText().toString().endsWith("%"));
      assertEquals(heads[i], AppStart.centreX(AppStart.viewWithText(headRow, heads[i])), AppStart.centreX(rate), 2f);
    }
    assertEquals(AppStart.centreX(AppStart.viewWithText(headRow, "一塔")), AppStart.centreX(AppStart.viewWithText(headRow, "战绩")), 2f);
  }

  /**
   * 数据 → 历史交手 counts each game to the side that got there first: 30023's teams met in 30029 (破晓 host), where
   * 星辰 reached ten kills first only in game 1 (19 to 8); 破晓 had more kills in games 2 (21-15) and 3 (18-10).
   */
  @Test
  public void e2_theHeadToHeadRatesCountWhoGotThereFirst() throws Exception {
    AnAWebActivity lol = start(AnAWebActivity.class, match("30023"));
    tab(lol, "数据");
    View row = AppStart.viewWithText(lol.getWindow().getDecorView(), "十杀率");
    assertNotNull(shownTexts(lol).toString(), row);
    while (row.findViewById(R.id.z7j) == null) row = (View) row.getParent();
    assertEquals(AppStart.texts(row).toString(), "33%", ((android.widget.TextView) row.findViewById(R.id.z7j)).getText().toString());
    assertEquals("67%", ((android.widget.TextView) row.findViewById(R.id.z7l)).getText().toString());
  }

  /** With no player showing (the match answers no stream or animation), the back key closes the match page. */
  @Test
  public void e2_theBackKeyClosesTheMatchPage() throws Exception {
    org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true); // no float-window prompt in the way
    AnAWebActivity lol = start(AnAWebActivity.class, match("30023"));
    lol.onBackPressed();
    assertTrue(lol.isFinishing());
  }

  @Test
  public void e3_tournamentTeamAndPlayerPagesShowTheServersData() throws Exception {
    LiveAnnouncementActivity tournament = start(LiveAnnouncementActivity.class,
        new Intent().putExtra("leagueId", 701L).putExtra("sportId", 102));
    assertTrue(shownTexts(tournament).toString(), shownTexts(tournament).contains("峡谷职业联赛"));
    List<String> teams = tab(tournament, "战队");
    assertTrue(teams.toString(), teams.contains("星辰电竞"));

    LivePKActivity team = start(LivePKActivity.class, new Intent().putExtra("leagueId", 1025).putExtra("sportId", 102));
    assertTrue(shownTexts(team).toString(), shownTexts(team).contains("星辰电竞"));
    MyAnLiActivity player = start(MyAnLiActivity.class,
        new Intent().putExtra("matchType", 102).putExtra("playerId", "10251").putExtra("teamId", "1025"));
    assertTrue(shownTexts(player).toString(), shownTexts(player).contains("Aster"));
    // the drop-down of how many matches: its list is filled before it shows
    tap(player.findViewById(R.id.zuk));
    tap(onScreen(player, "近 30 场"));
    assertEquals("近 30 场", ((android.widget.TextView) player.findViewById(R.id.z8j)).getText().toString());
    LiveInfoActivity honours = start(LiveInfoActivity.class, new Intent().putExtra("leagueId", 1025).putExtra("sportId", 102));
    assertFalse(shownTexts(honours).isEmpty());
    DoTActivity ranking = start(DoTActivity.class, new Intent());
    tap(onScreen(ranking, "LOL"));
    settle(1500);
    assertTrue(shownTexts(ranking).toString(), shownTexts(ranking).contains("星辰电竞"));
    tap(ranking.findViewById(R.id.zcs));
    assertTrue(shownTexts(ranking).toString(), shownTexts(ranking).containsAll(List.of("取消", "国际")));
  }

  @Test
  public void e4_theKogCsAndDotaPagesBuildTheirDataAndLeagueTabsThroughMatchRouter() throws Exception {
    MatLActivity kog = start(MatLActivity.class, match("30026"));
    List<String> kogData = tab(kog, "数据");
    assertTrue(kogData.toString(), kogData.containsAll(List.of("长风", "烈焰")));
    List<String> kogLeague = tab(kog, "联赛");
    assertTrue(kogLeague.toString(), kogLeague.containsAll(List.of("长风", "烈焰")));
    LikeHistoryActivity cs = start(LikeHistoryActivity.class, match("30025"));
    List<String> csLeague = tab(cs, "联赛");
    assertTrue(csLeague.toString(), csLeague.containsAll(List.of("猎鹰", "磐石")));
    MAnchorActivity dota = start(MAnchorActivity.class, match("30024"));
    List<String> dotaLeague = tab(dota, "联赛");
    assertTrue(dotaLeague.toString(), dotaLeague.containsAll(List.of("远古之心", "晨星")));
  }

  @Test
  public void e5_aScorePushShowsAnEventCardThatOpensTheMatch() throws Exception {
    ActivityController<ULogActivity> main = openEsportsScores(true);
    assertEquals(1, MmkvStore.getIntOrDefault("KEY_MAIN_SCORE_TBA_SELECTED", 0));
    // The overlay's card list: the cards it adds are recorded (each one leaves again after its animation).
    ViewGroup cards = main.get().getWindow().getDecorView().findViewById(R.id.push_ll_list);
    List<View> shown = new ArrayList<>();
    cards.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
      @Override
      public void onChildViewAdded(View parent, View child) {
        shown.add(child);
      }

      @Override
      public void onChildViewRemoved(View parent, View child) {
      }
    });
    // The server's push of a first-blood event of the live LoL match (game 102) into the list room the app joined
    // (once its IM login has let it join).
    AppStart.until(() -> BraleRiaManager.getInstance().isConnected(), "the list's push room was not joined");
    String push = "{\"matchId\":\"30023\",\"sportId\":102,\"events\":[{\"type\":1,\"team\":1,\"hostName\":\"星辰电竞\","
        + "\"awayName\":\"破晓战队\",\"hostScore\":1,\"awayScore\":0}]}";
    RongIMClient.getInstance().deliver(Conversation.ConversationType.CHATROOM, BraleRiaManager.getInstance().getRoomId(),
        "server", TextMessage.obtain(push));
    AppStart.until(() -> !shown.isEmpty(), "no event card");
    assertEquals(1, shown.size());
    List<String> card = AppStart.texts(shown.get(0));
    assertTrue(card.toString(), card.containsAll(List.of("星辰电竞", "破晓战队", "一血")));
    cards.performClick();
    Intent open = awaitStarted(main.get());
    assertEquals(AnAWebActivity.class.getName(), open.getComponent().getClassName());
    assertEquals("30023", open.getStringExtra("matchId"));
  }
}
