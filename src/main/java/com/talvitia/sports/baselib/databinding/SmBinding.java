/*
 * Binds R.layout.sm, a LinearLayout root holding three TextViews, two ImageViews and a
 * com.haibin.calendarview CalendarView, so callers can reach them through typed fields. inflate
 * builds the tree and hands the root to bind. bind checks seven ids in turn (q6, q7, q9, qg, qw,
 * qx and qy) and builds the holder only when all are present. The first absent id stops the chain
 * and is named in the thrown NullPointerException, so the lookups after it never run.
 */
package com.talvitia.sports.baselib.databinding;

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

import com.talvitia.sports.baselib.R;
import com.haibin.calendarview.CalendarView;

public final class SmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final CalendarView calendar;

  private SmBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView leftIcon, @NonNull TextView dateText,
      @NonNull TextView weekText, @NonNull ImageView rightIcon, @NonNull CalendarView calendar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.dateText = dateText;
    this.weekText = weekText;
    this.rightIcon = rightIcon;
    this.calendar = calendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false keeps the inflater from attaching the root itself while still
    // using the parent for layout params. Attaching, when attachToParent is true, is left to
    // addView.
    View root = inflater.inflate(R.layout.sm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmBinding bind(@NonNull View rootView) {
    // Any missing required view jumps to the error below.
    int id;
    // Example: if q9 is missing, titleText and subtitleText are found, the break leaves id at q9,
    // and the message ends with q9's resource name.
    missingId: {
      id = R.id.q6;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.q7;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.q9;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.qg;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.qw;
      TextView weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      id = R.id.qx;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.qy;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast needs the root to be a
      // LinearLayout.
      return new SmBinding((LinearLayout) rootView, titleText, subtitleText, leftIcon, dateText,
          weekText, rightIcon, calendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
