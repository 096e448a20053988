/*
 * Pages through a user's collected posts via InfoApi and also offers static helpers that format a
 * post's creation timestamp for display. getCreateDate cuts the timestamp down to its day. It then
 * either marks the current day with one label, using isNow, or adds a weekday label for any other
 * day, using dayForWeek.
 */
package com.talvitia.sports.gsb1.ui.personal.vm.community;

import app.news.InfoApi;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.data.ZoneParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PostPersonalCollectionPresenter extends LoadMoreVM<CommunityPost> {
    private ZoneParams params;
    private InfoApi httpApi = new InfoApi();

    public PostPersonalCollectionPresenter(@NonNull Application application) {
        super(application);
    }

    private int getUserId() {
        return params == null ? 0 : ParseUtils.parseInt(params.getUserId());
    }

    @Override
    protected void load() {
        onScopeStart(httpApi.getCollectedPosts(getUserId(), getParams(), getScopeCallback()));
    }

    public void setZoneParams(ZoneParams params) {
        this.params = params;
    }

    /**
     * Empty input gives "", input of ten characters or fewer comes back unchanged, and any
     * unexpected exception gives "". For a longer "yyyy-MM-dd HH:mm:ss" value, the first ten
     * characters become the day shown.
     */
    public static String getCreateDate(String baseCreateDate) {
        try {
            if (TextUtils.isEmpty(baseCreateDate))
                return "";
            if (baseCreateDate.length() <= 10)
                return baseCreateDate;
            String createDateStr = baseCreateDate.substring(0, 10);
            createDateStr = createDateStr.trim();
            boolean isNow = isNow(createDateStr);
            // isNow compares the day with the device's current date in the default time zone. A
            // match gets the gf string appended directly, with no weekday.
            if (isNow)
                return createDateStr + AppUtils.getString2(R.string.gf);

            String weekStr = "";
            try {
                // The full string is parsed here, not the trimmed day, and
                // SimpleDateFormat.parse(String) reads from the start and ignores the trailing
                // time text. If parsing fails, weekStr stays empty and the result ends in " / ".
                int week = dayForWeek(baseCreateDate);
                // The values 1 to 7 from dayForWeek select seven string resources in that order.
                switch (week) {
                    case 1:
                        weekStr = AppUtils.getString2(R.string.gi);
                        break;
                    case 2:
                        weekStr = AppUtils.getString2(R.string.gz);
                        break;
                    case 3:
                        weekStr = AppUtils.getString2(R.string.gw);
                        break;
                    case 4:
                        weekStr = AppUtils.getString2(R.string.g9);
                        break;
                    case 5:
                        weekStr = AppUtils.getString2(R.string.g6);
                        break;
                    case 6:
                        weekStr = AppUtils.getString2(R.string.gx);
                        break;
                    case 7:
                        weekStr = AppUtils.getString2(R.string.gy);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return createDateStr + " / " + weekStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static boolean isNow(String date) {
        Date now = new Date();
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate = sdfDate.format(now);
        return date.equals(nowDate);
    }

    /**
     * Returns the day of the week, 1 for Monday through 7 for Sunday.
     */
    public static int dayForWeek(String pTime) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = format.parse(pTime);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int dayForWeek = 0;
        // Calendar numbers Sunday as 1 and Saturday as 7. Sunday is therefore mapped to 7 and
        // every other day shifts down by one, so Monday's 2 becomes 1 and Saturday's 7 becomes 6.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            dayForWeek = 7;
        } else {
            dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return dayForWeek;
    }
}
