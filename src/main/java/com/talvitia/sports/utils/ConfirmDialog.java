/*
 * Shows a centered confirmation dialog that cannot be cancelled. Its three views forward taps to
 * one ConfirmListener: the view at R.id.zf calls onConfirm, and the views at R.id.zh and R.id.zn
 * call cancel. Each click reads the listener field when it happens, so setListener may be called
 * before or after show. Nothing here dismisses the dialog, so closing it is left to the listener
 * or the caller.
 */
package com.talvitia.sports.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;

public class ConfirmDialog extends Dialog {

  private ConfirmListener listener;

  /**
   * Has to run after setContentView, because findViewById searches the content set there. The
   * casts assume those ids name a TextView, an ImageView and a TextView.
   */
  private void bindButtons() {
    TextView confirm = (TextView) findViewById(R.id.zf);
    ImageView cancelIv = (ImageView) findViewById(R.id.zh);
    TextView cancel = (TextView) findViewById(R.id.zn);

    confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap made while no listener is set does nothing.
        if (listener != null) {
          listener.onConfirm();
        }
      }
    });

    cancelIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.cancel();
        }
      }
    });

    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.cancel();
        }
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sf);
    // Any failure in this block is printed and swallowed, and the dialog still shows. For example,
    // a missing view makes setOnClickListener throw.
    try {
      setCanceledOnTouchOutside(false);
      Window dialogWindow = getWindow();
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      lp.gravity = Gravity.CENTER;
      dialogWindow.setBackgroundDrawableResource(R.color.transparent);
      lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      dialogWindow.setAttributes(lp);
      bindButtons();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The empty body swallows the back key. Outside touches are also disabled, so the user can react
   * only through the bound views.
   */
  @Override
  public void onBackPressed() {

  }

  public ConfirmDialog(@NonNull Context context) {
    super(context);
  }

  public interface ConfirmListener {

    void onConfirm();

    void cancel();

  }

  public void setListener(ConfirmListener listener) {
    this.listener = listener;
  }
}
