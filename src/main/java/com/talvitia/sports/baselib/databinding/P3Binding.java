/*
 * Binds layout p3, a RelativeLayout root that holds a ProgressBar and two TextViews, to final
 * fields. inflate builds the tree from R.layout.p3 and passes the root to bind. bind takes the
 * root itself as loadingLayout and finds the other three views by ID. It throws a
 * NullPointerException naming the first of those IDs that is absent.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class P3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView retryText;

  /**
   * rootView and loadingLayout receive the same object from bind, and messageText comes before
   * retryText in the order bind passes them.
   */
  private P3Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView messageText, @NonNull TextView retryText) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static P3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.p3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // loadingLayout is the root itself, which a child lookup cannot find, so it is cast
      // directly. A root of another type throws ClassCastException here before any lookup runs.
      RelativeLayout loadingLayout = (RelativeLayout) rootView;
      id = R.id.bm;
      // The three lookups run in order, and a break on any of them skips the rest, so only the
      // first missing ID is reported.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.bp;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.bq;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      // By this point all three lookups have returned non-null views.
      return new P3Binding((RelativeLayout) rootView, loadingLayout, progressBar, messageText,
          retryText);
    }
    // id names the failed lookup, and getResourceName gives its readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
