package com.talvitia.sports.gsb1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb1.ui.profile.data.PlayerStat;

import callback.ApiCallback;

import java.util.List;

import api.ContentApiMap;

/**
 * The players of a team in one season, for PlayerFragment.
 */
public class PlayerVM extends BaseViewModel {

  private ContentApiMap http = new ContentApiMap();
  public LiveDataWrap<List<PlayerStat>> playerSeasonStat = new LiveDataWrap<>();

  public PlayerVM(@NonNull Application application) {
    super(application);
  }

  public void loadPlayerData(String teamId, String seasonId) {
    onScopeStart(http.getPlayerSeasonStat(teamId, seasonId, new ApiCallback<List<PlayerStat>>(this) {
      @Override
      public void onSuccess(List<PlayerStat> data) {
        playerSeasonStat.setData(data);
      }

      @Override
      public void onFailed(int code, String err) {
        playerSeasonStat.setError(code, err);
      }
    }));
  }
}
