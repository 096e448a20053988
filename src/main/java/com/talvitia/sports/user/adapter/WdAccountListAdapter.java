/*
 * Binds saved withdrawal accounts as cards in one of two layouts chosen by bank type. Each row
 * first hides the fields that differ between the layouts and then shows only those for its own
 * type, so a recycled row does not keep the other layout's fields. Taps on the szd child view are
 * reported through the adapter's child-click listener, and names and account numbers are shown
 * only in masked form.
 */
package com.talvitia.sports.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.WdAccount;

import java.util.ArrayList;

import bank.BankIconUtils;
import typeface.TypefaceUtils;

public class WdAccountListAdapter extends BaseQuickAdapter<WdAccount, BaseViewHolder> {

    public WdAccountListAdapter() {
        // Starts with an empty list; rows appear once data is handed to the base adapter.
        super(R.layout.zct, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WdAccount item, int position) {
        ViewGroup b_bg = helper.getView(R.id.szs);
        ImageView b_bankIcon = helper.getView(R.id.m2);

        ViewGroup bank_note = helper.getView(R.id.sz0);
        TextView b_bankName = helper.getView(R.id.sze);
        TextView b_acctName = helper.getView(R.id.sza);
        TextView b_acctNumber = helper.getView(R.id.sz4);
        b_acctNumber.setTypeface(TypefaceUtils.getTypeface());

        TextView b_account = helper.getView(R.id.szc);
        TextView b_name = helper.getView(R.id.sz5);

        helper.addOnClickListener(R.id.szd);

        // Reset before branching, because a reused row may still show fields from the other
        // account type.
        bank_note.setVisibility(View.GONE);
        b_acctNumber.setVisibility(View.GONE);
        b_account.setVisibility(View.GONE);
        b_name.setVisibility(View.GONE);

        String bankType = item.getBankType();
        String name = StringFormatUtils.maskName(item.getName());
        // Type "1" shows a masked email-style account and the name, each after a label string, on
        // a fixed card look; any other value, including null, is drawn as a bank card.
        if ("1".equals(bankType)) {
            b_account.setVisibility(View.VISIBLE);
            b_name.setVisibility(View.VISIBLE);

            String account = item.getAccount();
            String aliA = StringFormatUtils.maskEmail(account);
            String aliNa = AppUtils.getString(R.string.zlb) + aliA;
            String nameStr = AppUtils.getString(R.string.zl1) + name;

            b_account.setText(aliNa);
            b_name.setText(nameStr);

            b_bg.setBackgroundResource(R.drawable.zth);
            b_bankIcon.setImageResource(R.drawable.z0w);
        } else {
            bank_note.setVisibility(View.VISIBLE);
            b_acctNumber.setVisibility(View.VISIBLE);

            b_bankName.setText(item.getBankName());
            b_acctName.setText(name);
            String account = item.getAccount();
            // Only the masked, spaced form produced by StringFormatUtils reaches the view, never
            // the raw number.
            String acctNumber = StringFormatUtils.maskWithSpacing(account, true, 4, 4, 4);
            b_acctNumber.setText(acctNumber);

            // Both the card background and the icon are looked up by bank name.
            b_bg.setBackgroundResource(BankIconUtils.getBankBackground(item.getBankName()));
            b_bankIcon.setImageResource(BankIconUtils.getBankIcon(item.getBankName()));
        }
    }
}
