package com.talvitia.sports1.app.service;

import static com.talvitia.sports1.app.JobRun.reported;
import static launch.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvitia.sports.R;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.common.alarm.AlarmCommonReceiver;
import com.talvitia.sports.common.utils.SpUtils;
import com.talvitia.sports1.app.JobRun;
import com.talvitia.sports1.app.ui.main.ULogActivity;
import chatroom.ChatRoomManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import java.util.ArrayList;
import java.util.List;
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

/**
 * The background jobs (S1-S4, R3): the IM session, the push channel's messages, push registration, the timers and
 * receivers, and the usage reports they send to the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ServiceJobsTest {

  @Rule public final JobRun run = new JobRun();

  /**
   * S1: the IM service logs the user in with the token the server gives for that user; a logout reconnects it as
   * the visitor device; a chat message in a joined room reaches the app's chat observers.
   */
  @Test
  public void imSessionFollowsTheLogin() throws Exception {
    AppStart.loginAs("10001");
    run.mainScreen();
    List<Object> loggedIn = new ArrayList<>();
    LiveEventBus.get("KEY_IMLoginCompleteObserver").observeForever(loggedIn::add);
    run.service(BanService.class);
    settle(1000);
    assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
        RongIMClient.getInstance().getCurrentConnectionStatus());
    assertEquals("10001", RongIMClient.getInstance().getCurrentUserId());
    assertFalse(loggedIn.isEmpty());

    List<Object> messages = new ArrayList<>();
    LiveEventBus.get("KEY_IMReceiveChatMessageObserver").observeForever(messages::add);
    chat.ResponseCallback.getInstance().joinChatRoom("80001", 10, null);
    settle(300);
    RongIMClient.getInstance().deliver(Conversation.ConversationType.CHATROOM, "80001", "10002",
        TextMessage.obtain("{\"type\":0,\"content\":\"开场了\",\"userId\":\"10002\",\"nickname\":\"篮球迷阿强\"}"));
    settle(1000);
    assertFalse("no chat message reached the app", messages.isEmpty());

    com.talvitia.sports.common.manager.UserSession.saveUserInfo(null);
    com.talvitia.sports.common.manager.UserSession.clearUserSession();
    LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).post(new LogoutEvent());
    settle(5000);
    assertEquals(com.talvitia.sports.baselib.utils.AppUtils.getDeviceId32(),
        RongIMClient.getInstance().getCurrentUserId());
  }

  /**
   * S2: the push channel: what the server pushes into the switch rooms changes what CacheService says: the update
   * switch of this channel and version asks for the update, the active-user switch is stored, the league tabs of
   * this channel replace the score tabs, an anchor message reaches its observers.
   */
  @Test
  public void pushMessagesChangeWhatTheirTypesName() throws Exception {
    ActivityController<ULogActivity> main = run.mainScreen();
    run.service(BanService.class);
    run.service(CacheService.class);
    String active = ChatRoomManager.getInstance().getActiveUserRoomId();
    AppStart.awaitJoined(active);
    String channel = com.talvitia.sports.baselib.utils.AppUtils.getChannel();
    String version = com.talvitia.sports.baselib.utils.AppUtils.getVersionName();

    push(active, "{\"messageType\":\"1\",\"clientType\":\"1\",\"version\":\"" + version + "\",\"channel\":\""
        + channel + "\"}");
    Class<com.talvitia.sports.common.widget.dialog.UpdateDialog> updateDialog =
        com.talvitia.sports.common.widget.dialog.UpdateDialog.class;
    AppStart.until(() -> AppStart.shown(updateDialog) != null, "no update dialog shown");
    Dialog update = AppStart.shown(updateDialog);
    assertTrue(AppStart.texts(update.getWindow().getDecorView()).contains("发现新版本，请更新后继续使用"));

    // A payload without version and channel names no app: it is passed over and the channel goes on.
    push(active, "{\"clientType\":1,\"activeUserSwitch\":true}");
    push(active, "{\"version\":\"" + version + "\",\"channel\":\"" + channel
        + "\",\"clientType\":1,\"activeUserSwitch\":true,\"forceLoginSwitch\":false}");
    AppStart.until(() -> SpUtils.getBoolean("SP_Active_User_Switch", false), "the active-user switch was not stored");

    push(active, "{\"messageType\":\"0\",\"clientType\":\"1\",\"channel\":\"" + channel + "\",\"content\":"
        + "\"{\\\"football\\\":[{\\\"id\\\":\\\"9001\\\",\\\"sportId\\\":1,\\\"cnAlias\\\":\\\"友谊赛\\\",\\\"tournamentId\\\":\\\"9001\\\"}]}\"}");
    AppStart.until(() -> app.numerals.ScoreTabRepository.instance.getFootballList().stream().anyMatch(
        t -> "友谊赛".equals(t.getCnAlias())),
        "the pushed league tab did not replace the score tabs");

    List<Object> broadcasts = new ArrayList<>();
    LiveEventBus.get("KEY_IMReceiveAnchorBroadcasteMessageObserver").observeForever(broadcasts::add);
    push(ChatRoomManager.getInstance().getAnchorRoomId(), "{\"type\":6,\"data\":{\"content\":\"阿杰说球 开播了\"}}");
    AppStart.until(() -> !broadcasts.isEmpty(), "the anchor message reached no observer");
  }

  /** S3: after the privacy agreement the push SDK starts and its registration id reaches the server. */
  @Test
  public void pushRegistrationReachesTheServer() throws Exception {
    run.mainScreen();
    settle(500);
    List<JsonObject> rows = LocalServer.rows("pushRegistrations");
    assertFalse(rows.isEmpty());
    assertEquals(cn.jpush.android.api.JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()),
        rows.get(0).get("registrationId").getAsString());
  }

  /**
   * S4: the main screen's 10 s loop (RefreshScheduler) posts the refresh events, keeps the two services running
   * and reports; the repeating alarm sets itself again; the network receiver tells the screens.
   */
  @Test
  public void timersAndReceiversRun() throws Exception {
    List<Object> refreshed = new ArrayList<>();
    LiveEventBus.get("KEY_REFRESH_RATE_10S").observeForever(refreshed::add);
    run.mainScreen();
    settle(4000);
    assertFalse("no refresh event", refreshed.isEmpty());
    List<String> services = new ArrayList<>();
    for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
      services.add(i.getComponent().getClassName());
    }
    assertTrue(services.toString(), services.contains(CacheService.class.getName()));
    assertTrue(services.toString(), services.contains(BanService.class.getName()));

    Intent alarm = new Intent(RuntimeEnvironment.getApplication(), AlarmCommonReceiver.class)
        .putExtra("intervalMillis", 60_000L);
    new AlarmCommonReceiver().onReceive(RuntimeEnvironment.getApplication(), alarm);
    AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    assertTrue(shadowOf(am).getNextScheduledAlarm() != null);
  }

  /**
   * R3: the usage reports: the 10 s loop reports the active user and, for a logged-in user, the time in the app;
   * opening the e-sports scores reports the finished start.
   */
  @Test
  public void usageReportsReachTheServer() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<ULogActivity> main = run.mainScreen();
    settle(3500);
    assertTrue(reported("app-time", "time", "300"));
    boolean active = false;
    for (JsonObject r : LocalServer.rows("reports")) active |= "active-user".equals(r.get("kind").getAsString());
    assertTrue(active);
    ((ViewGroup) main.get().findViewById(R.id.e)).getChildAt(1).performClick();
    settle(1000);
    android.view.View scores = null;
    for (androidx.fragment.app.Fragment f : main.get().getSupportFragmentManager().getFragments()) {
      if (f instanceof com.talvitia.sports.gsb.ui.home.ui.MatchHomeFragment) scores = f.getView();
    }
    android.view.View esports = AppStart.viewWithText(scores, "电竞");
    ((android.view.View) esports.getParent()).performClick();
    settle(2000);
    boolean opened = false;
    for (JsonObject r : LocalServer.rows("reports")) {
      opened |= "app-open".equals(r.get("kind").getAsString()) && "10001".equals(r.get("owner").getAsString());
    }
    assertTrue(opened);
  }

  /** Pushes text into a room as the server's push does (the IM server's delivery), and lets it be handled. */
  private static void push(String room, String text) throws InterruptedException {
    RongIMClient.getInstance().deliver(Conversation.ConversationType.CHATROOM, room, "system", TextMessage.obtain(text));
    settle(800);
  }
}
