package com.talvitia.sports.gsb1;

import static launch.AppStart.settle;
import static launch.AppStart.texts;
import static launch.AppStart.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvitia.sports.common.widget.TabSelector;
import com.talvitia.sports.gsb1.ui.detail.CompMatchHonorActivity;
import com.talvitia.sports.gsb1.ui.detail.EventDetailActivity;
import com.talvitia.sports.gsb1.ui.home.view.InfoHotListFragment;
import com.talvitia.sports.gsb1.ui.home.view.InfoNewsListFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.talvitia.sports.common.utils.DateUtils;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * News jobs (G1-G6): the news feed, an article with its comments and replies, micro videos, publishing an article,
 * favourites and history, reading and sharing rewards, each from the screen the app opens, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h900dp-xhdpi")
public class NewsJobsTest {

  @Before
  public void freshServer() throws Exception {
    AppStart.pointAtFreshServer();
    AppStart.loginAs("10001");
  }

  /** G1: News tab, the server's tabs; the football tab pages on at its end; a like in the feed reaches the server. */
  @Test
  public void newsFeedTabsPageAndLike() throws Exception {
    ActivityController<ULogActivity> main = Robolectric.buildActivity(ULogActivity.class).setup();
    settle(2000);
    TabSelector<?> bar = main.get().findViewById(R.id.e);
    bar.getChildAt(2).performClick();
    settle(3000);
    MainInformationFragment news = fragment(main.get(), MainInformationFragment.class);
    View tabs = news.getView().findViewById(R.id.zeh);
    assertTrue(texts(tabs).toString(), texts(tabs).containsAll(List.of("推荐", "足球", "篮球", "视频", "电竞", "小视频")));

    InfoHotListFragment hot = fragment(main.get(), InfoHotListFragment.class);
    assertTrue(shows(hot.getView(), "进球集锦：青龙竞技三粒进球全回顾"));
    View like = firstWithId(hot.getView(), R.id.kc);
    TextView count = like.findViewById(R.id.kd);
    assertEquals("60", count.getText().toString());
    like.performClick();
    settle(1500);
    assertEquals("61", count.getText().toString());
    assertTrue(article("40009", "10001").get("isLike").getAsBoolean());

    ViewPager pager = news.getView().findViewById(R.id.zek);
    ((View) viewWithText(tabs, "足球").getParent()).performClick();
    settle(2500);
    assertEquals(1, pager.getCurrentItem());
    InfoNewsListFragment football = (InfoNewsListFragment) fragment(main.get(), InfoNewsListFragment.class, 0);
    RecyclerView list = football.getView().findViewById(R.id.p5);
    int firstPage = list.getAdapter().getItemCount();
    list.scrollBy(0, 100000);
    settle(2500);
    assertTrue("no second page: " + firstPage + " then " + list.getAdapter().getItemCount(),
        list.getAdapter().getItemCount() > firstPage);
  }


  /**
   * G1/P1: the video sub-tab's row plays its video in the row; its like (l18) counts one more, marks the icon liked
   * and reaches the server; its title opens the video page for that news.
   */
  @Test
  public void videoTabRowPlaysLikesAndTitleOpensVideoPage() throws Exception {
    ActivityController<ULogActivity> main = Robolectric.buildActivity(ULogActivity.class).setup();
    settle(2000);
    TabSelector<?> bar = main.get().findViewById(R.id.e);
    bar.getChildAt(2).performClick();
    settle(3000);
    View tabs = fragment(main.get(), MainInformationFragment.class).getView().findViewById(R.id.zeh);
    ((View) viewWithText(tabs, "视频").getParent()).performClick();
    settle(2500);
    View videos = fragment(main.get(), com.talvitia.sports.gsb1.ui.home.view.InfoVideoListFragment.class).getView();
    ViewGroup row = (ViewGroup) viewWithText(videos, "我的看台视角：青龙第二球").getParent();
    ViewGroup frame = row.findViewById(R.id.t3);
    frame.performClick();
    settle(500);
    com.dueeeke.videoplayer.player.DKVideoView<?> player = (com.dueeeke.videoplayer.player.DKVideoView<?>) frame.getChildAt(0);
    // the list's first answer may come from the app's cache, kept from an earlier test's server
    assertTrue(player.getmUrl(), player.getmUrl().endsWith("/static/video/news-40201.mp4"));
    assertTrue(player.isPlaying());

    TextView likes = row.findViewById(R.id.l0x);
    int before = Integer.parseInt(likes.getText().toString());
    AppStart.tap(row.findViewById(R.id.l1s)); // a finger on the like icon lands on l18, the container it sits in
    settle(500);
    assertEquals(String.valueOf(before + 1), likes.getText().toString());
    assertTrue(row.findViewById(R.id.l1s).isSelected());
    JsonObject liked = article("40201", "10001");
    assertTrue(liked.get("isLike").getAsBoolean());
    assertEquals(before + 1, liked.get("likeCount").getAsInt());

    while (shadowOf(main.get()).getNextStartedActivity() != null) {
      // the check-in screen the login opened
    }
    View title = viewWithText(row, "我的看台视角：青龙第二球");
    while (!title.isClickable()) title = (View) title.getParent();
    title.performClick();
    Intent page = AppStart.awaitStarted(main.get());
    assertEquals(com.talvitia.sports.gsb1.ui.detail.AudienceListActivity.class.getName(),
        page.getComponent().getClassName());
    assertEquals("40201", page.getStringExtra("NEWS_ID"));
  }

