package com.talvitia.sports.gsb.ui.home.ui;

import static launch.AppStart.settle;
import static launch.AppStart.texts;
import static launch.AppStart.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.talvitia.sports.R;
import com.talvitia.sports.gsb.ui.match.filter.MobLiveActivity;
import com.talvitia.sports.gsb.ui.r.ui.football.AllFootballFragment;
import com.talvitia.sports.gsb.ui.r.ui.football.GoingFootballFragment;
import com.talvitia.sports.gsb.ui.score.ui.LiveAnchorActivity;
import com.talvitia.sports1.app.JobRun;
import com.talvitia.sports1.app.service.BanService;
import com.talvitia.sports1.app.service.CacheService;
import com.talvitia.sports1.app.ui.main.ULogActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import android.app.Dialog;
import app.data.cache.MatchPeriodCache;
import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.entity.MatchPeriodAndStatsEntity;
import com.talvitia.sports.baselib.widget.CheckableTextView;
import com.talvitia.sports.gsb.ui.y.football.PerHomeActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Scores tab (jobs C1-C10): the score lists per sport and sub-list, pushed score changes, following a match,
 * the list filter, match search, goal alerts, the score settings, data tracking, the floating list and the
 * hot-match strip, from the main screen as a logged-in user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScoresTabJobsTest {

  @Rule public final JobRun run = new JobRun();

  private ULogActivity main;
  private Fragment home;

  @Before
  public void loggedIn() throws Exception {
    AppStart.loginAs("10001");
    // a fresh install: no list filter kept, nothing floated
    for (int status = 0; status <= 3; status++) app.filter.MatchFilterUtils.clearFilterCache(1, status);
    app.schedule.ScheduleFilterState.getInstance().setSavedFilter(null, 0);
    // the football list sorted by time, as the sort panel starts
    app.config2.AppConfig.INSTANCE.setMatchSort(true);
    com.talvitia.sports.common.utils.MmkvStore.putBoolean("f_matchSort", true);
    for (String id : new java.util.ArrayList<>(
        com.talvitia.sports.common.manager.levitation.suspension.SuspensionManager.getInstance().getItems().keySet())) {
      com.talvitia.sports.common.manager.levitation.suspension.SuspensionManager.getInstance().removeItem(id);
    }
  }

  /** The main screen's Scores tab, as a tap on its bottom tab opens it. */
  private void scoresTab() throws Exception {
    main = run.mainScreen().get();
    ((ViewGroup) main.findViewById(R.id.e)).getChildAt(1).performClick();
    settle(2000);
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof MatchHomeFragment) home = f;
    }
    assertNotNull(home);
  }

  /** A tap on a tab title; the pager slides to its page frame by frame. */
  private static void tab(View root, String title) throws Exception {
    View t = viewWithText(root, title);
    assertNotNull(title + " in " + texts(root), t);
    while (!t.isClickable()) t = (View) t.getParent();
    t.performClick();
    for (View p = t; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
      if (p instanceof ViewPager) break;
      if (p.getParent() instanceof ViewGroup) {
        ViewGroup g = (ViewGroup) p.getParent();
        for (int i = 0; i < g.getChildCount(); i++) {
          if (g.getChildAt(i) instanceof ViewPager) frames(g.getChildAt(i));
        }
      }
    }
    settle(2000);
  }

  private static void frames(View pager) throws Exception {
    for (int i = 0; i < 8; i++) {
      pager.computeScroll();
      settle(60);
    }
  }

  /** The shown page of this class under fm (fragments nested in pagers). */
  private static <T extends Fragment> T shown(FragmentManager fm, Class<T> cls) {
    for (Fragment f : fm.getFragments()) {
      if (cls.isInstance(f) && f.isResumed()) return cls.cast(f);
      T inner = shown(f.getChildFragmentManager(), cls);
      if (inner != null) return inner;
    }
    return null;
  }

  private static View rowOf(View root, String text) {
    View v = viewWithText(root, text);
    assertNotNull(text + " in " + texts(root), v);
    while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
    return v;
  }

  private static JsonElement get(String path) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.baseUrl() + "/api" + path).openConnection();
    c.setRequestProperty("Authorization", "Bearer " + LocalServer.sessionToken("10001"));
    try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(r);
    }
  }

  private static String followed() throws Exception {
    return get("-score/v9/match/att?userId=10001&sportType=1&page=1").toString();
  }

  /** The push channel the app's CacheService joins (the server's match push room, through the IM stand-in). */
  private void pushChannel() throws Exception {
    run.service(BanService.class);
    run.service(CacheService.class);
    AppStart.awaitJoined(chatroom.ChatRoomManager.getInstance().getChatRoomId());
  }

  /** A match message as the server pushes it into the match push room; handled on the app's worker, then shown. */
  private static void push(String json) throws Exception {
    RongIMClient.getInstance().deliver(Conversation.ConversationType.CHATROOM,
        chatroom.ChatRoomManager.getInstance().getChatRoomId(), "system", TextMessage.obtain(json));
    for (int i = 0; i < 10; i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
  }

  /** C1: special-event, football sub-lists (full, live, results) and the "other" sports' lists. */
  @Test
  public void scoreListsPerSportAndSubList() throws Exception {
    scoresTab();
    View hv = home.getView();
    // the first tab: the special event (环冠) of the server's labels
    assertTrue(texts(hv).contains("雪原联"));
    tab(hv, "足球");
    List<String> all = texts(shown(home.getChildFragmentManager(), AllFootballFragment.class).getView());
    assertTrue(all.toString(), all.contains("天狼星") && all.contains("玄武队") && all.contains("36'"));
    tab(hv, "进行中");
    List<String> going = texts(shown(home.getChildFragmentManager(), GoingFootballFragment.class).getView());
    assertTrue(going.toString(), going.contains("天狼星") && !going.contains("玄武队"));
    tab(hv, "赛果");
    Fragment results = shown(home.getChildFragmentManager(), com.talvitia.sports.gsb.ui.r.ui.football.OtherFootballFragment.class);
    assertTrue(texts(results.getView()).toString(), texts(results.getView()).contains("完场"));
    tab(hv, "其他");
    assertTrue(texts(hv).toString(), texts(hv).contains("林一帆"));
  }

  /** C1: the sort panel's 按联赛, confirmed, regroups the football list under its matches' league titles. */
  @Test
  public void leagueSortGroupsTheList() throws Exception {
    scoresTab();
    tab(home.getView(), "足球");
    home.getView().findViewById(R.id.lg8).performClick();
    home.getView().findViewById(R.id.sdl).performClick();
    home.getView().findViewById(R.id.sdq).performClick();
    settle(2500);
    RecyclerView list = shown(home.getChildFragmentManager(), AllFootballFragment.class).getView().findViewById(R.id.p5);
    List<String> rows = new java.util.ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)).toString());
    // the league titles in pinyin order (东甲, 环冠, 星超), each over its own matches
    assertEquals(rows.toString(), "[东甲]", rows.get(0));
    assertTrue(rows.toString(), rows.get(1).contains("东山联") && rows.get(2).contains("南湖竞技") && rows.get(3).equals("[环冠]")
        && rows.get(4).contains("雪原联") && rows.get(5).equals("[星超]"));
  }

  /** C2: a pushed score reaches the open list and the open match page's header. */
  @Test
  public void pushedScoreReachesListAndDetail() throws Exception {
    scoresTab();
    tab(home.getView(), "足球");
    pushChannel();
    push("{\"sportId\":1,\"matchId\":30004,\"score\":{\"hostTeamScore\":3,\"guestTeamScore\":1,"
        + "\"hostTeamNormalTimeScore\":3,\"guestTeamNormalTimeScore\":1,\"timePlayed\":3900}}");
    View row = rowOf(shown(home.getChildFragmentManager(), AllFootballFragment.class).getView(), "白虎联");
    assertEquals("3", ((android.widget.TextView) row.findViewById(R.id.sj4)).getText().toString());

    row.findViewById(R.id.lhr).performClick();
    Intent open = shadowOf(main).getNextStartedActivity();
    Activity detail = run.track(Robolectric.buildActivity(
        Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup()).get();
    settle(3000);
    push("{\"sportId\":1,\"matchId\":30004,\"score\":{\"hostTeamScore\":4,\"guestTeamScore\":1,"
        + "\"hostTeamNormalTimeScore\":4,\"guestTeamNormalTimeScore\":1,\"timePlayed\":3960}}");
    assertEquals("4", ((android.widget.TextView) detail.findViewById(R.id.l3o)).getText().toString());
  }

  /** C3: a star in the list follows the match on the server; the followed list shows it; its star unfollows. */
  @Test
  public void followFromListAndUnfollowFromFollowedList() throws Exception {
    scoresTab();
    tab(home.getView(), "足球");
    View all = shown(home.getChildFragmentManager(), AllFootballFragment.class).getView();
    rowOf(all, "玄武队").findViewById(R.id.zgr).performClick();
    settle(1500);
    assertTrue(followed(), followed().contains("\"matchId\":30005"));

    LiveAnchorActivity.start(main, 1);
    Intent list = shadowOf(main).getNextStartedActivity();
    Activity followedList = run.track(Robolectric.buildActivity(LiveAnchorActivity.class, list).setup()).get();
    settle(2500);
    View decor = followedList.getWindow().getDecorView();
    rowOf(decor, "玄武队").findViewById(R.id.zgr).performClick();
    settle(1500);
    assertFalse(followed(), followed().contains("\"matchId\":30005"));
  }

  /** C4: the filter keeps one league's matches; the list shows only those. */
  @Test
  public void filterNarrowsTheList() throws Exception {
    scoresTab();
    tab(home.getView(), "足球");
    MobLiveActivity.startToMatchFilter(main, 1, 0, null, "");
    Intent open = shadowOf(main).getNextStartedActivity();
    Activity filter = run.track(Robolectric.buildActivity(MobLiveActivity.class, open).setup()).get();
    settle(2500);
    View decor = filter.getWindow().getDecorView();
    tab(decor.findViewById(R.id.lyz), "全部");
    filter.findViewById(R.id.lrx).performClick();
    settle(300);
    ViewPager leagues = shown(((androidx.fragment.app.FragmentActivity) filter).getSupportFragmentManager(),
        com.talvitia.sports.gsb.ui.match.filter.MatchFilterFragment.class).getView().findViewById(R.id.sb);
    View page = ((androidx.fragment.app.FragmentStatePagerAdapter) leagues.getAdapter()).getItem(leagues.getCurrentItem()).getView();
    View east = viewWithText(page, "东甲");
    while (!east.isClickable()) east = (View) east.getParent();
    east.performClick();
    settle(300);
    assertTrue(texts(filter.findViewById(R.id.lr7)).toString(), texts(filter.findViewById(R.id.lr7)).get(0).startsWith("已选2/"));
    filter.findViewById(R.id.lrg).performClick();
    settle(2500);
    List<String> shown = texts(shown(home.getChildFragmentManager(), AllFootballFragment.class).getView());
    assertTrue(shown.toString(), shown.contains("东山联") && !shown.contains("天狼星"));
  }

  /** C5: an empty query gets the code's message; a team name finds its match; the term is kept in the history. */
  @Test
  public void searchByTeamName() throws Exception {
    Activity search = run.track(Robolectric.buildActivity(SkinMActivity.class).setup()).get();
    settle(2000);
    assertTrue(texts(search.getWindow().getDecorView()).contains("星超"));
    search.findViewById(R.id.um).performClick();
    assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
    ((EditText) search.findViewById(R.id.up)).setText("天狼星");
    search.findViewById(R.id.um).performClick();
    settle(2000);
    List<String> found = texts(search.getWindow().getDecorView());
    assertTrue(found.toString(), found.contains("北辰FC"));
    search.finish();
    Activity again = run.track(Robolectric.buildActivity(SkinMActivity.class).setup()).get();
    settle(1500);
    assertTrue(texts(again.getWindow().getDecorView()).contains("天狼星"));
  }

  /** C5: a live match found by search reads the minute the server gives its list row. */
  @Test
  public void searchedLiveMatchReadsItsMinute() throws Exception {
    Activity search = run.track(Robolectric.buildActivity(SkinMActivity.class).setup()).get();
    settle(2000);
    String before = minuteOf("30007");
    ((EditText) search.findViewById(R.id.up)).setText("东山联");
    search.findViewById(R.id.um).performClick();
    settle(2000);
    String shown = ((android.widget.TextView) rowOf(search.getWindow().getDecorView(), "西岭队").findViewById(R.id.sjb)).getText().toString();
    assertTrue(before + " / " + shown, shown.equals(before) || shown.equals(minuteOf("30007")));
  }

  /** The status text of a match as the server lists it (the minute of a live football match). */
  private static String minuteOf(String matchId) throws Exception {
    for (JsonElement m : get("-score/v2/app/getLeagueList?leagueId=102").getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list")) {
      if (matchId.equals(m.getAsJsonObject().get("matchId").getAsString())) return m.getAsJsonObject().get("statusLable").getAsString();
    }
    throw new AssertionError("no match " + matchId);
  }

  /** C6: a goal pushed for a followed match while the user is elsewhere on the tab shows the alert card; it opens the match. */
  @Test
  public void goalOnFollowedMatchShowsAlert() throws Exception {
    scoresTab();
    pushChannel();
    // the system reports the main screen on top (the alerts show only over the app's own screen)
    ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
    top.topActivity = new ComponentName(main, ULogActivity.class);
    shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
    push("{\"sportId\":1,\"matchId\":30003,\"score\":{\"hostTeamScore\":3,\"guestTeamScore\":1,"
        + "\"hostTeamNormalTimeScore\":3,\"guestTeamNormalTimeScore\":1,\"timePlayed\":2200}}");
    View card = null;
    java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>(Collections.singletonList(main.getWindow().getDecorView()));
    while (!q.isEmpty() && card == null) {
      View v = q.poll();
      if (v instanceof com.talvitia.sports.gsb.ui.y.widget.PenetrateFrameLayout && ((ViewGroup) v).getChildCount() > 0) {
        card = ((ViewGroup) v).getChildAt(0);
      } else if (v instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) q.add(((ViewGroup) v).getChildAt(i));
      }
    }
    assertNotNull("no alert card", card);
    assertTrue(texts(card).toString(), texts(card).contains("天狼星") && texts(card).contains("3"));
    card.performClick();
    Intent open = shadowOf(main).getNextStartedActivity();
    assertEquals(30003, open.getIntExtra("matchId", 0));
  }

  /**
   * C7: the football settings page (NavigationRouter's screen for football): the event-push dialog's choice is saved
   * on the server when the dialog closes; a fresh start-up loads it back and the dialog shows it again.
   */
  @Test
  public void pushSettingsSavedOnTheServer() throws Exception {
    Activity host = run.track(Robolectric.buildActivity(Activity.class).setup()).get();
    app.schedule2.NavigationRouter.openActivityByType(1, host);
    Intent open = shadowOf(host).getNextStartedActivity();
    Activity settings = run.track(Robolectric.buildActivity(
        Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup()).get();
    settle(1500);
    settings.findViewById(R.id.znb).performClick();
    settle(300);
    android.app.Dialog events = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    events.findViewById(R.id.lo9).performClick();
    events.dismiss();
    settle(1500);
    String saved = get("-score/v1/match/push/set/list?sportId=1&userId=10001").toString();
    assertTrue(saved, saved.contains("{\"eventType\":4,\"isSelect\":1}"));

    // a new install: nothing kept on the phone until the start-up loads the server's settings
    com.talvitia.sports.common.utils.MmkvStore.putBoolean("f_attPushScore", false);
    app.service.ServiceRouter.getService(app.service.MatchSettingService.class, "/MATCH/setting").loadSettings(1);
    settle(1500);
    Activity again = run.track(Robolectric.buildActivity(
        Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup()).get();
    settle(1000);
    again.findViewById(R.id.znb).performClick();
    settle(300);
    android.app.Dialog reopened = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(((com.talvitia.sports.baselib.widget.CheckableTextViewCheckbox) reopened.findViewById(R.id.lo9)).isChecked());
  }

  /**
   * C7, D4 from the Scores tab: the football page's settings button shows and opens the football settings; on the
   * baseball page (其他, switched to baseball) a match row opens the baseball detail.
   */
  @Test
  public void settingsAndBaseballDetailOpenFromTheScoresTab() throws Exception {
    scoresTab();
    tab(home.getView(), "足球");
    View settings = shown(home.getChildFragmentManager(), com.talvitia.sports.gsb.ui.r.ui.football.FootballIndexFragment.class)
        .getView().findViewById(R.id.ziq);
    assertTrue(settings.isShown() && settings.getWidth() > 0 && settings.getHeight() > 0);
    settings.performClick();
    JobRun.started(com.talvitia.sports.gsb.ui.y.football.PerHomeActivity.class.getName());

    tab(home.getView(), "其他");
    home.getView().findViewById(R.id.ser).performClick();
    settle(2000);
    View row = viewWithText(shown(home.getChildFragmentManager(), com.talvitia.sports.gsb.ui.r.ui.baseball.BaseballIndexFragment.class).getView(), "潮汐");
    assertNotNull(row);
    while (!row.isClickable()) row = (View) row.getParent();
    row.performClick();
    Intent open = JobRun.started(com.talvitia.sports.gsb.ui.detail.activity.DataAnalyticsActivity.class.getName());
    assertEquals(30018, open.getIntExtra("matchId", 0));
  }

  /** C7: the tennis settings page counts the tennis push switches; one turned off on the basketball page leaves it. */
  @Test
  public void tennisSettingsCountTheTennisPushSwitches() throws Exception {
    Activity host = run.track(Robolectric.buildActivity(Activity.class).setup()).get();
    app.schedule2.NavigationRouter.openActivityByType(2, host); // basketball
    Intent open = shadowOf(host).getNextStartedActivity();
    Activity basketball = run.track(Robolectric.buildActivity(
        Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup()).get();
    settle(800);
    basketball.findViewById(R.id.znb).performClick();
    settle(300);
    android.app.Dialog events = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    events.findViewById(R.id.z54).performClick(); // 比赛开始 off
    events.dismiss();
    settle(300);
    assertEquals("2/3", ((android.widget.TextView) basketball.findViewById(R.id.zn1)).getText().toString());
    app.schedule2.NavigationRouter.openActivityByType(5, host); // tennis
    open = shadowOf(host).getNextStartedActivity();
    Activity tennis = run.track(Robolectric.buildActivity(
        Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup()).get();
    settle(800);
    assertEquals("3/3", ((android.widget.TextView) tennis.findViewById(R.id.zn1)).getText().toString());
  }

  /** C8: the data-tracking settings page keeps its switch; the server answers the teams' streaks the tab asks for. */
  @Test
  public void dataTrackingSwitchIsKept() throws Exception {
    String streaks = get("-score/app/teams/continuous/statics/group").toString();
    assertTrue(streaks, streaks.contains("天狼星"));
    Activity host = run.track(Robolectric.buildActivity(Activity.class).setup()).get();
    app.schedule2.NavigationRouter.openActivityByType(10, host);
    Intent open = shadowOf(host).getNextStartedActivity();
    Activity tracking = run.track(Robolectric.buildActivity(
        Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup()).get();
    settle(800);
    assertTrue(texts(tracking.getWindow().getDecorView()).contains("赢盘"));
    android.widget.CheckBox on = tracking.findViewById(R.id.lxt);
    assertTrue(on.isChecked());
    on.performClick();
    tracking.finish();
    Activity again = run.track(Robolectric.buildActivity(
        Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup()).get();
    settle(500);
    assertFalse(((android.widget.CheckBox) again.findViewById(R.id.lxt)).isChecked());
  }

  /** C9: a match floated from its page is listed by the floating icon's list, which opens the match again. */
  @Test
  public void floatedMatchListedAndReopened() throws Exception {
    org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
    Activity host = run.track(Robolectric.buildActivity(Activity.class).setup()).get();
    app.route.MatchRouter.openMatchDetail(host, 30003, 1);
    Intent open = shadowOf(host).getNextStartedActivity();
    Activity detail = run.track(Robolectric.buildActivity(
        Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup()).get();
    settle(3000);
    detail.findViewById(R.id.bj).performClick();
    settle(500);
    Activity list = run.track(Robolectric.buildActivity(
        com.talvitia.sports.common.manager.levitation.suspension.MeLDetActivity.class).setup()).get();
    settle(500);
    View row = viewWithText(list.getWindow().getDecorView(), "天狼星 VS 北辰FC");
    assertNotNull(texts(list.getWindow().getDecorView()).toString(), row);
    while (row.findViewById(R.id.j7) == null) row = (View) row.getParent();
    row.findViewById(R.id.j7).performClick();
    Intent reopen = shadowOf(list).getNextStartedActivity();
    assertEquals(30003, reopen.getIntExtra("matchId", 0));
  }

  /** C10: the hot-match strip on the main screen shows the server's hot matches; a tap opens the match. */
  @Test
  public void hotMatchStripOpensTheMatch() throws Exception {
    main = run.mainScreen().get();
    View decor = main.getWindow().getDecorView();
    View hot = viewWithText(decor, "朱雀城");
    assertNotNull(texts(decor).toString(), hot);
    while (!hot.isClickable()) hot = (View) hot.getParent();
    hot.performClick();
    Intent open = shadowOf(main).getNextStartedActivity();
    assertNotNull(open);
    assertEquals(30004, open.getIntExtra("matchId", 0));
  }

  /** C: periods of a match with no stored rows yet are saved. */
  @Test
  public void periodsOfAMatchWithNoStoredRowsAreSaved() throws Exception {
    MatchPeriodAndStatsEntity period =
        new MatchPeriodAndStatsEntity();
    period.matchId = 987654;
    MatchPeriodCache.syncPeriodIds(Collections.singletonList(period));
    settle(1000);
    List<?>[] stored = new List<?>[1];
    SportsDataRepository.getInstance().queryMatchPeriodsByIdsAsync(
        Collections.singletonList(987654),
        new SportsDataRepository.ResultCallback<List<MatchPeriodAndStatsEntity>>() {
          @Override public void onSuccess(List<MatchPeriodAndStatsEntity> list) { stored[0] = list; }
          @Override public void onError(Exception e) { }
        });
    settle(1000);
    assertEquals(1, stored[0].size());
  }

  /** C: the football index chosen in the settings is the one ticked when its dialog opens again. */
  @Test
  public void theChosenFootballIndexIsCheckedWhenItsDialogReopens() throws Exception {
    Activity settings = run.track(Robolectric.buildActivity(PerHomeActivity.class).setup()).get();
    settle(800);
    settings.findViewById(R.id.lxq).performClick();
    settle(300);
    ShadowDialog.getLatestDialog().findViewById(R.id.lou).performClick();
    settle(300);
    settings.findViewById(R.id.lxq).performClick();
    settle(300);
    Dialog reopened = ShadowDialog.getLatestDialog();
    assertTrue(((CheckableTextView) reopened.findViewById(R.id.lou)).isChecked());
  }
}
