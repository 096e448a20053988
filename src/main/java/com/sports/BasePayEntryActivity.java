package com.sports;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen WeChat Pay returns to after a payment. This build carries no payment SDK, so no
 * result ever arrives here: the screen closes at once and nothing counts as paid.
 */
public class BasePayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
