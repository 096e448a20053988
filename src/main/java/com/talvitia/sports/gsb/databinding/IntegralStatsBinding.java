/*
 * Binds the views of one layout rooted at a NestedScrollView, so callers reach its seventeen child
 * views and included sub-layout bindings through final fields instead of repeated lookups. Both
 * inflate overloads inflate R.layout.zba and hand the root to bind, which is the only path to the
 * private constructor. bind looks each child up by id in a fixed order and wraps every included
 * sub-layout in its own binding class as soon as it is found. It either returns a fully populated
 * instance or throws, naming the first id it could not find.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.common.widget.TableList;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.component.widget.IntegralProgress;

public final class IntegralStatsBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it with its
   * concrete NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IntegralProgress scoreProgress;

  @NonNull
  public final TeamInfoBinding teamInfo;

  @NonNull
  public final TableList rankTable;

  /**
   * There are two separate SummaryBinding instances: this one is bound from the view found under
   * R.id.lz9, and extraSummary from the one under R.id.lzz.
   */
  @NonNull
  public final SummaryBinding summary;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TableList recordTable;

  @NonNull
  public final IntegralProgress winProgress;

  @NonNull
  public final StatBlockBinding leadBlock;

  @NonNull
  public final TableList leftTable;

  @NonNull
  public final TableList midTable;

  @NonNull
  public final StatBlockBinding goalBlock;

  @NonNull
  public final TableList rightTable;

  @NonNull
  public final StatBlockBinding assistBlock;

  @NonNull
  public final IntegralProgress lossProgress;

  @NonNull
  public final TableList bottomTable;

  @NonNull
  public final FooterBinding footer;

  @NonNull
  public final SummaryBinding extraSummary;

  /**
   * Private because bind is the only caller, and bind passes each argument only after its lookup
   * succeeded, so no field is ever null.
   */
  private IntegralStatsBinding(@NonNull NestedScrollView rootView, @NonNull IntegralProgress scoreProgress,
      @NonNull TeamInfoBinding teamInfo, @NonNull TableList rankTable, @NonNull SummaryBinding summary,
      @NonNull LinearLayout container, @NonNull TableList recordTable,
      @NonNull IntegralProgress winProgress, @NonNull StatBlockBinding leadBlock,
      @NonNull TableList leftTable, @NonNull TableList midTable, @NonNull StatBlockBinding goalBlock,
      @NonNull TableList rightTable, @NonNull StatBlockBinding assistBlock,
      @NonNull IntegralProgress lossProgress, @NonNull TableList bottomTable,
      @NonNull FooterBinding footer, @NonNull SummaryBinding extraSummary) {
    this.rootView = rootView;
    this.scoreProgress = scoreProgress;
    this.teamInfo = teamInfo;
    this.rankTable = rankTable;
    this.summary = summary;
    this.container = container;
    this.recordTable = recordTable;
    this.winProgress = winProgress;
    this.leadBlock = leadBlock;
    this.leftTable = leftTable;
    this.midTable = midTable;
    this.goalBlock = goalBlock;
    this.rightTable = rightTable;
    this.assistBlock = assistBlock;
    this.lossProgress = lossProgress;
    this.bottomTable = bottomTable;
    this.footer = footer;
    this.extraSummary = extraSummary;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself, and that is
    // what bind needs. A non-null parent only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.zba, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so when a break fires, id still holds the id just
    // searched. For example, if lz3 and lz5 are found but lz6 is not, the message names lz6 even
    // if later ids are also absent. Reaching the return means all seventeen lookups succeeded.
    missingId: {
      id = R.id.lz3;
      IntegralProgress scoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (scoreProgress == null) {
        break missingId;
      }

      id = R.id.lz5;
      View teamInfo = ViewBindings.findChildViewById(rootView, id);
      if (teamInfo == null) {
        break missingId;
      }
      // The included view is wrapped right after it is found and before any later lookup, using
      // only that subtree as its root.
      TeamInfoBinding binding_teamInfo = TeamInfoBinding.bind(teamInfo);

      id = R.id.lz6;
      TableList rankTable = ViewBindings.findChildViewById(rootView, id);
      if (rankTable == null) {
        break missingId;
      }

      id = R.id.lz9;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      SummaryBinding binding_summary = SummaryBinding.bind(summary);

      id = R.id.lzc;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lzd;
      TableList recordTable = ViewBindings.findChildViewById(rootView, id);
      if (recordTable == null) {
        break missingId;
      }

      id = R.id.lzf;
      IntegralProgress winProgress = ViewBindings.findChildViewById(rootView, id);
      if (winProgress == null) {
        break missingId;
      }

      id = R.id.lzh;
      View leadBlock = ViewBindings.findChildViewById(rootView, id);
      if (leadBlock == null) {
        break missingId;
      }
      StatBlockBinding binding_leadBlock = StatBlockBinding.bind(leadBlock);

      id = R.id.lzi;
      TableList leftTable = ViewBindings.findChildViewById(rootView, id);
      if (leftTable == null) {
        break missingId;
      }

      id = R.id.lzk;
      TableList midTable = ViewBindings.findChildViewById(rootView, id);
      if (midTable == null) {
        break missingId;
      }

      id = R.id.lzn;
      View goalBlock = ViewBindings.findChildViewById(rootView, id);
      if (goalBlock == null) {
        break missingId;
      }
      StatBlockBinding binding_goalBlock = StatBlockBinding.bind(goalBlock);

      id = R.id.lzo;
      TableList rightTable = ViewBindings.findChildViewById(rootView, id);
      if (rightTable == null) {
        break missingId;
      }

      id = R.id.lzr;
      View assistBlock = ViewBindings.findChildViewById(rootView, id);
      if (assistBlock == null) {
        break missingId;
      }
      StatBlockBinding binding_assistBlock = StatBlockBinding.bind(assistBlock);

      id = R.id.lzu;
      IntegralProgress lossProgress = ViewBindings.findChildViewById(rootView, id);
      if (lossProgress == null) {
        break missingId;
      }

      id = R.id.lzw;
      TableList bottomTable = ViewBindings.findChildViewById(rootView, id);
      if (bottomTable == null) {
        break missingId;
      }

      id = R.id.lzx;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      FooterBinding binding_footer = FooterBinding.bind(footer);

      id = R.id.lzz;
      View extraSummary = ViewBindings.findChildViewById(rootView, id);
      if (extraSummary == null) {
        break missingId;
      }
      SummaryBinding binding_extraSummary = SummaryBinding.bind(extraSummary);

      // The cast assumes the inflated root is a NestedScrollView. Any other root type throws
      // ClassCastException here rather than the missing-view error below.
      return new IntegralStatsBinding((NestedScrollView) rootView, scoreProgress, binding_teamInfo, rankTable,
          binding_summary, container, recordTable, winProgress, binding_leadBlock, leftTable,
          midTable, binding_goalBlock, rightTable, binding_assistBlock, lossProgress, bottomTable,
          binding_footer, binding_extraSummary);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
