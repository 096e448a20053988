package com.talvitia.sports.common.activity;

import static com.talvitia.sports1.app.JobRun.started;
import static com.talvitia.sports1.app.JobRun.useChannel;
import static launch.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvitia.sports.R;
import com.talvitia.sports.main.ui.activity.PasswordResetActivity;
import com.talvitia.sports1.app.JobRun;
import com.talvitia.sports1.app.ui.main.ULogActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import app.update.UpdateNotifier;

/**
 * The media and update jobs (P1, P2, Q1): shared video playback in the news video list, image viewing and the QR
 * scan of an album picture, and the app update from the server's offer to the install of the downloaded package.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MediaJobsTest {

  @Rule public final JobRun run = new JobRun();

  /** P1: a tap on the News tab's first video row plays the video through the shared player and the news controller. */
  @Test
  @Config(qualifiers = "w360dp-h2400dp")
  public void newsVideoListPlaysThroughTheSharedPlayer() throws Exception {
    ActivityController<ULogActivity> main = run.mainScreen();
    ((ViewGroup) main.get().findViewById(R.id.e)).getChildAt(2).performClick();
    settle(1500);
    View news = newsTab(main.get()).getView();
    news.findViewById(R.id.t3).performClick();
    settle(500);
    DKVideoView<?> player = find(news, DKVideoView.class);
    assertNotNull("no player in the video list", player);
    assertEquals(LocalServer.baseUrl() + "/static/video/news-40009.mp4", player.getmUrl());
    assertTrue("state " + player.getCurrentPlayState(), player.isPlaying());
    assertTrue(player.getVideoController() instanceof com.dueeeke.videocontroller.NewsVideoController);
  }

  /** P2: a QR code in a picture picked from the album is read; a login code hands its key back to the caller. */
  @Test
  public void qrCodeInAnAlbumPictureIsRead() throws Exception {
    ActivityController<PasswordResetActivity> scan = run.track(
        Robolectric.buildActivity(PasswordResetActivity.class).setup());
    java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
    last.setAccessible(true);
    last.set(null, 0L);
    settle(1000);
    scan.get().findViewById(R.id.zqm).performClick();
    settle(300);
    File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
    Bitmap code = CodeUtils.createImage(LocalServer.baseUrl() + "/h5/scan?name=login&dkl=K7Q2", 400, 400, null);
    try (FileOutputStream out = new FileOutputStream(picture)) {
      code.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    LocalMedia media = LocalMedia.generateLocalMedia(picture.getAbsolutePath(), "image/png");
    media.setRealPath(picture.getAbsolutePath());
    ArrayList<LocalMedia> picked = new ArrayList<>();
    picked.add(media);
    SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    settle(300);
    assertTrue(scan.get().isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(scan.get()).getResultCode());
    assertEquals("K7Q2", shadowOf(scan.get()).getResultIntent().getStringExtra("result_string"));
  }

  /** P2: the image preview pages through the server's pictures from the one asked for, each loaded into its view. */
  @Test
  public void imagePreviewShowsTheServersPictures() throws Exception {
    ArrayList<String> urls = new ArrayList<>();
    urls.add(LocalServer.baseUrl() + "/static/img/post-1.png");
    urls.add(LocalServer.baseUrl() + "/static/img/post-2.png");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(),
        com.talvitia.sports.user.ui.account.activity.SubmitFeedbackActivity.class)
        .putStringArrayListExtra("image_list", urls).putExtra("position", 1);
    ActivityController<?> preview = run.track(Robolectric.buildActivity(
        com.talvitia.sports.user.ui.account.activity.SubmitFeedbackActivity.class, intent).setup());
    androidx.viewpager.widget.ViewPager pager = preview.get().findViewById(R.id.t0);
    assertEquals(2, pager.getAdapter().getCount());
    assertEquals(1, pager.getCurrentItem());
    settle(2000);
    android.widget.ImageView photo = (android.widget.ImageView) find(pager, com.github.chrisbanes.photoview.PhotoView.class);
    assertEquals("the server's 320 x 180 picture", 320, photo.getDrawable().getIntrinsicWidth() * 160
        / RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().densityDpi);
  }

  /** P2: a picture in the News feed opens the image viewer on the server's picture, with no loading ring left over it. */
  @Test
  @Config(qualifiers = "w360dp-h2400dp")
  public void feedPictureOpensTheViewerOnTheServersPicture() throws Exception {
    ActivityController<ULogActivity> main = run.mainScreen();
    ((ViewGroup) main.get().findViewById(R.id.e)).getChildAt(2).performClick();
    settle(1500);
    ((ViewGroup) newsTab(main.get()).getView().findViewById(R.id.tr)).getChildAt(0).performClick();
    Intent open = started(com.talvitia.sports.gsb1.ui.detail.FeaturedActivity.class.getName());
    Activity viewer = run.track(Robolectric.buildActivity(com.talvitia.sports.gsb1.ui.detail.FeaturedActivity.class, open)
        .setup()).get();
    settle(2000);
    android.widget.ImageView photo = (android.widget.ImageView) viewer.findViewById(R.id.l0y);
    assertNotNull("no picture", photo.getDrawable());
    assertTrue(photo.isShown());
    assertEquals(View.GONE, viewer.findViewById(R.id.lmf).getVisibility());
  }

  /**
   * Q1: on a channel the server offers 2.0.0 to, the main screen's check opens the update dialog; confirming
   * downloads the package from the server with a progress notification (下载完成 at 100) and installs it through the
   * FileProvider.
   */
  @Test
  public void optionalUpdateDownloadsAndInstalls() throws Exception {
    useChannel("UP01");
    run.mainScreen();
    Intent update = started(UpdateActivity.class.getName());
    assertTrue(!update.getBooleanExtra("isForceUpdate", true));
    run.track(Robolectric.buildActivity(UpdateActivity.class, update).setup());
    Dialog dialog = ShadowDialog.getLatestDialog();
    List<String> shown = AppStart.texts(dialog.getWindow().getDecorView());
    assertTrue(shown.toString(), shown.contains("V2.0.0") && shown.contains("新增赛事数据专题，修复已知问题"));
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.q7).getVisibility());
    dialog.findViewById(R.id.qg).performClick();
    Intent install = null;
    long end = System.currentTimeMillis() + 20000;
    while (install == null && System.currentTimeMillis() < end) {
      settle(200);
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install = next;
    }
    assertNotNull("no install: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), install);
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertEquals("com.talvitia.sports.fileProvider", install.getData().getAuthority());
    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    assertEquals(1, shadowOf(nm).size());
    assertEquals(100, shadowOf(nm).getAllNotifications().get(0).extras.getInt("android.progress"));
    assertEquals("下载完成", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));
  }

  /** Q1: a forced update's dialog has no cancel, and back does not close it. */
  @Test
  public void forcedUpdateCannotBeDismissed() throws Exception {
    useChannel("UP02");
    run.mainScreen();
    Intent update = started(UpdateActivity.class.getName());
    assertTrue(update.getBooleanExtra("isForceUpdate", false));
    ActivityController<UpdateActivity> screen = run.track(Robolectric.buildActivity(UpdateActivity.class, update)
        .setup());
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals(View.GONE, dialog.findViewById(R.id.q7).getVisibility());
    screen.get().onBackPressed();
    assertTrue(!screen.get().isFinishing());
  }

  private static androidx.fragment.app.Fragment newsTab(ULogActivity main) {
    for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof com.talvitia.sports.gsb1.HomeInformationFragment) return f;
    }
    throw new AssertionError("no news tab");
  }

  private static <T> T find(View v, Class<T> type) {
    if (type.isInstance(v)) return type.cast(v);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        T t = find(g.getChildAt(i), type);
        if (t != null) return t;
      }
    }
    return null;
  }

  /** Q: tapping a forced update's download notification opens the update screen as forced. */
  @Test
  public void forcedUpdateNotificationReopensTheForcedScreen() throws Exception {
    useChannel("UP02");
    run.mainScreen();
    started(UpdateActivity.class.getName());
    new UpdateNotifier().updateProgress(0);
    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
    assertTrue(tap.getBooleanExtra("isForceUpdate", false));
  }
}
