package launch;

import app.config.DomainManager;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.common.baseapp.EnvModel;
import com.talvitia.sports.gsb4.bean.DomainBean;
import localserver.LocalServer;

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
}
