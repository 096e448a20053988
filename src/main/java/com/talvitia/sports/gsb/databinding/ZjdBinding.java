/*
 * Binds the R.layout.zjd tree, rooted at a LinearLayout, to fourteen required descendant views,
 * among them a CommonTitleBar, a SmartRefreshLayout and a RecyclerView. The inflate overloads
 * build the tree from the layout and hand its root to bind, and bind also accepts a tree inflated
 * elsewhere. bind resolves the ids one at a time and returns a binding only when all fourteen are
 * found. Otherwise it throws with the resource name of the first absent id.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZjdBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MultTextView multiTextView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Selector selector;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after it has checked each view for null. The fields are assigned in
   * declaration order with no copying or checks.
   */
  private ZjdBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerImage,
      @NonNull PlaceholderView placeholderView, @NonNull CommonTitleBar titleBar,
      @NonNull LinearLayout filterLayout, @NonNull ImageView arrowImage, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull TextView timeText, @NonNull TextView statusText,
      @NonNull MultTextView multiTextView, @NonNull TextView footerText,
      @NonNull Selector selector, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.placeholderView = placeholderView;
    this.titleBar = titleBar;
    this.filterLayout = filterLayout;
    this.arrowImage = arrowImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.multiTextView = multiTextView;
    this.footerText = footerText;
    this.selector = selector;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. That keeps the returned view the layout root, which bind requires.
    View root = inflater.inflate(R.layout.zjd, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Each lookup stores its id first, so the id of the first failure survives the break. For
    // example, if R.id.fr resolves but R.id.l9 does not, id is R.id.l9 when control leaves the
    // block, and the lookups from R.id.lf on are skipped.
    missingId: {
      id = R.id.fr;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.l9;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.lf;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.lr0;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.lr3;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.lr4;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.lr5;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.lra;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.lrc;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.lrd;
      // The view under this id must be a MultTextView or a subclass, otherwise this assignment
      // throws ClassCastException before the null check runs.
      MultTextView multiTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiTextView == null) {
        break missingId;
      }

      id = R.id.lre;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.lrh;
      Selector selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.lz;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.p5;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only after all fourteen views are found. The root must itself be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ZjdBinding((LinearLayout) rootView, headerImage, placeholderView, titleBar,
          filterLayout, arrowImage, nameText, priceText, timeText, statusText, multiTextView,
          footerText, selector, refreshLayout, recyclerView);
    }
    // The numeric id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
