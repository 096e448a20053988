/*
 * Binds the R.layout.z86 tree, rooted in a FrameLayout, to typed fields for a header layout, two
 * text views, two RecyclerViews and a PlaceholderView. Callers either call inflate, which creates
 * the tree and delegates, or call bind on an existing tree. bind resolves the six views by ID in
 * declaration order and throws, naming the first one absent. All fields are final and set only by
 * the private constructor.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;

public final class DualListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is not one of the six looked-up views, which are all found by ID
   * beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final PlaceholderView placeholderView;

  private DualListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull TextView titleText, @NonNull RecyclerView topList, @NonNull TextView subtitleText,
      @NonNull RecyclerView bottomList, @NonNull PlaceholderView placeholderView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.topList = topList;
    this.subtitleText = subtitleText;
    this.bottomList = bottomList;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. The addView below is the single place the view is
    // attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.z86, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Lookups run in a fixed order and each one writes id first. A layout missing both lists
    // therefore reports R.id.s48, the top list, because the search stops at the first break.
    missingId: {
      id = R.id.dh;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.s40;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.s48;
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      id = R.id.s4s;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.sad;
      RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      id = R.id.zv;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no field of the new binding is null.
      return new DualListBinding((FrameLayout) rootView, headerLayout, titleText, topList, subtitleText,
          bottomList, placeholderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
