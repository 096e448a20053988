/*
 * Keeps references to the views of the zbe layout: one PlaceholderView and fifteen ComparedView
 * children under a FrameLayout root. inflate builds the tree and passes its root to bind. bind
 * finds each child by id in a fixed order and either constructs the binding with all of them or
 * throws, naming the first id it could not find. The object holds only these final references and
 * does no further lookups.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.component.widget.ComparedView;

/**
 * Constructed only through bind, since the constructor is private; once an instance exists, all
 * its references are final and non-null.
 */
public final class ZbeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so when it is absent the error names its id even if ComparedView
   * children are missing too.
   */
  @NonNull
  public final PlaceholderView placeholderView;

  /**
   * The numbers 1 to 15 follow the order of the lookups in bind, so they also fix which id is
   * reported first when several are absent.
   */
  @NonNull
  public final ComparedView comparedView1;

  @NonNull
  public final ComparedView comparedView2;

  @NonNull
  public final ComparedView comparedView3;

  @NonNull
  public final ComparedView comparedView4;

  @NonNull
  public final ComparedView comparedView5;

  @NonNull
  public final ComparedView comparedView6;

  @NonNull
  public final ComparedView comparedView7;

  @NonNull
  public final ComparedView comparedView8;

  @NonNull
  public final ComparedView comparedView9;

  @NonNull
  public final ComparedView comparedView10;

  @NonNull
  public final ComparedView comparedView11;

  @NonNull
  public final ComparedView comparedView12;

  @NonNull
  public final ComparedView comparedView13;

  @NonNull
  public final ComparedView comparedView14;

  @NonNull
  public final ComparedView comparedView15;

  /**
   * All fifteen parameters after the placeholder share the ComparedView type, so the compiler
   * cannot catch two of them swapped; their order must match the lookups and the call in bind.
   */
  private ZbeBinding(@NonNull FrameLayout rootView, @NonNull PlaceholderView placeholderView,
      @NonNull ComparedView comparedView1, @NonNull ComparedView comparedView2,
      @NonNull ComparedView comparedView3, @NonNull ComparedView comparedView4,
      @NonNull ComparedView comparedView5, @NonNull ComparedView comparedView6,
      @NonNull ComparedView comparedView7, @NonNull ComparedView comparedView8,
      @NonNull ComparedView comparedView9, @NonNull ComparedView comparedView10,
      @NonNull ComparedView comparedView11, @NonNull ComparedView comparedView12,
      @NonNull ComparedView comparedView13, @NonNull ComparedView comparedView14,
      @NonNull ComparedView comparedView15) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.comparedView1 = comparedView1;
    this.comparedView2 = comparedView2;
    this.comparedView3 = comparedView3;
    this.comparedView4 = comparedView4;
    this.comparedView5 = comparedView5;
    this.comparedView6 = comparedView6;
    this.comparedView7 = comparedView7;
    this.comparedView8 = comparedView8;
    this.comparedView9 = comparedView9;
    this.comparedView10 = comparedView10;
    this.comparedView11 = comparedView11;
    this.comparedView12 = comparedView12;
    this.comparedView13 = comparedView13;
    this.comparedView14 = comparedView14;
    this.comparedView15 = comparedView15;
  }

  /**
   * Returns the same view bind received, narrowed to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment; the caller adds the returned root to a container.
   */
  @NonNull
  public static ZbeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, because the true branch calls addView
   * on parent directly.
   */
  @NonNull
  public static ZbeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, so bind sees
    // the FrameLayout even when the root is attached in the next step.
    View root = inflater.inflate(R.layout.zbe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the final cast throws ClassCastException. The lookups
   * search only its descendants, so the root's own id never satisfies one.
   */
  @NonNull
  public static ZbeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // For example, if the placeholder is found but lz0 is not, id equals R.id.lz0 when the break
    // runs, and the message names lz0.
    missingId: {
      id = R.id.l9;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.lz0;
      // The assignment casts the result to ComparedView, so a view with this id but another class
      // throws ClassCastException instead of being reported as missing.
      ComparedView comparedView1 = ViewBindings.findChildViewById(rootView, id);
      if (comparedView1 == null) {
        break missingId;
      }

      id = R.id.lz1;
      ComparedView comparedView2 = ViewBindings.findChildViewById(rootView, id);
      if (comparedView2 == null) {
        break missingId;
      }

      id = R.id.lz2;
      ComparedView comparedView3 = ViewBindings.findChildViewById(rootView, id);
      if (comparedView3 == null) {
        break missingId;
      }

      id = R.id.lz4;
      ComparedView comparedView4 = ViewBindings.findChildViewById(rootView, id);
      if (comparedView4 == null) {
        break missingId;
      }

      id = R.id.lz8;
      ComparedView comparedView5 = ViewBindings.findChildViewById(rootView, id);
      if (comparedView5 == null) {
        break missingId;
      }

      id = R.id.lza;
      ComparedView comparedView6 = ViewBindings.findChildViewById(rootView, id);
      if (comparedView6 == null) {
        break missingId;
      }

      id = R.id.lzb;
      ComparedView comparedView7 = ViewBindings.findChildViewById(rootView, id);
      if (comparedView7 == null) {
        break missingId;
      }

      id = R.id.lze;
      ComparedView comparedView8 = ViewBindings.findChildViewById(rootView, id);
      if (comparedView8 == null) {
        break missingId;
      }

      id = R.id.lzj;
      ComparedView comparedView9 = ViewBindings.findChildViewById(rootView, id);
      if (comparedView9 == null) {
        break missingId;
      }

      id = R.id.lzl;
      ComparedView comparedView10 = ViewBindings.findChildViewById(rootView, id);
      if (comparedView10 == null) {
        break missingId;
      }

      id = R.id.lzm;
      ComparedView comparedView11 = ViewBindings.findChildViewById(rootView, id);
      if (comparedView11 == null) {
        break missingId;
      }

      id = R.id.lzp;
      ComparedView comparedView12 = ViewBindings.findChildViewById(rootView, id);
      if (comparedView12 == null) {
        break missingId;
      }

      id = R.id.lzq;
      ComparedView comparedView13 = ViewBindings.findChildViewById(rootView, id);
      if (comparedView13 == null) {
        break missingId;
      }

      id = R.id.lzs;
      ComparedView comparedView14 = ViewBindings.findChildViewById(rootView, id);
      if (comparedView14 == null) {
        break missingId;
      }

      id = R.id.lzt;
      ComparedView comparedView15 = ViewBindings.findChildViewById(rootView, id);
      if (comparedView15 == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups returned views; the cast to FrameLayout is applied
      // here, after them.
      return new ZbeBinding((FrameLayout) rootView, placeholderView, comparedView1, comparedView2,
          comparedView3, comparedView4, comparedView5, comparedView6, comparedView7, comparedView8,
          comparedView9, comparedView10, comparedView11, comparedView12, comparedView13,
          comparedView14, comparedView15);
    }
    // Reached only through a break; getResourceName gives the full resource name of the first
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is returned, so a layout lacking any of these ids always ends in
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
