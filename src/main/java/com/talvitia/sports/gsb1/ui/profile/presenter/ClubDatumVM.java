/*
 * Holds a club's profile data in one observable holder, clubDatum, for the screen to observe, with
 * construction and lifecycle handled by BaseViewModel.
 */
package com.talvitia.sports.gsb1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb1.ui.profile.data.ClubDatumBean;

public class ClubDatumVM extends BaseViewModel {

  public LiveDataWrap<ClubDatumBean> clubDatum = new LiveDataWrap<>();

  public ClubDatumVM(@NonNull Application application) {
    super(application);
  }

  public void loadClubDatum() {

  }

}
