/*
 * Adapter of editable vote options that writes each edit back into its VoteItem and reports it to
 * a ChangeListener. Each binding detaches the previous text watcher stored in the EditText's tag,
 * sets the text, then attaches a new watcher bound to the current item and position. A reused view
 * therefore never updates another row's item.
 */
package com.talvitia.sports.common.widget.dialog;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.data.bean.VoteItem;

import java.util.List;

public class VoteEditAdapter extends BaseQuickAdapter<VoteItem, BaseViewHolder> {
    public interface ChangeListener {
        void onChanged(VoteItem item, int position);
    }

    private ChangeListener changeListener;

    public VoteEditAdapter(@Nullable List<VoteItem> data) {
        super(R.layout.yt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteItem item, int position) {
        EditText etOption;
        // Null items leave the reused row unchanged.
        if(item == null) return;
        etOption = helper.itemView.findViewById(R.id.mh);
        // The tag holds the watcher of the previous binding so it can be detached on reuse
        if (etOption.getTag() != null) {
            etOption.removeTextChangedListener((TextWatcher) etOption.getTag());
        }
        etOption.clearFocus();
        etOption.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Moves the cursor to the end of the text when the field gains focus.
                    Selection.setSelection(etOption.getEditableText(), etOption.getText() == null ? 0 : etOption.getText().length());
                }
            }
        });
        // Set while no watcher is attached, so filling the field does not count as a change.
        etOption.setText(item.getVoteOption());
        // Numbers are one-based: position 0 shows "1. ".
        helper.setText(R.id.mj, "" + (position + 1) + ". ");
        // The delete button shows from the third row on, so the first two rows have no visible
        // delete button.
        if (position > 1) {
            helper.setVisible(R.id.m3, true);
        } else {
            helper.setVisible(R.id.m3, false);
        }
        // Routes taps on the delete button to the adapter's child click listener.
        helper.addOnClickListener(R.id.m3);
        ItemTextWatcher textWatcher = new ItemTextWatcher();
        textWatcher.bind(item, position);
        etOption.setTag(textWatcher);
        etOption.addTextChangedListener(textWatcher);
    }

    /**
     * Holds the item and position of one binding; a new watcher replaces it on each rebind.
     */
    private class ItemTextWatcher implements TextWatcher {
        private VoteItem item;
        private int position;

        public void bind(VoteItem item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Errors from the listener are printed, not thrown.
            try{
                if (item != null) {
                    // Every keystroke updates the item and reports the position captured at bind
                    // time.
                    item.setVoteOption(s.toString());
                    if (changeListener != null) {
                        changeListener.onChanged(item, position);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public void setOnChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }
}
