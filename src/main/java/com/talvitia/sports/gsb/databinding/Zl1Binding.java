/*
 * Holds typed references to the views of the zl1 layout so callers can reach them without repeated
 * lookups. Both inflate overloads build the layout and pass the result to bind, and bind can also
 * wrap a view that was inflated elsewhere. bind looks up nine children by id in a fixed order,
 * stops at the first one that is absent and throws with its resource name. The FrameLayout root is
 * exposed both through getRoot and as contentFrame.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class Zl1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView awayNameText;

  /**
   * Same object as the root: bind sets it by casting rootView, not by an id lookup, so no
   * missing-view error can come from it.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView homeNameText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView leagueText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup has
   * returned a non-null view.
   */
  private Zl1Binding(@NonNull FrameLayout rootView, @NonNull TextView awayNameText,
      @NonNull FrameLayout contentFrame, @NonNull TextView dateText, @NonNull TextView homeNameText,
      @NonNull LinearLayout infoLayout, @NonNull TextView leagueText, @NonNull TextView remarkText,
      @NonNull TextView scoreText, @NonNull TextView statusText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.awayNameText = awayNameText;
    this.contentFrame = contentFrame;
    this.dateText = dateText;
    this.homeNameText = homeNameText;
    this.infoLayout = infoLayout;
    this.leagueText = leagueText;
    this.remarkText = remarkText;
    this.scoreText = scoreText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zl1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes have no container to be resolved against
    // and are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zl1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params for parent's
    // type without adding the view; adding happens only on request below. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.zl1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zl1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id still holding
    // the missing id for the message below; only the first missing view in this order is reported.
    missingId: {
      id = R.id.lo2;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.lu6;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.lu7;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.lu9;
      TextView leagueText = ViewBindings.findChildViewById(rootView, id);
      if (leagueText == null) {
        break missingId;
      }

      id = R.id.lug;
      TextView homeNameText = ViewBindings.findChildViewById(rootView, id);
      if (homeNameText == null) {
        break missingId;
      }

      id = R.id.luv;
      TextView awayNameText = ViewBindings.findChildViewById(rootView, id);
      if (awayNameText == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children, not the root, so the root is
      // cast here instead; a root that is not a FrameLayout throws ClassCastException.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.lux;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.luy;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.zmw;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order; several are TextViews, so
      // a swap would still compile but bind the wrong views.
      return new Zl1Binding((FrameLayout) rootView, awayNameText, contentFrame, dateText,
          homeNameText, infoLayout, leagueText, remarkText, scoreText, statusText, timeText);
    }
    // Turns the numeric id into its full package:type/entry name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
