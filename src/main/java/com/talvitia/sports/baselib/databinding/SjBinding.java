/*
 * Wraps an inflated R.layout.sj tree in final fields, so callers can reach its two child views
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the two required children in a fixed order and either builds the holder or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class SjBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearPanel;

  @NonNull
  public final FrameLayout framePanel;

  /**
   * Same object as rootView: bind casts the root instead of looking it up, so the sj root must be
   * a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootPanel;

  private SjBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearPanel,
      @NonNull FrameLayout framePanel, @NonNull FrameLayout rootPanel) {
    this.rootView = rootView;
    this.linearPanel = linearPanel;
    this.framePanel = framePanel;
    this.rootPanel = rootPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater build the root's layout params from
    // the parent. The addView below attaches the root only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.sj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SjBinding bind(@NonNull View rootView) {
    // Any missing required view jumps to the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the one that failed. If ey is
    // found but ln is not, the message names ln.
    missingId: {
      id = R.id.ey;
      LinearLayout linearPanel = ViewBindings.findChildViewById(rootView, id);
      if (linearPanel == null) {
        break missingId;
      }

      id = R.id.ln;
      FrameLayout framePanel = ViewBindings.findChildViewById(rootView, id);
      if (framePanel == null) {
        break missingId;
      }

      FrameLayout rootPanel = (FrameLayout) rootView;

      return new SjBinding((FrameLayout) rootView, linearPanel, framePanel, rootPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
