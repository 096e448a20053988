/*
 * Feeds a list of MatchLibGroup, each holding MatchLib children, into a StickyExpandListview and
 * supplies the sticky header's content and state. A group is drawn in one of two ways. An e-sport
 * group is a single row with its own follow icon; any other group is an expandable header with an
 * arrow, a logo and a count of its children. In edit mode the follow icons are shown, and a click
 * on an editable one goes to the OnChildSelectClickListener. setNewData supplies the list, and the
 * adapter reports no groups until it is called.
 */
package com.talvitia.sports.baselib.widget.drag;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.entity.MatchLib;
import com.talvitia.sports.baselib.entity.MatchLibGroup;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.StickyExpandListview;
import com.talvitia.sports.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import skin.ColorUtils2;

public class MatchLibExpandAdapter extends BaseExpandableListAdapter implements StickyExpandListview.StickyHeaderListener {
    private List<MatchLibGroup> list;
    private Map<Long,? extends MatchLib> flowMap;
    private StickyExpandListview listview;
    private boolean isEditMode;
    private OnChildSelectClickListener onChildSelectClickListener;
    private int dp_30;
    public MatchLibExpandAdapter(StickyExpandListview listview) {
        this.listview = listview;
        dp_30 = (int)AppUtils.getDimension2(R.dimen.dp_30);
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        // A group position of -1 means there is no group to show, so the header is left as it is.
        if(groupPosition >-1&& header!=null){
            TextView title = header.findViewById(R.id.rz);
            ImageView logo = header.findViewById(R.id.ri);
            final ImageView arrow= header.findViewById(R.id.rg);
            MatchLibGroup entity = (MatchLibGroup) getGroup(groupPosition);
            // The arrow turns 180 degrees while the group is expanded and returns to 0 when the
            // group is collapsed.
            if (listview.isGroupExpanded(groupPosition)) {
                arrow.setRotation(180);
            } else {
                arrow.setRotation(0);
            }
            if(entity != null){
                title.setText(entity.getCnName());
                ImageLoader.loadSizedWithPlaceholder(logo.getContext(), entity.getLogo(), logo, R.mipmap.lm,dp_30,dp_30);
            }

        }

    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // getChildrenCount is safe to call with -1 because it returns 0 for negative positions.
        final int childCount = getChildrenCount(groupPosition);
        if(groupPosition == -1){
            return 0;
        }else if(childPosition == childCount -1 ){
            return 2;
        }else  if(childPosition == -1 && !listview.isGroupExpanded(groupPosition)) {
            return 0;
        }else {
            return 1;
        }

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The group index is checked on both ends, but the child index is checked only against the
        // size. null is returned when no list is set or the group has no child list.
        if(list!=null && list.size() > groupPosition && groupPosition>=0 ){
            List<MatchLib> childs = list.get(groupPosition).getList();
            if(childs != null && childs.size() > childPosition ){
                return childs.get(childPosition);
            }

        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child's id is just its position inside its group, so children of different groups
        // share the same ids.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition,final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        View childView = view;
        // A recycled view is reused as it is, so every field below is set again on each bind.
        if(childView == null){
            childView=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.qf, viewGroup,false);
        }
        TextView title = childView.findViewById(R.id.rz);
        ImageView logo = childView.findViewById(R.id.ri);
        final ImageView follow = childView.findViewById(R.id.rw);
        // Outside edit mode the follow icon is GONE and takes no space.
        follow.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

        final MatchLib child = (MatchLib)getChild(groupPosition,childPosition);
        if(child != null) {
            title.setText(child.getCnName());
            ImageLoader.loadSizedWithPlaceholder(logo.getContext(), child.getLogo(), logo, R.mipmap.lm,dp_30,dp_30);
            follow.setSelected(child.isFollow());
            // A non-editable child is given a fixed icon and made unclickable, and its title
            // colour is not changed here.
            if(!child.getIsEdit()){
                follow.setClickable(false);
                follow.setImageDrawable(ColorUtils2.getDrawable(logo.getContext(),R.drawable.zdp));
            }else {
                follow.setClickable(true);
                // The title colour and the icon both follow the child's follow state.
                if (!child.isFollow()) {
                    title.setTextColor(ColorUtils2.getColor(title.getContext(),R.color.skin_3C4A63_CCFFFFFF));
                    follow.setImageDrawable(ColorUtils2.getDrawable(logo.getContext(),R.drawable.zku));
                } else {
                    title.setTextColor(ColorUtils2.getColor(title.getContext(),R.color.colo_ffc501));
                    follow.setImageDrawable(ColorUtils2.getDrawable(logo.getContext(),R.drawable.zti));
                }

                // The child click passes id 0L with the real child position. Afterwards the whole
                // list is redrawn so the icon matches the state the listener set; nothing is
                // redrawn when no listener is registered.
                follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("", ""+child.isFollow());
                        if(onChildSelectClickListener!=null){
                            onChildSelectClickListener.onClick(listview, view,groupPosition,childPosition, 0L);
                            notifyDataSetChanged();
                        }


                    }
                });
            }
        }
        return childView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group, a null child list, a negative position or a position past the end all give
        // 0 children.
        if(groupPosition>=0 && list!=null && !list.isEmpty() && list.size() > groupPosition && list.get(groupPosition)!=null) {
            List<MatchLib> childs  = list.get(groupPosition).getList();
            return childs == null ? 0 : childs.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // null is returned when no list is set or the position is past the end.
        if(list!=null && list.size() > groupPosition ) {
            return list.get(groupPosition);
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        View groupView = view;
        if(groupView == null){
            groupView=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.qw, viewGroup,false);
        }
        // A recycled view is returned without rebinding when there is no group at that position.
        MatchLibGroup group = (MatchLibGroup) getGroup(groupPosition);
        if(group == null){
            return groupView;
        }
        RelativeLayout normalContentLayout = groupView.findViewById(R.id.ry);
        ConstraintLayout layout = groupView.findViewById(R.id.rv);
        // The two sub-layouts are mutually exclusive: exactly one of them is VISIBLE, depending on
        // isESport.
        normalContentLayout.setVisibility(group.isESport ? View.GONE:View.VISIBLE);
        layout.setVisibility(group.isESport ? View.VISIBLE:View.GONE);
        if(group.isESport) {
            // The title falls back through cnName, enName, cnAlias and enAlias and uses the first
            // that is not empty.
            String title = group.getCnName();
            if(TextUtils.isEmpty(title)){
                title = group.enName;
            }
            if(TextUtils.isEmpty(title)){
                title = group.cnAlias;
            }
            if(TextUtils.isEmpty(title)){
                title = group.enAlias;
            }
            final ImageView follow = groupView.findViewById(R.id.rw);
            ImageView logo =groupView.findViewById(R.id.m2);

            TextView titleTv = groupView.findViewById(R.id.yx);
            TextView nameTv =groupView.findViewById(R.id.m);
            titleTv.setText(title);
            // The range shows the start value, then " - ", then the end value, or "?" when the end
            // is empty.
            nameTv.setText(group.startTime+" - "+(TextUtils.isEmpty(group.endTime) ? "?" : group.endTime));
            ImageLoader.loadSizedWithPlaceholder(titleTv.getContext(),group.logoUrl,logo, R.mipmap.lm,dp_30,dp_30);
            follow.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            follow.setSelected(group.isFollow());
            if(!group.getIsEdit()){
                follow.setClickable(false);
                follow.setImageDrawable(ColorUtils2.getDrawable(titleTv.getContext(),R.drawable.zdp));
            }else {
                follow.setClickable(true);
                if(group.isFollow()) {
                    titleTv.setTextColor(ColorUtils2.getColor(titleTv.getContext(), R.color.colo_ffc501));
                    follow.setImageDrawable(ColorUtils2.getDrawable(titleTv.getContext(),R.drawable.zti));
                }else {
                    titleTv.setTextColor(ColorUtils2.getColor(titleTv.getContext(),R.color.skin_3C4A63_CCFFFFFF));
                    follow.setImageDrawable(ColorUtils2.getDrawable(titleTv.getContext(),R.drawable.zku));
                }


                // A group click sends childPosition -1 and id -1L, which tells it apart from a
                // child click (a real position and 0L). Unlike the child click, no redraw follows
                // here.
                follow.setOnClickListener(v -> {
                    if (onChildSelectClickListener != null) {
                        onChildSelectClickListener.onClick(listview, v,groupPosition,-1, -1L);
                    }
                });
            }
        }else {
            TextView title = groupView.findViewById(R.id.rz);
            ImageView logo = groupView.findViewById(R.id.ri);
            final ImageView arrow= groupView.findViewById(R.id.rg);
            TextView countTv = groupView.findViewById(R.id.r7);
            if (listview.isGroupExpanded(groupPosition)) {
                arrow.setRotation(180);
            } else {
                arrow.setRotation(0);
            }
            title.setText(group.getCnName());
            ImageLoader.loadSizedWithPlaceholder(logo.getContext(), group.getLogo(), logo, R.mipmap.lm,dp_30,dp_30);

            // The count text is updated only when the group has a child list; it shows the list
            // size followed by a fixed suffix.
            if(group.getList()!=null) {
                countTv.setText(group.getList().size()+"个赛事");
            }
        }

        return groupView;
    }

    @Override
    public boolean hasStableIds() {
        // The framework relies on these ids to keep expansion state across notifyDataSetChanged.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setEditMode(boolean editMode) {
        // Setting the same value returns early, which avoids a full redraw.
        if(this.isEditMode == editMode){
            return;
        }
        this.isEditMode = editMode;
        if(list!=null && !list.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void setNewData(List<MatchLibGroup> data) {
        // A null argument becomes an empty list, so the other methods never see null after this
        // call.
        this.list = data == null ? new ArrayList<>():data;
        notifyDataSetChanged();
    }

    public List<MatchLibGroup> getData(){
        // Returns the adapter's own list, not a copy, so changes to it show after the next
        // notifyDataSetChanged.
        return list;
    }

    public void setOnChildSelectClickListener(OnChildSelectClickListener l){
        this.onChildSelectClickListener = l;
    }
    public void setMap(Map<Long, ?extends MatchLib> flow) {
        this.flowMap = flow;
    }


    /**
     * Receives the list view, the clicked follow icon, the group and child positions, and an id.
     * For a group click the child position is -1 and the id is -1L.
     */
    public interface OnChildSelectClickListener {
        void onClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id);
    }
}
