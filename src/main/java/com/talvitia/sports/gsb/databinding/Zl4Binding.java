/*
 * Binds the zl4 layout: a LinearLayout root holding three CheckableTextView children exposed as
 * tabAll, tabHome and tabAway. Both inflate overloads pass the new view to bind, which resolves
 * the three ids in turn and throws with the resource name of the first one that is missing. The
 * class itself only holds the references and adds no behaviour to the three views.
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

public final class Zl4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView tabAll;

  @NonNull
  public final CheckableTextView tabAway;

  @NonNull
  public final CheckableTextView tabHome;

  /**
   * Parameter order is all, away, home while bind looks them up as all, home, away; all three
   * share one type, so a swapped argument would still compile.
   */
  private Zl4Binding(@NonNull LinearLayout rootView, @NonNull CheckableTextView tabAll,
      @NonNull CheckableTextView tabAway, @NonNull CheckableTextView tabHome) {
    this.rootView = rootView;
    this.tabAll = tabAll;
    this.tabAway = tabAway;
    this.tabHome = tabHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zl4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zl4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zl4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zl4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so the break leaves the failing id for the message; the lookup
    // order decides which missing view is reported first.
    missingId: {
      id = R.id.f5;
      CheckableTextView tabAll = ViewBindings.findChildViewById(rootView, id);
      if (tabAll == null) {
        break missingId;
      }

      id = R.id.y0;
      CheckableTextView tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.y8;
      CheckableTextView tabAway = ViewBindings.findChildViewById(rootView, id);
      if (tabAway == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new Zl4Binding((LinearLayout) rootView, tabAll, tabAway, tabHome);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
