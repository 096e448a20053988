/*
 * Wraps a curve chart with a header showing the host and away logos and names. Every constructor
 * inflates the layout and looks up the child views once in initViews. After that, setMatchInfo
 * fills the header and passes the same two names on to the CurveView, while setCurveData and clear
 * only forward to that CurveView. Each call that touches curveView first checks it for null, so
 * the header part still works without it.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.dota.EconomicXp;

import java.util.List;

public class DotaCurveLayout extends LinearLayout {

    private ImageView hostLogo;
    private TextView hostName;
    private ImageView awayLogo;
    private TextView awayName;

    private CurveView curveView;

    public DotaCurveLayout(Context context) {
        super(context);
        this.initViews();
    }

    public DotaCurveLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public DotaCurveLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this
     * LinearLayout, which is why the findViewById calls below can find them; it must run before
     * any setter.
     */
    private void initViews() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.jo, this);

        hostLogo = this.findViewById(R.id.znx);
        hostName = this.findViewById(R.id.zny);

        awayLogo = this.findViewById(R.id.zfj);
        awayName = this.findViewById(R.id.zdv);

        curveView = this.findViewById(R.id.zz3);
    }

    public void clear() {
        if (curveView != null) {
            curveView.clear();
        }
    }

    public void setCurveData(List<EconomicXp> dataList) {
        if (curveView != null) {
            curveView.setDataList(dataList);
        }
    }

    /**
     * A null matchInfo returns at once and leaves the old logos and names on screen. The names are
     * sent to both the header TextViews and the curve, so the two always show the same pair.
     */
    public void setMatchInfo(MatchInfo matchInfo) {
        if (matchInfo == null) return;
        ImageLoader.loadPlaceholderBy(this.getContext(), matchInfo.getHostLogo(), hostLogo);
        hostName.setText(matchInfo.getHostName());
        ImageLoader.loadPlaceholderBy(this.getContext(), matchInfo.getAwayLogo(), awayLogo);
        awayName.setText(matchInfo.getAwayName());
        if (curveView != null) {
            curveView.setTeamNames(matchInfo.getHostName(), matchInfo.getAwayName());
        }

    }
}
