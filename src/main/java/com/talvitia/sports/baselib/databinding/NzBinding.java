/*
 * Binds layout nz, which has a RelativeLayout root, to five required child views: a RecyclerView,
 * a RelativeLayout, a LinearLayout, a TextView and an ImageView. inflate builds the tree from
 * R.layout.nz and calls bind on the root. bind looks the children up by ID in order and either
 * returns a complete binding or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class NzBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView messageText;

  /**
   * messageText is taken before emptyIcon, unlike the field order, and bind passes the views in
   * this order.
   */
  private NzBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView listView,
      @NonNull RelativeLayout emptyLayout, @NonNull LinearLayout footerLayout,
      @NonNull TextView messageText, @NonNull ImageView emptyIcon) {
    this.rootView = rootView;
    this.listView = listView;
    this.emptyLayout = emptyLayout;
    this.footerLayout = footerLayout;
    this.messageText = messageText;
    this.emptyIcon = emptyIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent with a null parent throws NullPointerException at addView. Otherwise parent
   * only supplies layout params for the detached root.
   */
  @NonNull
  public static NzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A child found under an expected ID but of another class fails with ClassCastException at its
   * assignment, not with the missing-view error.
   */
  @NonNull
  public static NzBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order. If several IDs are absent, only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.k1;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.kb;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.km;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.kp;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.kq;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a RelativeLayout.
      return new NzBinding((RelativeLayout) rootView, listView, emptyLayout, footerLayout,
          messageText, emptyIcon);
    }
    // id still holds the failing ID here, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
