/*
 * Binds the lk layout, rooted in a FrameLayout, to eleven typed references: ten required
 * descendants found by id plus the root itself exposed again as container. inflate builds the tree
 * and passes its root to bind. bind checks the ids in a fixed order and hands every view to the
 * private constructor, and the first id that finds nothing ends the lookup with an exception
 * naming it.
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

public final class LkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstTextView;

  /**
   * Same object as the private rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final ImageView thirdImageView;

  private LkBinding(@NonNull FrameLayout rootView, @NonNull TextView firstTextView,
      @NonNull FrameLayout container, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull LinearLayout thirdLayout, @NonNull ImageView thirdImageView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.container = container;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.thirdLayout = thirdLayout;
    this.thirdImageView = thirdImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root element's layout attributes are dropped, since the inflater has no
    // container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root for bind; attaching happens
    // afterwards, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LkBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after a break it holds the first id that was not found,
    // for example R.id.sd if R.id.s3 resolved and R.id.sd did not.
    int id;
    missingId: {
      id = R.id.s3;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // The root view itself is also exposed as the container.
      FrameLayout container = (FrameLayout) rootView;

      // container came from a cast rather than a lookup, so it can never trigger the missing-id
      // path; a root that is not a FrameLayout throws ClassCastException at that cast.
      id = R.id.sd;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.sf;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.sh;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.si;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.sk;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.sn;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.so;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.sr;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.su;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      // rootView goes in twice in effect: once as the root and once, already cast, as container.
      return new LkBinding((FrameLayout) rootView, firstTextView, container, firstLayout,
          secondLayout, firstImageView, secondImageView, secondTextView, thirdTextView,
          fourthTextView, thirdLayout, thirdImageView);
    }
    // Runs only after a break; the message includes the full resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
