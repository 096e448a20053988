/*
 * Lets a logged-in user compose a post of text plus images or a video, with AnchorPublishVM owning
 * the media adapter, permission checks, draft saving and the upload. The start method opens the
 * screen, or sends logged-out users to the login route instead. On setup the screen restores a
 * saved draft from MmkvStore: the text, a JSON list of media paths and a video flag. It also
 * registers a broadcast receiver that opens video capture. A layout listener on the content view
 * tracks keyboard visibility in mIsShowSoftKeyBoard and resizes the emoji panel to match; onResume
 * attaches it and onPause and onDestroy remove it. Picker and camera results arrive in
 * onActivityResult, and checkRightEnable recomputes the publish button after text or media
 * changes.
 */
package com.talvitia.sports.main.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.capture.result.CaptureResults;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.data.EmojiDataProvider;
import com.talvitia.sports.baselib.data.live.data.entity.CommunityImageVideoItem;
import com.talvitia.sports.baselib.utils.KeyboardHelper;
import com.talvitia.sports.baselib.utils.utils.softkey.KPSwitchFSPanelLinearLayout;
import com.talvitia.sports.baselib.widget.chat.EmojiLayout;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.UriPathUtils;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.adapter.AnchorPublishAdapter;
import com.talvitia.sports.main.vm.AnchorPublishVM;
import com.talvitia.sports.main.widget.GridSpacingItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import q4.Consumer;
import q4.ResponseCallback;

/**
 * 发布动态
 */
@Route(path = "/LIVE/MyFeedbackListActivity")
public class MyFeedbackListActivity extends BaseRefreshActivity {

    /**
     * Circle the post is published to; it is -1 when opened through start(Context), and -1 is also
     * the intent-extra default.
     */
    private long circleId;
    private RecyclerView mRecyclerImagesVideo;
    private AnchorPublishAdapter adapter;

    private TextView mCount;
    private TextView btnSure;
    private EmojiLayout mEmojiLayout;
    private EditText mEdit;
    private ImageView imgEmoji, ivGallery, ivVideo;
    private ConstraintLayout layoutCommunityRoot;
    private KPSwitchFSPanelLinearLayout emojiRootView;
    private AnchorPublishVM mPresenter;

    /**
     * Last keyboard state seen by KeyboardLayoutListener. processClick uses it to choose between
     * hiding and showing the keyboard, and removeOnGlobalLayoutListener uses it to hide the
     * keyboard on exit.
     */
    private boolean mIsShowSoftKeyBoard;
    /**
     * Passed to post as-is; nothing in this class changes it from false.
     */
    private boolean isCloseInsWords = false;
    /**
     * Emoji layout height read after its first layout in initView, and restored whenever the
     * keyboard hides.
     */
    private int emojiLayoutDefaultHeight;
    /**
     * Emoji strings that isEndWithEmoji compares against the last two characters of a text.
     */
    private List<String> emojis = EmojiDataProvider.providerEmoji();
    private View titleLayout;
    private KeyboardLayoutListener keyboardOnGlobalChangeListener;
    private View decorRootView;

    /**
     * With a user session it opens the composer with circleId -1. Otherwise it opens the login
     * route for a result, which needs context to be an Activity or the cast throws.
     */
    public static void start(Context context) {
        if (isLogin()) {
            start(context, -1);
        } else {
            toLogin((Activity) context);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rq;
    }

    /**
     * initData reads the circleId extra back, with -1 as the fallback.
     */
    public static void start(Context context, long circleId) {
        Intent intent = new Intent(context, MyFeedbackListActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    /**
     * Any non-null user info counts as logged in.
     */
    private static boolean isLogin() {
        return UserSession.getUserInfo() != null;
    }

    private static void toLogin(Activity activity) {
        // 3000 is the request code for the login result.
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(activity, 3000);
    }

    @Override
    protected boolean isTouchHideSoftInput() {
        return true;
    }

    @Override
    protected void initData() {
        // Reads circleId and lets the view model initialise. A draft is restored only when the
        // anchordraftBoxHasData flag is set.
        if (getIntent() != null) {
            circleId = getIntent().getLongExtra("circleId", -1);
        }
        mPresenter.initData();
        boolean storage = MmkvStore.getBoolean("anchordraftBoxHasData");

        if (storage) {
            String inputTextContent = MmkvStore.getStringOrDefault("anchorInputTextContent", "");
            if (!TextUtils.isEmpty(inputTextContent)) {
                mEdit.setText(inputTextContent);
                // Puts the cursor after the restored text.
                mEdit.setSelection(inputTextContent.length());
            }

            boolean aBoolean = MmkvStore.getBoolean("AnchorisVideo");
            String json = MmkvStore.getStringOrDefault("anchorImageVideoItemsJson", "");
            if (!TextUtils.isEmpty(json)) {

                Gson gson = new Gson();
                List<String> imageVideoItems2 = gson.fromJson(json, new TypeToken<List<String>>() {
                }.getType());

                // Media is restored only from a non-empty JSON string list, for example
                // ["a.jpg","b.jpg"] with the stored video flag.
                if (imageVideoItems2 != null && !imageVideoItems2.isEmpty()) {
                    mPresenter.setInitData(imageVideoItems2, aBoolean, this);
                }
            }
        }

        // onResume attaches this listener to the content view.
        keyboardOnGlobalChangeListener = new KeyboardLayoutListener();
        // Sets the publish button for whatever text and media were restored.
        checkRightEnable();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).l0(true, 0.2F).i0(getStatusBarColor()).Q(R.color.white).H();
    }


    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorPublishVM.class);
        mPresenter.setActivity(this);
    }

