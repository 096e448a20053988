/*
 * Binds the n6 layout: a LinearLayout root holding four custom views and a TextView, found by the
 * ids kr, td, ti, tr and yj. inflate builds the tree and calls bind, which casts the root, then
 * resolves the five children in that order. container is the root itself rather than a looked-up
 * child, so getRoot() and container refer to the same LinearLayout. A missing child stops binding
 * with a NullPointerException naming that id.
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

public final class N6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleImageView singleImage;

  @NonNull
  public final UserInfoView userInfo;

  @NonNull
  public final InfoFunctionView infoFunction;

  @NonNull
  public final NineGridView nineGrid;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  private N6Binding(@NonNull LinearLayout rootView, @NonNull SingleImageView singleImage,
      @NonNull UserInfoView userInfo, @NonNull InfoFunctionView infoFunction,
      @NonNull NineGridView nineGrid, @NonNull TextView titleText,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.singleImage = singleImage;
    this.userInfo = userInfo;
    this.infoFunction = infoFunction;
    this.nineGrid = nineGrid;
    this.titleText = titleText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static N6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static N6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.n6, parent, false);
    // Attaching needs a non-null parent; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static N6Binding bind(@NonNull View rootView) {
    // The cast happens before the lookups, so a root of another type throws ClassCastException
    // before any id is checked.
    LinearLayout root = (LinearLayout)rootView;

    // Holds the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups stop at the first null. For example, if kr and td resolve but ti does not, the
    // message names ti and tr and yj are never searched.
    missingId: {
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

      id = R.id.yj;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // root, the cast rootView, fills the container slot. No separate container child is looked
      // up in this layout.
      return new N6Binding((LinearLayout) rootView, singleImage, userInfo, infoFunction, nineGrid,
          titleText, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
