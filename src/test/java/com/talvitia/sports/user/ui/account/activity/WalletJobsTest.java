package com.talvitia.sports.user.ui.account.activity;

import static launch.AppStart.awaitStarted;
import static launch.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import com.talvitia.sports.R;
import com.talvitia.sports.baselib.widget.AnimationEditText;
import com.talvitia.sports.common.widget.TabSelector;
import com.talvitia.sports.user.ui.account.OnlineServiceActivity;
import com.talvitia.sports.user.ui.task.WdListFragment;
import com.talvitia.sports.user.ui.tk.ConversationListActivity;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs L1-L4: recharge (MomentDetailActivity) and its order screen (ConversationListActivity), wallet records
 * (TeSerActivity), withdraw and binding an account (FollowingFeedActivity, IComActivity), rewards and earnings
 * (UFeedActivity, WdListFragment). The balance, channel, order, record and purse paths are hidden by WordCache: those
 * screens run to the request and show the server's answer to it; the pay switch and the withdrawal records are served.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WalletJobsTest {

  @Before
  public void freshServer() throws Exception {
    AppStart.pointAtFreshServer();
  }

  private static ActivityController<ULogActivity> startLoggedIn() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    Dialog privacy = ShadowDialog.getLatestDialog();
    privacy.findViewById(R.id.zs).performClick();
    privacy.findViewById(R.id.z5).performClick();
    Intent toMain = awaitStarted(splash.get());
    ActivityController<ULogActivity> main = Robolectric.buildActivity(ULogActivity.class, toMain).setup();
    settle(2000);
    awaitStarted(main.get()); // the day's check-in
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
  public void rechargeFromTheMeTabChecksThePaySwitch() throws Exception {
    ActivityController<ULogActivity> main = startLoggedIn();
    ((TabSelector<?>) main.get().findViewById(R.id.e)).getChildAt(3).performClick();
    settle(1500);
    // The customer-service entry loads the channel info, which turns the Me tab's recharge entry on.
    main.get().findViewById(R.id.sxc).performClick();
    open(main.get(), OnlineServiceActivity.class);
    main.pause().resume();
    settle(500);

    main.get().findViewById(R.id.s60).performClick();
    MomentDetailActivity recharge = open(main.get(), MomentDetailActivity.class);
    assertEquals("0.00", ((TextView) recharge.findViewById(R.id.sfd)).getText().toString());
    recharge.findViewById(R.id.sfn).performClick();
    settle(1500);
    assertEquals(recharge.getString(R.string.zqf), ShadowToast.getTextOfLatestToast());

    ConversationListActivity order = Robolectric.buildActivity(ConversationListActivity.class,
        new Intent().putExtra("payOrderId", "P100").putExtra("isPayingOrder", true)).setup().get();
    settle(1500);
    // The order query (a hidden path) is answered: the loading page goes and the order's fields stay empty.
    assertEquals(android.view.View.GONE, order.findViewById(R.id.l9).getVisibility());
    assertEquals("", ((TextView) order.findViewById(R.id.soh)).getText().toString());
  }

  @Test
  public void walletRecordsRunToTheRequest() throws Exception {
    AppStart.loginAs("10001");
    TeSerActivity a = Robolectric.buildActivity(TeSerActivity.class, new Intent().putExtra("indexType", 0))
        .setup().get();
    settle(2000);
    assertTrue(texts(a).containsAll(List.of("充值", "消费")));
    assertTrue(texts(a).toString(), showsServerAnswer(a));
  }

  @Test
  public void withdrawRunsToTheRequestAndBindingChecksTheAccount() throws Exception {
    AppStart.loginAs("10001");
    FollowingFeedActivity withdraw = Robolectric.buildActivity(FollowingFeedActivity.class).setup().get();
    settle(2000);
    assertTrue(texts(withdraw).toString(), showsServerAnswer(withdraw));

    withdraw.findViewById(R.id.s7h).performClick();
    IComActivity bind = open(withdraw, IComActivity.class);
    ((AnimationEditText) bind.findViewById(R.id.so2)).setText("wang@");
    ((AnimationEditText) bind.findViewById(R.id.sol)).setText("王小二");
    ((TextView) bind.findViewById(R.id.so1)).setText("123456");
    bind.findViewById(R.id.sop).performClick();
    assertEquals(bind.getString(R.string.zbq), ShadowToast.getTextOfLatestToast());

    ((AnimationEditText) bind.findViewById(R.id.so2)).setText("wang@example.com");
    bind.findViewById(R.id.sop).performClick();
    settle(1500);
    assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("no such endpoint"));
  }

  @Test
  public void rewardsShowTheWealthLevelAndTheWithdrawalRecords() throws Exception {
    startLoggedIn();
    UFeedActivity rewards = Robolectric.buildActivity(UFeedActivity.class).setup().get();
    settle(1000);
    assertTrue(texts(rewards).toString(), texts(rewards).containsAll(List.of("钱包", "V3", "赠送礼物")));

    rewards.getSupportFragmentManager().beginTransaction()
        .replace(android.R.id.content, WdListFragment.newInstance()).commitNow();
    settle(1500);
    List<String> records = texts(rewards);
    assertTrue(records.toString(), records.containsAll(List.of("+0.98", "成功", "+0.49", "处理中")));
  }
}
