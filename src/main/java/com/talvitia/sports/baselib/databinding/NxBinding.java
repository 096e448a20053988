/*
 * Binds layout nx to final fields: a LinearLayout root and six required children. inflate builds
 * the tree from R.layout.nx and passes the root to bind. bind looks up each child by ID in a fixed
 * order and gives the results to the private constructor. If any child is not found, no binding is
 * made and bind throws a NullPointerException that names the first missing ID.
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

public final class NxBinding implements ViewBinding {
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
   * userInfoView comes before functionView here, which is the reverse of the field order. bind's
   * constructor call must keep this parameter order.
   */
  private NxBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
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
  public static NxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise the addView below throws
   * NullPointerException.
   */
  @NonNull
  public static NxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is cast to the declared type of its local variable. A child with the
   * right ID but a different view class therefore throws ClassCastException at that assignment
   * rather than being reported as missing.
   */
  @NonNull
  public static NxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // dividerView is typed as plain View, so a view of any class with this ID is accepted.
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

      // The unchecked cast requires the root passed in to be a LinearLayout.
      return new NxBinding((LinearLayout) rootView, dividerView, containerLayout, userInfoView,
          functionView, newsPrepareView, titleText);
    }
    // Only reached through a break, where id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
