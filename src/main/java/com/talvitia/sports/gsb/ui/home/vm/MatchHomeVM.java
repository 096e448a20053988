/*
 * Holds no state or logic of its own; it only passes the Application through to BaseViewModel.
 */
package com.talvitia.sports.gsb.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.base.BaseViewModel;

public class MatchHomeVM extends BaseViewModel {

   public MatchHomeVM(@NonNull Application application) {
      super(application);
   }

}
