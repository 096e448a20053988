/*
 * Shows an emoji picker and a delete button placed over it. The emoji pages sit in a BannerView,
 * and each page is a 10-column grid. Tapping an emoji hands it to the EmojiSelectListener. When no
 * such listener is set, the emoji is inserted at the caret of whichever bound EditText has focus.
 * The delete button likewise calls its own listener, or else removes the emoji or character before
 * that caret. Target fields are registered through bindEditTexts and held by weak references.
 * After the first page lays out, a posted task moves the delete button to the bottom right and
 * sizes the banner to fit.
 */
package com.talvitia.sports.baselib.widget.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.base.recycler.decorate.GridItemSpaceDecoration;
import com.talvitia.sports.baselib.data.EmojiData;
import com.talvitia.sports.baselib.data.EmojiDataProvider;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.pingerx.banner.BannerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import banner.ItemBinder;
import banner.ItemFactory;

public class EmojiLayout extends SkinCompatFrameLayout {

    private ImageView deleteButton;

    private BannerView<EmojiData> emojiBanner;

    /**
     * When set, this replaces the built-in delete behaviour entirely, and the focused EditText is
     * left untouched.
     */
    private View.OnClickListener deleteClickListener;

    /**
     * When set, selected emojis go only to this listener and are no longer inserted into any
     * EditText.
     */
    private EmojiSelectListener emojiClickListener;

    /**
     * Weak references mean the panel does not keep bound input fields alive. Cleared references
     * are skipped by the lookups but never removed from the list.
     */
    private List<WeakReference<EditText>> editTexts = new ArrayList<>();

    public EmojiLayout(@NonNull Context context) {
        super(context);
        initView();
    }


    /**
     * 查询获取焦点的EditText
     */
    private EditText getFocusEditText() {
        if (editTexts != null) {
            for (WeakReference<EditText> editTextRef : editTexts) {
                // Returns the first focused field in registration order. Returns null when no live
                // field has focus, and then taps and deletes do nothing.
                if (editTextRef != null && editTextRef.get() != null && editTextRef.get().hasFocus()) {
                    return editTextRef.get();
                }
            }
        }
        return null;
    }

