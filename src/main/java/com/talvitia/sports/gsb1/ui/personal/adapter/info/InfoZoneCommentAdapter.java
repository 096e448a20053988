package com.talvitia.sports.gsb1.ui.personal.adapter.info;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.ui.personal.bean.info.InfoCommentBean;

import java.util.ArrayList;
import java.util.List;

import app.binding.Navigator;
import app.ui.element.ElementClickListener;

/**
 * The comments tab of a personal page: each comment the user wrote, under the user's own name and
 * avatar, with its pictures and the news item it was written on. A picture goes to the element
 * click listener (type 1 with all the comment's pictures); the news line opens the item.
 */
public class InfoZoneCommentAdapter extends BaseQuickAdapter<InfoCommentBean, BaseViewHolder> {

    private static final int ID_AVATAR = View.generateViewId();
    private static final int ID_NAME = View.generateViewId();
    private static final int ID_CONTENT = View.generateViewId();
    private static final int ID_IMAGES = View.generateViewId();
    private static final int ID_NEWS = View.generateViewId();
    private static final int ID_TIME = View.generateViewId();

    private final String userName;
    private final String headUrl;
    private ElementClickListener elementClickListener;

    public InfoZoneCommentAdapter(@Nullable List<InfoCommentBean> data, Context context, String userName, String headUrl) {
        super(0, data);
        this.userName = userName;
        this.headUrl = headUrl;
    }

    public void setOnElementClickListener(ElementClickListener listener) {
        this.elementClickListener = listener;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        ImageView avatar = new ImageView(context);
        avatar.setId(ID_AVATAR);
        int size = (int) (28 * density);
        top.addView(avatar, new LinearLayout.LayoutParams(size, size));
        TextView name = text(context, ID_NAME, 13);
        name.setPadding(pad / 2, 0, 0, 0);
        top.addView(name);
        row.addView(top);

        row.addView(text(context, ID_CONTENT, 15));
        LinearLayout images = new LinearLayout(context);
        images.setId(ID_IMAGES);
        images.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(images);
        TextView news = text(context, ID_NEWS, 13);
        news.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
        news.setMaxLines(2);
        news.setEllipsize(TextUtils.TruncateAt.END);
        row.addView(news);
        row.addView(text(context, ID_TIME, 12));
        return createBaseViewHolder(row);
    }

    private static TextView text(Context context, int id, int sp) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoCommentBean item, int position) {
        ImageLoader.loadDefaultPlaceholder(mContext, headUrl, (ImageView) helper.getView(ID_AVATAR));
        helper.setText(ID_NAME, userName == null ? "" : userName);
        helper.setText(ID_CONTENT, item.getContent() == null ? "" : item.getContent());
        helper.setText(ID_TIME, item.getCreatedDate() == null ? "" : item.getCreatedDate());

        List<String> urls = new ArrayList<>();
        for (String url : new String[]{item.getImgUrl1(), item.getImgUrl2(), item.getImgUrl3()}) {
            if (!TextUtils.isEmpty(url)) {
                urls.add(url);
            }
        }
        LinearLayout images = helper.getView(ID_IMAGES);
        images.removeAllViews();
        int size = (int) (96 * mContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < urls.size(); i++) {
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadDefault(mContext, urls.get(i), image);
            final int index = i;
            image.setOnClickListener(v -> {
                if (elementClickListener != null) {
                    elementClickListener.onElementClick(urls.get(index), 1, index, urls);
                }
            });
            images.addView(image, new LinearLayout.LayoutParams(size, size));
        }

        TextView news = helper.getView(ID_NEWS);
        String title = item.getTitle();
        news.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        news.setText(title);
        news.setOnClickListener(v -> Navigator.toNewsDetail(mContext, item.getNewsId(), item.getMediaType() == 1));
    }
}
