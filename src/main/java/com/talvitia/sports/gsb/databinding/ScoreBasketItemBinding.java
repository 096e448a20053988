/*
 * Binds R.layout.zs0, whose root is a ConstraintLayout, to twenty-four typed public view fields,
 * so callers reach each child without doing their own lookups. Both inflate overloads end in bind.
 * Bind resolves the children in one fixed sequence and returns an instance only when every one is
 * present; otherwise it throws, naming the first id it could not find. The fields are final and
 * set once in the private constructor, so a binding stays tied to the one view tree it was built
 * from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.common.widget.ScoreAnchorView;
import com.talvitia.sports.common.widget.shinebutton.ShineButton;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.ScoreBasketGoingQuarterSView;

/** View binding for R.layout.zs0. */
public final class ScoreBasketItemBinding implements ViewBinding {

  /** The root layout. */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView teamNameText;

  @NonNull public final TextView teamScoreText;

  @NonNull public final TextView quarterText;

  @NonNull public final TextView timeText;

  @NonNull public final TextView statusText;

  @NonNull public final TextView homeNameText;

  @NonNull public final TextView homeScoreText;

  @NonNull public final TextView awayScoreText;

  @NonNull public final TextView periodText;

  @NonNull public final TextView detailText;

  @NonNull public final ImageView awayLogoImage;

  @NonNull public final ShineButton favoriteButton;

  @NonNull public final LinearLayout headerLayout;

  /** The root view itself, bound again under its own id. */
  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final TextView awayNameText;

  @NonNull public final LinearLayout homeLayout;

  @NonNull public final LinearLayout awayLayout;

  @NonNull public final ScoreBasketGoingQuarterSView quarterView;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final ImageView homeLogoImage;

  @NonNull public final LinearLayout scoreLayout;

  @NonNull public final ScoreAnchorView anchorView;

  @NonNull public final ImageView iconImage;

  @NonNull public final ImageView arrowImage;

  /**
   * The constructor is private, so instances come only from bind, which passes a constructor
   * argument only after its lookup has returned non-null.
   */
  private ScoreBasketItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout,
      @NonNull TextView teamNameText,
      @NonNull TextView teamScoreText,
      @NonNull TextView quarterText,
      @NonNull TextView timeText,
      @NonNull TextView statusText,
      @NonNull ConstraintLayout contentLayout,
      @NonNull TextView homeNameText,
      @NonNull TextView awayNameText,
      @NonNull LinearLayout homeLayout,
      @NonNull LinearLayout awayLayout,
      @NonNull ScoreBasketGoingQuarterSView quarterView,
      @NonNull LinearLayout footerLayout,
      @NonNull ImageView homeLogoImage,
      @NonNull TextView homeScoreText,
      @NonNull TextView awayScoreText,
      @NonNull TextView periodText,
      @NonNull LinearLayout scoreLayout,
      @NonNull TextView detailText,
      @NonNull ImageView awayLogoImage,
      @NonNull ScoreAnchorView anchorView,
      @NonNull ImageView iconImage,
      @NonNull ImageView arrowImage,
      @NonNull ShineButton favoriteButton) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.teamNameText = teamNameText;
    this.teamScoreText = teamScoreText;
    this.quarterText = quarterText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.contentLayout = contentLayout;
    this.homeNameText = homeNameText;
    this.awayNameText = awayNameText;
    this.homeLayout = homeLayout;
    this.awayLayout = awayLayout;
    this.quarterView = quarterView;
    this.footerLayout = footerLayout;
    this.homeLogoImage = homeLogoImage;
    this.homeScoreText = homeScoreText;
    this.awayScoreText = awayScoreText;
    this.periodText = periodText;
    this.scoreLayout = scoreLayout;
    this.detailText = detailText;
    this.awayLogoImage = awayLogoImage;
    this.anchorView = anchorView;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.favoriteButton = favoriteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // contentLayout holds this same object, so either reference reaches the root.
    return rootView;
  }

  @NonNull
  public static ScoreBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left unattached and the inflater has no parent
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreBasketItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the zs0 root; with true it would
    // return parent, and bind would then search the wrong tree. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.zs0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreBasketItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup returned null. This is why each step assigns id before it searches.
    int id;
    missingId:
    {
      // Lookups run in this order and stop at the first null. For example, if headerLayout is
      // found but R.id.l39 is not, the break leaves id equal to R.id.l39, and the later ids are
      // never checked.
      id = R.id.al;
      // findChildViewById searches below rootView and returns null when nothing matches, which is
      // what lets every step branch on null instead of catching an exception.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.l39;
      TextView teamNameText = ViewBindings.findChildViewById(rootView, id);
      if (teamNameText == null) {
        break missingId;
      }

      id = R.id.l3w;
      TextView teamScoreText = ViewBindings.findChildViewById(rootView, id);
      if (teamScoreText == null) {
        break missingId;
      }

      id = R.id.lcu;
      TextView quarterText = ViewBindings.findChildViewById(rootView, id);
      if (quarterText == null) {
        break missingId;
      }

      id = R.id.lh6;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.lhi;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // No lookup is done here: contentLayout is the root cast to ConstraintLayout, so it is the
      // same object getRoot returns. A root of any other type throws ClassCastException at this
      // point, before the remaining ids are searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.sb4;
      TextView homeNameText = ViewBindings.findChildViewById(rootView, id);
      if (homeNameText == null) {
        break missingId;
      }

      id = R.id.sbe;
      TextView awayNameText = ViewBindings.findChildViewById(rootView, id);
      if (awayNameText == null) {
        break missingId;
      }

      id = R.id.sc3;
      LinearLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.sch;
      LinearLayout awayLayout = ViewBindings.findChildViewById(rootView, id);
      if (awayLayout == null) {
        break missingId;
      }

      id = R.id.sck;
      // The lookup is typed by the variable it is assigned to. A view with this id that is not a
      // ScoreBasketGoingQuarterSView therefore fails with ClassCastException, not with the
      // missing-view message, and the same holds for the ScoreAnchorView and ShineButton lookups
      // below.
      ScoreBasketGoingQuarterSView quarterView = ViewBindings.findChildViewById(rootView, id);
      if (quarterView == null) {
        break missingId;
      }

      id = R.id.sj5;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.sl0;
      ImageView homeLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (homeLogoImage == null) {
        break missingId;
      }

      id = R.id.sl3;
      TextView homeScoreText = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreText == null) {
        break missingId;
      }

      id = R.id.sl4;
      TextView awayScoreText = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreText == null) {
        break missingId;
      }

      id = R.id.sla;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.sle;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.slo;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.sls;
      ImageView awayLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (awayLogoImage == null) {
        break missingId;
      }

      id = R.id.zg3;
      ScoreAnchorView anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.zgk;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.zgo;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.zgr;
      ShineButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      // This is reached only when all twenty-three lookups succeed. Arguments follow the
      // constructor's parameter order, which differs from the field declaration order, so a view
      // added later must sit at the same position in both the parameter list and this call.
      return new ScoreBasketItemBinding(
          (ConstraintLayout) rootView,
          headerLayout,
          teamNameText,
          teamScoreText,
          quarterText,
          timeText,
          statusText,
          contentLayout,
          homeNameText,
          awayNameText,
          homeLayout,
          awayLayout,
          quarterView,
          footerLayout,
          homeLogoImage,
          homeScoreText,
          awayScoreText,
          periodText,
          scoreLayout,
          detailText,
          awayLogoImage,
          anchorView,
          iconImage,
          arrowImage,
          favoriteButton);
    }
    // This is reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name so the message can identify the view. Only the first missing id is
    // reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
