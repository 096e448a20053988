package com.talvitia.sports8.encrypt;

/**
 * Non-decoding stand-in for the hidden ad-report host prefix. The value is hidden and is not
 * decoded: url_qiu is "".
 */
public class StringChartEncrypt {

    public static final String url_qiu = "";
}
