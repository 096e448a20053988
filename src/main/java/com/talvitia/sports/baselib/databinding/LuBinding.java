/*
 * Binds the lu layout: a LinearLayout root with three wheel views and three text views, each
 * exposed as a final field. Both inflate methods inflate the layout and pass the root to bind,
 * which looks up the six children in a fixed order. The binding is constructed only when every
 * lookup succeeds; otherwise bind throws with the name of the first id it could not find.
 */
package com.talvitia.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.picker.ex.DayWheelView;
import com.talvitia.sports.common.widget.picker.ex.MonthWheelView;
import com.talvitia.sports.common.widget.picker.ex.YearWheelView;

public final class LuBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DayWheelView dayWheel;

  @NonNull
  public final YearWheelView yearWheel;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final MonthWheelView monthWheel;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Only bind calls this, after it has checked each view for null, so no field of a built instance
   * is null.
   */
  private LuBinding(@NonNull LinearLayout rootView, @NonNull DayWheelView dayWheel,
      @NonNull YearWheelView yearWheel, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull MonthWheelView monthWheel,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.yearWheel = yearWheel;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.monthWheel = monthWheel;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent; parent,
    // if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.lu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order e1, e2, eb, ej, el, em decides which id appears in the error: if both e2
    // and el are absent, id still holds R.id.e2 when the break happens, because the search stops
    // at the first failure.
    missingId: {
      id = R.id.e1;
      DayWheelView dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.e2;
      YearWheelView yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      id = R.id.eb;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.ej;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.el;
      MonthWheelView monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.em;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The wheel views come back typed as DayWheelView, YearWheelView and MonthWheelView; the
      // cast of the root throws ClassCastException if it is not a LinearLayout.
      return new LuBinding((LinearLayout) rootView, dayWheel, yearWheel, firstTextView,
          secondTextView, monthWheel, thirdTextView);
    }
    // Builds the message from the resource name of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
