package com.talvitia.sports.gsb1.ui.home.widget.bfrich;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The article body editor: a scrolling column of text fields with images between them. It starts
 * with one text field; inserting an image splits the focused field at the cursor, so text and
 * images always alternate as the reader will see them. Backspace at the start of a field removes
 * the image above it and joins the text around it. getEditItems hands the column over in order.
 * <p>
 * length is the running count of body characters the publish screen keeps with its text
 * watchers, which it puts on every field already in the body. Text this editor moves into a new
 * field (which has no watcher yet) is added to it here; text of a field it drops is taken off
 * here.
 */
public class RichTextEditor extends ScrollView {

    private final LinearLayout allLayout;
    private EditText lastFocusEdit;
    private int length;

    private final OnKeyListener keyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                return onBackspace((EditText) v);
            }
            return false;
        }
    };

    private final OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                lastFocusEdit = (EditText) v;
            }
        }
    };

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        EditText first = createEditText();
        first.setHint(R.string.publish_content_hint);
        allLayout.addView(first);
        lastFocusEdit = first;
    }

    /**
     * The text field last focused, where typing, emoji and the next image go.
     */
    public EditText getEditText() {
        return lastFocusEdit;
    }

    /**
     * The last text field of the body, the one after the last inserted image.
     */
    public EditText getEditText2() {
        for (int i = allLayout.getChildCount() - 1; i >= 0; i--) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return lastFocusEdit;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Inserts the image at imagePath, scaled to width (the screen width when width is not yet
     * known). With atEnd it goes after everything, followed by a new empty text field (used to
     * rebuild a draft); otherwise it goes at the cursor of the focused field, the text after the
     * cursor moving into a new field below the image. The field after the image takes the focus.
     */
    public void insertImage(String imagePath, int width, boolean atEnd) {
        if (atEnd) {
            allLayout.addView(createImageView(imagePath, width));
            EditText next = createEditText();
            allLayout.addView(next);
            lastFocusEdit = next;
            return;
        }
        EditText edit = lastFocusEdit;
        int index = allLayout.indexOfChild(edit);
        Editable text = edit.getText();
        // An empty field right under an image takes further images above itself, so a batch of
        // images does not leave empty fields between them.
        if (text.length() == 0 && index > 0 && allLayout.getChildAt(index - 1) instanceof ImageView) {
            allLayout.addView(createImageView(imagePath, width), index);
            return;
        }
        int cursor = edit.getSelectionStart();
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        String after = text.subSequence(cursor, text.length()).toString();
        if (after.length() > 0) {
            // The moved text stays in the body: it is counted for the new field first, so the
            // screen's watcher on this field takes it off and shows the unchanged total.
            length += after.length();
            text.delete(cursor, text.length());
        }
        allLayout.addView(createImageView(imagePath, width), index + 1);
        EditText next = createEditText();
        next.setText(after);
        allLayout.addView(next, index + 2);
        next.requestFocus();
        next.setSelection(0);
        lastFocusEdit = next;
    }

    /**
     * Adds text at the end of the last field (used to rebuild a draft, before the screen puts its
     * watchers on the fields), counting it into length.
     */
    public void appendText(String text) {
        if (text == null) {
            return;
        }
        getEditText2().getText().append(text);
        length += text.length();
    }

    /**
     * Text fields and images of the body in order: an item holds either text or imagePath.
     */
    public List<EditItem> getEditItems() {
        List<EditItem> items = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditItem item = new EditItem();
            if (child instanceof EditText) {
                item.text = ((EditText) child).getText().toString();
                items.add(item);
            } else if (child instanceof ImageView) {
                item.imagePath = (String) child.getTag();
                items.add(item);
            }
        }
        return items;
    }

    /**
     * At the start of a field under an image: removes the image and joins this field's text onto
     * the field above it.
     */
    private boolean onBackspace(EditText edit) {
        if (edit.getSelectionStart() != 0 || edit.getSelectionEnd() != 0) {
            return false;
        }
        int index = allLayout.indexOfChild(edit);
        if (index <= 0 || !(allLayout.getChildAt(index - 1) instanceof ImageView)) {
            return false;
        }
        allLayout.removeViewAt(index - 1);
        View above = index - 2 >= 0 ? allLayout.getChildAt(index - 2) : null;
        if (above instanceof EditText) {
            EditText prev = (EditText) above;
            String text = edit.getText().toString();
            int joinAt = prev.getText().length();
            // The field it came from goes away with its count; the screen's watcher on prev
            // counts the text again as it is added there.
            length -= text.length();
            prev.getText().append(text);
            allLayout.removeView(edit);
            prev.requestFocus();
            prev.setSelection(joinAt);
            lastFocusEdit = prev;
        }
        return true;
    }

    private EditText createEditText() {
        EditText editText = new EditText(getContext());
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setOnKeyListener(keyListener);
        editText.setOnFocusChangeListener(focusListener);
        return editText;
    }

    private ImageView createImageView(String imagePath, int width) {
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        // The height keeps the picture's proportions; an unreadable file gets a square.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int height = options.outWidth > 0 ? width * options.outHeight / options.outWidth : width;
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setTag(imagePath);
        ImageLoader.loadSized(getContext(), imagePath, imageView, width, height);
        return imageView;
    }

    /**
     * One block of the body: text for a text field, imagePath for an image.
     */
    public static class EditItem {
        public String text;
        public String imagePath;
    }
}
