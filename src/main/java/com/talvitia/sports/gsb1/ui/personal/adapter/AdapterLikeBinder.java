package com.talvitia.sports.gsb1.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ToastUtils;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.widget.ThumbUpView;

import app.domain.callback.ProbeCallback;
import personal.info.NetworkRequester;
import response.ApiResponse;

/**
 * Lets the news rows of a personal page tab be liked from their like item (R.id.kc): a user who
 * is not logged in goes to login; a row not yet liked is counted and marked at once, gets the
 * "+1", and the like goes to the server. An item already liked is not sent again.
 */
public final class AdapterLikeBinder {

    private AdapterLikeBinder() {
    }

    public static void bind(BaseQuickAdapter adapter, NetworkRequester requester, ThumbUpView goodView) {
        adapter.setOnItemChildClickListener((a, view, position) -> like(a, view, position, requester, goodView, true));
    }

    /**
     * As bind, without the toast.
     */
    public static void bindLike(BaseQuickAdapter adapter, NetworkRequester requester, ThumbUpView goodView) {
        adapter.setOnItemChildClickListener((a, view, position) -> like(a, view, position, requester, goodView, false));
    }

    private static void like(BaseQuickAdapter adapter, View view, int position, NetworkRequester requester,
                             ThumbUpView goodView, boolean toast) {
        if (view.getId() != R.id.kc) {
            return;
        }
        Object item = adapter.getItem(position);
        if (!(item instanceof InfoNews)) {
            return;
        }
        if (UserSession.getUserInfo() == null) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
            return;
        }
        InfoNews news = (InfoNews) item;
        ImageView thumb = view.findViewById(R.id.k5);
        if (thumb == null || news.isIsLike()) {
            return;
        }
        news.setLikeCount(news.getLikeCount() + 1);
        news.setIsLike(true);
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        if (toast) {
            ToastUtils.show(AppUtils.getString2(R.string.bz));
        }
        if (goodView != null) {
            goodView.show(view);
        }
        requester.fetchByIdOrKey(news.getId(), 0, new ProbeCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
            }

            @Override
            public void onFailure(String errorMessage) {
                news.setLikeCount(news.getLikeCount() - 1);
                news.setIsLike(false);
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            }
        });
    }
}
