/*
 * Lists the floating-window items held by SuspensionManager, oldest first by addTime, and lets the
 * user open or close each one. initData copies the manager's map into datas, sorts it and inflates
 * one row per item. A click on a row's close icon goes through processClick to remove, which
 * deletes the item from the manager and animates its row out. A click on the row itself goes to
 * goDetail, which routes by item type and then finishes. The static open flag is true from
 * initData until onDestroy.
 */
package com.talvitia.sports.common.manager.levitation.suspension;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.utils.ListHelperT;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.baselib.utils.DensityUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.route.MatchRouter;

public class MeLDetActivity extends SystemBarActivity {
    private LinearLayout sbody;
    private LinearLayout llContainer;
    List<SuspensionItem> datas = new LinkedList<>();
    /**
     * SuspensionWindow.refresh does nothing while this is true, so the floating icon stays hidden
     * as long as this screen exists.
     */
    public static boolean open;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An instance that receives a new intent rebuilds its rows from the manager's current
        // items instead of keeping a stale list.
        initData();
    }

    @Override
    protected void bindEvent() {
        sbody.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch that reaches sbody closes the screen; returning true consumes the
                // event.
                finish();
                return true;
            }
        });
    }

    @Override
    protected void initView() {
        sbody = findViewById(R.id.sq);
        llContainer = findViewById(R.id.sm);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zw;
    }

    @Override
    protected void initData() {
        open = true;
        datas.clear();
        for (Map.Entry<String, SuspensionItem> entry : SuspensionManager.getInstance().getItems().entrySet()) {
            datas.add(entry.getValue());
        }

        // Sorted ascending by addTime because the manager's HashMap gives no order: for addTime
        // 100 and 40 the difference is 60, so the item added at 40 comes first.
        Collections.sort(datas, new Comparator<SuspensionItem>() {
            @Override
            public int compare(SuspensionItem suspensionItem, SuspensionItem suspensionItem2) {
                return (int) (suspensionItem.addTime - suspensionItem2.addTime);
            }
        });

        // With no items the whole body is hidden; processClick also finishes once the last item is
        // removed.
        if (datas.size() > 0) {
            sbody.setVisibility(View.VISIBLE);
        } else {
            sbody.setVisibility(View.GONE);
        }
        llContainer.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            SuspensionItem item = datas.get(i);
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.nc, null);

            STCircleImageView iv_avatar = viewGroup.findViewById(R.id.jg);
            // Type 4 with a non-blank name gets a text avatar from the first character of the
            // trimmed name. Type 4 without a name, and types 2, 3 and 5, load the icon with
            // loadPlaceholderC2. Every other type (1 and below, 6 and above) uses
            // loadPlaceholderBy.
            if (item.getType() == 4) {
                if (!TextUtils.isEmpty(item.getName().trim())){
                    iv_avatar.setImageBitmap(ListHelperT.createTextAvatar(item.getName().trim().substring(0,1),1));
                }else {
                    ImageLoader.loadPlaceholderC2(this, datas.get(i).getIcon(),iv_avatar);
                }

            } else if(item.getType() == 5){
                ImageLoader.loadPlaceholderC2(this, datas.get(i).getIcon(),iv_avatar);
            }else if(item.getType() > 1 && item.getType() < 6){
                ImageLoader.loadPlaceholderC2(this, datas.get(i).getIcon(),iv_avatar);
            }else {
                ImageLoader.loadPlaceholderBy(this, datas.get(i).getIcon(), iv_avatar);
            }
            TextView tvTitle = viewGroup.findViewById(R.id.yj);
            tvTitle.setText(item.getName());

            ImageView ivClose = viewGroup.findViewById(R.id.jv);
            // The tag holds the row index, used later to find the view to animate, and the id,
            // used to find the item to delete.
            ivClose.setTag(new ItemTag(i, item.id));
            ivClose.setOnClickListener(this);
            viewGroup.findViewById(R.id.j7).setOnClickListener((e) -> {
                goDetail(item);
            });
            llContainer.addView(viewGroup);
            // The row was inflated without a parent, so it has layout params only after addView.
            // Every row after the first gets a 16 dp top gap.
            if (i > 0) {
                ((LinearLayout.LayoutParams) viewGroup.getLayoutParams()).topMargin = DensityUtils.dp(16);
            }
        }

    }

    private void goDetail(SuspensionItem item) {
        if (item.getType() <= 3) {
            // tab of the match detail page to open for this item type
            int type = 5;

            // Type 1 maps to tab 2, type 2 keeps the default 5, type 3 maps to 3, and any other
            // type at or below 3 (0 or negative) maps to 1.
            if (item.getType() == 1){
                type = 2;
            }else if (item.getType() != 2){
                type = item.getType() == 3 ? 3 : 1;
            }

            // parseInt throws for a non-numeric id; the exception is printed and the screen still
            // finishes below.
            try {
                MatchRouter.openMatchDetail(this, Integer.parseInt(item.id),type);
            }catch (Exception e){
                e.printStackTrace();
            }

        } else if (item.getType() == 4) {
            ARouter.getInstance().build("/INFORMATION/CompMatchHonorActivity").withString("NEWS_ID", item.id).withBoolean("NEWS_TYPE", true).withString("IS_REVIEW", "2").navigation(this, 0);
        } else if(item.getType() == 5){
            ARouter.getInstance().build("/INFORMATION/CreateMomentActivity").withString("topicId", item.id).withBoolean("isToFirst",true).navigation(this);
        }else if (item.getType() > 5){
            MatchRouter.openDetailPage(this, item.id, item.extra);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag first lets refresh show the floating icon again; while open is true,
        // refresh returns early.
        open = false;
        SuspensionWindow.getInstance().refresh();
    }

    @Override
    protected void processClick(View view) {
        super.processClick(view);
        Object tag = view.getTag();
        if (view.getId() == R.id.jv) {
            if (tag != null) {
                remove((ItemTag) tag);
                if (datas.size() == 0) {
                    finish();
                }

            }
        }
    }

    private void remove(ItemTag tag) {
        try {
            // Removing from the manager rewrites storage and posts the window event. The floating
            // icon then recomposes its image but stays hidden, because open is still true.
            if (datas.size() > 0) {
                SuspensionItem match = null;
                if (datas != null) {
                    for (SuspensionItem item : datas) {
                        if (item.id.equals(tag.id)) {
                            match = item;
                        }
                    }
                }
                if (match != null) {
                    SuspensionManager.getInstance().removeItem(match.id);
                    datas.remove(match);
                }
            }

            // Rows are only set to GONE, never removed from llContainer, so the index saved at
            // build time still addresses the same child until the next initData.
            View child = llContainer.getChildAt(tag.position);

            Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_hide_right);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    child.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            child.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is set, so the context must be an Activity;
     * SuspensionWindow.openDetail adds that flag because it starts from the application context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MeLDetActivity.class));
    }

    // row position in the list and id of the item shown there
    static class ItemTag {
        int position;
        String id;

        public ItemTag(int position, String id) {
            this.position = position;
            this.id = id;
        }
    }


}
