/*
 * Feed view model whose load fetches followed content using the parent's paging params and scope
 * callback.
 */
package com.talvitia.sports.gsb1.ui.community.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

public class CommunityFollowVM extends CommunityBaseVM {

  public CommunityFollowVM(@NonNull Application application) {
    super(application);
  }

  @Override
  protected void load() {
    api.loadFollowContent(getParams(), getScopeCallback());
  }
}
