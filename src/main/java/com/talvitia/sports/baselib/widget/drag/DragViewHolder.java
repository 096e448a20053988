package com.talvitia.sports.baselib.widget.drag;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.R;

/**
 * Drag feedback holder: the drag helper swaps its row background on selection and replaces it with
 * a plain colour when the drag ends.
 */
public class DragViewHolder extends BaseViewHolder implements OnDragVHListener {
    private static int color_normal;

    public DragViewHolder(View view) {
        super(view);
    }

    @Override
    public void onItemSelected() {
        if(itemView!= null){
            itemView.setBackgroundResource(R.drawable.zjx);
        }
    }

    @Override
    public void onItemFinish() {
        if(itemView!=null) {
            itemView.setBackgroundColor(color_normal);
        }
    }
}
