/*
 * Wraps a FrameLayout-rooted layout, exposing a caption TextView, an overlay view and the root
 * again as contentFrame. inflate feeds bind, which looks up the two children in order. If either
 * is absent it throws, naming the first missing ID; otherwise it builds the binding.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class CaptionOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView captionText;

  /**
   * Refers to the same FrameLayout that getRoot returns, not to a separate child.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View overlayView;

  private CaptionOverlayBinding(@NonNull FrameLayout rootView, @NonNull TextView captionText,
      @NonNull FrameLayout contentFrame, @NonNull View overlayView) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.contentFrame = contentFrame;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is this layout's root rather
    // than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zs8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionOverlayBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.sc4;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root itself doubles as the content frame.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.scc;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      return new CaptionOverlayBinding((FrameLayout) rootView, captionText, contentFrame, overlayView);
    }
    // Reached only through a break, with id set to the lookup that returned null, e.g. R.id.scc
    // when the caption exists but the overlay does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
