/*
 * Binds each AnchorInfo into a two-column grid cell. It sets side margins by column, places an
 * optional corner mark, shows the follow and red-packet indicators, and picks the room image or a
 * live screenshot as the cover. It then fills in the avatar, title, name and a formatted hot
 * count. Pixel sizes come from dimension resources, which are read in the constructor or on the
 * first bind and reused for every cell.
 */
package com.talvitia.sports.main.anchor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.anchor.MarkItem;
import com.talvitia.sports.base.DisplayUtils;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.NumberFormatUtils;
import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.main.R;

import java.util.List;

import app.data.cache.BlockingFilter;

public class AnchorsAdapter extends BaseQuickAdapter<AnchorInfo, BaseViewHolder> {

    //标签 宽高
    private int markHeight, markWidth;
    /** 6dp边距 */
    private float dp_6;
    /** 头像 宽高 */
    private int dp_32;
    /**
     * deviceWidth is half the screen width left after subtracting dp_36. For example, a 1080 px
     * screen with dp_36 = 108 px gives (1080 - 108) / 2 = 486 px.
     */
    private int deviceWidth, deviceHeight;

    public AnchorsAdapter(@Nullable List<AnchorInfo> data) {
        super(R.layout.gz, data);
        dp_6 = (int) AppUtils.getDimension2(R.dimen.dp_6);
        dp_32 = (int) AppUtils.getDimension2(R.dimen.dp_32);
        deviceWidth = (int)((DisplayUtils.getScreenWidth() - AppUtils.getDimension2(R.dimen.dp_36)) / 2.0f);
        deviceHeight = (int) AppUtils.getDimension2(R.dimen.dp_96);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnchorInfo item, int index) {

        // A null item returns early and leaves the holder's views as the previous item set them.
        if (item == null) {
            return;
        }
        GridLayoutManager.LayoutParams params  = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Even indexes get only a left margin and odd indexes only a right margin, so index 0 is
        // padded on its left and index 1 on its right. The cast assumes the cell sits in a
        // GridLayoutManager.
        if (index % 2 == 0) {
            params.rightMargin = 0;
            params.leftMargin = (int) dp_6;
        } else {
            params.rightMargin = (int) dp_6;
            params.leftMargin = 0;
        }
        holder.itemView.setLayoutParams(params);
        //关注Logo
        holder.setVisibleGone(R.id.zev, "1".equals(item.getIsGsing()));

        ImageView iv_cover = holder.getView(R.id.rn);
        ImageView iv_head = holder.getView(R.id.z2q);
        TextView tv_title = holder.getView(R.id.yx);
        TextView tv_user_name = holder.getView(R.id.z2m);
        TextView tv_hot = holder.getView(R.id.zlw);
        ImageView jiao_biao = holder.getView(R.id.zeg);


        // The mark size is read on the first bind, when mContext is available, and is kept for
        // later items.
        if(markHeight == 0 || markWidth == 0){
            markHeight = (int) this.mContext.getResources().getDimension(R.dimen.dp_46);
            markWidth = (int) this.mContext.getResources().getDimension(R.dimen.dp_92);
        }
        //头像角标
        jiao_biao.setVisibility(View.GONE);
        // The mark is hidden just above and is shown only for a mark with a non-empty image, so a
        // recycled holder never keeps the previous item's mark.
        if(item.getMark()!=null&&!TextUtils.isEmpty(item.getMark().getImg())){
            jiao_biao.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(markWidth, markHeight);
            MarkItem mark = item.getMark();
            boolean placed = true;
            // Places 1 to 4 pin the mark to the top-end, bottom-end, top-start and bottom-start
            // corners. Any other value hides the mark again and skips the image load.
            switch (mark.getPlace()) {
                case 1:
                    p.addRule(RelativeLayout.ALIGN_PARENT_END);
                    p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case 2:
                    p.addRule(RelativeLayout.ALIGN_PARENT_END);
                    p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                case 3:
                    p.addRule(RelativeLayout.ALIGN_PARENT_START);
                    p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case 4:
                    p.addRule(RelativeLayout.ALIGN_PARENT_START);
                    p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                default:
                    jiao_biao.setVisibility(View.GONE);
                    placed = false;
                    break;
            }
            if (placed) {
                jiao_biao.setLayoutParams(p);
                ImageLoader.loadSizedWithPlaceholder(mContext, mark.getImg(), jiao_biao, 0,markWidth,markHeight);
            }
        }



        //红包界面隐藏
        boolean isRedPacket = "1".equals(item.getIsEnvelope());
        holder.getView(R.id.za2).setVisibility(isRedPacket ? View.VISIBLE : View.GONE);

        /******************************************************************/
        //红包主播动画边框
        //做展示层的转换
        boolean showRedPacketBorder = isRedPacket;
        // The border colour is set or cleared to 0 on every bind, so a recycled avatar does not
        // keep a red-packet border. This applies only when the avatar view is an
        // STCircleImageView.
        if (iv_head instanceof STCircleImageView) {
            if (showRedPacketBorder) {
                ((STCircleImageView) iv_head).setBorderColorRes(AppUtils.getColor2(R.color.color_fa494f));
            } else {
                ((STCircleImageView) iv_head).setBorderColorRes(0);
            }
        }
/********************************************************************/

        ImageView iv_hot = holder.getView(R.id.zl9);


        /***************************************************/
        //恢复默认显示
        iv_head.setVisibility(View.VISIBLE);
        tv_user_name.setVisibility(View.VISIBLE);
        tv_hot.setVisibility(View.VISIBLE);
        iv_hot.setVisibility(View.VISIBLE);


        // The cover is the screenshot only when the "showLiveCover" setting is on (false if never
        // stored) and the league is not blocked; otherwise roomImg keeps the room image.
        boolean isBlock = BlockingFilter.isLeagueBlocked(item.getLeagueId());
        boolean isShowAnchorCapture = MmkvStore.getBooleanOrDefault("showLiveCover",false);
         /*
            如果关闭了实时截图
            或者联赛被过滤了，不显示实时截图
         */
        String roomImg = item.getRoomImg();
        if (!isShowAnchorCapture || isBlock){
        }else {
            String screenShotUrl = item.getScreenShotUrl();
            roomImg = screenShotUrl;
        }

        // The screenshot is loaded without a fade and the room image with a placeholder load; both
        // use R.mipmap.qu.
        if(isShowAnchorCapture && !isBlock) {
            ImageLoader.loadNoFade(this.mContext,roomImg, iv_cover, R.mipmap.qu);
        } else {
            ImageLoader.loadWithPlaceholder(this.mContext,roomImg, iv_cover,R.mipmap.qu);
        }
        ImageLoader.loadSizedDefault(this.mContext,item.getHeadImageUrl(), iv_head, dp_32, dp_32);
        tv_title.setText(item.getTitle());
        tv_user_name.setText(item.getNickName());

        long hot = ParseUtils.parseLong(item.getAnchorHot());
        String hotStr = NumberFormatUtils.formatCountLong(hot);
        tv_hot.setText(hotStr);
    }
}
