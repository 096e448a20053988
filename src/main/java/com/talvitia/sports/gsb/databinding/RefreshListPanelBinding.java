/*
 * Binds layout R.layout.z8l, a FrameLayout root, to nine children: three LinearLayouts, a
 * PlaceholderView, three Buttons, a RecyclerView and a SmartRefreshLayout. Unlike
 * RefreshLabelListBinding, the refresh layout here is a child found by id, not the root. Callers
 * either inflate and then bind, or call bind on a root they already have. bind throws on the first
 * id it cannot find.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshListPanelBinding implements ViewBinding {
  /**
   * A different object from refreshLayout; getRoot returns this FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout footerPanel;

  /**
   * Found by id ssc beneath the root, so it is checked like every other child, and is checked
   * last.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private RefreshListPanelBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull PlaceholderView placeholder,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button thirdButton,
      @NonNull RecyclerView itemList, @NonNull LinearLayout footerPanel,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.placeholder = placeholder;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.itemList = itemList;
    this.footerPanel = footerPanel;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView below does, and a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.z8l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup. Example: li3, lik and lkg are found but s81 is not,
    // so the message names R.id.s81.
    missingId: {
      id = R.id.li3;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.lik;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.lkg;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The same ids as the buttons in ListButtonPanelBinding, but the search is limited to this
      // root, so there is no clash between the two layouts.
      id = R.id.s81;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.s8m;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.s8q;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.se8;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.ses;
      LinearLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.ssc;
      // A view with id ssc that is not a SmartRefreshLayout throws ClassCastException here rather
      // than the missing-view exception.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all nine lookups succeed.
      return new RefreshListPanelBinding((FrameLayout) rootView, leftPanel, rightPanel, placeholder, firstButton,
          secondButton, thirdButton, itemList, footerPanel, refreshLayout);
    }
    // Converts the int id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
