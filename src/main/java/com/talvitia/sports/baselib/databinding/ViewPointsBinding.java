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

/**
 * Binding for layout view_points: a statistic row of PointsView, its labels and the two rate bars.
 */
public final class ViewPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final RateBarView rateBarFirst;

  @NonNull
  public final RateBarView rateBarSecond;

  private ViewPointsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView valueView, @NonNull TextView unitView, @NonNull TextView subtitleView, @NonNull TextView titleView, @NonNull TextView noteView, @NonNull RateBarView rateBarFirst, @NonNull RateBarView rateBarSecond) {
    this.rootView = rootView;
    this.valueView = valueView;
    this.unitView = unitView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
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
  public static ViewPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPointsBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.unit_view;
      TextView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.note_view;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.rate_bar_first;
      RateBarView rateBarFirst = ViewBindings.findChildViewById(rootView, id);
      if (rateBarFirst == null) {
        break missingId;
      }

      id = R.id.rate_bar_second;
      RateBarView rateBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (rateBarSecond == null) {
        break missingId;
      }

      return new ViewPointsBinding((ConstraintLayout) rootView, valueView, unitView, subtitleView, titleView, noteView, rateBarFirst, rateBarSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
