/*
 * Binds the zl6 layout: a LinearLayout root holding a MatchCompareView, a RelativeLayout and a
 * plain View, exposed as compareView, bottomLayout and dividerView. Both inflate overloads pass
 * the new view to bind, which checks the three ids in the order divider, compare view, bottom
 * layout and throws with the resource name of the first one missing.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.MatchCompareView;
import com.talvitia.sports.gsb.R;

public final class Zl6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MatchCompareView compareView;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Typed as View, so any widget with this id passes bind; only the other two fields can fail with
   * a ClassCastException.
   */
  @NonNull
  public final View dividerView;

  private Zl6Binding(@NonNull LinearLayout rootView, @NonNull MatchCompareView compareView,
      @NonNull RelativeLayout bottomLayout, @NonNull View dividerView) {
    this.rootView = rootView;
    this.compareView = compareView;
    this.bottomLayout = bottomLayout;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zl6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zl6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching so layout params match parent's type; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.zl6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zl6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the current lookup's id, so a null result breaks out with the missing one ready for
    // the message below.
    missingId: {
      id = R.id.lf8;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.lft;
      MatchCompareView compareView = ViewBindings.findChildViewById(rootView, id);
      if (compareView == null) {
        break missingId;
      }

      id = R.id.z4x;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Arguments are reordered to the constructor's signature; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new Zl6Binding((LinearLayout) rootView, compareView, bottomLayout, dividerView);
    }
    // The resource name makes the exception name the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
