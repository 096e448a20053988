/*
 * Concrete view model that takes all its behavior from IBBBasicAnaVM and only passes the
 * Application up.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

public class BBBasicAnaVM extends IBBBasicAnaVM {
    public BBBasicAnaVM(@NonNull Application application) {
        super(application);
    }
}
