/*
 * Gives typed access to the views of the layout R.layout.ph. Both inflate methods build the view
 * tree and hand its root to bind. bind finds each required child by ID in a fixed order and passes
 * them, with the root cast to RelativeLayout, to the private constructor. An instance exists only
 * when every lookup succeeds; otherwise bind throws a NullPointerException naming the first ID it
 * could not find. Callers then read views from the public final fields and place getRoot() where
 * the layout is needed.
 */
package com.talvitia.sports.baselib.databinding;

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

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.widget.FlickerClock;
import com.talvitia.sports.baselib.widget.MarqueeTextView;

public final class PhBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MarqueeTextView marqueeTitle;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final RelativeLayout panelLeft;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MarqueeTextView marqueeSubtitle;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final RelativeLayout panelCenter;

  @NonNull
  public final FlickerClock flickerClock;

  @NonNull
  public final TextView labelScore;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final RelativeLayout panelBottom;

  /**
   * Private, so instances come only from bind, which has already checked every view argument
   * against null; the views are stored as given, not copied or changed.
   */
  private PhBinding(@NonNull RelativeLayout rootView, @NonNull MarqueeTextView marqueeTitle,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
      @NonNull RelativeLayout panelLeft, @NonNull ImageView logo,
      @NonNull MarqueeTextView marqueeSubtitle, @NonNull TextView labelTime,
      @NonNull RelativeLayout panelCenter, @NonNull FlickerClock flickerClock,
      @NonNull TextView labelScore, @NonNull ImageView iconStatus,
      @NonNull LinearLayout layoutInfo, @NonNull TextView labelDate,
      @NonNull RelativeLayout panelBottom) {
    this.rootView = rootView;
    this.marqueeTitle = marqueeTitle;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.panelLeft = panelLeft;
    this.logo = logo;
    this.marqueeSubtitle = marqueeSubtitle;
    this.labelTime = labelTime;
    this.panelCenter = panelCenter;
    this.flickerClock = flickerClock;
    this.labelScore = labelScore;
    this.iconStatus = iconStatus;
    this.layoutInfo = layoutInfo;
    this.labelDate = labelDate;
    this.panelBottom = panelBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and its XML layout params are not resolved
   * against a container; the caller adds getRoot() itself.
   */
  @NonNull
  public static PhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching is requested, so parent only supplies layout params and the
    // addView below does the attaching; parent must therefore be non-null whenever attachToParent
    // is true, or addView is called on null.
    View root = inflater.inflate(R.layout.ph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the addView, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static PhBinding bind(@NonNull View rootView) {
    // Set before each lookup to the ID being tried, so after a break it still holds the ID of the
    // view that was not found.
    int id;
    // A break leaves this labeled block and skips its closing return, landing on the error path
    // below.
    missingId: {
      id = R.id.b2;
      MarqueeTextView marqueeTitle = ViewBindings.findChildViewById(rootView, R.id.b2);
      if (marqueeTitle == null) {
        break missingId;
      }

      id = R.id.bb;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, R.id.bb);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.bj;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, R.id.bj);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.bl;
      RelativeLayout panelLeft = ViewBindings.findChildViewById(rootView, R.id.bl);
      if (panelLeft == null) {
        break missingId;
      }

      id = R.id.e0;
      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.e0);
      if (logo == null) {
        break missingId;
      }

      id = R.id.h6;
      MarqueeTextView marqueeSubtitle = ViewBindings.findChildViewById(rootView, R.id.h6);
      if (marqueeSubtitle == null) {
        break missingId;
      }

      id = R.id.h7;
      TextView labelTime = ViewBindings.findChildViewById(rootView, R.id.h7);
      if (labelTime == null) {
        break missingId;
      }

      id = R.id.h9;
      RelativeLayout panelCenter = ViewBindings.findChildViewById(rootView, R.id.h9);
      if (panelCenter == null) {
        break missingId;
      }

      id = R.id.hg;
      FlickerClock flickerClock = ViewBindings.findChildViewById(rootView, R.id.hg);
      if (flickerClock == null) {
        break missingId;
      }

      id = R.id.hv;
      TextView labelScore = ViewBindings.findChildViewById(rootView, R.id.hv);
      if (labelScore == null) {
        break missingId;
      }

      id = R.id.hw;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, R.id.hw);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.hx;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, R.id.hx);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.hy;
      TextView labelDate = ViewBindings.findChildViewById(rootView, R.id.hy);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.hz;
      RelativeLayout panelBottom = ViewBindings.findChildViewById(rootView, R.id.hz);
      if (panelBottom == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast needs rootView to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new PhBinding((RelativeLayout) rootView, marqueeTitle, iconLeft, iconRight, panelLeft,
          logo, marqueeSubtitle, labelTime, panelCenter, flickerClock, labelScore, iconStatus,
          layoutInfo, labelDate, panelBottom);
    }
    // Example: if R.id.b2, R.id.bb and R.id.bj are found but R.id.bl is not, id equals R.id.bl
    // here, and the message ends with that ID's full resource name as given by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
