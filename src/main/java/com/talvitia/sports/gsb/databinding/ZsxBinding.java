/*
 * Binds the zsx layout, a LinearLayout root holding two images, two divider views and five text
 * views. The inflate overloads create the tree and delegate to bind. bind resolves the nine
 * children one by one in declaration order and stops at the first id it cannot find, throwing
 * NullPointerException with that id's resource name. Fields are final and public, so callers read
 * the views straight off the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class ZsxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView thumbImage;

  /**
   * Typed as plain View, so only View methods are available without a cast; dividerBottom is the
   * same.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView valueOneText;

  @NonNull
  public final TextView valueTwoText;

  @NonNull
  public final TextView valueThreeText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView footerText;

  private ZsxBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbImage,
      @NonNull View dividerTop, @NonNull TextView headingText, @NonNull View dividerBottom,
      @NonNull TextView valueOneText, @NonNull TextView valueTwoText,
      @NonNull TextView valueThreeText, @NonNull ImageView badgeImage, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
    this.dividerTop = dividerTop;
    this.headingText = headingText;
    this.dividerBottom = dividerBottom;
    this.valueOneText = valueOneText;
    this.valueTwoText = valueTwoText;
    this.valueThreeText = valueThreeText;
    this.badgeImage = badgeImage;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here. Attaching happens
    // afterwards through addView, so bind is handed the root itself.
    View root = inflater.inflate(R.layout.zsx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsxBinding bind(@NonNull View rootView) {
    int id;
    // With nine lookups in sequence, id reflects the last one attempted when the block is left. If
    // the first eight succeed and yj is absent, the exception names yj and no binding is built.
    missingId: {
      id = R.id.sh3;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.shd;
      // The only type this lookup requires is View, so any view class placed at shd satisfies it.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.shh;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.shk;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.shn;
      TextView valueOneText = ViewBindings.findChildViewById(rootView, id);
      if (valueOneText == null) {
        break missingId;
      }

      id = R.id.sho;
      TextView valueTwoText = ViewBindings.findChildViewById(rootView, id);
      if (valueTwoText == null) {
        break missingId;
      }

      id = R.id.shr;
      TextView valueThreeText = ViewBindings.findChildViewById(rootView, id);
      if (valueThreeText == null) {
        break missingId;
      }

      id = R.id.shu;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.yj;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is of another
      // type.
      return new ZsxBinding((LinearLayout) rootView, thumbImage, dividerTop, headingText,
          dividerBottom, valueOneText, valueTwoText, valueThreeText, badgeImage, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
