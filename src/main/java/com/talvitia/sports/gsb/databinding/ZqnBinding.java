package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

/**
 * Binds R.layout.zqn. All seven child TextViews are required, and statsLayout is the root rather
 * than a child found by id.
 */
public final class ZqnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView awayName;

  @NonNull
  public final TextView halfTimeScore;

  @NonNull
  public final TextView fullTimeScore;

  @NonNull
  public final RelativeLayout statsLayout;

  @NonNull
  public final TextView timeView;

  private ZqnBinding(@NonNull RelativeLayout rootView, @NonNull TextView homeScore,
      @NonNull TextView awayScore, @NonNull TextView homeName, @NonNull TextView awayName,
      @NonNull TextView halfTimeScore, @NonNull TextView fullTimeScore,
      @NonNull RelativeLayout statsLayout, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.homeScore = homeScore;
    this.awayScore = awayScore;
    this.homeName = homeName;
    this.awayName = awayName;
    this.halfTimeScore = halfTimeScore;
    this.fullTimeScore = fullTimeScore;
    this.statsLayout = statsLayout;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZqnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZqnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps parent's layout params without attaching, so the attach step below
    // decides alone whether the view is added.
    View root = inflater.inflate(R.layout.zqn, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZqnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.lc6;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.le9;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.lew;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.lun;
      TextView awayName = ViewBindings.findChildViewById(rootView, id);
      if (awayName == null) {
        break missingId;
      }

      id = R.id.luo;
      TextView halfTimeScore = ViewBindings.findChildViewById(rootView, id);
      if (halfTimeScore == null) {
        break missingId;
      }

      id = R.id.luu;
      TextView fullTimeScore = ViewBindings.findChildViewById(rootView, id);
      if (fullTimeScore == null) {
        break missingId;
      }

      // The cast sits after six lookups, so a missing id among them is reported before a wrong
      // root type. A root that is not a RelativeLayout throws ClassCastException here, before s1i
      // is checked. statsLayout and getRoot() are the same object.
      RelativeLayout statsLayout = (RelativeLayout) rootView;

      id = R.id.s1i;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new ZqnBinding((RelativeLayout) rootView, homeScore, awayScore, homeName, awayName,
          halfTimeScore, fullTimeScore, statsLayout, timeView);
    }
    // The error names the first missing id in lookup order, so reordering the lookups changes
    // which id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
