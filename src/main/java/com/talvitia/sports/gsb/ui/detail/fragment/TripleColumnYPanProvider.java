/*
 * YPanIndexProvider variant whose YPanAdapter is built with three columns.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

public class TripleColumnYPanProvider extends YPanIndexProvider {

    @Override
    public int getColumnCount() {
        return 3;
    }
}
