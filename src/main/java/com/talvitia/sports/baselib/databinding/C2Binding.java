/*
 * Binds a layout rooted in a FrameLayout to eight typed child views, including two
 * MatchOutcomeChart views and the ConstraintLayout that holds them by its name. inflate builds the
 * view tree and forwards it to bind, and bind can also be used alone on a tree that already
 * exists. bind fetches the children one by one in a fixed order. It builds the binding only when
 * none is missing and otherwise throws with the name of the first absent resource.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.widget.MatchOutcomeChart;

public final class C2Binding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout must have a FrameLayout at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MatchOutcomeChart homeOutcomeChart;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final MatchOutcomeChart awayOutcomeChart;

  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  /**
   * Called only from bind, after all eight views were found, so no field is ever null.
   */
  private C2Binding(@NonNull FrameLayout rootView, @NonNull TextView headerLabel,
      @NonNull ImageView iconImage, @NonNull MatchOutcomeChart homeOutcomeChart,
      @NonNull ImageView secondaryImage, @NonNull MatchOutcomeChart awayOutcomeChart,
      @NonNull ConstraintLayout chartContainer, @NonNull TextView leftLabel,
      @NonNull TextView rightLabel) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
    this.iconImage = iconImage;
    this.homeOutcomeChart = homeOutcomeChart;
    this.secondaryImage = secondaryImage;
    this.awayOutcomeChart = awayOutcomeChart;
    this.chartContainer = chartContainer;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static C2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static C2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with false so the parent supplies only layout params and the returned view is the
    // layout root. addView attaches it afterwards, and that requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.c2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static C2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and reaches the throw, with id naming the
    // lookup that just failed. For example, if the second chart is missing, id holds that chart's
    // id, and the four views found earlier are thrown away.
    missingId: {
      id = R.id.f1;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.f2;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.fb;
      // The found view is cast to MatchOutcomeChart at this assignment. A different view class
      // under this id throws ClassCastException instead of the missing-view error.
      MatchOutcomeChart homeOutcomeChart = ViewBindings.findChildViewById(rootView, id);
      if (homeOutcomeChart == null) {
        break missingId;
      }

      id = R.id.fj;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.fl;
      MatchOutcomeChart awayOutcomeChart = ViewBindings.findChildViewById(rootView, id);
      if (awayOutcomeChart == null) {
        break missingId;
      }

      id = R.id.k7;
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.kg;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.kv;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      // The cast is safe only if the root passed to bind is a FrameLayout; any other root throws
      // ClassCastException.
      return new C2Binding((FrameLayout) rootView, headerLabel, iconImage, homeOutcomeChart,
          secondaryImage, awayOutcomeChart, chartContainer, leftLabel, rightLabel);
    }
    // Converts the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
