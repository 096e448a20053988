package com.talvitia.sports.baselib.widget.drag;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.R;

/**
 * Drag feedback holder: the drag helper swaps its row background on selection and restores the
 * original background when the drag ends.
 */
public class DragViewHolder extends BaseViewHolder implements OnDragVHListener {
    private static int color_normal;
    private Drawable normalBackground;

    public DragViewHolder(View view) {
        super(view);
    }

    @Override
    public void onItemSelected() {
        if(itemView!= null){
            normalBackground = itemView.getBackground();
            itemView.setBackgroundResource(R.drawable.zjx);
        }
    }

    @Override
    public void onItemFinish() {
        if(itemView!=null) {
            if (normalBackground != null) {
                itemView.setBackground(normalBackground);
            } else {
                itemView.setBackgroundColor(color_normal);
            }
        }
    }
}
