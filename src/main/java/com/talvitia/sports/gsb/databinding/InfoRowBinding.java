/*
 * Binds the seven children of layout R.layout.z8q, whose root is a LinearLayout, to typed fields.
 * The inflate overloads create the view tree and pass it to bind. bind looks up each child by id
 * in declaration order and throws if any is missing, so a returned binding always has every field
 * set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

/**
 * Created only by bind through the private constructor. The fields are final and are never
 * reassigned.
 */
public final class InfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final TextView scoreText;

  /**
   * The only ImageView here. If a view of another type sits under R.id.s0f, the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final TextView oddsText;

  @NonNull
  public final TextView summaryText;

  private InfoRowBinding(@NonNull LinearLayout rootView, @NonNull TextView matchTime,
      @NonNull TextView scoreText, @NonNull ImageView flagIcon, @NonNull TextView leftLabel,
      @NonNull TextView rightLabel, @NonNull TextView oddsText, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.matchTime = matchTime;
    this.scoreText = scoreText;
    this.flagIcon = flagIcon;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.oddsText = oddsText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is built detached, so bind gets the layout's own root. A given parent only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.z8q, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out; the id looked up last is reported.
    int id;
    // Each step records its id before searching, so on a break id names exactly the view that was
    // not found. For example, a missing R.id.se1 stops the block before R.id.sed, R.id.yx and
    // R.id.zsv are tried.
    missingId: {
      id = R.id.m;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.qb;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.s0f;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.se1;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.sed;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.yx;
      TextView oddsText = ViewBindings.findChildViewById(rootView, id);
      if (oddsText == null) {
        break missingId;
      }

      id = R.id.zsv;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new InfoRowBinding((LinearLayout) rootView, matchTime, scoreText, flagIcon, leftLabel,
          rightLabel, oddsText, summaryText);
    }
    // Turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
