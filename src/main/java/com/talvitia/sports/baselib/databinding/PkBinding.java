/*
 * Binds the layout R.layout.pk to typed fields. The inflate methods create the tree and delegate
 * to bind, which looks up the children by ID in a fixed order. bind stops at the first child that
 * is absent and reports it in a NullPointerException. On success the RelativeLayout root is stored
 * twice: as the private root behind getRoot and as the public content field. It is kept alongside
 * the looked-up views, among them a WebView and a LottieAnimationView.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvitia.sports.baselib.R;

public final class PkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout panelTop;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final WebView webContent;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final TextView textNotice;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  /**
   * Refers to the same object as getRoot(); bind takes it from a cast of the root instead of an ID
   * lookup, so it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout content;

  private PkBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout panelTop,
      @NonNull ImageView imageBanner, @NonNull ImageView imageCover, @NonNull WebView webContent,
      @NonNull LinearLayout layoutActions, @NonNull TextView textNotice,
      @NonNull ImageView imageBadge, @NonNull LottieAnimationView lottieLoading,
      @NonNull TextView textTip, @NonNull View dividerLine,
      @NonNull ConstraintLayout layoutConstraint, @NonNull RelativeLayout content) {
    this.rootView = rootView;
    this.panelTop = panelTop;
    this.imageBanner = imageBanner;
    this.imageCover = imageCover;
    this.webContent = webContent;
    this.layoutActions = layoutActions;
    this.textNotice = textNotice;
    this.imageBadge = imageBadge;
    this.lottieLoading = lottieLoading;
    this.textTip = textTip;
    this.dividerLine = dividerLine;
    this.layoutConstraint = layoutConstraint;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the addView below does it, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the checks in order from R.id.b0 to R.id.bt; the first null result ends the search, so
   * when several views are absent only the earliest in this order is named.
   */
  @NonNull
  public static PkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b0;
      RelativeLayout panelTop = ViewBindings.findChildViewById(rootView, R.id.b0);
      if (panelTop == null) {
        break missingId;
      }

      id = R.id.b4;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, R.id.b4);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.b5;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, R.id.b5);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.b8;
      WebView webContent = ViewBindings.findChildViewById(rootView, R.id.b8);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.ba;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, R.id.ba);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.bc;
      TextView textNotice = ViewBindings.findChildViewById(rootView, R.id.bc);
      if (textNotice == null) {
        break missingId;
      }

      id = R.id.bd;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, R.id.bd);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.be;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, R.id.be);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.bh;
      TextView textTip = ViewBindings.findChildViewById(rootView, R.id.bh);
      if (textTip == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this ID satisfies the lookup.
      id = R.id.bs;
      View dividerLine = ViewBindings.findChildViewById(rootView, R.id.bs);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.bt;
      ConstraintLayout layoutConstraint = ViewBindings.findChildViewById(rootView, R.id.bt);
      if (layoutConstraint == null) {
        break missingId;
      }

      // Cast, not looked up, because this field is the root itself; a root that is not a
      // RelativeLayout throws ClassCastException here, after all lookups have passed.
      RelativeLayout content = (RelativeLayout) rootView;

      return new PkBinding((RelativeLayout) rootView, panelTop, imageBanner, imageCover, webContent,
          layoutActions, textNotice, imageBadge, lottieLoading, textTip, dividerLine,
          layoutConstraint, content);
    }
    // id still holds the value set just before the failing lookup; for example, if only R.id.b8 is
    // absent, every earlier lookup passed, id equals R.id.b8, and its full resource name follows
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
