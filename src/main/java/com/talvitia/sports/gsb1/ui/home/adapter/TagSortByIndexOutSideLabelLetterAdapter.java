/*
 * Shows a two-level list of labels. Each group row shows its title and a nested RecyclerView with
 * a FlexboxLayoutManager that holds that group's tags. Each bind creates a new inner
 * TagSortByIndexInSideLabelLetterAdapter for the row. Taps on a tile in that inner list go to the
 * OnTagClickListener with the tile's inner position and bean.
 */
package com.talvitia.sports.gsb1.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.home.bean.IndexLableLetterBean;
import com.talvitia.sports.gsb1.ui.home.bean.OutSideIndexListLableLetterBean;

import java.util.List;

public class TagSortByIndexOutSideLabelLetterAdapter extends BaseQuickAdapter<OutSideIndexListLableLetterBean,BaseViewHolder> {
    /**
     * Replaced on every bind that has a list, so it holds the inner adapter of the most recently
     * bound group, not of any chosen row.
     */
    private TagSortByIndexInSideLabelLetterAdapter tagSortByIndexInSideAdapter;
    /**
     * While null, tag taps from inner lists are dropped.
     */
    private OnTagClickListener onClickTagListener;
    public TagSortByIndexOutSideLabelLetterAdapter(@Nullable List<OutSideIndexListLableLetterBean>  data) {
        super(R.layout.ad, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutSideIndexListLableLetterBean item, int position) {
        if (item == null) {
            return;
        }
        View lineBottome = helper.getView(R.id.l4s);
        // The bottom line is hidden on every group row.
        lineBottome.setVisibility(View.INVISIBLE);
        TextView tv = helper.getView(R.id.l4p);
        tv.setText(item.getTitle());


        List<IndexLableLetterBean> infoTagList = item.getList();
        // With a null list, the nested RecyclerView of this recycled row is cleared.
        if (infoTagList == null) {
            ((RecyclerView) helper.getView(R.id.l48)).setAdapter(null);
            return;

        }
        RecyclerView recyclerView = helper.getView(R.id.l48);
        // A new layout manager and adapter are made on each bind, so recycled rows never show
        // another group's tags.
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(mContext);
        recyclerView.setLayoutManager(mFlexboxLayoutManager);

        tagSortByIndexInSideAdapter = new TagSortByIndexInSideLabelLetterAdapter(infoTagList);
        recyclerView.setAdapter(tagSortByIndexInSideAdapter);


        //子级adapter  子布局点击回调
        tagSortByIndexInSideAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.l4m) {
                    Object o = adapter.getItem(position);
                    if (o instanceof IndexLableLetterBean) {
                        if (onClickTagListener != null) {
                            onClickTagListener.onTagClick(view, position, (IndexLableLetterBean) o);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the inner adapter from the latest bind, or null if no row with a list has been bound
     * yet.
     */
    public TagSortByIndexInSideLabelLetterAdapter getTagSortByIndexInSideAdapter() {
        return tagSortByIndexInSideAdapter;
    }



    public void setOnClickTagListener(OnTagClickListener onClickTagListener) {
        this.onClickTagListener = onClickTagListener;
    }

    public interface OnTagClickListener {
        /**
         * The view is the tapped tile, which fits the view that changeCheck expects.
         */
        void onTagClick(View view, int position, IndexLableLetterBean bean);
    }


}
