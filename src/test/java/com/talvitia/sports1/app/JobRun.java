package com.talvitia.sports1.app;

import static launch.AppStart.awaitStarted;
import static launch.AppStart.settle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.privacy.PrivacyDialog;
import com.google.gson.JsonObject;
import com.talvitia.sports.R;
import com.talvitia.sports1.app.ui.main.ULogActivity;
import com.talvitia.sports1.app.ui.splash.SplashActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import launch.AppStart;
import localserver.LocalServer;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the infrastructure jobs' tests share: each test starts like a fresh install (a fresh server, an empty event
 * bus, no channel in the APK), reaches the main screen as a user does, and ends the screens it built.
 */
public final class JobRun extends ExternalResource {

  private final List<ActivityController<?>> screens = new ArrayList<>();

  @Override
  protected void before() throws Throwable {
    AppStart.pointAtFreshServer();
    freshBus();
    useChannel(null);
  }

  /** Screens built here end with the test, so their bus observers do not outlive it. */
  @Override
  protected void after() {
    for (ActivityController<?> c : screens) {
      try {
        c.pause().stop().destroy();
      } catch (RuntimeException ignored) {
        // a screen that already finished
      }
    }
    try {
      useChannel(null);
    } catch (Exception e) {
      throw new IllegalStateException(e);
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

  /** The channel the APK carries (the VasDolly stand-in's setting); the app reads it once, so its cache is reset. */
  public static void useChannel(String channel) throws Exception {
    if (channel == null) System.clearProperty("sports.channel");
    else System.setProperty("sports.channel", channel);
    java.lang.reflect.Field f = com.talvitia.sports.baselib.utils.AppUtils.class.getDeclaredField("channel");
    f.setAccessible(true);
    f.set(null, "");
  }

  public <T extends ActivityController<?>> T track(T c) {
    screens.add(c);
    return c;
  }

  /** From the launcher through the privacy dialog (agreed) to the main screen, settled. */
  public ActivityController<ULogActivity> mainScreen() throws Exception {
    ActivityController<SplashActivity> splash = track(Robolectric.buildActivity(SplashActivity.class).setup());
    PrivacyDialog privacy = (PrivacyDialog) ShadowDialog.getLatestDialog();
    privacy.findViewById(R.id.zs).performClick();
    privacy.confirmView.performClick();
    Intent next = awaitStarted(splash.get());
    ActivityController<ULogActivity> main = track(Robolectric.buildActivity(ULogActivity.class, next).setup());
    settle(2000);
    return main;
  }

  /** Runs the main looper until the app starts the named activity (from any of its screens or services). */
  public static Intent started(String className) throws InterruptedException {
    long end = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null && className.equals(next.getComponent().getClassName())) {
        return next;
      }
      Thread.sleep(20);
    }
    throw new AssertionError(className + " not started within 20 s");
  }

  /** The server's latest report of this kind (what the app reported, as the server keeps it). */
  public static JsonObject report(String kind) {
    for (JsonObject r : LocalServer.rows("reports")) {
      if (kind.equals(r.get("kind").getAsString())) return r;
    }
    throw new AssertionError("no " + kind + " report");
  }

  public static boolean reported(String kind, String param, String value) {
    for (JsonObject r : LocalServer.rows("reports")) {
      if (kind.equals(r.get("kind").getAsString()) && r.getAsJsonObject("params").has(param)
          && value.equals(r.getAsJsonObject("params").get(param).getAsString())) {
        return true;
      }
    }
    return false;
  }
}
