/*
 * Gives typed access to the views of layout R.layout.pc, a ConstraintLayout root with seven
 * required views below it, one of them a RecyclerView. The inflate overloads inflate the layout
 * and pass its root to bind; bind finds each view by id in declaration order and throws a
 * NullPointerException naming the first absent id, so an instance exists only when all seven were
 * found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;

public final class PcBinding implements ViewBinding {
  /**
   * Not one of the seven looked-up views: bind casts the view it was given and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final TextView footerText;

  private PcBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout emptyContainer, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull LinearLayout footerLayout,
      @NonNull ImageView iconThird, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.footerLayout = footerLayout;
    this.iconThird = iconThird;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is detached and has no parent layout
   * params.
   */
  @NonNull
  public static PcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater for layout params only; addView attaches it afterwards
   * and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is reassigned before each lookup, so a null result leaves it at that id. Example: a
    // missing R.id.hk stops the scan after four views were found, and R.id.hr and R.id.hu are
    // never checked.
    missingId: {
      id = R.id.h3;
      // The search covers views below the root; if rootView is not a ViewGroup nothing is found
      // and R.id.h3 is the id reported.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.h5;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.hd;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.hh;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.hk;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.hr;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.hu;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root of the wrong class surfaces
      // as ClassCastException rather than a missing-id message.
      return new PcBinding((ConstraintLayout) rootView, recyclerView, emptyContainer, iconFirst,
          iconSecond, footerLayout, iconThird, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
