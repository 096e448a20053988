/*
 * Builds a bar of up to four sport tabs from SportsTypeConfig flags read once at construction, in
 * the fixed order football, basketball, tennis, baseball, so tab N shows the N-th enabled sport
 * rather than a fixed one. initView fills titles, normalIcons and selectedIcons in step with
 * count, then updateTabVisibility shows the first count slots and setViewState(1) selects the
 * first. A tab click calls setViewState for its slot and then reports that slot's title to the
 * TypeSelectListener. List lookups sit in try blocks that print and swallow any exception.
 */
package com.talvitia.sports.main.anchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvitia.sports.main.R;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.LogUtil;

import sportconfig.SportsTypeConfig;

public class AnchorMatchTypeTab extends FrameLayout {
    // 根视图
    private FrameLayout container;

    // Tab 布局
    private ConstraintLayout tab1Layout, tab2Layout, tab3Layout, tab4Layout;

    // Tab 文字
    private TextView tab1Label, tab2Label, tab3Label, tab4Label;

    // Tab 高亮指示器
    private ImageView tab1Highlight, tab2Highlight, tab3Highlight, tab4Highlight;

    // 体育图标

    private ImageView tab1Icon, tab2Icon, tab3Icon, tab4Icon;

    // 基础数据
    private List<String> titles = new ArrayList<>();

    // 一般状态图标
    private List<Integer> normalIcons = new ArrayList<>();

    // 选中状态图标
    private List<Integer> selectedIcons = new ArrayList<>();

    /**
     * Number of enabled sports, from 0 to 4; each enabled branch in initView increments it and
     * appends one entry to each of the three lists, so it always equals their sizes.
     */
    private int count = 0;

    // 回调接口
    public interface TypeSelectListener {
        void onSelected(String name);
    }

    /**
     * Null until setOnMatchTabSelectedListener is called, so the initial selection made inside
     * initView is never reported.
     */
    private TypeSelectListener listener;

    public AnchorMatchTypeTab(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AnchorMatchTypeTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnchorMatchTypeTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attaches the inflated layout to this view, so the findViewById calls below search its
        // children.
        LayoutInflater.from(context).inflate(R.layout.dy, this, true);

        container = findViewById(R.id.xx);

        // 找到所有控件
        tab1Layout = findViewById(R.id.zsj);
        tab2Layout = findViewById(R.id.zsq);
        tab3Layout = findViewById(R.id.zs8);
        tab4Layout = findViewById(R.id.zsa);

        tab1Label = findViewById(R.id.zs1);
        tab2Label = findViewById(R.id.zst);
        tab3Label = findViewById(R.id.zse);
        tab4Label = findViewById(R.id.zs5);

        tab1Highlight = findViewById(R.id.zsl);
        tab2Highlight = findViewById(R.id.zsm);
        tab3Highlight = findViewById(R.id.zss);
        tab4Highlight = findViewById(R.id.zs4);

        tab1Icon = findViewById(R.id.zsb);
        tab2Icon = findViewById(R.id.zsp);
        tab3Icon = findViewById(R.id.zs0);
        tab4Icon = findViewById(R.id.zsc);

        // 数据加载
        if (SportsTypeConfig.isFootballEnabled()) {
            count++;
            titles.add("足球");
            normalIcons.add(R.drawable.zir);
            selectedIcons.add(R.drawable.ziu);
        }
        if (SportsTypeConfig.isBasketballEnabled()) {
            count++;
            titles.add("篮球");
            normalIcons.add(R.drawable.zrg);
            selectedIcons.add(R.drawable.zrv);
        }
        if (SportsTypeConfig.isTennisEnabled()) {
            count++;
            titles.add("网球");
            normalIcons.add(R.drawable.zfo);
            selectedIcons.add(R.drawable.zfn);
        }
        if (SportsTypeConfig.isBaseballEnabled()) {
            count++;
            //棒球
            titles.add("棒球");
            normalIcons.add(R.drawable.z59);
            selectedIcons.add(R.drawable.z56);
        }

        // Needs the lists filled above, since it reads them by slot index.
        updateTabVisibility();

        // 点击事件
        tab1Layout.setOnClickListener(this::onTab1Click);
        tab2Layout.setOnClickListener(this::onTab2Click);
        tab3Layout.setOnClickListener(this::onTab3Click);
        tab4Layout.setOnClickListener(this::onTab4Click);
        // Setting a click listener makes the root clickable, so taps that land outside the four
        // tabs are consumed and logged here instead of reaching views behind this bar.
        this.setOnClickListener(v -> {
            LogUtil.c("拦截事件");
        });
        // Selects tab 1 without notifying anyone; if no sport is enabled, selectedIcons.get(0)
        // throws, the catch in setViewState swallows it, and the bar ends with every label hidden.
        setViewState(1);
    }

