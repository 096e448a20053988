/*
 * Lists the user's favourite posts through the parent paging, turns post creation dates into a
 * date-plus-weekday label, and forwards unfavourite requests. getCreateDate builds on isNow and
 * dayForWeek, while load and removeCollectTopic only pass calls on to the two news clients.
 */
package com.talvitia.sports.gsb1.ui.community.presenter;

import app.news.NewsApi;
import app.news.NewsRepository;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.data.CommunityPost;

import http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PostIndexCollectionVM extends LoadMoreVM<CommunityPost> {

  private NewsApi infoApi = new NewsApi();
  private NewsRepository httpApi = new NewsRepository();

  public PostIndexCollectionVM(@NonNull Application application) {
    super(application);
  }

  /**
   * Maps Calendar's Sunday-first numbering to Monday = 1 through Sunday = 7: MONDAY (2) gives 1
   * and SUNDAY (1) gives 7. Parsing reads a leading yyyy-MM-dd and ignores trailing text; an
   * unparseable start throws.
   */
  public static int dayForWeek(String pTime) throws Exception {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    Calendar c = Calendar.getInstance();
    c.setTime(format.parse(pTime));
    int dayForWeek = 0;
    if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
      dayForWeek = 7;
    } else {
      dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
    }
    return dayForWeek;
  }

  /**
   * Compares against today's date in the device's default time zone.
   */
  private static boolean isNow(String date) {
    Date today = new Date();
    String todayStr = new SimpleDateFormat("yyyy-MM-dd").format(today);
    return date.equals(todayStr);
  }

  /**
   * Empty input gives an empty string, and input of ten characters or fewer comes back unchanged;
   * longer input is cut to its first ten characters and labelled as today or with its weekday.
   */
  public String getCreateDate(String createDate) {
    try {
      if (TextUtils.isEmpty(createDate)) {
        return "";
      } else {
        if (createDate.length() > 10) {
          String today2 = createDate.substring(0, 10).trim();
          if (isNow(today2)) {
            StringBuilder sb = new StringBuilder().append(today2).append(" / ");
            sb.append("今天");
            return sb.toString();
          } else {
            String WeekStr = "";
            try {
              // Parses the full createDate, not the trimmed prefix; on failure WeekStr stays empty
              // and the result ends in " / ".
              int i = dayForWeek(createDate);
              switch (i) {
                case 1:
                  WeekStr = "星期一";
                  break;
                case 2:
                  WeekStr = "星期二";
                  break;
                case 3:
                  WeekStr = "星期三";
                  break;
                case 4:
                  WeekStr = "星期四";
                  break;
                case 5:
                  WeekStr = "星期五";
                  break;
                case 6:
                  WeekStr = "星期六";
                  break;
                case 7:
                  WeekStr = "星期日";
                  break;
              }
            } catch (Exception e) {
              e.printStackTrace();
            }

            return today2 + " / " + WeekStr;
          }
        } else {
          return createDate;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  @Override
  public void load() {
    httpApi.fetchPostFavorites(getParams(), getScopeCallback());
  }

  /**
   * Only forwards to the news client; the reply goes to the caller's callback, and this view
   * model's list is not changed here.
   */
  public void removeCollectTopic(String topicId, HttpCallback<String> callback) {
    infoApi.unfavoritePost(topicId, callback);
  }
}
