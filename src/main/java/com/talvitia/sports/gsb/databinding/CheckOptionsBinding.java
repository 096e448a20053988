/*
 * Holds typed references to the thirteen child views of the zbq layout and to its LinearLayout
 * root, so callers use fields instead of repeated view lookups. Both inflate overloads inflate the
 * layout and hand its root to bind, and bind can also wrap a view inflated elsewhere. bind looks
 * up each view and builds the binding only when all of them are present, so a constructed instance
 * never holds a null field. Otherwise bind throws.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

/**
 * 这个文件是布局文件zbq.xml对应的ViewBinding封装类. 
*
 */
public final class CheckOptionsBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot can return the concrete type. It is the same view that bind
   * received, after a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CheckBox thirdCheckBox;

  @NonNull
  public final CheckBox fourthCheckBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckBox fifthCheckBox;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final LinearLayout leftRow;

  @NonNull
  public final LinearLayout rightRow;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout bottomLeftRow;

  @NonNull
  public final LinearLayout bottomRightRow;

  /**
   * Private, so every instance passes through bind, which has already checked that each argument
   * was found. The constructor only stores them.
   */
  private CheckOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox,
      @NonNull CheckBox thirdCheckBox, @NonNull CheckBox fourthCheckBox,
      @NonNull TextView titleText, @NonNull CheckBox fifthCheckBox, @NonNull TextView summaryText,
      @NonNull LinearLayout leftRow, @NonNull LinearLayout rightRow, @NonNull TextView footerText,
      @NonNull LinearLayout bottomLeftRow, @NonNull LinearLayout bottomRightRow) {
    this.rootView = rootView;
    this.container = container;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.titleText = titleText;
    this.fifthCheckBox = fifthCheckBox;
    this.summaryText = summaryText;
    this.leftRow = leftRow;
    this.rightRow = rightRow;
    this.footerText = footerText;
    this.bottomLeftRow = bottomLeftRow;
    this.bottomRightRow = bottomRightRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params derived from a
    // parent and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root itself rather than parent. Attaching is then done by hand, so a
    // true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.zbq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed.
    missingId: {
      // Each id is assigned before its lookup, and the lookups run in this fixed order. If both
      // lf7 and lfg were absent, the error would name lf7, the first one reached.
      id = R.id.lf6;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lf7;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.lf9;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.lfg;
      CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = R.id.lfv;
      CheckBox fourthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthCheckBox == null) {
        break missingId;
      }

      id = R.id.lfx;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lfy;
      CheckBox fifthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fifthCheckBox == null) {
        break missingId;
      }

      id = R.id.zn1;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.znb;
      LinearLayout leftRow = ViewBindings.findChildViewById(rootView, id);
      if (leftRow == null) {
        break missingId;
      }

      id = R.id.znj;
      LinearLayout rightRow = ViewBindings.findChildViewById(rootView, id);
      if (rightRow == null) {
        break missingId;
      }

      id = R.id.zom;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.zoq;
      LinearLayout bottomLeftRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftRow == null) {
        break missingId;
      }

      id = R.id.zoy;
      LinearLayout bottomRightRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightRow == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new CheckOptionsBinding((LinearLayout) rootView, container, firstCheckBox, secondCheckBox,
          thirdCheckBox, fourthCheckBox, titleText, fifthCheckBox, summaryText, leftRow, rightRow,
          footerText, bottomLeftRow, bottomRightRow);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
