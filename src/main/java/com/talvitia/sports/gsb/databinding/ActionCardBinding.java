/*
 * Gives callers typed, non-null references to the views of one inflated card layout, so they need
 * no lookups of their own. An instance comes from either inflate overload, which inflates the
 * layout and hands its root to bind. It can also come from calling bind directly on a view already
 * inflated from that layout. bind resolves each child id in a fixed order and stops at the first
 * one that is absent. Only when every lookup succeeds does it reach the private constructor, so no
 * partly filled instance exists.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class ActionCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Same object as the one getRoot returns, not a separate child; bind fills it by casting the
   * root rather than by looking up an id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout containerFirst;

  @NonNull
  public final LinearLayout containerSecond;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView footerText;

  /**
   * Only bind calls this, after all nine child lookups have succeeded.
   */
  private ActionCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull RelativeLayout container,
      @NonNull LinearLayout containerFirst, @NonNull LinearLayout containerSecond,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull Button button,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.container = container;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.button = button;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done
    // below rather than by the inflater, because inflating with attach set returns the parent
    // instead of the inflated root. If attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.zj5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor and lands on the error path, with id
    // still holding the lookup that failed. For example, if lrb is absent, then lr1 and lr8 were
    // found, the remaining lookups never run, and the message names lrb.
    missingId: {
      id = R.id.lr1;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.lr8;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.lrb;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // The root is taken as container directly; the cast throws ClassCastException if bind is
      // handed a root that is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.lrl;
      LinearLayout containerFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.lrm;
      LinearLayout containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.lrp;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.lrq;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.lrs;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.lrt;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ActionCardBinding((RelativeLayout) rootView, textFirst, textSecond, textThird, container,
          containerFirst, containerSecond, imageFirst, imageSecond, button, footerText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
