package com.talvitia.sports.utils;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The permission explanation dialog: the confirm dialog of this package with confirm/cancel
 * actions. Like its parent it never dismisses itself, so the listener has to.
 */
public class PermissionDialog extends ConfirmDialog {

  public PermissionDialog(@NonNull Context context) {
    super(context);
  }

  public interface OnActionListener {

    void confirm();

    void cancel();
  }

  public PermissionDialog setListener(OnActionListener listener) {
    setListener(new ConfirmListener() {
      @Override
      public void onConfirm() {
        if (listener != null) {
          listener.confirm();
        }
      }

      @Override
      public void cancel() {
        if (listener != null) {
          listener.cancel();
        }
      }
    });
    return this;
  }
}
