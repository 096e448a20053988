/*
 * Implements a two-tab bottom panel that shows gifts and backpack items in paged four-column
 * grids, with a send button for gifts, use, cancel and replace buttons for backpack items, and two
 * balance labels. Callers feed data through setGiftsData and setPacksData, which split the lists
 * into pages of 8 for two BannerViews. Each page binder builds a RecyclerView adapter and
 * registers that RecyclerView, so a selection change can redraw every bound page. Selection is
 * held both as flags on the item objects and in the selectedGift/selectedPack and
 * pendingGift/pendingPack fields. Button presses hand the selected item to listener interfaces the
 * host sets, and one Handler re-enables buttons after short lockouts until release() drops it.
 */
package com.talvitia.sports.baselib.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.data.Gift;
import com.talvitia.sports.baselib.data.match.LivePackData;
import com.talvitia.sports.baselib.utils.DateUtils;
import com.talvitia.sports.baselib.utils.ImageUrlUtils;
import com.talvitia.sports.baselib.utils.ListUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.manager.AppConfigManager;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.pingerx.banner.BannerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.talvitia.sports.baselib.utils.DensityUtils;
import skin.ColorUtils2;
import banner.ItemBinder;
import banner.ItemFactory;

/**
 * @Description 礼物面板
 */
public class GiftLayout extends android.widget.FrameLayout {
    /**
     * Host callbacks. Each press handler checks its listener for null, so an unset listener makes
     * that button do nothing.
     */
    private View.OnClickListener dismissListener;
    private GiftSelectListener giftSendListener;
    private GiftSelectListener packSendListener;
    private MoneyClickListener moneyClickListener;
    private PackSelectListener packUseListener;
    private PackSelectListener packCancelListener;
    private TkClickListener tkClickListener;

    /**
     * Each page is a list produced by ListUtils.splitIntoPages with 8 as the page size, and each
     * page is bound to one four-column RecyclerView.
     */
    private BannerView<List<Gift>> giftBanner;
    private BannerView<List<LivePackData>> packBanner;

    private View packPanel;
    private View giftPanel;

    /**
     * Runs the delayed re-enable tasks. release() cancels them and sets this to null, and every
     * post site checks for null, so after release a button disabled by a press stays disabled.
     */
    private Handler handler = new Handler();

    private TextView giftTabLabel;
    /**
     * 背包选项卡
     **/
    private RelativeLayout rlPack;
    private TextView packTabLabel;
    /**
     * 关闭区域
     **/
    private RelativeLayout dismissArea;
    /**
     * 全屏容器
     **/
    private FrameLayout rootLayout;
    /**
     * 提示文案
     **/
    private TextView tipView;
    private RelativeLayout packContainer;
    /**
     * RecyclerViews of the pages currently bound, kept so refreshGiftAdapters and
     * refreshPackAdapters can redraw every visible page after a selection change.
     */
    private List<RecyclerView> giftRecyclers = new ArrayList<>();
    private List<RecyclerView> packRecyclers = new ArrayList<>();
    private LinearLayout emptyPackHint;
    private TextView sendButton;
    private TextView useButton;
    private TextView cancelButton;
    private TextView replaceButton;

    private TextView tkText;
    private TextView moneyText;
    /**
     * 礼物点赞控件
     **/
    private FlowLikeView tkFlowView;
    private FlowLikeView moneyFlowView;

    /**
     * One runnable per lockout. Passing the same instance to removeCallbacks before each
     * postDelayed restarts the delay instead of queuing extra re-enable tasks.
     */
    private ViewEnabler sendButtonEnabler;
    private ViewEnabler packButtonEnabler;
    private DualViewEnabler useButtonsEnabler;

    /**
     * The selected fields hold the item whose flag the grid shows and whose data the buttons send.
     * The pending fields hold the first item of the latest data set until commitSelection promotes
     * it.
     */
    private Gift selectedGift;
    private Gift pendingGift;
    private LivePackData selectedPack;
    private LivePackData pendingPack;
    /**
     * Working copy of the last non-empty pack list. setPacksData refills it, and resetPackStatus,
     * removePack and markPackUsing change its items in place.
     */
    private List<LivePackData> packs = new ArrayList<>();

