/*
 * Binds layout R.layout.pe, whose LinearLayout root contains a RecyclerView, two LinearLayouts, a
 * TextView and two CustomHorizontalScrollView instances. Callers either inflate the layout through
 * one of the inflate overloads or pass an existing root to bind; both paths end in bind, which
 * looks up the six views in a fixed order and builds the binding only when all are present. The
 * two scroll views are kept as separate fields and nothing here connects them.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.locktableview2.CustomHorizontalScrollView;

public final class PeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView tableRecycler;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final LinearLayout bodyRow;

  @NonNull
  public final TextView cornerText;

  /**
   * Typed as CustomHorizontalScrollView, so the view under R.id.hs must be that class or a
   * subclass, or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final CustomHorizontalScrollView headerScroll;

  @NonNull
  public final CustomHorizontalScrollView bodyScroll;

  private PeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView tableRecycler,
      @NonNull LinearLayout headerRow, @NonNull LinearLayout bodyRow,
      @NonNull TextView cornerText, @NonNull CustomHorizontalScrollView headerScroll,
      @NonNull CustomHorizontalScrollView bodyScroll) {
    this.rootView = rootView;
    this.tableRecycler = tableRecycler;
    this.headerRow = headerRow;
    this.bodyRow = bodyRow;
    this.cornerText = cornerText;
    this.headerScroll = headerScroll;
    this.bodyScroll = bodyScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView after inflation, so attachToParent true with a null parent
   * throws a NullPointerException there.
   */
  @NonNull
  public static PeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Example: if every view through R.id.hp is found but R.id.hs is missing, id stays at hs, the
    // R.id.ht lookup is skipped, and the message names hs.
    missingId: {
      id = R.id.h0;
      RecyclerView tableRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tableRecycler == null) {
        break missingId;
      }

      id = R.id.h8;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.hm;
      LinearLayout bodyRow = ViewBindings.findChildViewById(rootView, id);
      if (bodyRow == null) {
        break missingId;
      }

      id = R.id.hp;
      TextView cornerText = ViewBindings.findChildViewById(rootView, id);
      if (cornerText == null) {
        break missingId;
      }

      id = R.id.hs;
      CustomHorizontalScrollView headerScroll = ViewBindings.findChildViewById(rootView, id);
      if (headerScroll == null) {
        break missingId;
      }

      id = R.id.ht;
      CustomHorizontalScrollView bodyScroll = ViewBindings.findChildViewById(rootView, id);
      if (bodyScroll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups, so a wrong root class gives
      // ClassCastException, not the missing-id message.
      return new PeBinding((LinearLayout) rootView, tableRecycler, headerRow, bodyRow, cornerText,
          headerScroll, bodyScroll);
    }
    // The package-qualified resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
