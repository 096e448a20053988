/*
 * Gives typed access to a RelativeLayout item inflated from R.layout.zq2. It holds sixteen
 * TextViews, six ImageViews, two LinearLayout rows, a RelativeLayout bottomLayout and three
 * widgets from outside the platform, with the root also exposed as contentLayout. inflate creates
 * the tree and hands it to bind, which can also take an existing view from that layout. bind walks
 * 28 ids in a fixed order and stops at the first absent one, throwing with its name. Only when
 * every lookup succeeds does it pass all thirty references to the private constructor, so no field
 * is ever left null.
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

public final class ItemScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * anchorView, animationView and favoriteButton have types outside the platform. bind's inferred
   * casts require the layout to declare these classes or subclasses at their ids, or it throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ScoreAnchorView anchorView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final ShineButton favoriteButton;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView titleText;

  /**
   * Sixteen of the thirty parameters are TextViews and six are ImageViews, so swapping two
   * arguments of the same type compiles and binds the wrong view. The call at the end of bind must
   * list arguments in exactly this order.
   */
  private ItemScoreBinding(@NonNull RelativeLayout rootView, @NonNull ScoreAnchorView anchorView,
      @NonNull LottieAnimationView animationView, @NonNull TextView bottomText,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView badgeImage,
      @NonNull RelativeLayout contentLayout, @NonNull TextView countText,
      @NonNull TextView eighthText, @NonNull TextView eleventhText, @NonNull TextView extraText,
      @NonNull ImageView fifthIcon, @NonNull TextView fifthText, @NonNull TextView firstText,
      @NonNull ImageView firstIcon, @NonNull LinearLayout firstRow,
      @NonNull ShineButton favoriteButton, @NonNull ImageView fourthIcon,
      @NonNull TextView fourthText, @NonNull TextView footerText, @NonNull TextView ninthText,
      @NonNull TextView seventhText, @NonNull TextView sixthText, @NonNull ImageView thirdIcon,
      @NonNull ImageView secondIcon, @NonNull LinearLayout secondRow, @NonNull TextView secondText,
      @NonNull TextView tenthText, @NonNull TextView thirdText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.animationView = animationView;
    this.bottomText = bottomText;
    this.bottomLayout = bottomLayout;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.eighthText = eighthText;
    this.eleventhText = eleventhText;
    this.extraText = extraText;
    this.fifthIcon = fifthIcon;
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.firstIcon = firstIcon;
    this.firstRow = firstRow;
    this.favoriteButton = favoriteButton;
    this.fourthIcon = fourthIcon;
    this.fourthText = fourthText;
    this.footerText = footerText;
    this.ninthText = ninthText;
    this.seventhText = seventhText;
    this.sixthText = sixthText;
    this.thirdIcon = thirdIcon;
    this.secondIcon = secondIcon;
    this.secondRow = secondRow;
    this.secondText = secondText;
    this.tenthText = tenthText;
    this.thirdText = thirdText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into params until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater receives parent only to build matching layout params. Attachment happens in the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zq2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This sequence, not the field or constructor order, decides which id is reported when
      // several are missing; for example, if both sje and zg0 are absent, the loop stops at sje
      // and the message names it.
      id = R.id.lcu;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens after titleText is found. A missing lcu is reported even when the
      // root is the wrong type; otherwise a non-RelativeLayout root throws ClassCastException here
      // before any later lookup.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.nc;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.sj0;
      // Ordinal names don't mark position in the lookup sequence. Between fourthText at sj4 and
      // fifthText at sja come firstRow and firstIcon, and secondIcon and ninthText fall between
      // eighthText and bottomLayout.
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.sj1;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.sj3;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.sj4;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.sj5;
      // The generic result is cast to LinearLayout on assignment, so a view of another type at sj5
      // throws ClassCastException rather than breaking out.
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.sj8;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.sja;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sjb;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.sjc;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.sjd;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.sje;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.sjh;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.sjk;
      // bottomLayout is looked up like any other child; it is a separate object from
      // contentLayout, which is the root itself.
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.sjm;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.sjp;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.sjq;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.sjr;
      ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.sjs;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.sjt;
      TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = R.id.zg0;
      // badgeImage is the sixth ImageView; like the icons, it must exist or the lookup breaks with
      // id left at zg0.
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.zgc;
      // The three widget lookups handle null the same way as the platform views; a class mismatch
      // at these ids fails with a cast error, not a missing-view message.
      ScoreAnchorView anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.zge;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.zgr;
      // favoriteButton is typed as ShineButton, so the view at zgr must be that class or a
      // subclass.
      ShineButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.zgs;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.zhb;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // zzj is the last id; reaching the constructor call means all 28 lookups returned non-null.
      id = R.id.zzj;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which groups neither by lookup order
      // nor by type; for example, ninthText sits between footerText and seventhText.
      return new ItemScoreBinding((RelativeLayout) rootView, anchorView, animationView, bottomText,
          bottomLayout, badgeImage, contentLayout, countText, eighthText, eleventhText, extraText,
          fifthIcon, fifthText, firstText, firstIcon, firstRow, favoriteButton, fourthIcon,
          fourthText, footerText, ninthText, seventhText, sixthText, thirdIcon, secondIcon,
          secondRow, secondText, tenthText, thirdText, titleText);
    }
    // Reached only through a break, so id always holds one of the 28 ids tried, and
    // getResourceName turns it into the full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
