package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.config.DomainManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.common.baseapp.EnvModel;
import com.talvitia.sports.common.manager.UserSession;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import com.talvitia.sports.gsb4.bean.DomainBean;
import java.util.concurrent.TimeUnit;
import localserver.LocalServer;
import org.robolectric.shadows.ShadowLooper;
import skin2.RemoteConfigManager;

/**
 * Starts the local server stand-in and points the app at it through the app's own settings: the saved domain, the H5
 * host and the debug environment (BaseApplication.onCreate resets the environment, so this runs after the Application
 * exists).
 */
public final class AppStart {
  private AppStart() {}

  public static String pointAtLocalServer() throws java.io.IOException {
    forgetFileProviderRoots();
    forgetRecommendPreload();
    forgetLastClicks();
    LocalServer.start();
    EnvUtils.setDebugMode(true);
    EnvUtils.setDebugEnv(EnvModel.DEV.getValue());
    awaitEarlierRequests();
    DomainManager.getInstance().saveDomain(new DomainBean(LocalServer.baseUrl(), ""));
    pointH5AtLocalServer();
    // the device plays the app's sounds (tab, goal, score-event sounds): Robolectric's media player plays a source
    // only once told its length, and MediaPlayer.create answers null otherwise
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
        source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
    return LocalServer.baseUrl();
  }

