/*
 * Header view with a fixed title and a RecyclerView that lists map statistics as an expandable
 * two-level tree. Top-level MapData rows show the map logo, win rate, name, use count and a strip
 * of recent-result icons. Tapping a row calls expandOrCollapse, which shows or hides its
 * MapDataChild rows with per-map round, pistol-round, first-five-rounds and two-rate figures.
 * setDataList collapses every top-level node before handing the list to the adapter.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConstants;
import span.SpanUtils;
import com.talvitia.sports.baselib.utils.DensityUtils;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.provider.BaseNodeProvider;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.talvitia.sports.baselib.data.CompetetionDataBean;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.RateProgress;
import com.talvitia.sports.gsb3.R;

import java.util.List;

public class CompetetionTeamDataMapHeadLayout  extends LinearLayout {
    private TextView titleView;
    private RecyclerView recyclerView;
    private CompetetionTeamMapAdapter adapter;

    public CompetetionTeamDataMapHeadLayout(Context context) {
        super(context);
        initViews();
    }

    public CompetetionTeamDataMapHeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CompetetionTeamDataMapHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates into this view and attaches first, because setupRecycler relies on recyclerView
     * having been found.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.bh, this, true);
        recyclerView = findViewById(R.id.de);
        titleView = findViewById(R.id.h);
        titleView.setText("地图数据");
        setupRecycler();
    }

    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CompetetionTeamMapAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Every element is cast to MapData, so the list must hold only top-level nodes or a
     * ClassCastException is thrown. Setting expanded to false makes each new list start collapsed.
     * A null or empty list skips the loop but is still passed to the adapter.
     */
    public void setDataList(List<? extends BaseNode> list) {
        if(list!=null &&list.size()>0){
            for(int i=0;i<list.size();i++){
                CompetetionDataBean.MapData data=(CompetetionDataBean.MapData) list.get(i);
                data.setExpanded(false);
            }
        }
        adapter.setNewInstance(list);
    }

    /**
     * Node adapter with two full-span providers, one for each view type that getItemType returns.
     */
    public static class CompetetionTeamMapAdapter extends BaseNodeAdapter{
        public CompetetionTeamMapAdapter() {
            addFullSpanNodeProvider(new MapProvider());
            addFullSpanNodeProvider(new MapChildProvider());
        }
        /**
         * Returns 1 for MapData and 2 for MapDataChild, matching getItemViewType() in
         * MapProvider and MapChildProvider. Any other node gets -1, and no provider is registered
         * for that type.
         */
        @Override
        protected int getItemType(List<? extends com.chad.library.adapternew.base.entity.node.BaseNode> list, int i) {
            com.chad.library.adapternew.base.entity.node.BaseNode node = list.get(i);
            if (node instanceof CompetetionDataBean.MapData) {
                return 1;
            } else if (node instanceof CompetetionDataBean.MapDataChild) {
                return 2;
            }
            return -1;
        }

        /**
         * Binds MapData rows (view type 1) and toggles their children on click.
         */
        class MapProvider extends BaseNodeProvider{
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.hw;
            }

            @Override
            public void convert(BaseViewHolder baseViewHolder, BaseNode node) {
                CompetetionDataBean.MapData data=(CompetetionDataBean.MapData) node;
                ImageView mPicView=baseViewHolder.getView(R.id.zhc);
                ImageLoader.loadRounded(getContext(),data.mapLogo,mPicView,0,12,false);
                baseViewHolder.setText(R.id.zhh,"地图"+AppConstants.WIN_RATE_LABEL+"："+data.adMapWR+"%");
                baseViewHolder.setText(R.id.zh5,data.mapName);
                baseViewHolder.setText(R.id.zh3,String.format("使用次数：%d",data.mapUseCount));
                ViewGroup group=baseViewHolder.getView(R.id.zhd);
                // The result-icon strip is rebuilt on every bind.
                fillRecentRecords(group,data.recentRecords);

            }

            /**
             * Clears the group first, because row views are recycled and would otherwise keep
             * icons from an earlier map. With empty text the group stays empty and its background
             * is left as it was. Otherwise a header label comes first, then one icon per
             * comma-separated value: 0 picks zxb and any other parsed value picks zxl. So "0,1,0"
             * yields the header, zxb, zxl, zxb.
             */
            private void fillRecentRecords(ViewGroup group, String recentRecords) {
                group.removeAllViews();
                if(!TextUtils.isEmpty(recentRecords) && recentRecords.length()>0){
                    group.setBackgroundResource(R.drawable.fu);
                    TextView textView=createHeaderView();
                    group.addView(textView);
                     if(recentRecords.contains(",")){
                       String [] records=recentRecords.split(",");
                       for(int i=0;i<records.length;i++){
                           int result=ParseUtils.parseInt(records[i]);
                           ImageView image=createIcon(result==0?true:false);
                           group.addView(image);
                       }
                     }else{
                         // A value with no comma is treated as a single record, giving the header
                         // plus one icon.
                         int result=ParseUtils.parseInt(recentRecords);
                         ImageView image=createIcon(result==0?true:false);
                         group.addView(image);
                     }
                }

            }

            /**
             * Builds the 10sp grey label placed before the icons.
             */
            private TextView createHeaderView(){
                TextView tv=new TextView(getContext());
                LayoutParams layoutParams=new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                tv.setTextColor(Color.parseColor("#bbbbbb"));
                tv.setText("近期战绩");

                tv.setLayoutParams(layoutParams);
                return tv;
            }

            private ImageView createIcon(boolean isRight){
                ImageView icon=new ImageView(getContext());
                LayoutParams layoutParams=new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each icon gets a 5dp left margin, converted to pixels, to space it from the view
                // before it.
                layoutParams.leftMargin= DensityUtils.dpToPx(5);
                icon.setImageResource(isRight?R.drawable.zxb:R.drawable.zxl);
                icon.setLayoutParams(layoutParams);
                return icon;
            }

            @Override
            public void onClick(BaseViewHolder baseViewHolder, View view, BaseNode node, int i) {
                // Toggles the children of the node at adapter position i.
                getAdapter().expandOrCollapse(i);
            }
        }

        /**
         * Binds MapDataChild rows (view type 2), which appear only while their parent MapData is
         * expanded.
         */
        class MapChildProvider extends BaseNodeProvider{
            public MapChildProvider() {}

            @Override
            public int getItemViewType() {
                return 2;
            }

            @Override
            public int getLayoutId() {
                return R.layout.h9;
            }

            @Override
            public void convert(BaseViewHolder baseViewHolder, BaseNode node) {
                CompetetionDataBean.MapDataChild dataChild=(CompetetionDataBean.MapDataChild) node;

                // Each line pairs a grey label with a dark value through buildColoredText.
                baseViewHolder.setText(R.id.zhk,buildColoredText("场均回合:", Color.parseColor("#a9a7bc"), dataChild.pround,Color.parseColor("#222222"))
                        );
                baseViewHolder.setText(R.id.zhr,buildColoredText("手枪局"+AppConstants.WIN_RATE_LABEL+":", Color.parseColor("#a9a7bc"), dataChild.pistolWR+"%",Color.parseColor("#222222"))
                        );

                baseViewHolder.setText(R.id.zhu,buildColoredText("先胜五轮:", Color.parseColor("#a9a7bc"), dataChild.win5Rate+"%",Color.parseColor("#222222"))
                        );

                RateProgress rateProgress=baseViewHolder.getView(R.id.zho);
                // When both rates are zero, both bar segments use one flat light colour instead of
                // the gold pair.
                if(dataChild.ctRate==0.0F && dataChild.trate ==0.0F) {
                    rateProgress.setColors(0xFFF6F7F9,0xFFF6F7F9);
                }else{
                    rateProgress.setColors(0xFFFAC865,0xFFCC9E01);
                }
                // Share of ctRate over the sum of both rates, turned into a percentage for the
                // bar. For example, ctRate 60 and trate 40 give 0.6, so 60.
                float ctprecent=dataChild.ctRate/(dataChild.ctRate+dataChild.trate);
                rateProgress.setRatePress(ctprecent*100);
                // The text reads ctRate% in blue, a grey slash, then trate% in gold. It is built
                // by appending a third span to the two-part builder.
                baseViewHolder.setText(R.id.zhn,
                        buildColoredText(dataChild.ctRate+"%", Color.parseColor("#4185ff"),"/",Color.parseColor("#a9a7bc"))
                           .append(SpanUtils.createColorSpan(dataChild.trate+"%",Color.parseColor("#fac865")))
                );
            }
            /**
             * Returns a new builder holding str1 then str2, each in its own colour, so callers can
             * append further spans to it.
             */
            private SpannableStringBuilder buildColoredText(String str1, int color1,String str2,int color2) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // 添加带颜色的文本片段
                builder.append(SpanUtils.createColorSpan(str1,color1));
                builder.append(SpanUtils.createColorSpan(str2,color2));
                return  builder;
            }

            @Override
            public void onClick(BaseViewHolder baseViewHolder, View view, BaseNode node, int i) {
                // A click on a child row also calls expandOrCollapse, with the child's own
                // position.
                getAdapter().expandOrCollapse(i);
            }
        }
    }
}
