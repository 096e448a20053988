/*
 * Builds a typed holder for one inflated layout whose root is a LinearLayout, with direct fields
 * for nine child views: a placeholder, a content layout, an image, four text views, a refresh
 * layout and a recycler list. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each child by ID and either returns a fully populated holder or throws, naming the
 * first ID it could not find. The fields are final and set once in the private constructor, so a
 * holder exists only when every required child was found.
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

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZtxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView winRateText;

  @NonNull
  public final TextView drawRateText;

  @NonNull
  public final TextView loseRateText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ZtxBinding(@NonNull LinearLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull LinearLayout contentLayout, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull TextView winRateText, @NonNull TextView drawRateText,
      @NonNull TextView loseRateText, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.winRateText = winRateText;
    this.drawRateText = drawRateText;
    this.loseRateText = loseRateText;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done by hand below, so bind gets the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.ztx, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtxBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this labeled block therefore
    // leaves id holding the first required view that was absent, and the views after it are not
    // searched.
    missingId: {
      id = R.id.l9;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.s07;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.s0g;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.s0v;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.se2;
      TextView winRateText = ViewBindings.findChildViewById(rootView, id);
      if (winRateText == null) {
        break missingId;
      }

      id = R.id.sej;
      TextView drawRateText = ViewBindings.findChildViewById(rootView, id);
      if (drawRateText == null) {
        break missingId;
      }

      id = R.id.sel;
      TextView loseRateText = ViewBindings.findChildViewById(rootView, id);
      if (loseRateText == null) {
        break missingId;
      }

      id = R.id.ssc;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ssh;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the passed root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new ZtxBinding((LinearLayout) rootView, placeholder, contentLayout, imageView,
          titleText, winRateText, drawRateText, loseRateText, refreshLayout, recyclerView);
    }
    // Turns the numeric ID into its resource name for the message. For example, if the placeholder
    // and content layout are found but the image is not, id was last set at the image step, so the
    // message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
