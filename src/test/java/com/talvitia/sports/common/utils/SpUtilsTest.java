package com.talvitia.sports.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The privacy consent flag (init_thirdsdk_key) that the start path reads through SpUtils. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpUtilsTest {

  @Before
  public void setUp() {
    SpUtils.init(RuntimeEnvironment.getApplication());
  }

  @Test
  public void thirdSdkFlagFollowsWhatIsStored() {
    assertFalse(SpUtils.isThirdSdkInit());
    SpUtils.putValue("init_thirdsdk_key", true);
    assertTrue(SpUtils.isThirdSdkInit());
  }

  @Test
  public void nullIsStoredAsTextAndUnknownTypesAreNotStored() {
    SpUtils.putValue("k", null);
    assertEquals("null", SpUtils.getString("k", "default"));
    SpUtils.putValue("d", 1.5d);
    assertEquals("default", SpUtils.getString("d", "default"));
  }
}
