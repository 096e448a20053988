/*
 * Holds typed references to the four views of R.layout.q6, whose root is a LinearLayoutCompat.
 * inflate builds the tree and passes its root to bind; bind finds icon, titleText, container and
 * footerText by id in that order and constructs the binding only when each is found.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

/**
 * View binding for a layout with an icon, a title, a container and a footer text.
 */
public final class IconTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView footerText;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private IconTitleBarBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull LinearLayout container,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.container = container;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout parameters; attaching
    // happens in addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.q6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still holding its id; if container is missing, id
    // is R.id.ss and the exception names that resource, while footerText is not looked up.
    missingId: {
      id = R.id.m2;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mj;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ss;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.yx;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat instead of being found by id, so any other root
      // type throws ClassCastException.
      return new IconTitleBarBinding((LinearLayoutCompat) rootView, icon, titleText, container, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
