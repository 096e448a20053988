/*
 * Binds a mixed list of InfoNews posts for a personal page, choosing one of three layouts by item
 * view type: a single title-and-cover row, a multi-image card filled by InfoListZoneItemView, or a
 * video card filled by InfoVideoListZoneItemView. convert dispatches on the type, then gives each
 * bound row the same review-status badge, like-control visibility and top spacing. Taps become
 * navigation to a detail or author page, a share panel, or calls to listeners the host registers
 * through the setters. isDynamic and personalUid, set only by the four-argument constructor,
 * decide whether a post counts as the viewer's own and which author taps are ignored.
 */
package com.talvitia.sports.gsb1.ui.personal.adapter.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listener.FunctionClickListener;
import listener.UserClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.common.sharesdk.ShareHelper2;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.data.InfoNewsImags;
import com.talvitia.sports.gsb1.data.InformationItemData;
import com.talvitia.sports.gsb1.ui.personal.view.MDetActivity;
import com.talvitia.sports.gsb1.ui.personal.view.info.SystemNotificationActivity;
import com.talvitia.sports.gsb1.widget.InfoListZoneItemView;
import com.talvitia.sports.gsb1.widget.InfoVideoListZoneItemView;

import app.rxjava.RxJavaUtils;
import task.BackgroundTask;

import app.binding.CommentCountBinder;
import app.binding.Navigator;

import app.ui.element.ElementType;

import java.util.ArrayList;
import java.util.List;

import r8.ResultCallback;

/**
 * 个人主页-资讯/话题
 */
public class InfoZonePublishAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {

    /**
     * Lets the host react to a tap on a video card's player container; it receives the adapter
     * position captured when the row was bound.
     */
    public interface OnPlayItemChildClickListener {
        void onPlayItemClick(int position);
    }

    /**
     * Context given at construction; used for image loading and the audit badge's navigation, and
     * returned by getContext, while other click handlers use the base adapter's mContext.
     */
    private Context context;
    private OnPlayItemChildClickListener mOnPlayItemChildClickListener;
    private ResultCallback<InfoNews> mOnElementClickListener;
    /**
     * Told about like taps on multi-image cards, and only once a logged-in user is present.
     */
    private OnElementLikeClickListener onElementLikeClickListener;
    /**
     * When true, isSelf returns false for every post, so audit badges stay hidden, like controls
     * stay visible and sharing is never blocked by review status.
     */
    private boolean isDynamic;
    /**
     * Uid of the profile being shown; a tap on a card's author views opens the author page only
     * when the post's user id differs from it.
     */
    private String personalUid;

