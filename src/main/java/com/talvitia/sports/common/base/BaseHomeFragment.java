/*
 * Adds empty visibility hooks that BaseFragment subclasses may override.
 */
package com.talvitia.sports.common.base;

public abstract class BaseHomeFragment extends BaseFragment {


    public void isSupportVisible() {

    }

    public void onSupportInvisible() {

    }

    public void onSupportVisible() {

    }
}
