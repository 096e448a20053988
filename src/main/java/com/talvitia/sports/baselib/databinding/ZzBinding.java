/*
 * Inflates or wraps the zz layout under a RelativeLayout root and exposes a TextView and a
 * HackyViewPager, plus the root again as container. bind resolves the two children by id, the text
 * view first and the pager second. It throws a NullPointerException naming whichever of them is
 * missing first.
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

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.multiview.HackyViewPager;

public final class ZzBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final RelativeLayout container;

  /**
   * When built by bind, container is the same object as rootView.
   */
  private ZzBinding(@NonNull RelativeLayout rootView, @NonNull TextView summaryText,
      @NonNull HackyViewPager pager, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.summaryText = summaryText;
    this.pager = pager;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZzBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout params here; the separate addView lets attachToParent decide, so
    // parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.zz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZzBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If both children are absent only R.id.s1 is reported, because the first break ends the
      // block.
      id = R.id.s1;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.sb;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Taken by a cast, not a lookup, since findChildViewById inspects only descendants of the
      // root; the cast throws ClassCastException for a view that is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ZzBinding((RelativeLayout) rootView, summaryText, pager, container);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
