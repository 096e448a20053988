/*
 * Binds the R.layout.ef view tree: a RelativeLayout root and four required children, an EditText,
 * two plain Views and a TextView. The inflate overloads inflate the layout, attach it if asked,
 * then call bind. bind looks the children up by id in order and either constructs the instance or
 * throws with the first id it could not find.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class EfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, after all four children are known to exist.
   */
  private EfBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText, @NonNull View firstView,
      @NonNull View secondView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.editText = editText;
    this.firstView = firstView;
    this.secondView = secondView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and lets any given parent supply layout parameters; the manual
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.ef, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // id is written before each lookup, so after a break it names the failed view. For example, if
    // R.id.n6 and R.id.n7 resolve but R.id.nx does not, the message reports R.id.nx.
    missingId: {
      id = R.id.n6;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.n7;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.nx;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.ny;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new EfBinding((RelativeLayout) rootView, editText, firstView, secondView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
