/*
 * Holds state for the publish-success screen: a boolean flag with a getter and setter, and a
 * helper that reads the MTL_ID string extra from an Intent.
 */
package com.talvitia.sports.gsb2.model.vm;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.base.BaseViewModel;

public class PublishMtlSuccessVM extends BaseViewModel {
    private boolean ifNotSendFinish;

    public PublishMtlSuccessVM(@NonNull Application application) {
        super(application);
    }


    /**
     * Returns an empty string only when the intent is null. If the intent lacks the extra,
     * getStringExtra returns null.
     */
    public String getMtlId(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra("MTL_ID");
        }
        return "";
    }

    public boolean isIfNotSendFinish() {
        return ifNotSendFinish;
    }

    public void setIfNotSendFinish(boolean ifNotSendFinish) {
        this.ifNotSendFinish = ifNotSendFinish;
    }
}
