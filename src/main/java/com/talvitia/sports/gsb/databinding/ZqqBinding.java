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
import com.talvitia.sports.gsb.ui.match.widget.ScoreFootNotStartView;
import com.talvitia.sports.gsb.ui.match.widget.ScoreFootTopView;
import com.talvitia.sports.gsb.ui.match.widget.ScoreModelItemDataView;

/**
 * Binds R.layout.zqq. It shares the sbj and sl9 ids with ZqpBinding but requires sl6 where that
 * layout requires sbq and sjy.
 */
public final class ZqqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ScoreModelItemDataView modelDataView;

  @NonNull
  public final ScoreFootNotStartView notStartView;

  @NonNull
  public final ScoreFootTopView topView;

  private ZqqBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootContainer,
      @NonNull ScoreModelItemDataView modelDataView,
      @NonNull ScoreFootNotStartView notStartView, @NonNull ScoreFootTopView topView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.modelDataView = modelDataView;
    this.notStartView = notStartView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZqqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZqqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params.
    View root = inflater.inflate(R.layout.zqq, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZqqBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a LinearLayout throws ClassCastException, not
      // the missing-view error. rootContainer and getRoot() are the same object.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.sbj;
      ScoreModelItemDataView modelDataView = ViewBindings.findChildViewById(rootView, id);
      if (modelDataView == null) {
        break missingId;
      }

      id = R.id.sl6;
      ScoreFootNotStartView notStartView = ViewBindings.findChildViewById(rootView, id);
      if (notStartView == null) {
        break missingId;
      }

      id = R.id.sl9;
      ScoreFootTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ZqqBinding((LinearLayout) rootView, rootContainer, modelDataView, notStartView,
          topView);
    }
    // Only the first missing id in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
