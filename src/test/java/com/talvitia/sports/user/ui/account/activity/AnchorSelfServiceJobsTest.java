package com.talvitia.sports.user.ui.account.activity;

import static launch.AppStart.settle;
import static launch.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.user.R;
import launch.AppStart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The anchor's own pages (job B20, beside publishing a moment): the room announcement editor, whose save path is
 * hidden (WordCache), so it runs to its request, and the anchor info page with its protocol links.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AnchorSelfServiceJobsTest {

  @Before
  public void server() throws Exception {
    AppStart.pointAtLocalServer();
  }

  /**
   * B20: an empty announcement gets the page's own message; an edited one is sent (its path is hidden, so the
   * request reaches the server under no known path and the page shows the server's answer); the info page's
   * protocol link opens the protocol page.
   */
  @Test
  public void announcementIsSentAndProtocolOpens() throws Exception {
    UserInfo anchor = AppStart.loginAs("20001");
    Intent edit = new Intent(RuntimeEnvironment.getApplication(), AudioLiveRoomActivity.class)
        .putExtra("info", anchor).putExtra("AnchorDesc", "欢迎来到阿杰说球的直播间");
    AudioLiveRoomActivity a = Robolectric.buildActivity(AudioLiveRoomActivity.class, edit).setup().get();
    EditText text = a.findViewById(R.id.suc);
    assertEquals("欢迎来到阿杰说球的直播间", text.getText().toString());
    text.setText(" ");
    a.findViewById(R.id.su4).performClick();
    assertEquals("个人简介不能为空", ShadowToast.getTextOfLatestToast());
    settle(1000);
    text.setText("今晚十点欧冠复盘，不见不散");
    a.findViewById(R.id.su4).performClick();
    settle(2000);
    assertTrue(texts(ShadowToast.getLatestToast().getView()).toString(),
        texts(ShadowToast.getLatestToast().getView()).toString().contains("no such endpoint"));

    LiveViNewActivity info = Robolectric.buildActivity(LiveViNewActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), LiveViNewActivity.class)).setup().get();
    settle(1000);
    TextView links = info.findViewById(R.id.sox);
    ClickableSpan protocol = ((Spanned) links.getText()).getSpans(0, 4, ClickableSpan.class)[0];
    protocol.onClick(links);
    Intent web = AppStart.awaitStarted(info);
    assertTrue(web.getStringExtra("KEY_WEB_URL"), web.getStringExtra("KEY_WEB_URL").endsWith("/html/qtx-live-broadcast-protocol.html"));
  }
}
