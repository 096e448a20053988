/*
 * Binds the zb8 layout's FrameLayout root to two LinearLayouts, a RecyclerView and a
 * PlaceholderView, all required. The inflate overloads build the tree and delegate to bind. bind
 * checks each id in a fixed order and throws a NullPointerException naming the first view it
 * cannot find, so a returned binding always has every field set.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;

public final class Zb8Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final PlaceholderView placeholder;

  private Zb8Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout listContainer,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout footerContainer,
      @NonNull PlaceholderView placeholder) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.footerContainer = footerContainer;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zb8Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given a parent for layout parameters; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zb8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zb8, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zb8Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from any failed lookup jumps past the return to the throw, leaving id as the
    // resource that was missing.
    missingId: {
      id = R.id.li3;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.lih;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.lik;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.lkg;
      // Unlike Zb6Binding, Zb7Binding and Zb9Binding, this layout's placeholder is looked up under
      // R.id.lkg rather than R.id.l9.
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new Zb8Binding((FrameLayout) rootView, listContainer, recyclerView, footerContainer,
          placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
