/*
 * Gives typed access to a view tree rooted in a RelativeLayout holding a PlaceholderView, two
 * FrameLayouts, a TextView, four ImageViews, a ScoreModelSelectionView, a SlidingTabLayout, a
 * nested RelativeLayout, a NoScrollViewPager and a plain View. inflate builds the tree from a
 * layout resource and passes its root to bind. bind finds the thirteen children by id in a fixed
 * order and either calls the private constructor, which only stores the references, or throws with
 * the resource name of the first missing id.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.widget.viewpager.NoScrollViewPager;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.ScoreModelSelectionView;

public final class ScoreTabPagerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is filled by casting whatever view bind receives, so that view has to
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final TextView titleText;

  /**
   * backIcon, filterIcon, leftIcon and rightIcon all share the ImageView type. If ids are mixed up
   * in the layout, binding still succeeds but attaches views to the wrong fields.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ScoreModelSelectionView scoreModelSelector;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Typed as plain View, so whatever class the layout uses under its id is accepted and the cast
   * from the lookup cannot fail.
   */
  @NonNull
  public final View divider;

  /**
   * Private and reached only from bind, which has already ruled out null for every argument.
   */
  private ScoreTabPagerBinding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView placeholderView,
      @NonNull FrameLayout topFrame, @NonNull TextView titleText, @NonNull ImageView backIcon,
      @NonNull ScoreModelSelectionView scoreModelSelector, @NonNull FrameLayout bottomFrame,
      @NonNull ImageView filterIcon, @NonNull SlidingTabLayout tabLayout,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull NoScrollViewPager viewPager, @NonNull View divider) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.topFrame = topFrame;
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.scoreModelSelector = scoreModelSelector;
    this.bottomFrame = bottomFrame;
    this.filterIcon = filterIcon;
    this.tabLayout = tabLayout;
    this.headerContainer = headerContainer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.viewPager = viewPager;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither given parent-based layout params nor attached.
   */
  @NonNull
  public static ScoreTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params at inflation. attachToParent set to true adds the
   * root through addView and so requires a non-null parent.
   */
  @NonNull
  public static ScoreTabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z1m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child among the descendants of rootView in declaration order. When several are
   * absent, the message names the earliest one in this sequence.
   */
  @NonNull
  public static ScoreTabPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the same placeholder id used by the other bindings in this package.
      id = R.id.l9;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // topFrame and bottomFrame have the same type and are distinguished only by id, so they
      // share the risk of silent swaps noted for the icons.
      id = R.id.lfi;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.lg0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lg8;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.lga;
      // The generic lookup casts to ScoreModelSelectionView on assignment. A different view class
      // under this id throws ClassCastException here, not the missing-view error.
      ScoreModelSelectionView scoreModelSelector = ViewBindings.findChildViewById(rootView, id);
      if (scoreModelSelector == null) {
        break missingId;
      }

      id = R.id.lge;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.lgm;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.lgp;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.lgq;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.lgs;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.lgt;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.sb;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zez;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The remaining failure is the cast of a root that
      // is not a RelativeLayout.
      return new ScoreTabPagerBinding((RelativeLayout) rootView, placeholderView, topFrame, titleText,
          backIcon, scoreModelSelector, bottomFrame, filterIcon, tabLayout, headerContainer,
          leftIcon, rightIcon, viewPager, divider);
    }
    // The id left from the last assignment is the one whose view was missing. Its resource name
    // goes into the message, and an unknown id makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
