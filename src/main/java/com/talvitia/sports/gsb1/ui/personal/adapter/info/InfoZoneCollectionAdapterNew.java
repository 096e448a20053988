/*
 * Reuses every binder of InfoZoneCollectionAdapter but registers other layouts for the same seven
 * view types.
 */
package com.talvitia.sports.gsb1.ui.personal.adapter.info;

import android.content.Context;

import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;

import java.util.List;

public class InfoZoneCollectionAdapterNew extends InfoZoneCollectionAdapter {
    public InfoZoneCollectionAdapterNew(Context context, List<InfoNews> data, String personId) {
        super(context, data, personId);
        // Registering an existing view type again replaces the layout the parent constructor set.
        addItemType(0, R.layout.op);
        addItemType(1, R.layout.vn);
        addItemType(2, R.layout.vi);
        addItemType(3, R.layout.vi);
        addItemType(4, R.layout.vi);
        addItemType(6, R.layout.vw);
        addItemType(5, R.layout.vw);
    }
}
