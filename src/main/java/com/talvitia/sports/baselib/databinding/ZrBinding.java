/*
 * Inflates or wraps the zr layout under a RelativeLayout root and exposes a ViewPager, two
 * TextViews and a nested RelativeLayout as final fields. Both inflate overloads pass the new tree
 * to bind, which resolves the four children in a fixed order. bind either returns a fully
 * populated instance or throws a NullPointerException that names the first missing id.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talvitia.sports.baselib.R;

public final class ZrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final RelativeLayout tabRow;

  @NonNull
  public final TextView rightText;

  /**
   * Called only from bind, after every child lookup has succeeded.
   */
  private ZrBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager viewPager,
      @NonNull TextView leftText, @NonNull RelativeLayout tabRow, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.leftText = leftText;
    this.tabRow = tabRow;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When parent is given it only supplies layout params here, and attaching happens below;
    // asking to attach with a null parent is not supported.
    View root = inflater.inflate(R.layout.zr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw, so a layout missing both R.id.lk and
    // R.id.lu reports only R.id.lk.
    missingId: {
      id = R.id.lk;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.lo;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.lr;
      RelativeLayout tabRow = ViewBindings.findChildViewById(rootView, id);
      if (tabRow == null) {
        break missingId;
      }

      id = R.id.lu;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Throws ClassCastException when the given view is not a RelativeLayout.
      return new ZrBinding((RelativeLayout) rootView, viewPager, leftText, tabRow, rightText);
    }
    // getResourceName turns the numeric id of the failed lookup back into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
