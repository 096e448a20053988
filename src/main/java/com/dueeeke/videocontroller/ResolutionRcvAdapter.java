/*
 * A RecyclerView adapter listing resolution choices: each row's TextView shows an entry's name and
 * marks it selected from the entry's own flag, and a click reports the row's position to the
 * single registered listener.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.R;

import java.util.List;

public class ResolutionRcvAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ControllerResolution> resolutionList;
    public ResolutionRcvAdapter(Context context, List<ControllerResolution> resolutionList) {
        this.context = context;
        this.resolutionList = resolutionList;
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return resolutionList == null ? 0 : resolutionList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder1 = (ItemViewHolder) viewHolder;
            viewHolder1.resolutionTv.setText(resolutionList.get(i).getName());
            viewHolder1.resolutionTv.setSelected(resolutionList.get(i).isSelectStatus());
            // The click lambda captures the position used at bind time, and the listener is looked
            // up at click time, so one set after binding still gets clicks.
            viewHolder1.resolutionTv.setOnClickListener(v -> {
                if (itemClickListener != null)
                    itemClickListener.clickItem(i);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The row is inflated without a parent, so its root layout attributes are not turned into
        // layout params.
        View v = View.inflate(context, R.layout.x2, null);
        return new ItemViewHolder(v);
    }
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView resolutionTv;

        private ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            resolutionTv = itemView.findViewById(R.id.vj);
        }
    }

    private OnResolutionItemClickListener itemClickListener;

    public void setOnResolutionItemClickListener(OnResolutionItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnResolutionItemClickListener{
        /**
         * Receives the adapter position of the clicked row.
         */
        void clickItem(int guide);
    }

}
