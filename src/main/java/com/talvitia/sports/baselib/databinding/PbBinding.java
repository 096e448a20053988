/*
 * Binds the views of layout R.layout.pb to typed fields, so callers reach them without their own
 * lookups. Either inflate overload inflates the layout and hands its root to bind, which looks up
 * each required child by id in a fixed order and builds the instance through the private
 * constructor. bind can also be called directly on a root inflated elsewhere. The root must be a
 * ConstraintLayout, and every field is final, set once in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.widget.FinishImageView;

public final class PbBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FinishImageView backButton;

  /**
   * Not looked up by id: bind fills it with the root itself, so container and getRoot() are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final TextView subtitleText;

  private PbBinding(@NonNull ConstraintLayout rootView, @NonNull FinishImageView backButton,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView titleText,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull RelativeLayout actionLayout, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.actionLayout = actionLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller adds getRoot() where it needs it.
   */
  @NonNull
  public static PbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params;
   * attaching is done separately by addView, which needs a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static PbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before every lookup, so a break leaves it holding the id that was not found, and
    // the code after the block turns it into the message. Example: if R.id.u3 is found but R.id.ud
    // is absent, the break skips the remaining six lookups and the exception names ud.
    missingId: {
      id = R.id.u3;
      // findChildViewById searches below the root, not the root itself; the assignment casts to
      // the declared type, so a view with this id but another class throws ClassCastException.
      FinishImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Reached only after the first lookup succeeded; a root of another class throws
      // ClassCastException here rather than a missing-id message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ud;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.uh;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.uk;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.un;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.uo;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.ur;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.uu;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new PbBinding((ConstraintLayout) rootView, backButton, container, divider,
          headerLayout, titleText, leftIcon, rightIcon, actionLayout, subtitleText);
    }
    // getResourceName gives the package-qualified name of the missing id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
