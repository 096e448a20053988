/*
 * Shows HotSchedule rows that can be reordered and deleted: each row shows a name, a sport icon
 * and a delete icon, and onItemMove reorders the constructor's list in place. Items at indexes up
 * to unEditableLimit are fixed, both as drag sources and as drop targets. The editState flag, set
 * through setEditState, decides whether delete icons appear and whether a touch on a row can reach
 * the OnDragAdapterListener. Deletes and finished moves are not handled here; they are reported to
 * the two nested listener interfaces.
 */
package com.talvitia.sports.gsb.ui.home.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.entity.HotSchedule;
import com.talvitia.sports.baselib.widget.drag.OnDragAdapterListener;
import com.talvitia.sports.baselib.widget.drag.OnItemMoveListener;
import com.talvitia.sports.gsb.R;

import app.log.Logger;

import java.util.List;

public class HotScheduleTopRcvAdapter extends BaseQuickAdapter<HotSchedule, BaseViewHolder> implements OnItemMoveListener {
    private OnDragAdapterListener dragAdapterListener;
    private OnDeleteClickListener deleteListener;
    private OnItemMoveFinishedListener moveListener;
    public boolean editState = false;
    /**
     * Index of the last fixed item; the default -1 means no item is fixed, because every real
     * position is greater than it.
     */
    private int unEditableLimit = -1;
    private List<HotSchedule> dataList;
    /**
     * Time of the latest ACTION_DOWN on any row; it is a single field shared by all rows' touch
     * listeners, and 0 means no touch is in progress.
     */
    private long eventTime = 0L;

    public HotScheduleTopRcvAdapter(List<HotSchedule> data) {
        super(R.layout.zth, data);
        this.dataList = data;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Any exception from the list or notify calls is caught and printed, so a bad index never
        // reaches the caller.
        try {
            // Items up to unEditableLimit are fixed; moved items land after them
            if (fromPosition <= unEditableLimit) return;
            // Example with limit 1 (indexes 0 and 1 fixed): a drop at 0 becomes 2, the first free
            // slot. The limit >= 0 test keeps the -1 default from redirecting a drop at -1 or
            // below to 0.
            if (toPosition <= unEditableLimit && unEditableLimit >= 0) {
                toPosition = unEditableLimit + 1;
            }
            // Removing first and then inserting at toPosition uses the indexes of the shortened
            // list, which matches the final slot that notifyItemMoved reports.
            HotSchedule item = dataList.get(fromPosition);
            dataList.remove(fromPosition);
            dataList.add(toPosition, item);
            notifyItemMoved(fromPosition, toPosition);
            // Both end positions are rebound so that anything drawn from position, such as the
            // delete callback's index, reflects the new order.
            notifyItemChanged(fromPosition, false);
            notifyItemChanged(toPosition, false);
            Logger.warnTagged4("fromPosition", fromPosition);
            Logger.warnTagged4("toPosition", toPosition);
            Logger.warnTagged4("dataList", dataList);
            // Called once after each successful move, not at the end of the whole drag gesture.
            if (moveListener != null) moveListener.onMoveFinished();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebinding every row is needed because the delete icon's visibility is only set in convert;
     * the touch listener reads editState live.
     */
    public void setEditState(boolean enable) {
        this.editState = enable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, HotSchedule hotSchedule, int position) {
        if (hotSchedule == null) return;
        TextView name = holder.getView(R.id.sse);
        ImageView deleteIcon = holder.getView(R.id.ss4);
        ImageView sportType = holder.getView(R.id.ssa);
        name.setText(hotSchedule.getName());
        // A flag of 1 marks a row as not editable: its name is disabled and it never gets a
        // visible delete icon.
        name.setEnabled(hotSchedule.getUnEditableFlag() != 1);
        if (editState && hotSchedule.getUnEditableFlag() != 1) {
            deleteIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so row width does not change when
            // edit mode toggles.
            deleteIcon.setVisibility(View.INVISIBLE);
        }
        // The position is read at click time, not captured from convert, so it stays correct after
        // rows move; it can be RecyclerView.NO_POSITION if the row is being removed.
        deleteIcon.setOnClickListener(v -> {
            if (deleteListener != null) deleteListener.onDeleteClick(holder.getAdapterPosition());
        });
        // Only sport ids 2, 3 and 5 have an icon; any other id hides the image but keeps its
        // space.
        switch (hotSchedule.getSportId()) {
            case 2:
                sportType.setVisibility(View.VISIBLE);
                sportType.setImageResource(R.drawable.ljy);
                break;
            case 3:
                sportType.setVisibility(View.VISIBLE);
                sportType.setImageResource(R.drawable.lj6);
                break;
            case 5:
                sportType.setVisibility(View.VISIBLE);
                sportType.setImageResource(R.drawable.ljx);
                break;
            default:
                sportType.setVisibility(View.INVISIBLE);
                break;
        }
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every branch returns false, so the touch is never consumed and clicks such as
                // the delete icon still work.
                if (!editState) return false;
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    int position = holder.getAdapterPosition();
                    if (position <= unEditableLimit) {
                        return false;
                    }
                    // A drag starts only after the finger has been down more than 200 ms; e.g. a
                    // DOWN at t=1000 and a MOVE at t=1150 does nothing, while a MOVE at t=1250
                    // calls onPress, and it does so again on each later MOVE event.
                    if (dragAdapterListener != null && System.currentTimeMillis() - eventTime > 200) {
                        dragAdapterListener.onPress(holder, position);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    eventTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    eventTime = 0;
                }
                return false;
            }
        });
    }

    public void setDragAdapterListener(OnDragAdapterListener dragAdapterListener) {
        this.dragAdapterListener = dragAdapterListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    public void setOnItemMoveListener(OnItemMoveFinishedListener listener) {
        this.moveListener = listener;
    }

    /**
     * Only stores the limit; rows already drawn are not rebound, and the limit takes effect on the
     * next move or touch.
     */
    public void setUnEditableLimit(int limit) {
        this.unEditableLimit = limit;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int pos);
    }

    public interface OnItemMoveFinishedListener {
        void onMoveFinished();
    }
}
