package com.talvitia.sports.main.liveroom;

import static launch.AppStart.settle;
import static launch.AppStart.texts;
import static launch.AppStart.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvitia.sports.R;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.liveroom.activity.WWebActivity;
import com.talvitia.sports1.app.JobRun;
import com.talvitia.sports1.app.service.BanService;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import launch.AppStart;
import localserver.LocalServer;
import navigation.LiveNavigator;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import activities.register.LuckyBoxController;
import androidx.fragment.app.Fragment;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.main.liveroom.fragment.LivePromotionFragment;
import java.lang.reflect.Field;
import java.util.List;

/**
 * The live room (WWebActivity), opened as LiveNavigator opens it, after the IM login that the start's BanService
 * makes: B2 room detail and stream, B4 chat through the IM stand-in, B5 gifts.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveRoomJobsTest {

  /** Each test starts as a fresh install (a fresh server, an empty event bus): screens of earlier tests stay alive. */
  @Rule public final JobRun run = new JobRun();

  @Before
  public void freshServer() throws Exception {
    // a fresh process: the player's key-value store (the lucky boxes' watched time) is opened again for this
    // test's application, not kept from an earlier test's
    java.lang.reflect.Field prefs =
        com.dueeeke.videoplayer.util.SharedPreferenceUtil.class.getDeclaredField("sInstance");
    prefs.setAccessible(true);
    prefs.set(null, null);
  }

  @Test
  public void roomShowsItsDetailPlaysTheStreamAndReportsTheWatch() throws Exception {
    AppStart.loginAs("10001");
    WWebActivity room = openRoom("1");
    assertTrue(texts(room.findViewById(R.id.z2m)).contains("阿杰说球"));
    assertEquals("主播ID:80001", ((android.widget.TextView) room.findViewById(R.id.z2b)).getText().toString());
    DKVideoView player = find(room.findViewById(R.id.ay), DKVideoView.class);
    assertEquals(DKVideoView.STATE_PLAYING, player.getCurrentPlayState());
    assertTrue(player.getmUrl().endsWith("/static/live/room-80001.m3u8"));
    assertTrue("the watch report did not reach the room's audience",
        get("/live-product/anonymous/v1/room/online/list?roomId=80001").toString().contains("球迷小王"));
  }

  @Test
  public void chatMessagePassesTheFilterAndShowsInTheRoom() throws Exception {
    AppStart.loginAs("10001");
    WWebActivity room = openRoom("1");
    View chat = room.findViewById(R.id.sb);
    ((EditText) chat.findViewById(R.id.m6)).setText("加微信聊球");
    chat.findViewById(R.id.m7).performClick();
    settle(2000);
    assertEquals(texts(chat).toString(), 1, texts(chat).stream().filter("球迷小王：***聊球"::equals).count());
  }

  @Test
  public void givingAGiftTakesTheBalanceDownAndTooSmallABalanceIsRefused() throws Exception {
    AppStart.loginAs("10001");
    WWebActivity room = openRoom("1");
    Dialog panel = openGiftPanel(room);
    give(panel, "足球");
    assertEquals(4900, get("-usercenter/v1/user/info/10001", "10001").get("balance").getAsLong());
    assertTrue(texts(panel.getWindow().getDecorView()).contains("球钻49"));

    AppStart.loginAs("10002");
    Dialog poorPanel = openGiftPanel(openRoom("1"));
    give(poorPanel, "奖杯");
    assertEquals("球钻余额不足,请前往充值", ShadowToast.getTextOfLatestToast());
    assertEquals(120, get("-usercenter/v1/user/info/10002", "10002").get("balance").getAsLong());
  }

  @Test
  public void redPacketIsGivenFromTheBalanceAndGrabbedWhenItOpens() throws Exception {
    AppStart.loginAs("10001");
    WWebActivity room = openRoom("1");
    viewWithText(room.findViewById(R.id.sb), "红包").performClick();
    settle(1000);
    View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    panel.findViewById(R.id.z00).performClick();
    settle(500);
    ((EditText) panel.findViewById(R.id.zsy)).setText("5");
    ((EditText) panel.findViewById(R.id.zs7)).setText("2");
    panel.findViewById(R.id.eg).performClick();
    settle(500);
    assertEquals("确认支付", ((android.widget.TextView) panel.findViewById(R.id.zs3)).getText().toString());
    panel.findViewById(R.id.zs3).performClick();
    settle(2000);
    assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    assertEquals(4500, get("-usercenter/v1/user/info/10001", "10001").get("balance").getAsLong());

    AppStart.loginAs("10003");
    WWebActivity other = openRoom("1");
    settle(2000);
    assertEquals("the room shows no red packet", View.VISIBLE, other.findViewById(R.id.z41).getVisibility());
    other.findViewById(R.id.view).performClick();
    settle(1000);
    View home = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    // the packet opens a minute after it was given; the room counts the rest down on the device's clock
    for (int s = 0; s < 70 && home.findViewById(R.id.z0c).getVisibility() != View.VISIBLE; s++) {
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
    assertEquals(View.VISIBLE, home.findViewById(R.id.z0c).getVisibility());
    home.findViewById(R.id.z0c).performClick();
    settle(1500);
    assertEquals(800 + 250, get("-usercenter/v1/user/info/10003", "10003").get("balance").getAsLong());
  }

  @Test
  public void watchTimeReadiesALuckyBoxThatOpensForTickets() throws Exception {
    AppStart.loginAs("10001"); // follows the anchor, so no follow prompt comes up while watching
    WWebActivity room = openRoom("1");
    // The lucky box entry shows with the chat tab once the tab is chosen (the pager reports only a change of tab).
    androidx.viewpager.widget.ViewPager tabs = room.findViewById(R.id.sb);
    tabs.setCurrentItem(1);
    settle(500);
    tabs.setCurrentItem(0);
    settle(1000);
    String left = ((android.widget.TextView) boxEntry(room).findViewById(R.id.nw)).getText().toString();
    // the countdown has run for the seconds the room took to show (more of the looper's time on a faster machine)
    assertTrue(left, left.matches("04:[0-5]\\d"));
    assertEquals(0, watchedSeconds("10001"));

    // five minutes of watching: the first box's countdown runs out, the room reports it and the box is ready
    int seconds = watch(room, 330);
    assertTrue("opened after " + seconds + " s", seconds >= 240);
    assertEquals("开宝箱", ((android.widget.TextView) boxEntry(room).findViewById(R.id.nz)).getText().toString());
    settle(1500);
    assertEquals(300, watchedSeconds("10001"));
    boxEntry(room).performClick();
    settle(1000);
    View boxes = ShadowDialog.getLatestDialog().findViewById(R.id.pr);
    assertTrue(texts(boxes).toString(), texts(boxes).contains("开宝箱"));
    ((android.view.ViewGroup) boxes).getChildAt(0).performClick();
    settle(1500);
    assertEquals(320 + 5, get("-usercenter/v1/user/info/10001", "10001").get("integralAmount").getAsInt());
    assertTrue(texts(boxes).toString(), texts(boxes).contains("5球票"));

    // five minutes more: the second box (ten minutes of watching) is ready and the server holds 600 s
    ShadowDialog.getLatestDialog().dismiss();
    seconds = watch(room, 330);
    assertTrue("opened after " + seconds + " s", seconds >= 240);
    settle(1500);
    assertEquals(600, watchedSeconds("10001"));
  }

  @Test
  public void aLuckyBoxTheServerRefusesToOpenShowsTheRefusal() throws Exception {
    AppStart.loginAs("10003"); // the seed's six minutes of watching today make the first box ready
    WWebActivity room = openRoom("1");
    androidx.viewpager.widget.ViewPager tabs = room.findViewById(R.id.sb);
    tabs.setCurrentItem(1);
    settle(500);
    tabs.setCurrentItem(0);
    settle(1000);
    boxEntry(room).performClick();
    settle(1000);
    View boxes = ShadowDialog.getLatestDialog().findViewById(R.id.pr);
    assertTrue(texts(boxes).toString(), texts(boxes).contains("开宝箱"));
    // the box is opened elsewhere (another device) while the list still offers it
    getData("/live-product/v1/box/open?boxId=1", "10003");
    ((android.view.ViewGroup) boxes).getChildAt(0).performClick();
    settle(1500);
    assertEquals("宝箱已打开", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void hornMessageUsesAHornAndShowsInTheHornRecords() throws Exception {
    AppStart.loginAs("10001");
    WWebActivity room = openRoom("1");
    View chat = room.findViewById(R.id.sb);
    chat.findViewById(R.id.chat_horn).performClick();
    ((EditText) chat.findViewById(R.id.m6)).setText("今晚必胜");
    chat.findViewById(R.id.m7).performClick();
    settle(1500);
    assertTrue(texts(chat).toString(), texts(chat).contains("喇叭(2)"));
    assertEquals("2", getData("/live-product/horn/info", "10001").getAsJsonArray().get(0).getAsJsonObject().get("count").getAsString());

    com.talvitia.sports.main.ui.activity.ComActivity records =
        Robolectric.buildActivity(com.talvitia.sports.main.ui.activity.ComActivity.class).setup().get();
    settle(1500);
    assertTrue(texts(records.findViewById(R.id.zjl)).contains("今晚必胜"));
  }

  @Test
  public void leavingTheRoomKeepsItsStreamInTheFloatingPlayer() throws Exception {
    org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
    AppStart.loginAs("10001");
    Robolectric.buildService(BanService.class).create();
    LiveNavigator.openLive(RuntimeEnvironment.getApplication(), new LiveParams("1", "聊天"));
    org.robolectric.android.controller.ActivityController<WWebActivity> room = Robolectric.buildActivity(
        WWebActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    settle(3000);
    DKVideoView player = find(room.get().findViewById(R.id.ay), DKVideoView.class);
    room.pause();
    settle(500);
    app.pip.FloatPlayerManager pip = app.pip.FloatPlayerManager.getInstance();
    assertTrue("no floating player", pip.isShowing());
    assertTrue(pip.getPlayer("1") == player);
    assertEquals(DKVideoView.STATE_PLAYING, player.getCurrentPlayState());
    pip.close();
  }

  /** B17: with a TV on the network (the setting cast.device), the cast button lists it and casts the room's stream. */
  @Test
  public void castSendsTheRoomsStreamToTheChosenDevice() throws Exception {
    System.setProperty("cast.device", "客厅电视");
    try {
      AppStart.loginAs("10001");
      WWebActivity room = openRoom("1");
      View cast = room.findViewById(R.id.w5);
      cast.performClick();
      settle(1000);
      android.widget.ListView devices = find(((androidx.fragment.app.DialogFragment) room.getSupportFragmentManager()
          .findFragmentByTag("DeviceListDialog")).getDialog().getWindow().getDecorView(), android.widget.ListView.class);
      assertEquals("客厅电视", devices.getItemAtPosition(0));
      devices.performItemClick(null, 0, 0);
      settle(1000);
      assertTrue("the cast button does not show the cast", cast.isSelected());
      org.cybergarage.upnp.MediaRendererStandIn tv = org.cybergarage.upnp.MediaRendererStandIn.named();
      assertEquals(find(room.findViewById(R.id.ay), DKVideoView.class).getmUrl(), tv.getTransportUri());
      assertEquals("PLAYING", tv.getTransportState());
    } finally {
      System.clearProperty("cast.device");
    }
  }

  @Test
  public void superAdminBansAChatterAndRecallsTheirMessage() throws Exception {
    AppStart.loginAs("10002");
    View fanChat = openRoom("1").findViewById(R.id.sb);
    ((EditText) fanChat.findViewById(R.id.m6)).setText("刷单加我");
    fanChat.findViewById(R.id.m7).performClick();
    settle(1500);

    AppStart.loginAs("10003");
    View chat = openRoom("1").findViewById(R.id.sb);
    View message = viewWithText(chat, "篮下风暴：**加我");
    assertNotNull("the room's history lacks the message: " + texts(chat), message);
    message.performClick();
    settle(1500);
    Dialog user = ShadowDialog.getLatestDialog();
    assertEquals("禁IP", ((android.widget.TextView) user.findViewById(R.id.zja)).getText().toString());
    user.findViewById(R.id.zja).performClick();
    settle(1000);
    assertTrue(get("/live-product/v3.0/chat/chatPopup?userId=10002&roomId=80001").getAsJsonObject().get("banIP").getAsBoolean());

    message.performLongClick();
    settle(500);
    ShadowDialog.getLatestDialog().findViewById(R.id.qg).performClick();
    settle(1500);
    assertTrue(texts(chat).toString(), viewWithText(chat, "篮下风暴：**加我") == null);
  }

  @Test
  public void anchorIsReportedFromTheRoomsMoreMenu() throws Exception {
    AppStart.loginAs("10001");
    WWebActivity room = openRoom("1");
    room.findViewById(R.id.w3).performClick();
    settle(1500);
    ShadowDialog.getLatestDialog().findViewById(R.id.m0).performClick();
    settle(1500);
    viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "垃圾广告").performClick();
    settle(1500);
    assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void portraitRoomPlaysTheAnchorsStreamWithItsInfoDrawer() throws Exception {
    AppStart.loginAs("10001");
    // Started as LiveNavigator starts a room: the anchor's LiveParams under "params".
    Intent intent = new Intent(RuntimeEnvironment.getApplication(),
        com.talvitia.sports.main.liveroom.activity.ProfileActivity.class).putExtra("params", new LiveParams("1"));
    com.talvitia.sports.main.liveroom.activity.ProfileActivity room =
        Robolectric.buildActivity(com.talvitia.sports.main.liveroom.activity.ProfileActivity.class, intent).setup().get();
    settle(3000);
    DKVideoView player = find(room.findViewById(R.id.z25), DKVideoView.class);
    assertNotNull("no player", player);
    assertEquals(DKVideoView.STATE_PLAYING, player.getCurrentPlayState());
    assertTrue(player.getmUrl().endsWith("/static/live/room-80001.m3u8"));
    View drawer = room.findViewById(R.id.z2h);
    assertTrue(texts(drawer).toString(), texts(drawer).contains("阿杰说球"));
  }

  /** B2: the follow prompt, left open past the countdown's end, stays the one prompt on screen. */
  @Test
  public void followPromptLeftOpenOutlastsItsCountdown() throws Exception {
    AppStart.loginAs("10001");
    WWebActivity room = openRoom("2");
    ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    java.util.List<androidx.fragment.app.Fragment> prompts = prompts(room);
    assertEquals(1, prompts.size());
    View prompt = ((androidx.fragment.app.DialogFragment) prompts.get(0)).getDialog().getWindow().getDecorView();
    assertTrue(texts(prompt).toString(), texts(prompt).contains("喜欢主播就关注一下吧"));
    // the countdown runs 310 s; its finish finds the prompt still showing
    ShadowLooper.idleMainLooper(310, TimeUnit.SECONDS);
    assertEquals(prompts, prompts(room));
    assertTrue(((androidx.fragment.app.DialogFragment) prompts.get(0)).getDialog().isShowing());
  }

  /** B2: once the room's match drawer lies over it, a finger on 关注 reaches the button and follows the anchor. */
  @Test
  public void fingerOnFollowReachesItOverTheMatchDrawer() throws Exception {
    AppStart.loginAs("10001");
    WWebActivity room = openRoom("2");
    AppStart.until(() -> room.findViewById(R.id.zbi) != null && room.findViewById(R.id.zbi).isShown(), "no match drawer");
    touch(room, room.findViewById(R.id.z21));
    android.widget.TextView follow = room.findViewById(R.id.z21);
    AppStart.until(() -> "已关注".contentEquals(follow.getText()), "关注 not followed: " + follow.getText());
    assertEquals("3501", ((android.widget.TextView) room.findViewById(R.id.z2p)).getText().toString());
  }

  /** B2: the room's 相关视频 tab lists the other rooms live now (the server's recommend list), with their covers. */
  @Test
  public void relatedVideosTabListsTheOtherLiveRooms() throws Exception {
    AppStart.loginAs("10001");
    // the start-up stores the service config: riskFlag off shows the tab, showLiveCover on draws live covers
    new appinit.InitDataManager().start();
    AppStart.until(() -> !com.talvitia.sports.common.utils.MmkvStore.getBooleanOrDefault("riskFlag", true),
        "no service config", 30000);
    // the list type this user is answered (an earlier test's user may have left another in the store)
    com.talvitia.sports.utils.GreenLiveManager.INSTANCE.fetchGreenLiveStatus();
    AppStart.until(() -> com.talvitia.sports.utils.GreenLiveManager.INSTANCE.getListType() == 0, "list type", 30000);
    WWebActivity room = openRoom("2");
    AppStart.tap(AppStart.onScreen(room.findViewById(R.id.av), "相关视频"));
    View list = room.findViewById(R.id.zem);
    AppStart.until(() -> AppStart.onScreen(list, "阿杰说球") != null, "no 阿杰说球 on the list", 30000);
    assertNotNull(texts(list).toString(), AppStart.onScreen(list, "阿杰说球"));
    assertTrue(texts(list).toString(), !texts(list).contains("小鹿看球"));
    // the compliance mode's list (listType 0) leaves out the anchor without green live, as the Live tab does
    assertTrue(texts(list).toString(), !texts(list).contains("夜猫聊球"));
  }

  // ---------------------------------------------------------------- helpers

  /** A finger's tap (down, then up) at the middle of v, handed to the room's window: whatever is on top there gets it. */
  private static void touch(WWebActivity room, View v) {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    float x = AppStart.centreX(v);
    AppStart.finger(room.getWindow().getDecorView(), x, at[1] + v.getHeight() / 2f, 0, 0);
  }

  private static java.util.List<androidx.fragment.app.Fragment> prompts(WWebActivity room) {
    java.util.List<androidx.fragment.app.Fragment> out = new java.util.ArrayList<>();
    for (androidx.fragment.app.Fragment f : room.getSupportFragmentManager().getFragments()) {
      if (f instanceof com.talvitia.sports.common.dialog.AttentionLiveDialog) out.add(f);
    }
    return out;
  }

  /** The room as LiveNavigator starts it, after the IM login that BanService (started by the splash) makes. */
  static WWebActivity openRoom(String anchorId) throws Exception {
    Robolectric.buildService(BanService.class).create();
    LiveNavigator.openLive(RuntimeEnvironment.getApplication(), new LiveParams(anchorId, "聊天"));
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    WWebActivity room = Robolectric.buildActivity(WWebActivity.class, intent).setup().get();
    settle(3000);
    return room;
  }

  /**
   * Watching: the room's lucky-box countdown (LuckyBoxController's task, which LuckyBoxPresenter's java.util.Timer runs
   * once a wall-clock second until it reaches zero) ticks once for each second of the device's clock, until the
   * entry offers 开宝箱 or the seconds are up; answers the seconds it took.
   */
  private static int watch(WWebActivity room, int seconds) throws Exception {
    Object fragment = null;
    for (androidx.fragment.app.Fragment f : room.getSupportFragmentManager().getFragments()) {
      if (f instanceof com.talvitia.sports.main.liveroom.fragment.LivePromotionFragment) fragment = f;
    }
    java.lang.reflect.Field field = fragment.getClass().getDeclaredField("boxManager");
    field.setAccessible(true);
    java.util.TimerTask tick = ((activities.register.LuckyBoxController) field.get(fragment)).createCountdownTask();
    com.talvitia.sports.main.vm.LuckyBoxPresenter presenter =
        new androidx.lifecycle.ViewModelProvider(room).get(com.talvitia.sports.main.vm.LuckyBoxPresenter.class);
    int s = 0;
    while (s < seconds && boxEntry(room).findViewById(R.id.nz).getVisibility() != View.VISIBLE) {
      // a box list that arrives late starts the real timer again; only this loop's ticks count
      presenter.stopTimer();
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      tick.run();
      s++;
    }
    return s;
  }

  /** The lucky box's page in the room's banner pager, as LuckyBoxController finds it. */
  private static View boxEntry(WWebActivity room) {
    android.view.ViewGroup pager = room.findViewById(R.id.view_pager);
    for (int i = 0; i < pager.getChildCount(); i++) {
      if (pager.getChildAt(i).getId() == R.id.lucky_box_entry) return pager.getChildAt(i);
    }
    throw new AssertionError("no lucky box entry");
  }

  /** The watch time the server credits to the user (the lucky boxes' reports). */
  private static long watchedSeconds(String userId) {
    long total = 0;
    for (JsonObject w : LocalServer.rows("watch")) {
      if (userId.equals(w.get("userId").getAsString())) total += w.get("seconds").getAsLong();
    }
    return total;
  }

  private static Dialog openGiftPanel(WWebActivity room) throws Exception {
    viewWithText(room.findViewById(R.id.sb), "礼物").performClick();
    settle(1000);
    return ShadowDialog.getLatestDialog();
  }

  private static void give(Dialog panel, String gift) throws Exception {
    ((View) viewWithText(panel.getWindow().getDecorView(), gift).getParent()).performClick();
    settle(600);
    panel.findViewById(R.id.eg).performClick();
    settle(2000);
  }

  static <T> T find(View v, Class<T> c) {
    if (c.isInstance(v)) return c.cast(v);
    if (v instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        T t = find(g.getChildAt(i), c);
        if (t != null) return t;
      }
    }
    return null;
  }

  /** The data of a server answer, asked as the seed user asUser (or anonymously). */
  static com.google.gson.JsonElement getData(String path, String asUser) throws Exception {
    String prefix = path.startsWith("-") ? System.getProperty("sports.server.apiPrefix", "/api") : "";
    HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.baseUrl() + prefix + path).openConnection();
    if (asUser != null) c.setRequestProperty("Authorization", "Bearer " + LocalServer.sessionToken(asUser));
    try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(r).getAsJsonObject().get("data");
    }
  }

  static com.google.gson.JsonElement get(String path) throws Exception {
    return getData(path, null);
  }

  static JsonObject get(String path, String asUser) throws Exception {
    return getData(path, asUser).getAsJsonObject();
  }

  /** B: a box list that comes again keeps one lucky box entry in the room's banner. */
  @Test
  public void aReloadedBoxListKeepsOneLuckyBoxEntryInTheBanner() throws Exception {
    AppStart.loginAs("10001");
    WWebActivity room = openRoom("1");
    Fragment fragment = null;
    for (Fragment f : room.getSupportFragmentManager().getFragments()) {
      if (f instanceof LivePromotionFragment) fragment = f;
    }
    Field boxes = fragment.getClass().getDeclaredField("boxManager");
    boxes.setAccessible(true);
    ((LuckyBoxController) boxes.get(fragment)).refreshBoxList();
    settle(1500);
    Field manager = fragment.getClass().getDeclaredField("advertisingManager");
    manager.setAccessible(true);
    Object banner = manager.get(fragment);
    Field list = banner.getClass().getDeclaredField("banners");
    list.setAccessible(true);
    long entries = ((List<?>) list.get(banner)).stream()
        .filter(b -> ((CommonBannerInfo) b).getLuckyBoxGroup() != null).count();
    assertEquals(1, entries);
  }
}
