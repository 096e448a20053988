/*
 * Binds the pr layout: a PlaceholderSmallView, a WebView, an ImageView and a ConstraintLayout
 * found by id, plus the RelativeLayout root exposed twice, as getRoot and as the content field.
 * Both inflate overloads hand the new view to bind. bind searches the four ids in order and throws
 * NullPointerException naming the first missing one, so every field of a built instance is
 * non-null. The root has to be a RelativeLayout for bind's casts to succeed.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderSmallView;

public final class PrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlaceholderSmallView placeholderView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout content;

  private PrBinding(@NonNull RelativeLayout rootView,
      @NonNull PlaceholderSmallView placeholderView, @NonNull WebView webView,
      @NonNull ImageView statusImage, @NonNull ConstraintLayout contentLayout,
      @NonNull RelativeLayout content) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.webView = webView;
    this.statusImage = statusImage;
    this.contentLayout = contentLayout;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets parent produce layout params for the root without
    // adding it, and keeps the returned view as the layout root rather than parent. Adding is left
    // to the next step, so it happens at most once.
    View root = inflater.inflate(R.layout.pr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.b3;
      PlaceholderSmallView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.b8;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.bd;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.bt;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // content needs no lookup: it is the same object as rootView, so content and getRoot()
      // return one view.
      RelativeLayout content = (RelativeLayout) rootView;

      return new PrBinding((RelativeLayout) rootView, placeholderView, webView, statusImage,
          contentLayout, content);
    }
    // id still holds whichever of the four ids was searched last, e.g. R.id.b8 when the WebView is
    // absent, since later ids are never assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
