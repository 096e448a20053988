package com.talvitia.sports.main.widget.expand;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A RecyclerView adapter of groups and their children. A group row is always shown; its children
 * follow it while the group is expanded. A tap on a group row expands or collapses it. A group
 * starts expanded when isGroup(groupPosition) says so.
 */
public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final long EXPAND_ANIM_DURATION = 300L;

    private final Set<Integer> toggled = new HashSet<>();
    private final Set<Integer> groupViewTypes = new HashSet<>();

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    /** Whether the group starts expanded. */
    public boolean isGroup(int groupPosition) {
        return false;
    }

    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }

    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    @NonNull
    protected abstract VH onCreateGroupViewHolder(@NonNull ViewGroup parent, int groupItemViewType);

    @NonNull
    protected abstract VH onCreateChildViewHolder(@NonNull ViewGroup parent, int childItemViewType);

    protected abstract void onBindGroupViewHolder(@NonNull VH holder, int groupPosition, boolean isExpand, @NonNull List<?> payloads);

    protected abstract void onBindChildViewHolder(@NonNull VH holder, int groupPosition, int childPosition, @NonNull List<?> payloads);

    /** Called after a tap on a group row expanded or collapsed it. */
    protected void onGroupViewHolderExpandChange(@NonNull VH holder, int groupPosition, long animDuration, boolean isExpand) {
    }

    public boolean isExpand(int groupPosition) {
        return isGroup(groupPosition) != toggled.contains(groupPosition);
    }

    public void expandGroup(int groupPosition) {
        if (!isExpand(groupPosition)) {
            toggle(groupPosition);
        }
    }

    public void collapseGroup(int groupPosition) {
        if (isExpand(groupPosition)) {
            toggle(groupPosition);
        }
    }

    private void toggle(int groupPosition) {
        if (!toggled.remove(groupPosition)) {
            toggled.add(groupPosition);
        }
        notifyDataSetChanged();
    }

    /** {group, child} of an adapter position; child is -1 for a group row. */
    private int[] locate(int position) {
        int count = getGroupCount();
        int index = 0;
        for (int group = 0; group < count; group++) {
            if (index == position) {
                return new int[]{group, -1};
            }
            index++;
            if (isExpand(group)) {
                int children = getChildCount(group);
                if (position < index + children) {
                    return new int[]{group, position - index};
                }
                index += children;
            }
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = getGroupCount();
        int total = count;
        for (int group = 0; group < count; group++) {
            if (isExpand(group)) {
                total += getChildCount(group);
            }
        }
        return total;
    }

    /** Group and child rows must use different view types. */
    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            int type = getGroupItemViewType(at[0]);
            groupViewTypes.add(type);
            return type;
        }
        return getChildItemViewType(at[0], at[1]);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (groupViewTypes.contains(viewType)) {
            return onCreateGroupViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        int[] at = locate(position);
        if (at[1] < 0) {
            final int group = at[0];
            holder.itemView.setOnClickListener(v -> {
                toggle(group);
                onGroupViewHolderExpandChange(holder, group, EXPAND_ANIM_DURATION, isExpand(group));
            });
            onBindGroupViewHolder(holder, group, isExpand(group), payloads);
        } else {
            onBindChildViewHolder(holder, at[0], at[1], payloads);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
