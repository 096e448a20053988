package com.talvitia.sports.common.utils;

/**
 * The fragment tag under which the base dialog fragments are shown.
 */
public class DialogTags {

    private static final String DEFAULT_TAG = "BaseDialogFragment";

    public static String getDefaultTag() {
        return DEFAULT_TAG;
    }

    public static String getDialogTag() {
        return DEFAULT_TAG;
    }
}
