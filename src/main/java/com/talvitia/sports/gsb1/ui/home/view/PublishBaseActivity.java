package com.talvitia.sports.gsb1.ui.home.view;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.data.EmojiDataProvider;
import com.talvitia.sports.baselib.utils.KeyboardHelper;
import com.talvitia.sports.baselib.widget.chat.EmojiLayout;
import com.talvitia.sports.common.base.BaseActivity;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.home.bean.IndexLableLetterBean;
import com.talvitia.sports.gsb1.ui.home.bean.InfoPublishCategoryBean;
import com.talvitia.sports.gsb1.ui.home.bean.PublishVideoDataBean;

import java.util.ArrayList;
import java.util.List;

import app.news.NewsRepository;
import callback.ApiCallback;

/**
 * The frame of a publish screen: a bar with cancel and publish, the title field, the subclass's
 * body (getContentLayoutId, inflated into flContent), a bar with emoji, gallery and the body
 * length, and the emoji panel. It loads the categories an article can go under and restores the
 * title, tags and category of the saved draft (getDataFromCache). Publish asks for a title of at
 * least five characters and then hands over to publish() while a shadow covers the publish button.
 */
public abstract class PublishBaseActivity extends BaseActivity {

    protected EditText etTitle;
    protected TextView tvTitleNoFive;
    protected FrameLayout flContent;

    private TextView tvCancel;
    private TextView tvPublish;
    private View vShadow;
    private TextView tvContentLength;
    private ImageView ivEmoji;
    private ImageView ivGallery;
    private EmojiLayout emojiLayout;

    private final ArrayList<IndexLableLetterBean> paramTagsList = new ArrayList<>();
    private List<InfoPublishCategoryBean> categoryDataList = new ArrayList<>();
    private InfoPublishCategoryBean categoryChoiceDataBean;
    private boolean publishEnabled;
    private final boolean isCloseInsWords = false;

    private final NewsRepository newsRepository = new NewsRepository();
    /**
     * Binds the category request to this screen's lifetime.
     */
    private BaseViewModel requestScope;

    /**
     * The body's layout, inflated into flContent.
     */
    public abstract int getContentLayoutId();

    /**
     * Finds the body's views; runs after the frame is set up, before the draft's title is put
     * back.
     */
    public abstract void initViews();

    public abstract EditText getContentEditText();

    public abstract PublishVideoDataBean getDataFromCache();

    public abstract void setIconChoice(ImageView tvGallery);

    public abstract void openMedia();

    public abstract void cancel();

    protected abstract void publish();

