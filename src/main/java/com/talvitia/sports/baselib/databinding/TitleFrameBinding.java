/*
 * Wraps R.layout.q7, rooted at a FrameLayout, in a binding with a title text, a body layout, a
 * content frame and a footer text. inflate produces the tree and hands its root to bind, which
 * looks up three children by id and takes the content frame from the root itself.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

/**
 * View binding for a frame layout with a title, a body layout and a footer text.
 */
public final class TitleFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView footerText;

  private TitleFrameBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull RelativeLayout bodyLayout, @NonNull FrameLayout contentFrame,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bodyLayout = bodyLayout;
    this.contentFrame = contentFrame;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root's layout parameters come from parent without attaching; the addView below attaches it
   * and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static TitleFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.q7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id left at its id; a missing bodyLayout
    // leaves id at R.id.mb, so the exception names it and footerText is never looked up.
    missingId: {
      id = R.id.m1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mb;
      RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // contentFrame uses no id: it is the root cast to FrameLayout, so contentFrame and getRoot()
      // are the same object and this step cannot reach the missing-view path.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.yx;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Any root that is not a FrameLayout has already thrown ClassCastException at the
      // contentFrame cast.
      return new TitleFrameBinding((FrameLayout) rootView, titleText, bodyLayout, contentFrame, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
