package launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * main() for "run the app": JUnitCore runs the Robolectric class AppScreen in this JVM. Arguments are the views to
 * click one after another, each by its text or its id name.
 */
public final class LaunchApp {
  public static void main(String[] args) {
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    System.setProperty("launch.clicks", String.join("\n", args));
    Result r = new JUnitCore().run(AppScreen.class);
    for (Failure f : r.getFailures()) {
      System.err.println(f.getTestHeader());
      System.err.println(f.getTrace());
    }
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