    public GiftLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public GiftLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GiftLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Whole values drop the fraction and other values get two decimals. For example, "12.0" gives
     * "12" and "12.5" gives "12.50", while empty, null or unparsable text gives "0".
     */
    private static String formatMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0";
        }
        try {
            double moneyValue = Double.parseDouble(money);
            if (moneyValue == (long) moneyValue) {
                return (long) moneyValue + "";
            } else {
                DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
                String result = mDecimalFormat.format(moneyValue);
                if (TextUtils.isEmpty(result)) {
                    return "0";
                }
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Inflates the panel, wires the buttons and aligns the flow views. Every public setter
     * dereferences views found here, so this must run first, which the constructors ensure.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.l9, this, true);
        RelativeLayout rlGift = findViewById(R.id.ef);
        rlPack = findViewById(R.id.ew);
        rootLayout = findViewById(R.id.en);
        tipView = findViewById(R.id.qm);
        packContainer = findViewById(R.id.qs);
        packTabLabel = findViewById(R.id.ei);
        giftPanel = findViewById(R.id.ez);
        giftTabLabel = findViewById(R.id.e9);
        packPanel = findViewById(R.id.e6);
        giftBanner = findViewById(R.id.q8);
        packBanner = findViewById(R.id.qe);
        emptyPackHint = findViewById(R.id.q0);
        sendButton = findViewById(R.id.eg);
        useButton = findViewById(R.id.ev);
        cancelButton = findViewById(R.id.q2);
        replaceButton = findViewById(R.id.qj);

        tkText = findViewById(R.id.qb);
        // Both labels start as a two-character prefix plus 0. getTk and getMoney later parse
        // whatever follows the first two characters.
        tkText.setText("球票" + 0);
        moneyText = findViewById(R.id.qq);
        moneyText.setText("球钻" + 0);
        dismissArea = findViewById(R.id.ex);
        tkFlowView = findViewById(R.id.qp);
        moneyFlowView = findViewById(R.id.qt);

        //根据开关先屏蔽钱
        if (!AppConfigManager.instance.isShowRecharge()) {
            // When recharge is switched off, the money row is only dimmed to half alpha.
            // onMoneyClick checks the same switch and ignores presses.
            findViewById(R.id.q1).setAlpha(0.5f);
            moneyText.setAlpha(0.5f);
        }

        sendButtonEnabler = new ViewEnabler(sendButton);
        packButtonEnabler = new ViewEnabler(replaceButton);
        useButtonsEnabler = new DualViewEnabler(useButton, cancelButton);

        // Starts the send button in its unselected style and keeps it disabled for 400 ms, after
        // which sendButtonEnabler re-enables it.
        setSendBtSelected(false);

        rlGift.setOnClickListener(this::onGiftTabClick);
        // performClick runs onGiftTabClick so the panel opens on the gift tab. This also triggers
        // the vibration.
        rlGift.performClick();

        rlPack.setOnClickListener(this::onPackTabClick);
        sendButton.setOnClickListener(this::onSendClick);
        TouchVibrationManager.instance.attachFeedback(sendButton);

        replaceButton.setOnClickListener(this::onReplaceClick);
        useButton.setOnClickListener(this::onUseClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        tkText.setOnClickListener(this::onTkClick);
        moneyText.setOnClickListener(this::onMoneyClick);

        // Taps on the dismiss area are forwarded only when a dismiss listener is set.
        dismissArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.onClick(v);
                }
            }
        });

        // Moves the tk flow view so its left margin equals the label's x position in the window.
        // Because lastWidth starts at 0, this repositions on every layout until the label has a
        // nonzero width, and after that only when the width changes.
        tkText.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            private int lastWidth = 0;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int currentWidth = tkText.getWidth();
                if (currentWidth != lastWidth || lastWidth == 0) {
                    lastWidth = currentWidth;
                    int[] xy = new int[2];
                    v.getLocationInWindow(xy);
                    int x = xy[0];
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tkFlowView.getLayoutParams();
                    params.leftMargin = x;
                    tkFlowView.setLayoutParams(params);
                }
            }
        });

        // The same alignment for the money flow view against the money label.
        moneyText.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            private int lastWidth = 0;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int currentWidth = moneyText.getWidth();
                if (currentWidth != lastWidth || lastWidth == 0) {
                    lastWidth = currentWidth;
                    int[] xy = new int[2];
                    v.getLocationInWindow(xy);
                    int x = xy[0];

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) moneyFlowView.getLayoutParams();
                    params.leftMargin = x;
                    moneyFlowView.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * ------------------------------------Tab逻辑------------------------------------------------
     */
    private void onGiftTabClick(View view) {
        TouchVibrationManager.instance.vibrate();
        showGiftTab();
    }

    private void onPackTabClick(View view) {
        TouchVibrationManager.instance.vibrate();
        showPackTab();
    }

    /**
     * Sends selectedGift as it is, which is null if nothing was ever tapped or committed. The send
     * lockout itself lives in setSendBtSelected and setSendGiftProBtSelected.
     */
    private void onSendClick(View view) {
        if (null != giftSendListener) {
            giftSendListener.onSelected(selectedGift);
        }
    }

    /**
     * Sends the Gift returned by selectedPack.replaceGift() through the pack send listener and
     * locks the replace button for 1000 ms. With no listener or no selection, the press is ignored
     * before the button is disabled.
     */
    private void onReplaceClick(View view) {
        if (null == packSendListener) {
            return;
        }
        if (null == selectedPack) {
            return;
        }
        replaceButton.setEnabled(false);
        if (handler != null) {
            handler.removeCallbacks(packButtonEnabler);
            handler.postDelayed(packButtonEnabler, 1000);
        }
        packSendListener.onSelected(selectedPack.replaceGift());
    }

    /**
     * Use and cancel share one lockout. Both buttons are disabled together and useButtonsEnabler
     * re-enables both after 1000 ms, so a press on either also blocks the other.
     */
    private void onUseClick(View view) {
        if (null == packUseListener) {
            return;
        }
        if (null == selectedPack) {
            return;
        }
        useButton.setEnabled(false);
        cancelButton.setEnabled(false);
        if (handler != null) {
            handler.removeCallbacks(useButtonsEnabler);
            handler.postDelayed(useButtonsEnabler, 1000);
        }
        packUseListener.onSelected(selectedPack);
    }

    /**
     * Mirrors onUseClick but reports the selected pack to packCancelListener.
     */
    private void onCancelClick(View view) {
        if (null == packCancelListener) {
            return;
        }
        if (null == selectedPack) {
            return;
        }
        useButton.setEnabled(false);
        cancelButton.setEnabled(false);
        if (handler != null) {
            handler.removeCallbacks(useButtonsEnabler);
            handler.postDelayed(useButtonsEnabler, 1000);
        }
        packCancelListener.onSelected(selectedPack);
    }

    private void onTkClick(View view) {
        if (null != tkClickListener) {
            tkClickListener.onClick();
        }
    }

    /**
     * Presses are ignored while recharge is switched off, even when a listener is set.
     */
    private void onMoneyClick(View view) {
        //根据开关判断
        if (!AppConfigManager.instance.isShowRecharge()) {
            return;
        }

        if (null != moneyClickListener) {
            moneyClickListener.onClick();
        }
    }
    /**
     * --------------------------------------------------------------------------------------------
     */

    private double parseMoney(String text) {
        // Drops the first two characters, which are the label prefix, when the text is longer than
        // two. For the initial "球钻0" this parses "0". Text of two characters or fewer is parsed
        // whole, and any parse failure returns 0.
        String numOnly = text.length() > 2 ? text.substring(2) : text;
        try {
            return Double.valueOf(numOnly);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private int parseTk(String text) {
        // Uses the same prefix rule as parseMoney but accepts integers only. "球票35" gives 35,
        // while a decimal after the prefix fails to parse and gives 0.
        String numOnly = text.length() > 2 ? text.substring(2) : text;
        try {
            return Integer.valueOf(numOnly);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shows the gift banner and send button and hides every pack button. The active tab label
     * takes the skin color resource and the other label takes color_67B6FF.
     */
    private void showGiftTab() {
        giftPanel.setVisibility(View.VISIBLE);
        packPanel.setVisibility(View.INVISIBLE);
        giftBanner.setVisibility(View.VISIBLE);
        packContainer.setVisibility(View.GONE);
        useButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        replaceButton.setVisibility(View.GONE);
        giftTabLabel.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_3C4A63_CCFFFFFF));
        packTabLabel.setTextColor(ColorUtils2.getColor(getContext(), R.color.color_67B6FF));
        sendButton.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to the pack panel with all action buttons hidden, then reveals at most one of them.
     * It shows none when packs is empty, replace when nothing is selected or the selection has
     * articleType 1, cancel when its userStatus is 1, and use otherwise. Pack taps and
     * setPacksData also call it to refresh that choice.
     */
    private void showPackTab() {
        packPanel.setVisibility(View.VISIBLE);
        giftPanel.setVisibility(View.INVISIBLE);
        giftBanner.setVisibility(View.GONE);
        packContainer.setVisibility(View.VISIBLE);
        useButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        replaceButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
        packTabLabel.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_3C4A63_CCFFFFFF));
        giftTabLabel.setTextColor(ColorUtils2.getColor(getContext(), R.color.color_67B6FF));

        if (packs.isEmpty()) {
            return;
        }
        if (null == selectedPack) {
            replaceButton.setVisibility(View.VISIBLE);
        } else {
            if (selectedPack.getArticleType() == 1) {
                replaceButton.setVisibility(View.VISIBLE);
            } else {
                if (selectedPack.getUserStatus() == 1) {
                    cancelButton.setVisibility(View.VISIBLE);
                } else {
                    // The use button gets the same background resource as the unselected send
                    // button before it appears.
                    useButton.setBackgroundResource(R.drawable.p5);
                    useButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Places the shared tip text beside the long-pressed cell, and empty text leaves any tip as it
     * was. The margins go through a FrameLayout.LayoutParams cast, so tipView's parent must be a
     * FrameLayout.
     */
    private void showTip(View anchorView, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(text);

        int[] anchorLoc = new int[2];
        int[] rootLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        rootLayout.getLocationOnScreen(rootLoc);

        // Worked example: the anchor is at screen x 500 and is 100 px wide, the text is 150 px
        // wide, and 4 dp is 12 px. That gives tipX = 500 + 100 − 150 − 12 = 438, so the text ends
        // just inside the anchor's right edge. Both tipX and tipY are relative to rootLayout.
        float v = tipView.getPaint().measureText(text);
        int tipX = anchorLoc[0] - rootLoc[0] + anchorView.getWidth() - (int) v - DisplayUtils.dpToPx(4.0f);
        // Vertically, the tip starts half the anchor's height above the anchor's top, moved down
        // by 4 dp. With the anchor top 300 px below the root, a height of 80 px and 4 dp as 12 px,
        // tipY is 300 − 40 + 12 = 272.
        int tipY = anchorLoc[1] - rootLoc[1] - anchorView.getHeight() / 2 + DisplayUtils.dpToPx(4.0f);

        ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams) tipView.getLayoutParams();
        params.setMargins(tipX, tipY, 0, 0);
        tipView.setLayoutParams(params);
    }

    /**
     * Reads the balance back from the label text rather than from a stored number, so it reflects
     * whatever setMoney last displayed.
     */
    public double getMoney() {
        return parseMoney(moneyText.getText().toString());
    }

    public RelativeLayout getRlPack() {
        return rlPack;
    }

    public int getTk() {
        return parseTk(tkText.getText().toString());
    }

    public void setDismissListener(View.OnClickListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setGiftSendClickListener(GiftSelectListener giftSendListener) {
        this.giftSendListener = giftSendListener;
    }

    /**
     * The label is the R.string.ew prefix plus formatMoney's result. getMoney strips exactly two
     * characters, so the value reads back correctly while that prefix is two characters long.
     */
    public void setMoney(String money) {
        moneyText.setText(getContext().getString(R.string.ew) + formatMoney(money));
    }

    public void setOnMoneyClickListener(MoneyClickListener moneyClickListener) {
        this.moneyClickListener = moneyClickListener;
    }

    public void setOnPackCancelListener(PackSelectListener packCancelListener) {
        this.packCancelListener = packCancelListener;
    }

    public void setOnPackUseListener(PackSelectListener packUseListener) {
        this.packUseListener = packUseListener;
    }

    public void setOnTkClickListener(TkClickListener tkClickListener) {
        this.tkClickListener = tkClickListener;
    }

    public void setPackSendGiftListener(GiftSelectListener packSendListener) {
        this.packSendListener = packSendListener;
    }

    public void setRlPack(RelativeLayout rlPack) {
        this.rlPack = rlPack;
    }

    /**
     * Unlike setMoney, the tk text is shown unformatted, and getTk parses it back as an integer.
     */
    public void setTk(String tk) {
        tkText.setText(getContext().getString(R.string.ez) + tk);
    }

    /**
     * Floats the like count up from the tk label for giftType 1 and from the money label for any
     * other type. The text is indented by eight spaces, and the label width plus 10 dp and the
     * label height are passed along. An empty count is ignored.
     */
    public void showFlowLike(String likeCount, int giftType) {
        if (TextUtils.isEmpty(likeCount)) {
            return;
        }
        if (giftType == 1) {
            //球票
            tkFlowView.addFlowText("        " + likeCount, tkText.getWidth() + DensityUtils.dipToPx(getContext(), 10f), tkText.getHeight());
        } else {
            //球钻
            moneyFlowView.addFlowText("        " + likeCount, moneyText.getWidth() + DensityUtils.dipToPx(getContext(), 10f), moneyText.getHeight());
        }

    }

    /**
     * Cancels every pending re-enable and discards the handler. The panel stays usable, but
     * lockouts started afterwards never end.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Sets userStatus back to 0 on each pack matching both the type and the id, then rebuilds the
     * pages from a new list. The pager's current page is read first and set again afterwards. Any
     * exception, such as from a null articleId reaching equals, is swallowed with the packs
     * changed as far as the loop got.
     */
    public void resetPackStatus(String articleId, int aType) {
        try {
            int index = -1;
            if (packBanner.getViewPager() != null) {
                index = packBanner.getViewPager().getCurrentItem();
            }
            if (!packs.isEmpty()) {
                // 最外层的集合必须是一个全新的集合，否则在adapter中数据仍旧是之前的，下面的RV不会更新
                List<LivePackData> tmp = new ArrayList<>();
                for (LivePackData pack : packs) {
                    // 将背包列表中的已使用的数据重置状态为未使用
                    if (aType == pack.getArticleType() && articleId.equals(pack.getArticleId())) {
                        pack.setUserStatus(0);
                    }
                    tmp.add(pack);
                }
                setPacksData(tmp);
            }
            if (-1 != index) {
                packBanner.getViewPager().setCurrentItem(index);
            }
        } catch (Exception e) {
            //兼容处理
        }
    }

    /**
     * Promotes the pending items to selected by clearing the old flag, flagging the pending item,
     * storing it and redrawing the bound pages. With no pending item, the old selection loses its
     * flag but stays in selectedGift or selectedPack.
     */
    public void commitSelection() {
        if (selectedGift != null) {
            selectedGift.setSelected(false);
        }
        if (pendingGift != null) {
            pendingGift.setSelected(true);
            selectedGift = pendingGift;
        }
        refreshGiftAdapters();

        if (selectedPack != null) {
            selectedPack.setSelected(false);
        }
        if (pendingPack != null) {
            pendingPack.setSelected(true);
            selectedPack = pendingPack;
        }
        refreshPackAdapters();
    }

    /**
     * Consumes one unit of the first pack whose articleId matches. A count of 3 becomes 2 and the
     * pack stays, while a count of 1 or less removes the pack and clears selectedPack. The pages
     * are rebuilt from a copy, because setPacksData clears packs before reading its argument.
     * Removing the last pack leads to the empty-hint state.
     */
    public void removePack(String articleIds) {
        try {
            int index = -1;
            if (packBanner.getViewPager() != null) {
                index = packBanner.getViewPager().getCurrentItem();
            }
            if (!packs.isEmpty()) {
                LivePackData target = null;
                for (LivePackData pack : packs) {
                    if (pack.getArticleId().equals(articleIds)) {
                        if (pack.getCount() <= 1) {
                            target = pack;
                            break;
                        }
                        pack.setCount(pack.getCount() - 1);
                        break;
                    }
                }
                if (target != null) {
                    packs.remove(target);
                    selectedPack = null;
                }
                List<LivePackData> tmp = new ArrayList<>(packs);
                setPacksData(tmp);
            }
            if (-1 != index) {
                // If the saved page is past the last pack page, the pager steps back one
                // page.
                if (index > ListUtils.splitIntoPages(packs, 8).size() - 1) {
                    packBanner.getViewPager().setCurrentItem(index - 1);
                } else {
                    packBanner.getViewPager().setCurrentItem(index);
                }
            }
        } catch (Exception e) {
            //兼容处理
        }
    }

    /**
     * Marks the pack with this id as in use (userStatus 1) and every other pack of the same
     * articleType as not in use. Packs of other types are left alone. For example, with packs A
     * and B of one type and A in use, marking B sets A to 0 and B to 1. The rebuild and page
     * restore match resetPackStatus.
     */
    public void markPackUsing(String articleId, int aType) {
        try {
            int index = -1;
            if (packBanner.getViewPager() != null) {
                index = packBanner.getViewPager().getCurrentItem();
            }
            if (!packs.isEmpty()) {
                // 最外层的集合必须是一个全新的集合，否则在adapter中数据仍旧是之前的，下面的RV不会更新
                List<LivePackData> tmp = new ArrayList<>();
                for (LivePackData pack : packs) {
                    // 将所有已使用状态的置为0 将点击的数据置为1
                    if (aType == pack.getArticleType()) {
                        if (articleId.equals(pack.getArticleId())) {
                            pack.setUserStatus(1);
                        } else {
                            pack.setUserStatus(0);
                        }
                    }
                    tmp.add(pack);
                }
                setPacksData(tmp);
            }
            if (-1 != index) {
                packBanner.getViewPager().setCurrentItem(index);
            }
        } catch (Exception e) {
            //兼容处理
        }
    }

    /**
     * A null list is ignored. Otherwise the first gift becomes pendingGift, which is only flagged
     * once commitSelection runs, and the gift pages are rebuilt with an empty page registry.
     */
    public void setGiftsData(List<Gift> gifts) {
        if (gifts == null) {
            return;
        }
        if (!gifts.isEmpty()) {
            pendingGift = gifts.get(0);
        }
        giftRecyclers.clear();
        giftBanner.v(ListUtils.splitIntoPages(gifts, 8), new ItemFactory<List<Gift>, ItemBinder<? super List<Gift>>>() {
            @Override
            public ItemBinder<? super List<Gift>> createBinder() {
                return new GiftViewBinder();
            }
        });
    }

    /**
     * Null clears packs but leaves the views as they were. An empty list clears packs, shows the
     * empty hint and hides the banner and every pack button. Otherwise the first pack becomes
     * pendingPack, and a previous selection moves to the new pack with the same articleId, keeping
     * the old object if none matches. showPackTab then recomputes the buttons and also switches to
     * the pack tab. The argument must not be this.packs itself, or the clear would empty it before
     * addAll.
     */
    public void setPacksData(List<LivePackData> packs) {
        this.packs.clear();
        if (packs == null) {
            return;
        }
        if (packs.isEmpty()) {
            emptyPackHint.setVisibility(View.VISIBLE);
            packBanner.setVisibility(View.GONE);
            useButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            replaceButton.setVisibility(View.GONE);
            return;
        }
        this.packs.addAll(packs);
        pendingPack = this.packs.get(0);
        emptyPackHint.setVisibility(View.GONE);
        packBanner.setVisibility(View.VISIBLE);
        if (selectedPack != null) {
            for (LivePackData pack : this.packs) {
                if (pack.getArticleId().equals(selectedPack.getArticleId())) {
                    pack.setSelected(true);
                    selectedPack = pack;
                    break;
                }
            }

            showPackTab();
        }
        packRecyclers.clear();
        packBanner.v(ListUtils.splitIntoPages(this.packs, 8), new ItemFactory<List<LivePackData>, ItemBinder<? super List<LivePackData>>>() {
            @Override
            public ItemBinder<? super List<LivePackData>> createBinder() {
                return new PackViewBinder();
            }
        });
    }

    /**
     * The selected state shows the e9 text and pc background and leaves the enabled state as it
     * is. The unselected state shows e6 with p5 and disables the button for 400 ms.
     */
    public void setSendBtSelected(boolean select) {
        if (sendButton != null) {
            sendButton.isSelected();

            if (select) {
                sendButton.setText(this.getContext().getString(R.string.e9));
                sendButton.setBackgroundResource(R.drawable.pc);
            } else {
                sendButton.setText(this.getContext().getString(R.string.e6));
                sendButton.setBackgroundResource(R.drawable.p5);
                sendButton.setEnabled(false);
                if (handler != null) {
                    handler.removeCallbacks(sendButtonEnabler);
                    handler.postDelayed(sendButtonEnabler, 400);
                }
            }
        }
    }

    /**
     * Locks the send button for 2000 ms in its unselected style. A button that is already disabled
     * is left untouched, so a running lockout is not restarted.
     */
    public void setSendGiftProBtSelected(boolean select) {
        if (sendButton != null) {
            //点击过了，不再点击
            if (!sendButton.isEnabled()) {
                return;
            }
            sendButton.setText(this.getContext().getString(R.string.e6));
            sendButton.setBackgroundResource(R.drawable.p5);
            sendButton.setEnabled(false);
            if (handler != null) {
                handler.removeCallbacks(sendButtonEnabler);
                handler.postDelayed(sendButtonEnabler, 2000);
            }
        }
    }

    private void refreshGiftAdapters() {
        try {
            // Each bound page is registered once and dropped when it is recycled or the pages are
            // rebuilt, so a refresh reaches only the pages currently bound.
            for (RecyclerView rv : giftRecyclers) {
                if (null == rv) {
                    continue;
                }
                if (rv.getAdapter() != null) {
                    rv.getAdapter().notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as refreshGiftAdapters, for the pack pages.
     */
    private void refreshPackAdapters() {
        try {
            for (RecyclerView rv : packRecyclers) {
                if (null == rv) {
                    continue;
                }
                if (rv.getAdapter() != null) {
                    rv.getAdapter().notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted by the lockouts to re-enable one view, and does nothing if it was built with a null
     * view.
     */
    private static class ViewEnabler implements Runnable {
        private View view;

        private ViewEnabler(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            if (null != view) {
                view.setEnabled(true);
            }
        }
    }

    /**
     * Re-enables both views, or neither if either is null, so use and cancel always come back
     * together.
     */
    private static class DualViewEnabler implements Runnable {
        private View first;
        private View second;

        public DualViewEnabler(View first, View second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public void run() {
            if (null == first || null == second) {
                return;
            }
            first.setEnabled(true);
            second.setEnabled(true);
        }
    }

    /**
     * Binds one page of gifts to the root of layout R.layout.qs. That root is cast to
     * RecyclerView, so the layout's root must be one.
     */
    class GiftViewBinder implements ItemBinder<List<Gift>> {

        @Override
        public int getLayoutId() {
            return R.layout.qs;
        }

        @Override
        public void bindView(View view, List<Gift> items) {
            RecyclerView rv = (RecyclerView) view;
            // The contains check keeps a rebound RecyclerView from being listed twice, which would
            // make one refresh notify it twice.
            if (!giftRecyclers.contains(rv)) {
                giftRecyclers.add(rv);
            }
            // Each bind creates a new adapter over the page's list. The adapter's items are the
            // same Gift objects whose selected flags the tap handlers and commitSelection change.
            rv.setAdapter(new GiftAdapter(view.getContext(), items));
            rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }

        @Override
        public void onRecycled(View view, int position, List<Gift> items) {
            giftRecyclers.remove(view);
        }
    }

    /**
     * The pack counterpart of GiftViewBinder, using the same page layout and the same registry
     * rules.
     */
    class PackViewBinder implements ItemBinder<List<LivePackData>> {

        @Override
        public int getLayoutId() {
            return R.layout.qs;
        }

        @Override
        public void bindView(View view, List<LivePackData> items) {
            RecyclerView rv = (RecyclerView) view;
            if (!packRecyclers.contains(rv)) {
                packRecyclers.add(rv);
            }
            rv.setAdapter(new PackAdapter(view.getContext(), items));
            rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }

        @Override
        public void onRecycled(View view, int position, List<LivePackData> items) {
            packRecyclers.remove(view);
        }
    }

    /**
     * Draws each gift cell with a highlight background and animated image when selected, a name
     * cut to four characters, and a price line.
     */
    class GiftAdapter extends BaseMultiItemQuickAdapter<Gift, BaseViewHolder> {
        private Context context;

        public GiftAdapter(Context context, List<Gift> data) {
            super(data);
            this.context = context;
            addItemType(0, R.layout.qe);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Gift item, int position) {
            if (item.isSelected()) {
                helper.getView(R.id.xw).setBackgroundResource(R.drawable.ew);
                // Only URLs containing ".gif" or ".GIF" load the animation directly. Other
                // selected gifts, and every unselected one, load through
                // ImageUrlUtils.chooseUrlOrDefault with the animation and image URLs.
                if (!TextUtils.isEmpty(item.getAnimationUrl()) && (item.getAnimationUrl().contains(".gif") || item.getAnimationUrl().contains(".GIF"))) {
                    Glide.with(mContext).load(item.getAnimationUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.x9));
                } else {
                    Glide.with(mContext).load(ImageUrlUtils.chooseUrlOrDefault(item.getAnimationUrl(), item.getImgUrl())).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.x9));
                }
            } else {
                helper.getView(R.id.xw).setBackgroundColor(Color.TRANSPARENT);
                Glide.with(mContext).load(ImageUrlUtils.chooseUrlOrDefault(item.getAnimationUrl(), item.getImgUrl())).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.x9));
            }

            String name = item.getName();
            // Names longer than four characters keep four plus an ellipsis, so "ABCDEFG" shows
            // "ABCD...".
            if (name.length() > 4) {
                name = name.substring(0, 4) + "...";
            }
            ((TextView) helper.getView(R.id.yx)).setText(name);

            // Type 1 gifts show their integral followed by the ez suffix that setTk uses. Other
            // gifts show getPrice through StringFormatUtils.centsToYuanSimple followed by the ew
            // suffix that setMoney uses.
            boolean tk = item.getType() == 1;
            if (tk) {
                ((TextView) helper.getView(R.id.x6)).setText(item.getIntegral() + mContext.getString(R.string.ez));
            } else {
                ((TextView) helper.getView(R.id.x6)).setText(StringFormatUtils.centsToYuanSimple(item.getPrice()) + mContext.getString(R.string.ew));
            }

            // A tap clears the flags of both the selected and the pending gift, flags the tapped
            // gift, makes it selectedGift and redraws all bound pages. pendingGift keeps its
            // reference, so a later commitSelection moves the selection back to it. Taps are
            // ignored once the hosting activity is finishing.
            helper.getView(R.id.xw).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    if (selectedGift != null) {
                        selectedGift.setSelected(false);
                    }
                    if (pendingGift != null) {
                        pendingGift.setSelected(false);
                    }

                    item.setSelected(true);
                    selectedGift = item;
                    refreshGiftAdapters();
                }
            });
        }
    }

    /**
     * Draws each backpack cell, where articleType decides the image, the name suffix and the
     * description line.
     */
    class PackAdapter extends BaseMultiItemQuickAdapter<LivePackData, BaseViewHolder> {
        private Context context;

        public PackAdapter(Context context, List<LivePackData> data) {
            super(data);
            this.context = context;
            addItemType(0, R.layout.qa);
        }

        @Override
        protected void convert(BaseViewHolder helper, final LivePackData item, int position) {
            ImageView imageView = helper.getView(R.id.x9);
            // Selected type 1 items use a ".gif" or ".GIF" animation URL when present and the logo
            // otherwise. Selected items of any other type use the logo.
            if (item.isSelected()) {
                helper.getView(R.id.xw).setBackgroundResource(R.drawable.ew);
                if(1 == item.getArticleType()){
                    if (!TextUtils.isEmpty(item.getAnimationUrl()) && (item.getAnimationUrl().contains(".gif") || item.getAnimationUrl().contains(".GIF"))) {
                        Glide.with(mContext).load(item.getAnimationUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.x9));
                    } else {
                        Glide.with(mContext).load(item.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                    }
                }else{
                    Glide.with(mContext).load(item.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                }
            } else {
                helper.getView(R.id.xw).setBackgroundColor(Color.TRANSPARENT);
                // Unselected type 1 items load through ImageUrlUtils.chooseUrlOrDefault as gifts
                // do, while other types show the logo.
                if(1 == item.getArticleType()){
                    Glide.with(mContext).load(ImageUrlUtils.chooseUrlOrDefault(item.getAnimationUrl(), item.getImgUrl())).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.x9));
                }else{
                    Glide.with(mContext).load(item.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                }
            }

            SpannableStringBuilder name = new SpannableStringBuilder();
            String nameTemp = item.getName();
            if (nameTemp.length() > 4) {
                nameTemp = nameTemp.substring(0,  4) + "...";
            }
            name.append(nameTemp);

            if (item.getArticleType() == 1) {
                // Counts above 1 on type 1 items add a red suffix. For count 3, the suffix " X3个"
                // is 4 characters long and the span covers the last 4 characters of the name.
                if (item.getCount() > 1) {
                    String numText = " X" + item.getCount() + "个";
                    name.append(numText);
                    name.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d2d")), name.length() - numText.length(), name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            ((TextView) helper.getView(R.id.yx)).setText(name);

            // Starts from the ex text, which types 2 and 5 keep with the count appended. Type 1
            // replaces it with a price: giftType 1 shows the raw getPrice with the ez suffix, and
            // others show the converted price with the ew suffix. Every other type appends the
            // days left until getEndDate, parsed with the given pattern, plus an in-use marker
            // when userStatus is 1.
            SpannableStringBuilder desc = new SpannableStringBuilder(mContext.getString(R.string.ex));
            if (item.getArticleType() == 1) {
                desc.clear();
                String price = StringFormatUtils.centsToYuanSimple(item.getPrice()) + mContext.getString(R.string.ew);
                desc.append(item.getGiftType() == 1 ? item.getPrice() + mContext.getString(R.string.ez) : price);
            } else if (item.getArticleType() == 2) {
                desc.append(item.getCount() + "个");
            } else if (item.getArticleType() == 5) {
                desc.append(item.getCount() + "个");
            } else {
                long endTime = DateUtils.parseDateMillis(item.getEndDate(), "yyyy-MM-dd hh:mm:SSS");
                long intervalTime = endTime - System.currentTimeMillis();
                String intervalText = DateUtils.toDayCount(intervalTime) + "天";
                desc.append(intervalText);
                if (item.getUserStatus() == 1) {
                    desc.append(" 使用中");
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#19bf00"));
                    // The span starts 3 characters from the end, so it colors the three marker
                    // characters after the leading space.
                    desc.setSpan(span, desc.length() - 3, desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            ((TextView) helper.getView(R.id.x6)).setText(desc);

            // Tap handling matches GiftAdapter, then showPackTab recomputes which pack button to
            // show for the new selection.
            helper.getView(R.id.xw).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }

                    if (selectedPack != null) {
                        selectedPack.setSelected(false);
                    }
                    if (pendingPack != null) {
                        pendingPack.setSelected(false);
                    }

                    item.setSelected(true);
                    selectedPack = item;
                    refreshPackAdapters();
                    showPackTab();
                }
            });

            // A long press on the cell that is already selected shows its description tip.
            // Returning false leaves the long press unconsumed.
            helper.getView(R.id.xw).setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (item.isSelected()) {
                        showTip(v, item.getArticleDesc());
                    }
                    return false;
                }
            });

            // Hides the tip when the finger lifts or the gesture is cancelled. Returning false
            // keeps the normal click and long-click handling.
            helper.getView(R.id.xw).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        tipView.setVisibility(View.GONE);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Receives the gift to send, which is selectedGift from the send button or the Gift from
     * replaceGift() for a pack.
     */
    public interface GiftSelectListener {
        void onSelected(Gift gift);
    }

    /**
     * Receives the selected pack on use or cancel.
     */
    public interface PackSelectListener {
        void onSelected(LivePackData pack);
    }

    /**
     * Fired by a tap on the tk label.
     */
    public interface TkClickListener {
        void onClick();
    }

    /**
     * Fired by a tap on the money label, only while recharge is shown.
     */
    public interface MoneyClickListener {
        void onClick();
    }
}