    /**
     * Hides all four slots first, so a slot at or beyond count stays gone, then fills the first
     * count slots from the lists.
     */
    private void updateTabVisibility() {
        tab1Layout.setVisibility(GONE);
        tab2Layout.setVisibility(GONE);
        tab3Layout.setVisibility(GONE);
        tab4Layout.setVisibility(GONE);
        try {
            if (count >= 1) {
                tab1Layout.setVisibility(VISIBLE);
                tab1Label.setText(titles.get(0));
                tab1Icon.setImageResource(normalIcons.get(0));
            }
            if (count >= 2) {
                tab2Layout.setVisibility(VISIBLE);
                tab2Label.setText(titles.get(1));
                tab2Icon.setImageResource(normalIcons.get(1));
            }
            if (count >= 3) {
                tab3Layout.setVisibility(VISIBLE);
                tab3Label.setText(titles.get(2));
                tab3Icon.setImageResource(normalIcons.get(2));
            }
            if (count >= 4) {
                tab4Layout.setVisibility(VISIBLE);
                tab4Label.setText(titles.get(3));
                tab4Icon.setImageResource(normalIcons.get(3));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Updates the visuals before notifying, then reports the title in slot 0, the first enabled
     * sport; an exception thrown inside the listener itself is also caught and only printed.
     */
    private void onTab1Click(View view) {
        setViewState(1);
        if (listener != null) {
            try {
                listener.onSelected(titles.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as onTab1Click, using slot 1 of the lists.
     */
    private void onTab2Click(View view) {
        setViewState(2);
        if (listener != null) {
            try {
                listener.onSelected(titles.get(1));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void onTab3Click(View view) {
        setViewState(3);
        if (listener != null) {
            try {
                listener.onSelected(titles.get(2));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    private void onTab4Click(View view) {
        setViewState(4);
        if (listener != null) {
            try {
                listener.onSelected(titles.get(3));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * 设置选中状态
     *
     * @param index 0:无选中, 1:选中第一个, 以此类推
     */
    private void setViewState(int index) {
        // Resets every slot first: all labels hidden, all highlights invisible and each present
        // slot back to its normal icon; then only the chosen slot gets its label, highlight and
        // selected icon. For index 2 with count 3, just the second label shows, with
        // selectedIcons.get(1); an index outside 1 to 4, such as 0, leaves nothing selected.
        try {
            tab1Label.setVisibility(GONE);
            tab2Label.setVisibility(GONE);
            tab3Label.setVisibility(GONE);
            tab4Label.setVisibility(GONE);
            tab1Highlight.setVisibility(INVISIBLE);
            tab2Highlight.setVisibility(INVISIBLE);
            tab3Highlight.setVisibility(INVISIBLE);
            tab4Highlight.setVisibility(INVISIBLE);
            if (count >= 1) {
                tab1Icon.setImageResource(normalIcons.get(0));
            }
            if (count >= 2) {
                tab2Icon.setImageResource(normalIcons.get(1));
            }
            if (count >= 3) {
                tab3Icon.setImageResource(normalIcons.get(2));
            }
            if (count >= 4) {
                tab4Icon.setImageResource(normalIcons.get(3));
            }
            if (index == 1) {
                tab1Highlight.setVisibility(VISIBLE);
                tab1Label.setVisibility(VISIBLE);
                tab1Icon.setImageResource(selectedIcons.get(0));
            } else if (index == 2) {
                tab2Highlight.setVisibility(VISIBLE);
                tab2Label.setVisibility(VISIBLE);
                tab2Icon.setImageResource(selectedIcons.get(1));
            } else if (index == 3) {
                tab3Highlight.setVisibility(VISIBLE);
                tab3Label.setVisibility(VISIBLE);
                tab3Icon.setImageResource(selectedIcons.get(2));
            } else if (index == 4) {
                tab4Highlight.setVisibility(VISIBLE);
                tab4Label.setVisibility(VISIBLE);
                tab4Icon.setImageResource(selectedIcons.get(3));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns how many tabs are shown, which is also the number of enabled sports.
     */
    public int getNum() {
        return count;
    }

    // 设置回调
    public void setOnMatchTabSelectedListener(TypeSelectListener listener) {
        // Replaces any earlier listener; with null, tabs still change state but no selection is
        // reported.
        this.listener = listener;
    }
}
