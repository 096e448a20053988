/*
 * Shows a live room's anchor name, avatar and hot value from the LiveRoomParams passed in its
 * arguments, then fills in the room notice and later hot values from MobileLiveInfoVM. newInstance
 * puts the params into the arguments, and initVM reads them back and gets the view model. initView
 * binds the views, and initData fills the anchor fields and starts both the notice request and the
 * hot-value timer. bindEvent observes the view model's noticeData and qzData, and the timer
 * started in initData is stopped in onDestroyView.
 */
package com.talvitia.sports.main.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvitia.sports.baselib.data.live.NoticeBean;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHotNum;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.liveroom.vm.MobileLiveInfoVM;

import resource.Resource;
import util.BundleUtils;

/**
 * 房间信息
 **/
public class MobileLiveInfoFragment extends BaseRefreshFragment {

    private TextView tvName;
    private TextView tvHot, tvNotice;
    private ImageView ivPhoto;

    private ViewGroup layoutContainer;

    private LiveRoomParams params;

    private MobileLiveInfoVM mPresenter;

    /**
     * The params reach the fragment only through its arguments bundle, stored as a Serializable
     * that initVM later reads back by type.
     */
    public static MobileLiveInfoFragment newInstance(LiveRoomParams params) {
        MobileLiveInfoFragment fragment = new MobileLiveInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m4;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MobileLiveInfoVM.class);
        // When no params come back, an empty LiveRoomParams is used, so initData can call its
        // getters without null checks.
        params = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initView() {
        tvName = findViewById(R.id.yx);
        tvHot = findViewById(R.id.z1x);

        tvNotice = findViewById(R.id.z1y);
        ivPhoto = findViewById(R.id.z2q);

        layoutContainer = findViewById(R.id.ln);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Only the top padding changes: it becomes the getStatusHeight() value, while left, right
        // and bottom keep their layout values.
        layoutContainer.setPadding(layoutContainer.getPaddingLeft(), getStatusHeight(), layoutContainer.getPaddingRight(), layoutContainer.getPaddingBottom());
    }

    @Override
    protected void initData() {
        //主播信息
        tvName.setText(TextTruncateUtils.truncateWithEllipsis(params.getAnchorName(), 7));
        // This first value comes from the params; any successful qzData result later overwrites
        // it.
        tvHot.setText(params.getAnchorHot());
        ImageLoader.loadDefaultPlaceholder(mContext, params.getAnchorHeadUrl(), ivPhoto);
        //直播公告
        mPresenter.getLiveNotice();

        //开启定时任务 定时请求热门值
        mPresenter.startTimer(params.getRoomRecordId());
    }

    @Override
    protected void bindEvent() {
        // Failed results and notices with empty text leave the notice view untouched;
        // nonNullString turns a null value into a string before the emptiness test.
        mPresenter.noticeData.observe(this, new Observer<Resource<NoticeBean>>() {
            @Override
            public void onChanged(Resource<NoticeBean> pullPlayDataBean) {
                if (pullPlayDataBean.isSuccess()) {
                    NoticeBean noticeBean = pullPlayDataBean.getData();

                    String content = ValueUtils.nonNullString(noticeBean.getValue());
                    if (!TextUtils.isEmpty(content)) {
                        final String redirectUrl = noticeBean.getRedirectUrl();

                        tvNotice.setText(content);
                        tvNotice.setOnClickListener(new View.OnClickListener() {

                            // Each new notice gets its own listener, so this starts at 0 for each
                            // one; clicks within 1000 ms of the last accepted click are ignored,
                            // e.g. clicks at t and t+600 open once, and a third at t+1200 opens
                            // again.
                            private long lastClickTime = 0;

                            @Override
                            public void onClick(View v) {
                                long now = System.currentTimeMillis();
                                if (now - lastClickTime < 1000) return;
                                lastClickTime = now;

                                // A notice without a redirect URL still shows its text, but a
                                // click only updates the debounce time.
                                if (!TextUtils.isEmpty(redirectUrl)) {
                                    WebActivity.start(getContext(), redirectUrl, "", true, 1);
                                }
                            }
                        });
                        tvNotice.setSelected(true);

                    }
                }
            }
        });

        mPresenter.qzData.observe(this, new Observer<Resource<AnchorHotNum>>() {
            @Override
            public void onChanged(Resource<AnchorHotNum> pullPlayDataBean) {
                if (pullPlayDataBean.isSuccess()) {
                    AnchorHotNum hotNum = pullPlayDataBean.getData();
                    // Only successful results update the hot value; failures keep whatever value
                    // is already shown.
                    tvHot.setText(hotNum.getAnchorHot());
                }
            }
        });
    }

    @Override
    protected boolean disableDispatchEvent() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with startTimer in initData, so the periodic request ends with the fragment's
        // views.
        mPresenter.stopTimer();
    }
}