    /**
     * Maps view types 1 to 6 onto layouts; 2, 3 and 4 share one layout and 5 and 6 another, and
     * convert tells them apart by type.
     */
    public InfoZonePublishAdapter(Context context, List<InfoNews> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.o8);
        addItemType(2, R.layout.o0);
        addItemType(3, R.layout.o0);
        addItemType(4, R.layout.o0);
        addItemType(5, R.layout.oe);
        addItemType(6, R.layout.oe);
    }

    /**
     * Type 5 binds the video card without the user header and type 6 with it; any unregistered
     * type falls back to the single-row binding. Badge, like visibility and margin run after the
     * type-specific binding so they apply to whichever layout was inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, final InfoNews News, final int position) {
        if (News == null) return;
        switch (helper.getItemViewType()) {
            case 1:
                adapterItem(helper, News, position);
                break;
            case 2:
                adapterItemMultiImgWithHead(0, helper, News, position);
                break;
            case 3:
                adapterItemMultiImgWithHead(1, helper, News, position);
                break;
            case 4:
                adapterItemMultiImgWithHead(2, helper, News, position);
                break;
            case 5:
                adapterItemVideo(1, helper, News, position);
                break;
            case 6:
                adapterItemVideo(0, helper, News, position);
                break;
            default:
                adapterItem(helper, News, position);
                break;
        }
        // 审核状态
        setAuditStatus(helper, News, position);
        // 是否显示点赞按钮
        setLikeVisibility(helper, News, position);
        // Set on every bind because holders are recycled: a row reused at position 0 must lose the
        // 10dp gap it may have had, so only the first row sits flush at the top. The cast assumes
        // the item view's parent is the RecyclerView.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = DisplayUtils.dpToPx(10.0F);
        }
        //隐藏掉分割线
        View viewById = helper.getView(R.id.d);
        // getView yields null when the inflated layout has no such view, so only layouts that
        // contain it are changed.
        if (viewById != null) {
            viewById.setVisibility(View.GONE);
        }
    }

    /**
     * 单条资讯, 标题和封面图
     */
    private void adapterItem(BaseViewHolder helper, final InfoNews News, final int position) {
        // mediaType 1 shows the zto view and keeps the post's own image url as cover; other types
        // prefer the first thumbnail's url.
        int mediaType = News.getMediaType();
        if (mediaType == 1) {
            helper.getView(R.id.zto).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.zto).setVisibility(View.GONE);
        }
        TextView tv_title = helper.getView(R.id.ztk);
        TextView tv_content = helper.getView(R.id.ztn);
        TextView tv_comment_num = helper.getView(R.id.zti);
        ImageView mIvCover = helper.getView(R.id.ztu);
        tv_content.setVisibility(View.GONE);
        // Default cover; replaced only by a non-empty first-thumbnail url, so with no thumbnails
        // or an empty url the post's image url is still loaded.
        String imgUrl = News.getImgUrl();
        int commentCount = News.getCommentCount();
        tv_title.setText(isNotNull(News.getTitle()));
        tv_comment_num.setText(commentCount + "");
        if (mediaType == 1) {
            imgUrl = News.getImgUrl();
        } else {
            List<InfoNewsImags> thumbnails = News.getThumbnails();
            if (thumbnails != null && thumbnails.size() > 0) {
                InfoNewsImags thumbnails1 = thumbnails.get(0);
                String url = thumbnails1.getImgUrl();
                if (!TextUtils.isEmpty(url)) {
                    imgUrl = url;
                }
            }
        }
        ImageLoader.loadDefault(context, imgUrl, mIvCover);
        helper.getView(R.id.zt3).setOnClickListener(new listener.ClickListener() {
            @Override
            public void onSingleClick(View v) {
                InfoZonePublishAdapter.this.toDetail(News);
            }
        });
        // Runs after the plain count text set above, so whatever the binder writes into zti is
        // what remains displayed.
        CommentCountBinder.bindCommentCount(mContext, (ImageView) helper.getView(R.id.ztf), (TextView) helper.getView(R.id.zti), News.getCommentCount());
    }

    /**
     * 多张图片
     */
    private void adapterItemMultiImgWithHead(int type, BaseViewHolder helper, final InfoNews News, final int position) {
        // A post without an id is skipped entirely, leaving the card's views and listeners as they
        // were from its previous binding.
        if (TextUtils.isEmpty(News.getId())) {
            return;
        }
        InfoListZoneItemView informationListItemView = helper.getView(R.id.ztw);
        InformationItemData data = News.toInformationItemData();
        // Overwrites the author block's post date with a relative time string derived from the
        // creation date; skipped when there is no user data.
        if (data != null && data.userInfoData != null) {
            String timeAgo = DateUtils.getTimeAgo(News.getCreatedDate());
            data.userInfoData.setPostDate(timeAgo);
        }

        // Taps on either author view open the author page unless the post belongs to the profile
        // already being shown; other ids reported here are ignored.
        informationListItemView.setUserClickListener(new UserClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.fe || id == R.id.f4) {
                    if (!TextUtils.equals(InfoZonePublishAdapter.this.personalUid, News.getUserId())) {
                        MDetActivity.startActivity(mContext, News.getUserId(), 0);
                    }
                }
            }
        });

        // ke and kk open the detail page, kc is the like control and k8 is share; ke is checked in
        // a separate if, so after it the else-if chain runs but matches nothing.
        informationListItemView.setOnFunctionClickListener(new FunctionClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (R.id.ke == id) {
                    InfoZonePublishAdapter.this.toDetail(News);
                }
                if (R.id.kc == id) {
                    // A like without a session routes to the login page and stops, so the like
                    // listener never sees anonymous taps.
                    if (UserSession.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());//跳转到登录页面
                        return;
                    }
                    if (null != onElementLikeClickListener) {
                        onElementLikeClickListener.onElementLikeClick(InfoZonePublishAdapter.this, view, position);
                    }
                } else if (R.id.k8 == id) {
                    try {
                        // 自己的数据, 待审核的话题, 被驳回的话题 不能分享
                        if (InfoZonePublishAdapter.this.isSelf(News.getUserId())) {
                            if ("0".equals(News.getReviewStatus()) || "1".equals(News.getReviewStatus())) {
                                return;
                            }
                        }
                        ShareHelper2.showSharePanel((Activity) mContext, new ShareContent(News.getTitle(), News.getWebShareUrl(), News.getPreview(), News.getImgUrl(), News.getWebShareUrl(), News.getId(), "1"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (R.id.kk == id) {
                    try {
                        InfoZonePublishAdapter.this.toDetail(News);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        informationListItemView.setOnFaceClickListener(new callback.FaceClickListener() {
            @Override
            public void onFaceClick(final int index) {
                // Builds the list of detail picture URLs off the main thread via BackgroundTask
                // and RxJavaUtils, then hands the post, the tapped URL, its index and the full
                // list to the element listener. Example: tapping index 2 of three pictures
                // delivers the third URL; an index past the list's end makes get throw, which is
                // caught, so nothing is delivered.
                if (mOnElementClickListener != null) {
                    BackgroundTask<InfoNews, ArrayList<String>> task = new BackgroundTask<InfoNews, ArrayList<String>>(News) {
                        @Override
                        public ArrayList<String> doInBackground(InfoNews News) {
                            List<InfoNewsImags> detailPictureHds = News.getDetailPictureHds();
                            ArrayList<String> imageUrls = new ArrayList<>();
                            for (InfoNewsImags bean : detailPictureHds) {
                                imageUrls.add(bean.getImgUrl());
                            }
                            return imageUrls;
                        }

                        @Override
                        public void onPostExecute(ArrayList<String> imageUrls) {
                            try {
                                mOnElementClickListener.deliver(News, imageUrls.get(index), ElementType.IMAGE, index, imageUrls);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    };
                    RxJavaUtils.subscribe(task);
                }

            }
        });
        // Data is applied after the listeners are set on the card.
        informationListItemView.setData(data);
    }

    /**
     * 视频
     */
    @SuppressLint("SetTextI18n")
    private void adapterItemVideo(int type, BaseViewHolder helper, final InfoNews News, final int position) {
        // Type 0 shows the user header with no top margin; type 1 hides it and, for the viewer's
        // own posts, offsets the card by the dp_20 dimension, presumably leaving room for the
        // audit badge.
        InfoVideoListZoneItemView informationListItemViewForVideo = helper.getView(R.id.zt9);
        InformationItemData data = News.toInformationItemData();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) informationListItemViewForVideo.getLayoutParams();
        if (type == 0) {
            data.showUser = true;
            // 头部
            layoutParams.topMargin = 0;
        } else {
            // 不显示用户信息
            data.showUser = false;
            if (isSelf(News.getUserId())) {
                layoutParams.topMargin = (int) mContext.getResources().getDimension(R.dimen.dp_20);
            } else {
                layoutParams.topMargin = 0;
            }
        }

        // Tapping the l09 area opens the detail page, independently of the card's own function
        // listener.
        helper.getView(R.id.l09).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoZonePublishAdapter.this.toDetail(News);
            }
        });
        informationListItemViewForVideo.setUserClickListener(new UserClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.fe || id == R.id.f4) {
                    if (!TextUtils.equals(InfoZonePublishAdapter.this.personalUid, News.getUserId())) {
                        MDetActivity.startActivity(mContext, News.getUserId(), 0);
                    }
                }
            }
        });
        informationListItemViewForVideo.setOnFunctionClickListener(new FunctionClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (R.id.ke == id) {
                    InfoZonePublishAdapter.this.toDetail(News);
                }
                // Likes on video cards go to the base adapter's item-child click listener, not to
                // onElementLikeClickListener, so a host needs both to handle likes on multi-image
                // and video cards.
                if (R.id.kc == id) {
                    if (UserSession.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());//跳转到登录页面
                        return;
                    }
                    if (getOnItemChildClickListener() != null) {
                        getOnItemChildClickListener().onItemChildClick(InfoZonePublishAdapter.this, view, position);
                    }
                } else if (R.id.k8 == id) {
                    // Share works only when the tapped view's context is an Activity; otherwise
                    // the tap is dropped without a message.
                    if ((view.getContext() != null) && (view.getContext() instanceof Activity)) {
                        // 自己的数据, 待审核的话题, 被驳回的话题 不能分享

                        if (InfoZonePublishAdapter.this.isSelf(News.getUserId())) {
                            if ("0".equals(News.getReviewStatus()) || "1".equals(News.getReviewStatus())) {
                                return;
                            }
                        }
                        ShareHelper2.showSharePanel((Activity) view.getContext(), new ShareContent(News.getTitle(), News.getWebShareUrl(), News.getPreview(), News.getImgUrl(), News.getWebShareUrl(), News.getId(), "1"));
                    }
                }
            }
        });

        // The player container may be absent, so the play listener is attached only when it
        // exists.
        if (null != informationListItemViewForVideo.getPlayerContainer()) {
            informationListItemViewForVideo.getPlayerContainer().setOnClickListener(new listener.ClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (null != mOnPlayItemChildClickListener) {
                        mOnPlayItemChildClickListener.onPlayItemClick(position);
                    }
                }
            });
        }
        informationListItemViewForVideo.setData(data);
        // Tags the item view with its holder so code that has only the item view can get back to
        // the holder.
        helper.itemView.setTag(helper);
    }

    /**
     * Returns false in dynamic mode, for an empty user id, or when getUid2 is 0 (no usable uid);
     * otherwise compares the uid's decimal text exactly. Example: uid 1024 matches "1024" but not
     * "01024".
     */
    private boolean isSelf(String newsUserId) {
        if (isDynamic) return false;
        if (TextUtils.isEmpty(newsUserId)) return false;
        long uid = UserSession.getUid2();
        if (uid == 0) return false;
        String str = String.valueOf(uid);
        return str.equals(newsUserId);
    }

    /**
     * The badge shows only on the viewer's own posts: statuses "0", "1" and "2" pick a drawable
     * and any other value hides it. Only status "0" makes it tappable, opening system
     * notifications for the logged-in uid; the listener is cleared otherwise so a recycled badge
     * keeps no stale click.
     */
    private void setAuditStatus(BaseViewHolder helper, InfoNews News, int position) {
        ImageView iv_audit_status = helper.getView(R.id.l0w);
        if (isSelf(News.getUserId())) {
            iv_audit_status.setVisibility(View.VISIBLE);
            String status = News.getReviewStatus();
            if ("0".equals(status)) {
                iv_audit_status.setImageResource(R.drawable.zy9);
            } else if ("1".equals(status)) {
                iv_audit_status.setImageResource(R.drawable.zyf);
            } else if ("2".equals(status)) {
                iv_audit_status.setImageResource(R.drawable.zyz);
            } else {
                iv_audit_status.setVisibility(View.GONE);
            }

            // 待审
            if ("0".equals(status)) {
                iv_audit_status.setOnClickListener(new listener.ClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if (UserSession.isLoggedIn()) {
                            SystemNotificationActivity.start(context, UserSession.getUid2() + "");
                        }
                    }
                });
            } else {
                iv_audit_status.setOnClickListener(null);
            }
        } else {
            iv_audit_status.setVisibility(View.GONE);
        }

    }

    /**
     * Looks for kc first and falls back to l18 in the single-image layout; own posts get INVISIBLE
     * rather than GONE, so the surrounding layout keeps its spacing.
     */
    private void setLikeVisibility(BaseViewHolder helper, InfoNews data, int position) {
        View likeView = helper.getView(R.id.kc);
        if (likeView == null) {
            // 单图
            likeView = helper.getView(R.id.l18);
        }
        if (likeView != null) {
            if (isSelf(data.getUserId())) {
                likeView.setVisibility(View.INVISIBLE);
            } else {
                likeView.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * The host calls this after updating the post's like state, passing the card's view; it only
     * reads isLike and getLikeCount, updating the icon's selected state and the count text, and
     * skips whichever view the layout lacks.
     */
    @SuppressLint("SetTextI18n")
    public void changeLike(View informationListItemView, InfoNews News) {
        ImageView imgLike = informationListItemView.findViewById(R.id.k5);
        TextView tvLike = informationListItemView.findViewById(R.id.kd);
        if (imgLike != null) {
            imgLike.setSelected(News.isLike());
        }
        if (tvLike != null) {
            tvLike.setText(String.valueOf(News.getLikeCount()));
            tvLike.setSelected(News.isLike());
        }
    }

    public Context getContext() {
        return context;
    }

    public OnElementLikeClickListener getOnElementLikeClickListener() {
        return onElementLikeClickListener;
    }

    public void setOnElementClickListener(ResultCallback<InfoNews> onElementClickListener) {
        this.mOnElementClickListener = onElementClickListener;
    }

    public void setOnElementLikeClickListener(OnElementLikeClickListener onElementLikeClickListener) {
        this.onElementLikeClickListener = onElementLikeClickListener;
    }

    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener onPlayItemChildClickListener) {
        this.mOnPlayItemChildClickListener = onPlayItemChildClickListener;
    }

    /**
     * Passes whether mediaType is 1 plus the review status to the detail page; exceptions from
     * navigation are caught and logged so a failed launch does not crash the click.
     */
    private void toDetail(InfoNews News) {
        try {
            Navigator.toInfoDetail(mContext, News.getId(), News.getMediaType() == 1 ? true : false, News.getReviewStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps null or empty to "", so a post without a title shows an empty title.
     */
    private String isNotNull(String string) {
        return TextUtils.isEmpty(string) ? "" : string;
    }


    /**
     * Used when the page needs dynamic mode or the shown profile's uid; the two-argument form
     * leaves isDynamic false and personalUid null.
     */
    public InfoZonePublishAdapter(Context context, List<InfoNews> data, boolean isDynamic, String personalUid) {
        this(context, data);
        this.isDynamic = isDynamic;
        this.personalUid = personalUid;
    }

    /**
     * Receives the adapter, the tapped like view and the position captured when the multi-image
     * row was bound.
     */
    public interface OnElementLikeClickListener {
        void onElementLikeClick(BaseQuickAdapter adapter, View view, int position);
    }


}
