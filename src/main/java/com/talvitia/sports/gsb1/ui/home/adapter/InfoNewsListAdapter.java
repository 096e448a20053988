/*
 * Binds a mixed news feed in a RecyclerView, picking one of three row layouts and one of three
 * binders from each item's type. Plain rows hand the item straight to their header view.
 * Multi-image and video rows convert it to InformationItemData and wire taps for the author
 * profile, the detail page, likes and sharing. Detail taps go through the fragment from
 * setFragment, like taps through the child click listener after a login check, and player taps
 * through the play listener and the shared prepare view; while any of these is unset, its taps do
 * nothing. Image taps collect picture URLs on a background task and then open the gallery.
 */
package com.talvitia.sports.gsb1.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listener.FunctionClickListener;
import listener.UserClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MyTempView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.common.sharesdk.ShareHelper2;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.data.InfoNewsImags;
import com.talvitia.sports.gsb1.data.InformationItemData;
import com.talvitia.sports.gsb1.ui.home.view.BaseInfoListFragment;
import com.talvitia.sports.gsb1.ui.home.widget.InfoNoSpecialView;
import com.talvitia.sports.gsb1.widget.InfoListItemView;
import com.talvitia.sports.gsb1.widget.InfoVideoListItemView;

import app.binding.Navigator;
import app.log.Logger;
import app.rxjava.RxJavaUtils;
import task.BackgroundTask;
import listener.ClickListener;

import java.util.ArrayList;
import java.util.List;

public class InfoNewsListAdapter extends BaseMultiItemQuickAdapter2<InfoNews, BaseViewHolder> {

    /**
     * Feed label given at construction; handleItemBg reads it only when choosing the first row's
     * top margin.
     */
    private int labelType;

    /**
     * Target of every detail navigation; while it is null, detail taps do nothing.
     */
    private BaseInfoListFragment mFragment;

    /**
     * Receives the row position when a video row's player container is tapped; null until
     * setOnPlayItemChildClickListener is called.
     */
    private PlayItemChildClickListener mOnPlayItemChildClickListener;

    /**
     * Holds 2 dp converted to pixels, computed once in the constructor.
     */
    private int dp5Margins;
    /**
     * 全局视频Controller
     */
    private NewsPrepareView globalNewsPrepareView = null;

    /**
     * Registers the layouts the base adapter inflates by type: type 1 uses one layout, types 2 to
     * 4 share a second and types 5 and 6 share a third, so each convert branch looks up the view
     * ids of its own layout. No layout is registered for any other type.
     */
    public InfoNewsListAdapter(List<InfoNews> data, int labelType) {
        super(data);
        this.labelType = labelType;
        dp5Margins = DisplayUtils.dipToPx(2);
        addItemType(1, R.layout.os);
        addItemType(2, R.layout.oq);
        addItemType(3, R.layout.oq);
        addItemType(4, R.layout.oq);
        addItemType(6, R.layout.o4);
        addItemType(5, R.layout.o4);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoNews data, int position) {
        // Rows whose view is a MyTempView get no binding at all.
        if (helper.itemView instanceof MyTempView) {
            return;
        }
        int bitType = data.getItemType();

        Logger.error("===z", "热门列表中的itemType = " + bitType);
        // The type also picks the variant argument: types 2, 3 and 4 pass 0, 1 and 2 to the
        // multi-image binder, where only 0 lets an item without detail pictures fall back to its
        // cover image; type 6 passes 0 (author shown) and type 5 passes 1 (author hidden). Any
        // unlisted type is bound like type 1.
        switch (bitType) {
            case 1:
                adapterItem(helper, data, position);
                break;
            case 2:
                adapterItemMultiImgWithHead(0, helper, data, position);
                break;
            case 3:
                adapterItemMultiImgWithHead(1, helper, data, position);
                break;
            case 4:
                adapterItemMultiImgWithHead(2, helper, data, position);
                break;
            case 5:
                adapterItemVideo(1, helper, data, position);
                break;
            case 6:
                adapterItemVideo(0, helper, data, position);
                break;
            default:
                adapterItem(helper, data, position);
                break;
        }

    }

    /**
     * For plain rows the header view renders the item itself, and a tap on its face area opens the
     * detail page for this position.
     */
    private void adapterItem(BaseViewHolder helper, final InfoNews data, int position) {
        InfoNoSpecialView headerView = helper.getView(R.id.ztw);
        headerView.setDetailData(data);
        headerView.setOnFaceClickListener(() -> jumpDetail(mContext, data, position));
    }

