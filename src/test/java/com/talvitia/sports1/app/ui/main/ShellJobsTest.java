package com.talvitia.sports1.app.ui.main;

import static launch.AppStart.awaitStarted;
import static launch.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import app.privacy.PrivacyDialog;
import com.google.gson.JsonObject;
import com.talvitia.sports.R;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.common.activity.LiveCategoryActivity;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports1.app.ui.splash.GuideActivity;
import com.talvitia.sports1.app.ui.splash.SplashActivity;
import java.util.List;
import launch.AppStart;
import localserver.LocalServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app shell's jobs (A2–A9): the privacy pages, the first-run guide, the main screen's duties, install and agent
 * attribution, the session guard, menu pop-ups, notices and the compliance mode, each from the start as a user
 * reaches it, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShellJobsTest {

  private final List<ActivityController<?>> screens = new java.util.ArrayList<>();

  @Before
  public void pointAtServer() throws Exception {
    AppStart.pointAtFreshServer();
    freshBus();
  }

  /** Screens built here end with the test, so their bus observers do not outlive it. */
  @org.junit.After
  public void closeScreens() {
    for (ActivityController<?> c : screens) {
      try {
        c.pause().stop().destroy();
      } catch (RuntimeException ignored) {
        // a screen that already finished
      }
    }
  }

  /**
   * A fresh process starts with an empty event bus; Robolectric runs every test in one process, so the observers
   * that screens of earlier tests left on the bus are dropped.
   */
  static void freshBus() throws Exception {
    Class<?> core = Class.forName("com.jeremyliao.liveeventbus.core.LiveEventBusCore");
    Object bus = core.getMethod("get").invoke(null);
    java.lang.reflect.Field f = core.getDeclaredField("bus");
    f.setAccessible(true);
    ((java.util.Map<?, ?>) f.get(bus)).clear();
  }

  /** A2: the agreement and the policy open from the privacy dialog in WebActivity, which loads the page. */
  @Test
  public void privacyDialogOpensTheAgreementAndThePolicy() throws Exception {
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    PrivacyDialog privacy = (PrivacyDialog) ShadowDialog.getLatestDialog();
    privacy.findViewById(R.id.ze).performClick();
    Intent agreement = shadowOf(splash.get()).getNextStartedActivity();
    assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
    WebView web = webViewOf(Robolectric.buildActivity(WebActivity.class, agreement).setup().get());
    assertEquals("file:///android_asset/html/user-agreement.html", shadowOf(web).getLastLoadedUrl());

    privacy.findViewById(R.id.za).performClick();
    Intent policy = shadowOf(splash.get()).getNextStartedActivity();
    web = webViewOf(Robolectric.buildActivity(WebActivity.class, policy).setup().get());
    assertEquals("file:///android_asset/html/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
  }

  /** A3: the guide's three pages; the button on the last one opens the main screen with its tabs. */
  @Test
  public void guideEndsOnTheMainScreen() throws Exception {
    ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
    androidx.viewpager.widget.ViewPager pager = guide.get().findViewById(R.id.ls);
    assertEquals(3, pager.getAdapter().getCount());
    pager.setCurrentItem(2);
    guide.get().findViewById(R.id.l3).performClick();
    Intent next = shadowOf(guide.get()).getNextStartedActivity();
    assertEquals(ULogActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(guide.get().isFinishing());
  }

  /** A4: the main screen keeps the server's league tabs and opens a live room requested over the bus. */
  @Test
  public void mainScreenOpensALiveRoomRequestedOverTheBus() throws Exception {
    ActivityController<ULogActivity> main = mainScreen();
    assertTrue(app.numerals.ScoreTabRepository.instance.getFootballList().size() > 1);
    com.jeremyliao.liveeventbus.LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class)
        .post(new LiveParams("1"));
    Intent room = awaitStarted(main.get());
    assertEquals("com.talvitia.sports.main.liveroom.activity.WWebActivity", room.getComponent().getClassName());
    assertEquals("1", ((LiveParams) room.getSerializableExtra("params")).getAnchorId());
  }

  /** A5: an agent link on the clipboard prompts for its anchor; the install and the agent access reach the server. */
  @Test
  public void clipboardAgentLinkPromptsForTheAnchorAndReportsTheInstall() throws Exception {
    ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CLIPBOARD_SERVICE);
    cm.setPrimaryClip(ClipData.newPlainText("", "来看直播$$A12$$##1-88##"));
    ActivityController<ULogActivity> main = mainScreen();
    Intent prompt = awaitStarted(main.get());
    assertEquals(LiveCategoryActivity.class.getName(), prompt.getComponent().getClassName());
    assertEquals("1", prompt.getStringExtra("EXTRA_ANCHOR_ID"));
    settle(1000);
    assertTrue(reported("install", "channelNumber", "88"));
  }

  /** A4: a tab click stores the selected tab; clicking the Scores tab again asks its lists to refresh. */
  @Test
  public void tabClicksPostTheirEvents() throws Exception {
    ActivityController<ULogActivity> main = mainScreen();
    boolean[] refreshed = {false};
    com.jeremyliao.liveeventbus.LiveEventBus.get("KEY_DataRefresh", Boolean.class)
        .observeForever(b -> refreshed[0] = b);
    com.talvitia.sports.common.widget.TabSelector<?> tabs = main.get().findViewById(R.id.e);
    tabs.getChildAt(1).performClick();
    settle(300);
    assertEquals(1, com.talvitia.sports.common.utils.MmkvStore.getInt("KEY_MAIN_TBA_SELECTED"));
    tabs.getChildAt(1).performClick();
    settle(300);
    assertTrue(refreshed[0]);
  }

  /** A5: confirming the anchor prompt asks the main screen (over the bus) to open that anchor's room. */
  @Test
  public void anchorPromptOpensTheRoom() throws Exception {
    ActivityController<ULogActivity> main = mainScreen();
    Intent intent = new Intent(main.get(), LiveCategoryActivity.class)
        .putExtra("EXTRA_ANCHOR_ID", "2").putExtra("EXTRA_ANCHOR_NAME", "A12");
    ActivityController<LiveCategoryActivity> prompt = track(Robolectric.buildActivity(LiveCategoryActivity.class, intent)
        .setup());
    prompt.get().onWindowFocusChanged(true);
    settle(500);
    androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
        prompt.get().getSupportFragmentManager().getFragments().get(0);
    List<String> shown = AppStart.texts(dialog.getDialog().getWindow().getDecorView());
    assertTrue(shown.toString(), shown.toString().contains("A12"));
    android.view.View confirm = AppStart.viewWithText(dialog.getDialog().getWindow().getDecorView(), "确定");
    assertNotNull(shown.toString(), confirm);
    confirm.performClick();
    Intent room = awaitStarted(main.get());
    assertEquals("2", ((LiveParams) room.getSerializableExtra("params")).getAnchorId());
  }

  /** A6: the server ends the session; the next logged-in request gets 9530 and the app logs out and opens login. */
  @Test
  public void anEndedSessionLogsOut() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<ULogActivity> main = mainScreen();
    try {
      assertTrue(com.talvitia.sports.common.manager.UserSession.isLoggedIn());
      LocalServer.endSession("10001");
      new app.api.LiveApi().refreshUserResources();
      Intent login = started("com.talvitia.sports.user.ui.login.LiveEndActivity");
      assertEquals(null, com.talvitia.sports.common.manager.UserSession.getUserInfo());
      assertEquals("您的账号已在其他设备登录，请重新登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    } finally {
      com.talvitia.sports.common.manager.UserSession.setSessionExpired(false);
    }
  }

  /**
   * A7: on a channel whose menu config turns the toast on, the next start shows the full-APK promo and the Live tab's
   * full-APK icon; opening the full version marks the menu visible and restarts the main screen.
   */
  @Test
  public void menuPromoOffersTheFullVersion() throws Exception {
    useChannel("HW01");
    try {
      mainScreen();
      ActivityController<ULogActivity> again = track(Robolectric.buildActivity(ULogActivity.class).setup());
      Intent promo = started("com.talvitia.sports.common.activity.FullApkDialogActivity");
      assertEquals(android.view.View.VISIBLE, again.get().findViewById(R.id.zeo).getVisibility());
      Robolectric.buildActivity(com.talvitia.sports.common.activity.FullApkDialogActivity.class, promo).setup();
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertTrue(dialog instanceof app.dialog.PromoDialog);
      dialog.findViewById(R.id.po).performClick();
      assertEquals("正在打开，请稍候", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
      started(ULogActivity.class.getName());
      assertTrue(com.talvitia.sports.common.utils.MmkvStore.getBoolean("menu_config_dialog_menu_is_visible"));
    } finally {
      useChannel(null);
    }
  }

  /** A8: the Live tab's bell shows while the user has unread notices; reading them through the dialog hides it. */
  @Test
  public void bellNoticesAreReadThroughTheDialog() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<ULogActivity> main = mainScreen();
    android.view.View bell = main.get().findViewById(R.id.zef);
    assertEquals(android.view.View.VISIBLE, bell.getVisibility());
    bell.performClick();
    settle(1000);
    Dialog dialog = ShadowDialog.getLatestDialog();
    List<String> first = AppStart.texts(dialog.getWindow().getDecorView());
    assertTrue(first.toString(), first.contains("关注的比赛即将开始") || first.contains("系统公告"));
    android.view.View button = dialog.findViewById(R.id.z1v);
    for (int i = 0; i < 3 && dialog.isShowing(); i++) {
      button.performClick();
      settle(300);
    }
    settle(1500);
    assertEquals(android.view.View.GONE, bell.getVisibility());
  }

  /**
   * A9: a new device lists only anchors with green live on; once the app reports the user active (the watch timer's
   * event), the server answers list type 1 and the Live tab's list also shows the other anchors.
   */
  @Test
  @org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp")
  public void complianceModeChangesWhichAnchorsAreListed() throws Exception {
    ActivityController<ULogActivity> main = mainScreen();
    assertEquals(0, com.talvitia.sports.utils.GreenLiveManager.INSTANCE.getListType());
    assertTrue(AppStart.texts(main.get().getWindow().getDecorView()).contains("阿杰说球"));
    assertTrue(!AppStart.texts(main.get().getWindow().getDecorView()).contains("夜猫聊球"));
    com.jeremyliao.liveeventbus.LiveEventBus.get("KEY_ACTIVE_ANCHOR_NOTICE", Boolean.class).post(Boolean.TRUE);
    settle(3000);
    assertEquals(1, com.talvitia.sports.utils.GreenLiveManager.INSTANCE.getListType());
    List<String> shown = AppStart.texts(main.get().getWindow().getDecorView());
    assertTrue(shown.toString(), shown.contains("夜猫聊球"));
  }

  // ---------------------------------------------------------------- helpers

  /** The channel the APK carries (the VasDolly stand-in's setting); the app reads it once, so its cache is reset. */
  static void useChannel(String channel) throws Exception {
    if (channel == null) System.clearProperty("sports.channel");
    else System.setProperty("sports.channel", channel);
    java.lang.reflect.Field f = com.talvitia.sports.baselib.utils.AppUtils.class.getDeclaredField("channel");
    f.setAccessible(true);
    f.set(null, "");
  }

  private <T extends ActivityController<?>> T track(T c) {
    screens.add(c);
    return c;
  }

  private ActivityController<ULogActivity> mainScreen() throws Exception {
    ActivityController<SplashActivity> splash = track(Robolectric.buildActivity(SplashActivity.class).setup());
    Dialog d = ShadowDialog.getLatestDialog();
    PrivacyDialog privacy = (PrivacyDialog) d;
    privacy.findViewById(R.id.zs).performClick();
    privacy.confirmView.performClick();
    Intent next = awaitStarted(splash.get());
    ActivityController<ULogActivity> main = track(Robolectric.buildActivity(ULogActivity.class, next).setup());
    settle(2000);
    return main;
  }

  /** Runs the main looper until the app starts the named activity (from any of its screens or services). */
  static Intent started(String className) throws InterruptedException {
    long end = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < end) {
      org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null && className.equals(next.getComponent().getClassName())) {
        return next;
      }
      Thread.sleep(20);
    }
    throw new AssertionError(className + " not started within 20 s");
  }

  private static WebView webViewOf(android.app.Activity a) throws Exception {
    settle(500);
    WebView w = a.findViewById(R.id.s4);
    assertNotNull("no web view", w);
    return w;
  }

  private static boolean reported(String kind, String param, String value) {
    List<JsonObject> rows = LocalServer.rows("reports");
    for (JsonObject r : rows) {
      if (kind.equals(r.get("kind").getAsString()) && r.getAsJsonObject("params").has(param)
          && value.equals(r.getAsJsonObject("params").get(param).getAsString())) {
        return true;
      }
    }
    return false;
  }
}
