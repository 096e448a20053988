/*
 * Loads the user's browsing footprint page by page and can delete one footprint entry, with both
 * requests registered through onScopeStart. setDataClassification labels each item from its
 * footprint date, not its created date, via getCreateDate. That method uses isNow for today and
 * dayForWeek for the weekday, and takes the label text from string resources.
 */
package com.talvitia.sports.gsb1.ui.personal.vm.info;

import app.news.InfoApi;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;

import callback.ItemCallback2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InfoZoneFootprintPresenter extends LoadMoreVM<InfoNews> {

    private InfoApi httpApi = new InfoApi();

    public InfoZoneFootprintPresenter(@NonNull Application app) {
        super(app);
    }

    /**
     * Turns Calendar's Sunday-first 1 to 7 into Monday-first 1 to 7, so Sunday becomes 7 and
     * Monday becomes 1. It throws ParseException for text without a leading yyyy-MM-dd date.
     */
    private int dayForWeek(String pTime) throws Exception {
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
     * True only when the given text equals today's date, formatted as yyyy-MM-dd in the device's
     * default time zone.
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
     * Empty input gives "", and inputs of ten characters or fewer come back unchanged. Otherwise
     * the result is the date prefix followed by date_today directly, or by " / " and the weekday
     * string.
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
                return currendTime + AppUtils.getString2(R.string.date_today);
            }
            String time;
            try {
                // The full stamp is parsed; only its leading date part is read.
                int num = dayForWeek(createTime);
                switch (num) {
                    case 1:
                        time = AppUtils.getString2(R.string.week_monday);
                        break;
                    case 2:
                        time = AppUtils.getString2(R.string.week_tuesday);
                        break;
                    case 3:
                        time = AppUtils.getString2(R.string.week_wednesday);
                        break;
                    case 4:
                        time = AppUtils.getString2(R.string.week_thursday);
                        break;
                    case 5:
                        time = AppUtils.getString2(R.string.week_friday);
                        break;
                    case 6:
                        time = AppUtils.getString2(R.string.week_saturday);
                        break;
                    case 7:
                        time = AppUtils.getString2(R.string.week_sunday);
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

    public List<InfoNews> setDataClassification(List<InfoNews> data) {
        List<InfoNews> list = new ArrayList<>();
        List<String> dateGroup = new ArrayList<>();
        for (InfoNews infoNews : data) {
            // Footprint entries are grouped by when they were viewed, taken from getFootprintDate.
            String date = getCreateDate(infoNews.getFootprintDate());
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
        onScopeStart(httpApi.loadFootprintList(getParams(), getScopeCallback()));
    }

    /**
     * Deletes one footprint entry by id; the outcome goes to the given callback.
     */
    public void footprintDelete(String footId, ItemCallback2 itemCallback){
        onScopeStart(httpApi.deleteFootprint(footId, itemCallback));
    }
}
