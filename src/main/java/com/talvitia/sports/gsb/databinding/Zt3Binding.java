/*
 * Wraps the zt3 layout, whose root is a RelativeLayout, and keeps direct references to five
 * required child views so callers need not look them up again. Either inflate overload inflates
 * R.layout.zt3 and hands the root to bind, and bind can also be called on a view the caller
 * inflated itself. bind resolves each child by ID in a fixed order and either returns a fully
 * populated binding or throws, so no public field is ever null.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class Zt3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  private Zt3Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.refreshLayout = refreshLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zt3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zt3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while the add is left to the explicit addView below, so bind always receives the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.zt3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zt3Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so a break leaves it naming the first child
    // that could not be found; for example, if R.id.li3 resolves and R.id.lik does not, the
    // message names lik.
    missingId: {
      id = R.id.li3;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lik;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ss5;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.ssc;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ssd;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new Zt3Binding((RelativeLayout) rootView, headerLayout, contentLayout, footerLayout,
          refreshLayout, bottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
