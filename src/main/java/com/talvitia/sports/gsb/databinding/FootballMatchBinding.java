/*
 * Holds direct references to the views of the z18 layout, so screen code can reach them without
 * repeated lookups. Instances come only from bind. It is called either on a view that is already
 * inflated or through the inflate methods, which inflate z18 and pass the root on to it. bind
 * looks up 40 child views by ID in a fixed order and stops at the first one it cannot find,
 * throwing with that ID's resource name, so a returned binding never holds a null view. The root
 * itself must be a RelativeLayout, because bind casts it to one before handing everything to the
 * private constructor.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.FootballMatchArcView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every field is final and assigned once in the constructor, so an instance stays tied to the
 * single view tree bind was given; binding a fresh inflation of z18 needs a new instance.
 */
public final class FootballMatchBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; this is the view passed to bind itself, not one of
     * the looked-up children.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final PlaceholderView placeholderView;
    /**
     * The ordinal in the names of the TextView, ImageView, LinearLayout, RelativeLayout and arc
     * view fields follows the order in which bind looks them up, e.g. firstText is lfs and
     * eighteenthText is rs.
     */
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final LinearLayout secondLinearLayout;
    /**
     * One of three FootballMatchArcView fields, bound to lg7, lgx and lgy for first, second and
     * third; each must be that custom type in the layout, or the lookup's cast fails.
     */
    @NonNull
    public final FootballMatchArcView firstArcView;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView eighthText;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final LinearLayout thirdLinearLayout;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final ImageView sixthImage;
    @NonNull
    public final TextView ninthText;
    @NonNull
    public final LinearLayout fourthLinearLayout;
    @NonNull
    public final FootballMatchArcView secondArcView;
    @NonNull
    public final FootballMatchArcView thirdArcView;
    @NonNull
    public final TextView tenthText;
    @NonNull
    public final TextView eleventhText;
    @NonNull
    public final TextView twelfthText;
    @NonNull
    public final TextView thirteenthText;
    @NonNull
    public final TextView fourteenthText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout firstRelativeLayout;
    @NonNull
    public final RelativeLayout secondRelativeLayout;
    @NonNull
    public final TextView fifteenthText;
    @NonNull
    public final RelativeLayout thirdRelativeLayout;
    @NonNull
    public final TextView sixteenthText;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final RelativeLayout fourthRelativeLayout;
    /**
     * Declared as plain View, so bind accepts any view type under lym; only its absence makes bind
     * fail.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView seventeenthText;
    @NonNull
    public final TextView eighteenthText;
    /**
     * Last field and last lookup in bind; a binding exists only if this and all 39 views before it
     * were found.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Private, so bind is the only way to build a binding. Arguments are positional and many share
     * a type (18 TextViews, 6 ImageViews, 4 LinearLayouts, 4 RelativeLayouts, 3 arc views), so two
     * of them swapped in bind's call would still compile and silently bind the wrong view; that
     * call must list them in exactly this order.
     */
    private FootballMatchBinding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView placeholderView,
                       @NonNull TextView firstText, @NonNull TextView secondText, @NonNull LinearLayout firstLinearLayout,
                       @NonNull TextView thirdText, @NonNull LinearLayout secondLinearLayout,
                       @NonNull FootballMatchArcView firstArcView, @NonNull ImageView firstImage,
                       @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull ImageView secondImage,
                       @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull ImageView thirdImage,
                       @NonNull TextView eighthText, @NonNull ImageView fourthImage, @NonNull LinearLayout thirdLinearLayout,
                       @NonNull ImageView fifthImage, @NonNull ImageView sixthImage, @NonNull TextView ninthText,
                       @NonNull LinearLayout fourthLinearLayout, @NonNull FootballMatchArcView secondArcView,
                       @NonNull FootballMatchArcView thirdArcView, @NonNull TextView tenthText,
                       @NonNull TextView eleventhText, @NonNull TextView twelfthText, @NonNull TextView thirteenthText,
                       @NonNull TextView fourteenthText, @NonNull RecyclerView recyclerView,
                       @NonNull RelativeLayout firstRelativeLayout, @NonNull RelativeLayout secondRelativeLayout,
                       @NonNull TextView fifteenthText, @NonNull RelativeLayout thirdRelativeLayout,
                       @NonNull TextView sixteenthText, @NonNull SlidingTabLayout tabLayout,
                       @NonNull RelativeLayout fourthRelativeLayout, @NonNull View dividerView,
                       @NonNull TextView seventeenthText, @NonNull TextView eighteenthText,
                       @NonNull SmartRefreshLayout refreshLayout)
    {
        this.rootView = rootView;
        this.placeholderView = placeholderView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstLinearLayout = firstLinearLayout;
        this.thirdText = thirdText;
        this.secondLinearLayout = secondLinearLayout;
        this.firstArcView = firstArcView;
        this.firstImage = firstImage;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.secondImage = secondImage;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.thirdImage = thirdImage;
        this.eighthText = eighthText;
        this.fourthImage = fourthImage;
        this.thirdLinearLayout = thirdLinearLayout;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.ninthText = ninthText;
        this.fourthLinearLayout = fourthLinearLayout;
        this.secondArcView = secondArcView;
        this.thirdArcView = thirdArcView;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.recyclerView = recyclerView;
        this.firstRelativeLayout = firstRelativeLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.fifteenthText = fifteenthText;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.sixteenthText = sixteenthText;
        this.tabLayout = tabLayout;
        this.fourthRelativeLayout = fourthRelativeLayout;
        this.dividerView = dividerView;
        this.seventeenthText = seventeenthText;
        this.eighteenthText = eighteenthText;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FootballMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FootballMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // Passing parent with false lets LayoutInflater build layout params suited to parent while
        // still returning the z18 root; passing true would return parent instead, and bind would
        // then search and cast the wrong view.
        View root = inflater.inflate(R.layout.z18, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this call throws NullPointerException.
            parent.addView(root);
        }
        // bind runs after any attach, so a required view that is absent throws when the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FootballMatchBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block because it is the only value the throw at the end
        // needs; it is reassigned before every lookup.
        int id;
        // break missingId jumps past the return to the code after the block, and the block ends in
        // a return, so control reaches the throw only through a break.
        missingId: {
            id = R.id.l9;
            // findChildViewById searches the views beneath rootView. Its generic result is cast to
            // PlaceholderView on assignment, so a view of another type under l9 throws
            // ClassCastException here rather than yielding null.
            PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
            // Example: if l9 is absent, id is still R.id.l9 here, every later lookup is skipped,
            // and the exception names l9.
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.lfs;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.lg3;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.lg4;
            LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLinearLayout == null) {
                break missingId;
            }

            id = R.id.lg5;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.lg6;
            LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLinearLayout == null) {
                break missingId;
            }

            id = R.id.lg7;
            // A custom view type is checked only by the cast on assignment; a view of a different
            // class under lg7 fails here, not at the null check.
            FootballMatchArcView firstArcView = ViewBindings.findChildViewById(rootView, id);
            if (firstArcView == null) {
                break missingId;
            }

            id = R.id.lg9;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.lgc;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.lgd;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.lgf;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.lgg;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = R.id.lgh;
            TextView seventhText = ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            id = R.id.lgi;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.lgk;
            TextView eighthText = ViewBindings.findChildViewById(rootView, id);
            if (eighthText == null) {
                break missingId;
            }

            id = R.id.lgn;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.lgo;
            LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLinearLayout == null) {
                break missingId;
            }

            id = R.id.lgr;
            ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
            if (fifthImage == null) {
                break missingId;
            }

            id = R.id.lgu;
            ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
            if (sixthImage == null) {
                break missingId;
            }

            id = R.id.lgv;
            TextView ninthText = ViewBindings.findChildViewById(rootView, id);
            if (ninthText == null) {
                break missingId;
            }

            id = R.id.lgw;
            LinearLayout fourthLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLinearLayout == null) {
                break missingId;
            }

            id = R.id.lgx;
            FootballMatchArcView secondArcView = ViewBindings.findChildViewById(rootView, id);
            if (secondArcView == null) {
                break missingId;
            }

            id = R.id.lgy;
            FootballMatchArcView thirdArcView = ViewBindings.findChildViewById(rootView, id);
            if (thirdArcView == null) {
                break missingId;
            }

            id = R.id.lgz;
            TextView tenthText = ViewBindings.findChildViewById(rootView, id);
            if (tenthText == null) {
                break missingId;
            }

            id = R.id.lv1;
            TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
            if (eleventhText == null) {
                break missingId;
            }

            id = R.id.lv2;
            TextView twelfthText = ViewBindings.findChildViewById(rootView, id);
            if (twelfthText == null) {
                break missingId;
            }

            id = R.id.lv8;
            TextView thirteenthText = ViewBindings.findChildViewById(rootView, id);
            if (thirteenthText == null) {
                break missingId;
            }

            id = R.id.lvb;
            TextView fourteenthText = ViewBindings.findChildViewById(rootView, id);
            if (fourteenthText == null) {
                break missingId;
            }

            id = R.id.lve;
            // Only the reference is taken; bind sets no adapter or layout manager on it.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.lvj;
            RelativeLayout firstRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstRelativeLayout == null) {
                break missingId;
            }

            id = R.id.lvl;
            RelativeLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondRelativeLayout == null) {
                break missingId;
            }

            id = R.id.lvm;
            TextView fifteenthText = ViewBindings.findChildViewById(rootView, id);
            if (fifteenthText == null) {
                break missingId;
            }

            id = R.id.lvp;
            RelativeLayout thirdRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdRelativeLayout == null) {
                break missingId;
            }

            id = R.id.lvq;
            TextView sixteenthText = ViewBindings.findChildViewById(rootView, id);
            if (sixteenthText == null) {
                break missingId;
            }

            id = R.id.lvs;
            // Like every other view here, the tab layout is only found and stored; nothing is
            // connected to it at this point.
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.lvt;
            RelativeLayout fourthRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthRelativeLayout == null) {
                break missingId;
            }

            id = R.id.lym;
            // No narrower type is demanded, so any view under lym passes as long as it exists.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.rm;
            TextView seventeenthText = ViewBindings.findChildViewById(rootView, id);
            if (seventeenthText == null) {
                break missingId;
            }

            id = R.id.rs;
            TextView eighteenthText = ViewBindings.findChildViewById(rootView, id);
            if (eighteenthText == null) {
                break missingId;
            }

            id = R.id.zb1;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                // Reaching past this check means all 40 lookups succeeded.
                break missingId;
            }

            // rootView itself must be a RelativeLayout; if not, this cast throws
            // ClassCastException after every lookup has succeeded, instead of the
            // NullPointerException below.
            return new FootballMatchBinding((RelativeLayout) rootView, placeholderView, firstText, secondText,
                    firstLinearLayout, thirdText, secondLinearLayout, firstArcView, firstImage, fourthText,
                    fifthText, secondImage, sixthText, seventhText, thirdImage, eighthText, fourthImage,
                    thirdLinearLayout, fifthImage, sixthImage, ninthText, fourthLinearLayout, secondArcView,
                    thirdArcView, tenthText, eleventhText, twelfthText, thirteenthText, fourteenthText,
                    recyclerView, firstRelativeLayout, secondRelativeLayout, fifteenthText, thirdRelativeLayout,
                    sixteenthText, tabLayout, fourthRelativeLayout, dividerView, seventeenthText,
                    eighteenthText, refreshLayout);
        }
        // getResourceName returns the full package:type/entry name of id, e.g. one ending in
        // id/lg3 when lg3 was the first absent view. It throws Resources.NotFoundException if id
        // is not among rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers of bind and inflate are not forced to catch it; the message is the
        // fixed prefix followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