    /**
     * Any broadcast that passes the filter registered in initView opens video capture. onDestroy
     * unregisters the receiver.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPresenter.openCaptureVideo();
        }
    };

    @Override
    protected void initView() {


        IntentFilter filter = new IntentFilter("event_start_capture_video"); //过滤出你要通知的Action。
        registerReceiver(receiver, filter);//注册receiver


        ResponseCallback.setStatusBarPadding(findTypedView(R.id.ud), getStatusHeight());
        layoutCommunityRoot = findViewById(R.id.a3);
        layoutCommunityRoot.setOnClickListener(this);
        titleLayout = findViewById(R.id.uh);
        mCount = findViewById(R.id.au);
        mEdit = findViewById(R.id.ar);
        mRecyclerImagesVideo = findViewById(R.id.an);
        // Media grid with three columns per row.
        mRecyclerImagesVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerImagesVideo.addItemDecoration(new GridSpacingItemDecoration(3, 6, false));
        adapter = mPresenter.getAdapter();
        mRecyclerImagesVideo.setAdapter(adapter);

        // The keyboard listener measures this content view and is attached to it.
        decorRootView = this.getWindow().getDecorView().findViewById(android.R.id.content);
        imgEmoji = findViewById(R.id.wa);
        ivGallery = findViewById(R.id.az);
        ivVideo = findViewById(R.id.aw);
        imgEmoji.setOnClickListener(this);
        ivGallery.setOnClickListener(this);
        ivVideo.setOnClickListener(this);

        emojiRootView = findViewById(R.id.a9);
        mEmojiLayout = findViewById(R.id.a6);
        // Posted so the height is read after layout, when getHeight returns the real value rather
        // than 0.
        mEmojiLayout.post(() -> emojiLayoutDefaultHeight = mEmojiLayout.getHeight());

        TextView tv_title = findViewById(R.id.zso);
        tv_title.setText("发布动态");
        btnSure = findViewById(R.id.zsn);


        KeyboardHelper.addTouchView(imgEmoji);
        autoShowSoftKey();
    }

    public void hideEmoji() {
        emojiRootView.setVisibility(View.GONE);
    }

    /**
     * The emoji button hides the keyboard if it is tracked as shown and forces it open otherwise.
     * In both cases it flips the icon's selection and shows the emoji container. The gallery and
     * video buttons go through the view model's permission check, each with its own request code.
     */
    @Override
    protected void processClick(final View view) {
        if (view.getId() == R.id.wa) {
            InputMethodManager mImm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (mIsShowSoftKeyBoard) {
                mImm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
            } else {
                mImm.showSoftInput(mEdit, InputMethodManager.SHOW_FORCED);
                //强制打开输入法
                mImm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
            imgEmoji.setSelected(!imgEmoji.isSelected());
            emojiRootView.setVisibility(View.VISIBLE);

        } else if (view.getId() == R.id.az) {
            mPresenter.checkPermission(8738);
        } else if (view.getId() == R.id.aw) {
            mPresenter.checkPermission(273);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void bindEvent() {
        // Publish is enabled when the view model reports media or the field holds any text at all.
        // checkRightEnable applies a stricter rule.
        mPresenter.lDSureBtnStatus.observe(this, hasData -> {
            btnSure.setEnabled(hasData || getInputText().length() > 0);
        });
        bindAdapterItemClick();

        // Returning false lets the field still take the touch for focus and cursor placement.
        mEdit.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (emojiRootView.getVisibility() == View.GONE) {
                    emojiRootView.setVisibility(View.VISIBLE);
                }
            }
            return false;
        });
        // Touching the media grid hides the emoji container; returning false keeps the grid's own
        // touch handling.
        mRecyclerImagesVideo.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (emojiRootView.getVisibility() == View.VISIBLE) {
                    emojiRootView.setVisibility(View.GONE);
                }
            }
            return false;
        });

        // Close button: with unsaved content the view model shows its save dialog instead of
        // finishing.
        findViewById(R.id.zsu).setOnClickListener(view -> {
            if (mPresenter.isHasData(this)) {
                mPresenter.showSaveDialog(this);
            } else {
                finish();
            }
        });

        btnSure.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Over 5000 characters only shows a toast. Otherwise the view model posts the
                // circle, the flag and the text.
                if (mEdit.getText().length() > 5000) {
                    showToastMsgShort("字数超5000，请调整后重试");
                } else {
                    mPresenter.post(circleId, isCloseInsWords, getInputText(), mEdit);
                }
            }
        });
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter appears only past 5000 and shows the overflow as a negative number:
                // 5003 characters display -3.
                if (s.length() > 5000) {
                    mCount.setVisibility(View.VISIBLE);
                    mCount.setText("" + (5000 - s.length()));
                } else {
                    mCount.setVisibility(View.INVISIBLE);
                }
                checkRightEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Emoji picks are inserted into this field.
        mEmojiLayout.bindEditTexts(mEdit);
    }


    public String getInputText() {
        return mEdit.getText().toString();
    }

    private void bindAdapterItemClick() {
        mPresenter.setAddImageListener(view -> {
            if (emojiRootView.getVisibility() == View.VISIBLE) {
                emojiRootView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }


    /**
     * Tests whether the last two characters are a listed emoji. For text shorter than two
     * characters the negative start index makes substring throw, and the catch returns false.
     */
    private boolean isEndWithEmoji(String text) {
        try {
            String endStrEmoji = TextUtils.substring(text, text.length() - 2, text.length());
            if (emojis.contains(endStrEmoji)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs on every layout pass of the content view but acts only when the keyboard state differs
     * from mIsShowSoftKeyBoard.
     */
    private class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            final boolean isShown = mPresenter.isKeyboardShown(decorRootView);
            // do NOT update UI if the state is not changing
            if (isShown != mIsShowSoftKeyBoard) {
                // The emoji icon is selected while the keyboard is hidden.
                imgEmoji.setSelected(!isShown);
                if (isShown) {
                    if (mEmojiLayout.getVisibility() == View.VISIBLE) {
                        mEmojiLayout.setVisibility(View.GONE);
                    }
                    mIsShowSoftKeyBoard = true;
                } else {
                    mIsShowSoftKeyBoard = false;
                }
                // The cast requires the emoji layout's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mEmojiLayout.getLayoutParams();
                if (isShown) {
                    // While the keyboard is up, the panel takes the keyboard's height. When it
                    // hides, the height captured in initView is restored. Either way the layout
                    // ends visible.
                    Consumer.syncPanelHeight(MyFeedbackListActivity.this, emojiRootView);
                    layoutParams.height = Consumer.getKeyboardHeight(MyFeedbackListActivity.this);
                } else {
                    layoutParams.height = emojiLayoutDefaultHeight;
                }
                mEmojiLayout.setLayoutParams(layoutParams);
                mEmojiLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attached on each resume because onPause removes it.
        decorRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardOnGlobalChangeListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result re-shows the keyboard after a delay and ends in checkRightEnable, whatever
        // the request code or result.
        showInputTips(mEdit);
        if (resultCode == RESULT_OK) {
            if (requestCode == 291) {
                // Camera photo: the view model supplied the target file before capture and now
                // adds its path.
                File imageFile = mPresenter.getImageFile();
                mPresenter.addCapturePhoto(imageFile.getAbsolutePath(), this);
            } else if (requestCode == 18) {
                if (data != null) {
                    final Uri videoUri = data.getData();
                    // Video capture: the returned URI is resolved to a file path before it is
                    // added.
                    String path = UriPathUtils.getPathFromUri(mContext, videoUri);
                    mPresenter.addCaptureVideo(path);
                }
            } else if (requestCode == 4660) {
                if (data != null) {
                    List<Item> selectedItems = CaptureResults.getSelectionItems(data);
                    List<String> selectedPaths = CaptureResults.getSelectionPaths(data);
                    // isVideo becomes true as soon as any selected item's e() returns true. It
                    // stays false for an empty selection.
                    boolean isVideo = false;

                    for (Item item : selectedItems) {
                        if (item.e()) {
                            isVideo = true;
                            break;
                        } else {
                            isVideo = false;
                        }
                    }
                    // Quick enable from the selection size or the text. The checkRightEnable call
                    // below recomputes it with its own rule.
                    btnSure.setEnabled(selectedPaths.size() > 0 || getInputText().length() > 0);
                    mPresenter.setItemSelected(selectedItems, selectedPaths, isVideo);
                }
            }

        }
        checkRightEnable();
    }


    /**
     * Focuses the field now and shows the keyboard 200 ms later on the Timer's background thread.
     * The timer cancels itself on its first run, and a finishing activity skips the call.
     */
    private void autoShowSoftKey() {

        mEdit.setFocusable(true);
        mEdit.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (isFinishing()) {
                    return;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(mEdit, 0);
            }
        }, 200);
    }

    /**
     * Publish is enabled only when there is non-blank text or the view model reports content, and
     * the view model also reports an image or video. For example, text "hi" with no media gives
     * false. Any exception is printed and leaves the button as it was.
     */
    public void checkRightEnable() {

        try {

            boolean b1;
            boolean hasData = mEdit.getText().toString().trim().length() > 0;
            if (hasData || mPresenter.isHasData(this)) {
                b1 = true;
            } else {
                b1 = false;
            }
            boolean hasVideoOrimg = mPresenter.isHasVideoOrimg();
            btnSure.setEnabled(b1 && hasVideoOrimg);
        } catch (Exception e2) {
            e2.printStackTrace();
        }

    }


    private void showInputTips(EditText ed_content) {
        // After 500 ms it refocuses the field, toggles the keyboard and shows the emoji container.
        ed_content.postDelayed(() -> {
            ed_content.setFocusable(true);
            ed_content.setFocusableInTouchMode(true);
            ed_content.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) ed_content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            emojiRootView.setVisibility(View.VISIBLE);
        }, 500);
    }

    @Override
    public void onBackPressed() {
        // With unsaved content, back shows the save dialog instead of leaving.
        hideEmoji();
        if (mPresenter.isHasData(this)) {
            mPresenter.showSaveDialog(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets the gallery and video buttons from the first adapter item's type. 1002 disables both.
     * 1001 disables video and keeps gallery on below 9 items, or at exactly 9 when the last item
     * is type 1003; e.g. 9 items ending in 1003 keep gallery on. Any other type, a null item or an
     * empty list enables both.
     */
    public void checkBtEnable() {
        try {
            if (adapter.getData() != null && !adapter.getData().isEmpty()) {
                CommunityImageVideoItem item = adapter.getItem(0);
                if (item != null) {
                    if (item.getItemType() == 1002) {
                        ivVideo.setEnabled(false);
                        ivGallery.setEnabled(false);
                    } else if (item.getItemType() == 1001) {
                        ivVideo.setEnabled(false);
                        if (adapter.getData().size() < 9) {
                            ivGallery.setEnabled(true);
                        } else if (adapter.getData().size() == 9) {
                            if (adapter.getItem(adapter.getData().size() - 1).getItemType() == 1003) {
                                ivGallery.setEnabled(true);
                            } else {
                                ivGallery.setEnabled(false);
                            }
                        } else {
                            ivGallery.setEnabled(false);
                        }
                    } else {
                        ivVideo.setEnabled(true);
                        ivGallery.setEnabled(true);
                    }
                } else {
                    ivVideo.setEnabled(true);
                    ivGallery.setEnabled(true);
                }
            } else {
                ivVideo.setEnabled(true);
                ivGallery.setEnabled(true);
            }
            setImageViewTint(ivVideo);
            setImageViewTint(ivGallery);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Disabled icons are drawn at alpha 76 of 255, about 30% opacity.
     */
    private void setImageViewTint(ImageView imageView) {
        if (imageView.isEnabled()) {
            imageView.setImageAlpha(255);
        } else {
            imageView.setImageAlpha(76);
        }
    }

    /**
     * 退出时移除监听器
     */
    private void removeOnGlobalLayoutListener() {
        // Guarded because the listener is created in initData.
        if (keyboardOnGlobalChangeListener != null) {
            decorRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardOnGlobalChangeListener);
        }

        // Hides the keyboard on pause and destroy if it was tracked as shown.
        if (mIsShowSoftKeyBoard) {
            //关闭软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        removeOnGlobalLayoutListener();
        // Balances the registerReceiver call in initView.
        unregisterReceiver(receiver);

    }

    @Override
    protected void onPause() {
        super.onPause();
        removeOnGlobalLayoutListener();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag becomes true when any result is -1, PackageManager.PERMISSION_DENIED. The
        // pickers therefore open only when every permission was granted, and a denial shows a
        // toast. An empty results array does nothing. Only requests 8738 and 4369 open anything
        // here.
        boolean hasPermission = false;
        if (grantResults.length > 0) {
            for (int i : grantResults) {
                if (i == -1) {
                    hasPermission = true;
                }
            }
            if (requestCode == 8738) {
                if (!hasPermission) {
                    mPresenter.openGallery();
                }

            } else if (requestCode == 4369) {
                if (!hasPermission) {
                    mPresenter.openCaptureImage();
                }
            }

        }
        if (hasPermission) {
            showToastMsgShort("未成功授权");
        }
    }
}
