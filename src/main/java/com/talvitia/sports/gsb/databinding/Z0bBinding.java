/*
 * Binds the z0b layout. inflate creates the view tree, and bind collects 12 child views by id plus
 * the root itself, then the private constructor stores them in final fields. bind either returns a
 * fully populated binding or throws naming the first id it could not find, so callers never
 * receive a partial instance.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.FootballEventLeftShareView;
import com.talvitia.sports.gsb.ui.detail.widget.FootballEventRightShareView;

public final class Z0bBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching by id; any change made through this field affects the root.
   */
  @NonNull
  public final LinearLayout shareContainer;

  /**
   * leftShareView, leftEventView and leftInfoView share one class but are found under three
   * different ids, so each field refers to a separate view.
   */
  @NonNull
  public final FootballEventLeftShareView leftShareView;

  @NonNull
  public final ImageView leftAvatarImage;

  @NonNull
  public final FootballEventRightShareView rightShareView;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final FootballEventLeftShareView leftEventView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final FootballEventLeftShareView leftInfoView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final FootballEventRightShareView rightInfoView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * Private; bind calls it only after every lookup has succeeded.
   */
  private Z0bBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shareContainer,
      @NonNull FootballEventLeftShareView leftShareView, @NonNull ImageView leftAvatarImage,
      @NonNull FootballEventRightShareView rightShareView, @NonNull LinearLayout middleLayout,
      @NonNull FootballEventLeftShareView leftEventView, @NonNull RelativeLayout bottomLayout,
      @NonNull FootballEventLeftShareView leftInfoView, @NonNull ImageView iconImage,
      @NonNull TextView captionText, @NonNull FootballEventRightShareView rightInfoView,
      @NonNull TextView detailText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.shareContainer = shareContainer;
    this.leftShareView = leftShareView;
    this.leftAvatarImage = leftAvatarImage;
    this.rightShareView = rightShareView;
    this.middleLayout = middleLayout;
    this.leftEventView = leftEventView;
    this.bottomLayout = bottomLayout;
    this.leftInfoView = leftInfoView;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.rightInfoView = rightInfoView;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout, which is also the object held in shareContainer.
    return rootView;
  }

  @NonNull
  public static Z0bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z0bBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params for the root, and attachment happens only through the explicit
    // addView. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.z0b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z0bBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is used directly with no lookup, so this cast is the first step that can fail: a
      // root that is not a LinearLayout throws ClassCastException before any id is checked.
      LinearLayout shareContainer = (LinearLayout) rootView;

      id = R.id.s32;
      FootballEventLeftShareView leftShareView = ViewBindings.findChildViewById(rootView, id);
      if (leftShareView == null) {
        break missingId;
      }

      // For example, if R.id.sh9 is absent, the lookups for s32, sh6 and sh7 succeed, id is left
      // at R.id.sh9, and the error names sh9.
      id = R.id.sh6;
      ImageView leftAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarImage == null) {
        break missingId;
      }

      id = R.id.sh7;
      FootballEventRightShareView rightShareView = ViewBindings.findChildViewById(rootView, id);
      if (rightShareView == null) {
        break missingId;
      }

      id = R.id.sh9;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.shg;
      FootballEventLeftShareView leftEventView = ViewBindings.findChildViewById(rootView, id);
      if (leftEventView == null) {
        break missingId;
      }

      id = R.id.shi;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.shv;
      FootballEventLeftShareView leftInfoView = ViewBindings.findChildViewById(rootView, id);
      if (leftInfoView == null) {
        break missingId;
      }

      id = R.id.shw;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.shx;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.shy;
      FootballEventRightShareView rightInfoView = ViewBindings.findChildViewById(rootView, id);
      if (rightInfoView == null) {
        break missingId;
      }

      id = R.id.shz;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.zyo;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the first two constructor arguments are the same
      // object.
      return new Z0bBinding((LinearLayout) rootView, shareContainer, leftShareView, leftAvatarImage,
          rightShareView, middleLayout, leftEventView, bottomLayout, leftInfoView, iconImage,
          captionText, rightInfoView, detailText, footerText);
    }
    // The id is converted to its resource name for the message; an id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
