/*
 * Shows an update prompt for a VersionInfo2, filling in the version, the message, an optional
 * notice and an optional official-site link. Its confirm and cancel buttons only forward to an
 * UpdateListener and never dismiss the dialog. Views are bound in onCreate on the first show, so
 * setConfirmText does nothing before then. The dialog ignores back and outside taps, and with
 * forceUpdate the cancel button is hidden, leaving confirm as the only button to close it through
 * the listener.
 */
package com.talvitia.sports.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppUtils;

import app.update.VersionInfo2;

public class UpdateDialog extends Dialog {
  private Activity activity;
  private VersionInfo2 info;
  private boolean forceUpdate;//强制更新

  public UpdateDialog(@NonNull Activity activity, VersionInfo2 info, boolean forceUpdate) {
    super(activity, R.style.common_dialog);
    this.activity = activity;
    this.info = info;
    this.forceUpdate = forceUpdate;
  }

  private TextView versionText;
  private TextView contentText;
  private TextView cancelButton;
  private TextView confirmButton;
  private TextView noticeText;
  private TextView noticeView;

  private void initViews() {
    versionText = findViewById(R.id.np);
    contentText = findViewById(R.id.ye);
    cancelButton = findViewById(R.id.q7);
    confirmButton = findViewById(R.id.qg);
    noticeText = findViewById(R.id.h);
    noticeView = findViewById(R.id.nt);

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

    // Fields come only from a non-null info; a version of "2.1.0" is shown as "V2.1.0".
    if (info != null) {
      versionText.setText("V" + info.getVersion());
      contentText.setText(info.getMsg());
      // A non-empty name both fills the notice text and reveals the notice view, so an empty name
      // leaves that view at its layout visibility.
      if (!TextUtils.isEmpty(info.getName())) {
        noticeText.setText(info.getName());
        noticeView.setVisibility(View.VISIBLE);
      }
      // A non-empty official URL reveals an extra block whose view opens that URL through
      // AppUtils.openUrl.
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
  }

  public void setConfirmText(String s){
    if(confirmButton != null && !TextUtils.isEmpty(s)){
      confirmButton.setText(s);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sv);
    // Exceptions from window setup or view binding are printed and swallowed, so the dialog still
    // shows with partial content.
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

  public interface UpdateListener {
    void onConfirm();

    void cancel();
  }

  private UpdateListener listener;

  public void setListener(UpdateListener listener) {
    this.listener = listener;
  }
}
