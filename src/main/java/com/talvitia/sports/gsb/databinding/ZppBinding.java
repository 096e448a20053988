/*
 * Holds typed references to six TextView children of R.layout.zpp under a LinearLayout root.
 * Either inflate method produces the root view and passes it to bind. bind looks up sm1, sm8, smm,
 * smp, smq and sms in that order and calls the private constructor only when every lookup returns
 * a view. An absent id ends in a NullPointerException naming it, so instances never carry null
 * fields.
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

public final class ZppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sm1;

  @NonNull
  public final TextView sm8;

  @NonNull
  public final TextView smm;

  @NonNull
  public final TextView smp;

  @NonNull
  public final TextView smq;

  @NonNull
  public final TextView sms;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded under the same
   * root.
   */
  private ZppBinding(@NonNull LinearLayout rootView, @NonNull TextView sm1, @NonNull TextView sm8,
      @NonNull TextView smm, @NonNull TextView smp, @NonNull TextView smq, @NonNull TextView sms) {
    this.rootView = rootView;
    this.sm1 = sm1;
    this.sm8 = sm8;
    this.smm = smm;
    this.smp = smp;
    this.smq = smq;
    this.sms = sms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied and the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with false and attached by hand. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.zpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZppBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the missing view can be named.
    int id;
    missingId: {
      // The first missing id in this order is the one reported; later views are not searched once
      // a lookup fails.
      id = R.id.sm1;
      TextView sm1 = ViewBindings.findChildViewById(rootView, id);
      if (sm1 == null) {
        break missingId;
      }

      id = R.id.sm8;
      TextView sm8 = ViewBindings.findChildViewById(rootView, id);
      if (sm8 == null) {
        break missingId;
      }

      id = R.id.smm;
      TextView smm = ViewBindings.findChildViewById(rootView, id);
      if (smm == null) {
        break missingId;
      }

      id = R.id.smp;
      TextView smp = ViewBindings.findChildViewById(rootView, id);
      if (smp == null) {
        break missingId;
      }

      id = R.id.smq;
      TextView smq = ViewBindings.findChildViewById(rootView, id);
      if (smq == null) {
        break missingId;
      }

      id = R.id.sms;
      TextView sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different root type throws ClassCastException
      // after all six children are found.
      return new ZppBinding((LinearLayout) rootView, sm1, sm8, smm, smp, smq, sms);
    }
    // For example, if sm1 through smp are found but smq is absent, id is R.id.smq and its
    // package-qualified name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
