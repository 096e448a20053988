/*
 * Exposes the children of a view tree inflated from R.layout.zql as typed final fields, using the
 * same inflate-then-bind path as ZqjBinding. bind resolves 33 children by id and stores the root
 * view both as the private root and as rowLayout. It throws a NullPointerException naming the
 * first id it cannot find. Its id list contains every id ZqjBinding looks up plus nine more. Two
 * of the shared ids map to different fields here: R.id.sl4 fills ninthLabel rather than
 * sixthLabel, and R.id.sla fills tenthLabel rather than seventhLabel.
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

public final class ZqlBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object bind stores in rowLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoreAnchorView anchorView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout leftSubPanel;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final TextView fourteenthLabel;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView eleventhLabel;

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

  @NonNull
  public final TextView fifteenthLabel;

  /**
   * Not found by id: bind casts the root view into this field, so it equals getRoot() and adds no
   * entry to the lookup list.
   */
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView twelfthLabel;

  @NonNull
  public final TextView thirteenthLabel;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView ninthLabel;

  @NonNull
  public final TextView tenthLabel;

  @NonNull
  public final ImageView secondIconImage;

  @NonNull
  public final View view;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Only bind calls this, after every lookup has succeeded. Arguments are matched by position.
   * With fourteen TextView and seven ImageView parameters, a swapped pair of the same type still
   * compiles but leaves two fields pointing at each other's views.
   */
  private ZqlBinding(@NonNull LinearLayout rootView, @NonNull ScoreAnchorView anchorView,
      @NonNull ImageView arrowImage, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout leftSubPanel, @NonNull RelativeLayout bottomPanel,
      @NonNull TextView fourteenthLabel, @NonNull ImageView badgeImage, @NonNull RelativeLayout leftPanel,
      @NonNull LottieAnimationView animationView, @NonNull View divider,
      @NonNull ImageView favoriteIcon, @NonNull TextView firstLabel, @NonNull TextView fourthLabel,
      @NonNull TextView eleventhLabel, @NonNull RelativeLayout rightPanel, @NonNull ImageView shareIcon,
      @NonNull ShineButton likeButton, @NonNull ImageView logoImage,
      @NonNull LinearLayout middlePanel, @NonNull TextView noteText, @NonNull TextView fifteenthLabel,
      @NonNull LinearLayout rowLayout, @NonNull TextView secondLabel, @NonNull View separator,
      @NonNull TextView twelfthLabel, @NonNull TextView thirteenthLabel, @NonNull TextView eighthLabel,
      @NonNull ImageView iconImage, @NonNull TextView fifthLabel, @NonNull TextView ninthLabel,
      @NonNull TextView tenthLabel, @NonNull ImageView secondIconImage, @NonNull View view,
      @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.arrowImage = arrowImage;
    this.footerLayout = footerLayout;
    this.leftSubPanel = leftSubPanel;
    this.bottomPanel = bottomPanel;
    this.fourteenthLabel = fourteenthLabel;
    this.badgeImage = badgeImage;
    this.leftPanel = leftPanel;
    this.animationView = animationView;
    this.divider = divider;
    this.favoriteIcon = favoriteIcon;
    this.firstLabel = firstLabel;
    this.fourthLabel = fourthLabel;
    this.eleventhLabel = eleventhLabel;
    this.rightPanel = rightPanel;
    this.shareIcon = shareIcon;
    this.likeButton = likeButton;
    this.logoImage = logoImage;
    this.middlePanel = middlePanel;
    this.noteText = noteText;
    this.fifteenthLabel = fifteenthLabel;
    this.rowLayout = rowLayout;
    this.secondLabel = secondLabel;
    this.separator = separator;
    this.twelfthLabel = twelfthLabel;
    this.thirteenthLabel = thirteenthLabel;
    this.eighthLabel = eighthLabel;
    this.iconImage = iconImage;
    this.fifthLabel = fifthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.secondIconImage = secondIconImage;
    this.view = view;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and is not attached; the caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ZqlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ZqlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent while the inflater
    // still returns the layout's own root, which is what bind must receive.
    View root = inflater.inflate(R.layout.zql, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; otherwise the casts throw ClassCastException rather than the
   * missing-view NullPointerException.
   */
  @NonNull
  public static ZqlBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null result breaks out of this block, so after the block
    // id holds the failed lookup's id. For example, if R.id.sl3 is absent, the seven lookups
    // before it succeed, the break leaves id equal to R.id.sl3, and the message names that
    // resource.
    missingId: {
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

      // Does not touch id, so a non-LinearLayout root fails here with ClassCastException instead
      // of the missing-view message.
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

      // First of the nine ids that ZqjBinding does not look up. A tree lacking this id, or any of
      // the others, stops binding at that point.
      id = R.id.sl3;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      // The same id that ZqjBinding binds as sixthLabel is stored here as ninthLabel.
      id = R.id.sl4;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.sl5;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.sl8;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      // The same id that ZqjBinding binds as seventhLabel is stored here as tenthLabel.
      id = R.id.sla;
      TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      id = R.id.slc;
      LinearLayout leftSubPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftSubPanel == null) {
        break missingId;
      }

      id = R.id.sld;
      TextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabel == null) {
        break missingId;
      }

      id = R.id.sle;
      LinearLayout middlePanel = ViewBindings.findChildViewById(rootView, id);
      if (middlePanel == null) {
        break missingId;
      }

      id = R.id.slh;
      TextView twelfthLabel = ViewBindings.findChildViewById(rootView, id);
      if (twelfthLabel == null) {
        break missingId;
      }

      id = R.id.slk;
      ImageView secondIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImage == null) {
        break missingId;
      }

      id = R.id.slm;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.slo;
      TextView thirteenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthLabel == null) {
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

      id = R.id.slr;
      TextView fourteenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthLabel == null) {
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

      id = R.id.slu;
      TextView fifteenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthLabel == null) {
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

      // Reached only when all 33 lookups returned non-null, which lets every field be marked
      // @NonNull.
      return new ZqlBinding((LinearLayout) rootView, anchorView, arrowImage, footerLayout,
          leftSubPanel, bottomPanel, fourteenthLabel, badgeImage, leftPanel, animationView, divider,
          favoriteIcon, firstLabel, fourthLabel, eleventhLabel, rightPanel, shareIcon, likeButton,
          logoImage, middlePanel, noteText, fifteenthLabel, rowLayout, secondLabel, separator, twelfthLabel,
          thirteenthLabel, eighthLabel, iconImage, fifthLabel, ninthLabel, tenthLabel, secondIconImage, view,
          thirdLabel);
    }
    // getResourceName converts the numeric id to its resource name using rootView's resources, so
    // the message names the missing view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
