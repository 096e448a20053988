package com.talvitia.sports.circle;

import static launch.AppStart.awaitStarted;
import static launch.AppStart.settle;
import static launch.AppStart.texts;
import static launch.AppStart.until;
import static launch.AppStart.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvitia.sports.R;
import com.talvitia.sports.circle.ui.activity.AccSetPwActivity;
import com.talvitia.sports.circle.ui.activity.PrivacySettingsActivity;
import com.talvitia.sports.gsb1.ui.community.data.CommunityBlockBean;
import com.talvitia.sports.gsb1.ui.community.view.CommunityHomeFragment;
import com.talvitia.sports.gsb1.ui.community.view.CreateMomentActivity;
import com.talvitia.sports.gsb1.ui.community.view.SFootBSActivity;
import com.talvitia.sports.gsb1.ui.community.view.StreamSetupActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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

/**
 * Community jobs (H1-H5): the feed (hot and followed), circles, writing a post, votes, likes, replies and favourites,
 * bans, and a user's home page, against the local server. Nothing in the source places the community fragments on a
 * screen, so the feed is hosted here in an empty activity, as its ARouter route hands it out.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h900dp-xhdpi")
public class CommunityJobsTest {

  /** An empty screen to host a fragment that nothing in the source places. */
  public static class Host extends AppCompatActivity {
  }

  @Before
  public void freshServer() throws Exception {
    AppStart.pointAtFreshServer();
    AppStart.loginAs("10001");
  }

  /** H1: the community home's hot tab lists circles and the newest posts; the follow tab only the followed authors'. */
  @Test
  public void communityFeedHotAndFollowed() throws Exception {
    ActivityController<Host> host = Robolectric.buildActivity(Host.class).setup();
    Fragment hot = (Fragment) ARouter.getInstance().build("/INFORMATION/CommunityHotFragmentNew").navigation();
    assertNotNull("no fragment under the hot feed's route", hot);
    host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, CommunityHomeFragment.newInstance())
        .commitNow();
    settle(2500);
    View root = host.get().getWindow().getDecorView();
    assertTrue(shows(root, "星超球迷圈"));
    assertTrue(shows(root, "星超本轮焦点战，你看好哪一方？"));
    assertTrue(shows(root, "今晚峡谷联赛开播，来直播间一起看！"));

    tap(root, "关注");
    settle(1500);
    View follow = ((ViewGroup) host.get().findViewById(R.id.zek)).getChildAt(1);
    assertTrue(shows(follow, "根据评分数据，我整理了本赛季的最佳十一人。"));
    assertFalse(shows(follow, "今晚峡谷联赛开播，来直播间一起看！"));
  }

  /**
   * H2 and H3: a circle's home lists its posts; its post button opens the editor in that circle; the circle picker
   * changes it; text and two pictures from the picker are uploaded and posted into the chosen circle; a second
   * editor keeps what is left as a draft when it is closed.
   */
  @Test
  public void circleHomeAndWritingAPost() throws Exception {
    Intent circleIntent = new Intent(RuntimeEnvironment.getApplication(), AccSetPwActivity.class).putExtra("circle_id", 1L);
    ActivityController<AccSetPwActivity> circle = Robolectric.buildActivity(AccSetPwActivity.class, circleIntent).setup();
    settle(2500);
    View root = circle.get().getWindow().getDecorView();
    assertTrue(shows(root, "星海超级联赛的球迷大本营"));
    assertTrue(shows(root, "今晚星超焦点战，预测青龙2:1取胜！"));
    circle.get().findViewById(R.id.zv8).findViewById(R.id.ljd).performClick();
    Intent editorIntent = awaitStarted(circle.get());
    assertEquals(SFootBSActivity.class.getName(), editorIntent.getComponent().getClassName());

    ActivityController<SFootBSActivity> editor = Robolectric.buildActivity(SFootBSActivity.class, editorIntent).setup();
    settle(1000);
    SFootBSActivity a = editor.get();
    assertTrue(shows(a.getWindow().getDecorView(), "星超球迷圈"));
    a.findViewById(R.id.zvx).performClick();
    a.findViewById(R.id.zv9).performClick();
    Intent pickerIntent = shadowOf(a).getNextStartedActivityForResult().intent;
    assertEquals(PrivacySettingsActivity.class.getName(), pickerIntent.getComponent().getClassName());
    ActivityController<PrivacySettingsActivity> circles = Robolectric.buildActivity(PrivacySettingsActivity.class,
        pickerIntent).setup();
    settle(1500);
    tap(circles.get().getWindow().getDecorView(), "篮球场边");
    assertTrue(circles.get().isFinishing());
    shadowOf(a).receiveResult(pickerIntent, shadowOf(circles.get()).getResultCode(), shadowOf(circles.get()).getResultIntent());
    settle(500);
    assertTrue(shows(a.getWindow().getDecorView(), "篮球场边"));

    ((EditText) a.findViewById(R.id.ar)).setText("火狐今晚能赢几分？");
    a.findViewById(R.id.az).performClick();
    pick(2);
    settle(1500);
    a.findViewById(R.id.zsn).performClick();
    settle(3000);
    assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    JsonObject posted = null;
    for (JsonElement e : page(serverGet("-news/app/circle/post/list?circleId=2", "10001"))) {
      if ("火狐今晚能赢几分？".equals(e.getAsJsonObject().get("content").getAsString())) posted = e.getAsJsonObject();
    }
    assertNotNull("the post is not in circle 2 on the server", posted);
    assertEquals(2, posted.getAsJsonArray("postImgLists").size());

    ActivityController<SFootBSActivity> second = Robolectric.buildActivity(SFootBSActivity.class).setup();
    settle(1000);
    ((EditText) second.get().findViewById(R.id.ar)).setText("先存个草稿");
    second.get().findViewById(R.id.az).performClick();
    pick(1);
    settle(1000);
    second.get().findViewById(R.id.zsu).performClick();
    settle(300);
    tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    assertTrue(second.get().isFinishing());
    ActivityController<SFootBSActivity> third = Robolectric.buildActivity(SFootBSActivity.class).setup();
    settle(1500);
    assertEquals("先存个草稿", ((EditText) third.get().findViewById(R.id.ar)).getText().toString());
  }

  /**
   * H4: in the feed a vote and a like reach the server; the post's page collects it and sends a reply; a banned user
   * (the server's bans) gets the code's message instead of the editor; the ban history lists the server's bans.
   */
  @Test
  public void postVoteLikeReplyFavouriteAndBans() throws Exception {
    ActivityController<Host> host = Robolectric.buildActivity(Host.class).setup();
    host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, CommunityHomeFragment.newInstance())
        .commitNow();
    settle(2500);
    View root = host.get().getWindow().getDecorView();
    viewWithText(root, "青龙竞技胜").performClick();
    settle(1500);
    assertTrue(shows(root, "1人参与"));
    JsonObject vote = post("50101").getAsJsonObject("vote");
    assertTrue(vote.get("ifVote").getAsBoolean());

    View postRow = rowOf(root, "星超本轮焦点战，你看好哪一方？");
    firstWithId(postRow, R.id.kc).performClick();
    settle(2500);
    assertTrue(post("50101").get("isLike").getAsBoolean());

    Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), CreateMomentActivity.class)
        .putExtra("topicId", "50101");
    ActivityController<CreateMomentActivity> detail = Robolectric.buildActivity(CreateMomentActivity.class, detailIntent)
        .setup();
    settle(1500);
    tap(detail.get().getWindow().getDecorView(), "收藏");
    settle(1000);
    assertTrue(post("50101").get("isFavorites").getAsBoolean());
    tap(detail.get().getWindow().getDecorView(), "写回复...");
    Intent replyIntent = awaitStarted(detail.get());
    @SuppressWarnings("unchecked")
    Class<? extends Activity> replyPage = (Class<? extends Activity>) Class.forName(replyIntent.getComponent().getClassName());
    ActivityController<? extends Activity> reply = Robolectric.buildActivity(replyPage, replyIntent).setup();
    settle(1000);
    EditText field = (EditText) firstOf(reply.get().getWindow().getDecorView(), EditText.class);
    field.setText("同意楼主的阵容");
    tap(reply.get().getWindow().getDecorView(), "发布");
    settle(2500);
    assertTrue(serverGet("-news/app/post/reply?postId=50101", "10001").toString().contains("同意楼主的阵容"));

    AppStart.loginAs("10002");
    Intent circleIntent = new Intent(RuntimeEnvironment.getApplication(), AccSetPwActivity.class).putExtra("circle_id", 1L);
    ActivityController<AccSetPwActivity> circle = Robolectric.buildActivity(AccSetPwActivity.class, circleIntent).setup();
    settle(2000);
    circle.get().findViewById(R.id.zv8).findViewById(R.id.ljd).performClick();
    settle(300);
    assertEquals("你的账号已被冻结，暂时无法发帖", ShadowToast.getTextOfLatestToast());

    CommunityBlockBean banned = new CommunityBlockBean();
    banned.setUserId("10002");
    banned.setNickName("篮下风暴");
    Intent historyIntent = new Intent(RuntimeEnvironment.getApplication(), StreamSetupActivity.class)
        .putExtra("blockBean", banned);
    ActivityController<StreamSetupActivity> history = Robolectric.buildActivity(StreamSetupActivity.class, historyIntent)
        .setup();
    settle(1500);
    View list = history.get().getWindow().getDecorView();
    assertTrue(shows(list, "@篮下风暴已被禁言"));
    assertTrue(shows(list, "3天"));
    assertTrue(shows(list, "7天"));
  }


  /**
   * H5: a user's home page (MatFActivity, as the feed's avatar opens it) asks for the user's details under UserApi's
   * user-detail path, which WordCache hides; the request goes out, finds nothing, and the page shows its error view
   * (no tabs, no follow button, as the code does on a failure).
   */
  @Test
  public void userHomePageRunsToItsHiddenRequest() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(),
        com.talvitia.sports.user.ui.account.activity.MatFActivity.class).putExtra("userId", "10003").putExtra("type", 1);
    ActivityController<?> home = Robolectric.buildActivity(
        com.talvitia.sports.user.ui.account.activity.MatFActivity.class, intent).setup();
    settle(1500);
    assertEquals(View.VISIBLE, home.get().findViewById(R.id.snf).getVisibility());
    assertEquals(0, ((androidx.viewpager.widget.ViewPager) home.get().findViewById(R.id.snn)).getChildCount());
  }

  /** H5: a home page opened without a user id, as a banner with no user opens it, stays open and asks for nothing. */
  @Test
  public void userHomePageWithoutAnIdStaysOpen() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(),
        com.talvitia.sports.user.ui.account.activity.MatFActivity.class).putExtra("type", 3);
    ActivityController<?> home = Robolectric.buildActivity(
        com.talvitia.sports.user.ui.account.activity.MatFActivity.class, intent).setup();
    settle(500);
    assertFalse(home.get().isFinishing());
  }

  /** H2 and H4: a circle's 精华 tab lists only its posts marked 精华; a post's own page shows its vote and takes it. */
  @Test
  public void essenceTabAndThePostPagesVote() throws Exception {
    Intent circleIntent = new Intent(RuntimeEnvironment.getApplication(), AccSetPwActivity.class).putExtra("circle_id", 1L);
    ActivityController<AccSetPwActivity> circle = Robolectric.buildActivity(AccSetPwActivity.class, circleIntent).setup();
    View root = circle.get().getWindow().getDecorView();
    until(() -> shows(root, "今晚星超焦点战，预测青龙2:1取胜！"), "not shown within 20 s");
    tap(root, "精华");
    until(() -> shows(root, "星超本轮焦点战，你看好哪一方？") && !shows(root, "今晚星超焦点战，预测青龙2:1取胜！"), "not shown within 20 s");
    assertFalse(shows(root, "环冠半决赛谁能晋级？"));

    firstWithId(rowOf(root, "星超本轮焦点战，你看好哪一方？"), R.id.ke).performClick();
    Intent detailIntent = awaitStarted(circle.get());
    ActivityController<CreateMomentActivity> detail = Robolectric.buildActivity(CreateMomentActivity.class, detailIntent)
        .setup();
    View page = detail.get().getWindow().getDecorView();
    until(() -> shows(page, "青龙竞技 vs 白虎联") && shows(page, "白虎联胜"), "not shown within 20 s");
    tap(page, "白虎联胜");
    until(() -> shows(page, "1人参与"), "not shown within 20 s");
    assertTrue(post("50101").getAsJsonObject("vote").get("ifVote").getAsBoolean());
  }

  // ---------------------------------------------------------------- helpers

  /** The pictures the user chooses in the picker, handed back through the picker's own result callback. */
  private static void pick(int n) throws Exception {
    ArrayList<LocalMedia> chosen = new ArrayList<>();
    for (int i = 0; i < n; i++) {
      File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "post" + i + ".png");
      Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
      try (OutputStream out = new FileOutputStream(f)) {
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      LocalMedia m = LocalMedia.generateLocalMedia(f.getPath(), "image/png");
      m.setRealPath(f.getPath());
      chosen.add(m);
    }
    SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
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

  /** The list row (a RecyclerView's child) that shows text. */
  private static View rowOf(View root, String text) {
    View v = viewWithText(root, text);
    assertNotNull("no \"" + text + "\"", v);
    while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
    return v;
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

  private static View firstOf(View root, Class<?> cls) {
    if (cls.isInstance(root) && root.getVisibility() == View.VISIBLE) return root;
    if (root instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) root;
      for (int i = 0; i < g.getChildCount(); i++) {
        View v = firstOf(g.getChildAt(i), cls);
        if (v != null) return v;
      }
    }
    return null;
  }

  static JsonObject serverGet(String path, String user) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.baseUrl()
        + System.getProperty("sports.server.apiPrefix", "/api") + path).openConnection();
    if (user != null) c.setRequestProperty("Authorization", "Bearer " + LocalServer.sessionToken(user));
    try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(r).getAsJsonObject();
    }
  }

  private static JsonArray page(JsonObject reply) {
    return reply.getAsJsonObject("data").getAsJsonArray("list");
  }

  /** A post as the server answers it to user 10001 (its reply page's parent). */
  private static JsonObject post(String id) throws Exception {
    return serverGet("-news/app/post/reply?postId=" + id, "10001").getAsJsonObject("data").getAsJsonObject("parent");
  }
}
