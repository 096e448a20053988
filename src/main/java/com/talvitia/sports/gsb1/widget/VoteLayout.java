package com.talvitia.sports.gsb1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.common.data.bean.Vote;
import com.talvitia.sports.common.data.bean.VoteItem;

import java.util.List;

/**
 * The vote of a post: its title and options. While the vote is open and the reader has not voted,
 * an option is a button that goes to the listener; after voting, or once it has ended, each option
 * shows its share of the votes.
 */
public class VoteLayout extends LinearLayout {

    private Vote vote;
    private VoteItemClickListener<Vote> listener;

    public VoteLayout(Context context) {
        this(context, null);
    }

    public VoteLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(VoteItemClickListener<Vote> listener) {
        this.listener = listener;
    }

    /**
     * Shows vote; a null vote hides the view.
     */
    public void bindVote(Vote vote) {
        this.vote = vote;
        removeAllViews();
        if (vote == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int pad = dp(8);
        TextView title = new TextView(getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setText(vote.getVoteTitle());
        title.setPadding(0, pad, 0, pad);
        addView(title);

        boolean open = vote.isEnableVote() && !vote.isVote() && !vote.isExpire();
        List<VoteItem> options = vote.getOptionList();
        if (options != null) {
            for (VoteItem option : options) {
                addView(open ? optionButton(option) : optionResult(option));
            }
        }
        TextView sum = new TextView(getContext());
        sum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        sum.setText(vote.getVoteSum() + "人参与" + (vote.isExpire() ? " · 已结束" : ""));
        sum.setPadding(0, pad / 2, 0, pad);
        addView(sum);
    }

    /**
     * Shows the vote again after the reader voted or its counts changed.
     */
    public void updateVote(Vote vote) {
        bindVote(vote);
    }

    private TextView optionButton(VoteItem option) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setText(option.getVoteOption());
        int pad = dp(8);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onVoteItemClick(this, vote, option);
            }
        });
        return button;
    }

    private LinearLayout optionResult(VoteItem option) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(4);
        row.setPadding(0, pad, 0, pad);
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setText(option.getVoteOption());
        row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        bar.setProgress(percent(option.getRatio()));
        row.addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        TextView ratio = new TextView(getContext());
        ratio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ratio.setText(percent(option.getRatio()) + "%");
        ratio.setPadding(pad, 0, 0, 0);
        row.addView(ratio);
        return row;
    }

    /**
     * The ratio comes as text, either a fraction ("0.25") or a percentage ("25" or "25%").
     */
    private static int percent(String ratio) {
        if (TextUtils.isEmpty(ratio)) {
            return 0;
        }
        try {
            double value = Double.parseDouble(ratio.replace("%", "").trim());
            if (!ratio.contains("%") && value <= 1) {
                value = value * 100;
            }
            return (int) Math.round(Math.max(0, Math.min(100, value)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
