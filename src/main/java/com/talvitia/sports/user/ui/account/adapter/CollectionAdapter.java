/*
 * Renders a mixed list of news items, community posts and short-video entries, with a layout per
 * item type registered in the constructor. Type 0 rows are date headers whose label comes from
 * getCreateDate, which uses isNow and dayForWeek to append 今天 or a weekday name. Other content
 * rows are filled by item class; the cancel button on news and post cards reports the item id and
 * type to cancelListenter, and types 4 and 5 hide that button. ObriBexList items are sized against
 * itemWidth and open a video detail screen that receives pageNum and pageSize, which callers keep
 * current.
 */
package com.talvitia.sports.user.ui.account.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.NumberFormatUtils;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.common.widget.multiview.NineGridAdapter;
import com.talvitia.sports.common.widget.multiview.NineGridView;
import com.talvitia.sports.common.widget.multiview.ImageItem;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.entity.CollectionNewsList;
import com.talvitia.sports.user.entity.CommunityPostList;
import com.talvitia.sports.user.entity.ObriBexList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import kotlin.jvm.functions.Function2;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CollectionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Paging values forwarded to the video detail screen when a video card is tapped; the adapter
     * only reads them, at tap time, never changes them.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Placeholder drawables; getRandomThumbs picks one on every bind, so a rebound card may show a
     * different placeholder.
     */
    private final int[] thumbs = {R.drawable.q7, R.drawable.q6, R.drawable.qg, R.drawable.qy,
            R.drawable.qx};
    /**
     * Receives the item id and item type when the cancel button on a news or post card is tapped;
     * its Integer result is ignored, and while it is null taps do nothing.
     */
    public Function2<String, Integer, Integer> cancelListenter;

    /**
     * Video card width in pixels: half the screen width minus dp_17, e.g. a 1080 px screen with
     * dp_17 resolving to 51 px gives 540 − 51 = 489.
     */
    private int itemWidth;

    /**
     * Types 1 and 4 share one layout and types 2 and 5 share another, so for 4 and 5 the hidden
     * cancel button is the visible difference; the Activity is used only to compute itemWidth
     * here.
     */
    public CollectionAdapter(List<MultiItemEntity> data, Activity context) {
        super(data);
        addItemType(0, R.layout.z5a);
        addItemType(1, R.layout.z54);
        addItemType(2, R.layout.z5d);
        addItemType(3, R.layout.z5h);
        addItemType(4, R.layout.z54);
        addItemType(5, R.layout.z5d);
        addItemType(11, R.layout.z5c);
        addItemType(12, R.layout.z55);
        itemWidth = (int) (ScreenUtils.getScreenWidth(context) * 1.0f / 2 - context.getResources().getDimension(R.dimen.dp_17));
    }

    /**
     * Builds a header label as "date / suffix": 今天 when the string equals today's yyyy-MM-dd,
     * otherwise the weekday name from dayForWeek. Null becomes an empty string; a string that does
     * not parse makes dayForWeek throw, the exception is printed, and the suffix stays empty, so
     * "abc" yields "abc / ".
     */
    private String getCreateDate(String dataTime) {
        String num = "";
        if (dataTime == null) {
            dataTime = "";
        }
        if (isNow(dataTime)) {
            return dataTime + " / 今天";
        }
        try {
            switch (dayForWeek(dataTime)) {
                case 1:
                    num = "星期一";
                    break;
                case 2:
                    num = "星期二";
                    break;
                case 3:
                    num = "星期三";
                    break;
                case 4:
                    num = "星期四";
                    break;
                case 5:
                    num = "星期五";
                    break;
                case 6:
                    num = "星期六";
                    break;
                case 7:
                    num = "星期日";
                    break;
                default:
                    break;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // num is still empty here only when parsing threw, since a successful parse always yields
        // 1 to 7.
        return dataTime + " / " + num;
    }

    /**
     * Converts Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday is 7, to Monday = 1 through
     * Sunday = 7: Sunday maps to 7 and every other day shifts down by one (Monday 2 → 1). Parsing
     * uses the default time zone and throws ParseException when the text does not start with a
     * yyyy-MM-dd date.
     */
    public int dayForWeek(String pTime) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(pTime));
        int dayForWeek = 0;
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            dayForWeek = 7;
        } else {
            dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return dayForWeek;
    }

    /**
     * 是否是今天
     */
    private boolean isNow(String date) {
        // Exact string comparison with today's date formatted in the default time zone, so a value
        // with a time part or without zero padding never counts as today.
        if (date == null) {
            date = "";
        }
        Date nowDate = new Date();
        SimpleDateFormat df_day = new SimpleDateFormat("yyyy-MM-dd");
        String nowDay = df_day.format(nowDate);
        if (date.equals(nowDay)) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches first on item type, then on item class: types 11 and 12 bind nothing, type 0
     * fills only the header date and returns, and other types fill a news, post or video card.
     * Listeners are set on every bind, replacing the previous item's on a recycled view.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item, int position) {
        switch (item.getItemType()) {
            case 11:
            case 12:
                break;
            default:
                if (item instanceof CollectionNewsList) {
                    final CollectionNewsList newsList = (CollectionNewsList) item;
                    switch (item.getItemType()) {
                        case 0: {
                            // The footprint date is preferred; the created date is used only when
                            // the footprint date is null or empty.
                            if (!TextUtils.isEmpty(newsList.getFootprintDate())) {
                                ((TextView) helper.getView(R.id.s9f)).setText(getCreateDate(newsList.getFootprintDate()));
                            } else {
                                ((TextView) helper.getView(R.id.s9f)).setText(getCreateDate(newsList.getCreatedDate()));
                            }
                        }
                        // Header rows return here so none of the later class checks run for them.
                        return;
                        default:
                            ((TextView) helper.getView(R.id.s9z)).setText(newsList.getTitle());
                            // The listener captures this item's id and type, so a rebind replaces
                            // it with the new item's values.
                            helper.getView(R.id.s9w).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (cancelListenter != null) {
                                        cancelListenter.invoke(newsList.getId(), item.getItemType());
                                    }
                                }
                            });
                            if (item.getItemType() == 4 || item.getItemType() == 5) {
                                helper.getView(R.id.s9w).setVisibility(View.GONE);
                            }
                            ((TextView) helper.getView(R.id.s99)).setText("" + newsList.getCommentCount());
                            // The cover picture is used when present; the plain image URL is the
                            // fallback when the cover is null or empty.
                            ImageLoader.loadWithoutTransition(mContext, TextUtils.isEmpty(newsList.getCoverPicture()) ? newsList.getImgUrl() : newsList.getCoverPicture(), helper.getView(R.id.s96));
                            // Tapping the title opens the news route with this news id; the other
                            // extras are fixed values.
                            helper.getView(R.id.s9z).setOnClickListener(view -> {
                                ARouter.getInstance()
                                        .build("/INFORMATION/CompMatchHonorActivity")
                                        .withString("NEWS_ID", newsList.getId())
                                        .withBoolean("NEWS_TYPE", true)
                                        .withString("IS_REVIEW", "2")
                                        .navigation(mContext);
                            });
                            break;
                    }
                }
                if (item instanceof CommunityPostList) {
                    final CommunityPostList postList = (CommunityPostList) item;
                    switch (item.getItemType()) {
                        // Post headers use only the created date, with no footprint fallback.
                        case 0:
                            ((TextView) helper.getView(R.id.s9f)).setText(getCreateDate(postList.getCreatedDate()));
                            return;
                        default:
                            // The post author's head image goes into the same view that news cards
                            // use for their cover.
                            ImageLoader.loadWithoutTransition(mContext, postList.getHeadImgUrl(), helper.getView(R.id.s96));
                            ((TextView) helper.getView(R.id.s9z)).setText(postList.getContent());
                            helper.getView(R.id.s9w).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (cancelListenter != null) {
                                        cancelListenter.invoke(postList.getId(), item.getItemType());
                                    }
                                }
                            });
                            if (item.getItemType() == 4 || item.getItemType() == 5) {
                                helper.getView(R.id.s9w).setVisibility(View.GONE);
                            }
                            ((TextView) helper.getView(R.id.ss8)).setText("" + postList.getNickname());
                            ((TextView) helper.getView(R.id.m)).setText(DateUtils.getTimeAgo(postList.getCreatedDate()));
                            ((TextView) helper.getView(R.id.s99)).setText("" + postList.getSonNum());
                            ((TextView) helper.getView(R.id.s9x)).setText("" + postList.getLikeCount());
                            CardView cardView = helper.getView(R.id.th);

                            NewsPrepareView newsPrepareView = helper.getView(R.id.tk);
                            NineGridView nineGridView = helper.getView(R.id.tr);
                            // Chooses the media area: a non-empty videoUrl shows the video card
                            // and hides the image grid; otherwise a non-empty image list fills the
                            // grid and hides the card; with neither, both are hidden. Only the
                            // shown view gets the dp_5 top margin.
                            if (!TextUtils.isEmpty(postList.videoUrl)) {
                                ImageView imageView = newsPrepareView.findViewById(com.talvitia.sports.baselib.R.id.w7);
                                newsPrepareView.setThumbURL(postList.getImgUrl());
                                // The prepare view gets the thumbnail URL plus a callback that
                                // loads whatever URL it passes into the thumb view it passes; the
                                // inner w7 view is also loaded directly below.
                                newsPrepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
                                    @Override
                                    public void onLoadThumb(ImageView thumb, String videoUrl) {
                                        ImageLoader.loadAltPlaceholder(mContext, videoUrl, thumb);
                                    }
                                });
                                ImageLoader.loadAltPlaceholder(mContext, postList.getImgUrl(), imageView);
                                setViewVisibliltyWithMargin(cardView, View.VISIBLE, (int) mContext.getResources()
                                        .getDimension(R.dimen.dp_5));
                                setViewVisibliltyWithMargin(nineGridView, View.GONE, 0);
                            } else if (postList.getPostImgLists() != null && !postList.getPostImgLists().isEmpty()) {
                                // Each image URL becomes one ImageItem in list order, and a new
                                // NineGridAdapter is set on every bind.
                                List<ImageItem> imageItems = new ArrayList();
                                for (int i = 0; i < postList.getPostImgLists().size(); i++) {
                                    ImageItem imageItem = new ImageItem();
                                    imageItem.url = postList.getPostImgLists().get(i);
                                    imageItems.add(imageItem);
                                }
                                nineGridView.setAdapter(new NineGridAdapter(mContext, imageItems));
                                setViewVisibliltyWithMargin(cardView, View.GONE, 0);
                                setViewVisibliltyWithMargin(nineGridView, View.VISIBLE, (int) mContext.getResources()
                                        .getDimension(R.dimen.dp_5));
                            } else {
                                setViewVisibliltyWithMargin(nineGridView, View.GONE, 0);
                                setViewVisibliltyWithMargin(cardView, View.GONE, 0);
                            }
                            helper.getView(R.id.s9z).setOnClickListener(view -> {
                                ARouter.getInstance()
                                        .build("/INFORMATION/CreateMomentActivity")
                                        .withString("topicId", postList.getId())
                                        .navigation(mContext);
                            });
                            break;
                    }
                }
                // Video entries are handled whatever their item type, with the cover height
                // derived from the entry's own dimensions.
                if (item instanceof ObriBexList) {
                    ObriBexList videoList = (ObriBexList) item;
                    ImageView imageView = (ImageView) helper.getView(R.id.lam);

                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    int width = videoList.getWidth();
                    int high = videoList.getHigh();
                    if (width > 0 && high > 0) {
                        // Keeps the source aspect ratio at itemWidth, e.g. width 720, high 1280,
                        // itemWidth 489 gives 1280/720 × 489 ≈ 869 px after truncation; zero or
                        // negative dimensions fall back to dp_217.
                        layoutParams.height = (int) (high * 1.0f / width * itemWidth);
                    } else {
                        layoutParams.height = (int) helper.itemView.getResources().getDimension(R.dimen.dp_217);
                    }
                    imageView.setLayoutParams(layoutParams);

                    helper.setText(R.id.h, videoList.getTitle());
                    // Counts arrive as strings and are converted with ParseUtils.parseInt before
                    // formatCount shortens them.
                    helper.setText(R.id.lat, NumberFormatUtils.formatCount(ParseUtils.parseInt(videoList.getLikeCount())));
                    helper.setText(R.id.lap, NumberFormatUtils.formatCount(ParseUtils.parseInt(videoList.getPageViews())));

                    // The image is requested at exactly itemWidth by the computed height, with a
                    // randomly chosen placeholder.
                    ImageLoader.loadSizedWithPlaceholder(mContext, videoList.getCoverPicture(), imageView, getRandomThumbs(), itemWidth, layoutParams.height);

                    imageView.setOnClickListener(view -> {
                        // Navigation parameters travel as one serializable String map; position is
                        // the bind position captured in the lambda, while pageNum and pageSize are
                        // read when the tap happens.
                        HashMap<String, String> params = new HashMap();
                        params.put("frome", "2");
                        params.put("authorId", videoList.getUserId());
                        params.put("type", "3");
                        params.put("pageNum", pageNum + "");
                        params.put("pageSize", pageSize + "");
                        params.put("isEnableLoadMore", "true");
                        params.put("isReset", "false");
                        params.put("position", position + "");
                        ARouter.getInstance()
                                .build("/INFORMATION/UserVedioDetail")
                                .withSerializable("params", params)
                                .navigation(mContext);
                    });

                    break;
                }
                break;
        }
    }

    /**
     * Returns one of the five thumbs uniformly at random, with a new Random per call; the catch
     * path returns the baselib qg drawable.
     */
    private int getRandomThumbs() {
        try {
            Random random = new Random();
            int index = random.nextInt(thumbs.length);
            return thumbs[index];
        } catch (Exception e) {
            e.printStackTrace();

            return com.talvitia.sports.baselib.R.drawable.qg;
        }
    }

    /**
     * Sets visibility first, then the top margin; the margin is applied only when the layout
     * params are LinearLayout.LayoutParams, and any other type or null params throws, which is
     * caught and printed with the visibility already applied.
     */
    private void setViewVisibliltyWithMargin(View view, int visibilty, int topMargin) {
        view.setVisibility(visibilty);
        try {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = topMargin;
            view.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
