/*
 * Binds a layout rooted in a RelativeLayout to six typed child views, one of them an
 * STCircleImageView. inflate creates the tree and passes it to bind; bind can also be called
 * directly on an existing tree. bind checks each child in order and returns a binding only when
 * all six are present. Otherwise it throws, naming the first missing resource.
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

public final class C1Binding implements ViewBinding {
  /**
   * bind fills this by casting, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final STCircleImageView avatarImage;

  private C1Binding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RelativeLayout container,
      @NonNull TextView scoreText, @NonNull ImageView badgeImage,
      @NonNull STCircleImageView avatarImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.scoreText = scoreText;
    this.badgeImage = badgeImage;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static C1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static C1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the parent only provides layout params. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static C1Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failing lookup. For example, if the badge image
    // is absent, the title, subtitle, container and score views found before it are discarded, and
    // the exception names the badge's resource.
    missingId: {
      id = R.id.f4;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.f5;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // A nested RelativeLayout found by id. It is a separate view from the root, which is also a
      // RelativeLayout.
      id = R.id.fa;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fc;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.fd;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.fe;
      // The generic lookup is cast to the declared type at this assignment. A view of another
      // class under this id fails with ClassCastException here, not with the missing-view
      // exception.
      STCircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // Only reached once all six lookups are non-null.
      return new C1Binding((RelativeLayout) rootView, titleText, subtitleText, container, scoreText,
          badgeImage, avatarImage);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
