/*
 * Binds layout R.layout.z8m, rooted at a RelativeLayout, to four child views: two ImageViews, a
 * NoScrollViewPager and a MatchTennisBaseBallTab. Inflation always ends in bind. bind resolves the
 * children by id in order and fails with a NullPointerException naming the first one not found.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.common.widget.viewpager.NoScrollViewPager;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.MatchTennisBaseBallTab;

/**
 * Built only by bind, and its fields are fixed after construction.
 */
public final class MatchTennisBaseBallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  /**
   * Found under R.id.seh. It and tabs are separate views, and nothing in this class links one to
   * the other.
   */
  @NonNull
  public final NoScrollViewPager pager;

  @NonNull
  public final MatchTennisBaseBallTab tabs;

  @NonNull
  public final ImageView rightIcon;

  private MatchTennisBaseBallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftIcon,
      @NonNull NoScrollViewPager pager, @NonNull MatchTennisBaseBallTab tabs,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.pager = pager;
    this.tabs = tabs;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTennisBaseBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTennisBaseBallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root. A parent, if given, only lends
    // layout params.
    View root = inflater.inflate(R.layout.z8m, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchTennisBaseBallBinding bind(@NonNull View rootView) {
    // A missing child breaks out; the id looked up last is reported.
    int id;
    // With leftIcon found but R.id.seh missing, id stays R.id.seh and the tabs and rightIcon
    // lookups are skipped.
    missingId: {
      id = R.id.se3;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.seh;
      NoScrollViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.sek;
      MatchTennisBaseBallTab tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.ser;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new MatchTennisBaseBallBinding((RelativeLayout) rootView, leftIcon, pager, tabs, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
