/*
 * Binds the zsa layout: it finds eleven required descendants under a ConstraintLayout root and
 * holds them as final typed fields, so callers never search the tree again. Both inflate overloads
 * inflate the layout and hand its root to bind. bind checks the ids one after another and stops at
 * the first missing one. A binding therefore exists only when all eleven children were found, and
 * containerLayout is an alias of the root.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class ZsaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind stores the single cast root in both fields.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView teamText;

  @NonNull
  public final TextView oddsText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView extraText;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned a view.
   */
  private ZsaBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView labelText, @NonNull TextView detailText, @NonNull TextView timeText,
      @NonNull TextView scoreText, @NonNull TextView statusText, @NonNull LinearLayout iconLayout,
      @NonNull TextView nameText, @NonNull TextView teamText, @NonNull TextView oddsText,
      @NonNull TextView noteText, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.labelText = labelText;
    this.detailText = detailText;
    this.timeText = timeText;
    this.scoreText = scoreText;
    this.statusText = statusText;
    this.iconLayout = iconLayout;
    this.nameText = nameText;
    this.teamText = teamText;
    this.oddsText = oddsText;
    this.noteText = noteText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies layout params, and the
    // root returned is the layout's own root.
    View root = inflater.inflate(R.layout.zsa, parent, false);
    // Calling with true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsaBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The root must already be a ConstraintLayout; any other type throws ClassCastException
      // before the children are checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.sc9;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.scf;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.sci;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.scn;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.sco;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.scr;
      // This lookup is the only one expecting a LinearLayout. A TextView or other view registered
      // under scr fails with ClassCastException at this assignment.
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.scu;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.scw;
      TextView teamText = ViewBindings.findChildViewById(rootView, id);
      if (teamText == null) {
        break missingId;
      }

      id = R.id.scz;
      TextView oddsText = ViewBindings.findChildViewById(rootView, id);
      if (oddsText == null) {
        break missingId;
      }

      id = R.id.slh;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.slu;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Reached only if none of the eleven checks broke out of the labelled block.
      return new ZsaBinding((ConstraintLayout) rootView, containerLayout, labelText, detailText,
          timeText, scoreText, statusText, iconLayout, nameText, teamText, oddsText, noteText,
          extraText);
    }
    // The block is left only through a break, so id names the failing view. For example, if sc9
    // exists and scf does not, id is scf and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
