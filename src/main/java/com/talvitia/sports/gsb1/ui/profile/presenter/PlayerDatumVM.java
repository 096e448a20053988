/*
 * Holds a player's profile data in the observable datumData holder for the screen to observe, with
 * construction and lifecycle handled by BaseViewModel.
 */
package com.talvitia.sports.gsb1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb1.ui.profile.data.PlayerDatumBean;

public class PlayerDatumVM extends BaseViewModel {

  public LiveDataWrap<PlayerDatumBean> datumData = new LiveDataWrap<>();

  public PlayerDatumVM(@NonNull Application application) {
    super(application);
  }

  public void loadDatum() {

  }

}
