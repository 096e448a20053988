/*
 * Holds typed references to seven TextView children of R.layout.zpm under a LinearLayout root.
 * Both inflate methods end in bind. bind resolves the children one by one and calls the private
 * constructor only after all of them are found, so no public field of an instance is ever null. A
 * missing child surfaces as a NullPointerException naming its id.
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

public final class ZpmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView sp4;

  @NonNull
  public final TextView sp8;

  @NonNull
  public final TextView spc;

  @NonNull
  public final TextView sps;

  @NonNull
  public final TextView spt;

  @NonNull
  public final TextView zmw;

  /**
   * Private, so bind is the only way to build an instance, and it passes only non-null views found
   * under the same root.
   */
  private ZpmBinding(@NonNull LinearLayout rootView, @NonNull TextView m, @NonNull TextView sp4,
      @NonNull TextView sp8, @NonNull TextView spc, @NonNull TextView sps, @NonNull TextView spt,
      @NonNull TextView zmw) {
    this.rootView = rootView;
    this.m = m;
    this.sp4 = sp4;
    this.sp8 = sp8;
    this.spc = spc;
    this.sps = sps;
    this.spt = spt;
    this.zmw = zmw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZpmBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not applied and the caller must
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZpmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens manually after inflation, and bind runs either way. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.zpm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZpmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the missing view can be named.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both sp4 and zmw were
      // absent, only sp4 would be reported.
      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.sp4;
      TextView sp4 = ViewBindings.findChildViewById(rootView, id);
      if (sp4 == null) {
        break missingId;
      }

      id = R.id.sp8;
      TextView sp8 = ViewBindings.findChildViewById(rootView, id);
      if (sp8 == null) {
        break missingId;
      }

      id = R.id.spc;
      TextView spc = ViewBindings.findChildViewById(rootView, id);
      if (spc == null) {
        break missingId;
      }

      id = R.id.sps;
      TextView sps = ViewBindings.findChildViewById(rootView, id);
      if (sps == null) {
        break missingId;
      }

      id = R.id.spt;
      TextView spt = ViewBindings.findChildViewById(rootView, id);
      if (spt == null) {
        break missingId;
      }

      id = R.id.zmw;
      TextView zmw = ViewBindings.findChildViewById(rootView, id);
      if (zmw == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all seven children are found.
      return new ZpmBinding((LinearLayout) rootView, m, sp4, sp8, spc, sps, spt, zmw);
    }
    // id holds the id whose lookup failed, and getResourceName turns it into a readable
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
