/*
 * Builds a chat input bar from an inflated layout: a text field, an emoji toggle, a send action,
 * gift and VIP buttons, and a horizontal list of text colours. A global-layout listener compares
 * the window's visible frame with the tallest frame seen to decide whether the soft keyboard is
 * open, saves its height in MmkvStore, and sizes the emoji panel to match. Keyboard and
 * emoji-panel changes both post a delayed refresh that swaps the send action with the gift and VIP
 * buttons, and both show or hide the colour list. The keyboardShown and emojiShown flags are
 * shared by the layout listener, the emoji button and the outside-touch handler.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.base.adapter.LiveChatColorAdapter;
import com.talvitia.sports.baselib.data.match.ChatTxtColor;
import com.talvitia.sports.baselib.utils.KeyboardHelper;
import com.talvitia.sports.baselib.utils.SimpleTextWatcher;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.MmkvStore;

import inputfilter.LengthInputFilter;

import java.util.ArrayList;
import java.util.List;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class AnchorChatLayout extends FrameLayout {
    protected EditText inputEditText;
    protected ImageView emojiButton;
    protected ViewGroup textActionContainer;
    private TextView sendButton;
    protected ViewGroup giftContainer;
    protected ViewGroup vipContainer;//vip

    private EmojiLayout emojiLayout;
    private LinearLayout inputPanel;
    private boolean emojiShown = false;
    private boolean keyboardShown = false;
    /**
     * Starts from the height saved under SP_KEYBOARD_HEIGHT and is overwritten whenever the layout
     * listener detects a keyboard, so the panel can use a keyboard height measured in an earlier
     * session before the keyboard opens in this one.
     */
    private int keyboardHeight = 0;
    /**
     * Holds the last height difference applied by adjustPanelHeight, or 0 once both panels are
     * hidden; a repeated equal difference makes that method return at once.
     */
    private int currentPanelHeight = 0;//当前面板高度，可能是表情键盘或系统键盘的高度
    private int emojiPanelHeight = 0;//表情面板的高度

    private OnKeyboardStateChangeListener keyboardStateListener;
    private OnSizeChangeListener sizeChangeListener;
    //聊天颜色
    protected RelativeLayout barrageColorLayout;
    protected RelativeLayout colorListLayout;
    protected RecyclerView colorRecyclerView;
    protected LiveChatColorAdapter colorAdapter;
    protected List<ChatTxtColor.ColorList> colorItems = new ArrayList<>();
    protected ChatTxtColor.ColorList selectedColor = null;
    protected boolean colorEnabled = false;
    private OnChatColorSelectListener chatColorSelectListener;
    /**
     * Registered with KeyboardHelper for touches outside inputPanel and emojiLayout; if the
     * keyboard is open it only hides it and leaves the flags to the layout listener, otherwise it
     * closes the emoji panel and resets both flags itself.
     */
    private View.OnClickListener outsideTouchListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            inputEditText.clearFocus();
            if (keyboardShown) {
                KeyboardHelper.hideKeyboard(getContext());

            } else if (emojiShown) {
                // GONE rather than INVISIBLE, so the closed panel gives up its height.
                emojiLayout.setVisibility(View.GONE);
                emojiButton.setSelected(false);
                keyboardShown = false;
                emojiShown = false;
                onEmojiPanelStateChanged(false);
            }
        }
    };

    public AnchorChatLayout(@NonNull Context context) {
        super(context);
        initViews();
        initListeners();
    }

    public AnchorChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initListeners();
    }

    public AnchorChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initListeners();
    }

    /**
     * Must run before initListeners, which uses the views found here; it also loads the fixed
     * emoji panel height and the remembered keyboard height.
     */
    protected void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.y0, this, true);

        inputEditText = findViewById(R.id.m6);
        emojiButton = findViewById(R.id.mx);
        textActionContainer = findViewById(R.id.my);
        sendButton = findViewById(R.id.m7);
        giftContainer = findViewById(R.id.mg);
        vipContainer = findViewById(R.id.mw);

        emojiLayout = findViewById(R.id.d2);
        inputPanel = findViewById(R.id.mo);

        emojiLayout.bindEditTexts(inputEditText);
        inputEditText.setFilters(new InputFilter[]{new LengthInputFilter(400, 200)});
        // Fixed height used when the emoji button opens the panel and when the panel stays open
        // after the keyboard closes.
        emojiPanelHeight = getContext().getResources().getDimensionPixelSize(R.dimen.dp_246);
        //面板和键盘的高度
        keyboardHeight = MmkvStore.getInt("SP_KEYBOARD_HEIGHT");
        //弹幕颜色
        barrageColorLayout = findViewById(R.id.mi);
        //颜色弹出框
        colorListLayout = findViewById(R.id.mn);
        colorRecyclerView = findViewById(R.id.mf);
        // 初始化列表布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        colorRecyclerView.setLayoutManager(layoutManager);

        // The adapter is given the colorItems list itself, so changes made to that list show up
        // once the adapter is notified.
        colorAdapter = new LiveChatColorAdapter(colorItems);
        colorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions beyond the list are ignored.
                if (position < colorItems.size()) {
                    ChatTxtColor.ColorList colorList = colorItems.get(position);

                    String nobility = colorList.getNobility();
                    // The listener hears about every tapped colour, including ones whose status is
                    // not "1", before the status check below.
                    if (chatColorSelectListener != null) {
                        chatColorSelectListener.onChatColorSelected(colorList);
                    }
                    // Only status "1" makes a colour selectable: all items are unmarked and the
                    // tapped one marked, so at most one is marked; otherwise a toast joins the
                    // nobility text to a string resource, and nothing shows when nobility is
                    // empty. selectedColor is not changed here.
                    if (!"1".equals(colorList.getStatus())) {
                        if (!TextUtils.isEmpty(nobility)) {
                            ToastUtils.showToast(nobility + getContext().getString(R.string.ef));
                        }
                    } else {
                        for (ChatTxtColor.ColorList data : colorItems) {
                            data.setClick(false);
                        }
                        colorItems.get(position).setClick(true);
                        colorAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        colorRecyclerView.setAdapter(colorAdapter);
        // Sets the first hint and focus state from the login state; it needs inputEditText, found
        // above.
        updateHint();
    }

    /**
     * Infers keyboard visibility on each global layout from the activity window's visible display
     * frame, in portrait only.
     */
    private class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private Rect lastVisibleFrame = new Rect();
        /**
         * Set lazily to a fifth of the screen height; with a 2400 px screen it is 480, so a frame
         * shrink of 480 px or less does not count as a keyboard.
         */
        private int keyboardThreshold = 0;
        // The tallest frame height seen, that of the window without a keyboard.
        private int fullFrameHeight = 0;

        @Override
        public void onGlobalLayout() {
            Resources resources = getResources();
            if (resources == null) return;
            Configuration configuration = resources.getConfiguration();
            if (configuration == null) {
                return;
            }
            int orientation = resources.getConfiguration().orientation;
            // In landscape nothing is updated and both flags keep their last values.
            if (orientation != Configuration.ORIENTATION_PORTRAIT) return;
            Rect currentFrame = new Rect();
            // The view's context is cast to Activity to reach its window's decor view.
            Activity atv = (Activity) getContext();
            atv.getWindow().getDecorView().getWindowVisibleDisplayFrame(currentFrame);

            // Unchanged frames are skipped. The first real frame is the tallest seen so far, so it
            // gives a difference of 0 and never counts as a keyboard.
            if (currentFrame.height() == lastVisibleFrame.height() &&
                    currentFrame.width() == lastVisibleFrame.width()) {
                return;
            }
            if (keyboardThreshold == 0) {
                keyboardThreshold = DisplayUtils.getScreenHeight(getContext()) / 5;
            }
            boolean keyboardVisible = false;
            // Measured from the tallest frame, so a keyboard that changes its height while open
            // still counts. When the window grows back, the difference is 0 and keyboardVisible
            // stays false.
            fullFrameHeight = Math.max(fullFrameHeight, currentFrame.height());
            int heightDifference = fullFrameHeight - currentFrame.height();
            lastVisibleFrame = currentFrame;
            // E.g. tallest frame 2200, current 1400, threshold 480: the difference 800 exceeds it,
            // so the keyboard counts as visible and 800 becomes keyboardHeight.
            if (heightDifference > keyboardThreshold) {
                // 键盘显示
                keyboardVisible = true;
                keyboardHeight = heightDifference;
                // The store is written only when the measured height differs from the saved one.
                if (keyboardHeight != MmkvStore.getInt("SP_KEYBOARD_HEIGHT")) {
                    MmkvStore.putInt("SP_KEYBOARD_HEIGHT", keyboardHeight);
                }
            }
            // emojiShown is resynced from the panel's real visibility; INVISIBLE counts as closed.
            if (emojiLayout.getVisibility() == View.VISIBLE) {
                emojiButton.setSelected(true);
                emojiShown = true;
            } else {
                emojiButton.setSelected(false);
                emojiShown = false;
            }
            // keyboardShown must be set before the next two calls, since both read it.
            keyboardShown = keyboardVisible;
            onKeyboardVisibilityChanged(keyboardVisible);
            adjustPanelHeight(heightDifference);
            if (keyboardStateListener != null) {
                keyboardStateListener.onKeyboardStateChanged(keyboardShown);
            }
        }
    }

    /**
     * While the keyboard is up, the panel is kept invisible at the keyboard's height; with the
     * emoji panel open it uses emojiPanelHeight; with neither it becomes GONE at height 0.
     */
    private void adjustPanelHeight(int heightDifference) {

        if (currentPanelHeight == heightDifference) return;
        if (keyboardShown) {
            // INVISIBLE still keeps its laid-out height, so the panel holds the keyboard's space.
            emojiLayout.setVisibility(View.INVISIBLE);
            setEmojiPanelHeight(keyboardHeight);
            currentPanelHeight = heightDifference;
        } else if (emojiShown) {
            setEmojiPanelHeight(emojiPanelHeight);
            currentPanelHeight = heightDifference;
        } else {
            emojiLayout.setVisibility(View.GONE);
            setEmojiPanelHeight(0);
            currentPanelHeight = 0;
        }
    }

    private void setEmojiPanelHeight(int height) {
        // The cast requires emojiLayout's layout params to be LinearLayout params.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emojiLayout.getLayoutParams();
        params.height = height;
        emojiLayout.setLayoutParams(params);
    }

    /**
     * Returns the pixel height of at most the last three text lines plus compound padding; e.g.
     * five lines of 40 px give getLineTop(5) - getLineTop(2) = 200 - 80 = 120 plus padding. It
     * needs a laid-out text view, since it reads getLayout().
     */
    private int calculateInputHeight(TextView textView) {
        int lines = textView.getLineCount();
        int MAX_LINE = 3;
        int height;
        if (lines < MAX_LINE + 1) {
            height = textView.getLayout().getLineTop(lines) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        } else {
            Layout layout = textView.getLayout();
            height = layout.getLineTop(lines) - layout.getLineTop(lines - MAX_LINE) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        }
        return height;
    }

    private void initListeners() {
        KeyboardHelper.addTouchView(inputPanel, emojiLayout);
        KeyboardHelper.setOnTouchOutsideListener(outsideTouchListener);
        inputEditText.addTextChangedListener(new SimpleTextWatcher() {
            // Extra 6 dp added on top of the three-line height.
            private int paddingPx = DensityUtils.dpToPx(getContext(), 6.0F);

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Send is enabled for any non-empty text, untrimmed, so spaces alone enable it.
                sendButton.setEnabled(!TextUtils.isEmpty(inputEditText.getText()));
                int lineCount = inputEditText.getLineCount();
                // The height cap is set only past three lines and only when the computed value
                // differs from the current one.
                if (lineCount > 3) {
                    int maxHeight = calculateInputHeight(inputEditText) + paddingPx;
                    if (inputEditText.getMaxHeight() != maxHeight) {
                        inputEditText.setMaxHeight(maxHeight);
                    }
                }

            }
        });
        emojiButton.setOnClickListener(this::onEmojiButtonClick);
        // setOnSendListener replaces this listener.
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Registered once per instance, from the constructor.
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener());
    }

    /**
     * The send action shows while the keyboard or emoji panel is open, or when the trimmed input
     * is not empty; otherwise the gift and VIP buttons show instead.
     */
    private void refreshInputViews() {
        boolean isPanelShown = isKeyboardShown() || isEmojiShown();
        if (isPanelShown) {
            //面板显示或键盘弹起, 显示发送按钮
            textActionContainer.setVisibility(View.VISIBLE);
            giftContainer.setVisibility(View.GONE);
            vipContainer.setVisibility(View.GONE);
        } else {
            //面板和键盘隐藏的情况下, 输入框为空，显示赠礼和vip按钮
            if (TextUtils.isEmpty(getInputContent())) {
                textActionContainer.setVisibility(View.GONE);
                giftContainer.setVisibility(View.VISIBLE);
                vipContainer.setVisibility(View.VISIBLE);
            } else {
                textActionContainer.setVisibility(View.VISIBLE);
                giftContainer.setVisibility(View.GONE);
                vipContainer.setVisibility(View.GONE);
            }
        }
    }

    // 延迟执行的刷新
    private void postRefreshInputViews() {
        // Runs 200 ms later, so it reads the flags as they stand after any keyboard or panel
        // change made in that time.
        postDelayed(this::refreshInputViews, 200);
    }

    /**
     * The colour list opens with the panel, but closes only if the keyboard is also hidden.
     */
    protected void onEmojiPanelStateChanged(boolean isShown) {
        postRefreshInputViews();
        if (isShown) {
            showColorList();
        } else if (!isKeyboardShown()) {
            hideColorList();
        }
    }

    /**
     * Mirrors onEmojiPanelStateChanged: the list closes only if the emoji panel is also closed.
     */
    protected void onKeyboardVisibilityChanged(boolean visible) {
        postRefreshInputViews();
        if (visible) {
            showColorList();
        } else if (!isEmojiShown()) {
            hideColorList();
        }
    }

    private void onEmojiButtonClick(View view) {
        // Does nothing when no user is signed in.
        if (UserSession.getUserInfo() == null) {
            return;
        }
        toggleEmojiPanel();
    }

    private void toggleEmojiPanel() {
        // Switching from emoji to keyboard: the keyboard is requested first and the panel is set
        // INVISIBLE 200 ms later.
        if (emojiShown) {
            KeyboardHelper.showKeyboard(inputEditText);
            postDelayed(this::hideEmojiPanel, 200);
        } else {
            // Switching to emoji: the keyboard is hidden, the panel shown at emojiPanelHeight, and
            // focus kept on the field.
            KeyboardHelper.hideKeyboard(getContext());
            emojiLayout.setVisibility(View.VISIBLE);
            emojiButton.setSelected(true);
            inputEditText.setFocusable(true);
            inputEditText.requestFocus();
            emojiShown = true;
            setEmojiPanelHeight(emojiPanelHeight);
            onEmojiPanelStateChanged(true);
        }
    }

    private void hideEmojiPanel() {
        emojiLayout.setVisibility(View.INVISIBLE);
        emojiButton.setSelected(false);
        emojiShown = false;
        onEmojiPanelStateChanged(false);
    }

    /**
     * Signed in: clears the text, sets a plain hint, applies the chosen colour and makes the field
     * focusable. Signed out: the hint's first two characters get a coloured underline and the rest
     * grey, and the field is centred and not focusable, so taps only reach the click listener
     * below.
     */
    public void updateHint() {
        if (UserSession.getUserInfo() != null) {
            inputEditText.setText("");
            inputEditText.setHint("说点有爱的评论~");
            applyCurrentColor();
            inputEditText.setFocusable(true);
            inputEditText.setFocusableInTouchMode(true);
            inputEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            inputEditText.setText("");
            SpannableString spannable = new SpannableString(getContext().getString(R.string.ei));
            // The span ranges assume the hint string is at least two characters long.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#dead5b")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new UnderlineSpan(), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 2, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputEditText.setHint(spannable);
            inputEditText.setGravity(Gravity.CENTER);
            inputEditText.setFocusable(false);
            inputEditText.setFocusableInTouchMode(false);
        }

        // Re-attached on each call; it opens the login route with request code 3000 only while no
        // user is signed in.
        inputEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserSession.getUserInfo() == null) {
                    if (getContext() != null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation((Activity) getContext(), 3000);
                    }
                }
            }
        });

    }

    /**
     * A colour value that fails to parse is caught and printed, and the text colour stays as it
     * was.
     */
    public void applyCurrentColor() {
        if (selectedColor != null) {
            try {
                inputEditText.setTextColor(Color.parseColor(selectedColor.getValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void showColorList() {
        // The list is shown only when there is at least one colour.
        if (colorItems != null && colorItems.size() > 0) {
            colorListLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void hideColorList() {
        colorListLayout.setVisibility(View.GONE);
    }

    public boolean isEmojiShown() {
        return emojiShown;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    /**
     * Returns an empty string when no colour has been chosen.
     */
    public String getCurrentSeletColor() {
        return selectedColor != null ? selectedColor.getValue() : "";
    }

    /**
     * Returns the trimmed text, or an empty string if reading it throws.
     */
    public String getInputContent() {
        try {
            return inputEditText.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangeListener != null) {
            sizeChangeListener.onChange();
        }
    }

    /**
     * A null colour is ignored and the previous choice kept.
     */
    public void setCurrentChatColor(ChatTxtColor.ColorList chatColor) {
        if (chatColor != null) {
            selectedColor = chatColor;
            applyCurrentColor();
        }
    }

    public void setOnBarrageColorItemSelectListener(OnClickListener onClickListener) {
        if (barrageColorLayout != null) {
            barrageColorLayout.setOnClickListener(onClickListener);
        }
    }
    /**
     * Besides attaching the listener, it hides the send action and shows the gift button until the
     * next refresh.
     */
    public void setOnGiftBtClickListener(OnClickListener listener){
        if(giftContainer!=null){
            giftContainer.setOnClickListener(listener);
        }
        textActionContainer.setVisibility(View.GONE);
        giftContainer.setVisibility(View.VISIBLE);
    }

    public void setOnSendListener(OnClickListener onSendListener) {
        if (sendButton != null) {
            sendButton.setOnClickListener(onSendListener);
        }
    }

    /**
     * Like setOnGiftBtClickListener, it also hides the send action and shows the VIP button.
     */
    public void setOnVipBtnClickListener(OnClickListener listener){
        if(vipContainer!=null){
            vipContainer.setOnClickListener(listener);
        }
        textActionContainer.setVisibility(View.GONE);
        vipContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Receives every tapped colour, whether or not its status allows selecting it.
     */
    public interface OnChatColorSelectListener {
        void onChatColorSelected(ChatTxtColor.ColorList colorList);

    }

    public interface OnKeyboardStateChangeListener {
        void onKeyboardStateChanged(boolean isShown);

    }

    public void setOnChatColorItemSelectListener(OnChatColorSelectListener listener) {
        this.chatColorSelectListener = listener;
    }

    public void setOnKeyboardStateChangeListener(OnKeyboardStateChangeListener listener) {
        this.keyboardStateListener = listener;
    }

    public interface OnSizeChangeListener {
        void onChange();
    }

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }
}
