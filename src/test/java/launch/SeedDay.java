package launch;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The tests' run listener (surefire, pom.xml): before any test, the zone of the device and of the local server is one
 * where it is about noon. The seed's times are minutes from the server's start and the day lists (scores, schedules,
 * results, followed matches, records) show one calendar day; at noon each match of the seed's day (200 minutes before
 * the start to 180 after) falls on it, whatever the hour the tests run. The start command (AppScreen) keeps the
 * machine's zone.
 */
public class SeedDay extends RunListener {
  @Override
  public void testRunStarted(Description run) {
    if (System.getProperty("test", "").contains("AppScreen")) return;
    int hour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
    TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - hour)));
  }
}
