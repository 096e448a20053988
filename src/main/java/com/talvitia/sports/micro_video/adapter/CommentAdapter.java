/*
 * RecyclerView adapter that inflates layout R.layout.ar for each row and reports fifteen rows
 * regardless of data; binding leaves each inflated row as it is, and the click listener is only
 * stored.
 */
package com.talvitia.sports.micro_video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.gsb1.R;

/**
 * 数据适配器
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    public OnItemClickListener mOnItemClickListerer;
    private LayoutInflater inflater;
    private Context context;

    /**
     * The inflater is taken from the given context once and reused for every row created.
     */
    public CommentAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself; attaching it
        // here as well would make that later add fail.
        View v = inflater.inflate(R.layout.ar, viewGroup, false);
        return new CommentViewHolder(v);
    }

    @Override
    public int getItemCount() {
        //固定条目数
        return 15;
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
    }

    public void setmOnItemClickListerer(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListerer = onItemClickListener;
    }

    public interface OnItemClickListener {

    }

    /**
     * As a non-static inner class, each holder keeps a reference to its enclosing adapter.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }

}
