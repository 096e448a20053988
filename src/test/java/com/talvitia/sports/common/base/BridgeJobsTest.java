package com.talvitia.sports.common.base;

import static com.talvitia.sports1.app.JobRun.started;
import static launch.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.jsbridge.PublicInterfaceJs;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.R;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb5.entity.PreloaderResult;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports1.app.JobRun;
import com.talvitia.sports1.app.ui.main.ULogActivity;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import launch.AppStart;
import localserver.LocalServer;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The public API jobs (T1-T4): the match and user providers callers reach through ARouter, the JS bridges the web
 * pages call (Robolectric's web view runs no script, so each bridge object is called as a page's script calls it),
 * and the web pages of WebActivity and the web tabs, served by the local server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BridgeJobsTest {

  @Rule public final JobRun run = new JobRun();

  /**
   * T1: the match service preloads a match from the server and fills the list caches; the setting service stores
   * the server's push settings of a sport.
   */
  @Test
  public void matchProvidersAnswerFromTheServer() throws Exception {
    run.mainScreen();
    service.MatchService matches = (service.MatchService) ARouter.getInstance().build("/MATCH/match_service")
        .navigation();
    Object[] result = new Object[1];
    Thread preload = new Thread(() -> result[0] = matches.preloadMatchItem(30003));
    preload.start();
    while (preload.isAlive()) settle(100);
    PreloaderResult<?> item = (PreloaderResult<?>) result[0];
    assertTrue(item.isSucceed());
    assertEquals("30003", String.valueOf(((MatchItemBean) item.getData()).getMatchId()));

    matches.requestMatchOds();
    settle(1500);
    assertTrue(app.data.cache.MatchExtendsCache.getCachedId(1) > 0);

    service.SettingService settings = (service.SettingService) ARouter.getInstance().build("/MATCH/setting")
        .navigation();
    settings.syncPushSettings(1);
    settle(1500);
    assertTrue(MmkvStore.getString("f_attPushSwitchNum").endsWith("/7"));

    // With the server down the preload's request fails: the caller gets the error result, not a throw.
    LocalServer.stop();
    result[0] = null;
    Thread offline = new Thread(() -> result[0] = matches.preloadMatchItem(30003));
    offline.start();
    while (offline.isAlive()) settle(100);
    assertFalse(((PreloaderResult<?>) result[0]).isSucceed());
  }

  /**
   * T2: the user and utility providers: follow a user (the live screens' follow goes through the provider), the report dialog with the server's reasons files
   * a report, the login helper's logout, and the login screen for a logged-out caller.
   */
  @Test
  public void userProvidersDoWhatTheySay() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<ULogActivity> main = run.mainScreen();

    List<Object> answers = new ArrayList<>();
    com.talvitia.sports.common.vm.CommonVM scope = new androidx.lifecycle.ViewModelProvider(main.get(),
        new androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory(main.get().getApplication()))
        .get(com.talvitia.sports.common.vm.CommonVM.class);
    // the follow of the live screens (LiveApi.follow) goes through the /INFORMATION/info_http_api_provider provider
    new app.api.LiveApi().follow("10003", new callback.ApiCallback<Object>(scope) {
      @Override
      public void onSuccess(Object data) {
        answers.add(data);
      }

      @Override
      public void onFailed(int code, String msg) {
        answers.add(code + " " + msg);
      }
    });
    settle(1000);
    assertEquals(1, answers.size());
    assertTrue(answers.toString(), answers.get(0) instanceof com.talvitia.sports.base.user.bean.AttentionResult);

    app.provider.PlayerService reports = (app.provider.PlayerService) ARouter.getInstance()
        .build("/INFORMATION/ireport_provider").navigation();
    reports.attach(main.get());
    settle(1000);
    reports.onEvent("20002", 1);
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    List<String> reasons = AppStart.texts(dialog.getWindow().getDecorView());
    assertTrue(reasons.toString(), reasons.size() > 1);
    AppStart.viewWithText(dialog.getWindow().getDecorView(), reasons.get(0)).performClick();
    settle(1000);
    boolean filed = false;
    for (com.google.gson.JsonObject r : LocalServer.rows("reports")) {
      filed |= "author".equals(r.get("kind").getAsString()) && "10001".equals(r.get("userId").getAsString());
    }
    assertTrue(filed);

    com.talvitia.sports.user.ui.login.LoginHelper login = (com.talvitia.sports.user.ui.login.LoginHelper)
        ARouter.getInstance().build("/USER/LoginHelper").navigation();
    List<Object> logouts = new ArrayList<>();
    com.jeremyliao.liveeventbus.LiveEventBus.get("KEY_LogoutEvent").observeForever(logouts::add);
    login.logout();
    settle(300);
    assertTrue(!UserSession.isLoggedIn());
    assertTrue(!logouts.isEmpty());

    app.provider.NavigationService users = (app.provider.NavigationService) ARouter.getInstance()
        .build("/USER/info_http_api_provider").navigation();
    users.startForResultFromActivity(main.get(), null, 3000);
    started("com.talvitia.sports.user.ui.login.LiveEndActivity");
  }

  /**
   * T3 and T4: the News tab's web tab loads the server's page in its web view with the public bridge; the bridge
   * answers the user's info, opens a match, a room and the next page (WebActivity, which loads it), and closes the
   * page as the page's script asks.
   */
  @Test
  public void webTabLoadsTheServersPageAndItsBridgeActs() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<ULogActivity> main = run.mainScreen();
    ((ViewGroup) main.get().findViewById(R.id.e)).getChildAt(2).performClick();
    settle(1500);
    Fragment news = find(main.get().getSupportFragmentManager(), com.talvitia.sports.gsb1.HomeInformationFragment.class);
    ((View) AppStart.viewWithText(news.getView(), "专题").getParent()).performClick();
    settle(1500);
    H5WebFragment tab = (H5WebFragment) find(news.getChildFragmentManager(), H5WebFragment.class);
    WebView web = tab.getWebView();
    String url = LocalServer.baseUrl() + "/static/h5/data-topics.html";
    assertEquals(url, shadowOf(web).getLastLoadedUrl());
    try (InputStream in = new URL(url).openStream()) {
      assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>数据专题</title>"));
    }

    PublicInterfaceJs js = (PublicInterfaceJs) shadowOf(web).getJavascriptInterface("publicInterfaceJs");
    JSONObject user = new JSONObject(js.getUserInfo());
    assertEquals(10001, user.getInt("userId"));
    assertEquals(LocalServer.sessionToken("10001"), user.getString("token"));
    assertEquals("10001", js.getAPPUserId());
    js.goMatchDetail("30003", "1");
    assertEquals(30003, started("com.talvitia.sports.gsb.ui.detail.activity.TSetActivity").getIntExtra("matchId", 0));
    js.goLiveDetailPage("2");
    assertEquals("2", ((LiveParams) started("com.talvitia.sports.main.liveroom.activity.WWebActivity")
        .getSerializableExtra("params")).getAnchorId());
    js.goNextWebActivity(LocalServer.baseUrl() + "/static/h5/world-cup.html");
    Intent next = started("com.talvitia.sports.baselib.web.WebActivity");
    ActivityController<?> page = run.track(Robolectric.buildActivity(
        com.talvitia.sports.baselib.web.WebActivity.class, next).setup());
    settle(500);
    assertEquals(LocalServer.baseUrl() + "/static/h5/world-cup.html",
        shadowOf((WebView) page.get().findViewById(R.id.s4)).getLastLoadedUrl());
    js.finishPage();
    assertTrue(main.get().isFinishing());
  }

  /** T3 and T4: the wallet page loads the server's page with the wallet bridge, which sets the title it is given. */
  @Test
  public void walletBridgeSetsThePageTitle() throws Exception {
    AppStart.loginAs("10001");
    run.mainScreen();
    Intent wallet = new Intent(RuntimeEnvironment.getApplication(),
        com.talvitia.sports.user.ui.account.activity.AliBActivity.class)
        .putExtra("wallUrl", LocalServer.baseUrl() + "/static/h5/world-cup.html");
    ActivityController<?> page = run.track(Robolectric.buildActivity(
        com.talvitia.sports.user.ui.account.activity.AliBActivity.class, wallet).setup());
    settle(1000);
    WebView web = page.get().findViewById(R.id.s4);
    assertEquals(LocalServer.baseUrl() + "/static/h5/world-cup.html", shadowOf(web).getLastLoadedUrl());
    app.webbridge.WebTitleBridge bridge = (app.webbridge.WebTitleBridge) shadowOf(web)
        .getJavascriptInterface("KJPaymentJs");
    bridge.showTitle("充值中心");
    assertEquals("充值中心", ((android.widget.TextView) page.get().findViewById(R.id.h)).getText().toString());
  }

  private static Fragment find(FragmentManager fm, Class<?> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f)) return f;
      Fragment inner = find(f.getChildFragmentManager(), type);
      if (inner != null) return inner;
    }
    return null;
  }
}