  /**
   * G2: an article and its comments: an empty comment gets the publisher's message, a comment, a like on a comment and
   * the favourite reach the server; the reply row opens the comment's replies (EventDetailActivity), where a reply is
   * sent.
   */
  @Test
  public void articleCommentsRepliesLikeAndFavourite() throws Exception {
    ActivityController<CompMatchHonorActivity> page = Robolectric.buildActivity(CompMatchHonorActivity.class,
        detailIntent("40001")).setup();
    settle(2000);
    View root = page.get().getWindow().getDecorView();
    assertTrue(shows(root, "星超第11轮：青龙竞技主场力克白虎联"));
    assertTrue(shows(root, "白虎防守还得加强"));

    page.get().findViewById(R.id.ldd).performClick();
    settle(300);
    Dialog input = ShadowDialog.getLatestDialog();
    viewWithText(input.getWindow().getDecorView(), "发送").performClick();
    settle(500);
    assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
    editText(input).setText("青龙的中场太强了");
    viewWithText(input.getWindow().getDecorView(), "发送").performClick();
    settle(2000);
    assertTrue(shows(root, "青龙的中场太强了"));
    assertTrue(comments("40001").contains("青龙的中场太强了"));

    View commentLike = firstWithId(root, R.id.l8g);
    commentLike.performClick();
    settle(1000);
    page.get().findViewById(R.id.ldn).performClick();
    settle(1000);
    assertTrue(article("40001", "10001").get("isFavorite").getAsBoolean());

    firstWithId(root, R.id.lsl).performClick();
    Intent replies = AppStart.awaitStarted(page.get());
    assertEquals(EventDetailActivity.class.getName(), replies.getComponent().getClassName());
    ActivityController<EventDetailActivity> detail = Robolectric.buildActivity(EventDetailActivity.class, replies).setup();
    settle(2000);
    View sheet = detail.get().getWindow().getDecorView();
    assertTrue(shows(sheet, "同意，后防线失误太多"));
    detail.get().findViewById(R.id.ldd).performClick();
    settle(300);
    ((EditText) detail.get().findViewById(R.id.input_edit_text)).setText("防守反击也不错");
    detail.get().findViewById(R.id.send_button).performClick();
    settle(2000);
    assertTrue(shows(sheet, "防守反击也不错"));
    JsonArray sons = serverGet("-news/app/news/soncomments?commentId=60002", "10001")
        .getAsJsonObject("data").getAsJsonObject("sonComments").getAsJsonArray("list");
    assertTrue(sons.toString().contains("防守反击也不错"));
    JsonObject liked = serverGet("-news/app/news/comments?newsId=40001&orderField=heat", "10001")
        .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
    assertTrue(liked.get("isLike").getAsBoolean());
  }


  /**
   * G3: the micro-video pager (as the micro-video grid opens it): like, comment, favourite and delete one's own video,
   * then report the next one, each reaching the server.
   */
  @Test
  public void microVideoLikeCommentFavouriteDeleteReport() throws Exception {
    java.util.Map<String, String> params = app.feed.FeedParams.buildParams("", "", "", "1", "10", "true", "false", "0");
    Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
        com.talvitia.sports.micro_video.activity.SysMLiActivity.class).putExtra("params", (java.io.Serializable) params);
    ActivityController<com.talvitia.sports.micro_video.activity.SysMLiActivity> pager =
        Robolectric.buildActivity(com.talvitia.sports.micro_video.activity.SysMLiActivity.class, intent).setup();
    settle(2500);
    Activity a = pager.get();
    View root = a.getWindow().getDecorView();
    a.findViewById(R.id.llb).performClick();
    assertTrue(shows(root, "我的看台视角：青龙第二球"));

