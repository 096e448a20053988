package com.talvitia.sports1.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static launch.AppStart.awaitStarted;
import static launch.AppStart.settle;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import app.privacy.PrivacyDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvitia.sports.R;
import com.talvitia.sports.common.widget.TabSelector;
import com.talvitia.sports.gsb.ui.home.ui.MatchHomeFragment;
import com.talvitia.sports.gsb1.HomeInformationFragment;
import com.talvitia.sports.main.home.fragment.AnchorHomeFragment;
import com.talvitia.sports.user.ui.account.AccountNewFragment;
import com.talvitia.sports1.app.ui.splash.SplashActivity;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import launch.AppStart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen (job group A, then B/C/D/E's first screens): from the launcher through the privacy dialog to
 * ULogActivity, whose tab bar holds Live, Scores, News and Me; selecting each tab shows its first fragment, filled from
 * the local server (the score list shows the seed's teams, the news tab the seed's news labels).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainTabsTest {

  @Before
  public void pointAtServer() throws Exception {
    AppStart.pointAtLocalServer();
  }

  @Test
  public void theFourTabsShowTheirFirstScreens() throws Exception {
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue("no privacy dialog on first run", d instanceof PrivacyDialog);
    PrivacyDialog privacy = (PrivacyDialog) d;
    privacy.findViewById(R.id.zs).performClick();
    privacy.confirmView.performClick();

    Intent next = awaitStarted(splash.get());
    assertEquals(ULogActivity.class.getName(), next.getComponent().getClassName());
    ActivityController<ULogActivity> main = Robolectric.buildActivity(ULogActivity.class, next).setup();
    settle(3000);

    TabSelector<?> tabs = main.get().findViewById(R.id.e);
    ViewPager pager = main.get().findViewById(R.id.z);
    assertEquals(4, tabs.getChildCount());
    Class<?>[] first = {AnchorHomeFragment.class, MatchHomeFragment.class, HomeInformationFragment.class,
        AccountNewFragment.class};
    for (int i = 0; i < first.length; i++) {
      tabs.getChildAt(i).performClick();
      settle(3000);
      assertEquals(i, pager.getCurrentItem());
      Fragment f = attached(main.get(), first[i]);
      assertTrue(first[i].getSimpleName() + " not attached", f.isAdded() && f.getView() != null);
    }

    // Data from the server: the score list shows the seed's teams, the news tab the seed's news labels.
    JsonObject seed = seed();
    assertTrue("no seed team on the scores tab",
        containsAny(attached(main.get(), MatchHomeFragment.class).getView(), names(seed, "teams", "name")));
    assertTrue("no seed news label on the news tab",
        containsAny(attached(main.get(), HomeInformationFragment.class).getView(), names(seed, "newsTabs", "name")));
  }

  private static Fragment attached(ULogActivity a, Class<?> cls) {
    for (Fragment f : a.getSupportFragmentManager().getFragments()) {
      if (cls.isInstance(f)) return f;
    }
    throw new AssertionError(cls.getSimpleName() + " not in the main screen's fragments");
  }

  private static JsonObject seed() throws Exception {
    try (Reader r = Files.newBufferedReader(
        Paths.get(System.getProperty("sports.server.seed", "stubs/localserver/seed.json")), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(r).getAsJsonObject();
    }
  }

  private static Set<String> names(JsonObject seed, String table, String key) {
    Set<String> out = new HashSet<>();
    for (JsonElement e : seed.getAsJsonArray(table)) out.add(e.getAsJsonObject().get(key).getAsString());
    return out;
  }

  private static boolean containsAny(View v, Set<String> texts) {
    if (v instanceof TextView && texts.contains(((TextView) v).getText().toString())) return true;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        if (containsAny(g.getChildAt(i), texts)) return true;
      }
    }
    return false;
  }
}
