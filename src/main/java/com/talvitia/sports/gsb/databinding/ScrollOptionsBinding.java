/*
 * Wraps the zbs layout, whose root is a ScrollView, and exposes twenty-two descendant views as
 * fields: check boxes, labels, row containers and a divider. Both inflate overloads inflate the
 * layout and pass its root to bind, and bind also accepts a view inflated elsewhere. bind builds
 * the binding only after every lookup succeeds, so each public field of an instance is non-null.
 * The last six ids looked up, zn1 through zoy, and lfv for the first check box are the same ids
 * CheckOptionsBinding looks up.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

/**
 * 这个文件是布局文件zbs.xml对应的ViewBinding封装类. 
*
 */
public final class ScrollOptionsBinding implements ViewBinding {
  /**
   * Held as ScrollView so getRoot can return that type, which narrows the View that ViewBinding
   * declares.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final CheckBox checkBoxOne;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final CheckBox checkBoxTwo;

  @NonNull
  public final LinearLayout rowOne;

  /**
   * Declared as plain View, so its lookup accepts a view of any class under that id. Every other
   * field needs the view to be its own declared subclass.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CheckBox checkBoxThree;

  /**
   * rowTwo and rowFour are RelativeLayouts, while the other rows are LinearLayouts. The field
   * types must match the views in the layout, or the generic result's implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final CheckBox checkBoxFour;

  @NonNull
  public final RelativeLayout rowFour;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final CheckBox checkBoxFive;

  @NonNull
  public final LinearLayout rowSix;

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
   * Private, so only bind constructs instances. It stores the twenty-three arguments unchanged,
   * root first.
   */
  private ScrollOptionsBinding(@NonNull ScrollView rootView, @NonNull TextView headerText,
      @NonNull CheckBox checkBoxOne, @NonNull TextView labelOne, @NonNull CheckBox checkBoxTwo,
      @NonNull LinearLayout rowOne, @NonNull View divider, @NonNull CheckBox checkBoxThree,
      @NonNull RelativeLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull TextView labelTwo,
      @NonNull CheckBox checkBoxFour, @NonNull RelativeLayout rowFour,
      @NonNull TextView labelThree, @NonNull LinearLayout rowFive, @NonNull CheckBox checkBoxFive,
      @NonNull LinearLayout rowSix, @NonNull TextView summaryText, @NonNull LinearLayout leftRow,
      @NonNull LinearLayout rightRow, @NonNull TextView footerText,
      @NonNull LinearLayout bottomLeftRow, @NonNull LinearLayout bottomRightRow) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.checkBoxOne = checkBoxOne;
    this.labelOne = labelOne;
    this.checkBoxTwo = checkBoxTwo;
    this.rowOne = rowOne;
    this.divider = divider;
    this.checkBoxThree = checkBoxThree;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.labelTwo = labelTwo;
    this.checkBoxFour = checkBoxFour;
    this.rowFour = rowFour;
    this.labelThree = labelThree;
    this.rowFive = rowFive;
    this.checkBoxFive = checkBoxFive;
    this.rowSix = rowSix;
    this.summaryText = summaryText;
    this.leftRow = leftRow;
    this.rightRow = rightRow;
    this.footerText = footerText;
    this.bottomLeftRow = bottomLeftRow;
    this.bottomRightRow = bottomRightRow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that was given to bind, not a new inflation.
    return rootView;
  }

  @NonNull
  public static ScrollOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attachToParent false returns the ScrollView root itself while
    // taking its layout params from parent. Attaching is then explicit, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.zbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction and lands on the error path, with id
    // holding the lookup that failed.
    missingId: {
      // Lookups follow this fixed order and each sets id first. If li9 and zom were both absent,
      // the exception would name li9, since it is checked earlier.
      id = R.id.l4v;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.lfv;
      CheckBox checkBoxOne = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOne == null) {
        break missingId;
      }

      id = R.id.li6;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.li7;
      CheckBox checkBoxTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTwo == null) {
        break missingId;
      }

      id = R.id.li9;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.lif;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lig;
      CheckBox checkBoxThree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThree == null) {
        break missingId;
      }

      id = R.id.lii;
      RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.lio;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.lir;
      CheckBox checkBoxFour = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFour == null) {
        break missingId;
      }

      id = R.id.liu;
      RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.liw;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.lix;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.liy;
      CheckBox checkBoxFive = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFive == null) {
        break missingId;
      }

      id = R.id.liz;
      LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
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

      // Reached only after all twenty-two lookups returned views. Casting the root throws
      // ClassCastException if bind was given something other than a ScrollView.
      return new ScrollOptionsBinding((ScrollView) rootView, headerText, checkBoxOne, labelOne, checkBoxTwo,
          rowOne, divider, checkBoxThree, rowTwo, rowThree, labelTwo, checkBoxFour, rowFour,
          labelThree, rowFive, checkBoxFive, rowSix, summaryText, leftRow, rightRow, footerText,
          bottomLeftRow, bottomRightRow);
    }
    // getResourceName gives the full resource name for the failed id, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