    firstWithId(root, R.id.k5).performClick();
    settle(1000);
    assertTrue(video("40201").get("isLike").getAsBoolean());

    firstWithId(root, R.id.ka).performClick();
    settle(1000);
    Dialog sheet = AppStart.shown(com.google.android.material.bottomsheet.BottomSheetDialog.class);
    assertNotNull("no BottomSheetDialog shown", sheet);
    if (!(ShadowDialog.getLatestDialog() instanceof
        com.talvitia.sports.gsb1.widget.comment.dialog.InputTextMsgDialog)) {
      sheet.findViewById(R.id.ljg).performClick();
      settle(500);
    }
    Dialog input = ShadowDialog.getLatestDialog();
    editText(input).setText("这个角度太棒了");
    viewWithText(input.getWindow().getDecorView(), "发送").performClick();
    settle(2000);
    assertTrue(shows(sheet.getWindow().getDecorView(), "这个角度太棒了"));
    assertTrue(comments("40201").contains("这个角度太棒了"));
    sheet.dismiss();

    firstWithId(root, R.id.ks).performClick();
    settle(300);
    tap(ShadowDialog.getLatestDialog(), "收藏");
    settle(1000);
    assertTrue(video("40201").get("isFavorite").getAsBoolean());

    firstWithId(root, R.id.ks).performClick();
    settle(300);
    tap(ShadowDialog.getLatestDialog(), "删除");
    settle(300);
    tap(ShadowDialog.getLatestDialog(), "OK");
    settle(2000);
    assertTrue(serverGet("-news/app/news/40201", "10001").get("code").getAsInt() != 200);
    assertTrue(shows(root, "篮球十佳球：火狐压哨绝杀"));

