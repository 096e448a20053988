/*
 * Shows a floating tab bar over a match list that lets the user pick all, home or away and, for
 * football only, first or second half, then reports the pick through a listener and highlights the
 * matching button. No views exist after construction: setSportType must be called first, because
 * it stores the sport and then inflates the layout, hides the half buttons for basketball and
 * binds the click handlers. Each click vibrates, and only when a listener is set does it call
 * onTabSelected with the enum's desc and code and then updateTabState, which highlights that
 * single button.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import static com.talvitia.sports.baselib.data.MatchEnum.MATCH_BASKETBALL_ALL;
import static com.talvitia.sports.baselib.data.MatchEnum.MATCH_BASKETBALL_AWAY;
import static com.talvitia.sports.baselib.data.MatchEnum.MATCH_BASKETBALL_HOST;
import static com.talvitia.sports.baselib.data.MatchEnum.MATCH_FOOTBALL_ALL;
import static com.talvitia.sports.baselib.data.MatchEnum.MATCH_FOOTBALL_AWAY;
import static com.talvitia.sports.baselib.data.MatchEnum.MATCH_FOOTBALL_HALF_DOWN;
import static com.talvitia.sports.baselib.data.MatchEnum.MATCH_FOOTBALL_HALF_UP;
import static com.talvitia.sports.baselib.data.MatchEnum.MATCH_FOOTBALL_HOST;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.manager.TouchVibrationManager;

import skin.ColorUtils2;

/**
 * 赛事列表浮动菜单
 * 全部 主 客 上半场 下半场
 */
public class MatchFloatTab extends FrameLayout {

    /**
     * Values accepted by setSportType; any other value leaves the all, home and away clicks doing
     * nothing but vibrating, as no branch matches.
     */
    private static final int FOOTBALL = 1;
    private static final int BASKETBALL = 2;

    /**
     * Kept from whichever constructor ran, because inflation happens later in initViews rather
     * than in the constructor.
     */
    private Context context;
    private OnFloatTabSelectedListener listener;
    /**
     * Stays 0, matching neither sport, until setSportType runs.
     */
    private int sportType;

    private Button allButton;
    private Button hostButton;
    private Button awayButton;
    private Button halfUpButton;
    private Button halfDownButton;

    public MatchFloatTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public MatchFloatTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MatchFloatTab(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Every button field is assigned only here, so setHalfUpVisible and setHalfDownVisible need
     * setSportType to have run first. Each call inflates the layout into this view again, attached
     * as a child.
     */
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.ztj, this, true);
        allButton = view.findViewById(R.id.s81);
        // Starts with the "all" tab selected and in the selected text colour, matching the state
        // updateTabState gives an all code.
        allButton.setSelected(true);
        allButton.setTextColor(Color.parseColor("#4C3B00"));
        hostButton = view.findViewById(R.id.s8q);
        awayButton = view.findViewById(R.id.s8m);
        halfUpButton = view.findViewById(R.id.s8p);
        halfDownButton = view.findViewById(R.id.s8t);
        if (BASKETBALL == (sportType)) {
            halfUpButton.setVisibility(GONE);//上半场
            halfDownButton.setVisibility(GONE);//下半场
        }
        bindClickListeners();

