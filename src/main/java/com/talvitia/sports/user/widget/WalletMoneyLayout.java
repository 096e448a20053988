/*
 * Combines a row of preset amounts with a free-entry amount field. setData passes display labels
 * to a ChooseMoneyLayout and keeps the raw values. When the user picks a preset, the typed amount
 * is cleared and the raw value at that position is forwarded to the registered listener. setData
 * must run before any choice is made, because the chooser listener is bound there and reads
 * moneyValues.
 */
package com.talvitia.sports.user.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.config.AppConstants;

import com.talvitia.sports.user.R;

public class WalletMoneyLayout extends LinearLayout {

    private EditText editText;

    /**
     * Raw amounts in the same order as the chooser's positions. The forwarded value is looked up
     * here by position.
     */
    private String[] moneyValues;

    private ChooseMoneyLayout.MoneyChangeListener<String> changeListener;

    public WalletMoneyLayout(Context context) {
        super(context);
        initViews();
    }

    /**
     * Each label is the raw value, a comma, a yen sign and the value again. For example, "50"
     * becomes "50,¥ 50".
     */
    private String[] formatMoneyLabels(String[] mDefaultPrices) {
        String[] result = new String[mDefaultPrices.length];
        for (int i = 0; i < mDefaultPrices.length; i++) {
            result[i] = mDefaultPrices[i] + ",\u00a5 "
                    + mDefaultPrices[i];
        }
        return result;
    }

    private ChooseMoneyLayout moneyChooser;

    /***
     * 布局
     */
    private void initViews() {
        View itemView = LayoutInflater.from(getContext()).inflate(
                R.layout.z47, this);
        moneyChooser = itemView.findViewById(R.id.sis);
        editText = itemView.findViewById(R.id.sfk);
        editText.setHint(AppConstants.MONEY_HINT);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only text that is exactly "0" is cleared, which stops a typed amount from
                // starting with zero. A pasted "05" has length 2 and stays.
                if (!TextUtils.isEmpty(editable)) {
                    if (editable.length() == 1 && editable.toString().startsWith("0")) {
                        editable.clear();
                    }
                }
            }
        });
    }

    /***
     * 回显数据
     * @param data 需要显示的数据
     */
    public void setData(String[] data) {
        // The raw array is kept as given, so later position lookups use the caller's values rather
        // than the formatted labels.
        moneyValues = data;
        moneyChooser.setMoneyData(formatMoneyLabels(moneyValues));
        // Preselects the first preset. The chooser listener is bound only on the next line, after
        // this call.
        moneyChooser.setDefaultPositon(0);
        bindMoneyListener();

    }

    public WalletMoneyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WalletMoneyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /***
     * 选择监听器
     */
    private void bindMoneyListener() {
        moneyChooser.setOnChoseMoneyListener(new ChooseMoneyLayout.MoneyChangeListener() {
            @Override
            public void onMoneyChosen(int postion, boolean selected, Object object) {
                // Choosing a preset clears the typed amount, so the preset and the typed amount
                // are not both filled in.
                editText.setText("");
                if (changeListener != null) {
                    // Forwards the raw value, such as "50", rather than the formatted label.
                    changeListener.onMoneyChosen(postion, selected, moneyValues[postion]);
                }
            }
        });
    }

    public EditText getCommonEditText() {
        return editText;
    }


    /***
     * 获得输入金额
     */
    public String getText() {
        // Returns only the typed amount, trimmed. A chosen preset is reported through the
        // listener, not here.
        return editText.getText().toString().trim();
    }

    /***
     * 设置改变监听器
     */
    public void setOnChangeMoneyListener(ChooseMoneyLayout.MoneyChangeListener<String> changeListener) {
        this.changeListener = changeListener;
    }
}
