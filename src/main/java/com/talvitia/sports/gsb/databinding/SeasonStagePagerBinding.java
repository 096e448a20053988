/*
 * Binds layout R.layout.z8o, rooted at a RelativeLayout, to a PlaceholderView, a
 * SeasonStageGroupLayout and a NoScrollViewPager. The inflate overloads delegate to bind. bind
 * looks up the three children by id and builds the binding only if all of them exist.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.widget.viewpager.NoScrollViewPager;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.SeasonStageGroupLayout;

/**
 * Constructed only through bind. Its three public views and the root are set once.
 */
public final class SeasonStagePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.l9, the same id MatchChatDetailBinding uses for its placeholder. Each
   * lookup searches only beneath the given root, so the two layouts do not interfere.
   */
  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final SeasonStageGroupLayout stageGroup;

  @NonNull
  public final NoScrollViewPager pager;

  private SeasonStagePagerBinding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull SeasonStageGroupLayout stageGroup, @NonNull NoScrollViewPager pager) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.stageGroup = stageGroup;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonStagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonStagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the layout's own root goes to bind. A given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.z8o, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because this line runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonStagePagerBinding bind(@NonNull View rootView) {
    // A missing child breaks out; the id looked up last is reported.
    int id;
    // A missing R.id.san stops the block before R.id.sb is searched, and the message then names
    // R.id.san's resource.
    missingId: {
      id = R.id.l9;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.san;
      SeasonStageGroupLayout stageGroup = ViewBindings.findChildViewById(rootView, id);
      if (stageGroup == null) {
        break missingId;
      }

      id = R.id.sb;
      NoScrollViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // A root other than a RelativeLayout makes this cast throw ClassCastException.
      return new SeasonStagePagerBinding((RelativeLayout) rootView, placeholder, stageGroup, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
