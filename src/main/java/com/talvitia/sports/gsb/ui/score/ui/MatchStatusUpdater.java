/*
 * Moves a match row inside a quick adapter when its status advances. A change to 2 is applied only
 * from 1, and a change to 3 only from 2. The row is removed and, for 2, a new bean for the same
 * match is put at the top after the matching header is created or recounted. Headers are found as
 * root beans with item type 0 whose value contains a fixed literal.
 */
package com.talvitia.sports.gsb.ui.score.ui;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.data.MatchScoreRootBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchStatusUpdater {

    private BaseQuickAdapter adapter;

    public MatchStatusUpdater(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Counts only rows with a non-zero item type that are score beans of the requested data type;
     * any dataType other than 1 or 2 gives 0.
     */
    private final int countItemsOfType(int dataType) {
        if (adapter == null) return 0;
        int count = 0;
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            MultiItemEntity item = (MultiItemEntity) adapter.getItem(i);
            if (item != null
                    && item.getItemType() != 0
                    && item instanceof MatchScheduleScoreBean
                    && ((dataType == 1 && ((MatchScheduleScoreBean) item).getDataType() == 1)
                    || (dataType == 2 && ((MatchScheduleScoreBean) item).getDataType() == 2))
            ) {
                count++;
            }
        }
        return count;
    }

    private boolean hasUpcomingHeader() {
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            MultiItemEntity item = (MultiItemEntity) adapter.getItem(i);
            if (item != null && item.getItemType() == 0 && item instanceof MatchScoreRootBean
                    && ((MatchScoreRootBean) item).value.contains("即将")) {
                return true;
            }
        }
        return false;
    }

    private final void refreshHeader(int dataType) {
        int count = countItemsOfType(dataType);

        // With no type 1 rows and no upcoming header yet, a fresh header is inserted at the top.
        // An empty resource string or a zero count adds nothing.
        if (dataType == 2 && countItemsOfType(1) == 0 && !hasUpcomingHeader()) {
            String  text = AppUtils.getString2(R.string.fz);
            if (count > 0 && !TextUtils.isEmpty(text)) {
                adapter.addData(0, new MatchScoreRootBean(String.format(text, count)));
            }
            return;
        }

        // Otherwise only dataType 2 changes anything: the first header holding the literal gets
        // the new count, and it is removed when that count is 0.
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            MultiItemEntity item = (MultiItemEntity) adapter.getItem(i);
            if (item != null && item.getItemType() == 0 && item instanceof MatchScoreRootBean) {
                MatchScoreRootBean rootBean = (MatchScoreRootBean) item;
                if (dataType == 2 && rootBean.value.contains("即将")) {
                    rootBean.value = String.format(AppUtils.getString2(R.string.fz), count);
                    adapter.notifyItemChanged(i);

                    if (count == 0) {
                        adapter.remove(i);
                    }
                    break;
                }
            }
        }
    }

    public final void updateMatchStatus(int index, int type) {
        MultiItemEntity item = (MultiItemEntity) adapter.getItem(index);
        if (item != null && item instanceof MatchScheduleScoreBean) {
            MatchScheduleScoreBean bean = (MatchScheduleScoreBean) item;
            // A status equal to the current one does nothing.
            if (type != bean.getMatch().getStatus()) {

                if (type == 2) {
                    if (bean.getMatch().getStatus() != 1) {
                        return;
                    }
                } else if (type == 3) {
                    if (bean.getMatch().getStatus() != 2) {
                        return;
                    }
                }

                bean.getMatch().setStatus(type);
                // refreshHeader runs after this removal and before the insert below, so the count
                // it writes does not include the moved row; a type 3 change removes the row and
                // adds nothing back.
                adapter.remove(index);

                if (type == 2) {
                    refreshHeader(type);
                    MatchScheduleScoreBean newBean = new MatchScheduleScoreBean(bean.getMatch(), 1, 2);
                    // When a header was just inserted at position 0, this bean goes in above it,
                    // pushing the header to 1.
                    adapter.addData(0, newBean);
                }
            }
        }
    }
}
