/*
 * Shows a choice dialog with a title, two fixed options, an optional third option and a cancel
 * entry, each forwarding taps to its own ButtonClickListener. The setters only store text,
 * listeners and a selected index in fields. onCreate reads these once, after inflating the layout,
 * to fill the views, mark the selected option and attach click handlers, so the setters must be
 * called before the first show. The dialog never dismisses itself on a tap, so listeners have to
 * close it.
 */
package com.talvitia.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.sports.baselib.R;

public class ScreenHelperU extends Dialog {

  private TextView titleView;
  private View option1View, option2View, footerView;
  private TextView option1Text, option2Text, option3Text;
  private TextView cancelView;
  private ImageView icon1, icon2, icon3;

  private String titleText, firstText, secondText, thirdText;
  private String cancelText;
  /**
   * -1 means no option is marked; only 0, 1 and 2 mark one.
   */
  private int selectedIndex = -1;
  private ButtonClickListener cancelListener, firstListener, secondListener, thirdListener;

  public ScreenHelperU(Context context) {
    super(context, R.style.VideoDialog);
  }

  /**
   * Title and cancel text keep the layout's defaults when never set. For selectedIndex 1, the
   * second check icon is shown and only the second option text is marked selected; other values
   * leave all icons and states as the layout has them.
   */
  private void refreshViews() {
    if (titleText != null) {
      titleView.setText(titleText);
    }
    if (cancelText != null) {
      cancelView.setText(cancelText);
    }

    if (this.selectedIndex == 0) {
      icon1.setVisibility(View.VISIBLE);
      selectOption(option1Text);
    } else if (this.selectedIndex == 1) {
      icon2.setVisibility(View.VISIBLE);
      selectOption(option2Text);
    } else if (this.selectedIndex == 2) {
      icon3.setVisibility(View.VISIBLE);
      selectOption(option3Text);
    }
  }

  private void bindListeners() {
    option1View.setOnClickListener(v -> onFirstClick(v));

    option2View.setOnClickListener(v -> onSecondClick(v));

    footerView.setOnClickListener(v -> onThirdClick(v));

    cancelView.setOnClickListener(v -> onCancelClick(v));
  }

  private void initViews() {
    titleView = findViewById(R.id.qo);
    option1View = findViewById(R.id.pp);
    option2View = findViewById(R.id.ps);
    footerView = findViewById(R.id.pa);
    cancelView = findViewById(R.id.qf);

    option1Text = findViewById(R.id.pt);
    option2Text = findViewById(R.id.p0);
    option3Text = findViewById(R.id.p4);

    icon1 = findViewById(R.id.p8);
    icon2 = findViewById(R.id.pe);
    icon3 = findViewById(R.id.pc);

    icon1 = findViewById(R.id.p8);
    icon2 = findViewById(R.id.pe);
    icon3 = findViewById(R.id.pc);
  }

  private void onFirstClick(View v) {
    if (firstListener != null) {
      firstListener.onClick();
    }
  }

  private void onSecondClick(View v) {
    if (secondListener != null) {
      secondListener.onClick();
    }
  }

  private void onThirdClick(View v) {
    if (thirdListener != null) {
      thirdListener.onClick();
    }
  }

  private void onCancelClick(View v) {
    if (cancelListener != null) {
      cancelListener.onClick();
    }
  }

  /**
   * Clears all three option texts first so that exactly one ends up selected.
   */
  private void selectOption(View selected) {
    option1Text.setSelected(false);
    option2Text.setSelected(false);
    option3Text.setSelected(false);
    selected.setSelected(true);
  }

  /**
   * A null text keeps the earlier text, but the listener is always replaced, so passing null
   * clears it; the other button setters behave the same way.
   */
  public void setCancelButton(String text, ButtonClickListener cancelListener) {
    if (text != null) {
      this.cancelText = text;
    }
    this.cancelListener = cancelListener;
  }

  public void setFirstButton(String text, ButtonClickListener firstListener) {
    if (text != null) {
      this.firstText = text;
    }
    this.firstListener = firstListener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sd);
    setCanceledOnTouchOutside(false);
    initViews();
    refreshViews();
    bindListeners();
    // A null first or second text shows as empty, since TextView treats null as an empty string.
    option1Text.setText(firstText);
    option2Text.setText(secondText);

    // The third row is only made visible here, when the third text is non-empty; otherwise it
    // keeps the visibility from the layout.
    if(!TextUtils.isEmpty(thirdText)){
      footerView.setVisibility(View.VISIBLE);
      option3Text.setText(thirdText);
    }

  }

  public interface ButtonClickListener {
    void onClick();
  }

  public void setThirdButton(String text, ButtonClickListener thirdListener) {
    if (text != null) {
      this.thirdText = text;
    }
    this.thirdListener = thirdListener;
  }

  public void setSecondButton(String text, ButtonClickListener secondListener) {
    if (text != null) {
      this.secondText = text;
    }
    this.secondListener = secondListener;
  }

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  /**
   * Stores the text for refreshViews only; as an overload taking String, it does not set the
   * window title.
   */
  public void setTitle(String title) {
    this.titleText = title;
  }

  @Override
  public void show() {
    super.show();
  }
}
