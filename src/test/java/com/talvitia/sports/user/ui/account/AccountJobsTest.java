package com.talvitia.sports.user.ui.account;

import static launch.AppStart.awaitStarted;
import static launch.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.talvitia.sports.R;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.widget.TabSelector;
import com.talvitia.sports.main.home.fragment.AnchorHomeFragment;
import com.talvitia.sports.main.ui.dialog.NotificationDialog;
import com.talvitia.sports.manager.AppConfigManager;
import com.talvitia.sports.manager.ResultCallback;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.user.ui.account.activity.AccInActivity;
import com.talvitia.sports.user.ui.account.activity.ActivityCenterActivity;
import com.talvitia.sports.user.ui.account.activity.AvatarEditActivity;
import com.talvitia.sports.user.ui.account.activity.FootBMatchActivity;
import com.talvitia.sports.user.ui.account.activity.MessageCenterActivity;
import com.talvitia.sports.user.ui.account.activity.PerPsActivity;
import com.talvitia.sports.user.ui.account.activity.ScheduleLiveActivity;
import com.talvitia.sports.user.ui.account.activity.StreamQualityActivity;
import com.talvitia.sports.user.ui.account.dialog.ChangeSkinDialog;
import com.talvitia.sports1.app.ui.main.ULogActivity;
import com.talvitia.sports1.app.ui.splash.SplashActivity;
import java.util.List;
import launch.AppStart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import com.talvitia.sports.skin.SkinModeType;

