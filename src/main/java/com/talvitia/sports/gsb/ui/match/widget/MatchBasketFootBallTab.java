package com.talvitia.sports.gsb.ui.match.widget;

import static com.talvitia.sports.baselib.data.MatchEnum.ALL_BASKETBALL;
import static com.talvitia.sports.baselib.data.MatchEnum.ALL_FOOTBALL;
import static com.talvitia.sports.baselib.data.MatchEnum.HOT_BASKETBALL;
import static com.talvitia.sports.baselib.data.MatchEnum.HOT_FOOTBALL;
import static com.talvitia.sports.baselib.data.MatchEnum.SEARCH;

import skin.SkinAware;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.gsb.R;

/**
 * 赛事列表足球/篮球筛选菜单: 全部 热门 搜索. The codes reported to the listener depend on the
 * sport type (football: ALL_FOOTBALL/HOT_FOOTBALL, basketball: ALL_BASKETBALL/HOT_BASKETBALL);
 * search reports SEARCH for both. The view state follows the list's filter switch: 1 all, 2 hot,
 * 3 search.
 */
public class MatchBasketFootBallTab extends FrameLayout implements SkinAware {
    public static final int STATE_ALL = 1;
    public static final int STATE_HOT = 2;
    public static final int STATE_SEARCH = 3;

    private int sportType = 1;
    private int currentState = STATE_ALL;

    private LinearLayout allLayout;
    private LinearLayout hotLayout;
    private TextView allText;
    private TextView hotText;
    private ImageView allIcon;
    private ImageView hotIcon;
    private ImageView searchIcon;

    private OnMatchTabSelectedListener listener;

    public MatchBasketFootBallTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MatchBasketFootBallTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MatchBasketFootBallTab(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ztl, this, true);

        allLayout = findViewById(R.id.s88);
        hotLayout = findViewById(R.id.s8e);
        allText = findViewById(R.id.s80);
        hotText = findViewById(R.id.s84);
        allIcon = findViewById(R.id.s8s);
        hotIcon = findViewById(R.id.s8a);
        searchIcon = findViewById(R.id.ldp);
        allText.setText("全部");
        hotText.setText("热门");

        allLayout.setOnClickListener(v -> select(STATE_ALL, allEnum()));
        hotLayout.setOnClickListener(v -> select(STATE_HOT, hotEnum()));
        searchIcon.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTabSelected(SEARCH.desc, SEARCH.code);
            }
        });
        // Clicks on the bar itself must not reach the list below.
        setOnClickListener(v -> {
        });

        setViewState(currentState);
    }

    private MatchEnum allEnum() {
        return sportType == 2 ? ALL_BASKETBALL : ALL_FOOTBALL;
    }

    private MatchEnum hotEnum() {
        return sportType == 2 ? HOT_BASKETBALL : HOT_FOOTBALL;
    }

    private void select(int state, MatchEnum type) {
        setViewState(state);
        if (listener != null) {
            listener.onTabSelected(type.desc, type.code);
        }
    }

    /**
     * 1 football, 2 basketball: picks the codes the tabs report.
     */
    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    /**
     * Highlights the tab for the state (1 all, 2 hot); 3 (search) leaves both plain.
     */
    public void setViewState(int state) {
        currentState = state;
        allLayout.setBackground(null);
        hotLayout.setBackground(null);
        allText.setVisibility(GONE);
        hotText.setVisibility(GONE);
        allIcon.setImageResource(R.drawable.zmr);
        hotIcon.setImageResource(R.drawable.zm3);
        searchIcon.setImageResource(R.drawable.zn5);

        if (state == STATE_ALL) {
            allLayout.setBackgroundResource(R.drawable.cj);
            allText.setVisibility(VISIBLE);
        } else if (state == STATE_HOT) {
            hotLayout.setBackgroundResource(R.drawable.cj);
            hotText.setVisibility(VISIBLE);
        }
    }

    @Override
    public void applySkin() {
        setViewState(currentState);
    }

    public void setOnMatchTabSelectedListener(OnMatchTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnMatchTabSelectedListener {
        void onTabSelected(String name, int type);
    }
}
