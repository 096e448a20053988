/*
 * Keeps typed references to the views of the zsu layout so callers reach them without repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind, and bind can also be
 * used on a tree inflated elsewhere. bind finds nine children by id in a fixed order and throws on
 * the first one that is absent. Every field is assigned once in the private constructor, so an
 * instance stays tied to the single tree it was bound to.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.gsb.R;

public final class ZsuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final STCircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  private ZsuBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull STCircleImageView avatarImage, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull ImageView arrowIcon, @NonNull TextView detailText,
      @NonNull TextView countText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.arrowIcon = arrowIcon;
    this.detailText = detailText;
    this.countText = countText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached; the
    // caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters that match it.
    // Attaching is left to addView below, so bind receives the layout's own root rather than the
    // parent. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.zsu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // message names the first missing view. For example, if sd3 and sd4 are found but sd5 is not,
    // the error names sd5 and the later ids are never checked.
    missingId: {
      id = R.id.sd3;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.sd4;
      STCircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.sd5;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.sdc;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.sdd;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      // Not looked up: the root is reused as rightPanel, and the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout rightPanel = (LinearLayout) rootView;

      id = R.id.sdh;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.sdk;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.sdr;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.sdu;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ZsuBinding((LinearLayout) rootView, titleText, avatarImage, nameText, subtitleText,
          leftPanel, rightPanel, arrowIcon, detailText, countText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
