/*
 * Binds the zmv layout, a LinearLayout root with twenty descendants: eight TextViews, six
 * ImageViews, three RelativeLayouts, two LinearLayouts and one plain View. Either inflate overload
 * builds the tree and passes it to bind, which resolves all twenty by id in a fixed order. bind
 * returns a binding only when every one is found. Callers then reach the views through the public
 * final fields, which are set once in the constructor and are never null.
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

import com.talvitia.sports.gsb.R;

public final class ZmvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayScoreText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView awayIcon;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView homeScoreText;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final RelativeLayout oddsLayout;

  @NonNull
  public final ImageView oddsIcon;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final TextView statsText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView timeText;

  private ZmvBinding(@NonNull LinearLayout rootView, @NonNull TextView awayScoreText,
      @NonNull ImageView arrowIcon, @NonNull ImageView awayIcon, @NonNull TextView codeText,
      @NonNull TextView extraText, @NonNull RelativeLayout headerLayout,
      @NonNull TextView homeScoreText, @NonNull ImageView homeIcon, @NonNull View dividerView,
      @NonNull ImageView logoImage, @NonNull TextView nameText, @NonNull TextView noteText,
      @NonNull RelativeLayout oddsLayout, @NonNull ImageView oddsIcon,
      @NonNull LinearLayout statsLayout, @NonNull TextView statsText,
      @NonNull ImageView statusIcon, @NonNull LinearLayout scoreLayout,
      @NonNull RelativeLayout timeLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.awayScoreText = awayScoreText;
    this.arrowIcon = arrowIcon;
    this.awayIcon = awayIcon;
    this.codeText = codeText;
    this.extraText = extraText;
    this.headerLayout = headerLayout;
    this.homeScoreText = homeScoreText;
    this.homeIcon = homeIcon;
    this.dividerView = dividerView;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.noteText = noteText;
    this.oddsLayout = oddsLayout;
    this.oddsIcon = oddsIcon;
    this.statsLayout = statsLayout;
    this.statsText = statsText;
    this.statusIcon = statusIcon;
    this.scoreLayout = scoreLayout;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so the parent only contributes layout params; passing
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.zmv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmvBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    // id is overwritten before every lookup, so after a break it still names the failed one: if
    // la4 through smi are found but smk is not, the exception carries smk's resource name.
    missingId: {
      // Lookups run in the alphabetical order of the id names, la4 through zwg; only the first
      // missing id is reported, so restoring it may expose another missing one on the next call.
      id = R.id.la4;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.sm6;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.sm7;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.sm9;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.smf;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.smg;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.smi;
      ImageView awayIcon = ViewBindings.findChildViewById(rootView, id);
      if (awayIcon == null) {
        break missingId;
      }

      id = R.id.smk;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.smn;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.smo;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.smr;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.smu;
      TextView homeScoreText = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreText == null) {
        break missingId;
      }

      id = R.id.smv;
      TextView awayScoreText = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreText == null) {
        break missingId;
      }

      id = R.id.smw;
      RelativeLayout oddsLayout = ViewBindings.findChildViewById(rootView, id);
      if (oddsLayout == null) {
        break missingId;
      }

      id = R.id.smx;
      ImageView oddsIcon = ViewBindings.findChildViewById(rootView, id);
      if (oddsIcon == null) {
        break missingId;
      }

      id = R.id.smy;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.smz;
      TextView statsText = ViewBindings.findChildViewById(rootView, id);
      if (statsText == null) {
        break missingId;
      }

      // The other lookups assign to a View subclass, so a view of the wrong class under their id
      // throws ClassCastException; this one accepts any View.
      id = R.id.z0h;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.z92;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.zwg;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order, not the lookup order; awayScoreText comes
      // first though it was the thirteenth lookup (smv). Many arguments share a type, so a swapped
      // pair would still compile and silently exchange two fields.
      return new ZmvBinding((LinearLayout) rootView, awayScoreText, arrowIcon, awayIcon, codeText,
          extraText, headerLayout, homeScoreText, homeIcon, dividerView, logoImage, nameText,
          noteText, oddsLayout, oddsIcon, statsLayout, statsText, statusIcon, scoreLayout,
          timeLayout, timeText);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // missing view without the caller decoding the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
