package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.config.DomainManager;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.common.baseapp.EnvModel;
import com.talvitia.sports.gsb4.bean.DomainBean;
import java.util.concurrent.TimeUnit;
import localserver.LocalServer;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the local server stand-in and points the app at it through the app's own settings: the saved domain and the
 * debug environment (BaseApplication.onCreate resets the environment, so this runs after the Application exists).
 */
public final class AppStart {
  private AppStart() {}

  public static String pointAtLocalServer() throws java.io.IOException {
    LocalServer.start();
    EnvUtils.setDebugMode(true);
    EnvUtils.setDebugEnv(EnvModel.DEV.getValue());
    DomainManager.getInstance().saveDomain(new DomainBean(LocalServer.baseUrl(), ""));
    return LocalServer.baseUrl();
  }

  /** Runs the main looper while the app's threads talk to the server. */
  public static void settle(long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    while (System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      Thread.sleep(20);
    }
  }

  /** Runs the main looper while the app's threads talk to the server, until the activity starts another one. */
  public static Intent awaitStarted(Activity from) throws InterruptedException {
    long end = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      Intent next = shadowOf(from).getNextStartedActivity();
      if (next != null && next.getComponent() != null) return next;
      Thread.sleep(20);
    }
    throw new AssertionError("nothing started within 20 s");
  }
}
