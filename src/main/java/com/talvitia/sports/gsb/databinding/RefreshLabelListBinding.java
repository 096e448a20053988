/*
 * Binds layout R.layout.z8k, whose root is a SmartRefreshLayout, to a header TextView, six label
 * TextViews, a RecyclerView and a PlaceholderView. The root is exposed twice, through getRoot and
 * through the public refreshLayout field, and both point at the same object. inflate creates the
 * tree and passes it to bind. bind looks up the children in a fixed order and throws naming the
 * first id not found.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshLabelListBinding implements ViewBinding {
  /**
   * Holds the same reference as refreshLayout; getRoot returns it typed as SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView headerText;

  /**
   * Not looked up by id: bind assigns it from the root itself, so code using either field acts on
   * one view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final PlaceholderView placeholder;

  private RefreshLabelListBinding(@NonNull SmartRefreshLayout rootView, @NonNull TextView headerText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull RecyclerView itemList,
      @NonNull PlaceholderView placeholder) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.refreshLayout = refreshLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.itemList = itemList;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshLabelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView below does, and it throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.z8k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshLabelListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id on the lookup that failed. Example: lee, s15 and s1c are found but s1j is
    // not, so id is R.id.s1j and the message names it.
    missingId: {
      id = R.id.lee;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The root cast above runs after the header lookup but before this one. A missing lee is
      // therefore still reported by name, while a root that is not a SmartRefreshLayout throws
      // ClassCastException before any label is checked.
      id = R.id.s15;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.s1c;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.s1j;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.s1m;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.s1q;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.s1t;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.sad;
      // itemList and placeholder are the last two checks, so they are reported only when the
      // header and all six labels exist.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.zv;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object and cannot fail once that one
      // succeeded.
      return new RefreshLabelListBinding((SmartRefreshLayout) rootView, headerText, refreshLayout, label1, label2,
          label3, label4, label5, label6, itemList, placeholder);
    }
    // The int id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
