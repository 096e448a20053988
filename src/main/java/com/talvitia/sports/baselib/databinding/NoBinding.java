/*
 * Binds an R.layout.no view tree, rooted at a LinearLayout, to eleven typed child views, most of
 * them custom widgets such as UserInfoView, VoteLayout, NineGridView and a NewsPrepareView, plus
 * two separate CardViews. inflate creates the tree and forwards it to bind, while bind alone can
 * wrap a tree built elsewhere. bind finds each child by id in a fixed sequence and throws on the
 * first one absent, reporting its resource name. Every NoBinding thus holds eleven non-null views
 * in final fields set once.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.multiview.NineGridView;
import com.talvitia.sports.common.widget.textview.ExpandableTextView;
import com.talvitia.sports.gsb1.widget.CircleTag;
import com.talvitia.sports.gsb1.widget.CommunityReplyView;
import com.talvitia.sports.gsb1.widget.InfoFunctionView;
import com.talvitia.sports.gsb1.widget.UserInfoView;
import com.talvitia.sports.gsb1.widget.VoteLayout;

public final class NoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final UserInfoView userInfo;

  @NonNull
  public final CommunityReplyView replyView;

  /**
   * cardTop and cardBottom share a type but are found under different ids, R.id.th and R.id.tn,
   * and are kept apart only by those ids.
   */
  @NonNull
  public final CardView cardTop;

  @NonNull
  public final InfoFunctionView functionView;

  @NonNull
  public final NewsPrepareView newsPrepare;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CircleTag circleTag;

  @NonNull
  public final NineGridView imageGridView;

  @NonNull
  public final VoteLayout voteLayout;

  @NonNull
  public final ExpandableTextView expandableText;

  /**
   * Private, so instances are made only by bind after every child is found.
   */
  private NoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout headerLayout,
      @NonNull UserInfoView userInfo, @NonNull CommunityReplyView replyView,
      @NonNull CardView cardTop, @NonNull InfoFunctionView functionView,
      @NonNull NewsPrepareView newsPrepare, @NonNull CardView cardBottom,
      @NonNull CircleTag circleTag, @NonNull NineGridView imageGridView,
      @NonNull VoteLayout voteLayout, @NonNull ExpandableTextView expandableText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.userInfo = userInfo;
    this.replyView = replyView;
    this.cardTop = cardTop;
    this.functionView = functionView;
    this.newsPrepare = newsPrepare;
    this.cardBottom = cardBottom;
    this.circleTag = circleTag;
    this.imageGridView = imageGridView;
    this.voteLayout = voteLayout;
    this.expandableText = expandableText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent: the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is left false so the inflater returns the root itself; addView then attaches it,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // id records the id under search at each step, so whichever lookup breaks out leaves its id
      // for the error; for example if R.id.t3 and R.id.td resolve but R.id.tf does not, the
      // message names R.id.tf and the eight later ids are skipped.
      id = R.id.t3;
      // The found view is cast to FrameLayout on assignment; a view with this id of another type
      // throws ClassCastException rather than reaching the break.
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.td;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.tf;
      CommunityReplyView replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.th;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.ti;
      InfoFunctionView functionView = ViewBindings.findChildViewById(rootView, id);
      if (functionView == null) {
        break missingId;
      }

      id = R.id.tk;
      // The lookup for the NewsPrepareView works like the others: it must exist under the root and
      // be of that type.
      NewsPrepareView newsPrepare = ViewBindings.findChildViewById(rootView, id);
      if (newsPrepare == null) {
        break missingId;
      }

      id = R.id.tn;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.to;
      CircleTag circleTag = ViewBindings.findChildViewById(rootView, id);
      if (circleTag == null) {
        break missingId;
      }

      id = R.id.tr;
      NineGridView imageGridView = ViewBindings.findChildViewById(rootView, id);
      if (imageGridView == null) {
        break missingId;
      }

      id = R.id.tu;
      VoteLayout voteLayout = ViewBindings.findChildViewById(rootView, id);
      if (voteLayout == null) {
        break missingId;
      }

      id = R.id.yj;
      ExpandableTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      // Reached only when all eleven views resolve; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new NoBinding((LinearLayout) rootView, headerLayout, userInfo, replyView, cardTop,
          functionView, newsPrepare, cardBottom, circleTag, imageGridView, voteLayout,
          expandableText);
    }
    // Converts the int id of the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
