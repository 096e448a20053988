/*
 * Binds the layout n9: a single image view, a user info view, a function view, a nine-grid view
 * and a title text beneath a LinearLayout root. inflate builds the tree and calls bind, which
 * checks five IDs in order and throws on the first absent one. The content layout is not looked up
 * at all; it is the root itself.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.multiview.NineGridView;
import com.talvitia.sports.gsb1.widget.InfoFunctionView;
import com.talvitia.sports.gsb1.widget.SingleImageView;
import com.talvitia.sports.gsb1.widget.UserInfoView;

public final class InfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot, set in bind by casting rootView, so changes
   * through either reference affect one view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SingleImageView singleImage;

  @NonNull
  public final UserInfoView userInfo;

  @NonNull
  public final InfoFunctionView infoFunction;

  @NonNull
  public final NineGridView nineGrid;

  @NonNull
  public final TextView title;

  private InfoItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull SingleImageView singleImage, @NonNull UserInfoView userInfo,
      @NonNull InfoFunctionView infoFunction, @NonNull NineGridView nineGrid,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.singleImage = singleImage;
    this.userInfo = userInfo;
    this.infoFunction = infoFunction;
    this.nineGrid = nineGrid;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.n9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before any lookup and without an ID check, so this field can never be the
      // reported missing view; a root that is not a LinearLayout fails here with
      // ClassCastException before any child is searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.kr;
      SingleImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.td;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.ti;
      InfoFunctionView infoFunction = ViewBindings.findChildViewById(rootView, id);
      if (infoFunction == null) {
        break missingId;
      }

      id = R.id.tr;
      NineGridView nineGrid = ViewBindings.findChildViewById(rootView, id);
      if (nineGrid == null) {
        break missingId;
      }

      // The title uses the same ID as the title in AvatarTitleBinding; each bind searches only
      // under the rootView it is given, so the two do not collide.
      id = R.id.yj;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InfoItemBinding((LinearLayout) rootView, contentLayout, singleImage, userInfo,
          infoFunction, nineGrid, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
