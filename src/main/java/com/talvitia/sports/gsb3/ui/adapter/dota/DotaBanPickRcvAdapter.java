/*
 * Shows a fixed number of hero image slots for one side's bans or picks. Each slot loads the URL
 * at the same index and falls back to a placeholder drawable chosen by slot index and by whether
 * the list is bans. When a ban slot has a real image, it is turned to grey with a shared colour
 * filter.
 */
package com.talvitia.sports.gsb3.ui.adapter.dota;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;

import java.util.List;

/**
 * ban pick
 */
public class DotaBanPickRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Selects the ban placeholder set and the grey treatment; false means picks.
     */
    private boolean isBan;
    /**
     * Sets how many slots are shown, separately from how many URLs dataList holds.
     */
    private int itemCount;
    private Context context;

    private List<String> dataList;

    /**
     * Built on first use and then shared by every ban image.
     */
    private ColorMatrixColorFilter colorFilter;

    /**
     * dataList is kept by reference and read on each bind.
     */
    public DotaBanPickRcvAdapter(Context context, List<String> dataList, boolean isBan, int itemCount) {
        this.context = context;
        this.dataList = dataList;
        this.isBan = isBan;
        this.itemCount = itemCount;
    }

    private void setBlackWhite(ImageView view) {
        if (view == null) {
            return;
        }
        if (colorFilter == null) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);//0：黑白，0-1：饱和度渐变，>1:饱和度变大
            colorFilter = new ColorMatrixColorFilter(colorMatrix);
        }

        view.setColorFilter(colorFilter);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int defResId;

        // Slots 0 to 6 each have a ban and a pick placeholder; any higher slot uses the first ban
        // placeholder even for picks.
        switch (position) {
            case 0:
                defResId = isBan ? R.drawable.z6r : R.drawable.zxp;
                break;
            case 1:
                defResId = isBan ? R.drawable.z6u : R.drawable.zxt;
                break;
            case 2:
                defResId = isBan ? R.drawable.z6o : R.drawable.zx8;
                break;
            case 3:
                defResId = isBan ? R.drawable.z6n : R.drawable.zxs;
                break;
            case 4:
                defResId = isBan ? R.drawable.z6f : R.drawable.zx0;
                break;
            case 5:
                defResId = isBan ? R.drawable.z6i : R.drawable.zxp;
                break;
            case 6:
                defResId = isBan ? R.drawable.z6z : R.drawable.zxp;
                break;
            default:
                defResId = R.drawable.z6r;
                break;
        }

        String imgUrl;

        // Slots past the end of the list get an empty URL and show only the placeholder. For
        // example, with itemCount 7 and 3 URLs, slots 3 to 6 stay as placeholders.
        if (dataList.size() > position) {
            imgUrl = dataList.get(position);
        } else {
            imgUrl = "";
        }

        if (holder instanceof ImageViewHolder) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            ImageLoader.loadCrossFade(context, imgUrl, viewHolder.icon, defResId);

            // Only a ban slot with a real URL is greyed. Every other case clears the filter, so a
            // recycled view that showed a ban does not stay grey.
            if (!TextUtils.isEmpty(imgUrl) && isBan) {
                setBlackWhite(viewHolder.icon);
            } else {
                viewHolder.icon.clearColorFilter();
            }
        }

    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every slot inflates the same layout without a parent, whatever the view type.
        return new ImageViewHolder(View.inflate(context, R.layout.tp, null));
    }

    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.z6y);
        }
    }
}
