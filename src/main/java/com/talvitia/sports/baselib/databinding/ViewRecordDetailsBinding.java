package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.widget.MatchOutcomeChart;

/**
 * Binding for layout view_record_details: the collapsible recent-record block of RecordDetails.
 */
public final class ViewRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final LinearLayout chartContainer;

  @NonNull
  public final MatchOutcomeChart homeOutcomeChart;

  @NonNull
  public final MatchOutcomeChart awayOutcomeChart;

  private ViewRecordDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView headerLabel, @NonNull TextView leftLabel, @NonNull TextView rightLabel, @NonNull ImageView iconImage, @NonNull ImageView secondaryImage, @NonNull LinearLayout chartContainer, @NonNull MatchOutcomeChart homeOutcomeChart, @NonNull MatchOutcomeChart awayOutcomeChart) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.iconImage = iconImage;
    this.secondaryImage = secondaryImage;
    this.chartContainer = chartContainer;
    this.homeOutcomeChart = homeOutcomeChart;
    this.awayOutcomeChart = awayOutcomeChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordDetailsBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.header_label;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.left_label;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.right_label;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.chart_container;
      LinearLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.home_outcome_chart;
      MatchOutcomeChart homeOutcomeChart = ViewBindings.findChildViewById(rootView, id);
      if (homeOutcomeChart == null) {
        break missingId;
      }

      id = R.id.away_outcome_chart;
      MatchOutcomeChart awayOutcomeChart = ViewBindings.findChildViewById(rootView, id);
      if (awayOutcomeChart == null) {
        break missingId;
      }

      return new ViewRecordDetailsBinding((LinearLayout) rootView, headerLabel, leftLabel, rightLabel, iconImage, secondaryImage, chartContainer, homeOutcomeChart, awayOutcomeChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
