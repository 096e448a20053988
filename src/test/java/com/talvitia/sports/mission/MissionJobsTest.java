package com.talvitia.sports.mission;

import static launch.AppStart.awaitStarted;
import static launch.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.api.LiveApi;
import app.config.NewsApi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvitia.sports.R;
import com.talvitia.sports.common.activity.MissionActivity;
import com.talvitia.sports.common.base.MissionChecker;
import com.talvitia.sports.common.widget.dialog.CheckInDialog;
import callback.ResultCallback;
import com.talvitia.sports1.app.ui.main.ULogActivity;
import com.talvitia.sports1.app.ui.splash.SplashActivity;
import http.HttpCallback;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs M1 (task centre, LiveSeResActivity), M2 (daily check-in after login: MissionChecker, MissionActivity,
 * CheckInDialog) and M3 (reading and watching rewards counted in the daily tasks), against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MissionJobsTest {

  @Before
  public void freshServer() throws Exception {
    AppStart.pointAtFreshServer();
  }

  @Test
  public void checkInAfterLoginShowsTheDaysRewardOnce() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    Dialog privacy = ShadowDialog.getLatestDialog();
    privacy.findViewById(R.id.zs).performClick();
    privacy.findViewById(R.id.z5).performClick();
    Intent toMain = awaitStarted(splash.get());
    ActivityController<ULogActivity> main = Robolectric.buildActivity(ULogActivity.class, toMain).setup();

    Intent toMission = awaitStarted(main.get());
    assertEquals(MissionActivity.class.getName(), toMission.getComponent().getClassName());
    Robolectric.buildActivity(MissionActivity.class, toMission).setup();
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue("no check-in dialog", d instanceof CheckInDialog && d.isShowing());
    // The seed has 10001 checked in the two days before, so today is the third day in a row: +10 tickets.
    View third = d.findViewById(R.id.b9);
    assertEquals("第三天", ((TextView) third.findViewById(R.id.jc)).getText().toString());
    assertEquals("+10", ((TextView) third.findViewById(R.id.j5)).getText().toString());
    assertEquals(View.VISIBLE, d.findViewById(R.id.b6).getVisibility());
    assertEquals(View.GONE, d.findViewById(R.id.b7).getVisibility());
    assertEquals(330, integral("10001"));

    // A second check-in the same day: the server answers that it is not the first, so no dialog opens again.
    MissionChecker.getInstance().requestMission();
    settle(2000);
    assertNull(shadowOf(main.get()).getNextStartedActivity());
    assertEquals(330, integral("10001"));
  }

  @Test
  public void taskCentreShowsNewbieAndDailyTasksWithProgress() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<LiveSeResActivity> c = Robolectric.buildActivity(LiveSeResActivity.class).setup();
    settle(2500);
    View root = c.get().getWindow().getDecorView();
    assertEquals("已获得1现金", ((TextView) c.get().findViewById(R.id.l7)).getText().toString());
    assertTrue(AppStart.texts(root).contains("完善个人资料(1/1)"));
    assertTrue(AppStart.texts(root).contains("绑定手机号(1/1)"));

    ((View) AppStart.viewWithText(root, "每日任务").getParent()).performClick();
    settle(2500);
    assertTrue(AppStart.texts(root).toString(), AppStart.texts(root).contains("阅读3篇资讯(0/1)"));
    assertTrue(AppStart.texts(root).contains("观看直播10分钟(0/1)"));
  }

  @Test
  public void readingAndWatchingCountInTheDailyTasks() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<LiveSeResActivity> c = Robolectric.buildActivity(LiveSeResActivity.class).setup();
    settle(1500);
    for (String newsId : new String[] {"40001", "40002", "40003"}) {
      new NewsApi().lookIntegral(newsId, "", "", new ResultCallback<String>() {
      });
    }
    // the first two lucky boxes' 5-minute countdowns run out in a room, each reported as the room counts it (ms)
    for (int box = 0; box < 2; box++) {
      new LiveApi().reportLiveDuration("10001", 300000, new HttpCallback<String>(c.get()) {
        @Override
        public void onSuccess(String s) {
        }

        @Override
        public void onFailed(int code, String msg) {
        }
      });
    }
    settle(1500);
    assertEquals(323, integral("10001"));

    View root = c.get().getWindow().getDecorView();
    ((View) AppStart.viewWithText(root, "每日任务").getParent()).performClick();
    settle(2500);
    assertTrue(AppStart.texts(root).toString(), AppStart.texts(root).contains("阅读3篇资讯(1/1)"));
    assertTrue(AppStart.texts(root).contains("观看直播10分钟(1/1)"));
  }

  /** The user's integral as the server holds it (the user-info answer for the user's own session). */
  private static long integral(String userId) throws Exception {
    HttpURLConnection h = (HttpURLConnection) new URL(LocalServer.baseUrl()
        + System.getProperty("sports.server.apiPrefix", "/api") + "-usercenter/v1/user/info/" + userId).openConnection();
    h.setRequestProperty("Authorization", "Bearer " + LocalServer.sessionToken(userId));
    try (InputStreamReader r = new InputStreamReader(h.getInputStream(), StandardCharsets.UTF_8)) {
      JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
      return o.getAsJsonObject("data").get("integralAmount").getAsLong();
    }
  }
}
