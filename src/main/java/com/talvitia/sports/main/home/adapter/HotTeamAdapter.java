/*
 * An expandable list adapter for hot matches. Each group row is one match and shows the league,
 * team logos and names, the score and the current anchor's avatar. Its children are either a title
 * row that counts live anchors or a row that hosts a four-column grid of those anchors. All counts
 * and bindings read the list set through setDatas, which redraws everything. Opening or closing a
 * group turns its arrow view with an animation.
 */
package com.talvitia.sports.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.anchor.AnchorHotInfoItem;
import com.talvitia.sports.anchor.ChildAnchor;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.widget.expand.ExpandableAdapter;

import java.util.List;

public class HotTeamAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {

    /**
     * These are the view type ids handed back to the expandable base. The child types choose
     * between the anchor-grid row and the title row, and every group uses the one group type.
     */
    private static final int CONTENT_ITEM = -22222;
    private static final int GROUP_ITEM = 11111;
    private static final int TITLE_ITEM = -11111;
    private List<AnchorHotInfoItem> data;
    /**
     * Holds the grid adapter created by the most recent content-row bind; each such bind makes a
     * new one.
     */
    private OnlineAnchorAdapter adapter = null;

    @Override
    public int getGroupCount() {
        // With no data there are no groups, so nothing is bound before setDatas.
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Each level is null-checked, so a missing match or a missing child list counts as zero
        // children instead of throwing.
        if (data != null && data.get(groupPosition) != null && data.get(groupPosition).getChildAnchors() != null) {
            return data.get(groupPosition).getChildAnchors().size();
        }
        return 0;
    }

