package com.talvitia.sports.gsb.ui.hotmatch;

import androidx.recyclerview.widget.DiffUtil;

import com.talvitia.sports.gsb.data.HotMatchScoreBean;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Compares the adapter's current items with a fresh HotMatchScoreBean list so only rows that
 * changed are rebound. A null list on either side counts as empty.
 */
public class HotMatchDiffCallback extends DiffUtil.Callback {

    private List<MultiItemEntity> oldList;
    private List<HotMatchScoreBean> newList;

    public HotMatchDiffCallback(List<MultiItemEntity> oldList, List<HotMatchScoreBean> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    /**
     * Called by the DiffUtil to decide whether two object represent the same Item.
     * 如果有唯一标识，判断是否相等（id相等）。
     */
    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        HotMatchScoreBean oldItem = null;
        HotMatchScoreBean newItem = null;
        if (oldPosition < getOldListSize()) {
            // The old list is typed as MultiItemEntity, but every element read here is cast to
            // HotMatchScoreBean, so it must hold only that type or this throws ClassCastException.
            oldItem = (HotMatchScoreBean) oldList.get(oldPosition);
        }
        if (newPosition < getNewListSize()) {
            newItem = newList.get(newPosition);
        }
        // Identity rests on the match id alone. A position past the end of either list gives
        // false.
        return oldItem != null && newItem != null && oldItem.getMatch().matchId == newItem.getMatch().matchId;
    }

    /**
     * Called by the DiffUtil when it wants to check whether two items have the same data.
     * DiffUtil uses this information to detect if the contents of an item has changed.
     * DiffUtil uses this method to check equality instead of {@link Object#equals(Object)}
     * so that you can change its behavior depending on your UI.
     * For example, if you are using DiffUtil with a
     * {@link RecyclerView.Adapter RecyclerView.Adapter}, you should
     * return whether the items' visual representations are the same.
     * This method is called only if {@link #areItemsTheSame(int, int)} returns
     * {@code true} for these items.
     *
     * @param oldPosition The position of the item in the old list
     * @param newPosition The position of the item in the new list which replaces the
     *                    oldPosition
     * @return True if the contents of the items are the same or false if they are different.
     */
    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        HotMatchScoreBean oldItem = null;
        HotMatchScoreBean newItem = null;
        if (oldPosition < getOldListSize()) {
            oldItem = (HotMatchScoreBean) oldList.get(oldPosition);
        }
        if (newPosition < getNewListSize()) {
            newItem = newList.get(newPosition);
        }
        // Only the fields below count as a change. A change in any other field, such as team names
        // or ranks, leaves the row as it was. A field newly shown in the row has to be added here
        // too.
        if (oldItem != null && newItem != null) {
            // 只比较影响显示的数据：时间、关注、各类标记、比分与角球
            if (oldItem.getMatch().timePlayed != newItem.getMatch().timePlayed) {
                return false;
            }
            if (oldItem.getMatch().matchTime != newItem.getMatch().matchTime) {
                return false;
            }
            if (oldItem.getMatch().focus != newItem.getMatch().focus) {
                return false;
            }
            if (oldItem.getMatch().getHasHot() != newItem.getMatch().getHasHot()) {
                return false;
            }
            if (oldItem.getMatch().getHasTips() != newItem.getMatch().getHasTips()) {
                return false;
            }
            if (oldItem.getMatch().getHasLive() != newItem.getMatch().getHasLive()) {
                return false;
            }
            if (oldItem.getMatch().getAnimUrl() != newItem.getMatch().getAnimUrl()) {
                return false;
            }
            if (oldItem.getMatch().hostGameScore != newItem.getMatch().hostGameScore) {
                return false;
            }
            if (oldItem.getMatch().guestGameScore != newItem.getMatch().guestGameScore) {
                return false;
            }
            if (oldItem.getMatch().homeTeamNormalScore != newItem.getMatch().homeTeamNormalScore) {
                return false;
            }
            if (oldItem.getMatch().awayTeamNormalScore != newItem.getMatch().awayTeamNormalScore) {
                return false;
            }
            if (oldItem.getMatch().hostCorner != newItem.getMatch().hostCorner) {
                return false;
            }
            if (oldItem.getMatch().guestCorner != newItem.getMatch().guestCorner) {
                return false;
            }
            return true;
        }
        return false;
    }
}
