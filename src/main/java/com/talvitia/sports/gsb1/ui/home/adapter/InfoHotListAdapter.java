/*
 * Binds a list of InfoNews into a RecyclerView, choosing one of three item layouts by view type.
 * convert sends each row to a video, multi-image or plain binder, then always runs handleItemBg,
 * which sets margins, background and padding from the item's shadow type and position. Row clicks
 * go to detail navigation through the fragment from setFragment, the login screen when there is no
 * user session, a share panel, image preview, or the listeners the host registers. The fragment,
 * the shared NewsPrepareView and both listeners are read when a click happens, so they can be set
 * after rows are bound.
 */
package com.talvitia.sports.gsb1.ui.home.adapter;

import static com.talvitia.sports.common.utils.DisplayUtils.dipToPx;
import static com.talvitia.sports.common.utils.DisplayUtils.dpToPx;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listener.FunctionClickListener;
import listener.UserClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.common.sharesdk.ShareHelper2;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.data.InfoNewsImags;
import com.talvitia.sports.gsb1.data.InformationItemData;
import com.talvitia.sports.gsb1.ui.home.view.InfoHotListFragment;
import com.talvitia.sports.gsb1.ui.home.widget.InfoNoSpecialView;
import com.talvitia.sports.gsb1.widget.InfoListItemView;
import com.talvitia.sports.gsb1.widget.InfoVideoListItemView;

import app.log.Logger;

import listener.ClickListener;

import app.binding.Navigator;

import java.util.ArrayList;
import java.util.List;

public class InfoHotListAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {
    /**
     * Handles detail navigation; while it is null, detail taps do nothing.
     */
    private InfoHotListFragment mFragment;
    /**
     * Only checked against 2 in handleItemBg: there the first row's top margin is dipToPx(-4)
     * instead of dpToPx(4).
     */
    private int labelType;
    /**
     * Shared prepare view that takes the preview thumbnail of whichever video row's play button
     * was tapped last.
     */
    private NewsPrepareView globalNewsPrepareView = null;
    /**
     * Called for taps on R.id.kc, and only when a user is logged in.
     */
    private InfoHotItemChildClickListener onInfoHotItemChildClickListener;
    private OnPlayItemChildClickListener mOnPlayItemChildClickListener; //视频播放区域点击监听

    public void setGlobalNewsPrepareView(NewsPrepareView newsPrepareView) {
        this.globalNewsPrepareView = newsPrepareView;
    }

    public void setFragment(InfoHotListFragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * View types 2, 3 and 4 share one layout, and 5 and 6 share another; convert turns the view
     * type into a variant number for the shared binder.
     */
    public InfoHotListAdapter(List<InfoNews> data, int labelType) {
        super(data);
        this.labelType = labelType;
        addItemType(1, R.layout.os);
        addItemType(2, R.layout.oq);
        addItemType(3, R.layout.oq);
        addItemType(4, R.layout.oq);
        //视频
        addItemType(6, R.layout.o4);
        addItemType(5, R.layout.o4);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoNews item, int position) {
        // The view type comes from the holder, so it matches the layout that was inflated for this
        // row.
        int itemType = helper.getItemViewType();
        Logger.error("===z", "热门列表中的itemType = " + itemType);


        // Type 6 gives video variant 0, which shows the user header, and type 5 hides it. Types 2,
        // 3 and 4 give multi-image variants 0, 1 and 2; only MultiImgJump reads that variant. Type
        // 1 and any other value use the plain binder.
        switch (itemType) {
            case 5:
                adapterItemVideo(1, helper, item, position);
                break;
            case 6:
                adapterItemVideo(0, helper, item, position);
                break;
            case 1:
                adapterItem(helper, item, position);
                break;
            case 2:
                adapterItemMultiImgWithHead(0, helper, item, position);
                break;
            case 3:
                adapterItemMultiImgWithHead(1, helper, item, position);
                break;
            case 4:
                adapterItemMultiImgWithHead(2, helper, item, position);
                break;
            default:
                adapterItem(helper, item, position);
                break;
        }


        // Runs after every binder so that recycled holders always get margins and background reset
        // for their new item and position.
        handleItemBg(helper, item, position);
    }

    //热门特殊的启动详情跳转逻辑
    private void jumpDetail(Context context, InfoNews item, int position) {
        // Navigation goes only through the fragment, using the item's id, media type and adapter
        // position; the context argument is not read.
        String id = item.getId();
        int mediaType = item.getMediaType();
        if (mFragment != null) {
            mFragment.navigateToDetail(id, mediaType, position);
        }
    }

    private void adapterItemVideo(int itemType, BaseViewHolder helper, InfoNews item, int position) {
        InfoVideoListItemView infoVideoListItemView = helper.getView(R.id.zt9);
        // A new InformationItemData is built on each bind, and the listeners below capture it
        // together with this bind's position.
        final InformationItemData data = item.toInformationItemData();

        // Variant 0 comes from view type 6, so only those video rows show the user header.
        if (itemType == 0) {
            data.showUser = true;
        } else {
            data.showUser = false;
        }

        infoVideoListItemView.setUserClickListener(new UserClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                // Both the R.id.fe and R.id.f4 views open the author's page from
                // data.userInfoData.
                if (viewId == R.id.fe || viewId == R.id.f4) {
                    Navigator.openUserPage(mContext, data.userInfoData.getId());
                }
            }
        });

