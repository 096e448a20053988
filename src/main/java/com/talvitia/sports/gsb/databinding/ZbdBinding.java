/*
 * Holds direct references to the child views of the zbd layout, so callers can reach them without
 * searching by id again. Either inflate method builds the view tree and hands its root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent. When all are present, bind passes the root and every child to the private constructor,
 * so an instance never exists with a missing view; otherwise bind throws with the resource name of
 * the absent id.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.common.widget.PointsView;
import com.talvitia.sports.common.widget.RecordDetails;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.common.widget.SelectorView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.widget.PeriodResultView;
import com.talvitia.sports.widget.PowerTextView;
import com.talvitia.sports.widget.RangeSeekBar;
import com.talvitia.sports.widget.TextArrayLineView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final, so the references stay tied to the tree that was bound for the life of the
 * object.
 */
public final class ZbdBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; its type is ConstraintLayout because
   * bind casts the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because bind asks nothing more of this child than a non-null lookup
   * result; the same holds for secondView through fifthView.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  /**
   * Like every public view field, this is set once in the constructor from a lookup that bind has
   * already checked against null, so callers can use it without a null check.
   */
  @NonNull
  public final PointsView pointsViewA;

  @NonNull
  public final Selector selector;

  @NonNull
  public final PointsView pointsViewB;

  @NonNull
  public final RecordDetails recordDetailsA;

  @NonNull
  public final RecordDetails recordDetailsB;

  @NonNull
  public final PointsView pointsViewC;

  @NonNull
  public final PointsView pointsViewD;

  @NonNull
  public final View thirdView;

  @NonNull
  public final PointsView pointsViewE;

  @NonNull
  public final RecordDetails recordDetailsC;

  @NonNull
  public final View fourthView;

  @NonNull
  public final PowerTextView powerTextViewA;

  @NonNull
  public final SelectorView selectorViewA;

  @NonNull
  public final PowerTextView powerTextViewB;

  @NonNull
  public final SelectorView selectorViewB;

  @NonNull
  public final PointsView pointsViewF;

  @NonNull
  public final PowerTextView powerTextViewC;

  @NonNull
  public final TextArrayLineView textArrayLineView;

  @NonNull
  public final SelectorView selectorViewC;

  @NonNull
  public final PointsView pointsViewG;

  @NonNull
  public final PointsView pointsViewH;

  @NonNull
  public final PowerTextView powerTextViewD;

  @NonNull
  public final PowerTextView powerTextViewE;

  /**
   * A TextView field accepts a view of TextView or any subclass, because the only type check bind
   * applies is the cast at assignment.
   */
  @NonNull
  public final TextView textViewA;

  @NonNull
  public final TextView textViewB;

  @NonNull
  public final PointsView pointsViewI;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final View fifthView;

  @NonNull
  public final PowerTextView powerTextViewF;

  @NonNull
  public final PeriodResultView periodResultViewA;

  @NonNull
  public final PowerTextView powerTextViewG;

  @NonNull
  public final PeriodResultView periodResultViewB;

  @NonNull
  public final TextView textViewC;

  @NonNull
  public final PointsView pointsViewJ;

  @NonNull
  public final PowerTextView powerTextViewH;

  @NonNull
  public final PointsView pointsViewK;

  @NonNull
  public final PointsView pointsViewL;

  @NonNull
  public final PowerTextView powerTextViewI;

  /**
   * Takes the root followed by every child in the same order as the fields and as the lookups in
   * bind. It checks nothing itself and relies on bind having rejected null for each argument. Many
   * neighbouring parameters share a type, such as PointsView, so two swapped arguments would still
   * compile and bind a field to the wrong view.
   */
  private ZbdBinding(@NonNull ConstraintLayout rootView, @NonNull View firstView,
      @NonNull View secondView, @NonNull PointsView pointsViewA, @NonNull Selector selector,
      @NonNull PointsView pointsViewB, @NonNull RecordDetails recordDetailsA,
      @NonNull RecordDetails recordDetailsB, @NonNull PointsView pointsViewC,
      @NonNull PointsView pointsViewD, @NonNull View thirdView, @NonNull PointsView pointsViewE,
      @NonNull RecordDetails recordDetailsC, @NonNull View fourthView,
      @NonNull PowerTextView powerTextViewA, @NonNull SelectorView selectorViewA,
      @NonNull PowerTextView powerTextViewB, @NonNull SelectorView selectorViewB,
      @NonNull PointsView pointsViewF, @NonNull PowerTextView powerTextViewC,
      @NonNull TextArrayLineView textArrayLineView, @NonNull SelectorView selectorViewC,
      @NonNull PointsView pointsViewG, @NonNull PointsView pointsViewH,
      @NonNull PowerTextView powerTextViewD, @NonNull PowerTextView powerTextViewE,
      @NonNull TextView textViewA, @NonNull TextView textViewB, @NonNull PointsView pointsViewI,
      @NonNull RangeSeekBar rangeSeekBar, @NonNull View fifthView,
      @NonNull PowerTextView powerTextViewF, @NonNull PeriodResultView periodResultViewA,
      @NonNull PowerTextView powerTextViewG, @NonNull PeriodResultView periodResultViewB,
      @NonNull TextView textViewC, @NonNull PointsView pointsViewJ,
      @NonNull PowerTextView powerTextViewH, @NonNull PointsView pointsViewK,
      @NonNull PointsView pointsViewL, @NonNull PowerTextView powerTextViewI) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.pointsViewA = pointsViewA;
    this.selector = selector;
    this.pointsViewB = pointsViewB;
    this.recordDetailsA = recordDetailsA;
    this.recordDetailsB = recordDetailsB;
    this.pointsViewC = pointsViewC;
    this.pointsViewD = pointsViewD;
    this.thirdView = thirdView;
    this.pointsViewE = pointsViewE;
    this.recordDetailsC = recordDetailsC;
    this.fourthView = fourthView;
    this.powerTextViewA = powerTextViewA;
    this.selectorViewA = selectorViewA;
    this.powerTextViewB = powerTextViewB;
    this.selectorViewB = selectorViewB;
    this.pointsViewF = pointsViewF;
    this.powerTextViewC = powerTextViewC;
    this.textArrayLineView = textArrayLineView;
    this.selectorViewC = selectorViewC;
    this.pointsViewG = pointsViewG;
    this.pointsViewH = pointsViewH;
    this.powerTextViewD = powerTextViewD;
    this.powerTextViewE = powerTextViewE;
    this.textViewA = textViewA;
    this.textViewB = textViewB;
    this.pointsViewI = pointsViewI;
    this.rangeSeekBar = rangeSeekBar;
    this.fifthView = fifthView;
    this.powerTextViewF = powerTextViewF;
    this.periodResultViewA = periodResultViewA;
    this.powerTextViewG = powerTextViewG;
    this.periodResultViewB = periodResultViewB;
    this.textViewC = textViewC;
    this.pointsViewJ = pointsViewJ;
    this.powerTextViewH = powerTextViewH;
    this.pointsViewK = pointsViewK;
    this.pointsViewL = pointsViewL;
    this.powerTextViewI = powerTextViewI;
  }

  /**
   * Returns the same object bind received, narrowed to ConstraintLayout; the public fields all
   * point into this view's subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ZbdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it without a check.
   */
  @NonNull
  public static ZbdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false here, so the inflater returns the new layout root rather than the
    // parent, while a non-null parent still supplies layout parameters for that root. Attaching
    // happens separately below so that bind receives the layout root in both cases; with
    // attachment inside inflate, the parent would come back and the cast in bind would be applied
    // to it.
    View root = inflater.inflate(R.layout.zbd, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout parameters the inflater
      // already set on it.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the required ids, whether it came from inflate or
   * from a tree the caller built; it inflates nothing itself. The root must be a ConstraintLayout,
   * or the cast in the final return throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ZbdBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the return and falls through to the throw below. For example, if g7 is found
    // but gv is not, the block ends at the second check with id equal to R.id.gv, and the message
    // names gv. id must be assigned before every lookup; otherwise a failure would report the
    // previous id.
    missingId: {
      id = R.id.g7;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when no descendant matches.
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.gv;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.l90;
      // Assigning to PointsView adds a runtime cast of the lookup result, so a view with id l90 of
      // another class fails here with ClassCastException instead of taking the missing-id path.
      PointsView pointsViewA = ViewBindings.findChildViewById(rootView, id);
      if (pointsViewA == null) {
        break missingId;
      }

      id = R.id.l91;
      Selector selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.l92;
      PointsView pointsViewB = ViewBindings.findChildViewById(rootView, id);
      if (pointsViewB == null) {
        break missingId;
      }

      id = R.id.l94;
      RecordDetails recordDetailsA = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailsA == null) {
        break missingId;
      }

      id = R.id.l95;
      RecordDetails recordDetailsB = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailsB == null) {
        break missingId;
      }

      id = R.id.l98;
      PointsView pointsViewC = ViewBindings.findChildViewById(rootView, id);
      if (pointsViewC == null) {
        break missingId;
      }

      id = R.id.l9a;
      PointsView pointsViewD = ViewBindings.findChildViewById(rootView, id);
      if (pointsViewD == null) {
        break missingId;
      }

      id = R.id.l9b;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.l9c;
      PointsView pointsViewE = ViewBindings.findChildViewById(rootView, id);
      if (pointsViewE == null) {
        break missingId;
      }

      id = R.id.l9e;
      RecordDetails recordDetailsC = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailsC == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are absent; only the earliest
      // missing one in this sequence reaches the message.
      id = R.id.l9j;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      id = R.id.l9l;
      PowerTextView powerTextViewA = ViewBindings.findChildViewById(rootView, id);
      if (powerTextViewA == null) {
        break missingId;
      }

      id = R.id.l9m;
      SelectorView selectorViewA = ViewBindings.findChildViewById(rootView, id);
      if (selectorViewA == null) {
        break missingId;
      }

      id = R.id.l9p;
      PowerTextView powerTextViewB = ViewBindings.findChildViewById(rootView, id);
      if (powerTextViewB == null) {
        break missingId;
      }

      id = R.id.l9q;
      SelectorView selectorViewB = ViewBindings.findChildViewById(rootView, id);
      if (selectorViewB == null) {
        break missingId;
      }

      id = R.id.l9s;
      PointsView pointsViewF = ViewBindings.findChildViewById(rootView, id);
      if (pointsViewF == null) {
        break missingId;
      }

      id = R.id.l9t;
      PowerTextView powerTextViewC = ViewBindings.findChildViewById(rootView, id);
      if (powerTextViewC == null) {
        break missingId;
      }

      id = R.id.lw3;
      TextArrayLineView textArrayLineView = ViewBindings.findChildViewById(rootView, id);
      if (textArrayLineView == null) {
        break missingId;
      }

      id = R.id.lw5;
      SelectorView selectorViewC = ViewBindings.findChildViewById(rootView, id);
      if (selectorViewC == null) {
        break missingId;
      }

      id = R.id.lw6;
      PointsView pointsViewG = ViewBindings.findChildViewById(rootView, id);
      if (pointsViewG == null) {
        break missingId;
      }

      id = R.id.lw7;
      PointsView pointsViewH = ViewBindings.findChildViewById(rootView, id);
      if (pointsViewH == null) {
        break missingId;
      }

      id = R.id.lw9;
      PowerTextView powerTextViewD = ViewBindings.findChildViewById(rootView, id);
      if (powerTextViewD == null) {
        break missingId;
      }

      id = R.id.lwc;
      PowerTextView powerTextViewE = ViewBindings.findChildViewById(rootView, id);
      if (powerTextViewE == null) {
        break missingId;
      }

      // The check is only against null; an empty or hidden TextView with this id still satisfies
      // it.
      id = R.id.lwd;
      TextView textViewA = ViewBindings.findChildViewById(rootView, id);
      if (textViewA == null) {
        break missingId;
      }

      id = R.id.lwf;
      TextView textViewB = ViewBindings.findChildViewById(rootView, id);
      if (textViewB == null) {
        break missingId;
      }

      id = R.id.lwg;
      PointsView pointsViewI = ViewBindings.findChildViewById(rootView, id);
      if (pointsViewI == null) {
        break missingId;
      }

      id = R.id.lwh;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.lwi;
      View fifthView = ViewBindings.findChildViewById(rootView, id);
      if (fifthView == null) {
        break missingId;
      }

      id = R.id.lwk;
      PowerTextView powerTextViewF = ViewBindings.findChildViewById(rootView, id);
      if (powerTextViewF == null) {
        break missingId;
      }

      id = R.id.lwn;
      PeriodResultView periodResultViewA = ViewBindings.findChildViewById(rootView, id);
      if (periodResultViewA == null) {
        break missingId;
      }

      id = R.id.lwo;
      PowerTextView powerTextViewG = ViewBindings.findChildViewById(rootView, id);
      if (powerTextViewG == null) {
        break missingId;
      }

      id = R.id.lwr;
      PeriodResultView periodResultViewB = ViewBindings.findChildViewById(rootView, id);
      if (periodResultViewB == null) {
        break missingId;
      }

      id = R.id.lwu;
      TextView textViewC = ViewBindings.findChildViewById(rootView, id);
      if (textViewC == null) {
        break missingId;
      }

      id = R.id.lwv;
      PointsView pointsViewJ = ViewBindings.findChildViewById(rootView, id);
      if (pointsViewJ == null) {
        break missingId;
      }

      id = R.id.lww;
      PowerTextView powerTextViewH = ViewBindings.findChildViewById(rootView, id);
      if (powerTextViewH == null) {
        break missingId;
      }

      id = R.id.lwx;
      PointsView pointsViewK = ViewBindings.findChildViewById(rootView, id);
      if (pointsViewK == null) {
        break missingId;
      }

      id = R.id.lwy;
      PointsView pointsViewL = ViewBindings.findChildViewById(rootView, id);
      if (pointsViewL == null) {
        break missingId;
      }

      // Last required lookup; getting past it means none of the earlier checks broke out of the
      // block.
      id = R.id.lwz;
      PowerTextView powerTextViewI = ViewBindings.findChildViewById(rootView, id);
      if (powerTextViewI == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. The ConstraintLayout
      // cast happens only here, after every child has been found, so a root of another class
      // surfaces as ClassCastException rather than as a missing-id message.
      return new ZbdBinding((ConstraintLayout) rootView, firstView, secondView, pointsViewA,
          selector, pointsViewB, recordDetailsA, recordDetailsB, pointsViewC, pointsViewD,
          thirdView, pointsViewE, recordDetailsC, fourthView, powerTextViewA, selectorViewA,
          powerTextViewB, selectorViewB, pointsViewF, powerTextViewC, textArrayLineView,
          selectorViewC, pointsViewG, pointsViewH, powerTextViewD, powerTextViewE, textViewA,
          textViewB, pointsViewI, rangeSeekBar, fifthView, powerTextViewF, periodResultViewA,
          powerTextViewG, periodResultViewB, textViewC, pointsViewJ, powerTextViewH, pointsViewK,
          pointsViewL, powerTextViewI);
    }
    // Reached only after a break, since the normal end of the block is the return. getResourceName
    // turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, so callers either get every reference or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
