/*
 * Header view that shows a fixed title, a summary line, six rows of paired statistics and a radar
 * chart built from the same numbers. The constructors inflate the layout and look up the child
 * views. setTeamData then fills row i from list item i and collects one radar entry per row,
 * handing all six entries to the radar view at the end.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvitia.sports.baselib.data.CompetetionDataBean;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.gsb3.R;

import java.util.ArrayList;
import java.util.List;

public class CompetetionTeamDataGraphHeadLayout extends LinearLayout implements View.OnClickListener {
    private TextView titleView;
    private TextView summaryView;
    private MatchRadarView radarView;
    private ConstraintLayout statsContainer;
    public CompetetionTeamDataGraphHeadLayout(Context context) {
        super(context);
        initViews();
    }

    public CompetetionTeamDataGraphHeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CompetetionTeamDataGraphHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates with this view as root and attaches the content, so the findViewById lookups
        // below search the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.bd, this, true);
        statsContainer = findViewById(R.id.zre);
        titleView = findViewById(R.id.h);
        summaryView = findViewById(R.id.zlz);
        radarView = findViewById(R.id.zra);
        titleView.setText("能力谱图");
    }


    /**
     * The first parameter goes into summaryView, not the title view. The list must hold at least
     * six items or list.get throws, and only the first six are read.
     */
    public void setTeamData(String title, List<CompetetionDataBean.DataItem> list) {
        summaryView.setText(title);
        List<MatchRadarView.RadarEntry> radarEntryList=new ArrayList<>();

        for(int i=0;i<6;i++){
            CompetetionDataBean.DataItem item=list.get(i);
             // Data rows start at child index 1 of statsContainer, so child 0 is never filled
             // here.
             ConstraintLayout view= (ConstraintLayout) statsContainer.getChildAt(i+1);
             ((TextView)view.findViewById(R.id.zun)).setText(item.firstValue);
             // Row 3 carries time or count values rather than percentages, so its text and radar
             // scaling differ.
             if(i==3){
                 if(!item.firstValue.equals("场均回合")) {
                     // Values here are seconds. They are shown as mm:ss and scaled against one
                     // hour for the radar, so 1800 seconds gives 1800/3600*100 = 50. Float.valueOf
                     // throws on text that is not a number.
                     float secondData =Float.valueOf(item.secondValue);
                     String second= DateUtils.formatMillis((long) (secondData*1000) ,"mm:ss");
                     ((TextView)view.findViewById(R.id.zui)).setText(TextUtils.isEmpty(second)?"00:00":second);
                     float thirdData =Float.valueOf(item.thirdValue);
                     String third=DateUtils.formatMillis((long) (thirdData*1000) ,"mm:ss");
                     ((TextView)view.findViewById(R.id.zuz)).setText(TextUtils.isEmpty(third)?"/00:00":"/"+third);
                     radarEntryList.add(new MatchRadarView.RadarEntry(secondData*1.0/(60*60)*100,thirdData*1.0/(60*60)*100));
                 }else{
                     // When the label equals the literal checked above, the values are scaled
                     // against 60 instead, so 30 becomes 50, and they are shown unformatted.
                     radarEntryList.add(new MatchRadarView.RadarEntry(Double.valueOf(item.secondValue)/60*100,Double.valueOf(item.thirdValue)/60*100));
                     ((TextView)view.findViewById(R.id.zui)).setText(item.secondValue);
                     ((TextView)view.findViewById(R.id.zuz)).setText("/"+item.thirdValue);
                 }

             }else {
                 ((TextView)view.findViewById(R.id.zui)).setText(item.secondValue+"%");
                 ((TextView)view.findViewById(R.id.zuz)).setText("/"+item.thirdValue+"%");
                 // The other rows are percentages: the text gets a % suffix, and the radar takes
                 // the raw numbers.
                 radarEntryList.add(new MatchRadarView.RadarEntry(Double.valueOf(item.secondValue),Double.valueOf(item.thirdValue)));
             }
        }

        // Receives one entry per row, in row order.
        radarView.setDataList(radarEntryList);


    }

    @Override
    public void onClick(View view) {

    }
}
