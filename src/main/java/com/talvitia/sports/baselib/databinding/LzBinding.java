/*
 * Binds the lz layout: a FrameLayout root holding three FrameLayouts, a LinearLayout, a progress
 * bar and two text views, each exposed as a required final field. Both inflate methods inflate the
 * layout and hand the root to bind. bind resolves the seven ids in the order e3, e5, ed, eh, ek,
 * er, eu and builds the binding only when all of them are found, otherwise it throws naming the
 * first one that is missing.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class LzBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as FrameLayout; it is separate from the three FrameLayout
   * fields, which are looked up among its children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final FrameLayout thirdFrameLayout;

  /**
   * Only bind calls this, after all seven lookups have returned views.
   */
  private LzBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout firstFrameLayout,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull FrameLayout secondFrameLayout, @NonNull FrameLayout thirdFrameLayout) {
    this.rootView = rootView;
    this.firstFrameLayout = firstFrameLayout;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.secondFrameLayout = secondFrameLayout;
    this.thirdFrameLayout = thirdFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the root FrameLayout; addView attaches it only on
    // request.
    View root = inflater.inflate(R.layout.lz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LzBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is saved before each search, so after a break it names the first lookup that returned
    // null; for example, if e3 and e5 resolve but ed does not, id is R.id.ed and the last four
    // lookups are skipped.
    missingId: {
      id = R.id.e3;
      FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = R.id.e5;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ed;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.eh;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.ek;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.er;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.eu;
      FrameLayout thirdFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrameLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a root that is not a
      // FrameLayout throws ClassCastException only once all seven lookups have succeeded.
      return new LzBinding((FrameLayout) rootView, firstFrameLayout, linearLayout, progressBar,
          firstTextView, secondTextView, secondFrameLayout, thirdFrameLayout);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
