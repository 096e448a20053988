/*
 * Turns a club's season agenda into a flat display list and publishes it through seasonAgenda. A
 * header entry is placed before each run of matches that fall in the same calendar month.
 */
package com.talvitia.sports.gsb1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb1.ui.profile.data.ClubSeasonAgendaBean;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import api.ContentApiMap;

public class RaceVM extends BaseViewModel {

  private ContentApiMap http = new ContentApiMap();
  public LiveDataWrap<List<ClubSeasonAgendaBean>> seasonAgenda = new LiveDataWrap<>();

  public RaceVM(@NonNull Application application) {
    super(application);
  }

  public void loadRaceData(String clubId, String seasonId) {

    onScopeStart(http.getClubSeasonAgenda(clubId, seasonId, new ApiCallback<List<ClubSeasonAgendaBean>>(this) {
      @Override
      public void onSuccess(List<ClubSeasonAgendaBean> data) {
        // A null or empty list publishes an empty list.
        if (data != null && data.size() > 0) {
          List<ClubSeasonAgendaBean> renderData = new ArrayList<>();
          // Calendar.getInstance uses the device's default time zone, so month boundaries follow
          // local time.
          Calendar c = Calendar.getInstance();
          int lastYear = 0;
          int lastMonth = 0;
          for (int i = 0; i < data.size(); i++) {
            ClubSeasonAgendaBean item = data.get(i);
            // The incoming beans are changed in place and marked with type 2, while headers use
            // type 1.
            item.setItemType(2);
            long matchTime = data.get(i).getMatchTime();
            c.setTimeInMillis(matchTime);
            int currentYear = c.get(Calendar.YEAR);
            int currentMonth = c.get(Calendar.MONTH);
            // Only neighbouring items are compared, so matches in January, January and February of
            // one year give header, match, match, header, match. A list out of time order repeats
            // headers for a month.
            if (currentYear != lastYear || currentMonth != lastMonth) {
              // create header
              ClubSeasonAgendaBean headerItem = new ClubSeasonAgendaBean();
              headerItem.setItemType(1);
              // Apart from its type, the header's only value is the time of the first match in its
              // month.
              headerItem.setMatchTime(matchTime);
              renderData.add(headerItem);
            }
            lastYear = currentYear;
            lastMonth = currentMonth;
            renderData.add(item);
          }
          seasonAgenda.setData(renderData);
        } else {
          seasonAgenda.setData(new ArrayList<>());
        }
      }

      @Override
      public void onFailed(int code, String err) {
        seasonAgenda.setError(code, err);
      }
    }));
  }
}
