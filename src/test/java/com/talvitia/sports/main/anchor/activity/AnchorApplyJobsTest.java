package com.talvitia.sports.main.anchor.activity;

import static launch.AppStart.settle;
import static launch.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.SelectorProviders;
import com.talvitia.sports.main.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import launch.AppStart;
import localserver.LocalServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowWebView;

/**
 * Anchor certification (job B19): the review result from the server, then the apply page with its bridge, whose
 * photo is uploaded to the server and handed back to the page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AnchorApplyJobsTest {

  @Before
  public void freshServer() throws Exception {
    AppStart.pointAtFreshServer();
  }

  /** B19: a refused application shows its reason; applying again opens the apply page, whose photo is uploaded. */
  @Test
  public void refusedApplicationIsAppliedAgainWithAPhoto() throws Exception {
    AppStart.loginAs("10002");
    TopDetailActivity result = Robolectric.buildActivity(TopDetailActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), TopDetailActivity.class)).setup().get();
    settle(2000);
    android.view.View page = result.getWindow().getDecorView();
    assertTrue(texts(page).toString(), texts(page).contains("审核失败"));
    assertTrue(texts(page).toString(), texts(page).contains("失败原因：身份证照片不清晰"));
    result.findViewById(R.id.ac).performClick();
    Intent apply = AppStart.awaitStarted(result);
    assertEquals(SpAuActivity.class.getName(), apply.getComponent().getClassName());
    // the apply page at the app's H5 host, which the server serves
    assertEquals(LocalServer.baseUrl() + "/PendingAnchor", apply.getStringExtra("KEY_WEB_URL"));
    try (InputStream in = new URL(apply.getStringExtra("KEY_WEB_URL")).openStream()) {
      assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h1>主播认证</h1>"));
    }

    SpAuActivity a = Robolectric.buildActivity(SpAuActivity.class, apply).setup().get();
    settle(1000);
    WebView web = ((AnchorApplyWebFragment) a.getSupportFragmentManager().getFragments().get(0)).getWebView();
    ShadowWebView shadow = Shadows.shadowOf(web);
    AnchorApplyJsInterface bridge = (AnchorApplyJsInterface) shadow.getJavascriptInterface("anchorApplyJs");
    assertTrue(bridge.getAnchorApplySaveParams(), bridge.getAnchorApplySaveParams().contains("\"userId\":10002"));

    // the page asks for the ID card photo; the user picks one in the picker
    bridge.runCamera("idCardFront");
    settle(500);
    File photo = File.createTempFile("id-card", ".png");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
          .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
    }
    ArrayList<LocalMedia> picked = new ArrayList<>();
    LocalMedia media = LocalMedia.generateLocalMedia(photo.getAbsolutePath(), "image/png");
    media.setRealPath(photo.getAbsolutePath());
    picked.add(media);
    SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    settle(2000);
    String js = shadow.getLastLoadedUrl();
    assertTrue(js, js.startsWith("javascript:onImgBack(\"") && js.endsWith("\", \"idCardFront\")"));
    String uploaded = js.substring("javascript:onImgBack(\"".length(), js.indexOf('"', "javascript:onImgBack(\"".length()));
    try (InputStream in = new URL(uploaded).openStream()) {
      assertEquals(photo.length(), in.readAllBytes().length);
    }
  }
}
