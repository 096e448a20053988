/*
 * Binds the layout ng to final fields: a ConstraintLayout root holding five text views and two
 * RateBarView instances. Both inflate overloads build and optionally attach the tree and then call
 * bind. bind resolves the seven children in a fixed order and throws NullPointerException naming
 * the first ID not found; otherwise all seven fields are non-null.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.RateBarView;

public final class RateStatsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot hands callers the concrete root without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final RateBarView rateBarFirst;

  @NonNull
  public final RateBarView rateBarSecond;

  private RateStatsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView valueView, @NonNull TextView unitView,
      @NonNull TextView noteView, @NonNull RateBarView rateBarFirst,
      @NonNull RateBarView rateBarSecond) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.unitView = unitView;
    this.noteView = noteView;
    this.rateBarFirst = rateBarFirst;
    this.rateBarSecond = rateBarSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: a null parent gives the root no layout parameters from a parent,
    // and false means nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The five text views are checked before the two rate bars, so if a text view and a rate bar
      // are both absent, the message names the text view's ID.
      id = R.id.k6;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.k9;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.kf;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.ki;
      TextView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      id = R.id.kn;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.kw;
      RateBarView rateBarFirst = ViewBindings.findChildViewById(rootView, id);
      if (rateBarFirst == null) {
        break missingId;
      }

      id = R.id.kz;
      RateBarView rateBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (rateBarSecond == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all seven
      // lookups have passed.
      return new RateStatsBinding((ConstraintLayout) rootView, titleView, subtitleView, valueView, unitView,
          noteView, rateBarFirst, rateBarSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
