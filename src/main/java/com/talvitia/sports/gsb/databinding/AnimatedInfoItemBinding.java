/*
 * Inflates or wraps a ConstraintLayout-rooted layout and exposes its eleven required child views
 * as final fields: seven TextViews, two plain Views, an ImageView and a LottieAnimationView. Both
 * inflate overloads end in bind. bind resolves each child by ID in a fixed order and calls the
 * private constructor only after every lookup succeeds. Otherwise it throws, naming the resource
 * of the first absent ID.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvitia.sports.gsb.R;

public final class AnimatedInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView teamNameText;

  @NonNull
  public final View view;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView valueText;

  /**
   * Private, so bind is the only way to build an instance, and every field refers to a view that
   * was actually found.
   */
  private AnimatedInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView scoreText,
      @NonNull TextView statusText, @NonNull TextView teamNameText, @NonNull View view,
      @NonNull View dividerView, @NonNull ImageView iconImage,
      @NonNull LottieAnimationView animationView, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.scoreText = scoreText;
    this.statusText = statusText;
    this.teamNameText = teamNameText;
    this.view = view;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no container to be resolved
    // against until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent but false, so the inflater can build layout params of the parent's type while
    // still returning the inflated root itself; with true it would return the parent and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.zs4, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedInfoItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block can name it; only the return inside the block avoids the throw.
    missingId: {
      id = R.id.lhg;
      // A child found under this ID but of another view type fails at this assignment with a
      // ClassCastException, not with the missing-view message.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lho;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.lhu;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.nc;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.s5m;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.sj1;
      TextView teamNameText = ViewBindings.findChildViewById(rootView, id);
      if (teamNameText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.z8l;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.zg0;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.zge;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Reaching this check means all ten earlier lookups passed; if only this one fails, id
      // equals R.id.zgs when the block exits and the message names that resource.
      id = R.id.zgs;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AnimatedInfoItemBinding((ConstraintLayout) rootView, titleText, subtitleText, timeText,
          scoreText, statusText, teamNameText, view, dividerView, iconImage, animationView,
          valueText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
