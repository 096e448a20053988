/*
 * Fills a fixed list of four rune rows for a DOTA player, each with an icon, a name and a numeric
 * label that depends only on the row's position. Rows with no matching entry in the rune list keep
 * their label but have the icon and name cleared. Entries past the fourth are never shown.
 */
package com.talvitia.sports.gsb3.ui.adapter.dota;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.dota.PlayerRune;

import java.util.List;

public class DotaOutsSubRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<PlayerRune> dataList;

    public DotaOutsSubRcvAdapter(Context context, List<PlayerRune> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RuneViewHolder(LayoutInflater.from(context).inflate(R.layout.tk, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof RuneViewHolder)) return;

        RuneViewHolder runeHolder = (RuneViewHolder) holder;

        // The label comes from the position alone: rows 0 to 3 read 10, 15, 20 and 25, whether or
        // not a rune exists for that row.
        int value = (position + 2) * 5;
        String valueStr = String.valueOf(value);
        runeHolder.valueView.setText(valueStr);

        // dataList must not be null; a two-item list fills rows 0 and 1 and blanks rows 2 and 3.
        if (position >= 0 && position < dataList.size()) {
            PlayerRune playerRune = dataList.get(position);

            ImageLoader.loadCrossFade(context, playerRune.getIconUrl(), runeHolder.iconView, R.drawable.zwj);
            // getCnNameRune is preferred; when it is null or empty, getEnNameRune is shown
            // instead.
            if (!TextUtils.isEmpty(playerRune.getCnNameRune())) {
                runeHolder.nameView.setText(playerRune.getCnNameRune());
            } else {
                runeHolder.nameView.setText(playerRune.getEnNameRune());
            }
        } else {
            runeHolder.iconView.setImageDrawable(null);
            runeHolder.nameView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at four regardless of the list size.
        return 4;
    }

    private static class RuneViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView nameView, valueView;

        public RuneViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.zyd);
            nameView = itemView.findViewById(R.id.zyh);
            valueView = itemView.findViewById(R.id.zy3);
        }
    }
}
