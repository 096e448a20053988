/*
 * Binds R.layout.so, a LinearLayout root holding a RecyclerView, two TextViews and two ImageViews,
 * so callers can fill the list and labels through typed fields. Both inflate overloads end in
 * bind, which looks up p5, p6, p9, pw and px in order and builds the holder only if every one
 * resolves. On the first failure it throws a NullPointerException naming that id's resource. One
 * call therefore reports one missing view even when several are absent.
 */
package com.talvitia.sports.baselib.databinding;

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

import com.talvitia.sports.baselib.R;

public final class SoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  private SoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerList,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.so, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoBinding bind(@NonNull View rootView) {
    // Any missing required view jumps to the error below.
    int id;
    // If both p5 and pw are missing, the break fires at p5 and only p5 is reported, since the
    // later lookups never run.
    missingId: {
      id = R.id.p5;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.p6;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.p9;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.pw;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.px;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      return new SoBinding((LinearLayout) rootView, recyclerList, firstText, secondText, firstIcon,
          secondIcon);
    }
    // getResourceName turns the int id into its package:type/name string for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
