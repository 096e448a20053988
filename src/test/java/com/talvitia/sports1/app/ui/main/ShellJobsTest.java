package com.talvitia.sports1.app.ui.main;

import static launch.AppStart.awaitStarted;
import static launch.AppStart.settle;
import static com.talvitia.sports1.app.JobRun.report;
import static com.talvitia.sports1.app.JobRun.reported;
import static com.talvitia.sports1.app.JobRun.started;
import static com.talvitia.sports1.app.JobRun.useChannel;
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
import com.talvitia.sports1.app.JobRun;
import launch.AppStart;
import localserver.LocalServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import android.net.ConnectivityManager;
import androidx.fragment.app.FragmentActivity;
import com.talvitia.sports.common.base.BaseFragment;

/**
 * The app shell's jobs (A2–A9): the privacy pages, the first-run guide, the main screen's duties, install and agent
 * attribution, the session guard, menu pop-ups, notices and the compliance mode, each from the start as a user
 * reaches it, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShellJobsTest {

  @Rule public final JobRun run = new JobRun();

  /** A2: the agreement and the policy open from the privacy dialog in WebActivity, which loads the page. */
  @Test
  public void privacyDialogOpensTheAgreementAndThePolicy() throws Exception {
    ActivityController<SplashActivity> splash = run.track(Robolectric.buildActivity(SplashActivity.class).setup());
    PrivacyDialog privacy = (PrivacyDialog) ShadowDialog.getLatestDialog();
    privacy.findViewById(R.id.ze).performClick();
    Intent agreement = shadowOf(splash.get()).getNextStartedActivity();
    assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
    WebActivity page = Robolectric.buildActivity(WebActivity.class, agreement).setup().get();
    WebView web = webViewOf(page);
    assertEquals("file:///android_asset/html/user-agreement.html", shadowOf(web).getLastLoadedUrl());
    android.view.View content = page.findViewById(R.id.ea);
    assertTrue("page container " + content.getHeight() + " high",
        content.getHeight() > page.getWindow().getDecorView().getHeight() / 2);

    privacy.findViewById(R.id.za).performClick();
    Intent policy = shadowOf(splash.get()).getNextStartedActivity();
    web = webViewOf(Robolectric.buildActivity(WebActivity.class, policy).setup().get());
    assertEquals("file:///android_asset/html/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
  }

  /** A3: the guide's three pages; the button on the last one opens the main screen with its tabs. */
  @Test
  public void guideEndsOnTheMainScreen() throws Exception {
    ActivityController<GuideActivity> guide = run.track(Robolectric.buildActivity(GuideActivity.class).setup());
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
    ActivityController<ULogActivity> main = run.mainScreen();
    assertTrue(app.numerals.ScoreTabRepository.instance.getFootballList().size() > 1);
    com.jeremyliao.liveeventbus.LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class)
        .post(new LiveParams("1"));
    Intent room = awaitStarted(main.get());
    assertEquals("com.talvitia.sports.main.liveroom.activity.WWebActivity", room.getComponent().getClassName());
    assertEquals("1", ((LiveParams) room.getSerializableExtra("params")).getAnchorId());
  }

  /**
   * A5: an agent link on the clipboard prompts for its anchor and reports the install channel; the app market's
   * referrer reports the agent access; the end of the shake listening reports the activation.
   */
  @Test
  public void clipboardAgentLinkPromptsForTheAnchorAndReportsTheInstall() throws Exception {
    ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CLIPBOARD_SERVICE);
    cm.setPrimaryClip(ClipData.newPlainText("", "来看直播$$A12$$##1-88##"));
    org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("com.huawei.appmarket.commondata",
        new MarketReferrer("{\"channel\":\"A12\",\"callback\":\"\",\"taskid\":\"7\"}"));
    ActivityController<ULogActivity> main = run.mainScreen();
    Intent prompt = awaitStarted(main.get());
    assertEquals(LiveCategoryActivity.class.getName(), prompt.getComponent().getClassName());
    assertEquals("1", prompt.getStringExtra("EXTRA_ANCHOR_ID"));
    com.jeremyliao.liveeventbus.LiveEventBus.get("KEY_STOP_SENSOR", String.class).post("");
    settle(1500);
    assertTrue(reported("install", "channelNumber", "88"));
    assertTrue(reported("agent-access", "accessType", "3"));
    assertEquals("A12", report("agent-access").get("agent").getAsString());
    assertTrue(reported("activation", "isMove", "0"));
    assertTrue(com.talvitia.sports.common.utils.MmkvStore.getBoolean("ACTIVATION_ACCESS_LOG"));
  }

  /** The app market's referrer store (another app's provider): one row, the referrer JSON first. */
  static final class MarketReferrer extends android.content.ContentProvider {
    private final String referrer;

    MarketReferrer(String referrer) {
      this.referrer = referrer;
    }

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
        String[] args, String sort) {
      android.database.MatrixCursor c = new android.database.MatrixCursor(new String[] {"referrer", "time"});
      c.addRow(new Object[] {referrer, System.currentTimeMillis()});
      return c;
    }

    @Override
    public String getType(android.net.Uri uri) {
      return null;
    }

    @Override
    public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
      return null;
    }

    @Override
    public int delete(android.net.Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  /** A4: a tab click stores the selected tab; clicking the Scores tab again asks its lists to refresh. */
  @Test
  public void tabClicksPostTheirEvents() throws Exception {
    ActivityController<ULogActivity> main = run.mainScreen();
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

  /** A5: the main screen's shake listening counts no shake from the first reading of a phone lying still. */
  @Test
  public void aPhoneLyingStillCountsNoShake() throws Exception {
    android.hardware.SensorManager sensors = (android.hardware.SensorManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.SENSOR_SERVICE);
    android.hardware.Sensor accelerometer =
        org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);
    shadowOf(sensors).addSensor(accelerometer);
    run.mainScreen();
    shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder
        .newBuilder(accelerometer, new float[] {0f, 0f, 9.81f}).build());
    assertEquals(0, com.talvitia.sports.common.utils.MmkvStore.getInt("SP_COUNT", 0));
  }

  /** A5: confirming the anchor prompt asks the main screen (over the bus) to open that anchor's room. */
  @Test
  public void anchorPromptOpensTheRoom() throws Exception {
    ActivityController<ULogActivity> main = run.mainScreen();
    Intent intent = new Intent(main.get(), LiveCategoryActivity.class)
        .putExtra("EXTRA_ANCHOR_ID", "2").putExtra("EXTRA_ANCHOR_NAME", "A12");
    ActivityController<LiveCategoryActivity> prompt = run.track(Robolectric.buildActivity(LiveCategoryActivity.class, intent)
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
    ActivityController<ULogActivity> main = run.mainScreen();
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
    run.mainScreen();
    ActivityController<ULogActivity> again = run.track(Robolectric.buildActivity(ULogActivity.class).setup());
    Intent promo = started("com.talvitia.sports.common.activity.FullApkDialogActivity");
    assertEquals(android.view.View.VISIBLE, again.get().findViewById(R.id.zeo).getVisibility());
    Robolectric.buildActivity(com.talvitia.sports.common.activity.FullApkDialogActivity.class, promo).setup();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof app.dialog.PromoDialog);
    dialog.findViewById(R.id.po).performClick();
    assertEquals("正在打开，请稍候", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    started(ULogActivity.class.getName());
    assertTrue(com.talvitia.sports.common.utils.MmkvStore.getBoolean("menu_config_dialog_menu_is_visible"));
  }

  /** A8: the Live tab's bell shows while the user has unread notices; reading them through the dialog hides it. */
  @Test
  public void bellNoticesAreReadThroughTheDialog() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<ULogActivity> main = run.mainScreen();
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
   * A9: a new device lists only anchors with green live on; once a new user has watched a room for 40 minutes (the
   * watch timer's count), the app reports the user active, the server answers list type 1 and the Live tab's list
   * also shows the other anchors.
   */
  @Test
  @org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp")
  public void complianceModeChangesWhichAnchorsAreListed() throws Exception {
    AppStart.loginAs("10002"); // the seed's new user
    ActivityController<ULogActivity> main = run.mainScreen();
    assertEquals(0, com.talvitia.sports.utils.GreenLiveManager.INSTANCE.getListType());
    assertTrue(AppStart.texts(main.get().getWindow().getDecorView()).contains("阿杰说球"));
    assertTrue(!AppStart.texts(main.get().getWindow().getDecorView()).contains("夜猫聊球"));
    android.view.View anchor = AppStart.viewWithText(main.get().getWindow().getDecorView(), "阿杰说球");
    while (!anchor.isClickable()) anchor = (android.view.View) anchor.getParent();
    anchor.performClick();
    Intent toRoom = started("com.talvitia.sports.main.liveroom.activity.WWebActivity");
    main.pause().stop();
    ActivityController<com.talvitia.sports.main.liveroom.activity.WWebActivity> room = run.track(
        Robolectric.buildActivity(com.talvitia.sports.main.liveroom.activity.WWebActivity.class, toRoom).setup());
    for (int tenSeconds = 0; tenSeconds < 6 * 40; tenSeconds++) {
      // 39 min 50 s in: not yet (at 40 min the report goes out, and its answer may come back within the last tick)
      if (tenSeconds == 6 * 40 - 1) assertEquals(0, com.talvitia.sports.utils.GreenLiveManager.INSTANCE.getListType());
      org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
      if (tenSeconds == 2) closeFollowPrompt(room.get());
    }
    org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
    room.get().onBackPressed();
    main.restart().start().resume();
    // the report's answer comes from the server's thread, later on a loaded machine
    AppStart.until(() -> com.talvitia.sports.utils.GreenLiveManager.INSTANCE.getListType() == 1, "list type", 60000);
    assertEquals(1, com.talvitia.sports.utils.GreenLiveManager.INSTANCE.getListType());
    // back on the main screen, the Live tab's list reloads on the app's 30-second refresh; the clock runs on
    // until the reload's answer (from the server's thread) shows the list
    List<String> shown = AppStart.texts(main.get().getWindow().getDecorView());
    for (long end = System.currentTimeMillis() + 120000; !shown.contains("夜猫聊球") && System.currentTimeMillis() < end; ) {
      org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
      Thread.sleep(50);
      shown = AppStart.texts(main.get().getWindow().getDecorView());
    }
    assertTrue(shown.toString(), shown.contains("夜猫聊球"));
  }

  /** A9: the room's follow prompt, closed by a tap beside it, tells the room (over the bus) that it is gone. */
  @Test
  @org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp")
  public void followPromptReportsItsClose() throws Exception {
    AppStart.loginAs("10002"); // the seed's new user, who follows no anchor
    ActivityController<ULogActivity> main = run.mainScreen();
    android.view.View anchor = AppStart.viewWithText(main.get().getWindow().getDecorView(), "阿杰说球");
    while (!anchor.isClickable()) anchor = (android.view.View) anchor.getParent();
    anchor.performClick();
    Intent toRoom = started("com.talvitia.sports.main.liveroom.activity.WWebActivity");
    main.pause().stop();
    List<Boolean> shown = new java.util.ArrayList<>();
    com.jeremyliao.liveeventbus.LiveEventBus.get("KEY_ATTENTION_DIALOG_SHOW", Boolean.class).observeForever(shown::add);
    ActivityController<com.talvitia.sports.main.liveroom.activity.WWebActivity> room = run.track(
        Robolectric.buildActivity(com.talvitia.sports.main.liveroom.activity.WWebActivity.class, toRoom).setup());
    // the prompt's countdown starts with the room's details from the server, which also name the anchor
    AppStart.until(() -> "阿杰说球".contentEquals(((android.widget.TextView) room.get().findViewById(R.id.z2m)).getText()), "the room did not load");
    for (int tenSeconds = 0; tenSeconds < 3; tenSeconds++) {
      org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
    }
    assertTrue("the prompt did not show: " + shown, shown.contains(true));
    closeFollowPrompt(room.get());
    settle(500);
    assertEquals(shown.toString(), Boolean.FALSE, shown.get(shown.size() - 1));
  }

  // ---------------------------------------------------------------- helpers

  /** The room's prompt to follow its anchor (shown after 10 s to a user who doesn't), closed by a tap beside it. */
  private static void closeFollowPrompt(androidx.fragment.app.FragmentActivity room) {
    for (androidx.fragment.app.Fragment f : room.getSupportFragmentManager().getFragments()) {
      if (f instanceof com.talvitia.sports.common.dialog.AttentionLiveDialog) {
        ((com.talvitia.sports.common.dialog.AttentionLiveDialog) f).getDialog().findViewById(R.id.yp).performClick();
      }
    }
  }

  private static WebView webViewOf(android.app.Activity a) throws Exception {
    settle(500);
    WebView w = a.findViewById(R.id.s4);
    assertNotNull("no web view", w);
    return w;
  }

  /** A fragment whose view is rebuilt from the back stack still hears network changes. */
  @Test
  public void fragmentHearsTheNetworkAfterItsViewIsRebuilt() throws Exception {
    FragmentActivity a =
        Robolectric.buildActivity(FragmentActivity.class).setup().get();
    NetFragment f = new NetFragment();
    a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
    a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
    a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
    a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    settle(200);
    assertEquals(1, f.heard);
  }

  public static class NetFragment extends BaseFragment {
    int heard;
    @Override protected int getLayoutId() { return 0; }
    @Override protected void initData() {}
    @Override protected void initView() {}
    @Override protected void bindEvent() {}
    @Override public void onNetworkChanger(boolean connect) { heard++; }
  }
}
