/*
 * Binds an R.layout.nn view tree, rooted at a LinearLayout, to ten typed child views, including a
 * NineGridView, a CardView, an ExpandableTextView and an STCircleImageView alongside plain text
 * and image views. inflate builds the tree and hands it on; bind can also be given a tree the
 * caller inflated. bind resolves every id in a fixed order and throws on the first missing one,
 * naming it, so a returned NnBinding never has an empty field. All fields are final and assigned
 * once in the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.common.widget.multiview.NineGridView;
import com.talvitia.sports.common.widget.textview.ExpandableTextView;

public final class NnBinding implements ViewBinding {
  /**
   * Root given to bind, held as a LinearLayout and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final NineGridView imageGrid;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView avatarBadge;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final STCircleImageView userAvatar;

  /**
   * Private; bind is its only caller and passes it views already checked for null.
   */
  private NnBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage,
      @NonNull NineGridView imageGrid, @NonNull TextView nameText,
      @NonNull CardView cardContainer, @NonNull TextView timeText, @NonNull ImageView avatarBadge,
      @NonNull TextView contentTitle, @NonNull LinearLayout tagContainer,
      @NonNull ExpandableTextView expandableText, @NonNull STCircleImageView userAvatar) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.imageGrid = imageGrid;
    this.nameText = nameText;
    this.cardContainer = cardContainer;
    this.timeText = timeText;
    this.avatarBadge = avatarBadge;
    this.contentTitle = contentTitle;
    this.tagContainer = tagContainer;
    this.expandableText = expandableText;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps its own layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attach false and then calling addView means bind receives the
    // inflated root rather than parent; parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.nn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NnBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is written to id before its search, so a break leaves the failing id there; e.g.
      // if R.id.k2 resolves but R.id.kj does not, the error names R.id.kj and R.id.t6 through
      // R.id.tz are never looked up.
      id = R.id.k2;
      // Assignment casts the found view to ImageView, so a view of another type under this id
      // throws ClassCastException rather than breaking out.
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.kj;
      NineGridView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.t6;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.t7;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.t9;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tg;
      ImageView avatarBadge = ViewBindings.findChildViewById(rootView, id);
      if (avatarBadge == null) {
        break missingId;
      }

      id = R.id.tw;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.tx;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.ty;
      // Custom view types are matched the same way: the found view must be an ExpandableTextView
      // or the assignment throws.
      ExpandableTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.tz;
      STCircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new NnBinding((LinearLayout) rootView, coverImage, imageGrid, nameText, cardContainer,
          timeText, avatarBadge, contentTitle, tagContainer, expandableText, userAvatar);
    }
    // getResourceName gives the package:type/entry form of the id so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
