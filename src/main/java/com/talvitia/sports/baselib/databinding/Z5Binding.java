/*
 * Binds layout R.layout.z5 to public final fields. Its FrameLayout root holds an image pager, a
 * photo container, a blank view, two layout bars, an ImageView and three TextViews. inflate builds
 * the tree and hands it to bind, which resolves nine child ids in a fixed order and throws
 * NullPointerException naming the first one absent. contentLayer takes no lookup and is the root
 * itself, so it and getRoot share one object. An instance exists only when all nine lookups
 * succeed.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.xpopup.BlankView;
import com.talvitia.sports.common.widget.xpopup.HackyViewPager;
import com.talvitia.sports.common.widget.xpopup.PhotoViewContainer;

public final class Z5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final FrameLayout contentLayer;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final BlankView emptyView;

  @NonNull
  public final HackyViewPager imagePager;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final PhotoViewContainer photoContainer;

  @NonNull
  public final TextView pageCountText;

  @NonNull
  public final FrameLayout toolbarLayout;

  private Z5Binding(@NonNull FrameLayout rootView, @NonNull TextView captionText,
      @NonNull FrameLayout contentLayer, @NonNull TextView detailText,
      @NonNull BlankView emptyView, @NonNull HackyViewPager imagePager,
      @NonNull LinearLayout bottomBar, @NonNull ImageView saveIcon,
      @NonNull PhotoViewContainer photoContainer, @NonNull TextView pageCountText,
      @NonNull FrameLayout toolbarLayout) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.contentLayer = contentLayer;
    this.detailText = detailText;
    this.emptyView = emptyView;
    this.imagePager = imagePager;
    this.bottomBar = bottomBar;
    this.saveIcon = saveIcon;
    this.photoContainer = photoContainer;
    this.pageCountText = pageCountText;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Z5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Z5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.z5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Z5Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Order matters for the error. With R.id.l8 and R.id.zv both absent, the block breaks at
      // R.id.l8 and R.id.zv is never looked up.
      id = R.id.l1;
      TextView pageCountText = ViewBindings.findChildViewById(rootView, id);
      if (pageCountText == null) {
        break missingId;
      }

      id = R.id.l2;
      // The declared types, including PhotoViewContainer, HackyViewPager and BlankView, are the
      // cast targets of the generic lookup. A view with the right id but another class throws
      // ClassCastException instead of being reported as absent.
      PhotoViewContainer photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.l8;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.lb;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.lj;
      HackyViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.lm;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.lp;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.lq;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root view itself is the content layer.
      FrameLayout contentLayer = (FrameLayout) rootView;

      // emptyView is looked up after contentLayer is set. contentLayer is only a cast of the root,
      // so an absent R.id.zv still aborts before any binding is built.
      id = R.id.zv;
      BlankView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new Z5Binding((FrameLayout) rootView, captionText, contentLayer, detailText, emptyView,
          imagePager, bottomBar, saveIcon, photoContainer, pageCountText, toolbarLayout);
    }
    // id still holds the lookup that returned null when control reaches here. getResourceName
    // turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
