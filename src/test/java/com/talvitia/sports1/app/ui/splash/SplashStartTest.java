package com.talvitia.sports1.app.ui.splash;

import static launch.AppStart.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import app.privacy.PrivacyDialog;
import com.talvitia.sports.R;
import com.talvitia.sports.common.utils.SpUtils;
import com.talvitia.sports1.app.ui.main.ULogActivity;
import java.util.concurrent.TimeUnit;
import launch.AppStart;
import localserver.LocalServer;
import menu.MenuConfigManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start's rules (job group A; the whole start to the main screen is MainTabsTest): the agreement must be ticked
 * before confirming; declining closes the app; a failed config load shows the retry layout instead of going on,
 * unless a config was loaded before.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashStartTest {

  @Before
  public void pointAtServer() throws Exception {
    AppStart.pointAtLocalServer();
  }

  @Test
  public void confirmingWithoutTickingTheAgreementDoesNothing() {
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    PrivacyDialog privacy = privacyDialog();
    privacy.confirmView.performClick();
    assertTrue(privacy.isShowing());
    assertFalse(SpUtils.isThirdSdkInit());
    assertFalse(splash.get().isFinishing());
  }

  @Test
  public void decliningClosesTheApp() {
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    privacyDialog().cancelView.performClick();
    assertTrue(splash.get().isFinishing());
    assertFalse(SpUtils.isThirdSdkInit());
  }

  /** The launcher icon tapped while the app runs starts a splash on top of its task: that one closes at once. */
  @Test
  public void aLaunchOnTopOfTheRunningAppClosesAtOnce() {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class, launcher);
    shadowOf(again.get()).setIsTaskRoot(false);
    again.create();
    assertTrue(again.get().isFinishing());
  }

  @Test
  public void aFailedConfigLoadShowsTheRetryLayout() throws Exception {
    LocalServer.stop();
    try {
      ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
      PrivacyDialog privacy = privacyDialog();
      privacy.findViewById(R.id.zs).performClick();
      privacy.confirmView.performClick();
      View retry = splash.get().findViewById(R.id.ff_error_layout);
      long end = System.currentTimeMillis() + 15000;
      while (retry.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(20);
      }
      assertEquals(View.VISIBLE, retry.getVisibility());
      Intent next = shadowOf(splash.get()).getNextStartedActivity();
      assertTrue(next == null || !ULogActivity.class.getName().equals(next.getComponent().getClassName()));
    } finally {
      AppStart.pointAtLocalServer();
    }
  }

  @Test
  public void aFailedConfigLoadAfterAnEarlierSuccessStillOpensTheMainScreen() throws Exception {
    ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
    PrivacyDialog privacy = privacyDialog();
    privacy.findViewById(R.id.zs).performClick();
    privacy.confirmView.performClick();
    awaitStarted(first.get());

    LocalServer.stop();
    try {
      // The next cold start: the Application asks for the config again (state 2, the server is down).
      MenuConfigManager.getInstance().init();
      ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
      Intent next = awaitStarted(again.get());
      assertEquals(ULogActivity.class.getName(), next.getComponent().getClassName());
    } finally {
      AppStart.pointAtLocalServer();
    }
  }

  private static PrivacyDialog privacyDialog() {
    Dialog d = ShadowDialog.getLatestDialog();
    assertNotNull("no dialog on first run", d);
    assertTrue(d instanceof PrivacyDialog);
    return (PrivacyDialog) d;
  }
}
