/*
 * Builds a short label from the millisecond gap between a current time and a parsed event time: a
 * "赛前" or "赛中" prefix, then whole hours and leftover whole minutes, with any zero part left out.
 */
package app.helper;

import com.talvitia.sports.baselib.utils.ParseUtils;

public class MatchTimeFormatter {

    public static String formatMatchTime(long currentTime, String eventTimeStr) {

        long mEventTime = ParseUtils.parseLong(eventTimeStr);

        String text1;
        long calTime;
        long second;
        // Equal times take the else branch, which gives the "赛中" prefix with no hours or minutes.
        if (mEventTime < currentTime) {
            text1 = "赛前";
            calTime = currentTime - mEventTime;
            second = calTime / 1000;
        } else {
            text1 = "赛中";
            calTime = mEventTime - currentTime;
            second = calTime / 1000;
        }
        // Example: a gap of 3,780,000 ms is 3780 s, giving hour 1 and minute (3780 - 3600) / 60 =
        // 3, so the text becomes prefix + "1h3'"; a gap under 60 s yields the prefix alone.
        int hour = (int) (second / 3600);
        int minute = (int) (second - hour * 3600) / 60;

        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        if (hour == 0) {
            sb1.append("");
        } else {
            sb1.append(Math.abs(hour));
            sb1.append("h");
        }

        if (minute == 0) {
            sb2.append("");
        } else {
            sb2.append(Math.abs(minute));
            sb2.append("'");
        }
        text1 = text1 + sb1.toString() + sb2.toString();
        return text1;
    }
}
