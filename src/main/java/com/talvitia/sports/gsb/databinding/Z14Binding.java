/*
 * Binds the R.layout.z14 tree, whose root is a LinearLayout, to typed fields for four nested
 * LinearLayout sections and four TextView labels. Both inflate overloads inflate that layout and
 * call bind. bind resolves each field by id below the root in a fixed order, then builds the
 * binding through the private constructor. The first id with no matching view stops the lookups
 * and is named in a NullPointerException, so a returned binding never has a null field.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class Z14Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final LinearLayout layoutExtra;

  @NonNull
  public final TextView footerLabelText;

  /**
   * Private, so every instance comes from bind with non-null views; fields are final and never
   * change after this.
   */
  private Z14Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTop,
      @NonNull TextView labelText, @NonNull LinearLayout layoutMiddle,
      @NonNull LinearLayout layoutBottom, @NonNull TextView valueText1,
      @NonNull TextView valueText2, @NonNull LinearLayout layoutExtra,
      @NonNull TextView footerLabelText) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.labelText = labelText;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.layoutExtra = layoutExtra;
    this.footerLabelText = footerLabelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false gives the root layout params from parent without adding it; addView
   * then attaches only on request, and a null parent with attachToParent true fails there.
   */
  @NonNull
  public static Z14Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z14Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup writes its id first, so after a break the throw below reports exactly the
      // lookup that returned null.
      id = R.id.lv6;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.lv7;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.lv9;
      LinearLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.lvg;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.lvv;
      TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.lvx;
      TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.lvy;
      LinearLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      // Last lookup; reaching it means the seven views above were all present.
      id = R.id.s22;
      TextView footerLabelText = ViewBindings.findChildViewById(rootView, id);
      if (footerLabelText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a root that is not a
      // LinearLayout, even when every id was found.
      return new Z14Binding((LinearLayout) rootView, layoutTop, labelText, layoutMiddle, layoutBottom,
          valueText1, valueText2, layoutExtra, footerLabelText);
    }
    // Example: if only R.id.lvv is absent, the first four lookups succeed, id stays R.id.lvv, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
