/*
 * Binds the R.layout.lr layout, whose root is a FrameLayout, to eight required descendants: three
 * LinearLayouts, three TextViews, a ContentLoadingProgressBar and an ImageView. inflate inflates
 * the layout and passes the root to bind, which looks the ids up in order from R.id.s6 to R.id.sz
 * and stops at the first one missing. Only when all eight are found does it construct the binding,
 * whose final fields then keep referring to those views.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class LrBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout. Because bind casts the incoming view, a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final LinearLayout bodyRow;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout footerRow;

  private LrBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headerRow,
      @NonNull LinearLayout bodyRow, @NonNull TextView statusText,
      @NonNull ContentLoadingProgressBar loadingProgress, @NonNull TextView messageText,
      @NonNull ImageView iconImage, @NonNull TextView detailText,
      @NonNull LinearLayout footerRow) {
    this.rootView = rootView;
    this.headerRow = headerRow;
    this.bodyRow = bodyRow;
    this.statusText = statusText;
    this.loadingProgress = loadingProgress;
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.detailText = detailText;
    this.footerRow = footerRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent lends the root its layout params without attaching it, and the root is what comes
    // back. When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.lr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LrBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.s6;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.s7;
      LinearLayout bodyRow = ViewBindings.findChildViewById(rootView, id);
      if (bodyRow == null) {
        break missingId;
      }

      id = R.id.s9;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.sg;
      // The found view must be a ContentLoadingProgressBar or a subclass of it. A plain
      // ProgressBar under this id throws ClassCastException on assignment.
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.sw;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.sx;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.sy;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.sz;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views, which the @NonNull fields
      // rely on.
      return new LrBinding((FrameLayout) rootView, headerRow, bodyRow, statusText, loadingProgress,
          messageText, iconImage, detailText, footerRow);
    }
    // If R.id.s6 through R.id.sw are present but R.id.sx is not, id holds R.id.sx, and the message
    // ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
