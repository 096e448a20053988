// Stand-in for EasyAdapter's MultiItemTypeAdapter: a RecyclerView.Adapter over a list of items
// whose rows are made and bound by the subclass; a tap on a row goes to the click listener. The
// renamed callers use the click listener under its obfuscated name c_2, whose b() is the tap.
package com.lxj.easyadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /** The row click listener: b(view, holder, position) on a tap. */
    public interface c_2 {
        void b(View view, RecyclerView.ViewHolder holder, int position);
    }

    private List<T> data;
    private c_2 onItemClickListener;

    public MultiItemTypeAdapter(@NonNull List<T> data) {
        this.data = data;
    }

    @NonNull
    public List<T> getData() {
        return data;
    }

    /** Replaces the list; the caller notifies the change. */
    public void setData(@NonNull List<T> data) {
        this.data = data;
    }

    public void setOnItemClickListener(c_2 listener) {
        onItemClickListener = listener;
    }

    protected abstract View createItemView(@NonNull ViewGroup parent, int viewType);

    protected abstract void convert(@NonNull ViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(createItemView(parent, viewType));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.b(v, holder, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }
}
