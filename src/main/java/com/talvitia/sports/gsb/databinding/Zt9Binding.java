/*
 * Wraps the zt9 layout, a LinearLayout root holding three required TextViews. Both inflate
 * overloads produce the root from R.layout.zt9 and pass it to bind. bind looks up the three views
 * by ID in order and either returns them all or throws NullPointerException naming the first
 * missing ID.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class Zt9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private Zt9Binding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zt9Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zt9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zt9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zt9Binding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each search, a break carries the failing ID out of the
    // block; if R.id.s06 and R.id.s0x resolve but R.id.s0y does not, the message names s0y.
    missingId: {
      id = R.id.s06;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.s0x;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.s0y;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point; a root that is not a LinearLayout still
      // fails with ClassCastException on this cast.
      return new Zt9Binding((LinearLayout) rootView, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
