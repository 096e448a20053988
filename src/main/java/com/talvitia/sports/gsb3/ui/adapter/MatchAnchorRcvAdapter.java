/*
 * Binds each Anchor to a row that shows its avatar, live title and anchor name. The avatar loads
 * through ImageLoader with R.drawable.wu as its placeholder, using the Context handed to the
 * constructor.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.Anchor;

public class MatchAnchorRcvAdapter extends BaseQuickAdapter<Anchor, BaseViewHolder> {

    /**
     * Kept for image loading in convert; the adapter is built from a layout id alone, so the rows
     * start with no data until items are supplied.
     */
    private Context context;

    public MatchAnchorRcvAdapter(Context context) {
        super(R.layout.jx);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Anchor animal, int position) {

        ImageView headerAY = (ImageView) baseViewHolder.getView(R.id.z9u);
        TextView roomNameAY = (TextView) baseViewHolder.getView(R.id.h);
        ImageLoader.loadWithPlaceholder(context, animal.getAnchorImg(), headerAY, R.drawable.wu);
        roomNameAY.setText(animal.getLiveTitle());
        baseViewHolder.setText(R.id.z9o, animal.getAnchorname());
    }
}
