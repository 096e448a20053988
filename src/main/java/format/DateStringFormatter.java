package format;

import com.talvitia.sports.baselib.utils.TimeUtils;
import com.talvitia.sports.common.utils.DateUtils;

/**
 * Message times shown as how long ago they were ("刚刚", "5分钟前", "3天前", ...).
 */
public class DateStringFormatter {

    /**
     * A time that did not parse (0 or less) gives "".
     */
    public static String format(long millis) {
        if (millis <= 0) {
            return "";
        }
        return DateUtils.getTimeAgo(TimeUtils.formatMillis(millis, DateUtils.DATE_TIME_PATTERN));
    }
}
