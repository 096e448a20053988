/*
 * Loads a user's audit list page by page through the LoadMoreVM base class and gives each news
 * item a display date label. setUserid should run before load so the request carries the user id;
 * load passes that id, the base class's params and its scope callback to InfoApi.
 * setDataClassification walks a page of items, builds each label from the created timestamp
 * through getCreateDate, which relies on isNow and dayForWeek, and stores it on the item with
 * setShowDate. The labels use hardcoded Chinese text for "today" and for the weekday names.
 */
package com.talvitia.sports.gsb1.ui.personal.vm.info;

import app.news.InfoApi;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.data.InfoNews;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InfoAuditVM extends LoadMoreVM<InfoNews> {

    /**
     * One InfoApi instance per view model, reused for every page request.
     */
    private InfoApi httpApi = new InfoApi();

    private String userid;
    private int pageNum = 1;

    public InfoAuditVM(@NonNull Application app) {
        super(app);
    }

    /**
     * Returns "" for null or empty input, and the input unchanged when it has ten characters or
     * fewer. Otherwise it keeps the first ten characters as the date and adds " / 今天" when that
     * date is today, or " / " plus a Chinese weekday name. For a "yyyy-MM-dd HH:mm:ss" stamp from
     * a past Wednesday, the result is the date, then " / 星期三".
     */
    private String getCreateDate(String createTime) {
        if (TextUtils.isEmpty(createTime)) {
            return "";
        } else {
            if (createTime.length() <= 10) {
                return createTime;
            }
            String currendTime = createTime.substring(0, 10).trim();
            if (isNow(currendTime)) {
                return currendTime + " / 今天";
            }
            String time;
            try {
                // Parses the full timestamp, not the trimmed prefix; SimpleDateFormat.parse reads
                // only the leading yyyy-MM-dd part and ignores the rest.
                int num = dayForWeek(createTime);
                switch (num) {
                    case 1:
                        time = "星期一";
                        break;
                    case 2:
                        time = "星期二";
                        break;
                    case 3:
                        time = "星期三";
                        break;
                    case 4:
                        time = "星期四";
                        break;
                    case 5:
                        time = "星期五";
                        break;
                    case 6:
                        time = "星期六";
                        break;
                    case 7:
                        time = "星期日";
                        break;
                    default:
                        time = "";
                        break;
                }
            } catch (Exception e) {
                time = "";
                e.printStackTrace();
            }
            return currendTime + " / " + time;
        }
    }

    /**
     * Compares the strings exactly against today's date, formatted as yyyy-MM-dd in the device's
     * default time zone. It matches only when the prefix uses the same zero-padded form.
     */
    private boolean isNow(String date) {
        //获取当前时间
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String nowTime = dateFormat.format(now);
        //获取今天的日期
        String nowDay = nowTime;
        //对比的时间
        String day = date;
        return day.equals(nowDay);
    }

    /**
     * Calendar numbers Sunday 1 through Saturday 7, and this shifts the scale to Monday 1 through
     * Sunday 7. For example, Sunday 1 becomes 7 and Thursday 5 becomes 4.
     */
    public int dayForWeek(String pTime) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(pTime));
        int dayForWeek = 0;
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            dayForWeek = 7;
        } else {
            dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return dayForWeek;
    }

    /**
     * Sets each item's show date in place and returns a new list holding the same items in the
     * same order.
     */
    public List<InfoNews> setDataClassification(List<InfoNews> data) {
        List<InfoNews> list = new ArrayList<>();
        List<String> dateGroup = new ArrayList<>();
        for (InfoNews infoNews : data) {
            String date = getCreateDate(infoNews.getCreatedDate());
            if (!dateGroup.contains(date) && !TextUtils.isEmpty(date)) {
                dateGroup.add(date);
            }
            infoNews.setShowDate(date);
            list.add(infoNews);
        }
        return list;
    }

    @Override
    protected void load() {
        httpApi.loadAuditList(userid, getParams(), getScopeCallback());
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
