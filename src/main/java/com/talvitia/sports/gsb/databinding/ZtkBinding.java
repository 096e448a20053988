/*
 * Binds the ztk layout, whose root is a NestedScrollView, to nine typed child references: two each
 * of LinearLayout, HorizontalScrollView and RecyclerView, plus an ImageView, a PlaceholderView and
 * a SmartRefreshLayout. Both inflate overloads end in bind. bind looks up each child by ID and
 * calls the private constructor only after all of them are found, so every public field is
 * non-null once an instance exists. If any child is absent, bind throws a NullPointerException
 * naming that ID, and no binding is created.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZtkBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final HorizontalScrollView firstScrollView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final HorizontalScrollView secondScrollView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameter order differs from the field declaration order: firstRecyclerView comes before
   * firstContainer, and imageView comes before the second group. The call in bind has to pass
   * arguments in this parameter order, because swapping two arguments of the same type would
   * compile and silently wire the wrong views.
   */
  private ZtkBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView firstRecyclerView,
      @NonNull LinearLayout firstContainer, @NonNull HorizontalScrollView firstScrollView,
      @NonNull ImageView imageView, @NonNull RecyclerView secondRecyclerView,
      @NonNull LinearLayout secondContainer, @NonNull HorizontalScrollView secondScrollView,
      @NonNull PlaceholderView placeholderView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.firstScrollView = firstScrollView;
    this.firstRecyclerView = firstRecyclerView;
    this.imageView = imageView;
    this.secondContainer = secondContainer;
    this.secondScrollView = secondScrollView;
    this.secondRecyclerView = secondRecyclerView;
    this.placeholderView = placeholderView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is not attached during inflation. It is added to parent only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.ztk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtkBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several children are missing, only the first
      // one reached is named. For example, if both the l9 and ssr views were absent, the message
      // names l9.
      id = R.id.l9;
      // The result is cast to the declared local type. A view of a different class under this ID
      // therefore throws ClassCastException rather than being reported as missing.
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.li3;
      HorizontalScrollView firstScrollView = ViewBindings.findChildViewById(rootView, id);
      if (firstScrollView == null) {
        break missingId;
      }

      id = R.id.lik;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.ss3;
      HorizontalScrollView secondScrollView = ViewBindings.findChildViewById(rootView, id);
      if (secondScrollView == null) {
        break missingId;
      }

      id = R.id.ss5;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.ssc;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ssh;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.ssk;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.ssr;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed. The arguments follow the
      // constructor's parameter order, not the field order.
      return new ZtkBinding((NestedScrollView) rootView, firstRecyclerView, firstContainer,
          firstScrollView, imageView, secondRecyclerView, secondContainer, secondScrollView,
          placeholderView, refreshLayout);
    }
    // id holds the ID of the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
