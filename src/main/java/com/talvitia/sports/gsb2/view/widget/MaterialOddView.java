/*
 * Renders a row of odds options from a list of view models and lets the user toggle up to
 * maxSelectCount of them. updateModels binds each child TextView to the model at the same index,
 * rebuilds the selection list from the models' flags, and sizes widths and margins by how many
 * options are visible. onClick keeps three things in step: the view's selected state, the model's
 * flag and selectedModels. When the limit is exceeded it evicts the oldest pick, then reports the
 * selection read back from the models.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialOddViewModel;

import java.util.ArrayList;
import java.util.List;

public class MaterialOddView extends LinearLayout implements View.OnClickListener {

    private LinearLayout optionContainer;
    private int maxSelectCount = 1; //可以选择的数量 1 是单选  2是双选
    private List<MaterialOddViewModel> selectedModels = new ArrayList<>(); //选择的数据
    private List<MaterialOddViewModel> models = new ArrayList<>();
    private SelectListener selectListener;

    public MaterialOddView(Context context) {
        this(context, null);
    }

    public MaterialOddView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialOddView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Every child of the container gets this view as its click listener, so onClick works out
        // which option was hit from the child index.
        LayoutInflater.from(getContext()).inflate(R.layout.a7, this, true);
        optionContainer = findViewById(R.id.ln);
        int childCount = optionContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = optionContainer.getChildAt(i);
            if (child != null) {
                child.setOnClickListener(this);
            }
        }
    }

    /**
     * 更新数据
     *
     * @param models
     * @param maxSelectCount
     */
    public void updateModels(List<MaterialOddViewModel> models, int maxSelectCount) {
        // A null list keeps the previous models and selection limit, and the views are rebound
        // from those.
        if (models != null) {
            this.models = models;
            this.maxSelectCount = maxSelectCount;
        }
        selectedModels = new ArrayList<>();
        int childCount = optionContainer.getChildCount();
        int showCount = 0; //显示的数量
        for (int i = 0; i < childCount; i++) {
            MaterialOddViewModel model = this.models.get(i);
            if (model != null) {
                if (model.isSelected()) {
                    selectedModels.add(model);
                }
                TextView textView = (TextView) optionContainer.getChildAt(i);
                textView.setSelected(model.isSelected());
                String value = model.getValue();
                textView.setText(model.getTitle() + " " + value);
                textView.setEnabled(model.isCanSelect());
                model.isCanSelect();
                if (model.isShow()) {
                    showCount++;
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }

        }
        //显示3个按钮要设置宽度边距
        if (showCount == 3) {
            // With three visible options, every child gets the dp_112 width. The width left after
            // a dp_24 allowance is split into equal left margins for all children but the first.
            // Example with three children, dp_112 at 336 px, dp_24 at 72 px and a 1170 px screen:
            // 1170 - 1008 - 72 = 90, and 90 / 2 = 45 px per gap. The int cast applies before the
            // division.
            float minus = ScreenUtils.getScreenWidth(getContext()) - (childCount * getResources().getDimension(R.dimen.dp_112)) - getResources().getDimension(R.dimen.dp_24);
            int dimension = (int) minus / (childCount - 1);//距离
            View firstOption = optionContainer.getChildAt(0);
            ViewGroup.LayoutParams params = firstOption.getLayoutParams();
            params.width = (int) getResources().getDimension(R.dimen.dp_112);
            firstOption.setLayoutParams(params);
            for (int i = 1; i < childCount; i++) {
                View child = optionContainer.getChildAt(i);
                LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                layoutParams.width = (int) getResources().getDimension(R.dimen.dp_112);
                layoutParams.leftMargin = dimension;
                child.setLayoutParams(layoutParams);
            }
            return;
        }
        // For any other count the widths use dp_170, and the leftover width is divided by the gaps
        // between shown options. With one option shown, or none, the gap is 0. Example: two shown,
        // dp_170 at 595 px, dp_24 at 84 px and a 1440 px screen give 1440 - 1190 - 84 = 166 px.
        float minus = ScreenUtils.getScreenWidth(getContext()) - (showCount * getResources().getDimension(R.dimen.dp_170)) - getResources().getDimension(R.dimen.dp_24);
        int dimension = showCount > 1 ? (int) minus / (showCount - 1) : 0;//距离
        for (int i = 0; i < childCount; i++) {
            View child = optionContainer.getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // In this layout child 1 gets zero width and only child 2 carries the computed left
            // margin. Margins left over from an earlier three-option layout are reset to 0.
            if (i == 1) {
                params.width = 0;
            } else {
                params.width = (int) getResources().getDimension(R.dimen.dp_170);
            }

            if (i == 2) {
                params.leftMargin = dimension;
            } else {
                params.leftMargin = 0;
            }
            child.setLayoutParams(params);
        }

    }

    /**
     * 获取当前选择的赔率
     */
    public List<MaterialOddViewModel> getSelectList() {
        // Reads the selection from the models' flags in index order, not from selectedModels. The
        // result follows display order rather than click order.
        List<MaterialOddViewModel> list = new ArrayList<>();
        int modelSize = models.size();
        for (int i = 0; i < modelSize; i++) {
            MaterialOddViewModel model = models.get(i);
            if (model.isSelected()) {
                list.add(model);
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        // The child index picks the model at the same position. When the models list is empty or
        // shorter than that index, only the view's own state toggles.
        int i = optionContainer.indexOfChild(v);
        if (v != null) {
            v.setSelected(!v.isSelected());
            if (!models.isEmpty() && i < models.size()) {
                models.get(i).setSelected(v.isSelected());

                MaterialOddViewModel model = models.get(i);
                if (v.isSelected()) {
                    if (!selectedModels.contains(model)) {
                        selectedModels.add(model);
                    }
                } else {
                    if (selectedModels.contains(model)) {
                        selectedModels.remove(model);
                    }
                }
            }
            //如果超过最大选择数量 就要去掉 并info设为false
            if (selectedModels.size() > maxSelectCount) {
                // Eviction is oldest first. With maxSelectCount 1, picking A and then B leaves [A,
                // B], so A is removed and both its view and its flag are cleared, leaving only B.
                MaterialOddViewModel model = selectedModels.remove(0);
                String selectedValue = model.getValue();
                //选中textView取消
                String title = model.getTitle();
                for (int j = 0; j < optionContainer.getChildCount(); j++) {
                    TextView textView = (TextView) optionContainer.getChildAt(j);
                    // The view is found by matching its text against the same "title value" format
                    // that updateModels writes, and the first match is deselected.
                    if (textView != null && textView.getText().equals(title + " " + selectedValue)) {
                        textView.setSelected(false);
                        break;
                    }
                }
                //对应的info设为false
                for (int j = 0; j < models.size(); j++) {
                    MaterialOddViewModel viewModel = models.get(j);
                    // The evicted model itself is the one cleared.
                    if (viewModel != null && viewModel == model) {
                        viewModel.setSelected(false);
                        break;
                    }
                }
            }
            if (selectListener != null) {
                List<MaterialOddViewModel> selectList = getSelectList();
                selectListener.onSelect(selectList);
            }
        }
    }


    public void setOnSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Casts the child at index i, so every child of the container must be a TextView, as
     * updateModels and onClick also assume.
     */
    public TextView getChildTextView(int i) {
        return (TextView) optionContainer.getChildAt(i);
    }

    public interface SelectListener {

        void onSelect(List<MaterialOddViewModel> selectList);
    }
}
