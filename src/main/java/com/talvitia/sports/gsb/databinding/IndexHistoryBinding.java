/*
 * Wraps the R.layout.zjh view tree, whose root is a LinearLayout, and binds seven required
 * children. They are a HomePlaceholderView, a CommonTitleBar, an IndexHistoryHeadView, a
 * FrameLayout, a TextView, a SmartRefreshLayout and a RecyclerView. Both inflate overloads build
 * the tree and pass it to bind. bind finds each child by id and returns an instance only if all
 * seven exist; otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.IndexHistoryHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class IndexHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomePlaceholderView placeholderView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final IndexHistoryHeadView headView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so only bind creates instances, and it does so after every view has been found.
   */
  private IndexHistoryBinding(@NonNull LinearLayout rootView, @NonNull HomePlaceholderView placeholderView,
      @NonNull CommonTitleBar titleBar, @NonNull IndexHistoryHeadView headView,
      @NonNull FrameLayout frameContainer, @NonNull TextView infoText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.titleBar = titleBar;
    this.headView = headView;
    this.frameContainer = frameContainer;
    this.infoText = infoText;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false, so the parent only supplies layout parameters and addView
   * does the attaching. With attachToParent true the parent must not be null, or addView throws.
   */
  @NonNull
  public static IndexHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zjh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The lookup order is l9, lf, lrk, lrr, lru, lz, p5, and a break skips the rest. For example,
    // if both titleBar and recyclerView are missing, the message names R.id.lf, because that
    // lookup comes first.
    missingId: {
      id = R.id.l9;
      HomePlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.lf;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.lrk;
      IndexHistoryHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.lrr;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.lru;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.lz;
      // Each lookup searches the whole subtree under the root, not only its direct children. A
      // view nested inside another bound view, such as inside this refresh layout, is still found
      // by its own id.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.p5;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new IndexHistoryBinding((LinearLayout) rootView, placeholderView, titleBar, headView,
          frameContainer, infoText, refreshLayout, recyclerView);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
