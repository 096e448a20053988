/*
 * Z1sBinding wraps the views of the z1s layout, whose root is a RelativeLayout holding a
 * placeholder, a refresh layout, a RecyclerView and several text, image and linear views. inflate
 * builds the view tree and passes its root to bind. bind finds each required child by id and stops
 * at the first one that is absent, throwing a NullPointerException that names it. A successful
 * bind hands every view to the private constructor, so each field is assigned once and the binding
 * stays tied to the tree it was built from.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class Z1sBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind casts the root to RelativeLayout only after every
   * lookup succeeds, so a root of another type fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant found under the id of the same name and is non-null
   * once the constructor has run.
   */
  @NonNull
  public final PlaceholderView l9;

  @NonNull
  public final TextView lfs;

  @NonNull
  public final ImageView lgf;

  @NonNull
  public final ImageView lgi;

  @NonNull
  public final ImageView lgr;

  @NonNull
  public final ImageView lgu;

  @NonNull
  public final TextView lgz;

  @NonNull
  public final LinearLayout lv0;

  @NonNull
  public final RecyclerView lva;

  @NonNull
  public final TextView rm;

  @NonNull
  public final TextView rs;

  @NonNull
  public final SmartRefreshLayout zb1;

  /**
   * Private so that bind is the only way in, which means every argument was found before the
   * object exists.
   */
  private Z1sBinding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView l9,
      @NonNull TextView lfs, @NonNull ImageView lgf, @NonNull ImageView lgi,
      @NonNull ImageView lgr, @NonNull ImageView lgu, @NonNull TextView lgz,
      @NonNull LinearLayout lv0, @NonNull RecyclerView lva, @NonNull TextView rm,
      @NonNull TextView rs, @NonNull SmartRefreshLayout zb1) {
    this.rootView = rootView;
    this.l9 = l9;
    this.lfs = lfs;
    this.lgf = lgf;
    this.lgi = lgi;
    this.lgr = lgr;
    this.lgu = lgu;
    this.lgz = lgz;
    this.lv0 = lv0;
    this.lva = lva;
    this.rm = rm;
    this.rs = rs;
    this.zb1 = zb1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root gets no layout params from its own layout attributes, and
   * nothing is attached.
   */
  @NonNull
  public static Z1sBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z1sBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added afterwards, so a given
    // parent still supplies layout params. An attachToParent of true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.z1s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are absent the error names the earliest one.
   * For example, if both lva and zb1 are missing, id holds lva's id when the block is left, and
   * zb1 is never searched.
   */
  @NonNull
  public static Z1sBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.l9;
      PlaceholderView l9 = ViewBindings.findChildViewById(rootView, id);
      if (l9 == null) {
        break missingId;
      }

      id = R.id.lfs;
      TextView lfs = ViewBindings.findChildViewById(rootView, id);
      if (lfs == null) {
        break missingId;
      }

      id = R.id.lgf;
      ImageView lgf = ViewBindings.findChildViewById(rootView, id);
      if (lgf == null) {
        break missingId;
      }

      id = R.id.lgi;
      ImageView lgi = ViewBindings.findChildViewById(rootView, id);
      if (lgi == null) {
        break missingId;
      }

      id = R.id.lgr;
      ImageView lgr = ViewBindings.findChildViewById(rootView, id);
      if (lgr == null) {
        break missingId;
      }

      id = R.id.lgu;
      ImageView lgu = ViewBindings.findChildViewById(rootView, id);
      if (lgu == null) {
        break missingId;
      }

      id = R.id.lgz;
      TextView lgz = ViewBindings.findChildViewById(rootView, id);
      if (lgz == null) {
        break missingId;
      }

      id = R.id.lv0;
      LinearLayout lv0 = ViewBindings.findChildViewById(rootView, id);
      if (lv0 == null) {
        break missingId;
      }

      id = R.id.lva;
      RecyclerView lva = ViewBindings.findChildViewById(rootView, id);
      if (lva == null) {
        break missingId;
      }

      id = R.id.rm;
      TextView rm = ViewBindings.findChildViewById(rootView, id);
      if (rm == null) {
        break missingId;
      }

      id = R.id.rs;
      TextView rs = ViewBindings.findChildViewById(rootView, id);
      if (rs == null) {
        break missingId;
      }

      id = R.id.zb1;
      SmartRefreshLayout zb1 = ViewBindings.findChildViewById(rootView, id);
      if (zb1 == null) {
        break missingId;
      }

      return new Z1sBinding((RelativeLayout) rootView, l9, lfs, lgf, lgi, lgr, lgu, lgz, lv0, lva,
          rm, rs, zb1);
    }
    // getResourceName gives the full package:type/entry name, so the message carries more than the
    // bare id number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
