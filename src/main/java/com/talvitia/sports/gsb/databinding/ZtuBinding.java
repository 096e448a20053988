/*
 * Binds the ztu layout: a LinearLayout root with fourteen required TextViews for date, time,
 * venue, team names, full and half scores and four match statistics. inflate creates the tree and
 * passes it to bind. bind resolves each id in turn and returns a fully filled binding, or throws a
 * NullPointerException naming the first id it could not find. No field may be null after
 * construction, so callers can set text without checks.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class ZtuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statDateText;

  @NonNull
  public final TextView statTimeText;

  @NonNull
  public final TextView statVenueText;

  @NonNull
  public final TextView statHomeNameText;

  @NonNull
  public final TextView statAwayNameText;

  @NonNull
  public final TextView statHomeScoreText;

  @NonNull
  public final TextView statAwayScoreText;

  @NonNull
  public final TextView statHomeHalfText;

  @NonNull
  public final TextView statAwayHalfText;

  @NonNull
  public final TextView statFoulText;

  @NonNull
  public final TextView statCornerText;

  @NonNull
  public final TextView statShotText;

  @NonNull
  public final TextView statPossessionText;

  @NonNull
  public final TextView statCardText;

  /**
   * Every parameter after the root is a TextView, so swapping two arguments compiles without error
   * and silently binds text to the wrong widget; arguments map to fields strictly by position.
   */
  private ZtuBinding(@NonNull LinearLayout rootView, @NonNull TextView statDateText,
      @NonNull TextView statTimeText, @NonNull TextView statVenueText,
      @NonNull TextView statHomeNameText, @NonNull TextView statAwayNameText,
      @NonNull TextView statHomeScoreText, @NonNull TextView statAwayScoreText,
      @NonNull TextView statHomeHalfText, @NonNull TextView statAwayHalfText,
      @NonNull TextView statFoulText, @NonNull TextView statCornerText,
      @NonNull TextView statShotText, @NonNull TextView statPossessionText,
      @NonNull TextView statCardText) {
    this.rootView = rootView;
    this.statDateText = statDateText;
    this.statTimeText = statTimeText;
    this.statVenueText = statVenueText;
    this.statHomeNameText = statHomeNameText;
    this.statAwayNameText = statAwayNameText;
    this.statHomeScoreText = statHomeScoreText;
    this.statAwayScoreText = statAwayScoreText;
    this.statHomeHalfText = statHomeHalfText;
    this.statAwayHalfText = statAwayHalfText;
    this.statFoulText = statFoulText;
    this.statCornerText = statCornerText;
    this.statShotText = statShotText;
    this.statPossessionText = statPossessionText;
    this.statCardText = statCardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied after inflation rather than inside it, so the root is already
    // attached when bind runs; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ztu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The fourteen lookups run in the order of the fields; when several ids are missing, the
    // exception reports only the first reached, for example lu8 before luj.
    missingId: {
      id = R.id.lu1;
      TextView statDateText = ViewBindings.findChildViewById(rootView, id);
      if (statDateText == null) {
        break missingId;
      }

      id = R.id.lu8;
      TextView statTimeText = ViewBindings.findChildViewById(rootView, id);
      if (statTimeText == null) {
        break missingId;
      }

      id = R.id.lub;
      TextView statVenueText = ViewBindings.findChildViewById(rootView, id);
      if (statVenueText == null) {
        break missingId;
      }

      id = R.id.luj;
      TextView statHomeNameText = ViewBindings.findChildViewById(rootView, id);
      if (statHomeNameText == null) {
        break missingId;
      }

      id = R.id.lul;
      TextView statAwayNameText = ViewBindings.findChildViewById(rootView, id);
      if (statAwayNameText == null) {
        break missingId;
      }

      id = R.id.lum;
      TextView statHomeScoreText = ViewBindings.findChildViewById(rootView, id);
      if (statHomeScoreText == null) {
        break missingId;
      }

      id = R.id.lup;
      TextView statAwayScoreText = ViewBindings.findChildViewById(rootView, id);
      if (statAwayScoreText == null) {
        break missingId;
      }

      id = R.id.luq;
      TextView statHomeHalfText = ViewBindings.findChildViewById(rootView, id);
      if (statHomeHalfText == null) {
        break missingId;
      }

      id = R.id.lus;
      TextView statAwayHalfText = ViewBindings.findChildViewById(rootView, id);
      if (statAwayHalfText == null) {
        break missingId;
      }

      id = R.id.lut;
      TextView statFoulText = ViewBindings.findChildViewById(rootView, id);
      if (statFoulText == null) {
        break missingId;
      }

      // From here the ids no longer follow the earlier series, but each is still a required
      // TextView checked the same way.
      id = R.id.ssf;
      TextView statCornerText = ViewBindings.findChildViewById(rootView, id);
      if (statCornerText == null) {
        break missingId;
      }

      id = R.id.ssn;
      TextView statShotText = ViewBindings.findChildViewById(rootView, id);
      if (statShotText == null) {
        break missingId;
      }

      id = R.id.sso;
      TextView statPossessionText = ViewBindings.findChildViewById(rootView, id);
      if (statPossessionText == null) {
        break missingId;
      }

      id = R.id.ssu;
      TextView statCardText = ViewBindings.findChildViewById(rootView, id);
      if (statCardText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order exactly; with all of them TextViews,
      // only position links each found view to its field.
      return new ZtuBinding((LinearLayout) rootView, statDateText, statTimeText, statVenueText,
          statHomeNameText, statAwayNameText, statHomeScoreText, statAwayScoreText,
          statHomeHalfText, statAwayHalfText, statFoulText, statCornerText, statShotText,
          statPossessionText, statCardText);
    }
    // getResourceName turns the numeric id back into its declared resource name, which makes the
    // message point at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
