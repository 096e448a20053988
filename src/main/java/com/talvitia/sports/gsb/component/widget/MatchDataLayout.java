/*
 * Shows a titled ListView of ComparedView rows. setData hands a list of ComparedData to the
 * adapter created at construction. The adapter copies the items into its own list and notifies the
 * ListView, and getView fills each row's ComparedView.
 */
package com.talvitia.sports.gsb.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.gsb.R;

import java.util.ArrayList;
import java.util.List;

public class MatchDataLayout extends FrameLayout {

    private MatchDataHolder holder;
    private MatchDataAdapter adapter;

    public MatchDataLayout(@NonNull Context context) {
        this(context, null);
    }

    public MatchDataLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchDataLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.zt2, null);

        holder = new MatchDataHolder(view);

        adapter = new MatchDataAdapter(context);
        holder.listView.setAdapter(adapter);

        addView(view);
    }

    public void setTitle(String title) {
        holder.title.setText(title);
    }

    public void setData(List<ComparedView.ComparedData> list) {
        adapter.setItems(list);
    }

    public class MatchDataHolder {
        public TextView title;
        public ListView listView;

        public MatchDataHolder(View rootView) {
            title = rootView.findViewById(R.id.h);
            listView = rootView.findViewById(R.id.s8b);
        }
    }

    public class MatchDataAdapter extends BaseAdapter {

        private Context context;
        private List<ComparedView.ComparedData> items;

        public MatchDataAdapter(Context context) {
            this.context = context;
            this.items = new ArrayList<>();
        }

        public void setItems(List<ComparedView.ComparedData> list) {
            // A null list is treated as empty. Items are copied into the adapter's own list, so
            // later changes to the caller's list do not appear until setItems is called again.
            List<ComparedView.ComparedData> temp = list == null ? new ArrayList<>() : list;

            items.clear();
            items.addAll(temp);

            // Without this notification the ListView keeps showing the old count and rows.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ComparedView.ComparedData getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids do not follow an item across setItems calls.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are recycled: a convertView from the ListView is reused and only rebound. This
            // works because ComparedView.setData resets the title, texts, bar and selection on
            // every path.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.zps, parent, false);
            }

            ((ComparedView) convertView.findViewById(R.id.lft)).setData(getItem(position));

            return convertView;
        }
    }
}
