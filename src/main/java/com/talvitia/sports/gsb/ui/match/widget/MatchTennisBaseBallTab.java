/*
 * Shows a switch between tennis and baseball plus a search icon, remembering the chosen sport and
 * styling only that entry as selected. Unlike the football/basketball bar, the views are built in
 * every constructor, starting with tennis selected. A sport click updates the styling first and
 * then notifies the listener, so the highlight changes even with no listener. The search click
 * only notifies and leaves the selection as it was. applySkin re-runs the same styling for the
 * remembered selection.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import static com.talvitia.sports.baselib.data.MatchEnum.BASE_BALL;
import static com.talvitia.sports.baselib.data.MatchEnum.SEARCH;
import static com.talvitia.sports.baselib.data.MatchEnum.TENNIS_BALL;

import skin.SkinAware;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.gsb.R;

/**
 * 赛事列表网球/棒球切换菜单
 * 网球 棒球 搜索
 */
public class MatchTennisBaseBallTab extends FrameLayout implements SkinAware {
    /**
     * Holds the enum desc string, not the code, because setViewState compares it with equals
     * against the descs.
     */
    private String currentType = TENNIS_BALL.desc; // 当前选中的类型，默认网球

    private LinearLayout tennisLayout;
    private LinearLayout baseballLayout;
    private TextView tennisText;
    private TextView baseballText;
    private ImageView tennisIcon;
    private ImageView baseballIcon;
    private ImageView searchIcon;

    private OnBaseBallTabSelectedListener listener;

    public MatchTennisBaseBallTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MatchTennisBaseBallTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MatchTennisBaseBallTab(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // 加载布局文件
        LayoutInflater.from(context).inflate(R.layout.ztl, this, true);

        // 获取各个控件
        tennisLayout = findViewById(R.id.s88);
        baseballLayout = findViewById(R.id.s8e);
        tennisText = findViewById(R.id.s80);
        baseballText = findViewById(R.id.s84);
        tennisIcon = findViewById(R.id.s8s);
        baseballIcon = findViewById(R.id.s8a);
        searchIcon = findViewById(R.id.ldp);
        // Labels come from the enum descs, the same strings used to track the selection.
        tennisText.setText(TENNIS_BALL.desc);
        baseballText.setText(BASE_BALL.desc);

        // 设置点击事件
        tennisLayout.setOnClickListener(this::onTennisClicked);
        searchIcon.setOnClickListener(this::onSearchClicked);
        baseballLayout.setOnClickListener(this::onBaseballClicked);

        // 拦截点击事件，防止穿透到下层
        setOnClickListener(v -> interceptClick(v));

        // Applies the tennis styling at startup so the view matches currentType's default.
        setViewState(currentType); // 初始化状态

    }

    private static void interceptClick(View v) {
        rxhttp.wrapper.utils.LogUtil.c("拦截事件");
    }

    private void onTennisClicked(View v) {
        setViewState(TENNIS_BALL.desc);
        if (listener != null) {
            listener.onTabSelected(TENNIS_BALL.desc, TENNIS_BALL.code);
        }
    }

    /**
     * Does not call setViewState, so the highlighted sport stays as it was after searching.
     */
    private void onSearchClicked(View view) {
        if (listener != null) {
            listener.onTabSelected(SEARCH.desc, SEARCH.code);
        }
    }

    private void onBaseballClicked(View v) {
        setViewState(BASE_BALL.desc);
        if (listener != null) {
            listener.onTabSelected(BASE_BALL.desc, BASE_BALL.code);
        }
    }

    /**
     * 根据选中的类型更新按钮样式
     * @param type 选中的类型
     */
    private void setViewState(String type) {
        // Every call first resets both entries to unselected, with no background, hidden labels
        // and default icons, so at most one entry looks selected afterwards. A type matching
        // neither sport desc leaves everything unselected, and a null type throws at equals.
        currentType = type; // 更新当前选中的类型
        // 重置样式
        tennisLayout.setBackground(null);
        baseballLayout.setBackground(null);
        tennisText.setVisibility(GONE);
        baseballText.setVisibility(GONE);

        // 设置默认图标
        tennisIcon.setImageResource(R.drawable.zff);
        baseballIcon.setImageResource(R.drawable.z59);
        searchIcon.setImageResource(R.drawable.zn5);

        if (type.equals(TENNIS_BALL.desc)) {
            // 设置网球按钮样式
            tennisLayout.setBackgroundResource(R.drawable.cj);
            tennisIcon.setImageResource(R.drawable.zfi); // 设置选中的图标
            tennisText.setVisibility(VISIBLE);
        } else if (type.equals(BASE_BALL.desc)) {
            // 设置棒球按钮样式
            baseballLayout.setBackgroundResource(R.drawable.cj);
            baseballIcon.setImageResource(R.drawable.z56); // 设置选中的图标
            baseballText.setVisibility(VISIBLE);
        } else if (type.equals(SEARCH.desc)) {
            // 搜索项没有选中样式
        }
    }

    @Override
    public void applySkin() {
        // Reapplies every background and icon resource for the stored selection, so a skin change
        // restyles the current state.
        setViewState(currentType);
    }

    public void setOnMatchTabSelectedListener(OnBaseBallTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnBaseBallTabSelectedListener {
        void onTabSelected(String action, int type);
    }
}
