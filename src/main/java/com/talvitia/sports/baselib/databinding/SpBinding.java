/*
 * Binds R.layout.sp, a FrameLayout root with an ImageView and three TextViews, to final fields.
 * inflate inflates the layout and calls bind, which checks lp, qv, z5 and zc in that order. bind
 * either returns the holder or throws a NullPointerException naming the first id it could not
 * find. qv and z5 are the same ids SsBinding reads for its titleText and timeText.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class SpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  private SpBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView timeText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.timeText = timeText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. addView attaches the root when attachToParent
    // is true; otherwise it is returned detached.
    View root = inflater.inflate(R.layout.sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpBinding bind(@NonNull View rootView) {
    // Any missing required view jumps to the error below.
    int id;
    // id is overwritten before each lookup, so whichever lookup returns null leaves its own id for
    // the error path. For example, a missing z5 is reported even though lp and qv resolved.
    missingId: {
      id = R.id.lp;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.qv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.z5;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.zc;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new SpBinding((FrameLayout) rootView, icon, titleText, timeText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
