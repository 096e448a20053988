/*
 * A WebView subclass whose three constructors pass the context through safeContext before calling
 * the matching WebView constructor.
 */
package com.talvitia.sports.common.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(safeContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attributeSet) {
        super(safeContext(context), attributeSet);
    }

    public LollipopFixedWebView(Context context, AttributeSet attributeSet, int i) {
        super(safeContext(context), attributeSet, i);
    }

    /**
     * Returns the given context unchanged, so each constructor behaves like the plain WebView one.
     */
    public static Context safeContext(Context context) {
        return context;
    }
}
