/*
 * Holds typed references to layout zj8, whose ConstraintLayout root contains LinearLayout rows of
 * TextViews and ImageViews, a FlickerClock and a Guideline. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up thirty-six views by id in a fixed order and
 * returns a fully populated holder only when every lookup succeeds; otherwise it throws with the
 * first missing id's name. Every field is final and set once in the private constructor, so a
 * holder never carries a null view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.FlickerClock;
import com.talvitia.sports.gsb.R;

public final class Zj8Binding implements ViewBinding {
  /**
   * Returned by getRoot. The same ConstraintLayout is also exposed publicly as innerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final LinearLayout rowLayoutA;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textE;

  @NonNull
  public final LinearLayout rowLayoutB;

  @NonNull
  public final ImageView iconA;

  @NonNull
  public final LinearLayout rowLayoutC;

  /**
   * bind assigns the root ConstraintLayout here instead of a looked-up child, so changes made
   * through innerLayout apply to the whole layout.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView textF;

  @NonNull
  public final TextView textG;

  @NonNull
  public final ImageView iconB;

  @NonNull
  public final TextView textH;

  @NonNull
  public final LinearLayout rowLayoutD;

  @NonNull
  public final TextView textI;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textK;

  @NonNull
  public final LinearLayout rowLayoutE;

  @NonNull
  public final ImageView iconC;

  @NonNull
  public final TextView textL;

  @NonNull
  public final ImageView iconD;

  @NonNull
  public final TextView textM;

  @NonNull
  public final TextView textN;

  @NonNull
  public final ImageView iconE;

  @NonNull
  public final ImageView iconF;

  @NonNull
  public final FlickerClock clockView;

  @NonNull
  public final LinearLayout rowLayoutF;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textO;

  @NonNull
  public final TextView textP;

  @NonNull
  public final TextView textQ;

  @NonNull
  public final TextView textR;

  @NonNull
  public final TextView textS;

  @NonNull
  public final TextView textT;

  @NonNull
  public final TextView textU;

  /**
   * Private, so holders come only from bind, which has already checked every argument for null.
   * Many neighbouring parameters share a type, so the argument order in bind must match this list
   * exactly: a swap would still compile and would silently bind the wrong view.
   */
  private Zj8Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull TextView textA, @NonNull TextView textB, @NonNull TextView textC,
      @NonNull LinearLayout rowLayoutA, @NonNull TextView textD, @NonNull TextView textE,
      @NonNull LinearLayout rowLayoutB, @NonNull ImageView iconA, @NonNull LinearLayout rowLayoutC,
      @NonNull ConstraintLayout innerLayout, @NonNull TextView textF, @NonNull TextView textG,
      @NonNull ImageView iconB, @NonNull TextView textH, @NonNull LinearLayout rowLayoutD,
      @NonNull TextView textI, @NonNull TextView textJ, @NonNull TextView textK,
      @NonNull LinearLayout rowLayoutE, @NonNull ImageView iconC, @NonNull TextView textL,
      @NonNull ImageView iconD, @NonNull TextView textM, @NonNull TextView textN,
      @NonNull ImageView iconE, @NonNull ImageView iconF, @NonNull FlickerClock clockView,
      @NonNull LinearLayout rowLayoutF, @NonNull Guideline guideline, @NonNull TextView textO,
      @NonNull TextView textP, @NonNull TextView textQ, @NonNull TextView textR,
      @NonNull TextView textS, @NonNull TextView textT, @NonNull TextView textU) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.rowLayoutA = rowLayoutA;
    this.textD = textD;
    this.textE = textE;
    this.rowLayoutB = rowLayoutB;
    this.iconA = iconA;
    this.rowLayoutC = rowLayoutC;
    this.innerLayout = innerLayout;
    this.textF = textF;
    this.textG = textG;
    this.iconB = iconB;
    this.textH = textH;
    this.rowLayoutD = rowLayoutD;
    this.textI = textI;
    this.textJ = textJ;
    this.textK = textK;
    this.rowLayoutE = rowLayoutE;
    this.iconC = iconC;
    this.textL = textL;
    this.iconD = iconD;
    this.textM = textM;
    this.textN = textN;
    this.iconE = iconE;
    this.iconF = iconF;
    this.clockView = clockView;
    this.rowLayoutF = rowLayoutF;
    this.guideline = guideline;
    this.textO = textO;
    this.textP = textP;
    this.textQ = textQ;
    this.textR = textR;
    this.textS = textS;
    this.textT = textT;
    this.textU = textU;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zj8Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params, so the root's layout_ attributes
    // in zj8 are not applied. Prefer the three-argument form when the destination container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zj8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is supplied only so the root gets matching layout params. Attaching is done by
    // addView below, so bind always receives the layout root itself. attachToParent may be true
    // only when parent is non-null.
    View root = inflater.inflate(R.layout.zj8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zj8Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A successful lookup falls through to the next one. The first null breaks out of this block
    // past the return, leaving id at the failing id for the throw below. For example, if l3a and
    // lkt were both absent, only l3a would be named.
    missingId: {
      id = R.id.al;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.l33;
      // Each result is assigned to its declared type, so an id that exists but belongs to a
      // different view class throws ClassCastException rather than reaching the missing-view
      // message.
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.l34;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.l35;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = R.id.l36;
      LinearLayout rowLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutA == null) {
        break missingId;
      }

      id = R.id.l37;
      TextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = R.id.l39;
      TextView textE = ViewBindings.findChildViewById(rootView, id);
      if (textE == null) {
        break missingId;
      }

      id = R.id.l3a;
      LinearLayout rowLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutB == null) {
        break missingId;
      }

      id = R.id.l3c;
      ImageView iconA = ViewBindings.findChildViewById(rootView, id);
      if (iconA == null) {
        break missingId;
      }

      id = R.id.l3d;
      LinearLayout rowLayoutC = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutC == null) {
        break missingId;
      }

      // The root is cast rather than looked up. This cast runs before the l3f lookup, so a root
      // that is not a ConstraintLayout throws ClassCastException here even if later views are
      // missing.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = R.id.l3f;
      TextView textF = ViewBindings.findChildViewById(rootView, id);
      if (textF == null) {
        break missingId;
      }

      id = R.id.l3g;
      TextView textG = ViewBindings.findChildViewById(rootView, id);
      if (textG == null) {
        break missingId;
      }

      id = R.id.l3h;
      ImageView iconB = ViewBindings.findChildViewById(rootView, id);
      if (iconB == null) {
        break missingId;
      }

      id = R.id.l3i;
      TextView textH = ViewBindings.findChildViewById(rootView, id);
      if (textH == null) {
        break missingId;
      }

      id = R.id.l3k;
      LinearLayout rowLayoutD = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutD == null) {
        break missingId;
      }

      id = R.id.l3n;
      TextView textI = ViewBindings.findChildViewById(rootView, id);
      if (textI == null) {
        break missingId;
      }

      id = R.id.l3o;
      TextView textJ = ViewBindings.findChildViewById(rootView, id);
      if (textJ == null) {
        break missingId;
      }

      id = R.id.l3r;
      TextView textK = ViewBindings.findChildViewById(rootView, id);
      if (textK == null) {
        break missingId;
      }

      id = R.id.l3u;
      LinearLayout rowLayoutE = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutE == null) {
        break missingId;
      }

      id = R.id.l3v;
      ImageView iconC = ViewBindings.findChildViewById(rootView, id);
      if (iconC == null) {
        break missingId;
      }

      id = R.id.l3w;
      TextView textL = ViewBindings.findChildViewById(rootView, id);
      if (textL == null) {
        break missingId;
      }

      id = R.id.l3x;
      ImageView iconD = ViewBindings.findChildViewById(rootView, id);
      if (iconD == null) {
        break missingId;
      }

      id = R.id.l3y;
      TextView textM = ViewBindings.findChildViewById(rootView, id);
      if (textM == null) {
        break missingId;
      }

      id = R.id.l3z;
      TextView textN = ViewBindings.findChildViewById(rootView, id);
      if (textN == null) {
        break missingId;
      }

      id = R.id.lh5;
      ImageView iconE = ViewBindings.findChildViewById(rootView, id);
      if (iconE == null) {
        break missingId;
      }

      id = R.id.lhc;
      ImageView iconF = ViewBindings.findChildViewById(rootView, id);
      if (iconF == null) {
        break missingId;
      }

      id = R.id.lk1;
      // The view under lk1 must be a FlickerClock or a subclass of it. Otherwise this typed
      // assignment throws ClassCastException.
      FlickerClock clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.lk2;
      LinearLayout rowLayoutF = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutF == null) {
        break missingId;
      }

      id = R.id.lk8;
      // A Guideline is a View, so it is found by id like the others, although it only positions
      // siblings inside the ConstraintLayout.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lkb;
      TextView textO = ViewBindings.findChildViewById(rootView, id);
      if (textO == null) {
        break missingId;
      }

      id = R.id.lkj;
      TextView textP = ViewBindings.findChildViewById(rootView, id);
      if (textP == null) {
        break missingId;
      }

      id = R.id.lkl;
      TextView textQ = ViewBindings.findChildViewById(rootView, id);
      if (textQ == null) {
        break missingId;
      }

      id = R.id.lkm;
      TextView textR = ViewBindings.findChildViewById(rootView, id);
      if (textR == null) {
        break missingId;
      }

      id = R.id.lkp;
      TextView textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.lkq;
      TextView textT = ViewBindings.findChildViewById(rootView, id);
      if (textT == null) {
        break missingId;
      }

      id = R.id.lkt;
      TextView textU = ViewBindings.findChildViewById(rootView, id);
      if (textU == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and innerLayout refer to the same object.
      return new Zj8Binding((ConstraintLayout) rootView, headerLayout, textA, textB, textC,
          rowLayoutA, textD, textE, rowLayoutB, iconA, rowLayoutC, innerLayout, textF, textG, iconB,
          textH, rowLayoutD, textI, textJ, textK, rowLayoutE, iconC, textL, iconD, textM, textN,
          iconE, iconF, clockView, rowLayoutF, guideline, textO, textP, textQ, textR, textS, textT,
          textU);
    }
    // getResourceName returns the package:type/entry form, so a missing lkt gives a message ending
    // in ":id/lkt". The exception type is NullPointerException even though nothing null is
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
