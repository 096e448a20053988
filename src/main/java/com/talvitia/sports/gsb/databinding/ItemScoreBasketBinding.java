/*
 * Gives typed access to an item inflated from R.layout.zq1: two widgets from the match widget
 * package and a separator View, with the RelativeLayout root also exposed as contentLayout.
 * inflate builds the tree and passes it to bind. bind casts the root first, then resolves the
 * three children in order, and returns a holder only when all are present; otherwise it throws
 * with the first missing id.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.ScoreBasketHadStartView;
import com.talvitia.sports.gsb.ui.match.widget.ScoreBasketTopView;

public final class ItemScoreBasketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ScoreBasketHadStartView startView;

  @NonNull
  public final View separator;

  @NonNull
  public final ScoreBasketTopView topView;

  /**
   * Parameters arrive as contentLayout, topView, separator, startView, which differs from the
   * field declaration order; bind must pass arguments in this sequence.
   */
  private ItemScoreBasketBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout,
      @NonNull ScoreBasketTopView topView, @NonNull View separator,
      @NonNull ScoreBasketHadStartView startView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.startView = startView;
    this.separator = separator;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root params suited to that parent; the
    // explicit addView only runs when attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.zq1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreBasketBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root that is not a RelativeLayout fails with
    // ClassCastException at once, even when all children exist. The other bindings in this package
    // cast only after some or all lookups.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.slf;
      // findChildViewById returns its generic result already cast to the declared type, so a view
      // at slf of another class throws ClassCastException here instead of taking the missing-view
      // break.
      ScoreBasketTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.sln;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.slz;
      // If slf and sln are found but slz is not, id stays at slz and the exception after the block
      // reports it.
      ScoreBasketHadStartView startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      // rootView is cast a second time for the private rootView field; both it and contentLayout
      // refer to the same object.
      return new ItemScoreBasketBinding((RelativeLayout) rootView, contentLayout, topView, separator,
          startView);
    }
    // The break is the only way to reach this line, so id always holds one of the three ids tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
