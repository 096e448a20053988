/*
 * Holds typed references to the views of the zl3 layout, whose NestedScrollView root is exposed
 * both by getRoot and as scrollView. Both inflate overloads inflate the layout and hand it to
 * bind, which also accepts an already inflated view. bind looks up nineteen children by id in a
 * fixed order, breaks out at the first one that is absent and throws with that id's resource name.
 * The bound views include two FootballLineupShareView instances, two FlexboxLayout containers and
 * several image and text views. After construction every field is final, so the binding stays tied
 * to one inflated tree.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.FootballLineupShareView;

public final class Zl3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The lookup is generic and unchecked, so the view with this id must really be a
   * FootballLineupShareView; otherwise the assignment in bind throws ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final FootballLineupShareView awayLineupShare;

  @NonNull
  public final ImageView awayLogoView;

  @NonNull
  public final TextView awayCoachText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView footerImageView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FootballLineupShareView homeLineupShare;

  @NonNull
  public final ImageView homeLogoView;

  @NonNull
  public final TextView homeCoachText;

  @NonNull
  public final TextView homeFormationText;

  /**
   * lineupHomeLayout and substitutesLayout are FlexboxLayout from the Google flexbox library; the
   * layout must declare their ids on that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final FlexboxLayout lineupHomeLayout;

  @NonNull
  public final TextView log;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView pitchBackgroundView;

  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView shareHintText;

  /**
   * Same instance as rootView: bind fills it by casting the root, so getRoot() and scrollView
   * always return one object.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FlexboxLayout substitutesLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Private, reached only from bind after all nineteen lookups have produced non-null views.
   */
  private Zl3Binding(@NonNull NestedScrollView rootView,
      @NonNull FootballLineupShareView awayLineupShare, @NonNull ImageView awayLogoView,
      @NonNull TextView awayCoachText, @NonNull TextView descText, @NonNull ImageView footerImageView,
      @NonNull TextView footerText, @NonNull FootballLineupShareView homeLineupShare,
      @NonNull ImageView homeLogoView, @NonNull TextView homeCoachText,
      @NonNull TextView homeFormationText, @NonNull FlexboxLayout lineupHomeLayout,
      @NonNull TextView log, @NonNull TextView nameText, @NonNull ImageView pitchBackgroundView,
      @NonNull ImageView qrImageView, @NonNull TextView ratingText,
      @NonNull TextView shareHintText, @NonNull NestedScrollView scrollView,
      @NonNull FlexboxLayout substitutesLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.awayLineupShare = awayLineupShare;
    this.awayLogoView = awayLogoView;
    this.awayCoachText = awayCoachText;
    this.descText = descText;
    this.footerImageView = footerImageView;
    this.footerText = footerText;
    this.homeLineupShare = homeLineupShare;
    this.homeLogoView = homeLogoView;
    this.homeCoachText = homeCoachText;
    this.homeFormationText = homeFormationText;
    this.lineupHomeLayout = lineupHomeLayout;
    this.log = log;
    this.nameText = nameText;
    this.pitchBackgroundView = pitchBackgroundView;
    this.qrImageView = qrImageView;
    this.ratingText = ratingText;
    this.shareHintText = shareHintText;
    this.scrollView = scrollView;
    this.substitutesLayout = substitutesLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Zl3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_* attributes on the root are not applied when it is later added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zl3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false builds layout params for parent's type
    // while leaving the add to the branch below; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.zl3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zl3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so the break leaves it holding the failing id for the
    // message; only the first missing view in this order is named.
    missingId: {
      id = R.id.leo;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This cast runs after the first lookup, so a root of the wrong type throws
      // ClassCastException here before any later missing views are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.ln1;
      FlexboxLayout lineupHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineupHomeLayout == null) {
        break missingId;
      }

      id = R.id.ln2;
      ImageView homeLogoView = ViewBindings.findChildViewById(rootView, id);
      if (homeLogoView == null) {
        break missingId;
      }

      id = R.id.ln8;
      ImageView awayLogoView = ViewBindings.findChildViewById(rootView, id);
      if (awayLogoView == null) {
        break missingId;
      }

      id = R.id.lnb;
      FlexboxLayout substitutesLayout = ViewBindings.findChildViewById(rootView, id);
      if (substitutesLayout == null) {
        break missingId;
      }

      id = R.id.lnj;
      ImageView pitchBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (pitchBackgroundView == null) {
        break missingId;
      }

      id = R.id.lnl;
      FootballLineupShareView homeLineupShare = ViewBindings.findChildViewById(rootView, id);
      if (homeLineupShare == null) {
        break missingId;
      }

      id = R.id.lnm;
      TextView homeCoachText = ViewBindings.findChildViewById(rootView, id);
      if (homeCoachText == null) {
        break missingId;
      }

      id = R.id.lnp;
      TextView homeFormationText = ViewBindings.findChildViewById(rootView, id);
      if (homeFormationText == null) {
        break missingId;
      }

      id = R.id.lnq;
      FootballLineupShareView awayLineupShare = ViewBindings.findChildViewById(rootView, id);
      if (awayLineupShare == null) {
        break missingId;
      }

      id = R.id.lnt;
      TextView awayCoachText = ViewBindings.findChildViewById(rootView, id);
      if (awayCoachText == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.lov;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.m;
      TextView shareHintText = ViewBindings.findChildViewById(rootView, id);
      if (shareHintText == null) {
        break missingId;
      }

      id = R.id.r8;
      ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.re;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rm;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.rq;
      ImageView footerImageView = ViewBindings.findChildViewById(rootView, id);
      if (footerImageView == null) {
        break missingId;
      }

      id = R.id.rs;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which differs from the lookup order above; many
      // share a type, so swapping two would compile yet bind the wrong views.
      return new Zl3Binding((NestedScrollView) rootView, awayLineupShare, awayLogoView,
          awayCoachText, descText, footerImageView, footerText, homeLineupShare, homeLogoView,
          homeCoachText, homeFormationText, lineupHomeLayout, log, nameText, pitchBackgroundView,
          qrImageView, ratingText, shareHintText, scrollView, substitutesLayout, titleView);
    }
    // getResourceName gives the package:type/entry form of the missing id so the exception
    // identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
