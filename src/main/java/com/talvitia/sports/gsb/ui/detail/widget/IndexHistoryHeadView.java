/*
 * Header for an index history row: inflates a layout with a type label, a clickable company area
 * holding a name, and three multi-value text rows, then offers setters that push text into them.
 * Every setter passes its input through ValueUtils.nonNullString and does nothing if its target
 * view was not found, so callers may pass nulls and call the setters in any order after
 * construction. Each three-value setter fills one row with an array in left, middle, right order.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb.R;

public class IndexHistoryHeadView extends SkinCompatFrameLayout {

    private TextView typeNameView;
    private View companyView;
    private TextView companyNameView;
    private MultTextView<String> leftValuesView;
    private MultTextView<String> midValuesView;
    private MultTextView<String> rightValuesView;

    public IndexHistoryHeadView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public IndexHistoryHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public IndexHistoryHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The lint cast check is suppressed because the found views are assigned to MultTextView
     * fields; the generic findViewById casts to the field type at each assignment.
     */
    @SuppressLint("WrongViewCast")
    private void initViews() {
        // With attachToRoot true the layout is added into this frame, so the lookups below search
        // the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.z1z, this, true);
        companyView = findViewById(R.id.s2f);
        companyNameView = findViewById(R.id.s2i);
        typeNameView = findViewById(R.id.zsv);
        leftValuesView = findViewById(R.id.s2z);
        midValuesView = findViewById(R.id.s2w);
        rightValuesView = findViewById(R.id.s29);
    }

    /**
     * For example ("1.9", null, "2.1") becomes a three-entry array whose middle entry is
     * ValueUtils.nonNullString(null) rather than null.
     */
    public void setLeftValues(String left, String mid, String right) {
        if (leftValuesView != null) {
            leftValuesView.setTexts(new String[]{ValueUtils.nonNullString(left), ValueUtils.nonNullString(mid), ValueUtils.nonNullString(right)});
        }
    }

    public void setMidValues(String left, String mid, String right) {
        if (midValuesView != null) {
            midValuesView.setTexts(new String[]{ValueUtils.nonNullString(left), ValueUtils.nonNullString(mid), ValueUtils.nonNullString(right)});
        }
    }

    public void setRightValues(String left, String mid, String right) {
        if (rightValuesView != null) {
            rightValuesView.setTexts(new String[]{ValueUtils.nonNullString(left), ValueUtils.nonNullString(mid), ValueUtils.nonNullString(right)});
        }
    }

    /**
     * The listener goes on the whole company area, not only the name text, so a tap anywhere in
     * that area reaches it.
     */
    public void setCompanyClickListener(OnClickListener listener) {
        if (companyView != null) {
            companyView.setOnClickListener(listener);
        }
    }

    public void setCompanyName(String companyName) {
        if (companyNameView != null) {
            companyNameView.setText(ValueUtils.nonNullString(companyName));
        }
    }

    public void setTypeName(String typeName) {
        if (typeNameView != null) {
            typeNameView.setText(ValueUtils.nonNullString(typeName));
        }
    }
}
