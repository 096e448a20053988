/*
 * Holds typed references to the views of the layout R.layout.zpj, whose root is a RelativeLayout.
 * Both inflate methods end in bind, which looks up each required child by id and only then calls
 * the private constructor. If a required id is missing, bind throws rather than returning a partly
 * filled binding, so every public field of an instance is non-null.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class ZpjBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lf3;

  @NonNull
  public final TextView lqc;

  @NonNull
  public final TextView lqq;

  @NonNull
  public final TextView lqs;

  @NonNull
  public final TextView sp1;

  /**
   * This is not a looked-up child: bind fills it with the root itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout spb;

  @NonNull
  public final View spm;

  @NonNull
  public final LinearLayout spq;

  private ZpjBinding(@NonNull RelativeLayout rootView, @NonNull TextView lf3,
      @NonNull TextView lqc, @NonNull TextView lqq, @NonNull TextView lqs, @NonNull TextView sp1,
      @NonNull RelativeLayout spb, @NonNull View spm, @NonNull LinearLayout spq) {
    this.rootView = rootView;
    this.lf3 = lf3;
    this.lqc = lqc;
    this.lqq = lqq;
    this.lqs = lqs;
    this.sp1 = sp1;
    this.spb = spb;
    this.spm = spm;
    this.spq = spq;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZpjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZpjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with false, so parent only supplies layout parameters;
    // attaching is done by hand on the next lines. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.zpj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZpjBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the missing view can be named.
    int id;
    missingId: {
      id = R.id.lf3;
      TextView lf3 = ViewBindings.findChildViewById(rootView, id);
      if (lf3 == null) {
        break missingId;
      }

      id = R.id.lqc;
      TextView lqc = ViewBindings.findChildViewById(rootView, id);
      if (lqc == null) {
        break missingId;
      }

      id = R.id.lqq;
      TextView lqq = ViewBindings.findChildViewById(rootView, id);
      if (lqq == null) {
        break missingId;
      }

      id = R.id.lqs;
      TextView lqs = ViewBindings.findChildViewById(rootView, id);
      if (lqs == null) {
        break missingId;
      }

      id = R.id.sp1;
      TextView sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for. A root that is not a
      // RelativeLayout throws ClassCastException here, before spm and spq are looked up.
      RelativeLayout spb = (RelativeLayout) rootView;

      id = R.id.spm;
      View spm = ViewBindings.findChildViewById(rootView, id);
      if (spm == null) {
        break missingId;
      }

      id = R.id.spq;
      LinearLayout spq = ViewBindings.findChildViewById(rootView, id);
      if (spq == null) {
        break missingId;
      }

      return new ZpjBinding((RelativeLayout) rootView, lf3, lqc, lqq, lqs, sp1, spb, spm, spq);
    }
    // This is reached only through a break, so id still holds the first id whose lookup returned
    // null. For example, if lf3 through sp1 are found but spm is absent, the message names spm by
    // its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
