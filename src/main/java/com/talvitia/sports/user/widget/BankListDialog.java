package com.talvitia.sports.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the banks a card can be bound to. Tapping a bank reports it and closes the
 * dialog; closing it any other way reports a cancel.
 */
public class BankListDialog extends Dialog {

    private final List<String> banks = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private BankSelectListener listener;
    private boolean selected;

    public BankListDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, banks);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selected = true;
            if (listener != null) {
                listener.onBankSelected(banks.get(position));
            }
            dismiss();
        });
        setContentView(listView);
        setCanceledOnTouchOutside(true);
        setOnShowListener(dialog -> selected = false);
        setOnDismissListener(dialog -> {
            if (!selected && listener != null) {
                listener.onCancel();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shows these banks, replacing the ones shown before; null shows none.
     */
    public void setBankList(List<String> bankList) {
        banks.clear();
        if (bankList != null) {
            banks.addAll(bankList);
        }
        adapter.notifyDataSetChanged();
    }

    public void setBankSelectListener(BankSelectListener listener) {
        this.listener = listener;
    }

    public interface BankSelectListener {
        void onBankSelected(String bankName);

        void onCancel();
    }
}
