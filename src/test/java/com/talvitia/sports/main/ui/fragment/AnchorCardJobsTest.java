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
import com.talvitia.sports.main.liveroom.activity.WWebActivity;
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
import org.robolectric.annotation.LooperMode;

/**
 * The live room's anchor tab (AnchorInfoNewFragment), opened as LiveNavigator opens a room on its anchor tab: the
 * anchor's card, following the anchor, the anchor's replays and announced streams.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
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

  /** B11: the anchor card shows the server's anchor and follows it; the server then counts the follow. */
  @Test
  public void anchorCardFollowsTheAnchor() throws Exception {
    AppStart.loginAs("10001");
    AnchorInfoNewFragment tab = anchorTab("2");
    View card = tab.getView();
    assertTrue(texts(card).toString(), texts(card).contains("小鹿看球"));
    assertTrue(texts(card).toString(), texts(card).contains("欢迎来到小鹿看球的直播间"));
    View follow = card.findViewById(R.id.t8);
    assertTrue(texts(follow).toString(), texts(follow).contains("+关注"));
    follow.performClick();
    settle(2000);
    assertTrue(texts(follow).toString(), texts(follow).contains("已关注"));
    JsonObject detail = get("/live-product/v1/anchors/anchorDetail?anchorId=2", "10001").getAsJsonObject();
    assertEquals(1, detail.get("followStatus").getAsInt());
    // the avatar opens the anchor's home page
    card.findViewById(R.id.zjc).performClick();
    Intent home = AppStart.awaitStarted(tab.getActivity());
    assertEquals("com.talvitia.sports.user.ui.account.activity.MatFActivity", home.getComponent().getClassName());
    assertEquals("20002", home.getStringExtra("userId"));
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
