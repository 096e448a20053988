/*
 * Binds the zjy layout, a RelativeLayout root, to an included sub-layout, a Selector, a
 * SelectorView, an image and a caption text. It follows the zjv binding and shares the ids lu0, yr
 * and zlz, but instead of three selector widgets it has one Selector under lua and one
 * SelectorView under lue. inflate always delegates to bind, which resolves the five children in
 * order and throws at the first missing one.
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

public final class ZjyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding that ZjnBinding.bind creates from the view under R.id.lu0; the views inside the
   * included layout are reached through it.
   */
  @NonNull
  public final ZjnBinding includedItem;

  @NonNull
  public final Selector selector;

  @NonNull
  public final SelectorView selectorView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView captionText;

  private ZjyBinding(@NonNull RelativeLayout rootView, @NonNull ZjnBinding includedItem,
      @NonNull Selector selector, @NonNull SelectorView selectorView, @NonNull ImageView iconImage,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.includedItem = includedItem;
    this.selector = selector;
    this.selectorView = selectorView;
    this.iconImage = iconImage;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zjy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lu0;
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // The nested bind runs before the lua lookup, so anything it throws comes ahead of a
      // missing-selector error from this method.
      ZjnBinding binding_includedItem = ZjnBinding.bind(includedItem);

      id = R.id.lua;
      Selector selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.lue;
      SelectorView selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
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

      return new ZjyBinding((RelativeLayout) rootView, binding_includedItem, selector, selectorView,
          iconImage, captionText);
    }
    // id still holds the value set just before the failed lookup. For a tree with views under lu0
    // and lua but none under lue, id is R.id.lue and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
