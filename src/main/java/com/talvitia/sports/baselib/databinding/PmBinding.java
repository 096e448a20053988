/*
 * Binds the layout R.layout.pm, whose RelativeLayout root holds text views, image views, panels
 * and a divider that bind finds by ID. The inflate methods build the tree and delegate to bind. A
 * lookup that returns null sends control to the error path, which throws a NullPointerException
 * naming that ID. The root is stored both as the private value behind getRoot and as the public
 * panelContainer field.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.STCircleImageView;

public final class PmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final RelativeLayout panelProfile;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final RelativeLayout panelFooter;

  @NonNull
  public final STCircleImageView avatarImage;

  /**
   * Same object as getRoot(); bind casts the root rather than looking it up by ID.
   */
  @NonNull
  public final RelativeLayout panelContainer;

  @NonNull
  public final View dividerBottom;

  private PmBinding(@NonNull RelativeLayout rootView, @NonNull TextView textName,
      @NonNull ImageView imageBackground, @NonNull RelativeLayout panelProfile,
      @NonNull TextView textDesc, @NonNull RelativeLayout panelFooter,
      @NonNull STCircleImageView avatarImage, @NonNull RelativeLayout panelContainer,
      @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.textName = textName;
    this.imageBackground = imageBackground;
    this.panelProfile = panelProfile;
    this.textDesc = textDesc;
    this.panelFooter = panelFooter;
    this.avatarImage = avatarImage;
    this.panelContainer = panelContainer;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so parent must be non-null when attachToParent is true, since
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.pm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.u6;
      TextView textName = ViewBindings.findChildViewById(rootView, R.id.u6);
      if (textName == null) {
        break missingId;
      }

      id = R.id.u9;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, R.id.u9);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.ui;
      RelativeLayout panelProfile = ViewBindings.findChildViewById(rootView, R.id.ui);
      if (panelProfile == null) {
        break missingId;
      }

      id = R.id.uw;
      TextView textDesc = ViewBindings.findChildViewById(rootView, R.id.uw);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.ux;
      RelativeLayout panelFooter = ViewBindings.findChildViewById(rootView, R.id.ux);
      if (panelFooter == null) {
        break missingId;
      }

      id = R.id.uz;
      STCircleImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.uz);
      if (avatarImage == null) {
        break missingId;
      }

      // This cast runs before the R.id.yt lookup. A root that is not a RelativeLayout therefore
      // throws ClassCastException even when that last view is missing, instead of the
      // NullPointerException naming it.
      RelativeLayout panelContainer = (RelativeLayout) rootView;

      id = R.id.yt;
      // Typed as plain View, so any view class carrying this ID satisfies the check.
      View dividerBottom = ViewBindings.findChildViewById(rootView, R.id.yt);
      if (dividerBottom == null) {
        break missingId;
      }

      return new PmBinding((RelativeLayout) rootView, textName, imageBackground, panelProfile,
          textDesc, panelFooter, avatarImage, panelContainer, dividerBottom);
    }
    // For example, if the first six lookups pass and R.id.yt is absent, id equals R.id.yt here and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
