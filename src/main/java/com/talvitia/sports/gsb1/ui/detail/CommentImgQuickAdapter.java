package com.talvitia.sports.gsb1.ui.detail;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a comment (up to three addresses), as square cells in one row. autoFit gives the
 * grid as many columns as there are pictures and shows them.
 */
public class CommentImgQuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int columns = 1;

    public CommentImgQuickAdapter(@Nullable List<String> data) {
        super(0, data);
    }

    public void autoFit(RecyclerView grid, List<String> urls) {
        List<String> list = urls == null ? new ArrayList<>() : urls;
        columns = Math.max(1, Math.min(3, list.size()));
        grid.setLayoutManager(new GridLayoutManager(grid.getContext(), columns));
        setNewData(list);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int width = parent.getWidth() > 0 ? parent.getWidth() / columns : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = parent.getWidth() > 0 ? width : (int) (110 * parent.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        int pad = (int) (2 * parent.getResources().getDisplayMetrics().density);
        image.setPadding(pad, pad, pad, pad);
        return createBaseViewHolder(image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        ImageLoader.loadDefault(mContext, item, (ImageView) helper.itemView);
    }
}
