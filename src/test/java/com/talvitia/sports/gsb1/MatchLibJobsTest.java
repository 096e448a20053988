package com.talvitia.sports.gsb1;

import static launch.AppStart.awaitStarted;
import static launch.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.talvitia.sports.R;
import com.talvitia.sports.common.widget.TabSelector;
import com.talvitia.sports1.app.ui.main.ULogActivity;
import com.talvitia.sports1.app.ui.splash.SplashActivity;
import java.util.ArrayList;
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
 * Job F1: the data library home (资讯, 资料库, MatchLibFragment) shows the user's leagues, the ranking entries and the
 * leagues by country; editing the user's leagues adds one from a country group and saves the list on the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MatchLibJobsTest {

  @Before
  public void freshServer() throws Exception {
    AppStart.pointAtFreshServer();
  }

  private static List<String> shownTexts(View root) {
    List<String> out = new ArrayList<>();
    collect(root, out);
    return out;
  }

  private static void collect(View v, List<String> out) {
    if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
  }

  private static View onScreen(View v, String text) {
    if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = onScreen(((ViewGroup) v).getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }

  /** Clicks the view or the nearest ancestor that takes clicks; a tapped tab's pager scrolls as frames pass. */
  private static void tap(View v) throws Exception {
    View root = v.getRootView();
    while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
    assertNotNull(v);
    v.performClick();
    for (int i = 0; i < 12; i++) {
      settle(100);
      scroll(root);
    }
  }

  private static void scroll(View v) {
    v.computeScroll();
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
    }
  }

  @Test
  public void f1_theDataLibraryShowsLeaguesAndRankingsAndSavesAnAddedLeague() throws Exception {
    AppStart.loginAs("10001");
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    Dialog privacy = ShadowDialog.getLatestDialog();
    privacy.findViewById(R.id.zs).performClick();
    privacy.findViewById(R.id.z5).performClick();
    Intent toMain = awaitStarted(splash.get());
    ULogActivity main = Robolectric.buildActivity(ULogActivity.class, toMain).setup().get();
    settle(2000);
    awaitStarted(main); // the day's check-in
    ((TabSelector<?>) main.findViewById(R.id.e)).getChildAt(2).performClick();
    settle(1500);
    View decor = main.getWindow().getDecorView();
    View library = onScreen(decor, "资料库");
    assertNotNull(shownTexts(decor).toString(), library);
    tap(library);
    settle(1500);
    List<String> home = shownTexts(decor);
    assertTrue(home.toString(), home.containsAll(List.of("热门赛事", "星超", "华职篮", "FIFA排名", "俱乐部排名", "近期赛事")));

    decor.findViewById(R.id.xt).performClick(); // edit the user's leagues
    settle(300);
    ExpandableListView groups = decor.findViewById(R.id.l6);
    groups.setSelectedGroup(1); // scrolls down to the country groups (星海, 东岳, ...)
    settle(500);
    // The country groups open expanded.
    View row = AppStart.viewWithText(groups, "东岳甲级联赛");
    assertNotNull(AppStart.texts(groups).toString(), row);
    while (row.findViewById(R.id.rw) == null) row = (View) row.getParent();
    row.findViewById(R.id.rw).performClick();
    settle(300);
    decor.findViewById(R.id.xp).performClick(); // done: asks whether to save
    ShadowDialog.getLatestDialog().findViewById(R.id.z5).performClick();
    settle(1500);
    assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    assertNotNull(AppStart.viewWithText(decor.findViewById(R.id.xc), "东甲"));
  }
}
