/*
 * Binds a multi-type lineup list in which each item's type selects one of three layouts registered
 * in the constructor. convert fills type 1 as a team header with logos and names, leaves type 2
 * with its static layout, and fills type 3 as a row pairing a host entry with a guest entry. When
 * sportType is 2, every binding puts the guest on the left and the host on the right; otherwise
 * the host is on the left. The context passed to the constructor is used for all image loads.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.MatchBattleArrayItem;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;

import java.util.List;

public class MatchBattleArrayAdapter extends BaseMultiItemQuickAdapter<MatchBattleArrayItem, BaseViewHolder> {
    private Context context;
    /**
     * Compared with 2 in convert to decide which team goes on the left side.
     */
    private int sportType;

    public MatchBattleArrayAdapter(Context context, List<MatchBattleArrayItem> data, int sportType) {
        super(data);
        this.context = context;
        this.sportType = sportType;
        // Type ids map to layouts: 1 is the header, 3 is the paired row, and 2 is a layout with
        // nothing bound.
        addItemType(1, R.layout.z88);
        addItemType(3, R.layout.z8s);
        addItemType(2, R.layout.z8t);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchBattleArrayItem item, int position) {
        // Any type other than 1, 2 or 3 reaches default and binds nothing here.
        switch (helper.getItemViewType()) {
            case 1:
                String hostName = item.getHostName();
                String guestName = item.getGuestName();
                String hostPicUrl = item.getHostPicUrl();
                String guestPicUrl = item.getGuestPicUrl();
                ImageView leftImg = helper.getView(R.id.se7);
                ImageView rightImg = helper.getView(R.id.ldv);
                // Sport type 2 swaps the sides: the guest logo and name go to the left views se7
                // and seg, and the host's go to ldv and sev.
                if (sportType == 2) {
                    ImageLoader.loadImage(context, guestPicUrl, leftImg);
                    ImageLoader.loadImage(context, hostPicUrl, rightImg);
                    helper.setText(R.id.seg, guestName).setText(R.id.sev, hostName);
                } else {
                    ImageLoader.loadImage(context, hostPicUrl, leftImg);
                    ImageLoader.loadImage(context, guestPicUrl, rightImg);
                    helper.setText(R.id.seg, hostName).setText(R.id.sev, guestName);
                }
                break;
            case 2:
                break;
            case 3:
                String hostPicUrl3 = item.getHostPicUrl();
                String guestPicUrl3 = item.getGuestPicUrl();
                String hostName3 = item.getHostName();
                String guestName3 = item.getGuestName();
                String hostNum = item.getHostNum();
                String guestNum = item.getGuestNum();
                String hostPositionOften = item.getHostPositionOften();
                String guestPositionOften = item.getGuestPositionOften();
                ImageView hostImgIv = helper.getView(R.id.sa2);
                ImageView guestImgIv = helper.getView(R.id.sa1);
                TextView hostTv = helper.getView(R.id.zzu);
                TextView guestTv = helper.getView(R.id.zzn);
                TextView hostNumTv = helper.getView(R.id.saj);
                TextView guestNumTv = helper.getView(R.id.sap);
                TextView hostPosiTv = helper.getView(R.id.sab);
                TextView guestPosiTv = helper.getView(R.id.saq);
                View hostTwoVS = helper.getView(R.id.sal);
                View guestTwoVS = helper.getView(R.id.sam);
                // All four views are reset to visible first because holders are reused. Without
                // this, a view hidden for an earlier row would stay hidden.
                hostTwoVS.setVisibility(View.VISIBLE);
                guestTwoVS.setVisibility(View.VISIBLE);
                hostImgIv.setVisibility(View.VISIBLE);
                guestImgIv.setVisibility(View.VISIBLE);
                // For sport type 2 the left-hand views show guest data. The extra view on a side
                // is removed with GONE when that side's number or usual position is empty. The
                // image is made INVISIBLE, keeping its space, when the name is empty, and no URL
                // is loaded.
                if (sportType == 2) {
                    if (android.text.TextUtils.isEmpty(guestNum) ||
                            android.text.TextUtils.isEmpty(guestPositionOften))
                        hostTwoVS.setVisibility(View.GONE);
                    if (android.text.TextUtils.isEmpty(hostNum) ||
                            android.text.TextUtils.isEmpty(hostPositionOften))
                        guestTwoVS.setVisibility(View.GONE);
                    hostTv.setText(guestName3);
                    guestTv.setText(hostName3);
                    hostNumTv.setText(guestNum);
                    guestNumTv.setText(hostNum);
                    hostPosiTv.setText(guestPositionOften);
                    guestPosiTv.setText(hostPositionOften);
                    // Image visibility depends on the name, not on the picture URL, so a named
                    // player with an empty URL still gets a load call.
                    if (android.text.TextUtils.isEmpty(guestName3)) {
                        hostImgIv.setVisibility(View.INVISIBLE);
                    } else {
                        ImageLoader.loadImage(context, guestPicUrl3, hostImgIv);
                    }
                    if (android.text.TextUtils.isEmpty(hostName3)) {
                        guestImgIv.setVisibility(View.INVISIBLE);
                    } else {
                        ImageLoader.loadImage(context, hostPicUrl3, guestImgIv);
                    }
                } else {
                    // In the default orientation the host is on the left and the same hiding rules
                    // apply. For example, a host with number "10" but no position loses hostTwoVS
                    // while the guest side keeps its views.
                    if (android.text.TextUtils.isEmpty(hostNum) ||
                            android.text.TextUtils.isEmpty(hostPositionOften))
                        hostTwoVS.setVisibility(View.GONE);
                    if (android.text.TextUtils.isEmpty(guestNum) ||
                            android.text.TextUtils.isEmpty(guestPositionOften))
                        guestTwoVS.setVisibility(View.GONE);
                    hostTv.setText(hostName3);
                    guestTv.setText(guestName3);
                    hostNumTv.setText(hostNum);
                    guestNumTv.setText(guestNum);
                    hostPosiTv.setText(hostPositionOften);
                    guestPosiTv.setText(guestPositionOften);
                    if (android.text.TextUtils.isEmpty(hostName3)) {
                        hostImgIv.setVisibility(View.INVISIBLE);
                    } else {
                        ImageLoader.loadImage(context, hostPicUrl3, hostImgIv);
                    }
                    if (android.text.TextUtils.isEmpty(guestName3)) {
                        guestImgIv.setVisibility(View.INVISIBLE);
                    } else {
                        ImageLoader.loadImage(context, guestPicUrl3, guestImgIv);
                    }
                }
                break;
            default:
                break;
        }
    }
}