    protected abstract void setEmojiLayout(EmojiLayout layout);

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_base;
    }

    @Override
    protected void initVM() {
        super.initVM();
        requestScope = getViewModel(BaseViewModel.class);
    }

    @Override
    protected void initView() {
        tvCancel = findTypedView(R.id.tv_publish_cancel);
        tvPublish = findTypedView(R.id.tv_publish_send);
        vShadow = findTypedView(R.id.v_publish_shadow);
        etTitle = findTypedView(R.id.et_publish_title);
        tvTitleNoFive = findTypedView(R.id.tv_publish_title_no_five);
        flContent = findTypedView(R.id.fl_publish_content);
        tvContentLength = findTypedView(R.id.tv_publish_content_length);
        ivEmoji = findTypedView(R.id.iv_publish_emoji);
        ivGallery = findTypedView(R.id.iv_publish_gallery);
        emojiLayout = findTypedView(R.id.emoji_publish);

        getLayoutInflater().inflate(getContentLayoutId(), flContent, true);
        setTvContentLength(0);
        setIconChoice(ivGallery);
        setEmojiLayout(emojiLayout);
        initViews();
        restoreDraft();
    }

    private void restoreDraft() {
        PublishVideoDataBean draft = getDataFromCache();
        if (draft == null) {
            return;
        }
        if (!TextUtils.isEmpty(draft.getTitle())) {
            etTitle.setText(draft.getTitle());
            etTitle.setSelection(etTitle.length());
        }
        if (draft.getTags() != null) {
            paramTagsList.addAll(draft.getTags());
        }
        categoryChoiceDataBean = draft.getCategory();
    }

    @Override
    protected void bindEvent() {
        tvCancel.setOnClickListener(v -> cancel());
        tvPublish.setOnClickListener(v -> onPublishClick());
        ivEmoji.setOnClickListener(v -> toggleEmojiLayout());
        ivGallery.setOnClickListener(v -> {
            hintEmojiLayout();
            openMedia();
        });
        etTitle.setOnClickListener(v -> hintEmojiLayout());
    }

    @Override
    protected void initData() {
        requestCategories();
    }

    /**
     * The categories come as JSON text: [{"id","name"}].
     */
    private void requestCategories() {
        requestScope.onScopeStart(newsRepository.fetchCategory(new ApiCallback<String>(requestScope) {
            @Override
            public void onSuccess(String data) {
                try {
                    List<InfoPublishCategoryBean> list = new Gson().fromJson(data, new TypeToken<List<InfoPublishCategoryBean>>() {
                    }.getType());
                    categoryDataList = list == null ? new ArrayList<>() : list;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    /**
     * A short title shows the hint under the title; a disabled button does nothing.
     */
    private void onPublishClick() {
        if (!isTitleHasFive()) {
            tvTitleNoFive.setVisibility(View.VISIBLE);
            return;
        }
        if (!publishEnabled) {
            return;
        }
        hintEmojiLayout();
        showShadow(true);
        publish();
    }

    /**
     * While shown, the shadow takes the taps meant for the publish button.
     */
    public void showShadow(boolean show) {
        vShadow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The screen gets the focus back when a dialog of the publish flow (check, category, loading)
     * closes; the flow has then ended or failed, so publish may be tapped again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && vShadow != null) {
            showShadow(false);
        }
    }

    /**
     * Publish stays tappable; enabled or not only shows in its look.
     */
    public void setPublishBtnState(boolean enabled) {
        publishEnabled = enabled;
        tvPublish.setAlpha(enabled ? 1f : 0.4f);
    }

    public void setTvContentLength(int length) {
        tvContentLength.setText(getString(R.string.publish_content_length, length));
        tvContentLength.setTextColor(getResources().getColor(length > 5000 ? R.color.color_ff6b00 : R.color.color_999999));
    }

    public boolean isTitleHasFive() {
        return getVideoOrArticleTitle().length() >= 5;
    }

    public String getVideoOrArticleTitle() {
        return etTitle.getText().toString().trim();
    }

    public EditText getTitleEditText() {
        return etTitle;
    }

    public boolean isCloseInsWords() {
        return isCloseInsWords;
    }

    public ArrayList<IndexLableLetterBean> getParamTagsList() {
        return paramTagsList;
    }

    public List<InfoPublishCategoryBean> getCategoryDataList() {
        return categoryDataList;
    }

    public InfoPublishCategoryBean getCategoryChoiceDataBean() {
        return categoryChoiceDataBean;
    }

    public String getChoiceCategoryId() {
        return categoryChoiceDataBean == null ? "" : categoryChoiceDataBean.getId();
    }

    public List<String> getCategoryList(List<InfoPublishCategoryBean> categoryList) {
        List<String> names = new ArrayList<>();
        for (InfoPublishCategoryBean bean : categoryList) {
            names.add(bean.getName());
        }
        return names;
    }

    public List<String> getCategoryIdList(List<InfoPublishCategoryBean> categoryList) {
        List<String> ids = new ArrayList<>();
        for (InfoPublishCategoryBean bean : categoryList) {
            ids.add(bean.getId());
        }
        return ids;
    }

    private void toggleEmojiLayout() {
        if (emojiLayout.getVisibility() == View.VISIBLE) {
            hintEmojiLayout();
            showKeyBoard(etTitle.hasFocus() ? etTitle : getContentEditText());
        } else {
            hideKeyboard();
            emojiLayout.setVisibility(View.VISIBLE);
            ivEmoji.setSelected(true);
        }
    }

    public void hintEmojiLayout() {
        emojiLayout.setVisibility(View.GONE);
        ivEmoji.setSelected(false);
    }

    public void showKeyBoard(EditText editText) {
        if (editText != null) {
            editText.requestFocus();
            KeyboardHelper.showKeyboard(editText);
        }
    }

    public void hideKeyboard() {
        KeyboardHelper.hideKeyboard(this);
    }

    /**
     * Deletes the emoji (two chars) or the one char before the cursor.
     */
    public void deleteEmoji(EditText editText) {
        if (editText == null) {
            return;
        }
        int index = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        if (editable == null || index <= 0) {
            return;
        }
        if (index >= 2 && EmojiDataProvider.providerEmoji().contains(editable.subSequence(index - 2, index).toString())) {
            editable.delete(index - 2, index);
        } else {
            editable.delete(index - 1, index);
        }
    }
}
