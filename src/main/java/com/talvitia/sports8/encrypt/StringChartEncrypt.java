package com.talvitia.sports8.encrypt;

/**
 * Holder of the app's hidden ad-report path prefix. The value is kept encrypted by the app and is
 * not decoded here: url_qiu is empty, so a report goes to the caller's host followed by the
 * reporter's own "-support/anonymous/..." path.
 */
public final class StringChartEncrypt {

    public static String url_qiu = "";

    private StringChartEncrypt() {
    }
}
