/*
 * Holds typed references to four children of R.layout.zpl under a LinearLayout root; two of them
 * are MultTextView widgets. Both inflate methods delegate to bind. bind searches the children in
 * field order and builds the binding only once all four are found, so each public field is
 * non-null in any instance.
 */
package com.talvitia.sports.gsb.databinding;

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

import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb.R;

public final class ZplBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultTextView s2c;

  @NonNull
  public final MultTextView s2k;

  @NonNull
  public final TextView yx;

  @NonNull
  public final ImageView zc8;

  private ZplBinding(@NonNull LinearLayout rootView, @NonNull MultTextView s2c,
      @NonNull MultTextView s2k, @NonNull TextView yx, @NonNull ImageView zc8) {
    this.rootView = rootView;
    this.s2c = s2c;
    this.s2k = s2k;
    this.yx = yx;
    this.zc8 = zc8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZplBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root in XML are not applied, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZplBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding by hand keeps one path into bind for both cases. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.zpl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZplBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the missing view can be named.
    int id;
    missingId: {
      id = R.id.s2c;
      // The generic lookup result is assigned to a MultTextView, so a view with this id but
      // another class fails with ClassCastException rather than yielding null.
      MultTextView s2c = ViewBindings.findChildViewById(rootView, id);
      if (s2c == null) {
        break missingId;
      }

      id = R.id.s2k;
      MultTextView s2k = ViewBindings.findChildViewById(rootView, id);
      if (s2k == null) {
        break missingId;
      }

      id = R.id.yx;
      TextView yx = ViewBindings.findChildViewById(rootView, id);
      if (yx == null) {
        break missingId;
      }

      id = R.id.zc8;
      ImageView zc8 = ViewBindings.findChildViewById(rootView, id);
      if (zc8 == null) {
        break missingId;
      }

      return new ZplBinding((LinearLayout) rootView, s2c, s2k, yx, zc8);
    }
    // For example, if s2c and s2k are found but yx is not, id is still R.id.yx and the message
    // ends with that id's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
