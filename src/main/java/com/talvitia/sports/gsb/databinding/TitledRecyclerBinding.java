/*
 * Binds the R.layout.z8b layout, a LinearLayout root holding a PlaceholderView, a title TextView,
 * a RecyclerView, three ImageViews and an inner LinearLayout. Control runs from either inflate
 * overload into bind, which resolves seven ids in a set order and is the only caller of the
 * private constructor. The result is either a binding whose seven public fields are all non-null
 * or a NullPointerException naming the first id that found no view.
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
import com.talvitia.sports.gsb.R;

public final class TitledRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageAction;

  /**
   * An inner LinearLayout found under R.id.zg; it is never the root, because the lookup searches
   * only beneath the root's children.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private TitledRecyclerBinding(@NonNull LinearLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull TextView title,
      @NonNull RecyclerView recyclerView, @NonNull ImageView imageAction,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.title = title;
    this.recyclerView = recyclerView;
    this.imageAction = imageAction;
    this.contentLayout = contentLayout;
  }

  /**
   * Returns the outer LinearLayout passed to bind; this, not contentLayout, is the view to add to
   * or remove from a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout params during inflation, and attaching happens through addView,
   * so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static TitledRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z8b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups: lkg, se0, se4, sea, sec, see, zg. Example: if the RecyclerView under
      // R.id.sec is absent, four lookups pass, id is R.id.sec at the break, and see and zg are
      // skipped.
      id = R.id.lkg;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      id = R.id.se0;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }
      id = R.id.se4;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }
      id = R.id.sea;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.sec;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.see;
      ImageView imageAction = ViewBindings.findChildViewById(rootView, id);
      if (imageAction == null) {
        break missingId;
      }
      id = R.id.zg;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new TitledRecyclerBinding((LinearLayout) rootView, placeholder, imageLeft, imageRight, title,
          recyclerView, imageAction, contentLayout);
    }
    // Resources.getResourceName throws Resources.NotFoundException for an id it cannot resolve,
    // and that exception would then be raised instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
