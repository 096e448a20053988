/*
 * Wraps a LinearLayout-rooted layout and exposes a header text and divider plus eleven further
 * child views, two of them ConstraintLayout containers, with the root itself exposed as
 * contentLayout. inflate always ends in bind, which resolves thirteen children by ID in a fixed
 * order. The binding is built only when every lookup succeeds. The first null lookup stops the
 * search and the method throws with that ID's resource name, so later children are not examined.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class DualSectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View headerDividerView;

  @NonNull
  public final TextView headerText;

  /**
   * Refers to the same LinearLayout as getRoot, not to a separate child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView itemTitleText;

  /**
   * firstItemContainer and secondItemContainer are looked up under separate IDs, sh2 and sh4, so
   * each points at its own ConstraintLayout even though they share a type.
   */
  @NonNull
  public final ConstraintLayout firstItemContainer;

  @NonNull
  public final ConstraintLayout secondItemContainer;

  @NonNull
  public final TextView itemValueText;

  @NonNull
  public final ImageView itemIconImage;

  @NonNull
  public final View itemDividerView;

  @NonNull
  public final TextView itemLabelText;

  @NonNull
  public final TextView itemDetailText;

  @NonNull
  public final TextView itemSubtitleText;

  @NonNull
  public final TextView itemStatusText;

  @NonNull
  public final ImageView itemArrowImage;

  /**
   * Private; bind is the only caller, so no instance exists with a missing child reference.
   */
  private DualSectionListBinding(@NonNull LinearLayout rootView, @NonNull View headerDividerView,
      @NonNull TextView headerText, @NonNull LinearLayout contentLayout,
      @NonNull TextView itemTitleText, @NonNull ConstraintLayout firstItemContainer,
      @NonNull ConstraintLayout secondItemContainer, @NonNull TextView itemValueText,
      @NonNull ImageView itemIconImage, @NonNull View itemDividerView,
      @NonNull TextView itemLabelText, @NonNull TextView itemDetailText,
      @NonNull TextView itemSubtitleText, @NonNull TextView itemStatusText,
      @NonNull ImageView itemArrowImage) {
    this.rootView = rootView;
    this.headerDividerView = headerDividerView;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.itemTitleText = itemTitleText;
    this.firstItemContainer = firstItemContainer;
    this.secondItemContainer = secondItemContainer;
    this.itemValueText = itemValueText;
    this.itemIconImage = itemIconImage;
    this.itemDividerView = itemDividerView;
    this.itemLabelText = itemLabelText;
    this.itemDetailText = itemDetailText;
    this.itemSubtitleText = itemSubtitleText;
    this.itemStatusText = itemStatusText;
    this.itemArrowImage = itemArrowImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualSectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout params until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualSectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated root as the return value; parent, if given, only supplies the
    // layout params type.
    View root = inflater.inflate(R.layout.zs6, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualSectionListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lfe;
      // Typed as plain View, so any view class under this ID is accepted; the typed lookups below
      // throw ClassCastException if the view found has another class.
      View headerDividerView = ViewBindings.findChildViewById(rootView, id);
      if (headerDividerView == null) {
        break missingId;
      }

      id = R.id.lhd;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root itself doubles as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.sh0;
      TextView itemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleText == null) {
        break missingId;
      }

      id = R.id.sh2;
      ConstraintLayout firstItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstItemContainer == null) {
        break missingId;
      }

      // If sh2 is found but sh4 is not, id is R.id.sh4 at the break and the message names that
      // resource, even though earlier children were already resolved.
      id = R.id.sh4;
      ConstraintLayout secondItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondItemContainer == null) {
        break missingId;
      }

      id = R.id.sh5;
      TextView itemValueText = ViewBindings.findChildViewById(rootView, id);
      if (itemValueText == null) {
        break missingId;
      }

      id = R.id.sh8;
      ImageView itemIconImage = ViewBindings.findChildViewById(rootView, id);
      if (itemIconImage == null) {
        break missingId;
      }

      id = R.id.sha;
      View itemDividerView = ViewBindings.findChildViewById(rootView, id);
      if (itemDividerView == null) {
        break missingId;
      }

      id = R.id.shc;
      TextView itemLabelText = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelText == null) {
        break missingId;
      }

      id = R.id.she;
      TextView itemDetailText = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailText == null) {
        break missingId;
      }

      id = R.id.shj;
      TextView itemSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitleText == null) {
        break missingId;
      }

      id = R.id.shs;
      TextView itemStatusText = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusText == null) {
        break missingId;
      }

      id = R.id.sht;
      ImageView itemArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (itemArrowImage == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as contentLayout.
      return new DualSectionListBinding((LinearLayout) rootView, headerDividerView, headerText, contentLayout,
          itemTitleText, firstItemContainer, secondItemContainer, itemValueText, itemIconImage,
          itemDividerView, itemLabelText, itemDetailText, itemSubtitleText, itemStatusText,
          itemArrowImage);
    }
    // getResourceName yields the full package:type/name string, so the error text identifies which
    // layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
