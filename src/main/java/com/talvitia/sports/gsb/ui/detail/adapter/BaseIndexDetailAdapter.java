/*
 * Abstract RecyclerView adapter base whose update, getData and updateStrategy are no-op defaults,
 * with getData returning null. Subclasses override whichever they need, and the protected context
 * field is left for them to assign.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.gsb.data.MatchIndex;
import com.talvitia.sports.gsb.ui.y.adapter.IndexDetailStrategy;

import java.util.List;

/**
 * @des 指数基类adapter
 **/

public abstract class BaseIndexDetailAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;


    /**
     * 传入数据
     */
    public void update(List<MatchIndex> list) {

    }

    public List<MatchIndex> getData() {
        return null;
    }


    /**
     * 切换玩法
     * @param strategy
     */
    public void updateStrategy(IndexDetailStrategy strategy) {

    }
}
