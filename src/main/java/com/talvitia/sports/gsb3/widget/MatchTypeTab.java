/*
 * Builds a strip of up to four match-type tabs and reports the chosen type's description to a
 * listener. Feature flags decide how many tabs there are and in what order. initView fills three
 * parallel lists in flag order, hides the unused trailing tab slots, wires the click handlers and
 * selects the first slot. Slots are positional: slot i shows entry i of the lists, so the first
 * layout slot shows whichever type was enabled first. Each click restyles the visible slots
 * through setViewState, then passes that slot's description to the listener.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feature.FlagGroupD;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.gsb3.R;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.LogUtil;

public class MatchTypeTab extends SkinCompatFrameLayout {

    private FrameLayout container;
    private LinearLayout lolTab;
    private LinearLayout dotaTab;
    private LinearLayout csTab;
    private LinearLayout kogTab;

    // TextView 图标
    private TextView lolText;
    private TextView dotaText;
    private TextView csText;
    private TextView kogText;

    /**
     * Count of enabled match types, from 0 to 4; it decides how many slots stay visible and how
     * many setViewState restyles.
     */
    private int n = 0;
    /**
     * Parallel lists indexed by slot: each enabled flag block adds one entry to all three, so
     * entry i of each belongs to slot i.
     */
    private List<String> descriptions = new ArrayList<>();
    private List<Integer> iconResIds = new ArrayList<>();
    private List<Integer> selectedIconResIds = new ArrayList<>();

    private OnMatchTabSelectedListener listener;

    public MatchTypeTab(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MatchTypeTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MatchTypeTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // 初始化视图
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bu, this, true);

        container = findViewById(R.id.xx);
        lolTab = findViewById(R.id.zsj);
        dotaTab = findViewById(R.id.zsq);
        csTab = findViewById(R.id.zs8);
        kogTab = findViewById(R.id.zsa);

        lolText = findViewById(R.id.zs1);
        dotaText = findViewById(R.id.zst);
        csText = findViewById(R.id.zse);
        kogText = findViewById(R.id.zs5);

        String text = "";

        // Flags are checked in a fixed order, so with only Dota and CS enabled, Dota becomes entry
        // 0 and appears in the first slot.
        if (FlagGroupD.isLolEnabled()) {
            if (TextUtils.isEmpty(text)) {
                text = MatchEnum.LOL.desc;
            }
            n++;
            descriptions.add(MatchEnum.LOL.desc);
            iconResIds.add(R.drawable.zft);
            selectedIconResIds.add(R.drawable.zf8);
        }

        if (FlagGroupD.isDotaEnabled()) {
            if (TextUtils.isEmpty(text)) {
                text = MatchEnum.DOTA.desc;
            }
            n++;
            descriptions.add(MatchEnum.DOTA.desc);
            iconResIds.add(R.drawable.zf1);
            selectedIconResIds.add(R.drawable.zfq);
        }
        if (FlagGroupD.isCsEnabled()) {
            if (TextUtils.isEmpty(text)) {
                text = MatchEnum.CS.desc;
            }
            n++;
            descriptions.add(MatchEnum.CS.desc);
            iconResIds.add(R.drawable.zfl);
            selectedIconResIds.add(R.drawable.zfb);
        }
        if (FlagGroupD.isKogEnabled()) {
            if (TextUtils.isEmpty(text)) {
                text = MatchEnum.KOG.desc;
            }
            n++;
            descriptions.add(MatchEnum.KOG.desc);
            iconResIds.add(R.drawable.zfm);
            selectedIconResIds.add(R.drawable.zfp);
        }

        updateTabVisibility();

        lolTab.setOnClickListener(this::onLolClick);
        dotaTab.setOnClickListener(this::onDotaClick);
        csTab.setOnClickListener(this::onCsClick);
        kogTab.setOnClickListener(this::onKogClick);

        // A click listener makes the root clickable, so taps that land between tabs are consumed
        // here with a log line and do not reach views underneath.
        setOnClickListener(MatchTypeTab::onRootClick);

        // Highlights slot 1 at start-up without calling the listener.
        setViewState(1);
    }

    private static void onRootClick(View v) {
        LogUtil.c("拦截事件");
    }

    /**
     * 根据n的值更新各个Tab的可见性
     */
    private void updateTabVisibility() {
        // Hides the slots past n; for n = 2 the third and fourth slots go away and the first two
        // stay.
        switch (n) {
            case 1:
                dotaTab.setVisibility(GONE);
                csTab.setVisibility(GONE);
                kogTab.setVisibility(GONE);
                break;
            case 2:
                csTab.setVisibility(GONE);
                kogTab.setVisibility(GONE);
                break;
            case 3:
                kogTab.setVisibility(GONE);
                break;
            case 4:
                break;
        }

        if (n == 0) {
            // 没有可用的赛事类型时隐藏第一个Tab
            lolTab.setVisibility(GONE);
        }
    }

    /**
     * Each handler selects its own slot and then reports the list entry with the same index; a
     * slot set to GONE gets no clicks, so the index always exists.
     */
    private void onLolClick(View v) {
        setViewState(1);
        if (listener != null) {
            listener.onMatchTabSelected(descriptions.get(0));
        }
    }

    private void onDotaClick(View v) {
        setViewState(2);
        if (listener != null) {
            listener.onMatchTabSelected(descriptions.get(1));
        }
    }

    private void onCsClick(View v) {
        setViewState(3);
        if (listener != null) {
            listener.onMatchTabSelected(descriptions.get(2));
        }
    }

    private void onKogClick(View v) {
        setViewState(4);
        if (listener != null) {
            listener.onMatchTabSelected(descriptions.get(3));
        }
    }


    /**
     * A selected slot gets the highlight background, its description and its selected icon; an
     * unselected one gets no background (resource 0), empty text and the normal icon, so only the
     * selected tab shows a label.
     */
    private void updateTab(LinearLayout tab, TextView textView, int index, boolean isSelected) {
        tab.setBackgroundResource(isSelected ? R.drawable.cj : 0);
        textView.setText(isSelected ? descriptions.get(index) : "");
        textView.setCompoundDrawablesWithIntrinsicBounds(isSelected ? selectedIconResIds.get(index) : iconResIds.get(index), 0, 0, 0);
    }

    private void setViewState(int state) {
        // With no enabled types the lists are empty, so this early return keeps updateTab from
        // indexing them.
        if (n == 0) {
            return;
        }
        // The cases have no break, so control falls from slot n down to slot 1 and every visible
        // slot is restyled; with n = 3 and state 2, the CS and LOL slots turn plain and the Dota
        // slot is highlighted.
        switch (n) {
            case 4:
                updateTab(kogTab, kogText, 3, state == 4);
            case 3:
                updateTab(csTab, csText, 2, state == 3);
            case 2:
                updateTab(dotaTab, dotaText, 1, state == 2);
            case 1:
                updateTab(lolTab, lolText, 0, state == 1);
            default:
                break;
        }
    }

    public int getNum() {
        return n;
    }

    // 自定义回调接口
    public interface OnMatchTabSelectedListener {
        /**
         * Receives the MatchEnum description of the tapped slot, not its index.
         */
        void onMatchTabSelected(String type);
    }

    // 设置监听器的方法
    public void setOnMatchTabSelectedListener(OnMatchTabSelectedListener listener) {
        this.listener = listener;
    }
}
