package com.talvitia.sports8.encrypt;

import app.config.AppConstants;

/**
 * Stand-in for the hidden ad-report host prefix (the first commit holds no value; none is decoded).
 * Callers join it between the base url and "-support/...", as the other service paths join
 * AppConstants.SERVICE_PREFIX, so it is that prefix.
 */
public class StringChartEncrypt {

    public static final String url_qiu = AppConstants.SERVICE_PREFIX;
}
