package com.talvitia.sports.main.ui.fragment;

import static launch.AppStart.settle;
import static launch.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.R;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.talvitia.sports.main.liveroom.activity.WWebActivity;
import com.talvitia.sports.main.ui.activity.LiveControlActivity;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import launch.AppStart;
import localserver.LocalServer;
import navigation.LiveNavigator;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The live room's anchor tab (AnchorInfoNewFragment), opened as LiveNavigator opens a room on its anchor tab: the
 * anchor's card, following the anchor, the anchor's replays and announced streams.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnchorCardJobsTest {

  @Before
  public void freshServer() throws Exception {
    AppStart.pointAtFreshServer();
  }

  /** Opens anchor's room on its anchor tab as the app does and returns the tab's fragment. */
  static AnchorInfoNewFragment anchorTab(String anchorId) throws Exception {
    FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    LiveNavigator.startLiveRoom(from, new LiveParams(anchorId, "主播"));
    Intent room = AppStart.awaitStarted(from);
    WWebActivity a = Robolectric.buildActivity(WWebActivity.class, room).setup().get();
    settle(3000);
    ((View) AppStart.viewWithText(a.findViewById(R.id.av), "主播").getParent()).performClick();
    settle(2000);
    for (Fragment f : a.getSupportFragmentManager().getFragments()) {
      if (f instanceof AnchorInfoNewFragment) return (AnchorInfoNewFragment) f;
    }
    throw new AssertionError("no anchor tab in the room");
  }

  /**
   * B11 (and B15's reserving): the anchor card shows the server's anchor and follows it; its announced streams are
   * reserved from the card's 直播预告 page. The server then counts the follow and the reservation.
   */
  @Test
  public void anchorCardFollowsTheAnchorAndReservesItsStream() throws Exception {
    AppStart.loginAs("10002");
    AnchorInfoNewFragment tab = anchorTab("1");
    View card = tab.getView();
    assertTrue(texts(card).toString(), texts(card).contains("阿杰说球"));
    assertTrue(texts(card).toString(), texts(card).contains("欢迎来到阿杰说球的直播间"));
    View follow = card.findViewById(R.id.t8);
    assertTrue(texts(follow).toString(), texts(follow).contains("+关注"));
    follow.performClick();
    settle(2000);
    assertTrue(texts(follow).toString(), texts(follow).contains("已关注"));
    JsonObject detail = get("/live-product/v1/anchors/anchorDetail?anchorId=1", "10002").getAsJsonObject();
    assertEquals(1, detail.get("followStatus").getAsInt());

    ((View) AppStart.viewWithText(card, "直播预告").getParent()).performClick();
    View reserve = waitForText(card, "预约");
    assertTrue(texts(card).toString(), reserve != null);
    reserve.performClick();
    settle(2000);
    assertTrue(texts(card).toString(), waitForText(card, "已预约") != null);
    JsonObject reserved = get("/live-product/anonymous/v2/app/appointment/page", "10002").getAsJsonObject();
    assertTrue(reserved.toString(), reserved.toString().contains("\"matchId\":30005"));

    // the avatar opens the anchor's home page
    card.findViewById(R.id.zjc).performClick();
    Intent home = AppStart.awaitStarted(tab.getActivity());
    assertEquals("com.talvitia.sports.user.ui.account.activity.MatFActivity", home.getComponent().getClassName());
    assertEquals("20001", home.getStringExtra("userId"));
  }

  /** B14: a replay card of the anchor's records opens the replay player on the record's address. */
  @Test
  public void replayOpensFromTheAnchorsRecords() throws Exception {
    View card = anchorTab("1").getView();
    View record = waitForText(card, "星超第11轮 青龙 vs 白虎");
    assertTrue(texts(card).toString(), record != null && texts(card).contains("02:05:00"));
    ((View) record.getParent()).performClick();
    Intent replay = AppStart.awaitStarted((android.app.Activity) card.getContext());
    assertEquals(LiveControlActivity.class.getName(), replay.getComponent().getClassName());
    LiveControlActivity player = Robolectric.buildActivity(LiveControlActivity.class, replay).setup().get();
    settle(2000);
    DKVideoView video = player.findViewById(R.id.z2z);
    assertEquals(LocalServer.baseUrl() + "/static/video/record-81001.m3u8", video.getmUrl());
    assertTrue(texts(player.getWindow().getDecorView()).contains("星超第11轮 青龙 vs 白虎"));
  }

  /** The view showing text once the screen's requests have answered (up to 10 s). */
  static View waitForText(View root, String text) throws Exception {
    for (int i = 0; i < 50; i++) {
      View v = AppStart.viewWithText(root, text);
      if (v != null) return v;
      settle(200);
    }
    return null;
  }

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
