/*
 * Z1tBinding binds the z1t layout, a LinearLayout root with a TextView, a placeholder and a
 * RecyclerView. inflate creates the tree, and bind resolves the three children by id, failing on
 * the first one that is absent.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;

public final class Z1tBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout only after all three lookups pass, so a root of another
   * type throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView au;

  @NonNull
  public final PlaceholderView l9;

  @NonNull
  public final RecyclerView p5;

  private Z1tBinding(@NonNull LinearLayout rootView, @NonNull TextView au, @NonNull PlaceholderView l9,
      @NonNull RecyclerView p5) {
    this.rootView = rootView;
    this.au = au;
    this.l9 = l9;
    this.p5 = p5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z1tBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z1tBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred to the addView below so the inflater still uses parent for layout
    // params. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.z1t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z1tBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.au;
      TextView au = ViewBindings.findChildViewById(rootView, id);
      if (au == null) {
        break missingId;
      }

      id = R.id.l9;
      PlaceholderView l9 = ViewBindings.findChildViewById(rootView, id);
      if (l9 == null) {
        break missingId;
      }

      id = R.id.p5;
      RecyclerView p5 = ViewBindings.findChildViewById(rootView, id);
      if (p5 == null) {
        break missingId;
      }

      return new Z1tBinding((LinearLayout) rootView, au, l9, p5);
    }
    // For example, with au and l9 present but p5 absent, id still holds p5's id here, so the
    // message ends with p5's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
