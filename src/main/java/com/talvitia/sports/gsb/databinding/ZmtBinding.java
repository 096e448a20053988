/*
 * Binds the zmt layout, a LinearLayout root holding a RelativeLayout, a MatchCompareView and a
 * plain View. inflate builds the view tree and hands it to bind. bind resolves the three children
 * in a fixed order and stops at the first one missing, reporting its resource name in a
 * NullPointerException.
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

import com.talvitia.sports.baselib.widget.MatchCompareView;
import com.talvitia.sports.gsb.R;

public final class ZmtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final MatchCompareView compareView;

  @NonNull
  public final View separatorView;

  private ZmtBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout contentLayout,
      @NonNull MatchCompareView compareView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.compareView = compareView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so the parent only provides layout params; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.zmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmtBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    // id always holds the last id tried, so after a break it names the child that was not found;
    // when several are missing, only the first in the order lf8, lft, sqi is reported.
    missingId: {
      id = R.id.lf8;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.lft;
      MatchCompareView compareView = ViewBindings.findChildViewById(rootView, id);
      if (compareView == null) {
        break missingId;
      }

      id = R.id.sqi;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ZmtBinding((LinearLayout) rootView, contentLayout, compareView, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
