package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.ScoreFootHadStartItemView;
import com.talvitia.sports.gsb.ui.match.widget.ScoreFootTopView;
import com.talvitia.sports.gsb.ui.match.widget.ScoreListEventLayout;
import com.talvitia.sports.gsb.ui.match.widget.ScoreModelItemDataView;

/**
 * Binds R.layout.zqp, whose four required children are custom match widgets found by id under a
 * LinearLayout root.
 */
public final class ZqpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ScoreModelItemDataView modelDataView;

  @NonNull
  public final ScoreFootHadStartItemView hadStartView;

  @NonNull
  public final ScoreListEventLayout eventLayout;

  @NonNull
  public final ScoreFootTopView topView;

  private ZqpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootContainer,
      @NonNull ScoreModelItemDataView modelDataView,
      @NonNull ScoreFootHadStartItemView hadStartView, @NonNull ScoreListEventLayout eventLayout,
      @NonNull ScoreFootTopView topView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.modelDataView = modelDataView;
    this.hadStartView = hadStartView;
    this.eventLayout = eventLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZqpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZqpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so parent's layout params apply and attaching stays under
    // attachToParent.
    View root = inflater.inflate(R.layout.zqp, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZqpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error. rootContainer and getRoot() are the
      // same object.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.sbj;
      // The lookup result is cast to the declared type, so a view with this id of another class
      // throws ClassCastException rather than yielding null.
      ScoreModelItemDataView modelDataView = ViewBindings.findChildViewById(rootView, id);
      if (modelDataView == null) {
        break missingId;
      }

      id = R.id.sbq;
      ScoreFootHadStartItemView hadStartView = ViewBindings.findChildViewById(rootView, id);
      if (hadStartView == null) {
        break missingId;
      }

      id = R.id.sjy;
      ScoreListEventLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.sl9;
      ScoreFootTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ZqpBinding((LinearLayout) rootView, rootContainer, modelDataView, hadStartView,
          eventLayout, topView);
    }
    // Reports the first missing id in lookup order only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
