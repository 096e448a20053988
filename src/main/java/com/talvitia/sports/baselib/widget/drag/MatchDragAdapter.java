/*
 * Binds MatchLib items to a drag-sortable list with an edit mode that setEditMode switches on and
 * off. In edit mode every row shakes, editable items show their follow image, and a held touch
 * that moves reports onPress to the OnDragAdapterListener. Outside edit mode a long click reports
 * onLongPress instead. ItemDragHelperCallback calls onItemMove to reorder the backing list while a
 * drag runs. The edit flag and the touch start time are single fields that every row reads.
 */
package com.talvitia.sports.baselib.widget.drag;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.entity.MatchLib;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.common.utils.ImageLoader;

import java.util.List;

public class MatchDragAdapter extends BaseQuickAdapter<MatchLib, DragViewHolder> implements OnItemMoveListener {
    /**
     * This flag is read at bind time and again when the listeners fire, so a change affects rows
     * as soon as they are rebound.
     */
    private boolean isEditMode ;
    private int dp_30;
    private OnDragAdapterListener dragAdapterListener;
    /**
     * All rows share this one timestamp. It is set on ACTION_DOWN and reset to 0 on UP or CANCEL.
     */
    private long startTime;
    /**
     * A single listener is shared by all item views. It starts the shake when a view is attached
     * to a window during edit mode, which covers views bound before they were attached.
     */
    private final View.OnAttachStateChangeListener shakeOnAttachListener = new View.OnAttachStateChangeListener(){

        @Override
        public void onViewAttachedToWindow(View v) {
            if(v != null && isEditMode){
                v.startAnimation(shakeAnimation());
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };
    public MatchDragAdapter(Context context) {
        super(R.layout.qn);
        // The dp_32 dimension is stored here and passed as the width and height of each loaded
        // logo.
        dp_30 = (int)AppUtils.getDimension2(R.dimen.dp_32);
    }


    /**
     * Returns a new animation on every call because each view is started with its own. It rotates
     * from -2 to +2 degrees about the view's centre. With REVERSE, one swing out and back takes
     * 300 ms.
     */
    public static Animation shakeAnimation() {
        RotateAnimation rotateAnimation = new RotateAnimation(-2, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(150);//设置动画持续时间
        rotateAnimation.setRepeatCount(-1);//设置重复次数:无限
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        return rotateAnimation;
    }

    /**
     * Example with the list [A,B,C], moving from 0 to 2: A is removed, giving [B,C], then A is
     * inserted at index 2, giving [B,C,A].
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        try {
            List<MatchLib> list = getData();
            MatchLib fromMatchLib = list.get(fromPosition);
            // If get throws on a bad fromPosition, the list is left unchanged and the exception is
            // only printed.
            list.remove(fromPosition);
            list.add(toPosition, fromMatchLib);
            notifyItemMoved(fromPosition, toPosition);
            // Both positions are rebound because the click and touch listeners capture the
            // position they were bound with, and the payload keeps the rebind partial.
            notifyItemChanged(fromPosition, false);
            notifyItemChanged(toPosition, false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setEditMode(boolean editMode) {
        this.isEditMode = editMode;
        // Every row is rebound so that follow visibility and the shake follow the new flag. The
        // rebind is skipped when the list is empty.
        if(getData()!=null && !getData().isEmpty()){
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(DragViewHolder helper,  MatchLib item, final int pos) {
        if(item == null){
            return;
        }
        ImageView logoView = helper.itemView.findViewById(R.id.rn);
        ImageView follow = (ImageView) helper.itemView.findViewById(R.id.rf);
        // The follow image is shown only when the item is editable and edit mode is on; otherwise
        // it stays INVISIBLE, which keeps its space in the layout.
        if(!item.getIsEdit()){
            follow.setVisibility(View.INVISIBLE);
        }else {
            follow.setVisibility(isEditMode ? View.VISIBLE : View.INVISIBLE);
        }

        TextView cnAlias  = helper.itemView.findViewById(R.id.yx);
        ImageLoader.loadSizedWithPlaceholder(mContext, item.getLogo(), logoView, R.mipmap.lm
                ,dp_30,dp_30);
        // The alias is passed with a limit of 5 before it is displayed.
        cnAlias.setText(TextTruncateUtils.truncateWithEllipsis(item.getCnAlias(),5));

        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(MatchDragAdapter.this, view, pos);
                }
            }
        });

        // In edit mode the long click returns false and is not consumed. Otherwise the listener
        // receives onLongPress and the event is consumed.
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(isEditMode){
                    return false;
                }
                if(dragAdapterListener!=null){
                    dragAdapterListener.onLongPress(helper,pos);
                }
                return true;
            }
        });

        // The touch listener always returns false, so clicks and long clicks still reach the view.
        helper.itemView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(isEditMode){
                    switch (MotionEventCompat.getActionMasked(event)){
                        case MotionEvent.ACTION_DOWN:
                            startTime = System.currentTimeMillis();
                                break;
                        case MotionEvent.ACTION_MOVE:
                            // onPress fires on every MOVE event more than 100 ms after DOWN, so
                            // one gesture can deliver repeated calls.
                            if(System.currentTimeMillis()-startTime > 100){
                                if(dragAdapterListener!=null){
                                    dragAdapterListener.onPress(helper,pos);
                                }
                            }

                            return false;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            startTime = 0;
                            return false;
                        default:
                            break;
                    }
                }

                return false;
            }
        });


        // Clears any shake left from an earlier bind. It restarts here if the view is already
        // attached, or from the attach listener, only while edit mode is on.
        helper.itemView.clearAnimation();
        // The listener is removed before it is added, so a rebound view keeps exactly one
        // registration.
        helper.itemView.removeOnAttachStateChangeListener(shakeOnAttachListener);
        helper.itemView.addOnAttachStateChangeListener(shakeOnAttachListener);
        // A view bound while already attached gets no attach callback, so the shake is started
        // directly here.
        if(isEditMode && ViewCompat.isAttachedToWindow(helper.itemView)){
            helper.itemView.startAnimation(shakeAnimation());
        }
    }

    public void setDragAdapterListener(OnDragAdapterListener dragAdapterListener) {
        this.dragAdapterListener = dragAdapterListener;
    }
}
