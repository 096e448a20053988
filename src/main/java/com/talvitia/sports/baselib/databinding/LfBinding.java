/*
 * Binds a layout with a LinearLayout root to four children: an AppBarLayout, a content
 * FrameLayout, a PlaceholderView and a plain View. Callers inflate through either inflate method,
 * or pass an existing tree to bind. Both routes resolve each child by id in a fixed order. The
 * binding is built only when all four are present; otherwise a NullPointerException names the
 * first missing id.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;

/**
 * The constructor is private, so bind is the only way to get an instance, and its final fields
 * never change afterwards.
 */
public final class LfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final View separatorView;

  /**
   * Called only after every lookup in bind returned a view, so no argument is null on that path.
   */
  private LfBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout contentFrame, @NonNull PlaceholderView placeholderView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.placeholderView = placeholderView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false, so it only supplies layout params; attaching is
   * left to the explicit addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout; another root type fails the cast on the
   * successful path with ClassCastException.
   */
  @NonNull
  public static LfBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each id is written before its lookup, so a break leaves the failing id for the message. The
    // AppBarLayout is checked first and the plain View last, and only the first absent one is
    // reported.
    missingId: {
      id = R.id.e4;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ea;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.l9;
      // The generic lookup casts to PlaceholderView, so a view with this id but a different class
      // throws ClassCastException instead of being reported missing.
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.t;
      // Typed only as View, so any view class found under this id is accepted.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new LfBinding((LinearLayout) rootView, appBar, contentFrame, placeholderView,
          separatorView);
    }
    // Reached only through a break; the numeric id is turned into its resource name, and that name
    // is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
