/*
 * Z1vBinding binds the z1v layout, a LinearLayout root whose children include text and image
 * views, a FlickerClock, a Lottie animation view and a MatchWebView. inflate creates the tree and
 * hands its root to bind, which resolves every child id in field order and throws a
 * NullPointerException naming the first one absent. One field, lhr, is the root itself rather than
 * a child, so lhr and getRoot return the same object. The private constructor receives all views
 * at once, so the binding is complete or never created.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvitia.sports.baselib.widget.FlickerClock;
import com.talvitia.sports.common.webview.MatchWebView;
import com.talvitia.sports.gsb.R;

public final class Z1vBinding implements ViewBinding {
  /**
   * Same object as lhr, so layout changes made through either reference show on the other.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lcu;

  /**
   * Not looked up by id: bind takes it by casting the root, because the child lookup searches only
   * below the root.
   */
  @NonNull
  public final LinearLayout lhr;

  /**
   * The lookup result is typed by assignment, so a layout declaring a different class under one of
   * these ids fails with ClassCastException inside bind rather than with the missing-view error.
   */
  @NonNull
  public final FlickerClock lk1;

  @NonNull
  public final TextView nc;

  @NonNull
  public final TextView sj0;

  @NonNull
  public final TextView sj1;

  @NonNull
  public final TextView sjb;

  @NonNull
  public final TextView sjf;

  @NonNull
  public final TextView sji;

  @NonNull
  public final ImageView sjm;

  @NonNull
  public final TextView sjn;

  @NonNull
  public final TextView sjo;

  @NonNull
  public final ImageView sjp;

  @NonNull
  public final TextView sjt;

  @NonNull
  public final TextView sjv;

  @NonNull
  public final ImageView sl2;

  @NonNull
  public final ImageView slb;

  @NonNull
  public final TextView slj;

  @NonNull
  public final TextView sll;

  @NonNull
  public final TextView z3e;

  @NonNull
  public final ImageView zg0;

  @NonNull
  public final LottieAnimationView zge;

  @NonNull
  public final TextView zgs;

  @NonNull
  public final TextView zhb;

  @NonNull
  public final MatchWebView zwa;

  @NonNull
  public final TextView zzj;

  /**
   * Argument order must match the call in bind exactly. Many parameters share the TextView type,
   * so a swap would still compile while pointing fields at the wrong views.
   */
  private Z1vBinding(@NonNull LinearLayout rootView, @NonNull TextView lcu,
      @NonNull LinearLayout lhr, @NonNull FlickerClock lk1, @NonNull TextView nc,
      @NonNull TextView sj0, @NonNull TextView sj1, @NonNull TextView sjb, @NonNull TextView sjf,
      @NonNull TextView sji, @NonNull ImageView sjm, @NonNull TextView sjn, @NonNull TextView sjo,
      @NonNull ImageView sjp, @NonNull TextView sjt, @NonNull TextView sjv, @NonNull ImageView sl2,
      @NonNull ImageView slb, @NonNull TextView slj, @NonNull TextView sll, @NonNull TextView z3e,
      @NonNull ImageView zg0, @NonNull LottieAnimationView zge, @NonNull TextView zgs,
      @NonNull TextView zhb, @NonNull MatchWebView zwa, @NonNull TextView zzj) {
    this.rootView = rootView;
    this.lcu = lcu;
    this.lhr = lhr;
    this.lk1 = lk1;
    this.nc = nc;
    this.sj0 = sj0;
    this.sj1 = sj1;
    this.sjb = sjb;
    this.sjf = sjf;
    this.sji = sji;
    this.sjm = sjm;
    this.sjn = sjn;
    this.sjo = sjo;
    this.sjp = sjp;
    this.sjt = sjt;
    this.sjv = sjv;
    this.sl2 = sl2;
    this.slb = slb;
    this.slj = slj;
    this.sll = sll;
    this.z3e = z3e;
    this.zg0 = zg0;
    this.zge = zge;
    this.zgs = zgs;
    this.zhb = zhb;
    this.zwa = zwa;
    this.zzj = zzj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z1vBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z1vBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added afterwards rather than by the inflater, so parent still supplies layout
    // params. An attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.z1v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so the message names the earliest absent view. For example, if sjm
   * and zwa are both absent, id holds sjm's id when the block is left, and zwa is never searched.
   */
  @NonNull
  public static Z1vBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lcu;
      TextView lcu = ViewBindings.findChildViewById(rootView, id);
      if (lcu == null) {
        break missingId;
      }

      // This cast happens after lcu is found but before any other lookup, so a root that is not a
      // LinearLayout throws ClassCastException here even if later ids are also missing.
      LinearLayout lhr = (LinearLayout) rootView;

      id = R.id.lk1;
      FlickerClock lk1 = ViewBindings.findChildViewById(rootView, id);
      if (lk1 == null) {
        break missingId;
      }

      id = R.id.nc;
      TextView nc = ViewBindings.findChildViewById(rootView, id);
      if (nc == null) {
        break missingId;
      }

      id = R.id.sj0;
      TextView sj0 = ViewBindings.findChildViewById(rootView, id);
      if (sj0 == null) {
        break missingId;
      }

      id = R.id.sj1;
      TextView sj1 = ViewBindings.findChildViewById(rootView, id);
      if (sj1 == null) {
        break missingId;
      }

      id = R.id.sjb;
      TextView sjb = ViewBindings.findChildViewById(rootView, id);
      if (sjb == null) {
        break missingId;
      }

      id = R.id.sjf;
      TextView sjf = ViewBindings.findChildViewById(rootView, id);
      if (sjf == null) {
        break missingId;
      }

      id = R.id.sji;
      TextView sji = ViewBindings.findChildViewById(rootView, id);
      if (sji == null) {
        break missingId;
      }

      id = R.id.sjm;
      ImageView sjm = ViewBindings.findChildViewById(rootView, id);
      if (sjm == null) {
        break missingId;
      }

      id = R.id.sjn;
      TextView sjn = ViewBindings.findChildViewById(rootView, id);
      if (sjn == null) {
        break missingId;
      }

      id = R.id.sjo;
      TextView sjo = ViewBindings.findChildViewById(rootView, id);
      if (sjo == null) {
        break missingId;
      }

      id = R.id.sjp;
      ImageView sjp = ViewBindings.findChildViewById(rootView, id);
      if (sjp == null) {
        break missingId;
      }

      id = R.id.sjt;
      TextView sjt = ViewBindings.findChildViewById(rootView, id);
      if (sjt == null) {
        break missingId;
      }

      id = R.id.sjv;
      TextView sjv = ViewBindings.findChildViewById(rootView, id);
      if (sjv == null) {
        break missingId;
      }

      id = R.id.sl2;
      ImageView sl2 = ViewBindings.findChildViewById(rootView, id);
      if (sl2 == null) {
        break missingId;
      }

      id = R.id.slb;
      ImageView slb = ViewBindings.findChildViewById(rootView, id);
      if (slb == null) {
        break missingId;
      }

      id = R.id.slj;
      TextView slj = ViewBindings.findChildViewById(rootView, id);
      if (slj == null) {
        break missingId;
      }

      id = R.id.sll;
      TextView sll = ViewBindings.findChildViewById(rootView, id);
      if (sll == null) {
        break missingId;
      }

      id = R.id.z3e;
      TextView z3e = ViewBindings.findChildViewById(rootView, id);
      if (z3e == null) {
        break missingId;
      }

      id = R.id.zg0;
      ImageView zg0 = ViewBindings.findChildViewById(rootView, id);
      if (zg0 == null) {
        break missingId;
      }

      id = R.id.zge;
      LottieAnimationView zge = ViewBindings.findChildViewById(rootView, id);
      if (zge == null) {
        break missingId;
      }

      id = R.id.zgs;
      TextView zgs = ViewBindings.findChildViewById(rootView, id);
      if (zgs == null) {
        break missingId;
      }

      id = R.id.zhb;
      TextView zhb = ViewBindings.findChildViewById(rootView, id);
      if (zhb == null) {
        break missingId;
      }

      id = R.id.zwa;
      MatchWebView zwa = ViewBindings.findChildViewById(rootView, id);
      if (zwa == null) {
        break missingId;
      }

      id = R.id.zzj;
      TextView zzj = ViewBindings.findChildViewById(rootView, id);
      if (zzj == null) {
        break missingId;
      }

      // This cast repeats the one made for lhr, so both arguments refer to the same root object.
      return new Z1vBinding((LinearLayout) rootView, lcu, lhr, lk1, nc, sj0, sj1, sjb, sjf, sji,
          sjm, sjn, sjo, sjp, sjt, sjv, sl2, slb, slj, sll, z3e, zg0, zge, zgs, zhb, zwa, zzj);
    }
    // getResourceName yields the package:type/entry form, so the message carries the full name of
    // the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
