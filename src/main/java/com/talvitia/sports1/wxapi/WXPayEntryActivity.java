/*
 * Empty subclass of BasePayEntryActivity that inherits all of its behavior under this package and
 * class name.
 */
package com.talvitia.sports1.wxapi;

import com.sports.BasePayEntryActivity;

public class WXPayEntryActivity extends BasePayEntryActivity {
}
