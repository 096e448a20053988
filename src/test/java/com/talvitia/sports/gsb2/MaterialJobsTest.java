package com.talvitia.sports.gsb2;

import static launch.AppStart.awaitStarted;
import static launch.AppStart.settle;
import static launch.AppStart.texts;
import static launch.AppStart.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvitia.sports.R;
import com.talvitia.sports.gsb1.data.MaterialDetailParams;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishMatch;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishParams;
import com.talvitia.sports.gsb2.view.ui.activity.AnPActivity;
import com.talvitia.sports.gsb2.view.ui.activity.ContactSupportActivity;
import com.talvitia.sports.gsb2.view.ui.activity.EventListActivity;
import com.talvitia.sports.gsb2.view.ui.activity.MatSeActivity;
import com.talvitia.sports.gsb2.view.ui.activity.MaterialExpertListActivity;
import com.talvitia.sports.gsb2.view.ui.activity.WActivityNew;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import androidx.fragment.app.FragmentActivity;
import com.talvitia.sports.common.base.BaseFragmentAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * Expert tips jobs (I1-I5): the tips home, a tip's detail and purchase, publishing a tip, expert rankings and
 * subscriptions, and the expert search, against the local server. Nothing in the source places the tips home on a
 * screen, so it is hosted here in an empty activity, as its ARouter route hands it out.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h900dp-xhdpi")
public class MaterialJobsTest {

  /** An empty screen to host a fragment that nothing in the source places. */
  public static class Host extends AppCompatActivity {
  }

  @Before
  public void freshServer() throws Exception {
    AppStart.pointAtFreshServer();
  }

  /** I1: the tips home shows hot matches, the expert ranking and the tips list; a tip opens its detail page. */
  @Test
  public void tipsHomeListsTipsAndOpensOne() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<Host> host = Robolectric.buildActivity(Host.class).setup();
    Fragment home = (Fragment) ARouter.getInstance().build("/MATERIAL/MaterialFragment").navigation();
    host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
    settle(3000);
    View root = host.get().getWindow().getDecorView();
    assertTrue(shows(root, "玄武队"));
    assertTrue(shows(root, "阿杰说球"));
    assertTrue(shows(root, "玄武本场大胜 独家分析"));

    tap(root, "玄武本场大胜 独家分析");
    Intent detail = awaitStarted(host.get());
    assertEquals(AnPActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals("70101", ((MaterialDetailParams) detail.getSerializableExtra("params")).getId());
  }

