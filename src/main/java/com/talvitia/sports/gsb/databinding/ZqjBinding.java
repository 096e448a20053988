/*
 * Wraps a view tree inflated from R.layout.zqj and exposes its child views as typed final fields,
 * so callers reach them without repeated findViewById calls. Either inflate overload builds the
 * tree and passes it to bind. bind looks up each required child by resource id and constructs the
 * object only after every lookup has succeeded. The first id it cannot find stops binding with a
 * NullPointerException that names that id. All references are fixed at construction, so an
 * instance stays tied to the single tree it was bound from.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvitia.sports.common.widget.ScoreAnchorView;
import com.talvitia.sports.common.widget.shinebutton.ShineButton;
import com.talvitia.sports.gsb.R;

public final class ZqjBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, returned by getRoot; bind also stores this same object in
   * rowLayout, so both fields refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoreAnchorView anchorView;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ShineButton likeButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout middlePanel;

  @NonNull
  public final TextView noteText;

  /**
   * bind does not look this up by id; it casts the root view into this field, so it is the object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind after every view has been resolved. Arguments are
   * matched by position, and eight parameters share the TextView type. Swapping two same-typed
   * arguments in the call from bind would still compile but would attach the wrong views to the
   * fields.
   */
  private ZqjBinding(@NonNull LinearLayout rootView, @NonNull ScoreAnchorView anchorView,
                     @NonNull RelativeLayout bottomPanel, @NonNull ImageView arrowImage,
                     @NonNull LottieAnimationView animationView, @NonNull View divider,
                     @NonNull ImageView favoriteIcon, @NonNull TextView firstLabel,
                     @NonNull LinearLayout footerLayout, @NonNull TextView fourthLabel,
                     @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel,
                     @NonNull ShineButton likeButton, @NonNull ImageView logoImage,
                     @NonNull LinearLayout middlePanel, @NonNull TextView noteText,
                     @NonNull LinearLayout rowLayout, @NonNull ImageView shareIcon,
                     @NonNull TextView secondLabel, @NonNull View separator,
                     @NonNull TextView thirdLabel, @NonNull TextView sixthLabel,
                     @NonNull TextView fifthLabel, @NonNull ImageView iconImage,
                     @NonNull TextView seventhLabel, @NonNull View view) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.bottomPanel = bottomPanel;
    this.arrowImage = arrowImage;
    this.animationView = animationView;
    this.divider = divider;
    this.favoriteIcon = favoriteIcon;
    this.firstLabel = firstLabel;
    this.footerLayout = footerLayout;
    this.fourthLabel = fourthLabel;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.likeButton = likeButton;
    this.logoImage = logoImage;
    this.middlePanel = middlePanel;
    this.noteText = noteText;
    this.rowLayout = rowLayout;
    this.shareIcon = shareIcon;
    this.secondLabel = secondLabel;
    this.separator = separator;
    this.thirdLabel = thirdLabel;
    this.iconImage = iconImage;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater gives the root no container layout params, and nothing is
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ZqjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ZqjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                   boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding the view. bind therefore always receives the layout's own root rather than parent,
    // and the optional add happens in the next step.
    View root = inflater.inflate(R.layout.zqj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The casts throw ClassCastException otherwise, which is
   * distinct from the NullPointerException thrown for a missing child.
   */
  @NonNull
  public static ZqjBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this
    // block, skipping the return. For example, if the first three lookups succeed and R.id.lho is
    // absent, the break leaves id equal to R.id.lho, and the message thrown below names that
    // resource.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported; once one
      // fails, later views are not checked.
      id = R.id.lh6;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.lhg;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.lhi;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.lho;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // This step does not assign id, so a root that is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view message.
      LinearLayout rowLayout = (LinearLayout) rootView;

      id = R.id.lhu;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.sl0;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.sl1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sl4;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.sl8;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.sla;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.sle;
      LinearLayout middlePanel = ViewBindings.findChildViewById(rootView, id);
      if (middlePanel == null) {
        break missingId;
      }

      id = R.id.slm;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.slp;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.slq;
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.sls;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.slt;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.zg0;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.zg3;
      ScoreAnchorView anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.zge;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.zgk;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.zgo;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.zgr;
      ShineButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.zgs;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // Reached only when all 24 id lookups returned non-null, which is what lets every field be
      // marked @NonNull.
      return new ZqjBinding((LinearLayout) rootView, anchorView, bottomPanel, arrowImage,
          animationView, divider, favoriteIcon, firstLabel, footerLayout, fourthLabel, leftPanel,
          rightPanel, likeButton, logoImage, middlePanel, noteText, rowLayout, shareIcon,
          secondLabel, separator, thirdLabel, sixthLabel, fifthLabel, iconImage, seventhLabel, view);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
