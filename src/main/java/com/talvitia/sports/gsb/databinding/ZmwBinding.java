/*
 * Binds the zmw layout, a LinearLayout root with two TextViews, homeText and awayText. inflate
 * creates the tree and hands it to bind, which finds sm8 then sms and throws a
 * NullPointerException with the resource name of the first one absent.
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

public final class ZmwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayText;

  @NonNull
  public final TextView homeText;

  /**
   * The constructor takes awayText before homeText, while bind looks up homeText first; both are
   * TextViews, so swapping the arguments at the call would compile and silently exchange the
   * fields.
   */
  private ZmwBinding(@NonNull LinearLayout rootView, @NonNull TextView awayText,
      @NonNull TextView homeText) {
    this.rootView = rootView;
    this.awayText = awayText;
    this.homeText = homeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached lets the parent supply layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.zmw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmwBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.sm8;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.sms;
      TextView awayText = ViewBindings.findChildViewById(rootView, id);
      if (awayText == null) {
        break missingId;
      }

      return new ZmwBinding((LinearLayout) rootView, awayText, homeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
