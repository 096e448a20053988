/*
 * Binds the zb6 layout, whose root is a RelativeLayout, to four required children: a tab
 * container, a SlidingTabLayout, a PlaceholderView and a ViewPager. inflate creates the tree and
 * passes it to bind, which either builds the binding or throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;

public final class Zb6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ViewPager viewPager;

  private Zb6Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout tabContainer,
      @NonNull SlidingTabLayout tabLayout, @NonNull PlaceholderView placeholder,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.placeholder = placeholder;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Zb6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zb6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent but attaching separately returns the layout's own root, while
    // parent still provides its layout parameters; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.zb6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zb6Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order below; a null result breaks to the throw with id still pointing at
    // the failed lookup, so only the first missing view is reported.
    missingId: {
      id = R.id.ag;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.av;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.l9;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.sb;
      // R.id.sb is also read in Zb9Binding, as an IndexViewPager there; each lookup searches only
      // under its own root, so the shared id never mixes the two layouts.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new Zb6Binding((RelativeLayout) rootView, tabContainer, tabLayout, placeholder,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
