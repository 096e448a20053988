/*
 * A panel for choosing one of three score display modes (0, 1, 2) and an ascending or descending
 * match sort. Each row tap saves the choice at once through AppConfig and MmkvStore and refreshes
 * the selected state of the rows. The two confirm buttons only pass the current Selection2 to the
 * listener; the second one passes true as the boolean. loadSelection rebuilds the selection from
 * AppConfig at construction and on every show(), so earlier taps are reflected rather than
 * discarded. The sort row is visible only while FlagGroupE.isOption01() is true when the panel
 * loads.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.manager.TouchVibrationManager;

import app.config.AppConstants;

import app.config2.AppConfig;

import app.feature.FlagGroupE;

/**
 * 比分模式、排序选择面板
 */
public class ScoreModelSelectionView extends SkinCompatLinearLayout {

    private LinearLayout modeLayoutFirst, modeLayoutSecond, modeLayoutThird;
    private ImageView modeIconFirst, modeIconSecond, modeIconThird;
    private TextView modeTextFirst, modeTextSecond, modeTextThird;
    private TextView sortAscText, sortDescText;
    private RelativeLayout sortPanel;
    private TextView confirmButton, confirmWithFlagButton;
    
    /**
     * Replaced by a fresh instance on each loadSelection, so an object a listener kept from an
     * earlier show() is no longer updated by later taps.
     */
    private Selection2 selection;
    private OnScoreModeSelectionListener listener;
    
    public static class Selection2 {
        public int mode = 0;        // 1-比分，2-角球
        /**
         * 0 means ascending (AppConfig match sort true) and 1 means descending.
         */
        public int sort = 0;
    }
    
    public interface OnScoreModeSelectionListener {
        /**
         * selection is the panel's live object, not a copy. sortChanged is false from
         * confirmButton and true from confirmWithFlagButton.
         */
        void onSelectionChanged(Selection2 selection, boolean sortChanged);
    }
    
    public ScoreModelSelectionView(Context context) {
        super(context);
        initViews();
    }
    
    public ScoreModelSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    
    public ScoreModelSelectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
    
    private void initViews() {
        // 加载布局
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.zsk, this);
        
        // 初始化视图
        modeTextFirst = rootView.findViewById(R.id.s59);
        modeTextSecond = rootView.findViewById(R.id.s5y);
        // The second and third mode labels are set in code with AppConstants.labelSuffix appended;
        // the first keeps its layout text.
        modeTextSecond.setText("比分"+ AppConstants.labelSuffix);
        modeTextThird = rootView.findViewById(R.id.s5v);
        modeTextThird.setText("角球"+ AppConstants.labelSuffix);

        modeIconFirst = rootView.findViewById(R.id.s5w);
        modeIconSecond = rootView.findViewById(R.id.s5x);
        modeIconThird = rootView.findViewById(R.id.s5g);
        modeLayoutFirst = rootView.findViewById(R.id.s5z);
        modeLayoutSecond = rootView.findViewById(R.id.s56);
        modeLayoutThird = rootView.findViewById(R.id.s57);
        sortAscText = rootView.findViewById(R.id.sdj);
        sortDescText = rootView.findViewById(R.id.sdl);
        confirmButton = rootView.findViewById(R.id.sd1);
        confirmWithFlagButton = rootView.findViewById(R.id.sdq);
        sortPanel = rootView.findViewById(R.id.s5f);
        