    /**
     * 判断EditText列表中是否已经保存过
     */
    private boolean containsEditText(EditText editText) {
        if (editText != null && editTexts != null) {
            for (WeakReference<EditText> editTextRef : editTexts) {
                if (editTextRef != null && editTextRef.get() != null) {
                    // Fields are compared by identity, so two distinct fields with equal text are
                    // both kept.
                    if (editText == editTextRef.get()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 初始化界面信息
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.y4, this, true);
        deleteButton = findViewById(R.id.dp);

        emojiBanner = findViewById(R.id.q8);
        // The factory returns a new EmojiBannerPage each time it is asked, so each page gets its
        // own binder.
        emojiBanner.v(EmojiDataProvider.providerEmojiData(), new ItemFactory<EmojiData, ItemBinder<? super EmojiData>>() {
            @Override
            public ItemBinder<? super EmojiData> create() {
                return new EmojiBannerPage();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClickListener != null) {
                    deleteClickListener.onClick(v);
                } else {
                    //如果没有设置删除按钮的点击监听器，删除正在编辑的输入框中的一个表情
                    EditText editText = getFocusEditText();
                    if (editText != null) {
                        try {
                            // Any exception in this block is caught and printed, and the tap then
                            // deletes nothing. Examples are a start of -1 when there is no
                            // selection, or a caret at position 0 or 1.
                            int index = editText.getSelectionStart();
                            Editable editable = editText.getEditableText();
                            if (editable == null) {
                                return;
                            }

                            String content = editable.toString();
                            // endsWithEmoji inspects the text that TextTruncateUtils.truncate
                            // returns for the caret index, and the result decides between removing
                            // two characters or one.
                            String cutContent = TextTruncateUtils.truncate(content, index);
                            // Example: with the caret at 5, a truncated text that ends with a
                            // listed emoji gives delete(3, 5). Otherwise delete(4, 5) removes a
                            // single character.
                            if (endsWithEmoji(cutContent)) {
                                editable.delete(index - 2, index);
                            } else {
                                editable.delete(index - 1, index);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 判断截取的文本中是否已Emoji结尾
     */
    private boolean endsWithEmoji(String cutContent) {
        try {
            // Takes the last two characters of the text. A text shorter than two characters, or a
            // null text, makes this throw, and the catch turns that into false. The method returns
            // true only when EmojiDataProvider.providerEmoji().contains accepts those two
            // characters.
            String endStr = TextUtils.substring(cutContent, cutContent.length() - 2, cutContent.length());
            if (EmojiDataProvider.providerEmoji().contains(endStr)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * 绑定Emoji到EditText
     */
    public void bindEditTexts(EditText... editTextList) {
        if (editTexts == null) {
            editTexts = new ArrayList<>();
        }

        // Adds to the existing list, so repeated calls accumulate fields. Null entries and fields
        // already registered are skipped.
        if (editTextList != null) {
            for (EditText editText : editTextList) {
                if (editText != null && !containsEditText(editText)) {
                    editTexts.add(new WeakReference<>(editText));
                }
            }
        }
    }


    public EmojiLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmojiLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnEmojiClickListener(EmojiSelectListener listener) {
        this.emojiClickListener = listener;
    }

    public void setOnEmojiDeleteClickListener(View.OnClickListener listener) {
        this.deleteClickListener = listener;
    }


    /**
     * Callback for emoji taps. Setting it through setOnEmojiClickListener turns off automatic
     * insertion into the focused field.
     */
    public interface EmojiSelectListener {
        void onEmojiSelected(String emoji);
    }


    /**
     * Grid adapter for one banner page. Each cell shows one emoji string and handles taps with the
     * enclosing layout's listener and bound fields.
     */
    class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private Context context;

        public EmojiAdapter(Context context, @Nullable List<String> data) {
            super(R.layout.q0, data);
            this.context = context;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item, int position) {
            // A null item is shown and inserted as an empty string rather than passed on as null.
            if (item == null) {
                item = "";
            }
            helper.setText(R.id.xz, item);

            // item is reassigned above, so the inner click listener cannot capture it; it captures
            // this copy instead.
            String emoji = item;
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setting it after the pages are built
                    // still takes effect.
                    if (emojiClickListener != null) {
                        emojiClickListener.onEmojiSelected(emoji);
                    } else {
                        //如果没有设置emoji的选择监听器，自动插入到正在编辑的输入框中
                        EditText editText = getFocusEditText();
                        if (editText != null) {
                            try {
                                // Inserts at the selection start. A start of -1 makes insert
                                // throw, which is caught, so nothing is inserted.
                                int index = editText.getSelectionStart();
                                Editable editable = editText.getEditableText();
                                if (editable == null) {
                                    return;
                                }
                                editable.insert(index, emoji);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    class EmojiBannerPage implements ItemBinder<EmojiData> {

        @Override
        public void bindView(View itemView, EmojiData data) {
            if (itemView != null && data != null) {
                RecyclerView recyclerView = itemView.findViewById(R.id.p5);
                // The grid has ten columns with 8 dp spacing. The same 10 is passed to the
                // decoration so that its spacing matches the column count.
                recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 10));
                recyclerView.addItemDecoration(new GridItemSpaceDecoration(10, DensityUtils.dp2px(8), DensityUtils.dp2px(8), DensityUtils.dp2px(8)));
                recyclerView.setAdapter(new EmojiAdapter(itemView.getContext(), data.getData()));

                /**
                 * 待控件初始化完成后，将emoji删除按钮移动到底部
                 */
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // This runs as a posted task on the grid, after it has been measured, so
                        // getHeight returns its real height.
                        try {
                            // The tag records that the adjustment has already been made. When
                            // several pages bind, only the first task to run moves the button and
                            // resizes the banner.
                            if (deleteButton != null && deleteButton.getTag() == null) {
                                deleteButton.setTag(true);

                                // The cast requires the button's parent to use FrameLayout params.
                                // Otherwise it throws, and the catch leaves the layout as it was.
                                FrameLayout.LayoutParams layoutParams = (LayoutParams) deleteButton.getLayoutParams();
                                layoutParams.gravity = Gravity.RIGHT;
                                // Example: a grid 600 px tall, a button 60 px tall and 7 dp = 21
                                // px on a 3x screen give a topMargin of 519. The button's bottom
                                // then sits 21 px above the grid's bottom edge.
                                layoutParams.topMargin = recyclerView.getHeight() - deleteButton.getHeight() - DensityUtils.dp2px(7);
                                deleteButton.setLayoutParams(layoutParams);

                                //调整Banner的高度
                                ViewGroup.LayoutParams bannerLayoutParams = emojiBanner.getLayoutParams();
                                // With the same 600 px grid and 30 dp = 90 px, the banner becomes
                                // 690 px tall, which leaves room below the grid.
                                bannerLayoutParams.height = recyclerView.getHeight() + DensityUtils.dp2px(30);
                                emojiBanner.setLayoutParams(bannerLayoutParams);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        @Override
        public void onItemClick(View itemView, int position, EmojiData data) {

        }

        @Override
        public int getLayoutId() {
            return R.layout.q8;
        }
    }
}
