/*
 * Binds the zla layout, a LinearLayout root with three CheckableTextView children, to three final
 * fields. inflate creates the tree and defers to bind, which either finds all three views and
 * returns a binding or throws a NullPointerException that names the first missing ID, so callers
 * never see a partly filled binding.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.CheckableTextView;
import com.talvitia.sports.gsb.R;

public final class ZlaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView firstToggle;

  @NonNull
  public final CheckableTextView secondToggle;

  @NonNull
  public final CheckableTextView thirdToggle;

  /**
   * Private; bind is the only caller, and only after every lookup has succeeded.
   */
  private ZlaBinding(@NonNull LinearLayout rootView, @NonNull CheckableTextView firstToggle,
      @NonNull CheckableTextView secondToggle, @NonNull CheckableTextView thirdToggle) {
    this.rootView = rootView;
    this.firstToggle = firstToggle;
    this.secondToggle = secondToggle;
    this.thirdToggle = thirdToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZlaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZlaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root that parent's layout parameters but leaves
    // attaching to the addView below.
    View root = inflater.inflate(R.layout.zla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZlaBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id holding the failing ID; lookups run lof, loi, lon, and
    // only when all three are found does the return inside the block run.
    missingId: {
      id = R.id.lof;
      CheckableTextView firstToggle = ViewBindings.findChildViewById(rootView, id);
      if (firstToggle == null) {
        break missingId;
      }

      id = R.id.loi;
      CheckableTextView secondToggle = ViewBindings.findChildViewById(rootView, id);
      if (secondToggle == null) {
        break missingId;
      }

      id = R.id.lon;
      CheckableTextView thirdToggle = ViewBindings.findChildViewById(rootView, id);
      if (thirdToggle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a LinearLayout.
      return new ZlaBinding((LinearLayout) rootView, firstToggle, secondToggle, thirdToggle);
    }
    // Looks up the resource name of the failing ID so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
