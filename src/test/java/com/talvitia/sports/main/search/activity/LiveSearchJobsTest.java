package com.talvitia.sports.main.search.activity;

import static launch.AppStart.awaitStarted;
import static launch.AppStart.settle;
import static launch.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.talvitia.sports.R;
import java.util.List;
import launch.AppStart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * N1: the live search page (opened from the Live tab's search bar) shows the server's popular searches; a search
 * opens the result page, whose overview and anchor tab show what the server found; an empty query opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveSearchJobsTest {

  @Before
  public void pointAtServer() throws Exception {
    AppStart.pointAtLocalServer();
  }

  @Test
  public void popularSearchesThenASearchByAnchorName() throws Exception {
    LivePlaybackActivity search = Robolectric.buildActivity(LivePlaybackActivity.class).setup().get();
    settle(2000);
    assertTrue(texts(search.findViewById(R.id.rv_hot)).containsAll(java.util.Arrays.asList("星超", "金狮")));

    EditText input = search.findViewById(R.id.et_input);
    input.setText("  ");
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    settle(300);
    assertNull("an empty query opened a result page", shadowOf(search).getNextStartedActivity());

    input.setText("阿杰");
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    Intent next = awaitStarted(search);
    assertEquals(RankingListActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("阿杰", next.getStringExtra("search"));

    RankingListActivity result = Robolectric.buildActivity(RankingListActivity.class, next).setup().get();
    settle(3000);
    List<String> shown = texts(result.findViewById(R.id.view_pager));
    assertTrue(shown.toString(), shown.contains("阿杰说球"));
    assertTrue(shown.toString(), shown.contains("星超焦点战 全场解说"));
  }

  /** N1: a new query typed on the result page reaches every tab: the live tab drops the old rooms, the team tab finds teams. */
  @Test
  public void aNewQueryOnTheResultPageRefreshesTheLiveAndTeamTabs() throws Exception {
    Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RankingListActivity.class)
        .putExtra("search", "阿杰");
    RankingListActivity result = Robolectric.buildActivity(RankingListActivity.class, intent).setup().get();
    android.view.View tabs = result.findViewById(R.id.tab_layout);
    android.view.View pages = result.findViewById(R.id.view_pager);
    AppStart.tap(AppStart.onScreen(tabs, RankingListActivity.TAB_LIVE));
    AppStart.until(() -> AppStart.onScreen(pages, "阿杰说球") != null, "no 阿杰说球 on the live tab");

    EditText input = result.findViewById(R.id.et_input);
    input.setText("青龙");
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    AppStart.until(() -> AppStart.onScreen(pages, "暂无相关主播") != null, "no empty live tab");
    assertNull(AppStart.shownTexts(pages).toString(), AppStart.onScreen(pages, "阿杰说球"));
    AppStart.tap(AppStart.onScreen(tabs, RankingListActivity.TAB_TEAM));
    AppStart.until(() -> AppStart.onScreen(pages, "青龙竞技") != null, "no 青龙竞技 on the team tab");
  }
}
