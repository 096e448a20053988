/*
 * YPanIndexProvider variant whose YPanAdapter is built with nine columns.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

public class NineColumnYPanProvider extends YPanIndexProvider {

    @Override
    public int getColumnCount() {
        return 9;
    }
}
