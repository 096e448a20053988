package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;

/**
 * Binds R.layout.zp9 (the points-ranking screen): header image, placeholder, tab strip, pager,
 * title and background image, each found by its id.
 */
public final class Zp9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fr;

  @NonNull
  public final PlaceholderView st3;

  @NonNull
  public final SlidingTabLayout std;

  @NonNull
  public final ViewPager sth;

  @NonNull
  public final TextView wd;

  @NonNull
  public final ImageView zwc;

  private Zp9Binding(@NonNull LinearLayout rootView, @NonNull ImageView fr, @NonNull PlaceholderView st3,
      @NonNull SlidingTabLayout std, @NonNull ViewPager sth, @NonNull TextView wd, @NonNull ImageView zwc) {
    this.rootView = rootView;
    this.fr = fr;
    this.st3 = st3;
    this.std = std;
    this.sth = sth;
    this.wd = wd;
    this.zwc = zwc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zp9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zp9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zp9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zp9Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fr;
      ImageView fr = ViewBindings.findChildViewById(rootView, id);
      if (fr == null) {
        break missingId;
      }
      id = R.id.st3;
      PlaceholderView st3 = ViewBindings.findChildViewById(rootView, id);
      if (st3 == null) {
        break missingId;
      }
      id = R.id.std;
      SlidingTabLayout std = ViewBindings.findChildViewById(rootView, id);
      if (std == null) {
        break missingId;
      }
      id = R.id.sth;
      ViewPager sth = ViewBindings.findChildViewById(rootView, id);
      if (sth == null) {
        break missingId;
      }
      id = R.id.wd;
      TextView wd = ViewBindings.findChildViewById(rootView, id);
      if (wd == null) {
        break missingId;
      }
      id = R.id.zwc;
      ImageView zwc = ViewBindings.findChildViewById(rootView, id);
      if (zwc == null) {
        break missingId;
      }
      return new Zp9Binding((LinearLayout) rootView, fr, st3, std, sth, wd, zwc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
