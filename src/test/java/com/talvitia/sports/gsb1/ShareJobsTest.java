package com.talvitia.sports.gsb1;

import static launch.AppStart.settle;
import static launch.AppStart.texts;
import static launch.AppStart.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonParser;
import com.talvitia.sports.R;
import com.talvitia.sports.common.sharesdk.InfoShareDialog;
import com.talvitia.sports.common.widget.TabSelector;
import com.talvitia.sports.gsb1.ui.home.view.InfoHotListFragment;
import com.talvitia.sports.mission.LiveSeResActivity;
import com.talvitia.sports.mission.QrCodeShareDialog;
import com.talvitia.sports.user.ui.account.activity.AccSetBrActivity;
import com.talvitia.sports.user.ui.account.activity.CountdownEventActivity;
import com.talvitia.sports.user.ui.account.activity.GroupInfoActivity;
import com.talvitia.sports.user.ui.account.activity.ThBiPhActivity;
import com.talvitia.sports1.app.ui.main.ULogActivity;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import launch.AppStart;
import localserver.LocalServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvitia.sports.common.sharesdk.InviteShareDialog;
import com.talvitia.sports.common.sharesdk.ShareContent;

/**
 * Sharing and invite jobs (J1-J3): sharing a news item with the server's short link, the invite pages (whose
 * UserApi paths are hidden, so they run to their requests), and the task center's add-friend QR code.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h900dp-xhdpi")
public class ShareJobsTest {

  @Before
  public void freshServer() throws Exception {
    AppStart.pointAtFreshServer();
    AppStart.loginAs("10001");
  }

  /**
   * J1: a feed row's share opens the share panel, which fetches the short link; its item, labelled for the system
   * share sheet it opens, shares the link.
   */
  @Test
  public void newsIsSharedWithTheServersShortLink() throws Exception {
    ActivityController<ULogActivity> main = Robolectric.buildActivity(ULogActivity.class).setup();
    settle(2000);
    TabSelector<?> bar = main.get().findViewById(R.id.e);
    bar.getChildAt(2).performClick();
    settle(3000);
    InfoHotListFragment hot = fragment(main.get(), InfoHotListFragment.class);
    assertTrue(shows(hot.getView(), "进球集锦：青龙竞技三粒进球全回顾"));
    firstWithId(hot.getView(), R.id.k8).performClick();
    settle(1500);
    Dialog panel = ShadowDialog.getLatestDialog();
    assertTrue(panel instanceof InfoShareDialog);
    String shortUrl = serverGet("-news/shorturl/1/40009").getAsJsonObject("data").get("shortUrl").getAsString();

    tap(panel.getWindow().getDecorView(), "系统分享");
    Intent shared = shadowOf(main.get()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
    String text = ((Intent) shared.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(text, text.contains("进球集锦：青龙竞技三粒进球全回顾") && text.contains(shortUrl));
  }

  /**
   * J2: the invite page shows its rules and asks for the invite figures (a hidden path, so it shows the code's error);
   * the withdraw form checks its input and sends a valid withdrawal to its (hidden) path; the visitor records show the
   * figures they are handed.
   */
  @Test
  public void invitePagesRunToTheirRequests() throws Exception {
    Intent invite = new Intent(RuntimeEnvironment.getApplication(), AccSetBrActivity.class)
        .putExtra("uid", "10001").putExtra("leastMoney", "1000").putExtra("ruleExplain", "好友注册并充值，你得佣金");
    ActivityController<AccSetBrActivity> page = Robolectric.buildActivity(AccSetBrActivity.class, invite).setup();
    settle(2000);
    AccSetBrActivity a = page.get();
    assertTrue(shows(a.getWindow().getDecorView(), "好友注册并充值，你得佣金"));
    assertTrue(shows(a.getWindow().getDecorView(), "登录失败，请稍后重试"));
    a.findViewById(R.id.sum).performClick();
    Intent withdrawIntent = shadowOf(a).getNextStartedActivityForResult().intent;
    assertEquals(ThBiPhActivity.class.getName(), withdrawIntent.getComponent().getClassName());

    // the figures a loaded invite page hands on: 30 yuan to withdraw
    withdrawIntent.putExtra("totalMoney", 3000).putExtra("alreadyMoney", 500).putExtra("totalCommiss", 3500);
    ActivityController<ThBiPhActivity> form = Robolectric.buildActivity(ThBiPhActivity.class, withdrawIntent).setup();
    ThBiPhActivity w = form.get();
    assertTrue(shows(w.getWindow().getDecorView(), "最低提现金额为10元"));
    w.findViewById(R.id.sum).performClick();
    assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());
    w.findViewById(R.id.suy).performClick();
    settle(300);
    tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    ((EditText) w.findViewById(R.id.su6)).setText("50");
    ((EditText) w.findViewById(R.id.su7)).setText("fan10001@example.com");
    w.findViewById(R.id.sum).performClick();
    assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    ((EditText) w.findViewById(R.id.su6)).setText("5");
    w.findViewById(R.id.sum).performClick();
    assertEquals("最低提现金额为10元", ShadowToast.getTextOfLatestToast());
    ((EditText) w.findViewById(R.id.su6)).setText("20");
    w.findViewById(R.id.sum).performClick();
    settle(1500);
    assertTrue(ShadowToast.getTextOfLatestToast().contains("no such endpoint"));

    Intent records = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class)
        .putExtra("uid", "10001").putExtra("visit", "3").putExtra("award", "1200");
    ActivityController<GroupInfoActivity> visitors = Robolectric.buildActivity(GroupInfoActivity.class, records).setup();
    settle(1500);
    List<String> shown = texts(visitors.get().getWindow().getDecorView());
    assertTrue(shown.toString(), shown.contains("3") && shown.contains("12"));
  }

  /** J2: the invite records and the withdrawal records show the commission figures in yuan, cents included. */
  @Test
  public void inviteRecordsShowTheCents() throws Exception {
    Intent records = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class)
        .putExtra("uid", "10001").putExtra("visit", "3").putExtra("award", "1250");
    ActivityController<GroupInfoActivity> visitors = Robolectric.buildActivity(GroupInfoActivity.class, records).setup();
    settle(1500);
    List<String> shown = texts(visitors.get().getWindow().getDecorView());
    assertTrue(shown.toString(), shown.contains("12.50"));

    Intent wd = new Intent(RuntimeEnvironment.getApplication(), CountdownEventActivity.class)
        .putExtra("totalCommiss", 1999).putExtra("alreadyMoney", 550);
    ActivityController<CountdownEventActivity> paid = Robolectric.buildActivity(CountdownEventActivity.class, wd).setup();
    settle(1500);
    shown = texts(paid.get().getWindow().getDecorView());
    assertTrue(shown.toString(), shown.contains("19.99") && shown.contains("5.50"));
  }

  /** J2: the withdraw form refuses an amount above the balance, however large it is typed. */
  @Test
  public void withdrawFormRefusesALargeAmount() throws Exception {
    Intent form = new Intent(RuntimeEnvironment.getApplication(), ThBiPhActivity.class)
        .putExtra("uid", "10001").putExtra("totalMoney", 3000).putExtra("leastMoney", "1000");
    ThBiPhActivity w = Robolectric.buildActivity(ThBiPhActivity.class, form).setup().get();
    w.findViewById(R.id.suy).performClick();
    settle(300);
    tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    ((EditText) w.findViewById(R.id.su7)).setText("fan10001@example.com");
    ((EditText) w.findViewById(R.id.su6)).setText("30000000");
    w.findViewById(R.id.sum).performClick();
    settle(1500);
    assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
  }

  /** J3: the task center's invite-friends task fetches the share link and shows it as a QR code to copy. */
  @Test
  public void addFriendTaskShowsTheShareLinkAsAQrCode() throws Exception {
    ActivityController<LiveSeResActivity> tasks = Robolectric.buildActivity(LiveSeResActivity.class).setup();
    settle(2000);
    LiveSeResActivity a = tasks.get();
    tap(a.getWindow().getDecorView(), "每日任务");
    settle(2000);
    View row = viewWithText(a.getWindow().getDecorView(), "邀请好友(0/1)");
    assertNotNull(row);
    while (row.findViewById(R.id.ja) == null) row = (View) row.getParent();
    View go = row.findViewById(R.id.ja);
    while (!go.isClickable()) go = (View) go.getParent();
    go.performClick();
    settle(1500);

    Dialog qr = ShadowDialog.getLatestDialog();
    assertTrue(qr instanceof QrCodeShareDialog);
    assertTrue(qr.isShowing());
    settle(500);
    assertNotNull(((android.widget.ImageView) qr.findViewById(R.id.p7)).getDrawable());
    qr.findViewById(R.id.n2).performClick();
    ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
    String shortUrl = serverGet("-news/shorturl/9/10001").getAsJsonObject("data").get("shortUrl").getAsString();
    assertEquals(shortUrl, clipboard.getText().toString());
  }

  // ---------------------------------------------------------------- helpers

  @SuppressWarnings("unchecked")
  private static <T extends Fragment> T fragment(Activity a, Class<T> cls) {
    List<Fragment> found = new ArrayList<>();
    collect(((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments(), found);
    for (Fragment f : found) {
      if (cls.isInstance(f) && f.getView() != null) return (T) f;
    }
    throw new AssertionError(cls.getSimpleName() + " not shown");
  }

  private static void collect(List<Fragment> fragments, List<Fragment> out) {
    for (Fragment f : fragments) {
      out.add(f);
      if (f.isAdded()) collect(f.getChildFragmentManager().getFragments(), out);
    }
  }

  private static boolean shows(View root, String part) {
    for (String t : texts(root)) {
      if (t.contains(part)) return true;
    }
    return false;
  }

  /** Clicks the text, or the clickable view that holds it, as a finger on it would. */
  private static void tap(View root, String text) {
    View v = viewWithText(root, text);
    assertNotNull("no \"" + text + "\"", v);
    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
    v.performClick();
  }

  private static View firstWithId(View root, int id) {
    if (root.getId() == id && root.getVisibility() == View.VISIBLE) return root;
    if (root instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) root;
      for (int i = 0; i < g.getChildCount(); i++) {
        View v = firstWithId(g.getChildAt(i), id);
        if (v != null) return v;
      }
    }
    return null;
  }

  private static com.google.gson.JsonObject serverGet(String path) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.baseUrl()
        + System.getProperty("sports.server.apiPrefix", "/api") + path).openConnection();
    c.setRequestProperty("Authorization", "Bearer " + LocalServer.sessionToken("10001"));
    try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(r).getAsJsonObject();
    }
  }

  /** J2: a share through the invite panel's system-share item tells the invite page. */
  @Test
  public void inviteShareTellsTheInvitePage() throws Exception {
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> told = new ArrayList<>();
    LiveEventBus.get("KEY_INVITE_SHARE_SUCCESS", String.class).observeForever(told::add);
    Dialog panel = new InviteShareDialog(a,
        new ShareContent("邀请好友", "", "https://example.com/i", "", ""));
    panel.show();
    settle(500);
    tap(panel.getWindow().getDecorView(), "系统分享");
    settle(300);
    assertEquals(List.of("SUCCESS"), told);
  }
}