    @Override
    public boolean isGroup(int groupPosition) {
        return groupPosition > 0;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        return GROUP_ITEM;
    }


    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // This relies on the base asking only for positions below getChildCount, so the group's
        // child list is known to be non-null here.
        ChildAnchor anchor = this.data.get(groupPosition).getChildAnchors().get(childPosition);
        if (anchor.isTitle()) {
            return TITLE_ITEM;
        }
        return CONTENT_ITEM;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateGroupViewHolder(@NonNull ViewGroup parent, int groupItemViewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dj, parent, false);
        return new GroupViewHolder(itemView);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int childItemViewType) {
        int view;
        ViewHolder viewHolder;
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        // Only the content type gets the grid layout. Any other type value, including the title
        // type, falls through to the title layout.
        if (childItemViewType == CONTENT_ITEM) {
            view = R.layout.dt;
            View itemView = mLayoutInflater.inflate(view, parent, false);
            viewHolder = new AnchorListViewHolder(itemView);
        } else {
            view = R.layout.df;
            View itemView = mLayoutInflater.inflate(view, parent, false);
            viewHolder = new TitleViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    protected void onBindGroupViewHolder(@NonNull ViewHolder holder, int groupPosition, boolean isExpand, @NonNull List<?> payloads) {
        final AnchorHotInfoItem item = data.get(groupPosition);
        Context context = holder.itemView.getContext();
        // Partial rebinds with payloads change nothing; the row is filled only on a full bind.
        if (payloads.isEmpty()) {
            if (holder instanceof GroupViewHolder) {
                GroupViewHolder holder1 = (GroupViewHolder) holder;
                STCircleImageView mLeagueLogoIv = holder1.rootView.findViewById(R.id.zmf);
                STCircleImageView mHomeLogoIv = holder1.rootView.findViewById(R.id.zmz);
                STCircleImageView mAwayLogoIv = holder1.rootView.findViewById(R.id.zm9);
                STCircleImageView mHostAnchorLogoIv = holder1.rootView.findViewById(R.id.zmy);
                TextView mLeagueNameTv = holder1.rootView.findViewById(R.id.zlz);
                TextView mHomeNameTv = holder1.rootView.findViewById(R.id.zmi);
                TextView mScoreTv = holder1.rootView.findViewById(R.id.zmw);
                TextView mAwayNameTv = holder1.rootView.findViewById(R.id.zm6);

                ImageLoader.loadDefaultPlaceholder(context, item.getLeagueLogo(), mLeagueLogoIv);
                ImageLoader.loadDefaultPlaceholder(context, item.getHostTeamLogo(), mHomeLogoIv);
                ImageLoader.loadDefaultPlaceholder(context, item.getGuestTeamLogo(), mAwayLogoIv);

                mLeagueNameTv.setText(item.getLeagueName());
                mHomeNameTv.setText(item.getHostTeamName());
                mAwayNameTv.setText(item.getGuestTeamName());
                // The two scores are joined with a hyphen, so host 2 and guest 1 show as 2-1.
                mScoreTv.setText(item.getHostTeamScore() + "-" + item.getGuestTeamScore());
                // The anchor avatar is loaded only when the match has a current anchor.
                if (item.getCurrentAnchor() != null) {
                    ImageLoader.loadDefaultPlaceholder(context, item.getCurrentAnchor().getHeadImageUrl(), mHostAnchorLogoIv);
                }

            }
        }
    }

    @Override
    protected void onBindChildViewHolder(@NonNull ViewHolder holder, int groupPosition, int childPosition, @NonNull List<?> payloads) {
        final ChildAnchor anchor = this.data.get(groupPosition).getChildAnchors().get(childPosition);
        if (payloads.isEmpty()) {

            if (holder instanceof TitleViewHolder) {
                TitleViewHolder titleHolder = (TitleViewHolder) holder;
                TextView mAnchorLiveTv = titleHolder.rootView.findViewById(R.id.h);
                // Shows the size of this child's anchor list before a fixed label, so three
                // anchors give 3位主播在播.
                mAnchorLiveTv.setText(anchor.getAnchorList().size() + "位主播在播");
            }

            if (holder instanceof AnchorListViewHolder) {
                AnchorListViewHolder listHolder = (AnchorListViewHolder) holder;
                RecyclerView mAnchorList = listHolder.rootView.findViewById(R.id.zt2);
                // Each bind sets a fresh four-column layout manager and adapter on the nested
                // list, so a recycled row always shows this child's anchors.
                GridLayoutManager layoutManager = new GridLayoutManager(listHolder.itemView.getContext(), 4);
                mAnchorList.setLayoutManager(layoutManager);
                adapter = new OnlineAnchorAdapter();
                adapter.setNewInstance(anchor.getAnchorList());
                mAnchorList.setAdapter(adapter);
            }

        }
    }

    /**
     * Keeps the given list reference instead of copying it, then redraws everything, since both
     * group and child counts may change.
     */
    public void setDatas(List<AnchorHotInfoItem> dateTimeList) {
        this.data = dateTimeList;
        notifyDataSetChanged();
    }

    /**
     * The three holder classes are the same apart from their type. The bind methods use that type
     * with instanceof to decide how to fill a row.
     */
    class GroupViewHolder extends ExpandableAdapter.ViewHolder {
        public final View rootView;

        GroupViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
        }
    }

    class AnchorListViewHolder extends ExpandableAdapter.ViewHolder {
        public final View rootView;

        AnchorListViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
        }
    }

    class TitleViewHolder extends ExpandableAdapter.ViewHolder {
        public final View rootView;

        TitleViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
        }
    }

    @Override
    protected void onGroupViewHolderExpandChange(@NonNull ViewHolder holder, int groupPosition, long animDuration, boolean isExpand) {
        if (holder instanceof GroupViewHolder){
            GroupViewHolder holder1 = (GroupViewHolder) holder;
            View mHotItemChildOpenIv = holder1.rootView.findViewById(R.id.zm7);
            // The arrow turns to 180 degrees when the group opens and back to 0 when it closes.
            // Absolute angles are used, so repeated calls don't add up.
            if (isExpand){
                mHotItemChildOpenIv.animate().rotation(180f).start();
            }else {
                mHotItemChildOpenIv.animate().rotation(0f).start();
            }
        }
    }


}
