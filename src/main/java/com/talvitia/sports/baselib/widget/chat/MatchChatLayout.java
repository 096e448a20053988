/*
 * Match chat input bar that inflates its own layout and switches the space under the input between
 * the soft keyboard, an emoji panel and nothing. A global-layout listener compares the window's
 * visible frame with the tallest frame it has seen to decide whether the keyboard is open. It
 * saves a measured height to MMKV and passes that height to adjustPanelHeight, which resizes or
 * hides the emoji panel. The emoji button and the outside-touch handler change the shared
 * keyboardShown and emojiShown flags that those steps read. Setting a nickname prefills the input
 * with a colored mention span, and a horizontal color list lets the user pick the input's text
 * color.
 */
package com.talvitia.sports.baselib.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.utils.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.base.adapter.LiveChatColorAdapter;
import com.talvitia.sports.baselib.data.EmojiDataProvider;
import com.talvitia.sports.baselib.data.match.ChatTxtColor;
import com.talvitia.sports.baselib.utils.SimpleTextWatcher;
import com.talvitia.sports.baselib.utils.KeyboardHelper;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.MmkvStore;

import inputfilter.LengthInputFilter;
import span.SpanUtils;

import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchChatLayout extends FrameLayout {
    protected RelativeLayout bgLayout;
    protected RecyclerView colorRecycler;
    protected LiveChatColorAdapter colorAdapter;
    protected RelativeLayout colorListLayout;
    /**
     * Color choices shown in colorRecycler; the item click handler sets the click flag on the
     * tapped entry and clears it on every other one.
     */
    protected List<ChatTxtColor.ColorList> colorList = new ArrayList<>();
    /**
     * Stays null until a tapped color has status "1"; applySelectedColor then turns its value into
     * the input's text color.
     */
    protected ChatTxtColor.ColorList selectedColor = null;
    protected boolean colorEnabled = false;
    protected EditText inputEditText;
    protected ViewGroup inputContainer;
    protected ViewGroup nickContainer;
    protected ImageView emojiToggle;
    protected ViewGroup emojiContainer;
    protected ImageView reportIcon, giftIcon;
    private TextView sendButton;
    private EmojiLayout emojiLayout;
    private LinearLayout keyboardContainer;
    /**
     * Mirrors whether emojiLayout is visible; onGlobalLayout resets it from the view's actual
     * visibility on each frame change it handles.
     */
    private boolean emojiShown = false;
    private List<String> emojiList = EmojiDataProvider.providerEmoji();
    private boolean keyboardShown = false;
    /**
     * Keyboard height in px, first loaded from MMKV under SP_KEYBOARD_HEIGHT, then overwritten by
     * KeyboardLayoutListener each time it measures an open keyboard.
     */
    private int keyboardHeight = 0;
    /**
     * Keyboard height that adjustPanelHeight last acted on, used to skip repeat calls with the
     * same value; it is set to 0 when neither the keyboard nor the emoji panel is shown.
     */
    private int panelHeight = 0;
    /**
     * Fixed emoji panel height read from R.dimen.dp_246, used whenever the emoji panel is open
     * without the keyboard.
     */
    private int emojiPanelHeight = 0;
    /**
     * Passed as the style to applyNickNameStyle when the nickname is empty; it stays 0 here, so
     * that call changes nothing.
     */
    private int defaultHeight = 0;
    /**
     * Text color the input gets when a nickname is prefilled.
     */
    private String inputColorHex = "#32343a";
    private String nickName;
    private SizeChangeListener sizeChangeListener;
    private boolean showColor = false;

    /**
     * Single builder returned by buildNickSpan; each call clears and refills this same object, so
     * a span returned earlier changes with it.
     */
    private SpannableStringBuilder nickSpannable;
    /**
     * Registered with KeyboardHelper as the touch-outside handler. With the keyboard open it only
     * hides it and leaves the flags to the layout listener. With just the emoji panel open it
     * closes the panel and resets the flags itself, because hiding the panel does not change the
     * window frame that the listener watches.
     */
    private View.OnClickListener outsideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            inputEditText.clearFocus();
            if (keyboardShown) {
                KeyboardHelper.hideKeyboard(MatchChatLayout.this.getContext());
            } else if (emojiShown) {
                // GONE, unlike the INVISIBLE in hideEmojiPanel, also releases the panel's space in
                // the layout.
                emojiLayout.setVisibility(GONE);
                emojiToggle.setSelected(false);
                keyboardShown = false;
                emojiShown = false;
                onEmojiPanelChanged(false);
            }
        }
    };

    /**
     * Each of the three constructors runs initViews and then initListeners, which uses the views
     * that initViews finds.
     */
    public MatchChatLayout(@NonNull Context context) {
        super(context);
        this.initViews();
        this.initListeners();
    }

    private void onEmojiIconClick(View view) {
        this.toggleEmojiPanel();
    }

    /**
     * When the panel is open, the keyboard is raised first and the panel stays in place for 200 ms
     * before it is hidden. When the panel is closed, the keyboard is hidden and the panel is shown
     * at emojiPanelHeight while the input keeps focus.
     */
    private void toggleEmojiPanel() {
        if (this.emojiShown) {
            KeyboardHelper.showKeyboard(this.inputEditText);
            this.postDelayed(() -> MatchChatLayout.this.hideEmojiPanel(), 200L);
        } else {
            KeyboardHelper.hideKeyboard(this.getContext());
            this.emojiLayout.setVisibility(VISIBLE);
            this.emojiToggle.setSelected(true);
            this.inputEditText.setFocusable(true);
            this.inputEditText.requestFocus();
            this.emojiShown = true;
            this.setEmojiPanelHeight(this.emojiPanelHeight);
            this.onEmojiPanelChanged(true);
        }
    }

    /**
     * INVISIBLE keeps the panel's space; adjustPanelHeight later resizes it or sets it to GONE.
     */
    private void hideEmojiPanel() {
        this.emojiLayout.setVisibility(INVISIBLE);
        this.emojiToggle.setSelected(false);
        this.emojiShown = false;
        this.onEmojiPanelChanged(false);
    }

    /**
     * Casts to LinearLayout.LayoutParams, so emojiLayout must sit inside a LinearLayout or this
     * throws ClassCastException.
     */
    private void setEmojiPanelHeight(int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.emojiLayout.getLayoutParams();
        layoutParams.height = height;
        this.emojiLayout.setLayoutParams(layoutParams);
    }

    /**
     * Only style 4 does anything: it opens the keyboard, resets the text color to inputColorHex
     * and replaces the text with the nickname span. The cursor goes to the trimmed length from
     * getContentText, not to the raw text length.
     */
    private void applyNickNameStyle(int style) {
        if (4 == style) {
            KeyboardHelper.showKeyboard(inputEditText);
            this.setInputChatColor(this.inputColorHex);
            // This replaces the LengthInputFilter from initViews with a plain 400-character
            // limit. It is set before setText, so the prefilled span is held to it too.
            this.inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            SpannableStringBuilder nickSpan = this.buildNickSpan(4, this.nickName);
            this.inputEditText.setText(nickSpan);
            String currentNickName = this.getContentText();
            this.inputEditText.setSelection(currentNickName.length());
        }
    }

    /**
     * Called with the height measured on each frame change, 0 or a small value when the keyboard
     * is closed. With the keyboard open, the emoji panel is made invisible but sized to
     * this.keyboardHeight. With only the emoji panel open, it takes emojiPanelHeight. Otherwise it
     * is set to GONE with height 0.
     */
    private void adjustPanelHeight(int keyboardHeight) {
        // Example: an 800 px keyboard opens, so panelHeight becomes 800. When it closes with no
        // emoji panel, 0 differs from 800, the last branch runs and panelHeight returns to 0.
        if (this.panelHeight == keyboardHeight) {
            return;
        }
        if (this.keyboardShown) {
            this.emojiLayout.setVisibility(INVISIBLE);
            this.setEmojiPanelHeight(this.keyboardHeight);
            this.panelHeight = keyboardHeight;
        } else if (this.emojiShown) {
            this.setEmojiPanelHeight(this.emojiPanelHeight);
            this.panelHeight = keyboardHeight;
        } else {
            this.emojiLayout.setVisibility(GONE);
            this.setEmojiPanelHeight(0);
            this.panelHeight = 0;
        }
    }

    /**
     * Needs a laid-out view, because getLayout is null before the first layout. With fewer than
     * four lines it measures all of them; otherwise only the last three. For example, 5 lines of
     * 30 px give getLineTop(5)=150 minus getLineTop(2)=60, so 90 px plus the compound padding.
     */
    private int computeTextHeight(TextView textView) {
        int height;
        int lineCount = textView.getLineCount();
        if (lineCount < 4) {
            height = textView.getLayout().getLineTop(lineCount) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        } else {
            Layout layout = textView.getLayout();
            int padding = layout.getLineTop(lineCount - 3);
            int prefix = layout.getLineTop(lineCount);
            height = prefix - padding + (textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom());
        }
        return height;
    }

    private void initListeners() {
        KeyboardHelper.addTouchView(this.keyboardContainer, this.emojiLayout);
        KeyboardHelper.setOnTouchOutsideListener(this.outsideClickListener);
        this.inputEditText.addTextChangedListener(new SimpleTextWatcher() {
            // 6 dp in px, added on top of the measured text height.
            private int paddingPx = DensityUtils.dp2px(MatchChatLayout.this.getContext(), 6.0F);

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Checks the untrimmed text, so whitespace alone still enables send.
                MatchChatLayout.this.sendButton.setEnabled(!TextUtils.isEmpty(MatchChatLayout.this.inputEditText.getText()));
                int lineCount = MatchChatLayout.this.inputEditText.getLineCount();
                // Once the text runs past three lines, the max height is set to three lines'
                // worth, so further text scrolls inside the box; nothing here lowers or removes
                // the cap when lines are deleted.
                if (lineCount > 3) {
                    int height = MatchChatLayout.this.computeTextHeight(MatchChatLayout.this.inputEditText) + this.paddingPx;
                    if (MatchChatLayout.this.inputEditText.getMaxHeight() != height) {
                        MatchChatLayout.this.inputEditText.setMaxHeight(height);
                    }
                }
            }
        });
        this.emojiToggle.setOnClickListener((view) -> MatchChatLayout.this.onEmojiIconClick(view));
        // Does nothing until setOnSendListener replaces it.
        this.sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Keyboard detection runs on every global layout pass of this view's tree.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new MatchChatLayout.KeyboardLayoutListener());
    }

    /**
     * Hides the keyboard and removes this view from KeyboardHelper's touch views.
     */
    public void hideKeyboardAndFocus() {
        KeyboardHelper.hideKeyboard(this.getContext());
        KeyboardHelper.removeTouchView(this);
    }

    /**
     * A color value that Color.parseColor rejects is logged and leaves the text color unchanged.
     */
    public void applySelectedColor() {
        if (this.selectedColor != null) {
            try {
                this.inputEditText.setTextColor(Color.parseColor(this.selectedColor.getValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    protected void showColorList() {
        // Shown only after setShowColor(true) and when at least one color is loaded.
        if (this.showColor && this.colorList != null && this.colorList.size() > 0) {
            this.colorListLayout.setVisibility(VISIBLE);
        }

    }

    protected void hideColorList() {
        this.colorListLayout.setVisibility(GONE);
    }

    /**
     * Trims, cuts to 400 characters, then trims again, so the result has no edge spaces and at
     * most 400 characters; 405 characters of text give the first 400, trimmed.
     */
    public String getContentText() {
        String inputContent = this.inputEditText.getText().toString().trim();
        if (inputContent.length() > 400) {
            inputContent = inputContent.substring(0, 400).trim();
        }
        return inputContent;
    }

    /**
     * Unlike getContentText, applies no 400-character cut; any exception while reading is logged
     * and gives an empty string.
     */
    public String getInputContent() {
        try {
            return MatchChatLayout.this.inputEditText.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Lets the host react whenever this bar's size changes, for example when the input grows
        // by a line.
        if (this.sizeChangeListener != null) {
            this.sizeChangeListener.onChange();
        }
    }

    /**
     * Empties the input and resets the stored nickname to an empty string.
     */
    public void clearInput() {
        if (this.inputEditText != null || !this.nickName.isEmpty()) {
            this.inputEditText.setText("");
        }

        if (this.nickName != null && !this.nickName.isEmpty()) {
            this.nickName = "";
        }

    }

    /**
     * Colors the nickname with a fixed color, then appends a colon and the R.string.qd text, all
     * in the shared nickSpannable.
     */
    public SpannableStringBuilder buildNickSpan(int type, String nickName) {
        int spanColor = Color.parseColor("#4171e3");
        if (this.nickSpannable == null) {
            this.nickSpannable = new SpannableStringBuilder("");
        } else {
            this.nickSpannable.clear();
        }

        SpannableString spannableString = SpanUtils.getColorSpan(nickName, spanColor);
        this.nickSpannable.append(spannableString);
        this.nickSpannable.append(":" + this.getContext().getString(R.string.qd));
        return this.nickSpannable;
    }

    /**
     * Same parse-and-log handling as applySelectedColor, applied to any hex string passed in.
     */
    private void setInputChatColor(String inputColorHex) {
        try {
            this.inputEditText.setTextColor(Color.parseColor(inputColorHex));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Subclass hook, called each time this class opens or closes the emoji panel.
     */
    protected void onEmojiPanelChanged(boolean show) {
    }

    /**
     * Subclass hook, called on every frame change the layout listener handles, not only when the
     * keyboard's visibility flips.
     */
    protected void onKeyboardVisibilityChanged(boolean show) {
    }

    public String getNickName() {
        return this.nickName;
    }

    /**
     * A non-empty name prefills the input through applyNickNameStyle(4); a null or empty name is
     * only stored.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
        if (nickName != null && !TextUtils.isEmpty(nickName)) {
            this.applyNickNameStyle(4);
        } else {
            this.applyNickNameStyle(this.defaultHeight);
        }

    }

    public void setOnBgColorListener(View.OnClickListener listener) {
        if (this.bgLayout != null) {
            this.bgLayout.setOnClickListener(listener);
        }

    }

    public void setOnGiftDialogListener(View.OnClickListener listener) {
        if (listener != null && this.giftIcon != null) {
            this.giftIcon.setOnClickListener(listener);
        }

    }

    public void setOnReportListener(View.OnClickListener listener) {
        if (listener != null && this.reportIcon != null) {
            this.reportIcon.setOnClickListener(listener);
        }

    }

    public void setOnSendListener(View.OnClickListener listener) {
        if (this.sendButton != null) {
            this.sendButton.setOnClickListener(listener);
        }

    }

    public void setOnSizeChangeListener(MatchChatLayout.SizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    public void setShowColor(boolean showColor) {
        this.showColor = showColor;
    }

    /**
     * Inflates R.layout.yw into this frame and looks up each view it uses. It binds the emoji
     * panel to the input, sets a LengthInputFilter, loads the panel heights and wires the color
     * list.
     */
    protected void initViews() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.yw, this, true);
        this.inputEditText = (EditText) this.findViewById(R.id.m6);
        this.emojiToggle = (ImageView) this.findViewById(R.id.mx);
        this.inputContainer = (ViewGroup) this.findViewById(R.id.my);
        this.sendButton = (TextView) this.findViewById(R.id.m7);
        this.nickContainer = (ViewGroup) this.findViewById(R.id.mg);
        this.giftIcon = (ImageView) this.findViewById(R.id.mv);
        this.emojiContainer = (ViewGroup) this.findViewById(R.id.mw);
        this.emojiLayout = (EmojiLayout) this.findViewById(R.id.d2);
        this.keyboardContainer = (LinearLayout) this.findViewById(R.id.mo);
        this.reportIcon = (ImageView) this.findViewById(R.id.gh);
        emojiLayout.bindEditTexts(inputEditText);
        this.inputEditText.setFilters(new InputFilter[]{new LengthInputFilter(400, 200)});
        this.emojiPanelHeight = this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_246);
        // Height saved by an earlier KeyboardLayoutListener measurement, so a value is present
        // before this instance measures one.
        this.keyboardHeight = MmkvStore.getInt("SP_KEYBOARD_HEIGHT");
        this.bgLayout = (RelativeLayout) this.findViewById(R.id.mi);
        this.colorListLayout = (RelativeLayout) this.findViewById(R.id.mn);
        this.colorRecycler = (RecyclerView) this.findViewById(R.id.mf);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.colorRecycler.setLayoutManager(layoutManager);
        this.colorAdapter = new LiveChatColorAdapter(this.colorList);
        this.colorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions past the end of the list are ignored.
                if (position < MatchChatLayout.this.colorList.size()) {
                    ChatTxtColor.ColorList colo = MatchChatLayout.this.colorList.get(position);
                    String nobilityTip = colo.getNobility();
                    // A non-empty nobility string is shown as a toast followed by R.string.ef,
                    // whether or not the color can then be applied.
                    if (!TextUtils.isEmpty(nobilityTip)) {
                        ToastUtils.show(nobilityTip + MatchChatLayout.this.getContext().getString(R.string.ef));
                    }

                    // Only status "1" colors are applied to the input; the loop below still marks
                    // any tapped entry as clicked.
                    if ("1".equals(colo.getStatus())) {
                        MatchChatLayout.this.selectedColor = colo;
                        MatchChatLayout.this.applySelectedColor();
                    }

                    for (int i = 0; i < MatchChatLayout.this.colorList.size(); ++i) {
                        if (position == i) {
                            MatchChatLayout.this.colorList.get(i).setClick(true);
                        } else {
                            MatchChatLayout.this.colorList.get(i).setClick(false);
                        }
                    }

                    // Redraws every item, since the click flag may have changed on two entries.
                    MatchChatLayout.this.colorAdapter.notifyDataSetChanged();
                }

            }
        });
        this.colorRecycler.setAdapter(this.colorAdapter);
    }

    public MatchChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
        this.initListeners();
    }

    public MatchChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
        this.initListeners();
    }

    public boolean isEmojiShown() {
        return this.emojiShown;
    }

    public boolean isKeyboardShown() {
        return this.keyboardShown;
    }

    public interface SizeChangeListener {
        void onChange();
    }

    /**
     * Detects the soft keyboard from changes in the window's visible display frame and writes the
     * result into the outer layout's flags and panel size.
     */
    private class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Frame from the previous call; when its size is unchanged the method returns early, so
         * the work runs only after a resize.
         */
        private Rect lastRect;
        /**
         * One fifth of the screen height, computed on first use and kept for later calls.
         */
        private int threshold;
        // The tallest frame height seen, that of the window without a keyboard.
        private int fullHeight;

        private KeyboardLayoutListener() {
            this.lastRect = new Rect();
            this.threshold = 0;
        }

        @Override
        public void onGlobalLayout() {
            Resources resources = MatchChatLayout.this.getResources();
            if (resources != null && resources.getConfiguration() != null) {
                // Non-portrait layouts return here, leaving every flag as it was.
                if (resources.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    return;
                }

                Rect currentRect = new Rect();
                ((Activity) MatchChatLayout.this.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(currentRect);
                if (currentRect.height() == this.lastRect.height() && currentRect.width() == this.lastRect.width()) {
                    return;
                }

                // a shrink of more than a fifth of the screen height counts as the soft keyboard
                if (this.threshold == 0) {
                    this.threshold = DisplayUtils.getScreenHeight(MatchChatLayout.this.getContext()) / 5;
                }

                // Measured from the tallest frame, so a keyboard that changes its height while open
                // still counts. A frame as tall as that one, as when the keyboard closes, gives 0.
                // The first call is the tallest so far, so it reports no keyboard and only records
                // the frame. For example, 1900 to 1100 px gives 800 px, which is above 400 and
                // counts as shown.
                this.fullHeight = Math.max(this.fullHeight, currentRect.height());
                int keyboardHeight = this.fullHeight - currentRect.height();

                this.lastRect = currentRect;
                boolean keyboardShown = false;
                if (keyboardHeight > this.threshold) {
                    keyboardShown = true;
                    // Only heights above the threshold are stored, and MMKV is written only when
                    // the value differs from the one already saved.
                    MatchChatLayout.this.keyboardHeight = keyboardHeight;
                    int spKeyBoardHeight = MmkvStore.getInt("SP_KEYBOARD_HEIGHT");
                    if (MatchChatLayout.this.keyboardHeight != spKeyBoardHeight) {
                        MmkvStore.putInt("SP_KEYBOARD_HEIGHT", MatchChatLayout.this.keyboardHeight);
                    }
                }

                // emojiShown follows the panel's real visibility, so changes made outside
                // toggleEmojiPanel are picked up here.
                if (MatchChatLayout.this.emojiLayout.getVisibility() == VISIBLE) {
                    MatchChatLayout.this.emojiToggle.setSelected(true);
                    MatchChatLayout.this.emojiShown = true;
                } else {
                    MatchChatLayout.this.emojiToggle.setSelected(false);
                    MatchChatLayout.this.emojiShown = false;
                }

                MatchChatLayout.this.keyboardShown = keyboardShown;
                MatchChatLayout.this.onKeyboardVisibilityChanged(keyboardShown);
                // Runs after both flags are updated, since adjustPanelHeight branches on
                // keyboardShown and emojiShown.
                MatchChatLayout.this.adjustPanelHeight(keyboardHeight);
            }
        }
    }
}
