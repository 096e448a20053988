/*
 * Reuses the parent adapter's binding of activity items, but inflates a different row layout.
 */
package com.talvitia.sports.main.ui.adapter;

import com.talvitia.sports.baselib.data.live.data.entity.LiveActivities;
import com.talvitia.sports.main.R;

import java.util.List;

/**
 * 活动信息
 */
public class LiveActivitiesTopAdapter extends LiveActivitiesAdapter {

    /**
     * The parent constructor takes the layout id, so this subclass changes only the row view.
     */
    public LiveActivitiesTopAdapter(List<LiveActivities> data) {
        super(R.layout.mn, data);
    }

}