  /**
   * The H5 host (host:port, as RemoteConfigManager.extractHost keeps it) and the SSR pages' address, set where the app
   * keeps them when its service config answers them (RemoteConfigManager.setH5Url, setSsrUrl).
   */
  private static void pointH5AtLocalServer() {
    try {
      RemoteConfigManager config = RemoteConfigManager.getInstance();
      java.lang.reflect.Method h5 = RemoteConfigManager.class.getDeclaredMethod("setH5Url", String.class);
      java.lang.reflect.Method ssr = RemoteConfigManager.class.getDeclaredMethod("setSsrUrl", String.class);
      h5.setAccessible(true);
      ssr.setAccessible(true);
      h5.invoke(config, java.net.URI.create(LocalServer.baseUrl()).getAuthority());
      ssr.invoke(config, LocalServer.baseUrl());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** A new server with the seed's state only (the server outlives a test class in Robolectric's reused sandbox). */
  public static String pointAtFreshServer() throws java.io.IOException {
    LocalServer.stop();
    return pointAtLocalServer();
  }

  /**
   * FileProvider keeps each authority's roots in a static map, built from the first test's directories; each test
   * runs in a new process on a device (here: new temporary directories in one reused sandbox), so the map starts empty.
   */
  private static void forgetFileProviderRoots() {
    try {
      java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
      cache.setAccessible(true);
      ((java.util.Map<?, ?>) cache.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * RecommendCacheManager keeps the start-up preload of the live recommend page for the process; here one reused
   * sandbox runs every test, so an earlier test's preload (or its page having attached) would stand in this test's.
   */
  private static void forgetRecommendPreload() {
    try {
      recommend.RecommendCacheManager cache = recommend.RecommendCacheManager.getInstance();
      cache.clearCache();
      java.lang.reflect.Field attached = recommend.RecommendCacheManager.class.getDeclaredField("attached");
      attached.setAccessible(true);
      attached.setBoolean(cache, false);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The double-click guards keep their last click's time on the looper's clock, which starts again with each test: an
   * earlier test's later click would make this test's first click look like a double click.
   */
  private static void forgetLastClicks() {
    String[][] guards = {
        {"com.luck.picture.lib.utils.DoubleUtils", "lastClickTime"}, {"app.binding.ClickThrottle", "lastClickTime"},
        {"com.talvitia.sports.common.utils.DebouncedClickListener", "lastClickTime"},
        {"com.talvitia.sports.common.utils.ClickThrottle", "lastClickTime"},
        {"com.talvitia.sports.utils.TapGuard", "lastTapTime"}, {"com.talvitia.sports.utils.ClickDebouncer", "lastClickTime"}};
    try {
      for (String[] guard : guards) {
        java.lang.reflect.Field last = Class.forName(guard[0]).getDeclaredField(guard[1]);
        last.setAccessible(true);
        last.setLong(null, 0L);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The requests sent before the app was pointed here (the Application's start, in its release environment's https;
   * an earlier test's late work) end first: a failed one makes DomainInterceptor switch the saved domain, which would
   * otherwise undo the pointing.
   */
  private static void awaitEarlierRequests() {
    try {
      java.lang.reflect.Field shared = app.http2.OkHttpClients.class.getDeclaredField("defaultClient");
      shared.setAccessible(true);
      okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) shared.get(null);
      if (client == null) return;
      long end = System.currentTimeMillis() + 15000;
      long quietSince = System.currentTimeMillis();
      while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 300) {
        if (client.dispatcher().runningCallsCount() > 0) quietSince = System.currentTimeMillis();
        Thread.sleep(20);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /** The showing dialog of class cls, whatever showed after it; null while there is none. */
  public static android.app.Dialog shown(Class<? extends android.app.Dialog> cls) {
    for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
      if (cls.isInstance(d) && d.isShowing()) return d;
    }
    return null;
  }

  /** The texts of the visible TextViews under root, in layout order. */
  public static java.util.List<String> texts(android.view.View root) {
    java.util.List<String> out = new java.util.ArrayList<>();
    if (root == null || root.getVisibility() != android.view.View.VISIBLE) return out;
    if (root instanceof android.widget.TextView) {
      CharSequence t = ((android.widget.TextView) root).getText();
      if (t != null && t.length() > 0) out.add(t.toString());
    }
    if (root instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) root;
      for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
    }
    return out;
  }

  /** The first visible view under root that shows exactly this text, or null. */
  public static android.view.View viewWithText(android.view.View root, String text) {
    if (root == null || root.getVisibility() != android.view.View.VISIBLE) return null;
    if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
      return root;
    }
    if (root instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) root;
      for (int i = 0; i < g.getChildCount(); i++) {
        android.view.View v = viewWithText(g.getChildAt(i), text);
        if (v != null) return v;
      }
    }
    return null;
  }

  /** The texts of the TextViews under root that are on screen (not in a page a pager has moved away), in layout order. */
  public static java.util.List<String> shownTexts(android.view.View root) {
    java.util.List<String> out = new java.util.ArrayList<>();
    if (!root.isShown() || !root.getGlobalVisibleRect(new android.graphics.Rect())) return out;
    if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().length() > 0) {
      out.add(((android.widget.TextView) root).getText().toString());
    }
    if (root instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) root;
      for (int i = 0; i < g.getChildCount(); i++) out.addAll(shownTexts(g.getChildAt(i)));
    }
    return out;
  }

  /** The texts on the activity's screen, in layout order. */
  public static java.util.List<String> shownTexts(Activity a) {
    return shownTexts(a.getWindow().getDecorView());
  }

  /** The first view under root on screen that shows exactly this text, or null. */
  public static android.view.View onScreen(android.view.View root, String text) {
    if (!root.isShown() || !root.getGlobalVisibleRect(new android.graphics.Rect())) return null;
    if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
      return root;
    }
    if (root instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) root;
      for (int i = 0; i < g.getChildCount(); i++) {
        android.view.View v = onScreen(g.getChildAt(i), text);
        if (v != null) return v;
      }
    }
    return null;
  }

  /**
   * Clicks the view or the nearest ancestor that takes clicks, then lets the app run as frames pass: a pager moves
   * to a tapped tab by a smooth scroll, which advances in each frame's computeScroll.
   */
  public static void tap(android.view.View v) throws InterruptedException {
    android.view.View root = v.getRootView();
    while (v != null && !v.isClickable()) {
      v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null;
    }
    if (v == null) throw new AssertionError("nothing there takes the click");
    v.performClick();
    for (int i = 0; i < 12; i++) {
      settle(100);
      scroll(root);
    }
  }

  /** Runs each view's computeScroll under v, as a frame does. */
  public static void scroll(android.view.View v) {
    v.computeScroll();
    if (v instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) scroll(g.getChildAt(i));
    }
  }

  /**
   * Starts logged in as a seed user: the user's session token and the user bean that the server answers for it are
   * saved where the app's own login success saves them (UserSession.setToken, UserSession.saveUserInfo, which is
   * what makes the app count as logged in). The login paths themselves are hidden, so no login request is made.
   */
  public static UserInfo loginAs(String userId) throws java.io.IOException {
    String token = LocalServer.sessionToken(userId);
    if (token == null) throw new IllegalArgumentException("no seed user " + userId);
    HttpURLConnection c = (HttpURLConnection) new URL(
        LocalServer.baseUrl() + System.getProperty("sports.server.apiPrefix", "/api")
            + "-usercenter/v1/user/info/" + userId).openConnection();
    c.setRequestProperty("Authorization", "Bearer " + token);
    JsonObject reply;
    try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
      reply = JsonParser.parseReader(r).getAsJsonObject();
    }
    UserInfo info = new Gson().fromJson(reply.get("data"), UserInfo.class);
    UserSession.setToken(token);
    UserSession.saveUserInfo(info);
    return info;
  }

  /** Runs the main looper while the app's threads talk to the server. */
  public static void settle(long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    while (System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      Thread.sleep(20);
    }
  }

  /** Runs the main looper while the app's threads talk to the server until done holds (the app's own answer shown). */
  public static void until(java.util.function.BooleanSupplier done, String what) throws InterruptedException {
    until(done, what, 20000);
  }

  /** As until, failing with what after millis. */
  public static void until(java.util.function.BooleanSupplier done, String what, long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError(what);
      settle(100);
    }
  }