/**
 * Jobs K3-K10 and O1-O2: the Me tab, account and security, app settings and logout, the notification bell, follows
 * and fans, help and customer service, the campaign centre, my publications and skins. Many of their UserApi paths
 * are hidden by WordCache: those screens run to the request, and the server's answer to it is what they show.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountJobsTest {

  @Before
  public void freshServer() throws Exception {
    AppStart.pointAtFreshServer();
    // MMKV's stand-in keeps its storage for the whole run: start each test without a chosen skin.
    com.talvitia.sports.common.utils.MmkvStore.remove(SkinManager.getInstance().skinInfoKey);
  }

  /** From the launcher through the privacy dialog to the main screen, logged in as 10001 (the check-in opens too). */
  private static ActivityController<ULogActivity> startLoggedIn() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    Dialog privacy = ShadowDialog.getLatestDialog();
    privacy.findViewById(R.id.zs).performClick();
    privacy.findViewById(R.id.z5).performClick();
    Intent toMain = awaitStarted(splash.get());
    ActivityController<ULogActivity> main = Robolectric.buildActivity(ULogActivity.class, toMain).setup();
    settle(2000);
    return main;
  }

  private static <T extends Activity> T open(Activity from, Class<T> expected) throws Exception {
    Intent next = awaitStarted(from);
    assertEquals(expected.getName(), next.getComponent().getClassName());
    T a = Robolectric.buildActivity(expected, next).setup().get();
    settle(1500);
    return a;
  }

  private static List<String> texts(Activity a) {
    return AppStart.texts(a.getWindow().getDecorView());
  }

  private static boolean showsServerAnswer(Activity a) {
    for (String t : texts(a)) if (t.startsWith("no such endpoint")) return true;
    return false;
  }

  @Test
  public void meTabShowsTheAccountItsEntriesOpenAndLogoutShowsItLoggedOut() throws Exception {
    ActivityController<ULogActivity> main = startLoggedIn();
    TabSelector<?> tabs = main.get().findViewById(R.id.e);
    tabs.getChildAt(3).performClick();
    settle(2000);
    View me = main.get().findViewById(R.id.s6b).getRootView();
    assertEquals("球迷小王", ((TextView) main.get().findViewById(R.id.s6b)).getText().toString());
    assertEquals("320.00", ((TextView) main.get().findViewById(R.id.s64)).getText().toString());

    main.get().findViewById(R.id.sxt).performClick();
    assertTrue(texts(open(main.get(), StreamQualityActivity.class)).contains("球迷小王"));
    main.get().findViewById(R.id.sx4).performClick();
    assertTrue(texts(open(main.get(), MessageCenterActivity.class)).contains("账号与登录"));

    main.get().findViewById(R.id.w8).performClick();
    AccInActivity settings = open(main.get(), AccInActivity.class);
    settings.findViewById(R.id.suj).performClick();
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertEquals(settings.getString(R.string.zle), ((TextView) confirm.findViewById(R.id.yl)).getText().toString());
    confirm.findViewById(R.id.y1).performClick();
    settle(1500);
    assertTrue(settings.isFinishing());
    assertFalse(UserSession.isLoggedIn());
    assertEquals(settings.getString(R.string.zq1), ((TextView) me.findViewById(R.id.s6b)).getText().toString());
    assertEquals("0.00", ((TextView) me.findViewById(R.id.s64)).getText().toString());
  }

  @Test
  public void accountSecurityShowsTheUserAndSendsTheNewBio() throws Exception {
    AppStart.loginAs("10001");
    StreamQualityActivity a = Robolectric.buildActivity(StreamQualityActivity.class,
        new Intent().putExtra("isAnchor", false)).setup().get();
    settle(1000);
    assertTrue(texts(a).containsAll(List.of("球迷小王", "看球二十年", "138****0001")));

    a.findViewById(R.id.sry).performClick();
    FootBMatchActivity bio = open(a, FootBMatchActivity.class);
    EditText field = bio.findViewById(R.id.suc);
    TextView hint = bio.findViewById(R.id.su5);
    field.setText("  ");
    bio.findViewById(R.id.su4).performClick();
    assertEquals("*简介不能为空", hint.getText().toString());
    field.setText("只看英超");
    bio.findViewById(R.id.su4).performClick();
    settle(2000);
    assertTrue(hint.getText().toString(), hint.getText().toString().startsWith("*no such endpoint"));
  }

  @Test
  public void bellListShowsTheNoticesAndReadingThemClearsTheUnreadCount() throws Exception {
    ActivityController<ULogActivity> main = startLoggedIn();
    View bell = main.get().findViewById(R.id.zef);
    assertEquals("unread notices show the bell", View.VISIBLE, bell.getVisibility());
    bell.performClick();
    settle(1500);
    NotificationDialog d = null;
    for (Fragment f : fragments(main.get())) if (f instanceof NotificationDialog) d = (NotificationDialog) f;
    assertTrue("no notice list", d != null && d.getDialog() != null && d.getDialog().isShowing());
    TextView title = d.getDialog().findViewById(R.id.z1g);
    assertEquals("关注的比赛即将开始", title.getText().toString());
    TextView next = d.getDialog().findViewById(R.id.z1v);
    next.performClick();
    assertEquals("有人回复了你", title.getText().toString());
    next.performClick();
    next.performClick();
    settle(2000);
    assertEquals("all read: no unread count, no bell", View.GONE, bell.getVisibility());
  }

  private static List<Fragment> fragments(ULogActivity a) {
    List<Fragment> out = new java.util.ArrayList<>();
    for (Fragment f : a.getSupportFragmentManager().getFragments()) {
      out.add(f);
      if (f instanceof AnchorHomeFragment || f.isAdded()) out.addAll(f.getChildFragmentManager().getFragments());
    }
    return out;
  }

  @Test
  public void followsAndFansRunToTheRequest() throws Exception {
    AppStart.loginAs("10001");
    Intent i = new Intent().putExtra("clickType", 1).putExtra("indexType", 0).putExtra("userId", "10001");
    AvatarEditActivity a = Robolectric.buildActivity(AvatarEditActivity.class, i).setup().get();
    settle(2000);
    assertTrue(texts(a).containsAll(List.of("我的关注", "我的粉丝")));
    assertTrue(texts(a).toString(), showsServerAnswer(a));
  }

  @Test
  public void faqFromTheAssetAndCustomerServiceFromTheServer() throws Exception {
    MessageCenterActivity faq = Robolectric.buildActivity(MessageCenterActivity.class,
        new Intent().putExtra("type", 1)).setup().get();
    settle(500);
    assertTrue(texts(faq).containsAll(List.of("账号与登录", "直播与比分")));

    boolean[] answered = new boolean[1];
    AppConfigManager.INSTANCE.loadChannelInfo(new ResultCallback() {
      @Override
      public void onResult(Integer success, String message) {
        answered[0] = true;
      }

      @Override
      public void onStatusResult(String chatUrl, Integer status) {
        answered[0] = true;
      }
    });
    settle(1500);
    assertTrue(answered[0]);
    OnlineServiceActivity service = Robolectric.buildActivity(OnlineServiceActivity.class).setup().get();
    assertTrue(texts(service).containsAll(List.of("10001", "service@example.com")));
  }

  @Test
  public void campaignCentreRunsToTheRequest() throws Exception {
    AppStart.loginAs("10001");
    PerPsActivity a = Robolectric.buildActivity(PerPsActivity.class).setup().get();
    settle(2000);
    assertTrue(texts(a).toString(), showsServerAnswer(a));
  }

  @Test
  public void myPublicationsRunToTheRequest() throws Exception {
    AppStart.loginAs("10001");
    ActivityCenterActivity a = Robolectric.buildActivity(ActivityCenterActivity.class).setup().get();
    settle(2000);
    assertTrue(texts(a).toString(), texts(a).contains("加载失败"));
  }

  @Test
  public void choosingASkinMarksItAndKeepsItAfterARestart() throws Exception {
    ActivityController<ScheduleLiveActivity> c = Robolectric.buildActivity(ScheduleLiveActivity.class).setup();
    settle(1500);
    RecyclerView list = c.get().findViewById(R.id.snw);
    assertTrue(texts(c.get()).containsAll(List.of("高贵-典雅蓝", "暗夜黑", "中国红")));
    assertTrue(list.getChildAt(0).findViewById(R.id.sz2).isSelected());
    list.getChildAt(1).performClick();
    settle(500);
    assertTrue(list.getChildAt(1).findViewById(R.id.sz2).isSelected());
    assertEquals(1, SkinManager.getInstance().loadSkinInfo().id);

    ChangeSkinDialog modes = new ChangeSkinDialog();
    modes.show(c.get().getSupportFragmentManager(), "skin");
    settle(300);
    modes.getDialog().findViewById(R.id.sfy).performClick();
    assertEquals(SkinModeType.NIGHT, SkinManager.getInstance().getSkinMode());
    assertTrue(modes.getDialog().findViewById(R.id.sf7).isSelected());
    modes.dismiss();
    c.pause().stop().destroy();

    ActivityController<ScheduleLiveActivity> again = Robolectric.buildActivity(ScheduleLiveActivity.class).setup();
    settle(1500);
    RecyclerView list2 = again.get().findViewById(R.id.snw);
    assertTrue(list2.getChildAt(1).findViewById(R.id.sz2).isSelected());
    assertFalse(list2.getChildAt(0).findViewById(R.id.sz2).isSelected());
  }

  @Test
  public void theChosenSkinIsTheCurrentOneWhenTheAppStartsAgain() throws Exception {
    ActivityController<ScheduleLiveActivity> c = Robolectric.buildActivity(ScheduleLiveActivity.class).setup();
    settle(1500);
    ((RecyclerView) c.get().findViewById(R.id.snw)).getChildAt(2).performClick();
    c.pause().stop().destroy();

    startLoggedIn();
    AccInActivity settings = Robolectric.buildActivity(AccInActivity.class).setup().get();
    assertEquals("中国红", ((TextView) settings.findViewById(R.id.szx)).getText().toString());
  }
}
