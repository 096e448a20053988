/*
 * Gives typed access to the views of the zbu layout so callers need no lookups of their own.
 * Either inflate overload builds the view tree and hands its root to bind. bind finds all nineteen
 * child views by id and stops at the first one that is absent, reporting it by resource name;
 * otherwise it passes them with the root to the private constructor. Every field is final and set
 * once, and getRoot returns that same root each time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.common.widget.RadarView;
import com.talvitia.sports.gsb.R;

/**
 * Instances come only from bind, since the constructor is private, so each public field is a view
 * inside the root and is non-null by the time the object exists.
 */
public final class ZbuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView scoreView;

  @NonNull
  public final TextView rankView;

  @NonNull
  public final TextView labelOneView;

  @NonNull
  public final TextView labelTwoView;

  @NonNull
  public final TextView labelThreeView;

  @NonNull
  public final TextView valueOneView;

  @NonNull
  public final TextView valueTwoView;

  @NonNull
  public final TextView valueThreeView;

  @NonNull
  public final TextView valueFourView;

  @NonNull
  public final TextView noteView;

  /**
   * Stores views that bind has already checked; it does no lookup or validation of its own.
   */
  private ZbuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bodyLayout,
      @NonNull RecyclerView listView,
      @NonNull LinearLayout headerLayout, @NonNull RadarView radarView, @NonNull ImageView iconView,
      @NonNull ImageView arrowView, @NonNull TextView footerView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView scoreView, @NonNull TextView rankView,
      @NonNull TextView labelOneView, @NonNull TextView labelTwoView,
      @NonNull TextView labelThreeView, @NonNull TextView valueOneView,
      @NonNull TextView valueTwoView, @NonNull TextView valueThreeView,
      @NonNull TextView valueFourView, @NonNull TextView noteView) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.listView = listView;
    this.headerLayout = headerLayout;
    this.radarView = radarView;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.footerView = footerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.scoreView = scoreView;
    this.rankView = rankView;
    this.labelOneView = labelOneView;
    this.labelTwoView = labelTwoView;
    this.labelThreeView = labelThreeView;
    this.valueOneView = valueOneView;
    this.valueTwoView = valueTwoView;
    this.valueThreeView = valueThreeView;
    this.valueFourView = valueFourView;
    this.noteView = noteView;
  }

  /**
   * Returns the LinearLayout that bind received, narrowing the View type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes get no container to build parameters from and the
   * root is attached nowhere; the caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static ZbuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZbuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from parent
    // without attaching it; attaching is done by hand below, so the binding is always built from
    // this returned root.
    View root = inflater.inflate(R.layout.zbu, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree with the ids and view types of the zbu layout; the root must be a LinearLayout
   * or the final cast throws ClassCastException.
   */
  @NonNull
  public static ZbuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this labeled block leaves it holding the id
    // that was not found. With several views absent, the first one in this order is the one
    // reported.
    missingId: {
      id = R.id.f8;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException here instead of yielding null.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.l67;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.l6g;
      TextView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.l6v;
      TextView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.l6y;
      RadarView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.li1;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lib;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.lid;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.lim;
      TextView labelOneView = ViewBindings.findChildViewById(rootView, id);
      if (labelOneView == null) {
        break missingId;
      }

      id = R.id.lip;
      TextView labelTwoView = ViewBindings.findChildViewById(rootView, id);
      if (labelTwoView == null) {
        break missingId;
      }

      id = R.id.liq;
      TextView labelThreeView = ViewBindings.findChildViewById(rootView, id);
      if (labelThreeView == null) {
        break missingId;
      }

      id = R.id.lx2;
      TextView valueOneView = ViewBindings.findChildViewById(rootView, id);
      if (valueOneView == null) {
        break missingId;
      }

      id = R.id.lxb;
      TextView valueTwoView = ViewBindings.findChildViewById(rootView, id);
      if (valueTwoView == null) {
        break missingId;
      }

      id = R.id.lxj;
      TextView valueThreeView = ViewBindings.findChildViewById(rootView, id);
      if (valueThreeView == null) {
        break missingId;
      }

      id = R.id.lxl;
      TextView valueFourView = ViewBindings.findChildViewById(rootView, id);
      if (valueFourView == null) {
        break missingId;
      }

      id = R.id.y5;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.yr;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.zb5;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.zhz;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ZbuBinding((LinearLayout) rootView, bodyLayout, listView,
          headerLayout, radarView, iconView, arrowView, footerView, titleView, subtitleView,
          scoreView, rankView, labelOneView, labelTwoView, labelThreeView, valueOneView,
          valueTwoView, valueThreeView, valueFourView, noteView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example a name ending in id/f8 when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this exception; it passes straight to the caller of bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
