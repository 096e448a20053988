/*
 * Binds the n2 layout: a LinearLayout root holding three RelativeLayout and three ImageView
 * children, reached through public final fields. inflate produces the tree and calls bind, which
 * resolves the six children by id in the order header, imageOne, imageTwo, panelOne, panelTwo,
 * imageThree. Any absent child aborts binding with a NullPointerException naming its id, so a
 * partly filled binding is never returned.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class N2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final RelativeLayout panelOne;

  @NonNull
  public final RelativeLayout panelTwo;

  @NonNull
  public final ImageView imageThree;

  private N2Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout header,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull RelativeLayout panelOne,
      @NonNull RelativeLayout panelTwo, @NonNull ImageView imageThree) {
    this.rootView = rootView;
    this.header = header;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.imageThree = imageThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static N2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The returned root is detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static N2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.n2, parent, false);
    // Attaching happens after inflation and before binding, so a null parent with attachToParent
    // true throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static N2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by its resource name.
    int id;
    // id is updated before each lookup. If panelOne (jo) is missing after jk and jn were found,
    // the message names jo.
    missingId: {
      id = R.id.j3;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.jk;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.jn;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.jo;
      RelativeLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.jr;
      RelativeLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.ju;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      // All six children are non-null here. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new N2Binding((LinearLayout) rootView, header, imageOne, imageTwo, panelOne, panelTwo,
          imageThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
