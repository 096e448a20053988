package com.talvitia.sports.user.ui.login;

import static launch.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import com.talvitia.sports.R;
import com.talvitia.sports.user.ui.areacode.AreaNoItem;
import com.talvitia.sports.user.ui.areano.AreaNoLoader;
import com.talvitia.sports.user.ui.areano.AreaSortUtils;
import java.util.ArrayList;
import java.util.List;
import launch.AppStart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/**
 * Jobs K1 (login and register, LiveEndActivity) and K2 (forgot password, LiveStartActivity). Their paths come from
 * WordCache and stay hidden, so each runs to the request it makes: the code's own check on a malformed phone or code
 * shows its message, and good input goes to the server, whose answer (no such endpoint) the screen shows as the error.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginJobsTest {

  @Before
  public void pointAtServer() throws Exception {
    AppStart.pointAtLocalServer();
  }

  @Test
  public void codeLoginChecksThePhoneThenSendsTheRequest() throws Exception {
    ActivityController<LiveEndActivity> c = Robolectric.buildActivity(LiveEndActivity.class).setup();
    LiveEndActivity a = c.get();
    EditText phone = a.findViewById(R.id.l2f);
    EditText code = a.findViewById(R.id.l2z);
    TextView error = a.findViewById(R.id.snv);

    phone.setText("12345");
    code.setText("123456");
    a.findViewById(R.id.sw9).performClick();
    assertEquals(a.getString(R.string.zjq), error.getText().toString());

    phone.setText("13800000009");
    code.setText("123456");
    settle(1200);
    a.findViewById(R.id.sw9).performClick();
    settle(3000);
    assertTrue("the server's answer to the login request: " + error.getText(),
        error.getText().toString().startsWith("no such endpoint"));
  }

  @Test
  public void forgotPasswordChecksTheCodeThenSendsTheRequest() throws Exception {
    ActivityController<LiveStartActivity> c = Robolectric.buildActivity(LiveStartActivity.class).setup();
    LiveStartActivity a = c.get();
    EditText phone = a.findViewById(R.id.l2f);
    EditText code = a.findViewById(R.id.l2z);
    TextView error = a.findViewById(R.id.snv);

    phone.setText("13800000001");
    code.setText("12");
    a.findViewById(R.id.swd).performClick();
    assertEquals(a.getString(R.string.z2d), error.getText().toString());

    code.setText("654321");
    settle(1200);
    a.findViewById(R.id.swd).performClick();
    settle(3000);
    assertTrue("the server's answer to the code check: " + error.getText(),
        error.getText().toString().startsWith("no such endpoint"));
  }

  /** The area-code list's headers, built as FestivalBannerActivity builds them, begin with the first letter's. */
  @Test
  public void areaCodeListHeadsItsFirstGroup() {
    List<AreaNoItem> areas = AreaNoLoader.loadSortedAreaNos(RuntimeEnvironment.getApplication());
    List<AreaNoItem> headers = AreaSortUtils.addSectionHeaders(new ArrayList<>(), areas);
    assertEquals("A", headers.get(0).getName());
  }
}