        // 拦截点击事件，防止穿透到下层
        setOnClickListener(v -> interceptClick(v));
    }

    private static void interceptClick(View v) {
        rxhttp.wrapper.utils.LogUtil.c("拦截事件");
    }

    private void bindClickListeners() {
        allButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                TouchVibrationManager.INSTANCE.vibrate();
                // With no listener, neither the callback nor the highlight change happens, so the
                // tab looks unchanged.
                if (listener != null) {
                    if (FOOTBALL == sportType) {
                        listener.onTabSelected(MATCH_FOOTBALL_ALL.desc, MATCH_FOOTBALL_ALL.code);
                        updateTabState(MATCH_FOOTBALL_ALL.code);
                    } else if (BASKETBALL == sportType) {
                        listener.onTabSelected(MATCH_BASKETBALL_ALL.desc, MATCH_BASKETBALL_ALL.code);
                        updateTabState(MATCH_BASKETBALL_ALL.code);
                    }
                }
            }
        });
        hostButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                TouchVibrationManager.INSTANCE.vibrate();
                if (listener != null) {
                    if (FOOTBALL == sportType) {
                        listener.onTabSelected(MATCH_FOOTBALL_HOST.desc, MATCH_FOOTBALL_HOST.code);
                        updateTabState(MATCH_FOOTBALL_HOST.code);
                    } else if (BASKETBALL == sportType) {
                        listener.onTabSelected(MATCH_BASKETBALL_HOST.desc, MATCH_BASKETBALL_HOST.code);
                        updateTabState(MATCH_BASKETBALL_HOST.code);
                    }
                }
            }
        });
        awayButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                TouchVibrationManager.INSTANCE.vibrate();
                if (listener != null) {
                    if (FOOTBALL == sportType) {
                        listener.onTabSelected(MATCH_FOOTBALL_AWAY.desc, MATCH_FOOTBALL_AWAY.code);
                        updateTabState(MATCH_FOOTBALL_AWAY.code);
                    } else if (BASKETBALL == sportType) {
                        listener.onTabSelected(MATCH_BASKETBALL_AWAY.desc, MATCH_BASKETBALL_AWAY.code);
                        updateTabState(MATCH_BASKETBALL_AWAY.code);
                    }
                }
            }
        });

        // Half buttons get handlers only for football; for basketball they are hidden and have no
        // listener.
        if (FOOTBALL == (sportType)) {
            halfUpButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onMultiClick(View v) {
                    TouchVibrationManager.INSTANCE.vibrate();
                    if (listener != null) {
                        listener.onTabSelected(MATCH_FOOTBALL_HALF_UP.desc, MATCH_FOOTBALL_HALF_UP.code);
                        updateTabState(MATCH_FOOTBALL_HALF_UP.code);
                    }
                }
            });
            halfDownButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onMultiClick(View v) {
                    TouchVibrationManager.INSTANCE.vibrate();
                    if (listener != null) {
                        listener.onTabSelected(MATCH_FOOTBALL_HALF_DOWN.desc, MATCH_FOOTBALL_HALF_DOWN.code);
                        updateTabState(MATCH_FOOTBALL_HALF_DOWN.code);
                    }
                }
            });
        }
    }

    public void setViewState(int type) {
    }

    public void setOnMatchTabSelectedListener(OnFloatTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFloatTabSelectedListener {
        /**
         * action receives the enum entry's desc and type its code.
         */
        void onTabSelected(String action, int type);
    }

    /**
     * One method serves both sports: each of the first three buttons is selected when type equals
     * either the football or the basketball code for its role. For example, the football home code
     * selects hostButton and deselects all and away. Selected buttons get a fixed dark text colour
     * and the rest a skin colour from ColorUtils2.
     */
    private void updateTabState(int type) {
        allButton.setSelected(type == MATCH_FOOTBALL_ALL.code || type == MATCH_BASKETBALL_ALL.code);
        allButton.setTextColor(type == MATCH_FOOTBALL_ALL.code || type == MATCH_BASKETBALL_ALL.code ? Color.parseColor("#4C3B00") : ColorUtils2.getColor(getContext(), R.color.skin_a0a0a0));

        hostButton.setSelected(type == (MATCH_FOOTBALL_HOST.code) || type == MATCH_BASKETBALL_HOST.code);
        hostButton.setTextColor(type == (MATCH_FOOTBALL_HOST.code) || type == MATCH_BASKETBALL_HOST.code ? Color.parseColor("#4C3B00") : ColorUtils2.getColor(getContext(), R.color.skin_a0a0a0));

        awayButton.setSelected(type == MATCH_FOOTBALL_AWAY.code || type == MATCH_BASKETBALL_AWAY.code);
        awayButton.setTextColor(type == MATCH_FOOTBALL_AWAY.code || type == MATCH_BASKETBALL_AWAY.code ? Color.parseColor("#4C3B00") : ColorUtils2.getColor(getContext(), R.color.skin_a0a0a0));

        // The half buttons are restyled only for football; for basketball they keep whatever state
        // they had.
        if (FOOTBALL == sportType) {//上半场
            halfUpButton.setSelected(type == 115);
            halfUpButton.setTextColor(type == 115 ? Color.parseColor("#4C3B00") : ColorUtils2.getColor(getContext(), R.color.skin_a0a0a0));

            //下半场
            halfDownButton.setSelected(type == 116);
            halfDownButton.setTextColor(type == 116 ? Color.parseColor("#4C3B00") : ColorUtils2.getColor(getContext(), R.color.skin_a0a0a0));
        }
    }

    /**
     * Can show a button that initViews hid for basketball, but that button then has no click
     * handler bound.
     */
    public void setHalfUpVisible(boolean visible) {
        // 设置上半场按钮的可见性
        halfUpButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setHalfDownVisible(boolean visible) {
        // 设置下半场按钮的可见性
        halfDownButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Must be called once before any other use, since it triggers the whole view setup with this
     * sport type.
     */
    public void setSportType(int sportType) {
        this.sportType = sportType;
        initViews();
    }
}
