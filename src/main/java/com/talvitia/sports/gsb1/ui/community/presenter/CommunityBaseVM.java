/*
 * Base for community feed view models. It holds one CommunityApi for subclasses and a keyword
 * filter they apply to fetched posts, while subclasses override load to choose the request.
 */
package com.talvitia.sports.gsb1.ui.community.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.community.CommunityApi;

import switches.AppSwitches;
import app.config.AppConstants;

import java.util.Iterator;
import java.util.List;

public class CommunityBaseVM extends LoadMoreVM<CommunityPost> {

  protected CommunityApi api = new CommunityApi();

  public CommunityBaseVM(@NonNull Application application) {
    super(application);
  }

  /**
   * Left empty so each subclass supplies its own request.
   */
  @Override
  protected void load() {
    // do it by subclass
  }

  /**
   * Removes, in place, posts whose circleName contains the filtered keyword, only when AppSwitches
   * reports that not all content is visible; null posts and empty names are kept, and an exception
   * such as a null or unmodifiable list is printed and ends filtering.
   */
  public void ifShowCircleJc(List<CommunityPost> list) {
    if (!AppSwitches.isAllContentVisible()) {
      try {
        Iterator<CommunityPost> iterator = list.iterator();
        while (iterator.hasNext()) {
          CommunityPost circleItem = iterator.next();
          if (circleItem != null) {
            if (!TextUtils.isEmpty(circleItem.circleName)) {
              if (circleItem.circleName.contains(AppConstants.getFilteredCircleKeyword())) {
                iterator.remove();
              }
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
