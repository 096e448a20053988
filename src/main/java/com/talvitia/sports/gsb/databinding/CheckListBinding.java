/*
 * Wraps a LinearLayout-rooted layout that holds a content container, a RecyclerView, a label, a
 * CheckBox and an image, exposing each as a non-null field. Both inflate overloads end in bind,
 * which checks the five child ids in order and throws on the first one absent, naming it in the
 * message.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;

public final class CheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView label;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  /**
   * Private, so values come only from bind, after each lookup has returned a view.
   */
  private CheckListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView label, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.label = label;
    this.checkBox = checkBox;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching happens by hand below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zbz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id at that lookup. For example, if lxt is missing, then
    // contentLayout, recyclerView and label were found, id holds lxt, and lxv is never looked up.
    missingId: {
      id = R.id.dh;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ljs;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.lxg;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.lxt;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.lxv;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new CheckListBinding((LinearLayout) rootView, contentLayout, recyclerView, label, checkBox,
          imageView);
    }
    // Reports the name of the first absent id only; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
