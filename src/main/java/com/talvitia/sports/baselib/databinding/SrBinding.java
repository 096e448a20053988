/*
 * Binds R.layout.sr, a RelativeLayout root, to its child views; one of them is passed through
 * EbBinding.bind and stored as a nested binding. inflate inflates the layout and calls bind, which
 * checks d, pr, pu and yt in that order. The root is cast and stored as both rootView and
 * contentLayout. Any absent id ends the chain with a NullPointerException naming it.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class SrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the result of passing the view with id d to EbBinding.bind, not the view itself.
   */
  @NonNull
  public final EbBinding includedHeader;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  private SrBinding(@NonNull RelativeLayout rootView, @NonNull EbBinding includedHeader,
      @NonNull RecyclerView recyclerList, @NonNull TextView emptyText,
      @NonNull RelativeLayout contentLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.recyclerList = recyclerList;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrBinding bind(@NonNull View rootView) {
    // Any missing required view jumps to the error below.
    int id;
    missingId: {
      id = R.id.d;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // Runs only after d was found, so EbBinding.bind always receives a non-null view here.
      EbBinding binding_includedHeader = EbBinding.bind(includedHeader);

      id = R.id.pr;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.pu;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root cast sits between the pu and yt lookups but does not touch id, so a missing yt is
      // still reported as yt.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.yt;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with the same root passed as both rootView and
      // contentLayout.
      return new SrBinding((RelativeLayout) rootView, binding_includedHeader, recyclerList,
          emptyText, contentLayout, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