        // 设置点击监听器
        modeLayoutFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchVibrationManager.instance.vibrate();
                // Mode taps write the value to AppConfig here and to MmkvStore under
                // "f_score_model" inside updateModeSelection, before any confirm button is
                // pressed.
                selection.mode = 0;
                AppConfig.instance.setScoreModel(selection.mode);
                updateModeSelection(selection.mode);
            }
        });
        
        modeLayoutSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchVibrationManager.instance.vibrate();
                selection.mode = 1;
                AppConfig.instance.setScoreModel(selection.mode);
                updateModeSelection(selection.mode);
            }
        });

        modeLayoutThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchVibrationManager.instance.vibrate();
                selection.mode = 2;
                AppConfig.instance.setScoreModel(selection.mode);
                updateModeSelection(selection.mode);
            }
        });
        
        sortAscText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchVibrationManager.instance.vibrate();
                // Ascending stores true in both AppConfig and MmkvStore "f_matchSort";
                // loadSelection maps that true back to sort 0.
                selection.sort = 0;
                AppConfig.instance.setMatchSort(true);
                MmkvStore.putBoolean("f_matchSort", true);
                updateSortSelection(selection.sort);

            }
        });
        
        sortDescText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchVibrationManager.instance.vibrate();
                // Descending writes false first and sets sort 1 afterwards; this order differs
                // from the ascending handler but ends in the same state.
                AppConfig.instance.setMatchSort(false);
                MmkvStore.putBoolean("f_matchSort", false);
                selection.sort = 1;
                updateSortSelection(selection.sort);
            }
        });
        
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is saved here, because the row taps already saved the choices; this only
                // hands the current selection to the listener.
                if (listener != null) {
                    listener.onSelectionChanged(selection, false);
                }

            }
        });
        
        confirmWithFlagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchVibrationManager.instance.vibrate();
                if (listener != null) {
                    listener.onSelectionChanged(selection, true);

                }

            }
        });
        
        // 加载保存的选择
        loadSelection();
    }
    
    private void loadSelection() {
        // 初始化默认选择
        selection = new Selection2();

        selection.mode = AppConfig.instance.getScoreModel();
        // true gives 0 (ascending) and false gives 1.
        selection.sort = AppConfig.instance.isMatchSort() ? 0 : 1;
        // 更新UI
        updateModeSelection(selection.mode);
        updateSortSelection(selection.sort);
        
        // 按功能开关控制面板显示
        if(FlagGroupE.isOption01()) {
            sortPanel.setVisibility(VISIBLE);
        }else {
            sortPanel.setVisibility(GONE);
        }
    }
    
    private void updateModeSelection(int mode) {
        // Because the value is saved here, loadSelection's own call also writes the stored mode
        // back even when it has not changed. A mode other than 0, 1 or 2 is still saved, but every
        // row keeps its previous selected state and icon.
        MmkvStore.putInt("f_score_model",mode);
        // Each branch sets all three rows, so exactly one row ends up selected, with its
        // highlighted icon, and the other two show their plain icons.
        if(mode  == 0) {
            modeLayoutFirst.setSelected(true);
            modeTextFirst.setSelected(true);
            modeIconFirst.setImageResource(R.drawable.z5y);

            modeTextSecond.setSelected(false);
            modeLayoutSecond.setSelected(false);
            modeIconSecond.setImageResource(R.drawable.zdb);

            modeTextThird.setSelected(false);
            modeLayoutThird.setSelected(false);
            modeIconThird.setImageResource(R.drawable.zd2);
        }else if(mode  == 1) {
            modeTextFirst.setSelected(false);
            modeLayoutFirst.setSelected(false);
            modeIconFirst.setImageResource(R.drawable.z57);

            modeTextSecond.setSelected(true);
            modeLayoutSecond.setSelected(true);
            modeIconSecond.setImageResource(R.drawable.zdl);

            modeTextThird.setSelected(false);
            modeLayoutThird.setSelected(false);
            modeIconThird.setImageResource(R.drawable.zd2);

        }else if(mode  == 2) {
            modeTextFirst.setSelected(false);
            modeLayoutFirst.setSelected(false);
            modeIconFirst.setImageResource(R.drawable.z57);

            modeTextSecond.setSelected(false);
            modeLayoutSecond.setSelected(false);
            modeIconSecond.setImageResource(R.drawable.zdb);

            modeTextThird.setSelected(true);
            modeLayoutThird.setSelected(true);
            modeIconThird.setImageResource(R.drawable.z5v);
        }
    }
    
    private void updateSortSelection(int sort) {

        // Any value other than 0 is treated as descending.
        if(sort == 0){
            sortAscText.setSelected(true);
            sortAscText.setSelected(true);

            sortDescText.setSelected(false);
            sortDescText.setSelected(false);
        }else{
            sortAscText.setSelected(false);
            sortAscText.setSelected(false);

            sortDescText.setSelected(true);
            sortDescText.setSelected(true);
        }
    }
    
    public void show() {
         // Reloading here picks up values changed elsewhere in AppConfig and the current feature
         // flag.
         setVisibility(View.VISIBLE);
        loadSelection();
    }

    public void hide() {
        // Only visibility changes; saved values and the listener stay as they are.
        setVisibility(View.GONE);
    }
    
    public void setOnScoreModeSelectionListener(OnScoreModeSelectionListener listener) {
        // Holds a single listener, so a new one replaces the old. Null makes both confirm buttons
        // do nothing.
        this.listener = listener;
    }
}
