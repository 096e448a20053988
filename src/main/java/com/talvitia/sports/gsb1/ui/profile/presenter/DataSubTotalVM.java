/*
 * Base class for the player sub-total view models. It holds the request client, the player id and
 * the shared list holder, and each subclass supplies loadDataSubTotal with its own query type.
 */
package com.talvitia.sports.gsb1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb1.ui.profile.data.DataSubTotalBean;

import java.util.List;

import api.ContentApiMap;

public abstract class DataSubTotalVM extends BaseViewModel {

  protected ContentApiMap http = new ContentApiMap();
  /**
   * Null until setPlayerId runs, and subclasses send whatever this holds.
   */
  protected String playerId;
  public LiveDataWrap<List<DataSubTotalBean>> dataSubTotalData = new LiveDataWrap<>();

  public DataSubTotalVM(@NonNull Application application) {
    super(application);
  }

  public abstract void loadDataSubTotal();

  public void setPlayerId(String playerId) {
    this.playerId = playerId;
  }
}
