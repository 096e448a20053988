/*
 * Binds each animation preference to a list row. The icon and title are marked selected when the
 * preference is shown, and the divider is hidden on the last row.
 */
package com.talvitia.sports.base.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.data.live.data.AnimationPreference;

import java.util.List;

public class LiveAnimationPrefenceAdapter extends BaseQuickAdapter<AnimationPreference, BaseViewHolder> {

    public LiveAnimationPrefenceAdapter(@Nullable List<AnimationPreference> data) {
        super(R.layout.yj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnimationPreference item, int position) {
        // A null entry leaves the recycled row as it was last bound.
        if (item == null) return;
        // With five items, only position 4 meets this test, so the final row has no divider below
        // it.
        boolean isLastItem = position >= getItemCount() - 1;
        ImageView state = helper.getView(R.id.x9);
        ImageView divider = helper.getView(R.id.ms);
        TextView title = helper.getView(R.id.m8);
        state.setSelected(item.isShow());
        title.setSelected(item.isShow());
        title.setText(item.getName());
        divider.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
    }
}