    firstWithId(root, R.id.ks).performClick();
    settle(300);
    tap(ShadowDialog.getLatestDialog(), "举报");
    settle(500);
    tap(ShadowDialog.getLatestDialog(), "垃圾广告");
    settle(1500);
    JsonObject again = serverPost("-news/app/report/author?reasonId=1&targetId=6&content=40010", "10001");
    assertEquals("the report was not recorded", 400, again.get("code").getAsInt());
  }


  /**
   * G4: an editor publishes an article (SpPwActivity as the publish menu opens it): without a picture the code asks
   * for one; with text, a picture from the picker and a category it reaches the server and shows in the audit list
   * (SystemNotificationActivity, the menu's notices entry).
   */
  @Test
  public void publishArticleReachesAuditList() throws Exception {
    AppStart.loginAs("10003");
    ActivityController<com.talvitia.sports.gsb1.ui.home.view.SpPwActivity> editor = Robolectric.buildActivity(
        com.talvitia.sports.gsb1.ui.home.view.SpPwActivity.class).setup();
    settle(1500);
    Activity a = editor.get();
    ((EditText) a.findViewById(R.id.et_publish_title)).setText("数据老张：本周五场比赛前瞻");
    com.talvitia.sports.gsb1.ui.home.widget.bfrich.RichTextEditor body = a.findViewById(R.id.l4d);
    body.getEditText().setText("本周末星超");
    body.getEditText().setText("本周末星超迎来五场焦点战，青龙竞技主场对阵白虎联。"); // typed over: the counter follows
    assertEquals("25/5000", ((TextView) a.findViewById(R.id.tv_publish_content_length)).getText().toString());
    a.findViewById(R.id.tv_publish_send).performClick();
    settle(500);
    assertEquals("请至少插入一张图片", ShadowToast.getTextOfLatestToast());

    a.findViewById(R.id.iv_publish_gallery).performClick();
    Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
    java.io.File picture = new java.io.File(a.getCacheDir(), "pitch.png");
    android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
    try (java.io.OutputStream out = new java.io.FileOutputStream(picture)) {
      bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
    }
    com.luck.picture.lib.entity.LocalMedia media =
        com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(picture.getPath(), "image/png");
    media.setRealPath(picture.getPath());
    java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> chosen = new java.util.ArrayList<>(List.of(media));
    shadowOf(a).receiveResult(picker, Activity.RESULT_OK, com.luck.picture.lib.basic.PictureSelector.putIntentResult(chosen));
    settle(1500);
    a.findViewById(R.id.tv_publish_send).performClick();
    settle(1500);
    Dialog categories = ShadowDialog.getLatestDialog();
    categories.findViewById(R.id.lmx).performClick();
    settle(2500);
    assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    assertTrue(a.isFinishing());

    ActivityController<com.talvitia.sports.gsb1.ui.personal.view.info.SystemNotificationActivity> notices =
        Robolectric.buildActivity(com.talvitia.sports.gsb1.ui.personal.view.info.SystemNotificationActivity.class).setup();
    settle(2000);
    assertTrue(shows(notices.get().getWindow().getDecorView(), "数据老张：本周五场比赛前瞻"));
  }

  /**
   * G5: favourites (AdvancedSearchActivity, type 1) list the seed's favourite news; taking one back reaches the
   * server; the history (type 2) lists an article just read.
   */
  @Test
  public void favouritesAndHistory() throws Exception {
    ActivityController<CompMatchHonorActivity> read = Robolectric.buildActivity(CompMatchHonorActivity.class,
        detailIntent("40003")).setup();
    settle(1500);
    read.pause().stop().destroy();

    Intent favourites = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
        com.talvitia.sports.user.ui.account.activity.AdvancedSearchActivity.class)
        .putExtra("type", 1).putExtra("userId", 10001L);
    ActivityController<?> list = Robolectric.buildActivity(
        com.talvitia.sports.user.ui.account.activity.AdvancedSearchActivity.class, favourites).setup();
    settle(2000);
    View root = list.get().getWindow().getDecorView();
    assertTrue(shows(root, "朱雀城十人应战 玄武队客场两球完胜"));
    assertTrue(shows(root, "华职篮：金狮三节领先 银鹰末节追分未果"));
    View row = viewWithText(root, "朱雀城十人应战 玄武队客场两球完胜");
    ((View) row.getParent()).findViewById(R.id.s9w).performClick();
    settle(1500);
    assertFalse(shows(root, "朱雀城十人应战 玄武队客场两球完胜"));
    assertFalse(article("40002", "10001").get("isFavorite").getAsBoolean());

    Intent history = new Intent(favourites).putExtra("type", 2);
    ActivityController<?> seen = Robolectric.buildActivity(
        com.talvitia.sports.user.ui.account.activity.AdvancedSearchActivity.class, history).setup();
    settle(2000);
    assertTrue(shows(seen.get().getWindow().getDecorView(), "环冠半决赛前瞻：雪原联能否复仇赤沙城"));
  }


  /**
   * G6: reading an article rewards the reader once (the integral on the server goes up by one, not again on a second
   * reading); sharing a micro video through a share channel hands its title and the server's short link to the share
   * stand-in and rewards once more.
   */
  @Test
  public void readingAndSharingRewards() throws Exception {
    long before = integral("10001");
    for (int i = 0; i < 2; i++) {
      ActivityController<CompMatchHonorActivity> read = Robolectric.buildActivity(CompMatchHonorActivity.class,
          detailIntent("40004")).setup();
      settle(1500);
      read.pause().stop().destroy();
      assertEquals(before + 1, integral("10001"));
    }

    java.util.Map<String, String> params = app.feed.FeedParams.buildParams("", "", "", "1", "10", "true", "false", "0");
    Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
        com.talvitia.sports.micro_video.activity.SysMLiActivity.class).putExtra("params", (java.io.Serializable) params);
    ActivityController<com.talvitia.sports.micro_video.activity.SysMLiActivity> pager =
        Robolectric.buildActivity(com.talvitia.sports.micro_video.activity.SysMLiActivity.class, intent).setup();
    settle(2500);
    Activity a = pager.get();
    a.findViewById(R.id.llb).performClick();
    firstWithId(a.getWindow().getDecorView(), R.id.ks).performClick();
    settle(300);
    tap(ShadowDialog.getLatestDialog(), "微博");
    settle(1500);
    Intent shared = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
    String shortUrl = serverGet("-news/shorturl/4/40201", "10001").getAsJsonObject("data").get("shortUrl").getAsString();
    assertEquals("我的看台视角：青龙第二球 " + shortUrl,
        ((Intent) shared.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    assertEquals(before + 2, integral("10001"));
    assertEquals("1", video("40201").get("sharesCount").getAsString());
  }

  // ---------------------------------------------------------------- helpers

  /** The intent Navigator.toNewsDetail builds for an article. */
  private static Intent detailIntent(String newsId) {
    return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CompMatchHonorActivity.class)
        .putExtra("NEWS_ID", newsId).putExtra("NEWS_TYPE", true).putExtra("IS_REVIEW", "2");
  }

  /** Clicks the text in the dialog, or the clickable view that holds it, as a finger on it would. */
  static void tap(Dialog d, String text) {
    View v = viewWithText(d.getWindow().getDecorView(), text);
    assertNotNull("no \"" + text + "\" in " + d.getClass().getSimpleName(), v);
    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
    v.performClick();
  }

  private static EditText editText(Dialog d) {
    View v = firstOf(d.getWindow().getDecorView(), EditText.class);
    assertNotNull("no text field", v);
    return (EditText) v;
  }

  private static View firstOf(View root, Class<?> cls) {
    if (cls.isInstance(root)) return root;
    if (root instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) root;
      for (int i = 0; i < g.getChildCount(); i++) {
        View v = firstOf(g.getChildAt(i), cls);
        if (v != null) return v;
      }
    }
    return null;
  }

  /** The contents of an article's top-level comments on the server. */
  private static String comments(String newsId) throws Exception {
    return serverGet("-news/app/news/comments?newsId=" + newsId + "&orderField=time", null)
        .getAsJsonObject("data").getAsJsonArray("list").toString();
  }

  private static <T extends Fragment> T fragment(Activity a, Class<T> cls) {
    return fragment(a, cls, 0);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Fragment> T fragment(Activity a, Class<T> cls, int index) {
    List<Fragment> found = new ArrayList<>();
    collect(((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments(), found);
    int n = 0;
    for (Fragment f : found) {
      if (cls.isInstance(f) && f.getView() != null && n++ == index) return (T) f;
    }
    throw new AssertionError(cls.getSimpleName() + " not shown");
  }

  private static void collect(List<Fragment> fragments, List<Fragment> out) {
    for (Fragment f : fragments) {
      out.add(f);
      if (f.isAdded()) collect(f.getChildFragmentManager().getFragments(), out);
    }
  }

  /** Whether a visible text under root contains part. */
  static boolean shows(View root, String part) {
    for (String t : texts(root)) {
      if (t.contains(part)) return true;
    }
    return false;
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

  /** What the server answers a user for path (under the api prefix), as the app's envelope. */
  static JsonObject serverGet(String path, String user) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.baseUrl()
        + System.getProperty("sports.server.apiPrefix", "/api") + path).openConnection();
    if (user != null) c.setRequestProperty("Authorization", "Bearer " + LocalServer.sessionToken(user));
    try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(r).getAsJsonObject();
    }
  }

  static JsonObject serverPost(String path, String user) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.baseUrl()
        + System.getProperty("sports.server.apiPrefix", "/api") + path).openConnection();
    c.setRequestMethod("POST");
    if (user != null) c.setRequestProperty("Authorization", "Bearer " + LocalServer.sessionToken(user));
    try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(r).getAsJsonObject();
    }
  }

  /** The user's integral on the server. */
  static long integral(String user) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.baseUrl() + "/wallet/currentAmount").openConnection();
    c.setRequestMethod("POST");
    c.setRequestProperty("Authorization", "Bearer " + LocalServer.sessionToken(user));
    try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("data").get("integral").getAsLong();
    }
  }

  /** A micro video as the server lists it in the feed to user 10001. */
  static JsonObject video(String id) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.baseUrl()
        + System.getProperty("sports.server.apiPrefix", "/api") + "-news/app/v2/micro/videor/page").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    c.setRequestProperty("Authorization", "Bearer " + LocalServer.sessionToken("10001"));
    c.getOutputStream().write("{\"pageNum\":1,\"pageSize\":50}".getBytes(StandardCharsets.UTF_8));
    try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
      for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list")) {
        if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
      }
    }
    throw new AssertionError("no video " + id);
  }

  /** The article as the server answers it to user (its data is JSON text). */
  static JsonObject article(String id, String user) throws Exception {
    String text = serverGet("-news/app/news/" + id, user).get("data").getAsString();
    return JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("news");
  }

  /** A time two hours ahead is not shown as hours ago, but as its date in the given pattern. */
  @Test
  public void relativeTimeOfALaterHourIsNotHoursAgo() {
    Date at = new Date(System.currentTimeMillis() + 2 * 3600_000L);
    String later = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(at);
    String shown = DateUtils.getRelativeTime(later, "MM-dd HH:mm");
    assertFalse(shown, shown.contains("小时前"));
    assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(at), shown);
  }
}
