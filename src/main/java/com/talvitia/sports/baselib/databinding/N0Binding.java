/*
 * Wraps the n0 layout: inflate builds the view tree and passes it to bind, which finds the three
 * required children by id and stores them with the root in one immutable object. Callers reach the
 * left menu, the content frame and the right menu through public final fields, and the root
 * through getRoot. bind can also be called on a tree inflated elsewhere, as long as that tree
 * holds all three ids.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.swiperecyclerview.SwipeMenuLayout;
import com.talvitia.sports.common.widget.swiperecyclerview.SwipeMenuView;

public final class N0Binding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final SwipeMenuView leftMenu;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final SwipeMenuView rightMenu;

  private N0Binding(@NonNull SwipeMenuLayout rootView, @NonNull SwipeMenuView leftMenu,
      @NonNull FrameLayout content, @NonNull SwipeMenuView rightMenu) {
    this.rootView = rootView;
    this.leftMenu = leftMenu;
    this.content = content;
    this.rightMenu = rightMenu;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static N0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static N0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Adding the view is left to the
    // next step, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.n0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static N0Binding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each lookup runs in order and breaks out at the first null, so id names exactly the missing
    // view. For example, if j9 is found but jw is not, id still holds R.id.jw when the message is
    // built.
    missingId: {
      id = R.id.j9;
      SwipeMenuView leftMenu = ViewBindings.findChildViewById(rootView, id);
      if (leftMenu == null) {
        break missingId;
      }

      id = R.id.jw;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.jz;
      SwipeMenuView rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of another type therefore raises
      // ClassCastException rather than the missing-view error.
      return new N0Binding((SwipeMenuLayout) rootView, leftMenu, content, rightMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
