/*
 * A RelativeLayout that inflates one layout in its constructor, adds it as its single child and
 * keeps references to two blocks in it: a header with an icon and four text views, and a footer
 * with an icon and three text views. Each constructor chains into the three-argument one, so
 * inflation runs exactly once whichever constructor is used.
 */
package com.talvitia.sports.gsb.ui.y.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvitia.sports.gsb.R;

public class TaoTaiView extends RelativeLayout{
    private Context context;
    private View contentView;
    private RelativeLayout headerLayout;
    private ImageView iconView;
    private TextView titleText,subtitleText,timeText,tempText;

    private RelativeLayout footerLayout;
    private ImageView footerIcon;
    private TextView footerTitle,footerSubtitle,footerText;

    public TaoTaiView(Context context) {
        this(context,null);
    }

    public TaoTaiView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TaoTaiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before intiViews runs because that method builds its LayoutInflater from this
        // field.
        this.context=context;
        intiViews();
    }

    private void intiViews(){
        // Inflated against this view so the root element's layout parameters apply, then added
        // as this widget's only child.
        contentView = LayoutInflater.from(context).inflate(R.layout.ztm, this, false);
        addView(contentView);
        // Each lookup runs on the inflated view; findViewById returns null for an id that layout
        // does not contain, and that null would be kept in the field.
        headerLayout=contentView.findViewById(R.id.s8d);
        iconView=contentView.findViewById(R.id.s8h);
        titleText=contentView.findViewById(R.id.s83);
        subtitleText=contentView.findViewById(R.id.s8r);
        timeText=contentView.findViewById(R.id.s8u);
        tempText=contentView.findViewById(R.id.s8o);
        footerLayout=contentView.findViewById(R.id.s8n);
        footerIcon=contentView.findViewById(R.id.s8f);
        footerTitle=contentView.findViewById(R.id.s8w);
        footerSubtitle=contentView.findViewById(R.id.s89);
        footerText=contentView.findViewById(R.id.s86);
    }
}
