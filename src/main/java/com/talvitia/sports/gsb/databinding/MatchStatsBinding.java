/*
 * Gives typed references to the descendants of the R.layout.zb3 view tree, resolved once rather
 * than through repeated findViewById calls. Both inflate overloads inflate that layout and then
 * hand the root to bind, which can also be called directly on a tree inflated elsewhere. bind
 * looks up each child id in a fixed order, stops at the first one that is absent and throws, so a
 * binding that is returned has every field set. All fields are final. The binding only holds
 * references and never reads or writes the contents of the views.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.FootballMatchArcView;

/**
 * Holds direct references to the views of the R.layout.zb3 hierarchy, so each view is looked up
 * only once. The root is a ScrollView. Every other field is a descendant of it and is never null
 * once an instance exists, because the only constructor is private and is reached only through
 * bind.
 */
public final class MatchStatsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final TextView matchStatus;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final TextView firstArcLeftValue;

  @NonNull
  public final TextView firstArcRightValue;

  @NonNull
  public final FootballMatchArcView firstArcView;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final ImageView leagueIcon;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView firstArcTitle;

  @NonNull
  public final TextView secondArcTitle;

  @NonNull
  public final FrameLayout eventsContainer;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final TextView secondArcLeftValue;

  @NonNull
  public final FootballMatchArcView secondArcView;

  @NonNull
  public final TextView secondArcRightValue;

  @NonNull
  public final TextView eventsTitle;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final TextView thirdArcLeftValue;

  @NonNull
  public final TextView thirdArcRightValue;

  @NonNull
  public final TextView thirdArcTitle;

  @NonNull
  public final FrameLayout statsContainer;

  @NonNull
  public final FootballMatchArcView thirdArcView;

  @NonNull
  public final TextView homeCornerCount;

  @NonNull
  public final TextView awayCornerCount;

  @NonNull
  public final ImageView cornerIcon;

  @NonNull
  public final RecyclerView statsList;

  @NonNull
  public final TextView statsTitle;

  @NonNull
  public final TextView homeRedCards;

  @NonNull
  public final TextView homeYellowCards;

  @NonNull
  public final TextView awayRedCards;

  @NonNull
  public final LinearLayout statsSummary;

  @NonNull
  public final TextView awayYellowCards;

  @NonNull
  public final TextView emptyText;

  /**
   * Only stores the references. No lookup or check happens here, so the constructor relies on bind
   * having found every argument first.
   */
  private MatchStatsBinding(@NonNull ScrollView rootView, @NonNull ImageView homeTeamLogo,
      @NonNull TextView homeTeamName, @NonNull TextView homeScore, @NonNull TextView awayScore,
      @NonNull TextView matchStatus, @NonNull TextView matchTime,
      @NonNull TextView firstArcLeftValue, @NonNull TextView firstArcRightValue,
      @NonNull FootballMatchArcView firstArcView, @NonNull ImageView awayTeamLogo,
      @NonNull TextView awayTeamName, @NonNull ImageView leagueIcon, @NonNull TextView leagueName,
      @NonNull TextView firstArcTitle, @NonNull TextView secondArcTitle,
      @NonNull FrameLayout eventsContainer, @NonNull FrameLayout emptyContainer,
      @NonNull TextView secondArcLeftValue, @NonNull FootballMatchArcView secondArcView,
      @NonNull TextView secondArcRightValue, @NonNull TextView eventsTitle,
      @NonNull RecyclerView eventList, @NonNull TextView thirdArcLeftValue,
      @NonNull TextView thirdArcRightValue, @NonNull TextView thirdArcTitle,
      @NonNull FrameLayout statsContainer, @NonNull FootballMatchArcView thirdArcView,
      @NonNull TextView homeCornerCount, @NonNull TextView awayCornerCount,
      @NonNull ImageView cornerIcon, @NonNull RecyclerView statsList,
      @NonNull TextView statsTitle, @NonNull TextView homeRedCards,
      @NonNull TextView homeYellowCards, @NonNull TextView awayRedCards,
      @NonNull LinearLayout statsSummary, @NonNull TextView awayYellowCards,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.homeScore = homeScore;
    this.awayScore = awayScore;
    this.matchStatus = matchStatus;
    this.matchTime = matchTime;
    this.firstArcLeftValue = firstArcLeftValue;
    this.firstArcRightValue = firstArcRightValue;
    this.firstArcView = firstArcView;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.leagueIcon = leagueIcon;
    this.leagueName = leagueName;
    this.firstArcTitle = firstArcTitle;
    this.secondArcTitle = secondArcTitle;
    this.eventsContainer = eventsContainer;
    this.emptyContainer = emptyContainer;
    this.secondArcLeftValue = secondArcLeftValue;
    this.secondArcView = secondArcView;
    this.secondArcRightValue = secondArcRightValue;
    this.eventsTitle = eventsTitle;
    this.eventList = eventList;
    this.thirdArcLeftValue = thirdArcLeftValue;
    this.thirdArcRightValue = thirdArcRightValue;
    this.thirdArcTitle = thirdArcTitle;
    this.statsContainer = statsContainer;
    this.thirdArcView = thirdArcView;
    this.homeCornerCount = homeCornerCount;
    this.awayCornerCount = awayCornerCount;
    this.cornerIcon = cornerIcon;
    this.statsList = statsList;
    this.statsTitle = statsTitle;
    this.homeRedCards = homeRedCards;
    this.homeYellowCards = homeYellowCards;
    this.awayRedCards = awayRedCards;
    this.statsSummary = statsSummary;
    this.awayYellowCards = awayYellowCards;
    this.emptyText = emptyText;
  }

  /**
   * The return type is narrowed to ScrollView, so callers get the concrete root type without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params generated from a container. Whoever
   * adds it to a parent later decides its params, or gets that parent's defaults from addView.
   */
  @NonNull
  public static MatchStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static MatchStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when a parent is given. The parent
    // still supplies layout params for the root. With attach set to true, LayoutInflater returns
    // the parent instead of the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.zb3, parent, false);
    if (attachToParent) {
      // The root is added to the parent before bind runs. If bind then throws, the view stays
      // attached to the parent.
      parent.addView(root);
    }
    // Returns the binding for the freshly inflated root, so the instance is never built from a
    // partially inflated tree.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and builds the binding, or throws if any child is
   * absent. The lookup goes through ViewBindings.findChildViewById rather than
   * rootView.findViewById. Each result is assigned to a typed local, so a view that has a matching
   * id but a different class throws ClassCastException at that assignment.
   */
  @NonNull
  public static MatchStatsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // A labeled block stands in for the success path. Any break jumps past the return to the throw
    // below, and id still holds the id of the lookup that failed.
    missingId: {
      // The lookup order only decides which id is reported. For example, if both l62 and l6s are
      // absent, l62 is checked first, the break happens there, and the message names l62.
      id = R.id.l60;
      ImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.l61;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.l62;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.l63;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.l64;
      TextView matchStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchStatus == null) {
        break missingId;
      }

      id = R.id.l65;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.l68;
      TextView firstArcLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (firstArcLeftValue == null) {
        break missingId;
      }

      id = R.id.l6a;
      TextView firstArcRightValue = ViewBindings.findChildViewById(rootView, id);
      if (firstArcRightValue == null) {
        break missingId;
      }

      id = R.id.l6b;
      // FootballMatchArcView is matched here only by id and type. Nothing about its state is
      // checked.
      FootballMatchArcView firstArcView = ViewBindings.findChildViewById(rootView, id);
      if (firstArcView == null) {
        break missingId;
      }

      id = R.id.l6c;
      ImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.l6d;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.l6e;
      ImageView leagueIcon = ViewBindings.findChildViewById(rootView, id);
      if (leagueIcon == null) {
        break missingId;
      }

      id = R.id.l6h;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.l6j;
      TextView firstArcTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstArcTitle == null) {
        break missingId;
      }

      id = R.id.l6k;
      TextView secondArcTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondArcTitle == null) {
        break missingId;
      }

      id = R.id.l6l;
      FrameLayout eventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventsContainer == null) {
        break missingId;
      }

      id = R.id.l6m;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.l6o;
      TextView secondArcLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (secondArcLeftValue == null) {
        break missingId;
      }

      id = R.id.l6p;
      FootballMatchArcView secondArcView = ViewBindings.findChildViewById(rootView, id);
      if (secondArcView == null) {
        break missingId;
      }

      id = R.id.l6q;
      TextView secondArcRightValue = ViewBindings.findChildViewById(rootView, id);
      if (secondArcRightValue == null) {
        break missingId;
      }

      id = R.id.l6r;
      TextView eventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventsTitle == null) {
        break missingId;
      }

      id = R.id.l6s;
      // Both RecyclerView children are bound as plain views. Adapters and layout managers are left
      // to the caller.
      RecyclerView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.l6t;
      TextView thirdArcLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdArcLeftValue == null) {
        break missingId;
      }

      id = R.id.l6u;
      TextView thirdArcRightValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdArcRightValue == null) {
        break missingId;
      }

      id = R.id.l96;
      TextView thirdArcTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdArcTitle == null) {
        break missingId;
      }

      id = R.id.l97;
      FrameLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.l9g;
      FootballMatchArcView thirdArcView = ViewBindings.findChildViewById(rootView, id);
      if (thirdArcView == null) {
        break missingId;
      }

      id = R.id.l9v;
      TextView homeCornerCount = ViewBindings.findChildViewById(rootView, id);
      if (homeCornerCount == null) {
        break missingId;
      }

      id = R.id.l9x;
      TextView awayCornerCount = ViewBindings.findChildViewById(rootView, id);
      if (awayCornerCount == null) {
        break missingId;
      }

      id = R.id.l9y;
      ImageView cornerIcon = ViewBindings.findChildViewById(rootView, id);
      if (cornerIcon == null) {
        break missingId;
      }

      id = R.id.lid;
      RecyclerView statsList = ViewBindings.findChildViewById(rootView, id);
      if (statsList == null) {
        break missingId;
      }

      id = R.id.lre;
      TextView statsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsTitle == null) {
        break missingId;
      }

      id = R.id.lub;
      TextView homeRedCards = ViewBindings.findChildViewById(rootView, id);
      if (homeRedCards == null) {
        break missingId;
      }

      id = R.id.luj;
      TextView homeYellowCards = ViewBindings.findChildViewById(rootView, id);
      if (homeYellowCards == null) {
        break missingId;
      }

      id = R.id.lul;
      TextView awayRedCards = ViewBindings.findChildViewById(rootView, id);
      if (awayRedCards == null) {
        break missingId;
      }

      // Past this point the ids leave the l6 and l9 groups, but the lookups still follow the same
      // find, null-check and break pattern.
      id = R.id.zb1;
      LinearLayout statsSummary = ViewBindings.findChildViewById(rootView, id);
      if (statsSummary == null) {
        break missingId;
      }

      id = R.id.zb2;
      TextView awayYellowCards = ViewBindings.findChildViewById(rootView, id);
      if (awayYellowCards == null) {
        break missingId;
      }

      id = R.id.zkj;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast of rootView to ScrollView happens only after every child has been found. A root
      // of another type therefore passes all the lookups and then fails with ClassCastException,
      // not with the missing-view exception.
      return new MatchStatsBinding((ScrollView) rootView, homeTeamLogo, homeTeamName, homeScore,
          awayScore, matchStatus, matchTime, firstArcLeftValue, firstArcRightValue, firstArcView,
          awayTeamLogo, awayTeamName, leagueIcon, leagueName, firstArcTitle, secondArcTitle,
          eventsContainer, emptyContainer, secondArcLeftValue, secondArcView, secondArcRightValue,
          eventsTitle, eventList, thirdArcLeftValue, thirdArcRightValue, thirdArcTitle,
          statsContainer, thirdArcView, homeCornerCount, awayCornerCount, cornerIcon, statsList,
          statsTitle, homeRedCards, homeYellowCards, awayRedCards, statsSummary, awayYellowCards,
          emptyText);
    }
    // Reached only through a break, so id is a real R.id value and getResourceName resolves it to
    // "package:id/entry" form. The message names the resource, not the field. It is thrown as
    // NullPointerException even though nothing was dereferenced, so callers that catch a specific
    // type must catch this one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
