/*
 * Lets the user write a post with a title, a rich-text body, inserted images, tags and a category,
 * then publish it through PublishArticleVM. Images picked in the gallery come back through
 * onActivityResult and are handed to the view model, which reports progress as InsertImageBean
 * states that place the images in the editor. Publishing is a chain of observers. When the view
 * model emits a non-empty file list, a category dialog opens. Choosing a category uploads the
 * files, and a successful upload posts the HTML body. The commit result then closes the screen.
 * The draft is saved on pause and on a confirmed close, and cleared after a successful post or
 * when the user declines to save.
 */
package com.talvitia.sports.gsb1.ui.home.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.widget.chat.EmojiLayout;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.dialog.StringSelectDialog;
import com.talvitia.sports.gsb1.ui.home.bean.IndexLableLetterBean;
import com.talvitia.sports.gsb1.ui.home.bean.InfoPublishCategoryBean;
import com.talvitia.sports.gsb1.ui.home.bean.InsertImageBean;
import com.talvitia.sports.gsb1.ui.home.bean.PublishArticleUpFilePostBean;
import com.talvitia.sports.gsb1.ui.home.bean.PublishVideoDataBean;
import com.talvitia.sports.gsb1.ui.home.vm.PublishArticleVM;
import com.talvitia.sports.gsb1.ui.home.widget.bfrich.RichTextEditor;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.binding.DialogUtils;
import app.binding.Navigator;
import app.binding.RichTextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * 帖子发布
 */
@Route(path = "/INFORMATION/SpPwActivity")
public class SpPwActivity extends PublishBaseActivity {

    /**
     * Assigned in initViews. Besides holding the body, it carries the running body length that
     * textWatcher keeps up to date across all of its text fields.
     */
    private RichTextEditor mRichTextEditor;
    private PublishArticleVM publishArticleVM;
    /**
     * 分类选择弹窗
     */
    private StringSelectDialog selectDialog;

    /**
     * Shown by insertImagesSync and dismissed when the insert observer receives state 3 or state
     * 4.
     */
    private ProgressDialog dialog;
    /**
     * Delivered with insert state 4 and disposed in onDestroy, so an insertion still running when
     * the screen closes is cancelled.
     */
    private Disposable subsInsert;
    /**
     * Kept in a field because it is registered with observeForever, which is not tied to the
     * lifecycle, so onDestroy must remove it by reference.
     */
    private Observer<InsertImageBean> insertImageObserver;

