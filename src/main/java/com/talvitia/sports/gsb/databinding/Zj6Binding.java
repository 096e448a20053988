/*
 * Holds typed references to the views of layout zj6: a LinearLayout root and ten TextViews. Both
 * inflate overloads inflate the layout and hand the root to bind. bind looks each TextView up by
 * id in a fixed order, then either builds the holder or throws, naming the first id it could not
 * find. Callers reach the root through getRoot and fill in text through the public fields.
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

public final class Zj6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  /**
   * Not a separate child: bind assigns the root here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private Zj6Binding(@NonNull LinearLayout rootView, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven,
      @NonNull TextView textEight, @NonNull TextView textNine, @NonNull TextView textTen,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zj6Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes in zj6 are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zj6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is left to
    // addView below, so bind always receives the layout root itself. attachToParent may be true
    // only when parent is non-null.
    View root = inflater.inflate(R.layout.zj6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zj6Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup that succeeds falls through to the return at the end of this block. The first
    // null breaks past that return to the throw below, with id still holding the id that failed,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.lu1;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // The fields are numbered by position. Zj9Binding uses lub for its textTwo, while here
      // textTwo is lu8 and lub is textThree.
      id = R.id.lu8;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.lub;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.luj;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.lul;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.lum;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.lup;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.luq;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.lus;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.lut;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the root is not a LinearLayout, this throws
      // ClassCastException instead of the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new Zj6Binding((LinearLayout) rootView, textOne, textTwo, textThree, textFour,
          textFive, textSix, textSeven, textEight, textNine, textTen, contentLayout);
    }
    // getResourceName gives the package:type/entry form, so a missing lu8 yields a message ending
    // in ":id/lu8".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
