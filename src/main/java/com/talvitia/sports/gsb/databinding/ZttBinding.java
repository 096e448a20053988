/*
 * Binds the ztt layout: a ConstraintLayout root holding a ControlClickSpanTextView, a
 * RelativeLayout, two ImageViews and a ProgressBar, all required. The inflate overloads produce
 * the tree and delegate to bind. bind checks the five ids in order, stops at the first absent one
 * and throws a NullPointerException with its resource name. contentContainer and getRoot expose
 * the same root object.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.adapter.chat.ControlClickSpanTextView;

public final class ZttBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the custom class, so the layout must use that class under this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ControlClickSpanTextView messageText;

  @NonNull
  public final RelativeLayout avatarPanel;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Not a child: bind fills it with the root itself, so changes made through it and through
   * getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  private ZttBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlClickSpanTextView messageText, @NonNull RelativeLayout avatarPanel,
      @NonNull ImageView avatarView, @NonNull ProgressBar loadingBar,
      @NonNull ImageView statusIcon, @NonNull ConstraintLayout contentContainer) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.avatarPanel = avatarPanel;
    this.avatarView = avatarView;
    this.loadingBar = loadingBar;
    this.statusIcon = statusIcon;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZttBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; if attachToParent is true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.ztt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZttBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order of these lookups decides which id the exception names when more than one is
    // absent; moving a block changes the reported id, not the outcome.
    missingId: {
      id = R.id.kx;
      ControlClickSpanTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.s87;
      RelativeLayout avatarPanel = ViewBindings.findChildViewById(rootView, id);
      if (avatarPanel == null) {
        break missingId;
      }

      id = R.id.s8g;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.s8v;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.s8y;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Reuses rootView instead of searching, since the container and the root are one view; it
      // must be a ConstraintLayout or the cast throws.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      return new ZttBinding((ConstraintLayout) rootView, messageText, avatarPanel, avatarView,
          loadingBar, statusIcon, contentContainer);
    }
    // id was last assigned just before the failed lookup, which keeps the message tied to the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