    @SuppressLint("ClickableViewAccessibility")
    private void initViewEvent() {
        // Sets the initial button state from any body text already present, such as a restored
        // draft, before the user types anything. With a valid title and 120 characters of body the
        // button is enabled. An empty body leaves it disabled whatever the title.
        boolean b = isTitleHasFive();
        //默认进来的时候可能有内容
        String plainText = RichTextUtils.toPlainText(mRichTextEditor);//编辑器的纯文本内容
        if (!TextUtils.isEmpty(plainText)) {
            setTvContentLength(plainText.length());
            boolean isContentValid = plainText.length() <= 5000;
            if (b && isContentValid) {
                setPublishBtnState(true);
            } else {
                setPublishBtnState(false);
            }
        } else {
            setPublishBtnState(false);
        }
        if (etTitle != null) {
            etTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Hides the hint about the title being too short as soon as the title reaches
                    // 5 characters. Nothing here shows the hint again if the title becomes
                    // shorter.
                    if (editable.toString().length() >= 5 && SpPwActivity.this.tvTitleNoFive.getVisibility() == View.VISIBLE) {
                        SpPwActivity.this.tvTitleNoFive.setVisibility(View.GONE);
                    }
                    // The body is re-read on each title change because both the title check and
                    // the body length decide whether the button is enabled.
                    String bodyText = RichTextUtils.toPlainText(mRichTextEditor);
                    setTvContentLength(bodyText.length());
                    boolean b = isTitleHasFive();
                    boolean isTrue = bodyText.length() <= 5000;
                    if (!TextUtils.isEmpty(bodyText) && b && isTrue) {
                        setPublishBtnState(true);
                    } else {
                        setPublishBtnState(false);
                    }
                }
            });
        }
        // Tapping the body field closes the emoji panel so it does not stay open over the editor.
        if (mRichTextEditor.getEditText() != null) {
            mRichTextEditor.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpPwActivity.this.hintEmojiLayout();
                }
            });
        }

    }

    private void callBackInsertImg() {
        // observeForever delivers events even when the activity is not started, so the guard below
        // stops late events from touching a finishing or destroyed screen.
        publishArticleVM.getInsertImageBean().observeForever(insertImageObserver = new Observer<InsertImageBean>() {
            @Override
            public void onChanged(InsertImageBean insertImageBean) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                switch (insertImageBean.getState()) {
                    case 1:
                        // State 1 measures the editor with unspecified specs so that
                        // getMeasuredWidth has a value when state 2 inserts images at that width.
                        mRichTextEditor.measure(0, 0);
                        break;
                    case 2:
                        String imagePath = (String) insertImageBean.getData();
                        mRichTextEditor.insertImage(imagePath, mRichTextEditor.getMeasuredWidth(), false);
                        break;
                    case 3:
                        // State 3 ends the insertion. It closes the progress dialog, focuses the
                        // editor's second text field with the keyboard shown, and re-walks the
                        // content views so every EditText under flContent gets the background and
                        // the length watcher.
                        DialogUtils.dismissDialog(dialog);
                        showKeyBoard(mRichTextEditor.getEditText2());
                        getAllChildViews();
                        break;
                    case 4:
                        // State 4 stores the insertion's Disposable so onDestroy can cancel it.
                        subsInsert = (Disposable) insertImageBean.getData();
                        DialogUtils.dismissDialog(dialog);
                        break;
                    default:
                        // Any other state is treated as a failure and only shows a toast.
                        ToastUtils.show(getString(R.string.hg));
                        Throwable error = (Throwable) insertImageBean.getData();
                        break;
                }
            }
        });
    }

    private void callBackRequestLoadingDialog() {
        // Only a true value reacts here. The loading dialog is hidden by hideDialogLoading in the
        // upload-failure and commit callbacks, not by a false value.
        publishArticleVM.getReqLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    SpPwActivity.this.showDialogLoading();
                }
            }
        });
    }

    private void callBackUpFile() {
        publishArticleVM.isToastAddPic.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    SpPwActivity.this.showShadow(false);
                }
            }
        });
        publishArticleVM.getFilesData().observe(this, new Observer<List<File>>() {
            @Override
            public void onChanged(List<File> files) {
                // The category dialog opens only when there are files to upload and at least one
                // category to choose from. Otherwise the publish flow stops silently at this
                // point.
                if (files == null || files.size() == 0) {
                    return;
                }
                List<InfoPublishCategoryBean> dataList = getCategoryDataList();
                if (dataList == null || dataList.size() == 0) {
                    return;
                }
                SpPwActivity.this.initCategoryPopWindow(dataList, files);
            }
        });
        publishArticleVM.getFileUpData().observe(this, new LiveDataObserver<PublishArticleUpFilePostBean>() {
            @Override
            public void onSuccess(PublishArticleUpFilePostBean postBean) {
                // On success, the body is converted to HTML with picMap giving the uploaded URL
                // for each inserted image. The post is then submitted, and its result arrives in
                // callBackCommit. On failure, a toast is shown and the loading dialog is closed.
                if (postBean.isUpSuccess()) {
                    Map<String, String> picMap = postBean.getImgUrlMap();
                    Map<String, String> preViewPicMap = postBean.getPreImgUrlMap();
                    String content = RichTextUtils.toHtmlWithImages(mRichTextEditor, picMap);
                    //图片上传成功后提交文章
                    publishArticleVM.publishArticle(getVideoOrArticleTitle(), content, getParamTagsList(), getChoiceCategoryId(), preViewPicMap, picMap);

                } else {
                    ToastUtils.show(getString(R.string.h7));
                    hideDialogLoading();
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
                ToastUtils.show(getString(R.string.h7));
                hideDialogLoading();
            }
        });
    }


    private void initCategoryPopWindow(List<InfoPublishCategoryBean> categoryList, List<File> files) {
        // Both lists are built from the same category list, so a position selected in the dialog
        // indexes the matching id in provinceIdList.
        List<String> provinceList = getCategoryList(categoryList);
        List<String> provinceIdList = getCategoryIdList(categoryList);
        selectDialog = new StringSelectDialog();
        selectDialog.setContentList(provinceList)
                .setTittle(getResources().getString(R.string.m8))
                .setOnSelectListener(new StringSelectDialog.OnSelectListener() {
                    @Override
                    public void onSelect(String text, int position) {
                        //给vm里面的categoryId赋值后上传图片
                        publishArticleVM.setCategoryId(provinceIdList.get(position));
                        publishArticleVM.upFiles(files, "image");
                    }
                });
        // The dialog is shown as soon as it is built. The user's selection sets the category id
        // and starts the image upload.
        ifShowCategoryPopView();
    }

    /**
     * 选择分类弹窗
     */
    private void ifShowCategoryPopView() {
        // The keyboard is hidden first so it does not cover the dialog.
        if (selectDialog != null) {
            hideKeyboard();
            selectDialog.showDialog(getSupportFragmentManager());
        }
    }

    private void closeLogic() {
        //这个销毁的时候看内容是否为空，如果不空就弹编辑框提示是否保存，如果是就将编辑内容保存
        String videoOrArticleTitle = getVideoOrArticleTitle();
        String articleContent = RichTextUtils.toJson(mRichTextEditor);
        boolean hasArticleContent = RichTextUtils.hasContent(articleContent);
        ArrayList<IndexLableLetterBean> tags = getParamTagsList();
        if (TextUtils.isEmpty(videoOrArticleTitle) && !hasArticleContent && (tags == null || tags.size() == 0)) {
            this.finish();
        } else {
            MessageDialog messageDialog = new MessageDialog(this, "", this.getString(R.string.hq));
            messageDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    if (messageDialog != null) {
                        messageDialog.dismiss();
                        //确认就将数据存到本地
                        publishArticleVM.saveArticleData(getVideoOrArticleTitle(), articleContent, "", "", getParamTagsList(), getCategoryChoiceDataBean());
                        SpPwActivity.this.finish();
                    }
                }

                @Override
                public void cancel() {
                    if (messageDialog != null) {
                        messageDialog.dismiss();
                        //取消就将数据清除
                        publishArticleVM.clearArticleData();
                        SpPwActivity.this.finish();
                    }
                }
            });
            messageDialog.show();
            messageDialog.setConfirmText(this.getString(R.string.hm));
        }
    }


    /**
     * 表情面板
     */
    @Override
    protected void setEmojiLayout(EmojiLayout layout) {

        // The title field is the target only while it has focus. Otherwise both deleting and
        // inserting an emoji act on the body's main EditText.
        final EditText titleEditText = getTitleEditText();

        layout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!titleEditText.hasFocus()) {
                    deleteEmoji(mRichTextEditor.getEditText());
                } else {
                    deleteEmoji(titleEditText);
                }
            }
        });
        layout.setOnEmojiClickListener(text -> {
            if (!titleEditText.hasFocus()) {
                // An emoji is inserted at the current selection start, so it lands at the cursor
                // rather than at the end of the text.
                int index = mRichTextEditor.getEditText().getSelectionStart();
                Editable editable = mRichTextEditor.getEditText().getEditableText();
                if (editable != null) {
                    editable.insert(index, text);
                }
            } else {
                int index = titleEditText.getSelectionStart();
                Editable editable = titleEditText.getEditableText();
                if (editable != null) {
                    editable.insert(index, text);
                }
            }
        });
    }

    private void getAllChildViews() {
        // Walks every view under flContent. Each EditText found gets the input background and the
        // shared length watcher, so text fields that appear later are covered when this runs
        // again.
        List<View> allChildView = Navigator.getAllChildViews(flContent);
        if (allChildView != null) {
            for (View view : allChildView) {
                if (view instanceof EditText) {
                    Log.e("===z", "allChildView = " + view);
                    EditText editText = (EditText) view;
                    //设置输入框背景
                    Navigator.setBackgroundResource(editText, R.drawable.o5);
                    calcContentLength(editText);
                }
            }
        }
    }

    private void calcContentLength(EditText editText) {
        if (editText != null) {
            // The watcher is removed before it is added, so repeated calls from initViews and
            // after each image insertion leave one watcher per field and the length is not counted
            // twice.
            editText.removeTextChangedListener(textWatcher);
            editText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Keeps one running body length in mRichTextEditor across all text fields. Deletions subtract
     * in beforeTextChanged and insertions add in onTextChanged. Deleting 3 characters gives
     * after=0, count=3, so the length drops by 3. Typing "ab" gives before=0, count=2, so it rises
     * by 2. A replacement subtracts the replaced characters and adds the new ones.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (count != 0) {
                mRichTextEditor.setLength(mRichTextEditor.getLength() - count);
                setTvContentLength(mRichTextEditor.getLength());
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count != 0) {
                mRichTextEditor.setLength(mRichTextEditor.getLength() + count);
                setTvContentLength(mRichTextEditor.getLength());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any exception while updating the button is printed and swallowed, so a text change
            // never crashes the screen.
            try {
                boolean b = isTitleHasFive();
                String content = s.toString();
                // Uses the running total kept in mRichTextEditor rather than s, so the 5000 limit
                // covers all body fields together.
                boolean isContentValid = mRichTextEditor.getLength() <= 5000;
                if (b && isContentValid) {
                    setPublishBtnState(true);
                } else {
                    setPublishBtnState(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * 获取正文输入框
     */
    @Override
    public EditText getContentEditText() {
        // Returns null until initViews has assigned the editor.
        if (mRichTextEditor != null) {
            return mRichTextEditor.getEditText();
        }
        return null;
    }

    @Override
    public void cancel() {
        closeLogic();
    }

    @Override
    protected void publish() {
        // Passes the images currently in the editor along with the title, tags and category. The
        // view model continues the flow through the file-list and upload observers registered in
        // callBackUpFile.
        publishArticleVM.ifUpFile(isCloseInsWords(), getTitleEditText(), mRichTextEditor, this, getVideoOrArticleTitle(), RichTextUtils.getInsertedImages(mRichTextEditor), getParamTagsList(), getChoiceCategoryId());
    }

    @Override
    public void onBackPressed() {
        // Back presses go through the same empty-check and save prompt as cancel instead of
        // closing directly.
        closeLogic();
    }

    @Override
    public void setIconChoice(ImageView tvGallery) {
        tvGallery.setImageResource(R.drawable.zkx);
    }

    @Override
    public void openMedia() {
        // The images already inserted are passed to the gallery along with the activity.
        publishArticleVM.openGallery(this, RichTextUtils.getInsertedImages(mRichTextEditor));
    }

    @Override
    protected void initVM() {
        super.initVM();
        // initViews and bindEvent both dereference publishArticleVM, so it has to be set here
        // before they run.
        publishArticleVM = getViewModel(PublishArticleVM.class);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // initViewEvent reads mRichTextEditor, so initViews must already have run. The observers
        // are registered after it.
        initViewEvent();
        callBackInsertImg();
        callBackRequestLoadingDialog();
        callBackUpFile();
        callBackCommit();
    }


    @Override
    public void initViews() {
        mRichTextEditor = (RichTextEditor) findTypedView(R.id.l4d);
        // Fills the editor from the stored draft. The button is then forced off, and the watchers
        // are attached to the EditTexts the editor now contains.
        publishArticleVM.getJsonArrayDataAndShowContent(mRichTextEditor);
        setPublishBtnState(false);
        getAllChildViews();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.ao;
    }

    @Override
    public PublishVideoDataBean getDataFromCache() {
        // Supplies the cached draft without its body. The body is restored separately by
        // getJsonArrayDataAndShowContent in initViews.
        return publishArticleVM.getArticleWithoutContentFromCache();
    }


    private void callBackCommit() {
        publishArticleVM.getCommitData().observe(this, new Observer<Resource<?>>() {
            @Override
            public void onChanged(Resource<?> baseBeanResource) {
                // The loading dialog is closed for both outcomes.
                hideDialogLoading();
                // On success, the stored draft is cleared, a refresh is posted on the
                // REFRESH_MISSION_AUTHOR_LIST event, and the screen closes. On failure, the server
                // message is shown and the user stays on the screen to retry.
                if (baseBeanResource.isSuccess()) {
                    ToastUtils.show(getString(R.string.ha));
                    publishArticleVM.clearArticleData();
                    LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).post(true);
                    finish();
                } else {
                    ToastUtils.show(baseBeanResource.getMessage());
                }
            }
        });
    }

    /**
     * 从相册返回result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Only results with request code 23 are treated as picked images. Other codes are left
            // to the superclass.
            if (requestCode == 23) {
                insertImagesSync(data);
            }
        }
    }

    private void dispose(Disposable s) {
        // Guarded so a missing or already disposed subscription is a no-op.
        if (s != null && !s.isDisposed()) {
            s.dispose();
        }
    }

    private void insertImagesSync(Intent data) {
        // The progress dialog is kept in a field because it is dismissed later by the insert
        // observer, not by this method.
        dialog = DialogUtils.showProgressDialog(this, getString(R.string.hy));
        publishArticleVM.insertImagesSync(data);
    }


    /**
     * 保存草稿
     */
    @Override
    protected void onPause() {
        super.onPause();
        //保存数据到草稿

        if (!publishArticleVM.isNeedClearData()) {
            String videoOrArticleTitle = getVideoOrArticleTitle();
            String articleContent = RichTextUtils.toJson(mRichTextEditor);
            boolean hasArticleContent = RichTextUtils.hasContent(articleContent);
            ArrayList<IndexLableLetterBean> tags = getParamTagsList();
            // The save here is skipped when isNeedClearData is true. An empty title, body and tag
            // set writes nothing, so any previously stored draft is left untouched in that case.
            if (TextUtils.isEmpty(videoOrArticleTitle) && !hasArticleContent && (tags == null || tags.size() == 0)) {
            } else {
                publishArticleVM.saveArticleData(getVideoOrArticleTitle(), articleContent, "", "", getParamTagsList(), getCategoryChoiceDataBean());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending insertion and detaches the forever observer, so the view model no
        // longer calls into this destroyed activity.
        dispose(subsInsert);
        if (insertImageObserver != null) {
            publishArticleVM.getInsertImageBean().removeObserver(insertImageObserver);
        }
    }

}
