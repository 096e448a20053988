/*
 * Binds a grid of image slots from AuthImgBean items: an item without a URI shows a fixed
 * placeholder resource and hides its delete icon, while an item with a URI is loaded into the
 * image and shows the icon. Tapping the icon hands the adapter's whole current data list and the
 * row's bound position to the single registered OnImageClickListener, which does any removal
 * itself.
 */
package com.talvitia.sports.gsb1.ui.auth.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.auth.data.AuthImgBean;

import app.context.AppHolder;
import com.talvitia.sports.baselib.utils.DensityUtils;

import java.util.List;

public class AuthImgAdapter extends BaseQuickAdapter<AuthImgBean,BaseViewHolder>{

    private OnImageClickListener listener = null;
    /**
     * A third of the screen width after subtracting 36dp; e.g. a screen 1080px wide at density 3
     * gives (1080 - 108) / 3 = 324px.
     */
    private int itemWidth = (ScreenUtils.getScreenWidth(AppHolder.getContext()) - DensityUtils.dipToPx(36.0F))/3;

    public AuthImgAdapter() {
        super(R.layout.vh);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthImgBean item,final int position) {

        ImageView head = helper.getView(R.id.ltn);
        ImageView auth_img_delete = helper.getView(R.id.ut);

        if (item.getUri()==null) {
            head.setScaleType(ImageView.ScaleType.FIT_XY);
            head.setImageResource(R.mipmap.zr);
            auth_img_delete.setVisibility(View.GONE);

        }else {
            head.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadUri(mContext,item.getUri(),head,R.mipmap.zr);
            auth_img_delete.setVisibility(View.VISIBLE);
        }

        auth_img_delete.setOnClickListener(view -> {

            List<AuthImgBean> data = getData();

            if (listener != null) {

                listener.onImageClick(data,position);

            }

        });
    }

    /**
     * Replaces any earlier listener; passing null makes delete taps do nothing.
     */
    public void setOnDataChangedListener(OnImageClickListener listener){

        this.listener = listener;
    }

    public interface OnImageClickListener{
        void onImageClick(List<AuthImgBean> list, int position);
    }

}
