/*
 * Binds the zjv layout, rooted in a RelativeLayout, to typed fields for one included sub-layout,
 * three selector widgets, an image and a text view. Both inflate overloads end in bind, which
 * looks up six children by id in a fixed order and throws on the first missing one. The included
 * part is not stored as a plain view: it is kept as a ZjnBinding built from the found view, so its
 * own views are reached through that nested binding.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.common.widget.SelectorView;
import com.talvitia.sports.gsb.R;

public final class ZjvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding that ZjnBinding.bind returns for the view found under R.id.lu0, not the view
   * itself.
   */
  @NonNull
  public final ZjnBinding includedItem;

  @NonNull
  public final SelectorView firstSelector;

  @NonNull
  public final Selector secondSelector;

  @NonNull
  public final SelectorView thirdSelector;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView captionText;

  private ZjvBinding(@NonNull RelativeLayout rootView, @NonNull ZjnBinding includedItem,
      @NonNull SelectorView firstSelector, @NonNull Selector secondSelector,
      @NonNull SelectorView thirdSelector, @NonNull ImageView iconImage,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.includedItem = includedItem;
    this.firstSelector = firstSelector;
    this.secondSelector = secondSelector;
    this.thirdSelector = thirdSelector;
    this.iconImage = iconImage;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false and attaching is left to addView below, so passing true for
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.zjv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is lu0, lu4, lu5, luc, yr, zlz, and the exception names the first of these
    // ids that has no view.
    missingId: {
      id = R.id.lu0;
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // The included view is bound right after its null check, so anything ZjnBinding.bind throws
      // comes before the remaining five lookups run.
      ZjnBinding binding_includedItem = ZjnBinding.bind(includedItem);

      id = R.id.lu4;
      SelectorView firstSelector = ViewBindings.findChildViewById(rootView, id);
      if (firstSelector == null) {
        break missingId;
      }

      id = R.id.lu5;
      Selector secondSelector = ViewBindings.findChildViewById(rootView, id);
      if (secondSelector == null) {
        break missingId;
      }

      id = R.id.luc;
      SelectorView thirdSelector = ViewBindings.findChildViewById(rootView, id);
      if (thirdSelector == null) {
        break missingId;
      }

      id = R.id.yr;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.zlz;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The RelativeLayout cast requires the layout root to be that class.
      return new ZjvBinding((RelativeLayout) rootView, binding_includedItem, firstSelector,
          secondSelector, thirdSelector, iconImage, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