        infoVideoListItemView.setOnFunctionClickListener(new FunctionClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();

                //跳转详情
                if (R.id.ke == viewId) {
                    jumpDetail(mContext, item, position);
                }

                //未登录时先跳转登录
                if (R.id.kc == viewId) {
                    // A missing user session sends the tap to the login route instead of the host
                    // listener, so the listener only ever sees logged-in taps.
                    if (UserSession.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
                    } else {
                        if (getOnInfoHotItemChildClickListener() != null) {
                            getOnInfoHotItemChildClickListener().onItemChildClick(InfoHotListAdapter.this, view, position);
                        }
                    }
                }

                //分享
                if (R.id.k8 == viewId) {
                    // The share panel needs an Activity, so a tap from a non-Activity context is
                    // ignored. The web share URL fills both the second and fifth ShareContent
                    // arguments.
                    if (view.getContext() != null && view.getContext() instanceof Activity) {
                        ShareContent shareContent = new ShareContent(
                                item.getTitle(),
                                item.getWebShareUrl(),
                                item.getPreview(),
                                item.getImgUrl(),
                                item.getWebShareUrl(),
                                item.getId(),
                                "1"
                        );
                        ShareHelper2.showSharePanel(((Activity) view.getContext()), shareContent);
                    }
                }

            }
        });

        // Some layouts have no prepare view, so its play and simple-mode listeners are only
        // attached when it exists.
        if (infoVideoListItemView.getNewsPrepareView() != null) {

            infoVideoListItemView.getNewsPrepareView().setOnClickPlayListener(new NewsPrepareView.OnClickPlayListener() {
                @Override
                public void onClickPlay(ImageView imageView, String previewImgUrl) {
                    // Copies the tapped row's preview URL to the shared prepare view, so the
                    // shared player shows that row's thumbnail.
                    if (globalNewsPrepareView != null) {
                        globalNewsPrepareView.setThumbURL(previewImgUrl);
                    }
                }
            });

            infoVideoListItemView.getNewsPrepareView().setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转详情
                    jumpDetail(v.getContext(), item, position);
                }
            });
        }

        // A tap on the player area only reports the position to the host; the playback decision is
        // left to the host.
        if (infoVideoListItemView.getPlayerContainer() != null) {
            infoVideoListItemView.getPlayerContainer().setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (mOnPlayItemChildClickListener != null) {
                        mOnPlayItemChildClickListener.onPlayItemChildClick(position);
                    }
                }
            });
        }


        // Data is set after all listeners are attached, so the view is bound with handlers already
        // in place.
        infoVideoListItemView.setData(data);

        // Tags the item view with its holder, so code that only has the view can get the holder
        // back.
        helper.itemView.setTag(helper);
    }

    //多图
    private void adapterItemMultiImgWithHead(final int itemType, BaseViewHolder helper, final InfoNews item, final int position) {
        // Uses the same view id R.id.ztw that adapterItem uses for its own view class.
        InfoListItemView infoListItemView = helper.getView(R.id.ztw);
        final InformationItemData data = item.toInformationItemData();
        infoListItemView.setUserClickListener(new UserClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.fe || id == R.id.f4) {
                    Navigator.openUserPage(mContext, data.userInfoData.getId());
                }
            }
        });
        infoListItemView.setOnFunctionClickListener(new FunctionClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();

                //跳转详情
                if (R.id.ke == viewId) {
                    jumpDetail(mContext, item, position);
                }

                //未登录时先跳转登录
                if (R.id.kc == viewId) {
                    if (UserSession.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
                    } else {
                        if (getOnInfoHotItemChildClickListener() != null) {
                            getOnInfoHotItemChildClickListener().onItemChildClick(InfoHotListAdapter.this, view, position);
                        }
                    }
                }

                //分享
                if (R.id.k8 == viewId) {
                    if (view.getContext() != null && view.getContext() instanceof Activity) {
                        ShareContent shareContent = new ShareContent(item.getTitle(), item.getWebShareUrl(), item.getPreview(), item.getImgUrl(), item.getWebShareUrl(),item.getId(), "1");
                        ShareHelper2.showSharePanel(((Activity) view.getContext()), shareContent);
                    }
                }

                //跳转详情
                if (R.id.kk == viewId) {
                    // R.id.kk opens the detail page just as jumpDetail does, but any exception
                    // during navigation is caught and printed instead of thrown.
                    try {
                        String id = item.getId();
                        int mediaType = item.getMediaType();
                        if (mFragment != null) {
                            mFragment.navigateToDetail(id, mediaType, position);
                        }
                    }catch (Exception e){
                        e.printStackTrace();

                    }
                }

            }
        });
        // The index is the position of the tapped image in the row and is passed on as the
        // preview's start index.
        infoListItemView.setOnFaceClickListener(index -> MultiImgJump(mContext, itemType, item, index));

        infoListItemView.setData(data);
    }

    //多图 点击图片
    private void MultiImgJump(Context mContext,int itemType, InfoNews item, int index) {
        // With a non-empty HD list, every HD URL is previewed starting at the tapped index: for
        // example 3 HD images and a tap on index 1 open a 3-image preview at its second image.
        // With a null or empty list, only variant 0 (view type 2) opens a preview, holding just
        // the cover URL with the index unchanged; variants 1 and 2 do nothing.
        List<InfoNewsImags> detailPictureHds = item.getDetailPictureHds();

        ArrayList<String> strings = new ArrayList<>();
        if (detailPictureHds == null || detailPictureHds.size() == 0) {//高清图为空，显示默认读显示的图片
            if (itemType == 0) {
                strings.add(item.getImgUrl());
                String title = item.getTitle();
                String desc = item.getPreview();
                // The web share URL is passed both as the preview's image URL and as its web URL.
                String imgUrl = item.getWebShareUrl();
                String infoNewsWebUrl = item.getWebShareUrl();
                String newsId = item.getId();
                Navigator.openImagePreview(mContext,strings, index, title, imgUrl, desc, infoNewsWebUrl,newsId,"1");
            }
        } else {
            for (InfoNewsImags infoNewsImags : detailPictureHds) {
                strings.add(infoNewsImags.getImgUrl());
            }
            String title = item.getTitle();
            String desc = item.getPreview();
            String imgUrl = item.getWebShareUrl();
            String infoNewsWebUrl = item.getWebShareUrl();
            String newsId = item.getId();
            Navigator.openImagePreview(mContext,strings, index, title, imgUrl, desc, infoNewsWebUrl,newsId,"1");
        }
    }

    /**
     * 点赞改变本身状态的方法
     *
     * @param layout 条目布局
     * @param info   条目数据
     */
    public void changeLike(View layout, InfoNews info) {
        // Looks views up inside the given row layout, so it updates an already bound row without
        // rebinding it. Missing views are skipped, and the selected state of both views follows
        // isLike().
        ImageView likeImg = layout.findViewById(R.id.k5);
        TextView likeNumTv = layout.findViewById(R.id.kd);
        if (likeImg != null) {
            likeImg.setSelected(info.isLike());
        }

        if (likeNumTv != null) {
            likeNumTv.setText(String.valueOf(info.getLikeCount()));
            likeNumTv.setSelected(info.isLike());
        }
    }

    private void adapterItem(BaseViewHolder helper, InfoNews item, int position) {
        // Plain rows hand the whole InfoNews to the view instead of an InformationItemData.
        InfoNoSpecialView infoNoSpecialView = helper.getView(R.id.ztw);
        infoNoSpecialView.setDetailData(item);

        // A tap on a type 1 item's cover opens the detail page.
        infoNoSpecialView.setOnFaceClickListener(() -> jumpDetail(mContext, item, position));
    }

    //根据位置和阴影类型设置条目的间距和背景
    private void handleItemBg(BaseViewHolder helper, InfoNews item, final int position) {
        // Margins are set in two passes. Here, the last row gets top 6 and bottom 2, or top 0 when
        // its shadow type is 3. Other rows with shadow type 1, or a type other than 2 or 3, get
        // top dpToPx(4) at position 0 (dipToPx(-4) when labelType is 2) and -10 further down,
        // which pulls them up over the row above. Shadow types 2 and 3 get top 3 at position 0 and
        // 0 elsewhere.
        View itemView = helper.itemView;
        RecyclerView.LayoutParams swipeViewLayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();

        if (position == getItemCount() - 1) {//最后一个

            swipeViewLayoutParams.setMargins(dipToPx(1), dipToPx(6), dipToPx(1), dpToPx(2));

            if (item.getShadowType() == 3) {
                swipeViewLayoutParams.setMargins(dipToPx(1), dipToPx(0), dipToPx(1),dpToPx(2));
            }
        } else {
            if (item.getShadowType() == 1) {
                if (position == 0) {//第一个
                    swipeViewLayoutParams.setMargins(dipToPx(1), labelType == 2 ? dipToPx(-4) : dpToPx(4), dipToPx(1), 0);
                } else {//中间的
                    swipeViewLayoutParams.setMargins(dipToPx(1), dipToPx(-10), dipToPx(1), 0);
                }
            } else if (item.getShadowType() == 2) {
                if (position == 0) {
                    swipeViewLayoutParams.setMargins(dipToPx(1), dipToPx(3), dipToPx(1), 0);
                }else{
                    swipeViewLayoutParams.setMargins(dipToPx(1), dipToPx(0), dipToPx(1), 0);
                }
            } else if (item.getShadowType() == 3) {
                if (position == 0) {
                    swipeViewLayoutParams.setMargins(dipToPx(1), dipToPx(3), dipToPx(1), dpToPx(0));
                } else {
                    swipeViewLayoutParams.setMargins(dipToPx(1), dipToPx(0), dipToPx(1), -dpToPx(0));
                }
            } else {
                if (position == 0) {
                    swipeViewLayoutParams.setMargins(dipToPx(1), labelType == 2 ? dipToPx(-4) : dpToPx(4), dipToPx(1), -dpToPx(0));
                } else {
                    swipeViewLayoutParams.setMargins(dipToPx(1), dipToPx(-10), dipToPx(1), -dpToPx(0));
                }
            }
        }

        // Video layouts have no R.id.ztw, so the background goes on R.id.zt9 there.
        View parent = helper.getView(R.id.ztw);
        if (parent == null) {
            parent = helper.getView(R.id.zt9);
        }

        int shadowType = item.getShadowType();

        // Each shadow type gets its own background. Type 1 adds 8 of top padding and type 3 adds
        // 16 at the bottom.
        if (parent != null) {
            if (shadowType == 1) {
                parent.setBackgroundResource(R.drawable.zl3);
                parent.setPadding(dipToPx(10), dipToPx(8), dipToPx(10), 0);
            } else if (shadowType == 2) {
                parent.setBackgroundResource(R.drawable.z26);
                parent.setPadding(dipToPx(10), 0, dipToPx(10), 0);
            } else if (shadowType == 3) {
                parent.setBackgroundResource(R.drawable.z2z);
                parent.setPadding(dipToPx(10), 0, dipToPx(10), dipToPx(16));
            } else {
                // For shadow types other than 1, 2 and 3, non-last rows have their margins set
                // again to the same values as the first pass; the last row keeps the margins from
                // the first pass.
                parent.setBackgroundResource(R.drawable.z2o);
                parent.setPadding(dipToPx(10), dipToPx(5), dipToPx(10), dipToPx(16));
                if (position == 0 && position != getItemCount() - 1) {
                    swipeViewLayoutParams.setMargins(dipToPx(1), labelType == 2 ? dipToPx(-4) : dpToPx(4), dipToPx(1), -dpToPx(0));
                } else if (position != getItemCount() - 1) {
                    swipeViewLayoutParams.setMargins(dipToPx(1), dipToPx(-10), dipToPx(1), -dpToPx(0));
                }
            }
        }

        // Setting the params again makes the margin changes take effect.
        itemView.setLayoutParams(swipeViewLayoutParams);

        View viewById = helper.getView(R.id.d);

        if (viewById != null) {
            // R.id.d shows only for shadow types 1 and 2 and is hidden otherwise, including on
            // recycled rows.
            viewById.setVisibility(shadowType == 1 || shadowType == 2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Gets the adapter, the tapped view and the row position, like a child-click callback.
     */
    public interface InfoHotItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public void setOnInfoHotItemChildClickListener(InfoHotItemChildClickListener infoHotitemChildClickListener) {
        this.onInfoHotItemChildClickListener = infoHotitemChildClickListener;
    }

    /**
     * The click handlers call this when a click happens, so a listener set after binding still
     * gets taps from rows already on screen.
     */
    public InfoHotItemChildClickListener getOnInfoHotItemChildClickListener() {
        return onInfoHotItemChildClickListener;
    }

    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener onPlayItemChildClickListener) {
        this.mOnPlayItemChildClickListener = onPlayItemChildClickListener;
    }

    /**
     * Gets only the position of the row whose player area was tapped.
     */
    public interface OnPlayItemChildClickListener {
        void onPlayItemChildClick(int position);
    }
}
