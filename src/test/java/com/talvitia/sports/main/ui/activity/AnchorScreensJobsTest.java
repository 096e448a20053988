package com.talvitia.sports.main.ui.activity;

import static launch.AppStart.settle;
import static launch.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvitia.sports.baselib.data.live.data.entity.VipHomeParam;
import com.talvitia.sports.gsb1.data.LiveVideoParams;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.fragment.AnchorRankFragment;
import com.talvitia.sports.main.ui.fragment.VipDataFragment;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import launch.AppStart;
import localserver.LocalServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The anchor screens outside the live room (jobs B12-B15, B18, B20): each started with the intent its caller builds,
 * against the in-process local server, with its action checked on the screen and in the server's state.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AnchorScreensJobsTest {

  @Before
  public void freshServer() throws Exception {
    AppStart.pointAtFreshServer();
  }

  /** B12: the standalone rankings; the weekly anchor ranking's first place is followed from its card. */
  @Test
  public void rankingsShowTheWeekAndFollowTheFirstAnchor() throws Exception {
    AppStart.loginAs("10001");
    WaActivity a = Robolectric.buildActivity(WaActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), WaActivity.class)).setup().get();
    settle(3000);
    // the week's gifts put the offline anchor of the seed's gift log first
    assertEquals("夜猫解说", ((TextView) a.findViewById(R.id.tv_anchor_name_top_01)).getText().toString());
    View follow = a.findViewById(R.id.attention_anchor_rank_top_01);
    // an anchor the viewer does not follow offers the follow
    assertTrue(texts(follow).toString(), texts(follow).contains("关注"));
    follow.performClick();
    settle(2000);
    assertTrue(texts(follow).toString(), texts(follow).contains("已关注"));
    assertTrue(followed("10001").contains("20010"));
  }

  /** B12: the button of a list row (4th place on) acts for its anchor: a live one's opens the anchor's room. */
  @Test
  public void rankingListRowsButtonOpensALiveAnchorsRoom() throws Exception {
    AppStart.loginAs("10001");
    WaActivity a = Robolectric.buildActivity(WaActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), WaActivity.class)).setup().get();
    settle(3000);
    View fourth = ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.rv_common_rank_list)).getChildAt(0);
    assertTrue(texts(fourth).toString(), texts(fourth).contains("老鬼侃球"));
    fourth.findViewById(R.id.layout_attention).performClick();
    Intent room = AppStart.awaitStarted(a);
    assertEquals("com.talvitia.sports.main.liveroom.activity.WWebActivity", room.getComponent().getClassName());
    assertEquals("3", ((com.talvitia.sports.launcher.entity.LiveParams) room.getSerializableExtra("params")).getAnchorId());
  }

  /** B12, B19: the rankings' third tab loads the ranking page from the SSR address, which the server serves. */
  @Test
  public void rankingsWebTabLoadsTheServersRankingPage() throws Exception {
    WaActivity a = Robolectric.buildActivity(WaActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), WaActivity.class)).setup().get();
    settle(1000);
    ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.t0)).setCurrentItem(2);
    settle(1000);
    com.talvitia.sports.common.base.H5WebFragment tab = null;
    for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
      if (f instanceof com.talvitia.sports.common.base.H5WebFragment) tab = (com.talvitia.sports.common.base.H5WebFragment) f;
    }
    assertTrue(texts(tab.getView()).toString(), !texts(tab.getView()).contains("链接地址无效"));
    String page = org.robolectric.Shadows.shadowOf(tab.getWebView()).getLastLoadedUrl();
    assertEquals(LocalServer.baseUrl() + "/anchorRanking", page);
    try (java.io.InputStream in = new URL(page).openStream()) {
      assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>世界杯大V主播榜</h1>"));
    }
  }

  /**
   * B12: an anchor's day and week contribution rankings (AnchorRankFragment, which nothing in the app places, hosted
   * here as a room page would host it); the week shows an older gift too, and a giver is followed from the dialog.
   */
  @Test
  public void dayAndWeekRankingsOfAnAnchorFollowAGiver() throws Exception {
    AppStart.loginAs("10001");
    LiveRoomParams params = new LiveRoomParams();
    params.setAnchorId("10");
    androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class)
        .setup().get();
    AnchorRankFragment page = AnchorRankFragment.newInstance(params);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    settle(3000);
    androidx.viewpager.widget.ViewPager pager = page.getView().findViewById(R.id.zbb);
    androidx.fragment.app.FragmentPagerAdapter pages = (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
    View day = pages.getItem(0).getView();
    assertTrue(texts(day).toString(), texts(day).contains("数据老张"));
    assertTrue(texts(day).toString(), !texts(day).contains("篮下风暴"));
    Selector selector = page.getView().findViewById(R.id.zbl);
    AppStart.viewWithText(selector, "周榜").performClick();
    settle(2000);
    assertEquals(1, pager.getCurrentItem());
    View week = pages.getItem(1).getView();
    View giver = AppStart.viewWithText(week, "篮下风暴");
    assertTrue(texts(week).toString(), giver != null);
    ((View) giver.getParent().getParent()).performClick();
    settle(500);
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    TextView focus = dialog.findViewById(R.id.zc);
    assertEquals("+关注", focus.getText().toString());
    focus.performClick();
    settle(2000);
    // the server's week ranking now answers the giver as followed by the viewer
    String focus10002 = "";
    for (JsonElement e : get("/live-product/anonymous/week/rank?anchorId=10", "10001").getAsJsonArray()) {
      JsonObject row = e.getAsJsonObject();
      if (row.get("userId").getAsString().equals("10002")) focus10002 = row.get("focusStatus").getAsString();
    }
    assertEquals("1", focus10002);
  }

  /**
   * B14, from the JS bridge: the rankings' web tab hands its page the public bridge, and the page's goPlaybackPage
   * opens the replay player on the record's address.
   */
  @Test
  public void webPageOpensAReplayThroughTheBridge() throws Exception {
    WaActivity a = Robolectric.buildActivity(WaActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), WaActivity.class)).setup().get();
    settle(1000);
    ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.t0)).setCurrentItem(2);
    settle(1000);
    android.webkit.WebView web = null;
    for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
      if (f instanceof com.talvitia.sports.common.base.H5WebFragment) web = ((com.talvitia.sports.common.base.H5WebFragment) f).getWebView();
    }
    app.jsbridge.PublicInterfaceJs bridge =
        (app.jsbridge.PublicInterfaceJs) org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("publicInterfaceJs");
    String record = LocalServer.baseUrl() + "/static/video/record-81001.m3u8";
    bridge.goPlaybackPage("1", "20001", "81001", "{\"m3u8\":\"" + record + "\"}");
    Intent replay = AppStart.awaitStarted(a);
    assertEquals(LiveControlActivity.class.getName(), replay.getComponent().getClassName());
    LiveControlActivity player = Robolectric.buildActivity(LiveControlActivity.class, replay).setup().get();
    assertEquals(record, ((com.dueeeke.videoplayer.player.DKVideoView) player.findViewById(R.id.z2z)).getmUrl());
  }

  /** B14: a replay address with the rtmp scheme reaches the player as it is. */
  @Test
  public void rtmpReplayIsGivenToThePlayer() throws Exception {
    LiveVideoParams params = new LiveVideoParams();
    params.setPlayUrl("rtmp://127.0.0.1/live/record-81001");
    LiveControlActivity a = Robolectric.buildActivity(LiveControlActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), LiveControlActivity.class).putExtra("params", params)).setup().get();
    assertEquals("rtmp://127.0.0.1/live/record-81001",
        ((com.dueeeke.videoplayer.player.DKVideoView) a.findViewById(R.id.z2z)).getmUrl());
  }

  /**
   * B13: nobility levels and prices from the server; the knight level is opened from the diamond balance, the screen
   * then shows the user's nobility and the server has taken the price.
   */
  @Test
  public void nobilityLevelIsOpenedFromTheBalance() throws Exception {
    AppStart.loginAs("10001");
    VipHomeParam param = new VipHomeParam();
    param.setAnchorId("1");
    param.setAnchorName("阿杰说球");
    param.setChatId("80001");
    VipHomeActivity a = Robolectric.buildActivity(VipHomeActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), VipHomeActivity.class).putExtra("param", param)).setup().get();
    settle(3000);
    assertEquals("成为贵族，万众瞩目", ((TextView) a.findViewById(R.id.zj1)).getText().toString());
    View knight = null;
    for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
      if (f instanceof VipDataFragment && texts(f.getView()).contains("开通骑士：600球钻/月")) knight = f.getView();
    }
    assertTrue(texts(knight).toString(), texts(knight).contains("由主播“阿杰说球”为你开通"));
    knight.findViewById(R.id.zqf).performClick();
    android.app.Dialog confirm = ShadowDialog.getLatestDialog();
    assertEquals("确定支付600球钻开通\n骑士贵族", ((TextView) confirm.findViewById(R.id.yl)).getText().toString());
    confirm.findViewById(R.id.y1).performClick();
    settle(3000);
    android.app.Dialog success = ShadowDialog.getLatestDialog();
    assertEquals("恭喜您\n骑士贵族开通成功！", ((TextView) success.findViewById(R.id.yl)).getText().toString());
    success.findViewById(R.id.y1).performClick();
    assertTrue(!success.isShowing());
    assertEquals("您的贵族身份为：骑士", ((TextView) a.findViewById(R.id.zj1)).getText().toString());
    JsonObject info = get("/live-product/nobility/info", "10001").getAsJsonObject();
    assertEquals("骑士", info.getAsJsonObject("nobility").get("name").getAsString());
    assertEquals("440000", info.get("balance").getAsString());
  }

  /**
   * B15: the user's reservations and followed anchors (opened from the Live tab's follow button as
   * goMyAnchorListActivity builds it); a reservation is cancelled and an anchor unfollowed, and both lists change.
   */
  @Test
  public void reservationsAndFollowedAnchorsAreCancelledAndUnfollowed() throws Exception {
    AppStart.loginAs("10001");
    NotificationSettingsActivity a = Robolectric.buildActivity(NotificationSettingsActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), NotificationSettingsActivity.class)).setup().get();
    settle(3000);
    View reservations = a.getSupportFragmentManager().getFragments().get(0).getView();
    assertTrue(texts(reservations).toString(), texts(reservations).contains("已预约"));
    reservations.findViewById(R.id.rh).performClick();
    android.app.Dialog confirm = ShadowDialog.getLatestDialog();
    assertEquals("确定取消预约本场比赛？", ((TextView) confirm.findViewById(R.id.yl)).getText().toString());
    confirm.findViewById(R.id.y1).performClick();
    settle(2000);
    assertTrue(texts(reservations).toString(), texts(reservations).contains("暂无预约"));
    assertEquals(0, get("/live-product/anonymous/v2/app/appointment/page", "10001").getAsJsonObject()
        .getAsJsonArray("list").size());

    View anchors = a.getSupportFragmentManager().getFragments().get(1).getView();
    View row = (View) AppStart.viewWithText(anchors, "阿杰说球").getParent().getParent().getParent();
    assertTrue(texts(row).toString(), texts(row).contains("已关注"));
    row.findViewById(R.id.t8).performClick();
    settle(2000);
    assertTrue(texts(row).toString(), texts(row).contains("关注") && texts(row).contains("粉丝数 4000"));
    assertTrue(!followed("10001").contains("20001"));
  }

  /**
   * B18: the replay page's promotion corner shows the server's registration-gift banner; its dialog lists the
   * activity's rules from the server and receiving one credits the reward (the rule then reads as received).
   */
  @Test
  public void registrationGiftIsReceivedFromThePromotionDialog() throws Exception {
    AppStart.loginAs("10001");
    LiveVideoParams params = new LiveVideoParams();
    params.setAnchorId("1");
    params.setTitle("星超第11轮 青龙 vs 白虎");
    params.setPlayUrl(LocalServer.baseUrl() + "/static/video/record-81001.m3u8");
    LiveControlActivity a = Robolectric.buildActivity(LiveControlActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), LiveControlActivity.class).putExtra("params", params)).setup().get();
    settle(2000);
    a.findViewById(R.id.z29).findViewById(R.id.ni).performClick();
    settle(2000);
    android.app.Dialog gifts = ShadowDialog.getLatestDialog();
    View rule = AppStart.viewWithText(gifts.getWindow().getDecorView(), "注册即送100钻石");
    assertTrue(texts(gifts.getWindow().getDecorView()).toString(), rule != null);
    View row = (View) rule.getParent();
    assertTrue(texts(row).toString(), texts(row).contains("立即领取"));
    row.findViewById(R.id.z4k).performClick();
    settle(2000);
    assertTrue(texts(row).toString(), texts(row).contains("已领取"));
    assertEquals("1", get("/api-usercenter/activity/reg/rule?activityId=1", "10001").getAsJsonArray()
        .get(0).getAsJsonObject().get("status").getAsString());
    assertEquals("510000", get("/live-product/nobility/info", "10001").getAsJsonObject().get("balance").getAsString());
  }

  /**
   * B18: the event page (LiveRoomActivity, as the Live tab's registration entry opens it) loads the event's page for
   * the user and anchor, and hands the page its bridge: the page reads the session token and opens the anchor's room.
   */
  @Test
  public void eventPageGetsItsBridge() throws Exception {
    AppStart.loginAs("10001");
    androidx.fragment.app.FragmentActivity from = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class)
        .setup().get();
    LiveRoomActivity.toRegisterInfoWebActivity(from, "1", LocalServer.baseUrl() + "/static/h5/register-cash.html?activityId=1",
        false);
    LiveRoomActivity a = Robolectric.buildActivity(LiveRoomActivity.class, AppStart.awaitStarted(from)).setup().get();
    settle(1000);
    android.webkit.WebView web = ((com.talvitia.sports.main.ui.fragment.RegisterInfoWebFragment)
        a.getSupportFragmentManager().getFragments().get(0)).getWebView();
    org.robolectric.shadows.ShadowWebView shadow = org.robolectric.Shadows.shadowOf(web);
    assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().contains("activityId=1&chanel=1&userId=10001&anchorId=1"));
    activities.register.LiveActivitiesJsBridge bridge =
        (activities.register.LiveActivitiesJsBridge) shadow.getJavascriptInterface("android_Js");
    assertEquals(LocalServer.sessionToken("10001"), bridge.toGetAppToken());
    bridge.toLiveDetailsActivityOnLive("1");
    assertEquals("com.talvitia.sports.main.liveroom.activity.WWebActivity",
        AppStart.awaitStarted(a).getComponent().getClassName());
  }

  /**
   * B20: an anchor publishes a moment (opened as the anchor's home page opens it): a text and a picture from the
   * album; the picture is uploaded, the post is published and the anchor's moments on the server list it.
   */
  @Test
  public void anchorPublishesAMomentWithAPicture() throws Exception {
    AppStart.loginAs("20001");
    MyFeedbackListActivity a = Robolectric.buildActivity(MyFeedbackListActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MyFeedbackListActivity.class).putExtra("circleId", -1L))
        .setup().get();
    settle(500);
    ((android.widget.EditText) a.findViewById(R.id.ar)).setText("今晚十点复盘欧冠");
    // the picker's double-click guard keeps the last click's time in a static field; Robolectric's clock starts
    // again with each test, so a click of an earlier test would look like one a moment ago
    org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class,
        "lastClickTime", Long.MIN_VALUE / 2);
    a.findViewById(R.id.az).performClick();
    settle(500);
    java.io.File photo = java.io.File.createTempFile("moment", ".png");
    try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
      android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
          .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
    }
    com.luck.picture.lib.entity.LocalMedia media =
        com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(photo.getAbsolutePath(), "image/png");
    media.setRealPath(photo.getAbsolutePath());
    java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
    picked.add(media);
    com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    settle(500);
    a.findViewById(R.id.zsn).performClick();
    settle(3000);
    assertEquals("发布成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    assertTrue(a.isFinishing());
    JsonObject moment = get("/api-news/app/post/space/dynamic?authorId=20001", null).getAsJsonObject()
        .getAsJsonArray("list").get(0).getAsJsonObject();
    assertTrue(moment.toString(), moment.toString().contains("今晚十点复盘欧冠") && moment.toString().contains("/static/upload/"));
  }

  /** The user ids that the user follows, as the server keeps them. */
  static java.util.List<String> followed(String userId) throws Exception {
    java.util.List<String> out = new java.util.ArrayList<>();
    for (JsonElement e : get("/live-product/attentions/v2.0/list", userId).getAsJsonArray()) {
      out.add(e.getAsJsonObject().get("userId").getAsString());
    }
    return out;
  }

  /** The data of a server answer, asked as the given seed user. */
  static JsonElement get(String path, String userId) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.baseUrl() + path).openConnection();
    if (userId != null) c.setRequestProperty("Authorization", "Bearer " + LocalServer.sessionToken(userId));
    try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
      JsonObject reply = JsonParser.parseReader(r).getAsJsonObject();
      assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
      return reply.get("data");
    }
  }
}
