/*
 * A click listener that also receives a typed child action with its view.
 */
package com.talvitia.sports.gsb1.ui.detail;

import android.view.View;

public interface ShareOrLikeClickListener extends View.OnClickListener {
    void onChildAction(int type, View v);
}
