/*
 * Loads a team's season id and then its basic info, and publishes each into its own observable
 * holder. Either season-id loader starts the chain. A parsed, non-null season bean then triggers
 * loadClubBaseInfo with the same id, whose result lands in clubBasicsInfoBean. Both loaders write
 * the same two holders, and each request's returned value is handed to onScopeStart.
 */
package com.talvitia.sports.gsb1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb1.ui.profile.data.ClubBasicsInfoBean;
import com.talvitia.sports.gsb1.ui.profile.data.ClubTeamSeasonIdBean;

import callback.ApiCallback;

import api.ContentApiMap;

import org.json.JSONObject;

public class ProfileClubVM extends BaseViewModel {

  private ContentApiMap http = new ContentApiMap();
  public LiveDataWrap<ClubTeamSeasonIdBean> clubTeamSeasonId = new LiveDataWrap<>();
  public LiveDataWrap<ClubBasicsInfoBean> clubBasicsInfoBean = new LiveDataWrap<>();

  public ProfileClubVM(@NonNull Application application) {
    super(application);
  }

  /**
   * Called only from the two season-id loaders once a season bean has been parsed. The server's
   * code and message pass to the holder unchanged.
   */
  private void loadClubBaseInfo(final String id, String seasonId) {
    onScopeStart(http.getClubBasicsInfo(id, seasonId, new ApiCallback<ClubBasicsInfoBean>(this) {
      @Override
      public void onSuccess(ClubBasicsInfoBean data) {
        clubBasicsInfoBean.setData(data);
      }

      @Override
      public void onFailed(int code, String err) {
        clubBasicsInfoBean.setError(code, err);
      }
    }));
  }

  /**
   * The response comes as a raw string and is parsed here. A body code other than 200, a null Gson
   * result, or a JsonSyntaxException in the data field each publish an empty ClubTeamSeasonIdBean
   * rather than an error. Observers must therefore tell an empty bean from a real one.
   */
  public void loadClubTeamSeasonId(final String id) {
    onScopeStart(http.getClubTeamSeasonId(id, new ApiCallback<String>(this) {
      @Override
      public void onSuccess(String data) {
        try {
          JSONObject jsonObj = new JSONObject(data);
          // optInt returns 0 when "code" is missing, so a body such as {"data":{}} takes the
          // empty-bean branch.
          if (200 == jsonObj.optInt("code")) {
            try {
              String datas = jsonObj.optString("data");
              Gson gson = new Gson();
              ClubTeamSeasonIdBean clubTeamSeasonIdBean = gson.fromJson(datas, ClubTeamSeasonIdBean.class);
              if (clubTeamSeasonIdBean != null) {
                // The base-info request is issued before the season bean is published, using the
                // id this method received.
                loadClubBaseInfo(id, clubTeamSeasonIdBean.getSeasonId());
                clubTeamSeasonId.setData(clubTeamSeasonIdBean);
              } else {
                clubTeamSeasonId.setData(new ClubTeamSeasonIdBean());
              }
            } catch (JsonSyntaxException e) {
              clubTeamSeasonId.setData(new ClubTeamSeasonIdBean());
            }
          } else {
            clubTeamSeasonId.setData(new ClubTeamSeasonIdBean());
          }
        } catch (Exception e) {
          onFailed(-1, "");
          e.printStackTrace();
        }
      }

      @Override
      public void onFailed(int code, String err) {
        clubTeamSeasonId.setError(code, err);
      }
    }));
  }

  /**
   * Parses the response the same way as loadClubTeamSeasonId, but passes countryId as the id for
   * loadClubBaseInfo.
   */
  public void loadCountryTeamSeasonId(final String countryId) {
    onScopeStart(http.getCountryTeamSeasonId(countryId, new ApiCallback<String>(this) {
      @Override
      public void onSuccess(String data) {
        try {
          JSONObject jsonObj = new JSONObject(data);
          if (200 == jsonObj.optInt("code")) {
            try {
              String datas = jsonObj.optString("data");
              Gson gson = new Gson();
              ClubTeamSeasonIdBean clubTeamSeasonIdBean = gson.fromJson(datas, ClubTeamSeasonIdBean.class);
              if (clubTeamSeasonIdBean != null) {
                loadClubBaseInfo(countryId, clubTeamSeasonIdBean.getSeasonId());
                clubTeamSeasonId.setData(clubTeamSeasonIdBean);
              } else {
                clubTeamSeasonId.setData(new ClubTeamSeasonIdBean());
              }
            } catch (JsonSyntaxException e) {
              clubTeamSeasonId.setData(new ClubTeamSeasonIdBean());
            }
          } else {
            clubTeamSeasonId.setData(new ClubTeamSeasonIdBean());
          }
        } catch (Exception e) {
          onFailed(-1, "");
          e.printStackTrace();
        }
      }

      @Override
      public void onFailed(int code, String err) {
        clubTeamSeasonId.setError(code, err);
      }
    }));
  }
}
