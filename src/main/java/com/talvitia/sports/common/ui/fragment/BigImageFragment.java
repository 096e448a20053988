/*
 * Shows one image, whose address comes from the IMG_URL argument, in a zoomable PhotoView and
 * closes the host activity when the photo is tapped. Both initData and bindEvent use mIvPic, so
 * initView must have filled that field before either of them runs.
 */
package com.talvitia.sports.common.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.utils.ImageLoader;

public class BigImageFragment extends BaseFragment {

    public static final String IMG_URL = "imgUrl";

    PhotoView mIvPic;

    @Override
    protected void initData() {
        // Without arguments or an attached activity, no image is loaded and the view stays empty
        // rather than failing.
        if (getArguments() == null) return;
        String imgUrl = getArguments().getString(IMG_URL);

        if (getActivity() == null) return;
        ImageLoader.loadWithoutTransition(getActivity(), imgUrl, mIvPic);
    }

    @Override
    protected void initView() {
        mIvPic = (PhotoView) findView(R.id.iv_pic);
    }

    @Override
    protected void bindEvent() {
        mIvPic.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // A tap anywhere on the photo finishes the whole host activity, not just this
                // fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_big_image;
    }

    @Override
    protected void processClick(View v) {

    }
}
