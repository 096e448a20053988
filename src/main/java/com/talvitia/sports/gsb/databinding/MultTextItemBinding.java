/*
 * Gives typed access to the R.layout.zpf item, a LinearLayout root holding three MultTextView
 * children, two ImageViews and a TextView. inflate builds the view and hands it to bind. bind
 * resolves each child by id in a fixed order and throws on the first one absent, naming it. The
 * references are final and are set only through the private constructor.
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

import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb.R;

public final class MultTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultTextView firstMultText;

  @NonNull
  public final MultTextView secondMultText;

  @NonNull
  public final MultTextView thirdMultText;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView secondImageView;

  private MultTextItemBinding(@NonNull LinearLayout rootView, @NonNull MultTextView firstMultText,
      @NonNull MultTextView secondMultText, @NonNull MultTextView thirdMultText,
      @NonNull ImageView firstImageView, @NonNull TextView textView,
      @NonNull ImageView secondImageView) {
    this.rootView = rootView;
    this.firstMultText = firstMultText;
    this.secondMultText = secondMultText;
    this.thirdMultText = thirdMultText;
    this.firstImageView = firstImageView;
    this.textView = textView;
    this.secondImageView = secondImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params. The explicit addView below
    // attaches the view when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.zpf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultTextItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it still holds the id
    // that returned null. For instance, a missing R.id.s2r is reported even though R.id.s2c and
    // R.id.s2k were found.
    missingId: {
      id = R.id.s2c;
      // The result type is inferred from the variable, so a view with this id that is not a
      // MultTextView fails with ClassCastException rather than returning null.
      MultTextView firstMultText = ViewBindings.findChildViewById(rootView, id);
      if (firstMultText == null) {
        break missingId;
      }

      id = R.id.s2k;
      MultTextView secondMultText = ViewBindings.findChildViewById(rootView, id);
      if (secondMultText == null) {
        break missingId;
      }

      id = R.id.s2r;
      MultTextView thirdMultText = ViewBindings.findChildViewById(rootView, id);
      if (thirdMultText == null) {
        break missingId;
      }

      id = R.id.sm3;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.yx;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.zc8;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout is only detected after all six
      // lookups succeed.
      return new MultTextItemBinding((LinearLayout) rootView, firstMultText, secondMultText,
          thirdMultText, firstImageView, textView, secondImageView);
    }
    // Reached only through a break; getResourceName maps the id to its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
