/*
 * Shows an app-update download dialog for a VersionInfo2. It displays the version as the title, a
 * percentage label and progress bar that callers drive through setProgress, and confirm and cancel
 * buttons that only forward to a ProgressListener. Views are looked up in onCreate, which runs on
 * the first show, so setConfirmText, setContainerVisible and setProgress have no effect before
 * then. The listener can be set at any time because it is read on each click. With forceUpdate the
 * cancel button is hidden, and since the dialog is not cancelable the user cannot close it unless
 * the listener does.
 */
package com.talvitia.sports.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppUtils;

import app.update.VersionInfo2;

public class ProgressDialog2 extends Dialog {
  private Activity activity;
  private VersionInfo2 info;
  private boolean forceUpdate;//强制更新

  public ProgressDialog2(@NonNull Activity activity, VersionInfo2 info, boolean forceUpdate) {
    super(activity, R.style.common_dialog);
    this.activity = activity;
    this.info = info;
    this.forceUpdate = forceUpdate;
  }

  private TextView titleText;
  private TextView cancelButton;
  private TextView confirmButton;
  private ProgressBar progressBar;
  private TextView percentText;
  private ViewGroup container;

  private void initViews() {
    titleText = findViewById(R.id.np);
    progressBar = findViewById(R.id.na);
    percentText = findViewById(R.id.n4);
    cancelButton = findViewById(R.id.q7);
    confirmButton = findViewById(R.id.qg);
    container = (ViewGroup) findViewById(R.id.ya);

    // A non-empty official URL reveals an extra block whose view opens that URL with
    // AppUtils.openUrl; otherwise the block keeps its layout visibility.
    if (info != null) {
      if (!TextUtils.isEmpty(info.getOfficialUrl())) {
        findViewById(R.id.n8).setVisibility(View.VISIBLE);
        findViewById(R.id.ns).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            AppUtils.openUrl(info.getOfficialUrl());
          }
        });
      }
    }

    // Neither button dismisses the dialog; the listener decides what happens, and with no listener
    // a tap does nothing.
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.cancel();
        }
      }
    });

    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onConfirm();
        }
      }
    });

    if (forceUpdate) {//强制更新
      cancelButton.setVisibility(View.GONE);
    }

    if (info != null) {
      titleText.setText(info.getVersion());
    }
  }

  public void setConfirmText(String s){
    if(confirmButton != null && !TextUtils.isEmpty(s)){
      confirmButton.setText(s);
    }
  }

  /**
   * 整个容器的显示和隐藏
   */
  public void setContainerVisible(boolean show){
    if(container != null){
      container.setVisibility(show? View.VISIBLE: View.GONE);
    }
  }

  /**
   * 下载进度条
   */
  public void setProgress(int progress){
    // Clamps to 0..100 before display, and the bar stays empty below 4: 3 shows "3%" with an empty
    // bar, -5 shows "0%", and 150 shows "100%" with a full bar.
    if(progress < 0) progress = 0;
    if(progress > 100) progress = 100;
    if(percentText != null)
      percentText.setText(progress + "%");
    if(progressBar != null)
      progressBar.setProgress(progress < 4? 0: progress);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.e2);
    // Any exception while sizing the window or binding views is printed and swallowed, leaving the
    // dialog shown with whatever setup finished before it.
    try {
      setCanceledOnTouchOutside(false);
      setCancelable(false);
      Window dialogWindow = getWindow();
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      lp.gravity = Gravity.CENTER;
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      dialogWindow.setAttributes(lp);
      initViews();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public interface ProgressListener {
    void onConfirm();

    void cancel();
  }

  private ProgressListener listener;

  public void setListener(ProgressListener listener) {
    this.listener = listener;
  }
}
