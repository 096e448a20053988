/*
 * Shows a player's equipment as a strip of at most six image slots, filling each slot from a list
 * of image URLs and clearing any slot the list does not reach. The two-argument constructor keeps
 * the default slot count and the image size from the layout. The five-argument constructor caps
 * the slot count and overrides each image's width and height.
 */
package com.talvitia.sports.gsb3.ui.adapter.dota;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;

import java.util.List;

public class DotaEquipmentRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * -1 means no cap was given, so six slots are shown.
     */
    private int itemCount = -1;
    private int height;
    private int width;

    private List<String> dataList;

    public DotaEquipmentRcvAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public DotaEquipmentRcvAdapter(Context context, List<String> dataList, int itemCount, int height, int width) {
        this.context = context;
        this.itemCount = itemCount;
        this.dataList = dataList;
        this.height = height;
        this.width = width;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the layout file's root size is dropped and the layout
        // manager's default layout parameters apply.
        return new EquipmentViewHolder(View.inflate(context, R.layout.t5, null));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // dataList must not be null; positions past its end get an empty image, so a four-item
        // list in six slots leaves two slots blank.
        if (position >= 0 && position < dataList.size() && viewHolder instanceof EquipmentViewHolder) {
            EquipmentViewHolder equipmentViewHolder = (EquipmentViewHolder) viewHolder;

            // The size override applies only when both dimensions are non-zero. The cast requires
            // the image's parent to be a FrameLayout, and the dp_2 margin goes on the right and
            // bottom edges.
            if (height != 0 && width != 0) {
                ViewGroup.LayoutParams layoutParams = equipmentViewHolder.imageView.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = width;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                params.setMargins(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.dp_2), context.getResources().getDimensionPixelOffset(R.dimen.dp_2));
            }
            ImageLoader.loadEquipmentImage(context, dataList.get(position), equipmentViewHolder.imageView);
        } else if (viewHolder instanceof EquipmentViewHolder) {
            ((EquipmentViewHolder) viewHolder).imageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // With a cap, the count is still limited to six: a cap of 8 shows 6 slots and a cap of 3
        // shows 3.
        if (itemCount == -1) {
            return 6;
        }
        return Math.min(itemCount, 6);
    }

    private static class EquipmentViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public EquipmentViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.zy1);
        }
    }
}
