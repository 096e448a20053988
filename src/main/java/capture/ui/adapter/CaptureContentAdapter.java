package capture.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a loaded capture: each row shows one captured record under its title.
 */
public class CaptureContentAdapter extends RecyclerView.Adapter<CaptureContentAdapter.ContentHolder> {

    private final List<ContentItem> data = new ArrayList<>();

    /**
     * One record of a capture file, with the title of the capture it came from.
     */
    public static class ContentItem {
        public String title, content;

        public ContentItem(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ContentHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    /** Replaces every row with the given list; null leaves the list empty. */
    public void setData(List<ContentItem> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ContentHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentHolder holder, int position) {
        ContentItem item = data.get(position);
        holder.textView.setText(item.title + "\n" + item.content);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