  /** Runs the looper until the app has joined the chat room after its IM login: the IM server then takes a message sent there. */
  public static void awaitJoined(String room) throws InterruptedException {
    java.util.concurrent.atomic.AtomicBoolean joined = new java.util.concurrent.atomic.AtomicBoolean();
    until(() -> {
      io.rong.imlib.RongIMClient.getInstance().sendMessage(io.rong.imlib.model.Conversation.ConversationType.CHATROOM,
          room, io.rong.message.TextMessage.obtain("?"), null, null, new io.rong.imlib.IRongCallback.ISendMessageCallback() {
            @Override public void onAttached(io.rong.imlib.model.Message message) {}
            @Override public void onSuccess(io.rong.imlib.model.Message message) { joined.set(true); }
            @Override public void onError(io.rong.imlib.model.Message message, io.rong.imlib.RongIMClient.ErrorCode code) {}
          });
      return joined.get();
    }, "the app did not join room " + room);
  }

  /**
   * A finger on window at x, y: a tap (dx and dy 0: down, then up) or a drag left by dx and up by dy in twenty moves
   * over a second, as the screen hands it to whatever is on top there.
   */
  public static void finger(android.view.View window, float x, float y, float dx, float dy) {
    long t = android.os.SystemClock.uptimeMillis();
    boolean drag = dx != 0 || dy != 0;
    window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    for (int step = 1; drag && step <= 20; step++) {
      window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + step * 50,
          android.view.MotionEvent.ACTION_MOVE, x - dx * step / 20, y - dy * step / 20, 0));
    }
    window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + (drag ? 1100 : 50),
        android.view.MotionEvent.ACTION_UP, x - dx, y - dy, 0));
  }

  /**
   * A finger dragged slowly over the part of v on screen, in v's window: from low in it up by share of its height, or
   * (left) from its right leftwards by share of its width, as a user scrolls it on. False when none of v is on screen.
   */
  public static boolean drag(android.view.View v, boolean left, float share) {
    android.graphics.Rect shown = new android.graphics.Rect();
    if (!v.getGlobalVisibleRect(shown)) return false;
    finger(v.getRootView(), left ? shown.left + shown.width() * 0.9f : shown.centerX(),
        left ? shown.centerY() : shown.top + shown.height() * 0.9f, left ? shown.width() * share : 0,
        left ? 0 : shown.height() * share);
    return true;
  }

  /** The x of the middle of v in its window. */
  public static float centreX(android.view.View v) {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    return at[0] + v.getWidth() / 2f;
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
