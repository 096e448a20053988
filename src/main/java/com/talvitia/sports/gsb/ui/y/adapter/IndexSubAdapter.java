/*
 * Base for second-level index list adapters: subclasses take a new MatchIndex list with
 * auto-update and title flags, return their data, and cancel all their timers.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import com.talvitia.sports.common.widget.TableListAdapter;
import com.talvitia.sports.gsb.data.MatchIndex;

import java.util.List;

/**
 * 指数二级列表adapter 基类
 */
public abstract class IndexSubAdapter extends TableListAdapter {
    public abstract void update(List<MatchIndex> list, boolean autoIndex, boolean initTitle);
    public abstract List<MatchIndex> getData();
    public abstract void cancelAllTimers();
}
