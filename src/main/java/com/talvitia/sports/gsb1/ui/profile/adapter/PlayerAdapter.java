/*
 * Renders a player-detail list that mixes three row kinds, chosen by each PlayerStat's item type:
 * a player header with name and photo, a position section header, and per-player performance rows.
 * The constructor maps types 1, 2 and 3 to their layouts, and convert switches on the same numbers
 * to fill the matching views. Section headers pick a label from the position section code, and
 * performance rows pick a background from the content position.
 */
package com.talvitia.sports.gsb1.ui.profile.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.profile.data.PlayerStat;

import java.util.List;

/**
 * 球员详情适配器
 */
public class PlayerAdapter extends BaseMultiItemQuickAdapter<PlayerStat, BaseViewHolder> {

    /**
     * The type numbers registered here are the same ones convert switches on, so a new row kind
     * needs both a layout here and a case below.
     */
    public PlayerAdapter(List<PlayerStat> data) {
        super(data);
        addItemType(1, R.layout.z2w);//球员信息
        addItemType(2, R.layout.z2y);//位置分区标题
        addItemType(3, R.layout.z29);//球员表现
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerStat item, int position) {
        // The switch keys on the item's own type rather than on the adapter position, so the order
        // of the list does not decide which layout a row gets.
        int position2 = item.getItemType();
        switch (position2){
            case 1:
                TextView r_qshs = helper.getView(R.id.ld7);
                ImageView range = helper.getView(R.id.ldy);

                r_qshs.setText(item.getName());
                ImageLoader.loadDefaultPlaceholder(mContext, item.getPicUrl(), range);
                break;
            case 2:
                MultTextView section_colum_title = helper.getView(R.id.ll7);
                TextView game_type = helper.getView(R.id.lht);
                // Section codes 1 to 5 each select their own string; any other code leaves the
                // label text as it was.
                int formType = item.getPosSection();
                switch (formType){
                    case 1:
                        game_type.setText(AppUtils.getString2(R.string.ja));
                        break;
                    case 2:
                        game_type.setText(AppUtils.getString2(R.string.j4));
                        break;
                    case 3:
                        game_type.setText(AppUtils.getString2(R.string.jc));
                        break;
                    case 4:
                        game_type.setText(AppUtils.getString2(R.string.j5));
                        break;
                    case 5:
                        game_type.setText(AppUtils.getString2(R.string.jd));
                        break;
                }
                // The four column titles are the same for every section and are set on each bind.
                section_colum_title.setTexts(AppUtils.getString2(R.string.jh),
                        AppUtils.getString2(R.string.j3),
                        AppUtils.getString2(R.string.jk),
                        AppUtils.getString2(R.string.jr));
                break;
            case 3:
                // The background is chosen from the content position: 1 and 2 each have their own
                // drawable, and any other value, 0 included, gets the third.
                LinearLayout match_item = helper.getView(R.id.lh2);

                //根据项目进行处理
                if (1 == item.getContentPos()){
                    match_item.setBackgroundResource(R.drawable.ow);
                }else if (2 == item.getContentPos()){
                    match_item.setBackgroundResource(R.drawable.oz);
                }else {
                    match_item.setBackgroundResource(R.drawable.oi);
                }

                ImageView perfor_pic = helper.getView(R.id.llv);
                TextView perfor_name = helper.getView(R.id.lb2);
                TextView perfor_num = helper.getView(R.id.lhl);
                TextView position_area = helper.getView(R.id.lh1);
                View v_line = helper.getView(R.id.lhb);

                ImageLoader.loadDefaultPlaceholder(mContext, item.getPicUrl(), perfor_pic);//球员照片
                perfor_name.setText(item.getName());//名字
                perfor_num.setText(item.getShirtNumber());//球衣号
                position_area.setText(item.getPosition());//场上区域
                // The divider beside the position text is hidden when the position is null or
                // empty, so a blank position shows no separator.
                if (TextUtils.isEmpty(item.getPosition())){
                    v_line.setVisibility(View.GONE);
                }else {
                    v_line.setVisibility(View.VISIBLE);
                }

                //球员详情
                String playerIn = item.getPlayerIn();
                String goal = item.getGoal();
                String assist = item.getAssist();

                // The four detail cells are the playerIn, goal and assist strings as given,
                // followed by a literal dash in the fourth cell.
                MultTextView player_detail = helper.getView(R.id.lhq);
                player_detail.setTexts(playerIn, goal, assist, "-");
                break;
        }
    }
}
