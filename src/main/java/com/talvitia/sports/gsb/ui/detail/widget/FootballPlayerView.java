/*
 * Builds a player view by inflating a layout into this LinearLayout at construction and keeping
 * references to its photo, divider, name and number views and to its left and right containers.
 * Both containers are emptied right after inflation, so they start with no children whatever the
 * layout declares for them.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talvitia.sports.gsb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 球员信息
 */
public class FootballPlayerView extends LinearLayout {

    private AppCompatImageView photoView;
    private View dividerView;
    private TextView nameView;

    private LinearLayout leftContainer;
    private LinearLayout rightContainer;

    LinearLayout.LayoutParams itemParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    List<ImageView> leftIcons = new ArrayList<>();
    List<ImageView> rightIcons = new ArrayList<>();

    private TextView numberView;

    public FootballPlayerView(Context context) {
        this(context, null);
    }

    public FootballPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so initViews runs once per instance
     * whichever constructor is used.
     */
    public FootballPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as parent attaches the layout, so the findViewById calls below
        // search inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.z0q, this);
        photoView = findViewById(R.id.zmd);
        dividerView = findViewById(R.id.s3d);
        nameView = findViewById(R.id.ny);

        leftContainer = findViewById(R.id.s3h);
        rightContainer = findViewById(R.id.s33);
        numberView = findViewById(R.id.kf);
        // Clearing here leaves both containers without children after construction, even if the
        // layout defines placeholder items in them.
        leftContainer.removeAllViews();
        rightContainer.removeAllViews();

    }

}
