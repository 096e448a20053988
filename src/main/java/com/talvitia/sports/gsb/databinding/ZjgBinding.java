/*
 * Binds R.layout.zjg, rooted at a LinearLayout, to ten required descendant views plus one
 * sub-tree, whose view is passed to ZjnBinding.bind and kept as nestedBinding. The inflate
 * overloads create the tree and give its root to bind. bind checks the ids in a fixed order and
 * throws, naming the first id it cannot find.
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

import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.common.widget.SelectorView;
import com.talvitia.sports.gsb.R;

public final class ZjgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by ZjnBinding.bind from the view found under R.id.lu0, rather than assigned from a
   * direct lookup.
   */
  @NonNull
  public final ZjnBinding nestedBinding;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final SelectorView typeSelector;

  @NonNull
  public final Selector sortSelector;

  @NonNull
  public final SelectorView regionSelector;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView hintText;

  /**
   * Private, so construction goes through bind, which supplies every argument after its lookups
   * succeed.
   */
  private ZjgBinding(@NonNull LinearLayout rootView, @NonNull ZjnBinding nestedBinding,
      @NonNull ImageView avatarImage, @NonNull RecyclerView itemRecyclerView,
      @NonNull SelectorView typeSelector, @NonNull Selector sortSelector,
      @NonNull SelectorView regionSelector, @NonNull TextView emptyText,
      @NonNull ImageView closeImage, @NonNull ImageView searchImage, @NonNull TextView totalText,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.nestedBinding = nestedBinding;
    this.avatarImage = avatarImage;
    this.itemRecyclerView = itemRecyclerView;
    this.typeSelector = typeSelector;
    this.sortSelector = sortSelector;
    this.regionSelector = regionSelector;
    this.emptyText = emptyText;
    this.closeImage = closeImage;
    this.searchImage = searchImage;
    this.totalText = totalText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent helps the inflater build layout params, while attachment is left for the explicit
    // addView below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.zjg, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjgBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id always holds the id being tried, so the break carries the failing id out of the block.
    // For example, if R.id.lu3 is missing, the views under R.id.lu0 and R.id.lu2 were already
    // found, and R.id.lu3 is the one reported.
    missingId: {
      id = R.id.lu0;
      // Fetched as a plain View, since ZjnBinding receives it next and works from it.
      View nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws comes ahead of a
      // missing id later in this block, such as R.id.lu2.
      ZjnBinding nestedBinding = ZjnBinding.bind(nestedView);

      id = R.id.lu2;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.lu3;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.lu4;
      SelectorView typeSelector = ViewBindings.findChildViewById(rootView, id);
      if (typeSelector == null) {
        break missingId;
      }

      id = R.id.lu5;
      // This id must hold a Selector, while the ids for typeSelector and regionSelector must hold
      // SelectorView. A mismatch throws ClassCastException at the assignment.
      Selector sortSelector = ViewBindings.findChildViewById(rootView, id);
      if (sortSelector == null) {
        break missingId;
      }

      id = R.id.luc;
      SelectorView regionSelector = ViewBindings.findChildViewById(rootView, id);
      if (regionSelector == null) {
        break missingId;
      }

      id = R.id.lud;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.luh;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.yr;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.zdz;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.zlz;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ZjgBinding((LinearLayout) rootView, nestedBinding, avatarImage, itemRecyclerView,
          typeSelector, sortSelector, regionSelector, emptyText, closeImage, searchImage,
          totalText, hintText);
    }
    // The message uses the resource name instead of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