    /**
     * Binds types 2 to 4. The item is converted once, and that same InformationItemData object
     * feeds both the view and the author click handler, so the handler opens the author id present
     * at bind time.
     */
    private void adapterItemMultiImgWithHead(int index, BaseViewHolder helper, final InfoNews data, int position) {
        InfoListItemView headerView = helper.getView(R.id.ztw);
        final InformationItemData infoData = data.toInformationItemData();

        headerView.setUserClickListener(new UserClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                // Two child ids both open the author's profile; any other id reaching this
                // listener is ignored.
                if ((viewId == R.id.fe) || (viewId == R.id.f4)) {
                    Navigator.openUserPage(mContext, infoData.userInfoData.getId());
                }
            }
        });
        headerView.setOnFunctionClickListener(new FunctionClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                // This detail check is a separate if, outside the chain below, so it never stops
                // the later branches from being tested.
                if (R.id.ke == viewId) {
                    jumpDetail(mContext, data, position);
                }
                if (R.id.kc == viewId) {
                    // Liking needs a signed-in user: with no session the login route opens and the
                    // child click listener is not called. Otherwise the tap is forwarded with this
                    // row's position, and only if a listener is set.
                    if (UserSession.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
                        return;
                    }
                    if (getInfoNewsListItemChildClickListener() != null)
                        getInfoNewsListItemChildClickListener().onItemChildClick(InfoNewsListAdapter.this, view, position);
                } else if (R.id.k8 == viewId) {
                    // The share panel needs an Activity, so from any other context the tap is
                    // dropped. The web share URL fills two argument slots of the share content.
                    if (view.getContext() != null && view.getContext() instanceof Activity) {
                        ShareContent shareContent = new ShareContent(data.getTitle(), data.getWebShareUrl(), data.getPreview(), data.getImgUrl(), data.getWebShareUrl(), data.getId(), "1");
                        ShareHelper2.showSharePanel((Activity) view.getContext(), shareContent);
                    }
                } else if (R.id.kk == viewId) {
                    // Same navigation as jumpDetail, but any exception it throws is printed and
                    // swallowed, so it cannot escape the click handler.
                    try {
                        String infoId = data.getId();
                        int infoMadia = data.getMediaType();
                        if (mFragment!=null){
                            mFragment.navigateToDetail(infoId, infoMadia, position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        });

        // Face clicks report the tapped image's position, which becomes the gallery's start index;
        // it is not the row position.
        headerView.setOnFaceClickListener(pos -> MultiImgJump(mContext, index, data, pos));
        headerView.setData(infoData);
    }

    /**
     * Binds video rows (types 5 and 6); index 0 shows the author block and any other value hides
     * it.
     */
    private void adapterItemVideo(int index, BaseViewHolder helper, final InfoNews data, int position) {
        InfoVideoListItemView headerView = helper.getView(R.id.zt9);
        final InformationItemData infoData = data.toInformationItemData();

        if (index == 0) {
            infoData.showUser = true;
        } else {
            infoData.showUser = false;
        }

        headerView.setUserClickListener(new UserClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                if ((viewId == R.id.fe) || (viewId == R.id.f4)) {
                    Navigator.openUserPage(mContext, infoData.userInfoData.getId());
                }
            }
        });
        headerView.setOnFunctionClickListener(new FunctionClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                // Same routing as the multi-image rows, but without the extra detail id, so here
                // only ke opens the detail page.
                if (R.id.ke == viewId) {
                    jumpDetail(mContext, data, position);
                }
                if (R.id.kc == viewId) {
                    if (UserSession.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
                        return;
                    }
                    if (getInfoNewsListItemChildClickListener() != null)
                        getInfoNewsListItemChildClickListener().onItemChildClick(InfoNewsListAdapter.this, view, position);
                } else if (R.id.k8 == viewId) {
                    if (view.getContext() != null && view.getContext() instanceof Activity) {
                        ShareContent shareContent = new ShareContent(data.getTitle(), data.getWebShareUrl(), data.getPreview(), data.getImgUrl(), data.getWebShareUrl(), data.getId(), "1");
                        ShareHelper2.showSharePanel((Activity) view.getContext(), shareContent);
                    }
                }
            }
        });

        // The prepare view may be absent. When it exists, a play tap copies the thumbnail URL into
        // the shared prepare view, and a simple-mode tap opens the detail page using the tapped
        // view's context.
        if (headerView.getNewsPrepareView() != null) {
            headerView.getNewsPrepareView().setOnClickPlayListener(new NewsPrepareView.OnClickPlayListener() {
                @Override
                public void onClickPlay(ImageView view, String url) {
                    if (globalNewsPrepareView != null) {
                        globalNewsPrepareView.setThumbURL(url);
                    }
                }
            });

            headerView.getNewsPrepareView().setOnSimpleModeClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpDetail(v.getContext(), data, position);
                }
            });
        }

        // Player container taps are reported by row position only; the play listener's owner
        // decides what happens next.
        if (headerView.getPlayerContainer() != null) {
            headerView.getPlayerContainer().setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    if (mOnPlayItemChildClickListener != null) {
                        mOnPlayItemChildClickListener.onPlayItemClick(position);
                    }
                }
            });
        }

        headerView.setData(infoData);
        // Tags the item view with its holder, so code that has only the view can get back to the
        // holder.
        helper.itemView.setTag(helper);

    }

    /**
     * The context argument is not read: the item's id and media type go to the fragment together
     * with the position, and nothing happens while no fragment is set.
     */
    private void jumpDetail(Context mContext,final  InfoNews data, int position) {
        String infoId = data.getId();
        int infoMadia = data.getMediaType();
        if (mFragment!=null){
            mFragment.navigateToDetail(infoId, infoMadia, position);
        }
    }

    /**
     * Sets the row's margins, background and padding from the item's shadow type (1, 2, 3 or
     * other) and its position, then shows the bottom view only for shadow types 1 and 2.
     */
    private void handleItemBg(BaseViewHolder helper, InfoNews data, int position) {
        View layoutItemView = helper.itemView;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layoutItemView.getLayoutParams();
        // 最后一个
        if (position == getItemCount() - 1) {
            layoutParams.setMargins(DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(0), DisplayUtils.dpToPx(0));
            if (2 != data.getShadowType() && 1 != data.getShadowType() && 3 == data.getShadowType()) {
                layoutParams.setMargins(DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(0), DisplayUtils.dpToPx(0));
            }
        } else {
            // Among rows other than the last, only the first row of shadow type 1, or of an
            // unlisted type, gets a top margin: 0 dp when labelType is 2, else 6 dp. Every other
            // case sets all margins to 0.
            if (data.getShadowType() == 1) {
                if (position == 0) {
                    layoutParams.setMargins(DisplayUtils.dipToPx(0),
                            labelType == 2 ? DisplayUtils.dipToPx(0) : DisplayUtils.dpToPx(6), DisplayUtils.dipToPx(0), DisplayUtils.dpToPx(0));
                } else {
                    layoutParams.setMargins(DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(0), DisplayUtils.dpToPx(0));
                }
            } else if (2 == data.getShadowType()) {
                layoutParams.setMargins(DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(0), DisplayUtils.dpToPx(0));
            } else if (3 == data.getShadowType()) {
                layoutParams.setMargins(DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(0), DisplayUtils.dpToPx(0));
            } else {
                if (position == 0) {
                    layoutParams.setMargins(DisplayUtils.dipToPx(0),
                            labelType == 2 ? DisplayUtils.dipToPx(0) : DisplayUtils.dpToPx(6), DisplayUtils.dipToPx(0), DisplayUtils.dpToPx(0));
                } else {
                    layoutParams.setMargins(DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(0), DisplayUtils.dpToPx(0));
                }
            }
        }
        View layoutBgView = null;
        layoutBgView = helper.getView(R.id.ztw);
        // The container ids differ between row layouts, so the multi-image id is tried first and
        // the video id second.
        if (layoutBgView == null) {
            layoutBgView = helper.getView(R.id.zt9);
        }
        // 设置layout背景
        if (layoutBgView != null) {
            // Shadow types 1 and 2 get padding with no bottom space; type 3 drops the top padding
            // and adds 8 dp at the bottom.
            if (data.getShadowType() == 1) {
                layoutBgView.setBackgroundResource(R.drawable.mf);
                layoutBgView.setPadding(DisplayUtils.dipToPx(4), DisplayUtils.dipToPx(6), DisplayUtils.dipToPx(4), 0);
            }
            else if (data.getShadowType() == 2) {
                layoutBgView.setBackgroundResource(R.drawable.m6);
                layoutBgView.setPadding(DisplayUtils.dipToPx(4), DisplayUtils.dipToPx(2), DisplayUtils.dipToPx(4), 0);
            }
            else if (data.getShadowType() == 3) {
                layoutBgView.setBackgroundResource(R.drawable.m6);
                layoutBgView.setPadding(DisplayUtils.dipToPx(4), DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(4), DisplayUtils.dipToPx(8));
            }
            // 其他
            else {
                layoutBgView.setBackgroundResource(R.drawable.z2o);
                // Editor authors get 14 dp top and 9 dp bottom padding with 3 dp sides; everyone
                // else gets 4 dp sides and 6 dp top and bottom.
                if (data.getUser() != null && 1 == data.getUser().getIsEditor()) {
                    layoutBgView.setPadding(DisplayUtils.dipToPx(3), DisplayUtils.dipToPx(14), DisplayUtils.dipToPx(3), DisplayUtils.dipToPx(9));
                } else {
                    layoutBgView.setPadding(DisplayUtils.dipToPx(4), DisplayUtils.dipToPx(6), DisplayUtils.dipToPx(4), DisplayUtils.dipToPx(6));
                }
                // Runs after the margin block above and replaces its result for unlisted shadow
                // types: row 0 with labelType 2 had a 0 dp top margin there but ends with
                // dipToPx(6) here.
                if (position == 0) {
                    layoutParams.setMargins(DisplayUtils.dipToPx(0),
                            labelType == 2 ? DisplayUtils.dipToPx(6) : DisplayUtils.dpToPx(6), DisplayUtils.dipToPx(0), DisplayUtils.dpToPx(0));
                } else {
                    layoutParams.setMargins(DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(0), DisplayUtils.dpToPx(0));
                }
            }

        }
        // Margins changed in place take effect only once the params are set back on the view.
        layoutItemView.setLayoutParams(layoutParams);

        View layoutBottomManView = helper.getView(R.id.d);
        if (layoutBottomManView != null) {
            layoutBottomManView.setVisibility((data.getShadowType() == 1 || data.getShadowType() == 2) ? View.VISIBLE : View.GONE);

        }

    }

    /**
     * 改变点赞状态
     */
    public void changeLike(View view, InfoNews data) {
        // Looks up the like icon and count inside the given row view, so the caller passes the
        // bound item view; either view may be missing and is then skipped. Both take the item's
        // like flag as their selected state.
        ImageView mLikeImg = view.findViewById(R.id.k5);
        TextView mLikeCount = view.findViewById(R.id.kd);
        if (mLikeImg != null)
            mLikeImg.setSelected(data.isLike());
        if (mLikeCount != null) {
            mLikeCount.setText(String.valueOf(data.getLikeCount()));
            mLikeCount.setSelected(data.isLike());
        }

    }


    /**
     * Builds the image URL list on a background task, then opens the gallery starting at position.
     * With no detail pictures, only index 0 falls back to the cover image, so for index 1 or 2 the
     * gallery receives an empty list.
     */
    private void MultiImgJump(final Context mContext, final int index, final InfoNews item, final int position) {
        RxJavaUtils.subscribe(new BackgroundTask<InfoNews, ArrayList<String>>(item) {
            @Override
            public ArrayList<String> doInBackground(InfoNews item) {
                List<InfoNewsImags> imgs = item.getDetailPictureHds();
                ArrayList<String> list = new ArrayList<>();
                if (imgs == null || imgs.size() == 0) {
                    if (index == 0)
                        list.add(item.getImgUrl());
                } else {
                    for (InfoNewsImags str : imgs) {
                        list.add(str.getImgUrl());
                    }
                }
                return list;
            }

            @Override
            public void onPostExecute(ArrayList<String> arrayList) {
                String mainTitle = item.getTitle();
                String content = item.getPreview();
                String webUrl = item.getWebShareUrl();
                String infoId = item.getId();
                String cmtinfoType = "1";

                // The web share URL fills two argument slots, and the fixed "1" matches the value
                // the share content uses for rows.
                Navigator.openImageGallery(mContext, arrayList, position, mainTitle, webUrl, content, webUrl, infoId, cmtinfoType);
            }

        });
    }

    /**
     * Implemented by the owner to handle like taps; it is called only while a user is signed in.
     */
    public interface InfoNewsItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * May return null; each caller checks before use.
     */
    public InfoNewsItemChildClickListener getInfoNewsListItemChildClickListener() {
        return onInfoHotItemChildClickListener;
    }

    public void setOnInfoNewsListItemChildClickListener(InfoNewsItemChildClickListener mOnInfoHotItemChildClickListener) {
        this.onInfoHotItemChildClickListener = mOnInfoHotItemChildClickListener;
    }

    /**
     * Declared after its accessors; null until set.
     */
    private InfoNewsItemChildClickListener onInfoHotItemChildClickListener;

    /**
     * Receives taps on a video row's player container, by row position.
     */
    public interface PlayItemChildClickListener {
        void onPlayItemClick(int position);
    }

    public void setOnPlayItemChildClickListener(PlayItemChildClickListener mOnPlayItemChildClickListener) {
        this.mOnPlayItemChildClickListener = mOnPlayItemChildClickListener;
    }

    /**
     * Needed for every detail navigation; until it is set, detail taps are dropped.
     */
    public void setFragment(BaseInfoListFragment mFragment) {
        this.mFragment = mFragment;
    }

    /**
     * Receives only thumbnail URLs from play taps; it may stay null, and those taps then change
     * nothing.
     */
    public void setGlobalNewsPrepareView(NewsPrepareView globalNewsPrepareView) {
        this.globalNewsPrepareView = globalNewsPrepareView;
    }
}
