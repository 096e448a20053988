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
 * Binds R.layout.zqo, a RelativeLayout root holding five required TextViews. None of them is the
 * root.
 */
public final class ZqoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView statLabelOne;

  @NonNull
  public final TextView statLabelTwo;

  @NonNull
  public final TextView statLabelThree;

  @NonNull
  public final TextView statLabelFour;

  @NonNull
  public final TextView statLabelFive;

  private ZqoBinding(@NonNull RelativeLayout rootView, @NonNull TextView statLabelOne,
      @NonNull TextView statLabelTwo, @NonNull TextView statLabelThree,
      @NonNull TextView statLabelFour, @NonNull TextView statLabelFive) {
    this.rootView = rootView;
    this.statLabelOne = statLabelOne;
    this.statLabelTwo = statLabelTwo;
    this.statLabelThree = statLabelThree;
    this.statLabelFour = statLabelFour;
    this.statLabelFive = statLabelFive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZqoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZqoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params.
    View root = inflater.inflate(R.layout.zqo, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZqoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.s1k;
      TextView statLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (statLabelOne == null) {
        break missingId;
      }

      id = R.id.s1n;
      TextView statLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (statLabelTwo == null) {
        break missingId;
      }

      id = R.id.s1o;
      TextView statLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (statLabelThree == null) {
        break missingId;
      }

      id = R.id.s1r;
      TextView statLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (statLabelFour == null) {
        break missingId;
      }

      id = R.id.s1u;
      TextView statLabelFive = ViewBindings.findChildViewById(rootView, id);
      if (statLabelFive == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A wrong root type therefore shows up
      // as ClassCastException only when every id is present.
      return new ZqoBinding((RelativeLayout) rootView, statLabelOne, statLabelTwo, statLabelThree,
          statLabelFour, statLabelFive);
    }
    // Only the first missing id is named; the other lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
