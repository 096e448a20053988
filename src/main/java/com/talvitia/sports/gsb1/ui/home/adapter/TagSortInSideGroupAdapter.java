/*
 * Shows selectable label tiles like the letter-indexed inner adapter: each item's check state sets
 * the tile background and text color, and changeCheck restyles a tile already on screen. It keeps
 * its own reference to the data list and takes the item count straight from that list's size. The
 * screen width is read once at construction from the application context.
 */
package com.talvitia.sports.gsb1.ui.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.home.bean.IndexLableLetterBean;

import app.context.AppHolder;

import com.talvitia.sports.baselib.utils.DensityUtils;

import java.util.List;

public class TagSortInSideGroupAdapter extends BaseQuickAdapter<IndexLableLetterBean,BaseViewHolder> {
    /**
     * Set once in the constructor, so it does not follow later changes to the screen width.
     */
    int screenWidth;

    /**
     * The same list instance is given to the base adapter, so changes made to it show in
     * getItemCount at once.
     */
    List<IndexLableLetterBean> data;

    public TagSortInSideGroupAdapter(@Nullable List<IndexLableLetterBean> data) {
        super(R.layout.a5, data);
        this.data = data;
        screenWidth = ScreenUtils.getScreenWidth(AppHolder.getContext());
    }

    /**
     * Changes the params in place to a 15dp bottom margin, 12dp left margin and no top margin; the
     * cast requires a RecyclerView parent.
     */
    private void setMargin(RelativeLayout layout) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dipToPx(15);
        layoutParams.topMargin = 0;
        layoutParams.leftMargin = DensityUtils.dipToPx(12);

    }

    /**
     * Checked gives drawable at and color_ff6b00, unchecked gives ap and color_4a4a4a, the same as
     * in convert; either view missing from the passed view is skipped.
     */
    public void changeCheck(AppCompatActivity activity, View view, IndexLableLetterBean indexLableLetterBean) {
        RelativeLayout layout = view.findViewById(R.id.l4m);
        if (layout != null) {
            layout.setBackgroundResource(indexLableLetterBean.isCheck() ? R.drawable.at : R.drawable.ap);
        }

        TextView textView = view.findViewById(R.id.l0p);
        if (textView != null) {
            textView.setTextColor(
                    activity.getResources().getColor(indexLableLetterBean.isCheck() ? R.color.color_ff6b00 : R.color.color_4a4a4a));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexLableLetterBean item, int position) {
        if (item == null) {
            return;
        }
        RelativeLayout layout = (RelativeLayout) helper.getView(R.id.l4m);
        setMargin(layout);

        final TextView textView = helper.getView(R.id.l0p);
        textView.setText(item.getLable());
        ImageLoader.loadMipmapPlaceholder(mContext, item.getPicUrl(), helper.getView(R.id.l0m));
        helper.addOnClickListener(R.id.l4m);

        // The style is set on every bind, so a recycled tile does not keep its previous item's
        // check style.
        layout.setBackgroundResource(item.isCheck() ? R.drawable.at : R.drawable.ap);
        textView.setTextColor(mContext.getResources().getColor(item.isCheck() ? R.color.color_ff6b00 : R.color.color_4a4a4a));
    }

    @Override
    public int getItemCount() {
        // Counts only the list's items, with nothing added by the base adapter's own count.
        return data.size();
    }

}
