/*
 * Shows a player's equipment as a strip whose slot count is fixed by the caller, loading each
 * slot's image from a list of URLs. Unlike the DOTA equipment strip, it has no size override and
 * no cap on the count, so every slot up to itemCount is bound.
 */
package com.talvitia.sports.gsb3.ui.adapter.dota;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;

import java.util.List;

public class LolEquipmentRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String> dataList;
    /**
     * Number of slots shown; the match stats adapter passes 7 for LOL and 6 for the other non-DOTA
     * types.
     */
    private final int itemCount;

    public LolEquipmentRcvAdapter(Context context, List<String> dataList, int itemCount) {
        this.context = context;
        this.dataList = dataList;
        this.itemCount = itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout file's root size is dropped and the layout
        // manager's default layout parameters apply.
        return new LolEquipmentViewHolder(View.inflate(context, R.layout.t6, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // dataList must not be null. Slots beyond its size have their image cleared.
        if (position >= 0 && position < dataList.size() && holder instanceof LolEquipmentViewHolder) {
            LolEquipmentViewHolder equipmentViewHolder = (LolEquipmentViewHolder) holder;

            ImageLoader.loadEquipmentImage(context, dataList.get(position), equipmentViewHolder.imageView);
        } else if (holder instanceof LolEquipmentViewHolder) {
            ((LolEquipmentViewHolder) holder).imageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // The count does not depend on the list: with itemCount 7 and five URLs, slots 5 and 6
        // stay empty.
        return itemCount;
    }

    private static class LolEquipmentViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public LolEquipmentViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.zy1);
        }
    }
}