  /** I1: the football league panel of the tips home lists the five leagues under 五大联赛 and the lottery ones under 竞彩. */
  @Test
  public void footballPanelTabsListTheirOwnLeagues() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<Host> host = Robolectric.buildActivity(Host.class).setup();
    Fragment home = (Fragment) ARouter.getInstance().build("/MATERIAL/MaterialFragment").navigation();
    host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
    settle(3000);
    tap(home.getView().findViewById(R.id.lt5), "足球");
    settle(500);
    View panel = null;
    for (View v = viewWithText(home.getView(), "五大联赛"); panel == null; v = (View) v.getParent()) {
      if (v instanceof com.talvitia.sports.gsb2.view.widget.MaterialAllView) panel = v;
    }
    tap(panel, "五大联赛");
    settle(500);
    assertTrue(shows(panel, "东甲"));
    assertFalse(shows(panel, "环冠"));
    tap(panel, "竞彩");
    settle(500);
    assertTrue(shows(panel, "环冠"));
  }

  /**
   * I2: a tip's reason is hidden until it is bought; buying it takes the price off the balance and shows the reason; a
   * balance too small for a dearer tip gets the code's own message.
   */
  @Test
  public void tipIsBoughtOffTheBalanceAndTooSmallABalanceIsRefused() throws Exception {
    AppStart.loginAs("10001");
    long before = diamonds("10001");
    ActivityController<AnPActivity> tip = Robolectric.buildActivity(AnPActivity.class, detailIntent("70001")).setup();
    settle(2000);
    View root = tip.get().getWindow().getDecorView();
    assertTrue(shows(root, "玄武主场不败 看好让球胜"));
    assertFalse(shows(root, "玄武近五个主场四胜一平"));
    assertTrue(shows(root, "28球钻"));

    tip.get().findViewById(R.id.ljm).performClick();
    settle(500);
    tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    settle(2000);
    assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
    assertTrue(shows(root, "玄武近五个主场四胜一平"));
    assertEquals(before - 28, diamonds("10001"));

    AppStart.loginAs("10002");
    ActivityController<AnPActivity> dear = Robolectric.buildActivity(AnPActivity.class, detailIntent("70101")).setup();
    settle(2000);
    dear.get().findViewById(R.id.ljm).performClick();
    settle(500);
    View refused = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertTrue(shows(refused, "球钻余额不足"));
    tap(refused, "确定");
    settle(500);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(120, diamonds("10002"));
  }

  /** I2: a tip locked for followers opens through 关注解锁: the follow reaches the server and the reason shows. */
  @Test
  public void followUnlocksATip() throws Exception {
    AppStart.loginAs("10002");
    assertFalse(follows("10002").contains("10003"));
    ActivityController<AnPActivity> tip = Robolectric.buildActivity(AnPActivity.class, detailIntent("70004")).setup();
    View root = tip.get().getWindow().getDecorView();
    AppStart.until(() -> shows(root, "西岭不败"), "the tip's detail"); // 关注解锁 acts on the loaded detail
    assertFalse(shows(root, "西岭近期状态回升"));

    tip.get().findViewById(R.id.l2v).performClick();
    AppStart.until(() -> ShadowToast.getTextOfLatestToast() != null, "no answer to the follow");
    settle(1000);
    assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
    assertTrue(shows(root, "西岭近期状态回升"));
    assertTrue(follows("10002").contains("10003"));
  }

  /** I3: an expert fills in a tip for a match (pick, title, reason, price) and publishes it; its detail opens. */
  @Test
  public void tipIsPublishedForAMatch() throws Exception {
    AppStart.loginAs("10003");
    MaterialPublishMatch match = new MaterialPublishMatch();
    match.setMatchId("30005");
    match.setSportId("1");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventListActivity.class)
        .putExtra("params", new MaterialPublishParams().setMatch(match).setFromMatchSelect(true));
    ActivityController<EventListActivity> form = Robolectric.buildActivity(EventListActivity.class, intent).setup();
    settle(2000);
    EventListActivity a = form.get();
    View root = a.getWindow().getDecorView();
    assertTrue(shows(root, "玄武队 VS 青龙竞技"));
    ((EditText) a.findViewById(R.id.lcx)).setText("玄武队主场作战优势明显看好");
    ((EditText) a.findViewById(R.id.lcy)).setText("玄武队近五个主场四胜一平，防守稳固，而青龙竞技客场作战能力一般，本场看好主队取胜。");
    tap(root, "胜 2.0");
    tap(root, "88");
    a.findViewById(R.id.lbz).performClick();
    settle(1500);

    Intent done = awaitStarted(a);
    assertEquals(MatSeActivity.class.getName(), done.getComponent().getClassName());
    String id = done.getStringExtra("MTL_ID");
    JsonObject published = serverGet("-news/app/prophecy/detail/" + id, "10003").getAsJsonObject("data");
    assertTrue(published.toString().contains("玄武队主场作战优势明显看好"));
    assertTrue(published.toString().contains("\"price\":\"88\""));

    ActivityController<MatSeActivity> success = Robolectric.buildActivity(MatSeActivity.class, done).setup();
    assertTrue(shows(success.get().getWindow().getDecorView(), "发布成功"));
    success.get().findViewById(R.id.lbh).performClick();
    Intent detail = awaitStarted(success.get());
    assertEquals(id, ((MaterialDetailParams) detail.getSerializableExtra("params")).getId());
  }

  /** I4: the rankings list the experts per board; unfollowing one there drops it from the user's subscriptions. */
  @Test
  public void rankingsAndSubscriptions() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<MaterialExpertListActivity> list = Robolectric.buildActivity(MaterialExpertListActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MaterialExpertListActivity.class).putExtra("tabIndex", 1)).setup();
    settle(2500);
    MaterialExpertListActivity a = list.get();
    ViewPager pages = a.findViewById(R.id.t0);
    assertEquals(1, pages.getCurrentItem());
    View board = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(1).getView();
    assertTrue(shows(board, "阿杰说球"));
    assertTrue(shows(board, "100%"));
    assertTrue(follows("10001").contains("10003"));

    View row = rowOf(board, "数据老张");
    row.findViewById(R.id.lsw).performClick();
    settle(1500);
    assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    assertFalse(follows("10001").contains("10003"));

    a.findViewById(R.id.mm).performClick();
    Intent subs = awaitStarted(a);
    assertEquals(WActivityNew.class.getName(), subs.getComponent().getClassName());
    ActivityController<WActivityNew> mine = Robolectric.buildActivity(WActivityNew.class, subs).setup();
    settle(2000);
    View mineRoot = mine.get().getWindow().getDecorView();
    assertTrue(shows(mineRoot, "阿杰说球"));
    assertFalse(shows(mineRoot, "数据老张"));
  }

  /** I5: an empty search gets the code's message; a name finds the expert, whose row opens the expert's page. */
  @Test
  public void expertSearch() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<ContactSupportActivity> search = Robolectric.buildActivity(ContactSupportActivity.class).setup();
    settle(1500);
    ContactSupportActivity a = search.get();
    View root = a.getWindow().getDecorView();
    assertTrue(shows(root, "数据老张"));
    EditText input = a.findViewById(R.id.et_input);
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());

    input.setText("阿杰");
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    settle(2000);
    View result = a.findViewById(R.id.p5);
    assertTrue(shows(result, "阿杰说球"));
    assertFalse(shows(result, "数据老张"));
    rowOf(result, "阿杰说球").performClick();
    Intent home = awaitStarted(a);
    assertEquals("20001", home.getStringExtra("userId"));
  }

  // ---------------------------------------------------------------- helpers

  private static Intent detailIntent(String id) {
    return new Intent(RuntimeEnvironment.getApplication(), AnPActivity.class).putExtra("params", new MaterialDetailParams(id));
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

  private static JsonObject serverGet(String path, String user) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.baseUrl()
        + System.getProperty("sports.server.apiPrefix", "/api") + path).openConnection();
    if (user != null) c.setRequestProperty("Authorization", "Bearer " + LocalServer.sessionToken(user));
    try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(r).getAsJsonObject();
    }
  }

  /** The user's diamond balance on the server. */
  private static long diamonds(String user) throws Exception {
    for (JsonObject u : LocalServer.rows("users")) {
      if (user.equals(u.get("userId").getAsString())) return u.get("diamond").getAsLong();
    }
    throw new AssertionError("no user " + user);
  }

  /** The ids of the experts the user follows, as the server lists them. */
  private static String follows(String user) throws Exception {
    JsonArray list = serverGet("-news/app/prophecy/focus/list?pageSize=50&pageNum=1", user).getAsJsonObject("data")
        .getAsJsonArray("list");
    StringBuilder ids = new StringBuilder();
    for (JsonElement e : list) ids.append(e.getAsJsonObject().get("userId").getAsString()).append(',');
    return ids.toString();
  }

  /** An adapter handed new fragments shows them in its pager. */
  @Test
  public void fragmentAdapterShowsTheFragmentsItIsGiven() throws Exception {
    FragmentActivity a =
        Robolectric.buildActivity(FragmentActivity.class).setup().get();
    ViewPager pager = new ViewPager(a);
    pager.setId(View.generateViewId());
    a.setContentView(pager);
    BaseFragmentAdapter adapter = new BaseFragmentAdapter(
        a.getSupportFragmentManager(), new ArrayList<>(List.of(new Fragment())));
    pager.setAdapter(adapter);
    settle(300);
    Fragment fresh = new Fragment();
    adapter.setFragments(a.getSupportFragmentManager(), new ArrayList<>(List.of(fresh)), null);
    settle(300);
    assertTrue(fresh.isAdded());
  }
}
