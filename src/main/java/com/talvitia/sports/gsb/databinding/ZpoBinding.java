/*
 * Binds R.layout.zpo, a RelativeLayout root with one required LinearLayout child, sqb. Both
 * inflate methods end in bind, which looks up sqb and throws a NullPointerException naming its id
 * when it is absent. As a result, an instance always holds a non-null sqb.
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

import com.talvitia.sports.gsb.R;

public final class ZpoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout sqb;

  private ZpoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout sqb) {
    this.rootView = rootView;
    this.sqb = sqb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZpoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZpoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; addView below does, and throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.zpo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZpoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the missing view can be named.
    int id;
    missingId: {
      id = R.id.sqb;
      LinearLayout sqb = ViewBindings.findChildViewById(rootView, id);
      if (sqb == null) {
        break missingId;
      }

      // The root is cast only after sqb is found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-id error.
      return new ZpoBinding((RelativeLayout) rootView, sqb);
    }
    // The only id that can reach here is R.id.sqb, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
