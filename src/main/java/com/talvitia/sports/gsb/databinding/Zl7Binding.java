/*
 * Wraps the zl7 layout: inflate builds the view tree, and bind looks up ten required descendants
 * by ID and stores them in final public fields beside a RelativeLayout root. Callers read the
 * views through those fields once either factory returns, and getRoot returns the root so it can
 * be attached or set as content. Every lookup has to succeed before the constructor runs, so a
 * returned binding never holds a null field. The first ID that cannot be found stops the scan and
 * is reported by resource name in a NullPointerException.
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

import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.gsb.R;

public final class Zl7Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView postText;

  @NonNull
  public final STCircleImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout statsLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private Zl7Binding(@NonNull RelativeLayout rootView, @NonNull TextView bioText,
      @NonNull TextView fansText, @NonNull TextView followText, @NonNull LinearLayout infoLayout,
      @NonNull TextView levelText, @NonNull TextView nameText, @NonNull TextView postText,
      @NonNull STCircleImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull LinearLayout statsLayout) {
    this.rootView = rootView;
    this.bioText = bioText;
    this.fansText = fansText;
    this.followText = followText;
    this.infoLayout = infoLayout;
    this.levelText = levelText;
    this.nameText = nameText;
    this.postText = postText;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.statsLayout = statsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zl7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zl7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false for attaching but still hands over parent, so the root gets layout
    // parameters made for that container; the addView below does the attaching when the caller
    // asks for it.
    View root = inflater.inflate(R.layout.zl7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zl7Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID that failed, so the
    // code after the block knows which view to name; only a full pass reaches the return inside.
    missingId: {
      id = R.id.lf3;
      // Lookups run in this fixed order, not in field order; if both lf3 and lfu are absent, the
      // error names lf3 because it is checked first.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.lf4;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.lf5;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.lfc;
      STCircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.lfd;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.lfh;
      TextView fansText = ViewBindings.findChildViewById(rootView, id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.lfk;
      TextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.lfo;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.lfr;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.lfu;
      TextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new Zl7Binding((RelativeLayout) rootView, bioText, fansText, followText, infoLayout,
          levelText, nameText, postText, avatarImage, badgeImage, statsLayout);
    }
    // Turns the numeric ID into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
