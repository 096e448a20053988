package com.talvitia.sports.common.widget.textview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开/收起的文本：超过 4 行时收起为前 4 行并在末尾加“展开”，展开后末尾加“收起”。
 * 绑定的 {@link ExpandableItem} 记住状态。点击“展开/收起”时回调监听；setExpandOrContractClickListener
 * 的第二个参数为 false 时只回调、不切换。
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 4;
    private static final String ELLIPSIS = "…";
    private static final String EXPAND_TEXT = "展开";
    private static final String CONTRACT_TEXT = " 收起";
    private static final int LINK_COLOR = Color.parseColor("#3888FF");

    private CharSequence content = "";
    private ExpandableItem item;
    private StatusType status = StatusType.STATUS_CONTRACT;
    private OnExpandOrContractClickListener listener;
    private boolean toggleOnClick = true;
    private int laidOutWidth = -1;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Takes the item's expanded state (contracted when it has none).
     */
    public void bind(ExpandableItem item) {
        this.item = item;
        status = item != null && item.getStatus() != null ? item.getStatus() : StatusType.STATUS_CONTRACT;
        laidOutWidth = -1;
        requestLayout();
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        laidOutWidth = -1;
        setText(this.content);
        requestLayout();
    }

    /**
     * @param toggle whether a tap on the link also expands or contracts the text
     */
    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean toggle) {
        this.listener = listener;
        this.toggleOnClick = toggle;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (width > 0 && width != laidOutWidth) {
            laidOutWidth = width;
            setText(displayText(width));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private CharSequence displayText(int width) {
        StaticLayout full = StaticLayout.Builder.obtain(content, 0, content.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        if (full.getLineCount() <= COLLAPSED_LINES) {
            return content;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (status == StatusType.STATUS_EXPAND) {
            builder.append(content);
            appendLink(builder, CONTRACT_TEXT);
            return builder;
        }
        int lastLine = COLLAPSED_LINES - 1;
        int start = full.getLineStart(lastLine);
        int end = full.getLineEnd(lastLine);
        float room = width - getPaint().measureText(ELLIPSIS + EXPAND_TEXT);
        // Shortens the last shown line until the ellipsis and the link fit on it.
        while (end > start && getPaint().measureText(content, start, end) > room) {
            end--;
        }
        CharSequence head = content.subSequence(0, end);
        if (head.length() > 0 && head.charAt(head.length() - 1) == '\n') {
            head = head.subSequence(0, head.length() - 1);
        }
        builder.append(head).append(ELLIPSIS);
        appendLink(builder, EXPAND_TEXT);
        return builder;
    }

    private void appendLink(SpannableStringBuilder builder, String text) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onLinkClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void onLinkClick() {
        StatusType next = status == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
        if (toggleOnClick) {
            status = next;
            if (item != null) {
                item.setStatus(next);
            }
            laidOutWidth = -1;
            requestLayout();
        }
        if (listener != null) {
            listener.onExpandOrContractClick(next);
        }
    }

    public interface OnExpandOrContractClickListener {
        /**
         * @param status the state the tap asks for
         */
        void onExpandOrContractClick(StatusType status);
    }
}
