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
  private final List<org.robolectric.android.controller.ServiceController<?>> services = new ArrayList<>();
  private static JobRun current;

  @Override
  protected void before() throws Throwable {
    current = this;
    AppStart.pointAtFreshServer();
    // a fresh install is logged out; the session of an earlier test class stays in UserSession's static field
    com.talvitia.sports.common.manager.UserSession.clearUserSession();
    freshBus();
    useChannel(null);
    // the app's 10 s refresh loop counts its ticks from the process start
    setStatic(app.bootstrap.RefreshScheduler.class, "instance", null);
    // ARouter keeps the Application it was first set up with; routes without a context start from it
    setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext",
        RuntimeEnvironment.getApplication());
  }

  /** Screens and services built here end with the test, so their bus observers do not outlive it. */
  @Override
  protected void after() {
    for (org.robolectric.android.controller.ServiceController<?> s : services) {
      try {
        s.destroy();
      } catch (RuntimeException ignored) {
        // a service that already stopped
      }
    }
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

  /**
   * The channel the APK carries (the VasDolly stand-in's setting). A process reads it once (AppUtils caches it, the
   * attribution set-up keeps its reporter), so those caches start over as in a fresh process.
   */
  public static void useChannel(String channel) throws Exception {
    if (channel == null) System.clearProperty("sports.channel");
    else System.setProperty("sports.channel", channel);
    setStatic(com.talvitia.sports.baselib.utils.AppUtils.class, "channel", "");
    setStatic(Class.forName("channel.ChannelConfig"), "initialized", false);
  }

  private static void setStatic(Class<?> owner, String field, Object value) throws Exception {
    java.lang.reflect.Field f = owner.getDeclaredField(field);
    f.setAccessible(true);
    f.set(null, value);
  }

  public <T extends ActivityController<?>> T track(T c) {
    screens.add(c);
    return c;
  }

  /** Starts a service as Android does for startService (its onCreate), ended with the test. */
  public <S extends android.app.Service> S service(Class<S> type) {
    org.robolectric.android.controller.ServiceController<S> c = Robolectric.buildService(type).create();
    services.add(c);
    return c.get();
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

  /**
   * Runs the main looper until the app starts the named activity, from its application context or from a screen
   * this test built (Robolectric keeps the two apart); other starts on the way are passed over.
   */
  public static Intent started(String className) throws InterruptedException {
    long end = System.currentTimeMillis() + 20000;
    List<String> seen = new ArrayList<>();
    while (System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      List<Intent> next = new ArrayList<>();
      next.add(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
      if (current != null) {
        for (ActivityController<?> c : current.screens) next.add(shadowOf(c.get()).getNextStartedActivity());
      }
      for (Intent i : next) {
        if (i != null && i.getComponent() != null && className.equals(i.getComponent().getClassName())) return i;
        if (i != null) seen.add(i.getComponent() == null ? String.valueOf(i.getAction()) : i.getComponent().getShortClassName());
      }
      Thread.sleep(20);
    }
    throw new AssertionError(className + " not started within 20 s; started: " + seen);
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
