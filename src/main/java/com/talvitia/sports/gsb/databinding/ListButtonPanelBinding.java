/*
 * Binds layout R.layout.z8i, whose root is a RelativeLayout, to twelve typed children: a
 * PlaceholderView, a TextView, three RecyclerViews, two LinearLayouts, three Buttons, a nested
 * RelativeLayout and an ImageView. inflate creates the tree and hands it to bind, and bind can
 * also take a root inflated elsewhere. bind checks the children one id at a time in a fixed order.
 * It builds the binding only when all twelve are present, and otherwise throws naming the first id
 * not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the
 * tree passed to bind.
 */
public final class ListButtonPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  /**
   * A RelativeLayout found by id beneath the root, and a separate object from rootView.
   */
  @NonNull
  public final RelativeLayout overlayPanel;

  @NonNull
  public final RecyclerView sideList;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final ImageView imageView;

  private ListButtonPanelBinding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull TextView titleText, @NonNull RecyclerView topList, @NonNull LinearLayout topPanel,
      @NonNull RecyclerView bottomList, @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull Button thirdButton, @NonNull RelativeLayout overlayPanel,
      @NonNull RecyclerView sideList, @NonNull LinearLayout footerPanel,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.titleText = titleText;
    this.topList = topList;
    this.topPanel = topPanel;
    this.bottomList = bottomList;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.overlayPanel = overlayPanel;
    this.sideList = sideList;
    this.footerPanel = footerPanel;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView below does, and it throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.z8i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ListButtonPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id holding the lookup that failed. Example: l9 and s41 are found but s4b is
    // not, so id is R.id.s4b when the throw below runs.
    missingId: {
      // findChildViewById returns a generic type that is cast on assignment, so a view with the
      // right id but another class throws ClassCastException here instead of reaching the
      // missing-view message.
      id = R.id.l9;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.s41;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.s4b;
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      id = R.id.s4j;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.s4l;
      RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      // Ids s81, s8m, s8q and ses are also looked up by RefreshListPanelBinding; each bind
      // searches only beneath its own root, so in each layout they name different view objects.
      id = R.id.s81;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.s8m;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.s8q;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.sa7;
      RelativeLayout overlayPanel = ViewBindings.findChildViewById(rootView, id);
      if (overlayPanel == null) {
        break missingId;
      }

      id = R.id.sag;
      RecyclerView sideList = ViewBindings.findChildViewById(rootView, id);
      if (sideList == null) {
        break missingId;
      }

      id = R.id.ses;
      LinearLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.ssr;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a non-RelativeLayout root fails
      // only when every child was found.
      return new ListButtonPanelBinding((RelativeLayout) rootView, placeholder, titleText, topList, topPanel,
          bottomList, firstButton, secondButton, thirdButton, overlayPanel, sideList, footerPanel,
          imageView);
    }
    // The int id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
