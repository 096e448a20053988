package com.talvitia.sports.main.home.fragment;

import static launch.AppStart.awaitStarted;
import static launch.AppStart.settle;
import static launch.AppStart.texts;
import static launch.AppStart.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.talvitia.sports.R;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.liveroom.activity.WWebActivity;
import com.talvitia.sports1.app.JobRun;
import com.talvitia.sports1.app.ui.main.ULogActivity;
import java.util.List;
import launch.AppStart;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * B1: the Live tab lists its sport tabs from the server's groups; a sport tab shows that sport's live anchors, and an
 * anchor card opens the live room with the anchor's params, as LiveNavigator starts it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveTabJobsTest {

  // a fresh install (the seed's matches and banners in the list's head, logged out, no earlier screens' observers on
  // the bus), whatever earlier tests did; the screens end with the test
  @Rule public final JobRun run = new JobRun();

  @Test
  public void sportTabsListTheirAnchorsAndACardOpensTheRoom() throws Exception {
    ULogActivity main = run.mainScreen().get();
    ((android.view.ViewGroup) main.findViewById(R.id.e)).getChildAt(0).performClick();
    settle(3000);

    View tabs = main.findViewById(R.id.zeh);
    List<String> titles = texts(tabs);
    assertTrue(titles.toString(), titles.containsAll(java.util.Arrays.asList("推荐", "足球", "篮球", "电竞", "其他")));
    View root = main.findViewById(R.id.zek);
    for (int wait = 0; wait < 40 && !texts(root).contains("阿杰说球"); wait++) {
      settle(500); // the list's answer comes from the server's thread, later on a loaded machine (CI took over 13 s)
      // the anchor cards can start below the screen, under the list's head: a finger drags the list up to them
      if (wait % 4 == 3) AppStart.drag(root, false, 0.6f);
    }
    assertTrue("no anchor on 推荐: " + texts(root), texts(root).contains("阿杰说球"));

    ((View) viewWithText(tabs, "篮球").getParent()).performClick();
    AppStart.until(() -> viewWithText(currentPage(main), "篮球阿飞") != null, "basketball anchor not listed");
    View page = currentPage(main);
    View card = viewWithText(page, "篮球阿飞");
    assertNotNull("basketball anchor not listed: " + texts(page), card);
    assertFalse("a football anchor on the basketball tab", texts(page).contains("阿杰说球"));

    while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
    card.performClick();
    Intent room = awaitStarted(main);
    assertEquals(WWebActivity.class.getName(), room.getComponent().getClassName());
    assertEquals("4", ((LiveParams) room.getSerializableExtra("params")).getAnchorId());
  }

  private static View currentPage(ULogActivity main) {
    for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof AnchorHomeFragment) return ((AnchorHomeFragment) f).getCurrentFramgment().getView();
    }
    throw new AssertionError("no Live tab");
  }
}
