/*
 * Connects the views of the z0a layout to typed fields so callers can reach them without their own
 * findViewById calls. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up 25 required child views by id in a fixed order and passes them, with the root, to the
 * private constructor. An instance exists only when every view was found with the expected type;
 * otherwise bind throws before any object is made. The binding keeps no other state, and its
 * fields never change after construction.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.FootballMatchArcView;
import com.talvitia.sports.gsb.ui.detail.widget.LeftRightProgressView;

public final class Z0aBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a layout
   * whose top element is another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * headerDivider, footerDivider and separatorView are typed as plain View, so a view of any class
   * that carries their ids is accepted.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MultTextView homeScoreText;

  @NonNull
  public final FootballMatchArcView homeArcView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final MultTextView awayScoreText;

  @NonNull
  public final LeftRightProgressView homeProgressView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final WebView infoWebView;

  @NonNull
  public final LeftRightProgressView awayProgressView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final FootballMatchArcView leftArcView;

  @NonNull
  public final FootballMatchArcView rightArcView;

  @NonNull
  public final MultTextView summaryText;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final TextView oddsText;

  @NonNull
  public final TextView oddsValueText;

  @NonNull
  public final LeftRightProgressView possessionProgressView;

  @NonNull
  public final LeftRightProgressView shotsProgressView;

  @NonNull
  public final RadioButton tabOneRadio;

  @NonNull
  public final RadioButton tabTwoRadio;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final TextView footerText;

  private Z0aBinding(@NonNull LinearLayout rootView, @NonNull View headerDivider,
      @NonNull View footerDivider, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull MultTextView homeScoreText, @NonNull FootballMatchArcView homeArcView,
      @NonNull TextView timeText, @NonNull MultTextView awayScoreText,
      @NonNull LeftRightProgressView homeProgressView, @NonNull TextView statusText,
      @NonNull WebView infoWebView, @NonNull LeftRightProgressView awayProgressView,
      @NonNull View separatorView, @NonNull FootballMatchArcView leftArcView,
      @NonNull FootballMatchArcView rightArcView, @NonNull MultTextView summaryText,
      @NonNull LinearLayout statsLayout, @NonNull TextView oddsText, @NonNull TextView oddsValueText,
      @NonNull LeftRightProgressView possessionProgressView,
      @NonNull LeftRightProgressView shotsProgressView, @NonNull RadioButton tabOneRadio,
      @NonNull RadioButton tabTwoRadio, @NonNull RadioGroup tabGroup,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.footerDivider = footerDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.homeScoreText = homeScoreText;
    this.homeArcView = homeArcView;
    this.timeText = timeText;
    this.awayScoreText = awayScoreText;
    this.homeProgressView = homeProgressView;
    this.statusText = statusText;
    this.infoWebView = infoWebView;
    this.awayProgressView = awayProgressView;
    this.separatorView = separatorView;
    this.leftArcView = leftArcView;
    this.rightArcView = rightArcView;
    this.summaryText = summaryText;
    this.statsLayout = statsLayout;
    this.oddsText = oddsText;
    this.oddsValueText = oddsValueText;
    this.possessionProgressView = possessionProgressView;
    this.shotsProgressView = shotsProgressView;
    this.tabOneRadio = tabOneRadio;
    this.tabTwoRadio = tabTwoRadio;
    this.tabGroup = tabGroup;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, which is the view a caller places on screen or
    // adds to a container.
    return rootView;
  }

  @NonNull
  public static Z0aBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z0aBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params from the parent, while leaving attachment to the explicit addView below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.z0a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static Z0aBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the listed order and stop at the first failure. When several views are
    // absent, only the earliest one in this sequence is reported, and the views after it are never
    // searched.
    missingId: {
      id = R.id.lgu;
      // findChildViewById searches the children of rootView, and its generic result is cast to the
      // declared local type. A view with this id but a different class therefore throws
      // ClassCastException rather than yielding null.
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.lym;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.r0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rp;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.s36;
      MultTextView homeScoreText = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreText == null) {
        break missingId;
      }

      id = R.id.s37;
      FootballMatchArcView homeArcView = ViewBindings.findChildViewById(rootView, id);
      if (homeArcView == null) {
        break missingId;
      }

      id = R.id.s39;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.s3f;
      MultTextView awayScoreText = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreText == null) {
        break missingId;
      }

      id = R.id.s3g;
      LeftRightProgressView homeProgressView = ViewBindings.findChildViewById(rootView, id);
      if (homeProgressView == null) {
        break missingId;
      }

      id = R.id.s3i;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.s3n;
      // For example, if the layout lacks R.id.s3n, the ten lookups above succeed and id is left
      // equal to R.id.s3n. The break then exits the block, and the thrown message ends with that
      // id's resource name, ending in id/s3n.
      WebView infoWebView = ViewBindings.findChildViewById(rootView, id);
      if (infoWebView == null) {
        break missingId;
      }

      id = R.id.s3v;
      LeftRightProgressView awayProgressView = ViewBindings.findChildViewById(rootView, id);
      if (awayProgressView == null) {
        break missingId;
      }

      id = R.id.s3w;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.s3x;
      FootballMatchArcView leftArcView = ViewBindings.findChildViewById(rootView, id);
      if (leftArcView == null) {
        break missingId;
      }

      id = R.id.s3y;
      FootballMatchArcView rightArcView = ViewBindings.findChildViewById(rootView, id);
      if (rightArcView == null) {
        break missingId;
      }

      id = R.id.s3z;
      MultTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.sk1;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.sk2;
      TextView oddsText = ViewBindings.findChildViewById(rootView, id);
      if (oddsText == null) {
        break missingId;
      }

      id = R.id.skb;
      TextView oddsValueText = ViewBindings.findChildViewById(rootView, id);
      if (oddsValueText == null) {
        break missingId;
      }

      id = R.id.skj;
      LeftRightProgressView possessionProgressView = ViewBindings.findChildViewById(rootView, id);
      if (possessionProgressView == null) {
        break missingId;
      }

      id = R.id.skl;
      LeftRightProgressView shotsProgressView = ViewBindings.findChildViewById(rootView, id);
      if (shotsProgressView == null) {
        break missingId;
      }

      id = R.id.skm;
      RadioButton tabOneRadio = ViewBindings.findChildViewById(rootView, id);
      if (tabOneRadio == null) {
        break missingId;
      }

      id = R.id.skp;
      RadioButton tabTwoRadio = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoRadio == null) {
        break missingId;
      }

      id = R.id.skq;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.z42;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters one to one. Swapping two views of
      // the same type, such as homeArcView and leftArcView, would still compile but would bind the
      // wrong widgets.
      return new Z0aBinding((LinearLayout) rootView, headerDivider, footerDivider, titleText,
          subtitleText, homeScoreText, homeArcView, timeText, awayScoreText, homeProgressView,
          statusText, infoWebView, awayProgressView, separatorView, leftArcView, rightArcView,
          summaryText, statsLayout, oddsText, oddsValueText, possessionProgressView,
          shotsProgressView, tabOneRadio, tabTwoRadio, tabGroup, footerText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view. It throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it propagates out of bind and out of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
