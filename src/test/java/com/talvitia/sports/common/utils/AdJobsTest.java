package com.talvitia.sports.common.utils;

import static com.talvitia.sports1.app.JobRun.started;
import static com.talvitia.sports1.app.JobRun.useChannel;
import static launch.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.talvitia.sports.R;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports1.app.JobRun;
import com.talvitia.sports1.app.ui.main.ULogActivity;
import java.util.List;
import localserver.LocalServer;
import menu.BannerApi;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;
import adreport.VivoReporter;
import app.upload.VivoUpload;
import java.util.Arrays;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad jobs (R1, R2): the attribution reporter a channel's build carries, and the banners and room ads the server
 * lists, each opening what its type names.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdJobsTest {

  @Rule public final JobRun run = new JobRun();

  /**
   * R1: a vivo build (its channel) reports its launch through the vivo reporter, which checks the platform keys a
   * vivo build carries; this build has none, so the report stops at that check with the reporter's own message.
   */
  @Test
  public void aVendorChannelReportsThroughItsReporter() throws Exception {
    useChannel("vivo01");
    ShadowLog.clear();
    run.mainScreen();
    settle(1000);
    boolean checked = false;
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      checked |= item.tag != null && item.tag.contains("vivo") && item.msg.contains("因为必传字段为空中断请求");
    }
    assertTrue(checked);
  }

  /**
   * R1: a huawei build reports its first launch (activation, type 1) through the huawei reporter, with the device's
   * advertising id; the report reaches the server's conversion endpoint.
   */
  @Test
  public void aVendorChannelsActivationReachesTheServer() throws Exception {
    useChannel("huawei01");
    run.mainScreen();
    settle(1000);
    com.google.gson.JsonObject params = JobRun.report("conversion-huawei").getAsJsonObject("params");
    assertEquals("1", params.get("type").getAsString());
    assertTrue(!params.get("oaId").getAsString().isEmpty());
  }

  /** R2: each banner the server lists opens the screen its relateType names, through BannerJumpHandler. */
  @Test
  public void bannersOpenTheScreensTheirTypesName() throws Exception {
    ActivityController<ULogActivity> main = run.mainScreen();
    List<CommonBannerInfo> live = new BannerApi().fetchBanners(1).blockingFirst();
    assertEquals("环冠半决赛 今晚开战", live.get(0).getTitle());
    BannerJumpHandler.handleBannerClick(main.get(), live.get(0));
    assertEquals(30010, started("com.talvitia.sports.gsb.ui.detail.activity.TSetActivity").getIntExtra("matchId", 0));
    for (CommonBannerInfo banner : new BannerApi().fetchBanners(3).blockingFirst()) {
      if (banner.getLink().isEmpty()) continue; // the handler opens nothing without a target
      BannerJumpHandler.handleBannerClick(main.get(), banner);
      switch (banner.getRelateType()) {
        case "1":
          assertEquals("40001", started("com.talvitia.sports.gsb1.ui.detail.CompMatchHonorActivity")
              .getStringExtra("NEWS_ID"));
          break;
        case "2":
          assertEquals("10003", started("com.talvitia.sports.user.ui.account.activity.MatFActivity")
              .getStringExtra("userId"));
          break;
        case "4":
          started("com.talvitia.sports.gsb2.view.ui.activity.AnPActivity");
          break;
        case "5":
          assertEquals(LocalServer.baseUrl() + "/static/h5/world-cup.html",
              started("com.talvitia.sports.baselib.web.WebActivity").getStringExtra("KEY_WEB_URL"));
          break;
        case "8":
          assertEquals("1", ((LiveParams) started("com.talvitia.sports.main.liveroom.activity.WWebActivity")
              .getSerializableExtra("params")).getAnchorId());
          break;
        case "9":
          assertEquals("1", started("com.talvitia.sports.gsb1.ui.community.view.CreateMomentActivity")
              .getStringExtra("topicId"));
          break;
        default:
          throw new AssertionError("unexpected banner type " + banner.getRelateType());
      }
    }
  }

  /**
   * R2: the room ad: the live room's view model asks the server for the anchor's ad and its ad view (the overlay the
   * room puts over the video) shows it; a tap opens the ad's page. The room screen itself is the live area's; this
   * joins its view model and ad view as the room does.
   */
  @Test
  public void roomAdShowsAndOpensItsPage() throws Exception {
    ActivityController<ULogActivity> main = run.mainScreen();
    com.talvitia.sports.main.liveroom.vm.PCLiveVM vm = new androidx.lifecycle.ViewModelProvider(main.get(),
        new androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory(main.get().getApplication()))
        .get(com.talvitia.sports.main.liveroom.vm.PCLiveVM.class);
    com.talvitia.sports.main.widget.AnchorAdView adView = new com.talvitia.sports.main.widget.AnchorAdView(main.get());
    vm.adData.observe(main.get(), resource -> {
      if (resource.isSuccess()) adView.setAd(resource.getData());
    });
    vm.getLiveAd("1");
    settle(1500);
    TextView ad = adView.findViewById(R.id.mk);
    assertEquals(View.VISIBLE, ad.getVisibility());
    assertEquals("新人首充送豪礼，点击了解", ad.getText().toString());
    ad.performClick();
    assertEquals(LocalServer.baseUrl() + "/static/h5/world-cup.html",
        started("com.talvitia.sports.baselib.web.WebActivity").getStringExtra("KEY_WEB_URL"));
  }

  /** A vivo report gives every data item md5(oaid). */
  @Test
  public void aVivoReportGivesEveryItemTheHashedOaid() throws Exception {
    SpUtils.putString("UPDATA_TAG_OAID", "oaid-1");
    VivoUpload info = new VivoUpload();
    info.setSrcId("src");
    info.setAdvertiserId("adv");
    info.setClientId("client");
    VivoUpload.DataItem first = new VivoUpload.DataItem();
    VivoUpload.DataItem second = new VivoUpload.DataItem();
    info.setDataList(Arrays.asList(first, second));
    new VivoReporter().report(RuntimeEnvironment.getApplication(), LocalServer.baseUrl(), info);
    String userId = "userId='" + Md5Utils.md5("oaid-1") + "'";
    assertTrue(first.toString(), first.toString().contains(userId));
    assertTrue(second.toString(), second.toString().contains(userId));
  }
}
