/*
 * Binds layout ny to final fields: a LinearLayout root plus six required children. inflate loads
 * R.layout.ny, optionally attaches it to parent, and calls bind on the root. bind resolves the
 * children one ID at a time and builds the binding only after all six are found. The first ID that
 * cannot be found aborts the whole bind with a NullPointerException.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.gsb1.widget.InfoFunctionView;
import com.talvitia.sports.gsb1.widget.UserInfoView;

public final class NyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final InfoFunctionView functionView;

  @NonNull
  public final NewsPrepareView newsPrepareView;

  @NonNull
  public final UserInfoView userInfoView;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order (userInfoView, then functionView) differs from the field order, and bind's
   * call relies on this order.
   */
  private NyBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull FrameLayout containerLayout, @NonNull UserInfoView userInfoView,
      @NonNull InfoFunctionView functionView, @NonNull NewsPrepareView newsPrepareView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.containerLayout = containerLayout;
    this.userInfoView = userInfoView;
    this.functionView = functionView;
    this.newsPrepareView = newsPrepareView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; with false, a null parent only means the
   * root gets no container layout params.
   */
  @NonNull
  public static NyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This can also bind a tree the caller inflated itself, as long as its root is a LinearLayout
   * holding all six IDs among its descendants. The root's own ID is never matched.
   */
  @NonNull
  public static NyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every break leaves id set to the failing lookup's ID, which is the only way control reaches
    // the error path after this block.
    missingId: {
      id = R.id.d;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.t3;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.td;
      UserInfoView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      id = R.id.ti;
      InfoFunctionView functionView = ViewBindings.findChildViewById(rootView, id);
      if (functionView == null) {
        break missingId;
      }

      id = R.id.tk;
      NewsPrepareView newsPrepareView = ViewBindings.findChildViewById(rootView, id);
      if (newsPrepareView == null) {
        break missingId;
      }

      id = R.id.yj;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // If any lookup failed, control never gets here, so the constructor always receives six
      // non-null children.
      return new NyBinding((LinearLayout) rootView, dividerView, containerLayout, userInfoView,
          functionView, newsPrepareView, titleText);
    }
    // The numeric ID is resolved to its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
