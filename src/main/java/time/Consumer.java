package time;

import com.talvitia.sports.baselib.utils.DateUtils2;

import java.util.Date;

/**
 * The day of a date as the app stores it to tell one day from the next (the same form as the
 * SP_IS_OPEN_TODAY value written at launch).
 */
public final class Consumer {

    private Consumer() {
    }

    public static String format(Date date) {
        return DateUtils2.formatDate(date);
    }
}
