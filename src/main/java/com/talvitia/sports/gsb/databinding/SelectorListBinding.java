/*
 * Binds the LinearLayout root of the z19 layout and thirteen views inside it: two RecyclerViews,
 * four ImageViews, four LinearLayouts, a SelectorTextView, a TabSelector and a PlaceholderView.
 * inflate inflates z19 and passes the root to bind. bind looks the views up by ID in a fixed order
 * and throws with the resource name of the first one it cannot find, so a returned binding holds
 * no null view.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.widget.SelectorTextView;
import com.talvitia.sports.common.widget.TabSelector;
import com.talvitia.sports.gsb.R;

public final class SelectorListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * First to Fourth follow lookup order in bind: FirstLayout is xk, then xo, xr and xu.
     */
    @NonNull
    public final LinearLayout FirstLayout;
    @NonNull
    public final LinearLayout SecondLayout;
    @NonNull
    public final LinearLayout ThirdLayout;
    @NonNull
    public final LinearLayout FourthLayout;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Bound to xc, while recyclerView is bound to e; both are plain RecyclerViews, so only the ID
     * tells them apart.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final SelectorTextView selectorText;
    @NonNull
    public final TabSelector tabSelector;
    @NonNull
    public final PlaceholderView placeholderView;
    /**
     * The parameter order follows bind's lookup order, not the field declaration order above. With
     * two RecyclerViews, four ImageViews and four LinearLayouts sharing types, a misordered
     * argument in bind's call still compiles and binds the wrong view, so that call must match
     * this list exactly.
     */
    private SelectorListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
                       @NonNull ImageView backIcon, @NonNull ImageView searchIcon, @NonNull ImageView filterIcon,
                       @NonNull SelectorTextView selectorText, @NonNull ImageView menuIcon, @NonNull RecyclerView secondRecyclerView,
                       @NonNull TabSelector tabSelector, @NonNull PlaceholderView placeholderView, @NonNull LinearLayout FirstLayout,
                       @NonNull LinearLayout SecondLayout, @NonNull LinearLayout ThirdLayout,
                       @NonNull LinearLayout FourthLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.filterIcon = filterIcon;
        this.selectorText = selectorText;
        this.menuIcon = menuIcon;
        this.secondRecyclerView = secondRecyclerView;
        this.tabSelector = tabSelector;
        this.placeholderView = placeholderView;
        this.FirstLayout = FirstLayout;
        this.SecondLayout = SecondLayout;
        this.ThirdLayout = ThirdLayout;
        this.FourthLayout = FourthLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows ViewBinding's View return to LinearLayout for callers.
        return rootView;
    }

    @NonNull
    public static SelectorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // parent with false lets the inflater build layout params suited to parent while returning
        // the z19 root itself; attaching happens below only on request.
        View root = inflater.inflate(R.layout.z19, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectorListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.e;
            // First lookup, so an absent e is reported ahead of any other absent view.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.s27;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.s2g;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.s2v;
            ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }

            id = R.id.s2x;
            // The view under s2x must be a SelectorTextView; another class fails the cast on
            // assignment rather than the null check.
            SelectorTextView selectorText = ViewBindings.findChildViewById(rootView, id);
            if (selectorText == null) {
                break missingId;
            }

            id = R.id.s2y;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.xc;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.xf;
            TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
            if (tabSelector == null) {
                break missingId;
            }

            id = R.id.xi;
            // Same rule for the PlaceholderView under xi: wrong type throws ClassCastException,
            // absence breaks out to the throw.
            PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.xk;
            LinearLayout FirstLayout = ViewBindings.findChildViewById(rootView, id);
            if (FirstLayout == null) {
                break missingId;
            }

            id = R.id.xo;
            LinearLayout SecondLayout = ViewBindings.findChildViewById(rootView, id);
            if (SecondLayout == null) {
                break missingId;
            }

            id = R.id.xr;
            LinearLayout ThirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (ThirdLayout == null) {
                break missingId;
            }

            id = R.id.xu;
            LinearLayout FourthLayout = ViewBindings.findChildViewById(rootView, id);
            // Passing this check means all thirteen lookups succeeded.
            if (FourthLayout == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException after
            // every lookup has succeeded.
            return new SelectorListBinding((LinearLayout) rootView, recyclerView, backIcon, searchIcon,
                    filterIcon, selectorText, menuIcon, secondRecyclerView, tabSelector,
                    placeholderView, FirstLayout, SecondLayout, ThirdLayout, FourthLayout);
        }
        // id still holds the ID that returned null; getResourceName turns it into a full
        // package:type/entry name, e.g. one ending in id/xf if xf came first among absent views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
