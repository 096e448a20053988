/*
 * Binds R.layout.zs3, whose root is a LinearLayout, to twenty-one typed public child view fields,
 * so callers reach each child without doing their own lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. Bind checks all twenty-one ids in a fixed order and builds the
 * instance only after every one is found, otherwise throwing with the name of the first one
 * missing. The fields are final and assigned once in the private constructor.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.common.widget.ScoreAnchorView;
import com.talvitia.sports.common.widget.shinebutton.ShineButton;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.ScoreModelDataView;

/** View binding for R.layout.zs3. */
public final class ScoreModelItemBinding implements ViewBinding {

  /** The root layout. */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView titleText;

  @NonNull public final ScoreModelDataView modelDataView;

  @NonNull public final LinearLayout detailLayout;

  @NonNull public final ShineButton shareButton;

  @NonNull public final TextView labelOneText;

  @NonNull public final TextView labelTwoText;

  @NonNull public final TextView labelThreeText;

  @NonNull public final TextView labelFourText;

  @NonNull public final TextView labelFiveText;

  @NonNull public final TextView labelSixText;

  @NonNull public final RelativeLayout badgeLayout;

  @NonNull public final ImageView badgeImage;

  @NonNull public final TextView valueOneText;

  @NonNull public final TextView valueTwoText;

  @NonNull public final ImageView leftIconImage;

  @NonNull public final FrameLayout iconFrame;

  @NonNull public final ImageView rightIconImage;

  @NonNull public final TextView valueThreeText;

  @NonNull public final TextView valueFourText;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final ScoreAnchorView anchorView;

  private ScoreModelItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull ScoreModelDataView modelDataView,
      @NonNull LinearLayout detailLayout,
      @NonNull ShineButton shareButton,
      @NonNull TextView labelOneText,
      @NonNull TextView labelTwoText,
      @NonNull TextView labelThreeText,
      @NonNull TextView labelFourText,
      @NonNull TextView labelFiveText,
      @NonNull TextView labelSixText,
      @NonNull RelativeLayout badgeLayout,
      @NonNull ImageView badgeImage,
      @NonNull TextView valueOneText,
      @NonNull TextView valueTwoText,
      @NonNull ImageView leftIconImage,
      @NonNull FrameLayout iconFrame,
      @NonNull ImageView rightIconImage,
      @NonNull TextView valueThreeText,
      @NonNull TextView valueFourText,
      @NonNull LinearLayout footerLayout,
      @NonNull ScoreAnchorView anchorView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.modelDataView = modelDataView;
    this.detailLayout = detailLayout;
    this.shareButton = shareButton;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.labelThreeText = labelThreeText;
    this.labelFourText = labelFourText;
    this.labelFiveText = labelFiveText;
    this.labelSixText = labelSixText;
    this.badgeLayout = badgeLayout;
    this.badgeImage = badgeImage;
    this.valueOneText = valueOneText;
    this.valueTwoText = valueTwoText;
    this.leftIconImage = leftIconImage;
    this.iconFrame = iconFrame;
    this.rightIconImage = rightIconImage;
    this.valueThreeText = valueThreeText;
    this.valueFourText = valueFourText;
    this.footerLayout = footerLayout;
    this.anchorView = anchorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the inflater has no parent to derive
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreModelItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the zs3 root, which is what
    // bind must receive. Attaching, when asked for, happens afterward, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.zs3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreModelItemBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup and is kept outside the labeled block, so after a break
    // it names the lookup that failed.
    int id;
    missingId:
    {
      // R.id.lcu is also looked up in ScoreBasketItemBinding, where it becomes quarterText.
      // Because each search is scoped to the rootView passed in, the same id in two layouts
      // resolves to separate views, and each binding sees only its own.
      id = R.id.lcu;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.s5n;
      // The result is cast to the declared variable type, so a view carrying this id that is not a
      // ScoreModelDataView throws ClassCastException rather than the missing-view message. The
      // same applies to the ShineButton, RelativeLayout, FrameLayout and ScoreAnchorView lookups
      // below.
      ScoreModelDataView modelDataView = ViewBindings.findChildViewById(rootView, id);
      if (modelDataView == null) {
        break missingId;
      }

      id = R.id.s5o;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.s5u;
      ShineButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.sj0;
      TextView labelOneText = ViewBindings.findChildViewById(rootView, id);
      if (labelOneText == null) {
        break missingId;
      }

      id = R.id.sj4;
      TextView labelTwoText = ViewBindings.findChildViewById(rootView, id);
      if (labelTwoText == null) {
        break missingId;
      }

      id = R.id.sja;
      TextView labelThreeText = ViewBindings.findChildViewById(rootView, id);
      if (labelThreeText == null) {
        break missingId;
      }

      id = R.id.sjc;
      TextView labelFourText = ViewBindings.findChildViewById(rootView, id);
      if (labelFourText == null) {
        break missingId;
      }

      id = R.id.sjf;
      TextView labelFiveText = ViewBindings.findChildViewById(rootView, id);
      if (labelFiveText == null) {
        break missingId;
      }

      id = R.id.sji;
      TextView labelSixText = ViewBindings.findChildViewById(rootView, id);
      if (labelSixText == null) {
        break missingId;
      }

      id = R.id.sjk;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.sjm;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.sjn;
      TextView valueOneText = ViewBindings.findChildViewById(rootView, id);
      if (valueOneText == null) {
        break missingId;
      }

      id = R.id.sjo;
      TextView valueTwoText = ViewBindings.findChildViewById(rootView, id);
      if (valueTwoText == null) {
        break missingId;
      }

      id = R.id.sjp;
      ImageView leftIconImage = ViewBindings.findChildViewById(rootView, id);
      if (leftIconImage == null) {
        break missingId;
      }

      id = R.id.sjq;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.sjr;
      ImageView rightIconImage = ViewBindings.findChildViewById(rootView, id);
      if (rightIconImage == null) {
        break missingId;
      }

      id = R.id.sjs;
      TextView valueThreeText = ViewBindings.findChildViewById(rootView, id);
      if (valueThreeText == null) {
        break missingId;
      }

      id = R.id.sjt;
      TextView valueFourText = ViewBindings.findChildViewById(rootView, id);
      if (valueFourText == null) {
        break missingId;
      }

      id = R.id.sju;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // This is the last lookup. If every view through footerLayout exists but this one does not,
      // id is left as R.id.zgc, and the thrown message ends with that entry's resource name.
      id = R.id.zgc;
      ScoreAnchorView anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      // Unlike ScoreBasketItemBinding, the root is cast only here, after all lookups. A root that
      // is not a LinearLayout but has every child present fails with ClassCastException, while a
      // missing child is reported first.
      return new ScoreModelItemBinding(
          (LinearLayout) rootView,
          titleText,
          modelDataView,
          detailLayout,
          shareButton,
          labelOneText,
          labelTwoText,
          labelThreeText,
          labelFourText,
          labelFiveText,
          labelSixText,
          badgeLayout,
          badgeImage,
          valueOneText,
          valueTwoText,
          leftIconImage,
          iconFrame,
          rightIconImage,
          valueThreeText,
          valueFourText,
          footerLayout,
          anchorView);
    }
    // This is reached only by a break. getResourceName gives the package:type/entry form of the
    // id, and only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
