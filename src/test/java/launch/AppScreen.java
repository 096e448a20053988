package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * "Starts the app as a user would": the local server stand-in starts first and the app is pointed at it by its own
 * setting (AppStart); Robolectric creates the Application named in the manifest; this resolves the manifest's
 * MAIN/LAUNCHER activity, starts it, follows the activities it starts (and runs the services it starts), prints each screen (activity, visible texts,
 * ids) and saves a PNG. Then it clicks the views named in the system property launch.clicks (by text or id name, one
 * a line; "back" presses the back key on the top dialog or screen, "tap <id name>" touches the middle of that view
 * (or of the view showing that text, where none has that id),
 * "swipe <id name>" drags a finger up over it (its content scrolls on), "swipe <id name> left" leftwards (a strip
 * scrolls sideways),
 * "<id name>=<text>" types text into that field), printing each new screen. Not a test (no *Test
 * name): run it with LaunchApp or -Dtest=AppScreen.
 * Settings: launch.user (a seed user id: start logged in as that user, see AppStart.loginAs), launch.activity (a
 * registered activity's class name, started by intent instead of the launcher) with launch.extras (its intent's
 * extras, one "name=value" a line, "name:int=", "name:long=", "name:boolean=" or "name:double=" where the code reads
 * that type), launch.wait (ms each screen is left to settle).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppScreen {

  private ActivityController<? extends Activity> current;
  private final java.util.ArrayDeque<ActivityController<? extends Activity>> stack = new java.util.ArrayDeque<>();
  private final java.util.ArrayDeque<Intent> started = new java.util.ArrayDeque<>();
  private final java.util.Map<String, org.robolectric.android.controller.ServiceController<?>> services =
      new java.util.HashMap<>();
  private int shot;

  @Test
  public void launch() throws Exception {
    android.app.Application app = RuntimeEnvironment.getApplication();
    System.out.println("Application: " + app.getClass().getName());
    System.out.println("Server: " + AppStart.pointAtLocalServer());
    String user = System.getProperty("launch.user", "");
    if (!user.isBlank()) System.out.println("Logged in as: " + AppStart.loginAs(user.strip()).getNickName());
    String activity = System.getProperty("launch.activity", "");
    Intent first;
    if (activity.isBlank()) {
      first = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
      ResolveInfo ri = app.getPackageManager().resolveActivity(first, 0);
      if (ri == null) throw new AssertionError("no launcher activity in the manifest");
      first.setClassName(app, ri.activityInfo.name);
    } else {
      first = new Intent().setClassName(app, activity.strip());
      if (app.getPackageManager().resolveActivity(first, 0) == null) {
        throw new AssertionError(activity + " is not registered in the manifest");
      }
      putExtras(first, System.getProperty("launch.extras", ""));
    }
    start(first);
    settle(Long.getLong("launch.wait", 8000L));
    String clicks = System.getProperty("launch.clicks", "");
    for (String target : clicks.split("\n")) {
      if (target.isBlank()) continue;
      if (target.strip().equals("back")) {
        back();
        settle(Long.getLong("launch.wait", 8000L));
        continue;
      }
      if (target.strip().startsWith("tap ") || target.strip().startsWith("swipe ")) {
        String name = target.strip().substring(target.strip().indexOf(' ') + 1).strip();
        boolean left = target.strip().startsWith("swipe ") && name.endsWith(" left");
        tap(left ? name.substring(0, name.length() - 5).strip() : name, target.strip().startsWith("swipe "), left);
        // briefly: controls a tap shows hide again after a few seconds of the device's clock, which settle runs fast
        settle(Math.min(Long.getLong("launch.wait", 8000L), 500L));
        continue;
      }
      int eq = target.indexOf('=');
      if (eq > 0 && find(target.substring(0, eq).strip()) instanceof android.widget.EditText) {
        // typing: "<id name>=<text>" puts the text into that field, as the keyboard does
        System.out.println("== type \"" + target.substring(eq + 1) + "\" into " + target.substring(0, eq).strip());
        ((android.widget.EditText) find(target.substring(0, eq).strip())).setText(target.substring(eq + 1));
        settle(Math.min(Long.getLong("launch.wait", 8000L), 500L));
        continue;
      }
      View v = find(target.strip());
      if (v == null) {
        System.out.println("== no view with text or id \"" + target + "\" on this screen");
        continue;
      }
      System.out.println("== click \"" + target + "\" (" + v.getClass().getSimpleName() + ")");
      if (v.getParent() instanceof android.widget.AdapterView) {
        // a list row: the list hands the tap to its item click listener
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        int position = list.getPositionForView(v);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
      } else {
        v.performClick();
      }
      settle(Long.getLong("launch.wait", 8000L));
    }
  }

  /**
   * A finger's tap (down, then up) at the middle of the view that has this id name, handed to its window as a touch:
   * whatever is on top there gets it (a player's controller shows or hides its controls). A swipe drags the finger
   * from low in the part of that view on screen up by most of it (leftwards, from its right: across it), slowly, as a
   * user scrolls its content on.
   */
  private void tap(String idName, boolean swipe, boolean left) {
    List<View> roots = roots();
    for (int k = 2 * roots.size() - 1; k >= 0; k--) {
      // by id name, then (a tab bar's tab has none) by the text it shows
      int i = k % roots.size();
      View v = onScreen(roots.get(i), k >= roots.size() ? w -> idName.equals(idName(w))
          : w -> w instanceof TextView && idName.contentEquals(((TextView) w).getText()));
      if (v == null) continue;
      if (swipe) {
        System.out.println("== swipe \"" + idName + "\"" + (left ? " left" : ""));
        AppStart.drag(v, left, 0.8f);
        return;
      }
      int[] at = new int[2];
      v.getLocationInWindow(at);
      float x = at[0] + v.getWidth() / 2f;
      float y = at[1] + v.getHeight() / 2f;
      System.out.println("== tap \"" + idName + "\" at " + (int) x + "," + (int) y);
      AppStart.finger(roots.get(i), x, y, 0, 0);
      return;
    }
    System.out.println("== no view with id \"" + idName + "\" on screen to " + (swipe ? "swipe" : "tap"));
  }

  /**
   * Extras as "name=value" lines; "name:int=1", ":long", ":boolean", ":double" give the type the code reads, ":list"
   * a list of strings (comma-separated).
   */
  private static void putExtras(Intent intent, String lines) {
    for (String line : lines.split("\n")) {
      int eq = line.indexOf('=');
      if (eq <= 0) continue;
      String name = line.substring(0, eq).strip();
      String value = line.substring(eq + 1).strip();
      int colon = name.indexOf(':');
      String type = colon < 0 ? "string" : name.substring(colon + 1);
      if (colon >= 0) name = name.substring(0, colon);
      switch (type) {
        case "int": intent.putExtra(name, Integer.parseInt(value)); break;
        case "long": intent.putExtra(name, Long.parseLong(value)); break;
        case "boolean": intent.putExtra(name, Boolean.parseBoolean(value)); break;
        case "double": intent.putExtra(name, Double.parseDouble(value)); break;
        case "list": intent.putStringArrayListExtra(name, new ArrayList<>(List.of(value.split(",")))); break;
        default: intent.putExtra(name, value);
      }
      System.out.println("extra " + name + " (" + type + ") = " + value);
    }
  }

  private void start(Intent intent) throws Exception {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    System.out.println("== start " + cls.getName());
    if (current != null && current.get().isFinishing()) {
      current.pause().stop().destroy();
    } else if (current != null) {
      current.pause();
      stack.push(current);
      started.push(intent);
    }
    // as on a device, the screen's first frame comes before the server's answers (see LocalServer.holdAnswers)
    localserver.LocalServer.holdAnswers(true);
    try {
      current = Robolectric.buildActivity(cls, intent).setup();
      ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
    } finally {
      localserver.LocalServer.holdAnswers(false);
    }
  }

  /** A service the app starts runs, as Android runs it: created once, then each start is handed to it. */
  private void runService(Intent intent) throws Exception {
    if (intent.getComponent() == null) return;
    String name = intent.getComponent().getClassName();
    org.robolectric.android.controller.ServiceController<?> s = services.get(name);
    if (s == null) {
      @SuppressWarnings("unchecked")
      Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(name);
      System.out.println("== service " + name);
      s = Robolectric.buildService(cls, intent).create();
      services.put(name, s);
    }
    s.withIntent(intent).startCommand(0, services.size());
  }

  /** The back key: on the top dialog when one shows, else on the screen. */
  private void back() {
    List<Dialog> shown = new ArrayList<>();
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing()) shown.add(d);
    }
    if (!shown.isEmpty()) {
      System.out.println("== back (dialog " + shown.get(shown.size() - 1).getClass().getSimpleName() + ")");
      shown.get(shown.size() - 1).onBackPressed();
    } else if (current != null) {
      System.out.println("== back (" + current.get().getClass().getSimpleName() + ")");
      current.get().onBackPressed();
    }
  }

  /** A finished screen is destroyed and the one that started it comes back, with the result it set. */
  private void returnFromFinished() {
    while (current != null && current.get().isFinishing() && !stack.isEmpty()) {
      Activity done = current.get();
      Intent how = started.pop();
      current.pause().stop().destroy();
      current = stack.pop();
      System.out.println("== back to " + current.get().getClass().getName());
      try {
        shadowOf(current.get()).receiveResult(how, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
      } catch (RuntimeException notForResult) {
        // started without a request code: no result to hand back
      }
      current.resume();
    }
  }

  /** Runs the main looper and the app's background threads, follows started activities, then prints the screen. */
  private void settle(long millis) throws Exception {
    long end = System.currentTimeMillis() + millis;
    android.app.Application app = RuntimeEnvironment.getApplication();
    while (System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
      Thread.sleep(20);
      for (Intent svc; (svc = shadowOf(app).getNextStartedService()) != null; ) runService(svc);
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next == null && current != null) next = shadowOf(current.get()).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        show();
        start(next);
        end = System.currentTimeMillis() + millis;
      } else if (next != null) {
        // no activity here takes it (a share sheet, a browser): what it hands on is printed
        Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
        Intent shown = inner != null ? inner : next;
        System.out.println("== intent " + next.getAction() + (inner != null ? " " + inner.getAction() : "")
            + " text=" + shown.getStringExtra(Intent.EXTRA_TEXT) + " data=" + shown.getData());
      } else if (current != null && current.get().isFinishing() && !stack.isEmpty()) {
        returnFromFinished();
        end = System.currentTimeMillis() + millis;
      }
    }
    show();
  }

  private List<View> roots() {
    List<View> roots = new ArrayList<>();
    if (current != null) roots.add(current.get().getWindow().getDecorView());
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
    }
    return roots;
  }

  private void show() throws Exception {
    if (current == null) return;
    Activity a = current.get();
    System.out.println("== screen: " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : ""));
    List<View> roots = roots();
    for (View r : roots) {
      System.out.println("-- window " + r.getClass().getSimpleName() + " (" + r.getWidth() + "x" + r.getHeight() + ")");
      dump(r, 0);
    }
    View root = roots.get(0);
    if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
    // a view animation (controls fading in) starts at its first frame: draw once and let it run out first
    drawNow(root, new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    ShadowLooper.idleMainLooper(350, java.util.concurrent.TimeUnit.MILLISECONDS);
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(bmp);
    drawNow(root, c);
    for (View d : roots.subList(1, roots.size())) {
      c.save();
      c.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
      drawNow(d, c);
      c.restore();
    }
    File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
    dir.mkdirs();
    File png = new File(dir, String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName()));
    try (OutputStream out = new FileOutputStream(png)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + png.getAbsolutePath());
  }

  /** Draws a window as a frame at the device's present time (view animations run by the frame's time). */
  private static void drawNow(View root, Canvas c) {
    try {
      java.lang.reflect.Field info = View.class.getDeclaredField("mAttachInfo");
      info.setAccessible(true);
      Object attachInfo = info.get(root);
      java.lang.reflect.Field time = attachInfo.getClass().getDeclaredField("mDrawingTime");
      time.setAccessible(true);
      time.setLong(attachInfo, android.os.SystemClock.uptimeMillis());
    } catch (ReflectiveOperationException | NullPointerException notAttached) {
      // drawn at the window's last frame time
    }
    root.draw(c);
  }

  private View find(String target) {
    List<View> roots = roots();
    for (int i = roots.size() - 1; i >= 0; i--) {
      View v = find(roots.get(i), target);
      if (v != null) return v;
    }
    return null;
  }

  private static View find(View root, String target) {
    View v = onScreen(root, x -> target.equals(idName(x))
        || (x instanceof TextView && target.contentEquals(((TextView) x).getText())));
    if (v == null) return null;
    View c = v;
    while (c != null && !c.isClickable() && !(c.getParent() instanceof android.widget.AdapterView)
        && c.getParent() instanceof View) c = (View) c.getParent();
    return c != null && (c.isClickable() || c.getParent() instanceof android.widget.AdapterView) ? c : v;
  }

  /** The first view under v that matches and is on screen, in layout order. */
  private static View onScreen(View v, java.util.function.Predicate<View> match) {
    if (v.getVisibility() != View.VISIBLE) return null;
    // a user reaches only what is on screen: a page the pager has moved away shows nothing
    if (match.test(v) && v.getGlobalVisibleRect(new android.graphics.Rect())) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View f = onScreen(g.getChildAt(i), match);
        if (f != null) return f;
      }
    }
    return null;
  }

  private static String idName(View v) {
    if (v.getId() == View.NO_ID) return null;
    try {
      return v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return null;
    }
  }

  static void dump(View v, int depth) {
    if (v.getVisibility() != View.VISIBLE) return;
    StringBuilder b = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
    String id = idName(v);
    if (id != null) b.append(" id=").append(id);
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      b.append(" text=\"").append(((TextView) v).getText()).append('"');
    }
    if (v.isSelected()) b.append(" selected");
    b.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
        .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
    System.out.println(b);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
    }
  }
}
