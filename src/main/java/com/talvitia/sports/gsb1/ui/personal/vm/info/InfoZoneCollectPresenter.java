/*
 * Loads the user's collected news page by page through LoadMoreVM and can delete a single
 * collection entry. Both requests go through InfoApi and are registered with onScopeStart. The
 * isIndex flag, set with setIndex before load, is forwarded to loadCollectionList.
 * setDataClassification labels each item from its created date through getCreateDate, isNow and
 * dayForWeek, taking the label text from string resources.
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

public class InfoZoneCollectPresenter extends LoadMoreVM<InfoNews> {

    private InfoApi httpApi = new InfoApi();
    /**
     * Forwarded unchanged to loadCollectionList on every page load. It stays false until setIndex
     * is called.
     */
    private boolean isIndex = false;

    public InfoZoneCollectPresenter(@NonNull Application app) {
        super(app);
    }

    /**
     * Maps Calendar's Sunday-first numbering (Sunday 1 to Saturday 7) to a Monday-first one. For
     * example, Saturday 7 becomes 6 and Sunday 1 becomes 7. It throws when the text does not begin
     * with yyyy-MM-dd.
     */
    private int dayForWeek(String pTime) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(pTime));
        int dayForWeek = 0;
        if(c.get(Calendar.DAY_OF_WEEK) == 1){
            dayForWeek = 7;
        }else{
            dayForWeek = c.get(Calendar.DAY_OF_WEEK)-1;
        }
        return  dayForWeek;
    }

    /**
     * Exact string match against today's date as yyyy-MM-dd in the default time zone.
     */
    private boolean isNow(String date){
        //获取当前时间
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String nowTime= dateFormat.format(now);
        //获取今天的日期
        String nowDay = nowTime;
        //对比的时间
        String day = date;
        return day.equals(nowDay);
    }

    /**
     * Returns "" for empty input and short strings of ten characters or fewer as they are. Longer
     * stamps become the ten-character date plus either the date_today resource, appended with no
     * separator, or " / " and a weekday resource string. If parsing fails, the weekday is empty.
     */
    private String getCreateDate(String createTime) {
        if (TextUtils.isEmpty(createTime)) {
            return "";
        } else {
            if (createTime.length() <= 10) {
                return createTime;
            }
            String currendTime = createTime.substring(0, 10).trim();
            if (isNow(currendTime)){
                return currendTime + AppUtils.getString2(R.string.date_today);
            }
            String time;
            try {
                // Parses the whole stamp; SimpleDateFormat reads only the leading date and ignores
                // the time after it.
                int num = dayForWeek(createTime);
                switch (num){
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

    /**
     * Writes each item's label with setShowDate and returns a new list of the same items in the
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
        // Registers the request with onScopeStart so it runs under the base class's scope
        // handling.
        onScopeStart(httpApi.loadCollectionList(isIndex, getParams(), getScopeCallback()));
    }

    /**
     * Deletes one collection entry by id and reports the result to the given callback rather than
     * the list callback.
     */
    public void collectionDelete(String collectionId, ItemCallback2 itemCallback){
        onScopeStart(httpApi.deleteCollection(collectionId, itemCallback));
    }

    public void setIndex(boolean index) {
        isIndex = index;
    }
}
