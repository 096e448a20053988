/*
 * Gives typed access to a view tree rooted in a SmartRefreshLayout. It exposes twenty-nine
 * descendants, including text views, icons, two PieCharts, a MatchLibGraphView, a RecyclerView, a
 * PlaceholderView and several LinearLayouts. inflate builds the tree from a layout resource and
 * hands the root to bind. bind resolves every child id in a fixed sequence, stops at the first one
 * that is missing and throws with that id's resource name. Otherwise it calls the private
 * constructor, which only stores the references. The refreshLayout field is not looked up at all:
 * it is the root itself, so it and getRoot return the same instance.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb2.widget.MatchLibGraphView;
import com.talvitia.sports7.chartlib.view.piechart.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MatchChartStatsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view passed in, so a root of any other type
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * pieChart and secondPieChart have the same type and are told apart only by their ids. If the
   * ids are swapped in the layout, binding still succeeds, but each field then points at the other
   * chart.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView pieLeftText;

  @NonNull
  public final TextView pieRightText;

  @NonNull
  public final PieChart secondPieChart;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final TextView legendText1;

  @NonNull
  public final TextView legendText2;

  @NonNull
  public final MultTextView multText;

  @NonNull
  public final MatchLibGraphView graphView;

  @NonNull
  public final TextView statText1;

  @NonNull
  public final TextView statText2;

  @NonNull
  public final TextView statText3;

  @NonNull
  public final TextView statText4;

  @NonNull
  public final TextView statText5;

  @NonNull
  public final TextView statText6;

  @NonNull
  public final RecyclerView listView;

  /**
   * Bound from the same id resource that RefreshListBinding and ScoreTabPagerBinding use for their
   * PlaceholderView, so one id finds the placeholder in each of these layouts.
   */
  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView infoText5;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of searching for
   * a child.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * Private, so bind is the only way to get an instance. It does no checking of its own because
   * bind has already rejected null for every view argument.
   */
  private MatchChartStatsBinding(@NonNull SmartRefreshLayout rootView, @NonNull TextView firstText,
      @NonNull ImageView firstIcon, @NonNull TextView secondText,
      @NonNull LinearLayout secondContainer, @NonNull TextView thirdText,
      @NonNull ImageView thirdIcon, @NonNull PieChart pieChart, @NonNull TextView pieLeftText,
      @NonNull TextView pieRightText, @NonNull PieChart secondPieChart,
      @NonNull LinearLayout legendContainer, @NonNull TextView legendText1,
      @NonNull TextView legendText2, @NonNull MultTextView multText,
      @NonNull MatchLibGraphView graphView, @NonNull TextView statText1,
      @NonNull TextView statText2, @NonNull TextView statText3, @NonNull TextView statText4,
      @NonNull TextView statText5, @NonNull TextView statText6, @NonNull RecyclerView listView,
      @NonNull PlaceholderView placeholderView, @NonNull TextView infoText1,
      @NonNull TextView infoText2, @NonNull TextView infoText3, @NonNull TextView infoText4,
      @NonNull TextView infoText5, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout footerContainer) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.firstIcon = firstIcon;
    this.secondText = secondText;
    this.secondContainer = secondContainer;
    this.thirdText = thirdText;
    this.thirdIcon = thirdIcon;
    this.pieChart = pieChart;
    this.pieLeftText = pieLeftText;
    this.pieRightText = pieRightText;
    this.secondPieChart = secondPieChart;
    this.legendContainer = legendContainer;
    this.legendText1 = legendText1;
    this.legendText2 = legendText2;
    this.multText = multText;
    this.graphView = graphView;
    this.statText1 = statText1;
    this.statText2 = statText2;
    this.statText3 = statText3;
    this.statText4 = statText4;
    this.statText5 = statText5;
    this.statText6 = statText6;
    this.listView = listView;
    this.placeholderView = placeholderView;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.refreshLayout = refreshLayout;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static MatchChartStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only guides layout-param creation during inflation. The view is added by addView
   * afterwards, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static MatchChartStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z1l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id the error names when several are absent. For example, if the
   * views for both pieChart and footerContainer are missing, the check for pieChart runs first, so
   * the message names pieChart's id.
   */
  @NonNull
  public static MatchChartStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.l70;
      // findChildViewById is generic, and the assignment casts its result. A view of a different
      // class under this id therefore throws ClassCastException here; it is not reported as
      // missing.
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.l71;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.l72;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.l73;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.l74;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.l75;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.l78;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.l7a;
      TextView pieLeftText = ViewBindings.findChildViewById(rootView, id);
      if (pieLeftText == null) {
        break missingId;
      }

      id = R.id.l7b;
      TextView pieRightText = ViewBindings.findChildViewById(rootView, id);
      if (pieRightText == null) {
        break missingId;
      }

      id = R.id.l7c;
      PieChart secondPieChart = ViewBindings.findChildViewById(rootView, id);
      if (secondPieChart == null) {
        break missingId;
      }

      id = R.id.l7d;
      LinearLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.l7e;
      TextView legendText1 = ViewBindings.findChildViewById(rootView, id);
      if (legendText1 == null) {
        break missingId;
      }

      id = R.id.l7h;
      TextView legendText2 = ViewBindings.findChildViewById(rootView, id);
      if (legendText2 == null) {
        break missingId;
      }

      id = R.id.l7j;
      MultTextView multText = ViewBindings.findChildViewById(rootView, id);
      if (multText == null) {
        break missingId;
      }

      id = R.id.l7k;
      MatchLibGraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.l7l;
      TextView statText1 = ViewBindings.findChildViewById(rootView, id);
      if (statText1 == null) {
        break missingId;
      }

      id = R.id.l7m;
      TextView statText2 = ViewBindings.findChildViewById(rootView, id);
      if (statText2 == null) {
        break missingId;
      }

      id = R.id.l7p;
      TextView statText3 = ViewBindings.findChildViewById(rootView, id);
      if (statText3 == null) {
        break missingId;
      }

      id = R.id.l7q;
      TextView statText4 = ViewBindings.findChildViewById(rootView, id);
      if (statText4 == null) {
        break missingId;
      }

      id = R.id.l7r;
      TextView statText5 = ViewBindings.findChildViewById(rootView, id);
      if (statText5 == null) {
        break missingId;
      }

      id = R.id.l7t;
      TextView statText6 = ViewBindings.findChildViewById(rootView, id);
      if (statText6 == null) {
        break missingId;
      }

      id = R.id.l7u;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Uses the placeholder id that this package's other bindings share.
      id = R.id.l9;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.lqc;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = R.id.lqq;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.lqs;
      TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      id = R.id.lyg;
      TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
      if (infoText4 == null) {
        break missingId;
      }

      id = R.id.lyv;
      TextView infoText5 = ViewBindings.findChildViewById(rootView, id);
      if (infoText5 == null) {
        break missingId;
      }

      // This cast runs before the footerContainer lookup. A root of the wrong type therefore fails
      // with ClassCastException even when footerContainer's view is also absent.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.zm4;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // The root is cast once more for the first argument and passed again as refreshLayout, so
      // both slots carry one object.
      return new MatchChartStatsBinding((SmartRefreshLayout) rootView, firstText, firstIcon, secondText,
          secondContainer, thirdText, thirdIcon, pieChart, pieLeftText, pieRightText, secondPieChart,
          legendContainer, legendText1, legendText2, multText, graphView, statText1, statText2,
          statText3, statText4, statText5, statText6, listView, placeholderView, infoText1,
          infoText2, infoText3, infoText4, infoText5, refreshLayout, footerContainer);
    }
    // Reached only through a break, with id still holding the last id tried. That is the first id
    // whose view was absent, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
