/*
 * Runs the post-composing screen: a text box capped at 5000 characters, a three-column grid of
 * picked images or a video, an optional circle tag, an optional vote card and an emoji panel that
 * stands in for the soft keyboard. Picking, permission checks, drafts and posting are handed to
 * CommunityNewVM, which also owns the grid adapter, and the results come back through
 * onActivityResult, onRequestPermissionsResult and a broadcast receiver. initVM must run before
 * initView, because initView takes the adapter from the view model, and bindEvent needs the views
 * that initView finds. A global layout listener watches the window's visible height to tell when
 * the keyboard is open and sizes the emoji panel to match.
 */
package com.talvitia.sports.gsb1.ui.community.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.data.EmojiDataProvider;
import com.talvitia.sports.baselib.utils.KeyboardHelper;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.chat.EmojiLayout;
import com.talvitia.sports.circle.ui.activity.PrivacySettingsActivity;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.data.bean.Vote;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.UriPathUtils;
import com.talvitia.sports.common.widget.dialog.Callback2;
import com.talvitia.sports.common.widget.dialog.VoteDialog;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.community.CommunityNewAdapter;
import com.talvitia.sports.gsb1.ui.community.CommunityNewVM;
import com.talvitia.sports.baselib.data.live.data.entity.CommunityImageVideoItem;
import com.talvitia.sports.gsb1.widget.CircleTag;
import com.talvitia.sports.gsb1.widget.GridSpacingItemDecoration;
import com.talvitia.sports.skin.SkinManager;
import com.gyf.immersionbar.ImmersionBar;
import com.zhihu.matisse.internal.entity.Item;

import app.binding.ClickThrottle;
import app.binding.StatusBarUtils;
import app.capture.result.CaptureResults;

import java.io.File;
import java.util.List;

import resource.Resource;

/**
 * Registered as an ARouter route, so it can also be opened by path as well as through the start
 * helpers below.
 */
@Route(path = "/INFORMATION/SFootBSActivity")
public class SFootBSActivity extends BaseRefreshActivity {
    private LinearLayout layoutCommunityRoot;
    private View titleLayout;
    private TextView mCount;
    private EditText mEdit;
    private ViewGroup layoutElement;
    private RecyclerView mRecyclerImagesVideo;
    private CommunityNewAdapter adapter;
    private View decorRootView;
    private ImageView imgEmoji;
    private ImageView ivGallery;
    private ImageView ivVideo;
    private TextView tvBtnSure;
    private LinearLayout llSelectCircle;
    /**
     * A value of -1 means no circle is chosen; initData and the circle-picker result both map -1
     * to the untagged "select circle" row.
     */
    private long circleId;
    private LinearLayout llCircleTag;
    private CircleTag circleTag;
    private ImageView ivDelCircle;
    private CommunityNewVM mPresenter;
    private ViewGroup layoutVote;
    private ImageView ivVote;
    private TextView tvVoteTitle;
    private TextView tvVoteItemNum;
    private ViewGroup layoutVoteEdit;
    private ImageView ivVoteDelete;
    private Vote vote;

    /**
     * Created on the first vote-icon tap and reused after that; dismissed in onDestroy so it does
     * not outlive the activity window.
     */
    private VoteDialog voteEditDialog;

    /**
     * Emoji strings that isEndWithEmoji matches against the last two characters of the text.
     */
    private List<String> emojis = EmojiDataProvider.providerEmoji();

    /**
     * Passed as-is to mPresenter.post; no code here changes it from false.
     */
    private boolean isCloseInsWords = false;

    /**
     * Set by the layout listener before it calls changeLayout, which reads it;
     * removeOnGlobalLayoutListener also reads it to decide whether to hide the keyboard.
     */
    private boolean isKeyboardShow = false;
    /**
     * The last visible-height drop that went over the keyboard threshold; it is mirrored into MMKV
     * under SP_KEYBOARD_HEIGHT and used as the emoji panel height while the keyboard is up.
     */
    private int mKeyboardHeight = 0;
    private EmojiLayout emoLayout;
    /**
     * True while the emoji panel, not the keyboard, is the active input; processClick uses it to
     * decide which way the emoji button toggles.
     */
    private boolean isEmoShow = false;
    /**
     * The height change that the last applied layout was based on; changeLayout skips work when it
     * sees the same value again and resets it to 0 once both keyboard and panel are gone.
     */
    private int lastHeight = 0;
    /**
     * default emotions layout height in pixels.
     */
    private int defaultEmoHeight = 0;

    /**
     * Opens the composer with no preset circle, by passing the -1 sentinel.
     */
    public static void start(Context context) {
        start(context, -1);
    }

    public static void start(Context context, long circleId) {
        Intent intent = new Intent(context, SFootBSActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    /**
     * The name and logo are shown in the circle tag right away; a tag set this way has no delete
     * button and cannot be tapped to change the circle.
     */
    public static void start(Context context, long circleId, String circleName, String circleLogo) {
        Intent intent = new Intent(context, SFootBSActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("circleName", circleName);
        intent.putExtra("circleLogo", circleLogo);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindEvent() {
        // A tap on empty space in the root or element area hides the emoji panel; layoutElement
        // forwards its clicks to the root so both act the same.
        layoutCommunityRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEmoji();
            }
        });
        layoutElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutCommunityRoot.performClick();
            }
        });
        bindAdapterItemClick();
        // Returns false so the grid still gets the touch for scrolling and item clicks; only
        // ACTION_DOWN is used, to hide an open emoji panel.
        mRecyclerImagesVideo.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && emoLayout.getVisibility() == View.VISIBLE) {
                emoLayout.setVisibility(View.GONE);
            }
            return false;
        });
        // The close button acts like back: with picked media or a visible vote card it asks about
        // saving a draft, otherwise it just finishes.
        findViewById(R.id.zsu).setOnClickListener(v -> {
            if (mPresenter.isHasData() || (layoutVote.getVisibility() == View.VISIBLE)) {
                //只要加载了图片和视频不管数量多少，保存草稿
                mPresenter.showSaveDialog();
            } else {
                finish();
            }
        });
        // Send checks run in order: throttle against rapid taps, then the 5000-character limit,
        // then a vote whose end time has already passed, and only then posting through the view
        // model.
        tvBtnSure.setOnClickListener(v -> {
            if (!ClickThrottle.isRapidClick()) {
                if (mEdit.getText().length() > 5000) {
                    showToastMsgShort(getString(R.string.uu));
                    return;
                }
                if (vote != null && layoutVote.getVisibility() == View.VISIBLE) {
                    // The vote end date is parsed as epoch milliseconds; a value equal to the
                    // current time already counts as expired.
                    if (ParseUtils.parseLong(vote.getEndDate()) <= System.currentTimeMillis()) {
                        showToastMsgShort(getString(R.string.uo));
                        return;
                    }
                }
                mPresenter.post(circleId, isCloseInsWords, getInputText(), mEdit, this);
            }
        });

        mEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Over the limit the counter shows the overflow as a negative number; for example,
                // 5003 characters shows "-3". At 5000 or fewer it is INVISIBLE, so it keeps its
                // space in the layout.
                if (s.length() > 5000) {
                    mCount.setVisibility(View.VISIBLE);
                    mCount.setText(5000 - s.length() + "");
                } else {
                    mCount.setVisibility(View.INVISIBLE);
                }
                // Re-evaluated on every edit, so clearing the text disables send unless media is
                // still attached.
                checkRightEnable();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The adapter is attached in initView, so this null check only holds if initView has run
        // first; every kind of data change re-runs onDataChange so the grid's visibility follows
        // its contents.
        if (mRecyclerImagesVideo.getAdapter() != null) {
            mRecyclerImagesVideo.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    onDataChange();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    onDataChange();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    onDataChange();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    onDataChange();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    onDataChange();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    onDataChange();
                }
            });
        }

        ivVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One dialog instance is kept; its callback stores the result through initVM's
                // sibling initVote, and cancel only closes it.
                if (voteEditDialog == null) {
                    voteEditDialog = new VoteDialog(SFootBSActivity.this);
                    voteEditDialog.setCallback(new Callback2<Vote>() {
                        @Override
                        public void onValue(Vote vote) {
                            if (voteEditDialog != null) {
                                voteEditDialog.dismiss();
                            }
                            initVote(vote);
                        }

                        @Override
                        public void cancel() {
                            if (voteEditDialog != null) {
                                voteEditDialog.dismiss();
                            }
                        }
                    });
                }
                if (voteEditDialog.isShowing()) {
                    voteEditDialog.dismiss();
                }

                // The vote is round-tripped through Gson to give the dialog a separate copy, so
                // edits there do not change the stored vote until onValue delivers one. If that
                // copy fails, the dialog opens empty.
                if (vote != null) {
                    try {
                        Gson gson = new Gson();
                        String json = gson.toJson(vote);
                        Vote vote1 = gson.fromJson(json, Vote.class);
                        voteEditDialog.showVote(vote1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        voteEditDialog.showVote(null);
                    }
                } else {
                    voteEditDialog.showVote(null);
                }
            }
        });
        // Tapping the vote card reopens the editor, as if the vote icon had been tapped.
        layoutVoteEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivVote.performClick();
            }
        });
        // Deleting the card also clears the stored vote, through setVoteLayoutVisible(false).
        ivVoteDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVoteLayoutVisible(false);
            }
        });
    }

    /**
     * Stores a non-null vote and shows its title and option count; for example, three options read
     * "3个选项". Passing null hides the card and clears any stored vote.
     */
    private void initVote(Vote vote) {
        try {
            if (vote != null) {
                this.vote = vote;
                tvVoteTitle.setText(vote.getVoteTitle());
                tvVoteItemNum.setText(vote.getOptionList().size() + "个选项");
                setVoteLayoutVisible(true);
            } else {
                setVoteLayoutVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结尾是否是表情
     */
    private boolean isEndWithEmoji(String content) {
        // Takes the last two characters. Content shorter than two characters gives a negative
        // start, so String.substring throws; the exception is caught and the method returns false,
        // and null content is handled the same way.
        try {
            String lastString = TextUtils.substring(content, content.length() - 2, content.length());
            return emojis.contains(lastString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Hides the grid when it has no items, or when its only item has type 1003. For example, a
     * list holding just one type-1003 entry hides the grid, while two entries of any type show it.
     */
    private void onDataChange() {
        try {
            if (adapter != null) {
                List<CommunityImageVideoItem> data = adapter.getData();
                if (data == null || data.isEmpty()) {
                    mRecyclerImagesVideo.setVisibility(View.GONE);
                } else {
                    if (data.size() == 1) {
                        CommunityImageVideoItem item = data.get(0);
                        if (item != null && item.getItemType() == 1003) {
                            mRecyclerImagesVideo.setVisibility(View.GONE);
                        } else {
                            mRecyclerImagesVideo.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mRecyclerImagesVideo.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                mRecyclerImagesVideo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The view model invokes this listener when media is added; it closes an open emoji panel
     * first.
     */
    private void bindAdapterItemClick() {
        mPresenter.setAddImageListener(view -> {
            if (emoLayout.getVisibility() == View.VISIBLE) {
                emoLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Enables the video and gallery buttons according to the type of the first grid item. With
     * type 1002 first, both are off. With type 1001 first, video is off and gallery stays on below
     * 9 items; at exactly 9 it stays on only if the last item has type 1003; above 9 it is off.
     * With an empty list or any other type, both are on.
     */
    public void checkBtEnable() {
        try {
            if (adapter.getData() == null || adapter.getData().isEmpty()) {
                ivVideo.setEnabled(true);
                ivGallery.setEnabled(true);
            } else {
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
            }
            // The enabled state is mirrored in image alpha so disabled buttons look dimmed.
            setImageViewTint(ivVideo);
            setImageViewTint(ivGallery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alpha 76 out of 255 renders a disabled icon at about 30% opacity.
     */
    private void setImageViewTint(ImageView imageView) {
        if (imageView.isEnabled()) {
            imageView.setImageAlpha(255);
        } else {
            imageView.setImageAlpha(76);
        }
    }

    /**
     * Send is enabled when the text has non-blank content or the view model reports attached
     * media; whitespace-only text alone keeps it disabled.
     */
    public void checkRightEnable() {
        try {
            boolean enable = mEdit.getText().toString().trim().length() > 0 || mPresenter.isHasData();
            tvBtnSure.setEnabled(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Circle extras come from the start helpers; a tag from the intent is shown as fixed,
            // because isReplaceCircle is false.
            this.circleId = intent.getLongExtra("circleId", -1);
            String circleName = intent.getStringExtra("circleName");
            String circleLogo = intent.getStringExtra("circleLogo");
            showCircleTag(false, circleId == -1 ? false : true, circleName, circleLogo);
        }
        mPresenter.initData();

        // A saved draft is restored only when the draftBoxHasData flag is set. The text is
        // restored with the cursor at its end, and the cached media is a JSON list of path
        // strings, for example ["/a.jpg","/b.jpg"], which is handed to the view model together
        // with the isVideo flag.
        if (MmkvStore.getBoolean("draftBoxHasData")) {
            //有草稿情况
            String inputTextContent = MmkvStore.getStringOrDefault("communityInputTextContent", "");
            if (!TextUtils.isEmpty(inputTextContent)) {
                mEdit.setText(inputTextContent);
                mEdit.setSelection(inputTextContent.length());
            }
            boolean isVideo = MmkvStore.getBoolean("isVideo");

            String cacheJson = MmkvStore.getStringOrDefault("communityImageVideoItemsJson", "");
            if (!TextUtils.isEmpty(cacheJson)) {
                List<String> cacheList = new Gson().fromJson(cacheJson, new TypeToken<List<String>>() {
                }.getType());
                if (cacheList != null && !cacheList.isEmpty()) {
                    mPresenter.setInitData(cacheList, isVideo);
                }
            }
        }
        // The listener is created here but attached in onResume, so onResume depends on this
        // having run first.
        keyboardOnGlobalChangeListener = new KeyboardGlobalLayoutListener();

        checkRightEnable();

        // The vote icon and any saved vote draft are used only when the view model reports editor
        // rights; otherwise the icon stays hidden, as initView left it.
        mPresenter.isEditor(new Resource<Boolean>() {
            @Override
            public void onResult(Boolean isEditor) {
                super.onResult(isEditor);
                if (isEditor) {
                    ivVote.setVisibility(View.VISIBLE);
                    String voteJson = MmkvStore.getStringOrDefault("communityVoteJson", "");
                    Vote vote = null;
                    if (!TextUtils.isEmpty(voteJson)) {
                        try {
                            vote = new Gson().fromJson(voteJson, Vote.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    initVote(vote);
                } else {
                    ivVote.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * With a loaded skin, uses a transparent status bar with light text and a fixed navigation-bar
     * colour; otherwise it takes the colours from the base-class getters.
     */
    @Override
    protected void initImmersionBar() {
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            ImmersionBar.with(this)
                    .statusBarColor(com.talvitia.sports.baselib.R.color.transparent)
                    .statusBarDarkFont(false)
                    .navigationBarColor(com.talvitia.sports.baselib.R.color.color_181920)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(getStatusBarColor())
                    .navigationBarColor(getNavigationBarColor())
                    .statusBarDarkFont(getStatusBarDarkFont()).init();
        }
    }

    /**
     * Any broadcast with the action registered in initView starts video capture through the view
     * model, whatever extras it carries.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPresenter.openCaptureVideo();
        }
    };

    /**
     * Must run before initView, because initView reads the adapter from mPresenter.
     */
    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(CommunityNewVM.class);
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        IntentFilter intentFilter = new IntentFilter("event_start_capture_video");
        registerReceiver(receiver, intentFilter);

        StatusBarUtils.applyStatusBarHeight(findTypedView(R.id.ud), getStatusHeight());
        layoutCommunityRoot = findViewById(R.id.a3);
        titleLayout = findViewById(R.id.uh);
        mCount = findViewById(R.id.au);
        mEdit = findViewById(R.id.ar);
        // The keyboard is requested after a delay, so this can run before the emoji layout and
        // button below are assigned; those assignments complete within initView, before the posted
        // task fires.
        showInputTips(mEdit);
        layoutElement = findViewById(R.id.ai);
        mRecyclerImagesVideo = findViewById(R.id.an);
        // Three columns, matching the 3 passed to the spacing decoration; changing one without the
        // other misaligns the gaps.
        mRecyclerImagesVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerImagesVideo.addItemDecoration(new GridSpacingItemDecoration(3, 6, false));
        adapter = mPresenter.getAdapter();
        mRecyclerImagesVideo.setAdapter(adapter);
        // The window content view whose visible frame the keyboard listener measures; onResume and
        // onPause add and remove the listener on its observer.
        decorRootView = getWindow().getDecorView().findViewById(android.R.id.content);

        imgEmoji = findViewById(R.id.wa);
        ivGallery = findViewById(R.id.az);
        ivVideo = findViewById(R.id.aw);
        llSelectCircle = findViewById(R.id.zv9);
        llCircleTag = findViewById(R.id.zv6);
        circleTag = findViewById(R.id.to);
        ivDelCircle = findViewById(R.id.zvx);

        ivVoteDelete = findViewById(R.id.zvz);
        layoutVote = findViewById(R.id.tu);
        ivVote = findViewById(R.id.zvw);
        ivVote.setVisibility(View.GONE);
        tvVoteTitle = findViewById(R.id.nd);
        tvVoteItemNum = findViewById(R.id.zvf);
        layoutVoteEdit = findViewById(R.id.zvi);
        // Starts with the vote card hidden and no vote; initData's editor check may restore a vote
        // afterwards.
        setVoteLayoutVisible(false);


        imgEmoji.setOnClickListener(this);
        ivGallery.setOnClickListener(this);
        ivVideo.setOnClickListener(this);
        llSelectCircle.setOnClickListener(this);
        ivDelCircle.setOnClickListener(this);
        circleTag.setOnClickListener(this);

        //最下层添加表情键盘
        emoLayout = findViewById(R.id.a6);
        emoLayout.setVisibility(View.GONE);
        // Emoji panel height used whenever the panel is opened without the keyboard.
        this.defaultEmoHeight = getContext().getResources().getDimensionPixelSize(com.talvitia.sports.baselib.R.dimen.dp_246);

        ((TextView) findViewById(R.id.zso)).setText("发帖");
        tvBtnSure = findViewById(R.id.zsn);
        // The emoji button and circle views are registered with KeyboardHelper, and the panel is
        // bound to the text box so emoji go into mEdit.
        KeyboardHelper.addTouchView(imgEmoji, llSelectCircle, llCircleTag);
        emoLayout.bindEditTexts(mEdit);
    }

    /**
     * isSelected chooses between the tag and the "select circle" row. isReplaceCircle controls
     * whether the tag shows a delete button and responds to taps to pick another circle.
     */
    private void showCircleTag(boolean isReplaceCircle, boolean isSelected, String circleName, String circleLogo) {
        if (isSelected) {
            llSelectCircle.setVisibility(View.GONE);
            llCircleTag.setVisibility(View.VISIBLE);
            circleTag.setTagInfo(circleName, circleLogo);
            ivDelCircle.setVisibility(isReplaceCircle ? View.VISIBLE : View.GONE);
            circleTag.setEnabled(isReplaceCircle);
        } else {
            llSelectCircle.setVisibility(View.VISIBLE);
            llCircleTag.setVisibility(View.GONE);
        }
    }

    /**
     * Re-requests the keyboard after returning from any picker. The send button is recomputed at
     * the end even when the result is not RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showInputTips(mEdit);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // For request 291 the photo path is taken from the view model's stored file, not
                // from the result intent.
                case 291:
                    File imageFile = mPresenter.getImageFile();
                    mPresenter.addCapturePhoto(imageFile.getAbsolutePath());
                    break;
                case 18:
                    if (data != null) {
                        Uri resultUri = data.getData();
                        String path = UriPathUtils.getPathFromUri(mContext, resultUri);
                        mPresenter.addCaptureVideo(path);
                    }
                    break;
                // Result from the circle picker started in processClick; the tag is shown as
                // replaceable, and a returned -1 goes back to the unselected row.
                case 8465:
                    if (data != null) {
                        this.circleId = data.getLongExtra("circleId", -1);
                        String circleName = data.getStringExtra("circleName");
                        String circleLogo = data.getStringExtra("circleLogo");
                        showCircleTag(true, circleId == -1 ? false : true, circleName, circleLogo);
                    }
                    break;
                // isCheckOriginal becomes true as soon as any returned item's e() is true, and it
                // is passed along with the items and paths. Send is enabled early here, but
                // checkRightEnable after the switch sets its final state.
                case 4660:
                    if (data != null) {
                        List<Item> items = CaptureResults.getSelectionItems(data);
                        List<String> selected = CaptureResults.getSelectionPaths(data);
                        boolean isCheckOriginal = false;
                        for (Item item : items) {
                            if (item.e()) {
                                isCheckOriginal = true;
                                break;
                            }
                        }
                        boolean hasData = false;
                        if (selected.size() > 0 || getInputText().length() > 0) {
                            hasData = true;
                        }
                        tvBtnSure.setEnabled(hasData);
                        mPresenter.setItemSelected(items, selected, isCheckOriginal);
                    }
                    break;

            }
        }
        checkRightEnable();
    }

    @Override
    protected boolean isTouchHideSoftInput() {
        return false;
    }

    /**
     * Detaches the keyboard listener and hides the keyboard if it is up; onResume attaches the
     * listener again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        removeOnGlobalLayoutListener();
    }

    /**
     * The null check covers a pause before initData has created the listener.
     */
    private void removeOnGlobalLayoutListener() {
        if (keyboardOnGlobalChangeListener != null) {
            decorRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardOnGlobalChangeListener);
        }
        if (isKeyboardShow) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
        }
    }

    /**
     * Closes the emoji panel first, then asks about a draft when there is media or a vote card,
     * just like the close button.
     */
    @Override
    public void onBackPressed() {
        hideEmoji();
        if (mPresenter.isHasData() || (layoutVote.getVisibility() == View.VISIBLE)) {
            //只要加载了图片和视频不管数量多少，保存草稿
            mPresenter.showSaveDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Also releases the layout listener and the capture receiver, and closes the vote dialog if it
     * exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeOnGlobalLayoutListener();
        unregisterReceiver(receiver);
        if (voteEditDialog != null) {
            voteEditDialog.dismiss();
        }
    }

    /**
     * The emoji button toggles. While the panel is active it brings back the keyboard and, after
     * 200 ms, runs showInputTips, which adds its own 500 ms delay. Otherwise it hides the
     * keyboard, shows the panel at the default height and keeps focus in the text box so emoji go
     * there.
     */
    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.wa) {
            if (isEmoShow) {
                KeyboardHelper.showKeyboard(mEdit);
                imgEmoji.postDelayed(() -> showInputTips(mEdit), 200);
            } else {
                KeyboardHelper.hideKeyboard(getContext());
                emoLayout.setVisibility(View.VISIBLE);
                mEdit.setFocusable(true);
                mEdit.requestFocus();
                isEmoShow = true;
                imgEmoji.setSelected(true);
                changeEmoLayoutHeight(defaultEmoHeight);
            }
        } else if (v.getId() == R.id.az) {
            // The gallery permission uses request code 8738, which onRequestPermissionsResult maps
            // to opening the gallery.
            mPresenter.checkPermission(8738);
        } else if (v.getId() == R.id.aw) {
            mPresenter.checkPermission(273);
        } else if (v.getId() == R.id.zv9) {
            PrivacySettingsActivity.goCircleSelectActivity(this, 8465);
        } else if (v.getId() == R.id.zvx) {
            // Clearing the circle shows the "select circle" row again; circleId itself is not
            // reset here.
            showCircleTag(true, false, "", "");
        } else if (v.getId() == R.id.to) {
            PrivacySettingsActivity.goCircleSelectActivity(this, 8465);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ke;
    }

    public String getInputText() {
        return mEdit.getText().toString();
    }

    /**
     * After 500 ms it focuses the text box and toggles the soft input, then marks the emoji panel
     * inactive. toggleSoftInput flips the keyboard's current state rather than always showing it.
     */
    private void showInputTips(EditText editText) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                // 隐藏表情布局
                emoLayout.setVisibility(View.INVISIBLE);
                isEmoShow = false;
                imgEmoji.setSelected(false);
            }
        }, 500);

    }

    /**
     * Null until initData assigns it; onResume adds it without a null check.
     */
    private KeyboardGlobalLayoutListener keyboardOnGlobalChangeListener;

    @Override
    protected void onResume() {
        super.onResume();
        decorRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardOnGlobalChangeListener);
    }

    /**
     * Any single denied grant marks the whole request denied and shows a toast. An empty
     * grantResults array, for example from a cancelled request, neither opens anything nor shows
     * the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean permissionDenied = false;
        if (grantResults.length > 0) {
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    permissionDenied = true;
                }
            }
            switch (requestCode) {
                case 8738:
                    if (!permissionDenied) {
                        mPresenter.openGallery();
                    }
                    break;
                case 4369:
                    if (!permissionDenied) {
                        mPresenter.openCaptureImage();
                    }
                    break;
            }
        }
        if (permissionDenied) {
            showToastMsgShort(getString(R.string.un));
        }
    }

    /**
     * 监听键盘的显示与隐藏
     */
    private class KeyboardGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * 判断键盘高度的阈值，超过此认为键盘显示
         */
        private int minKeyboardHeight = 0;

        /**
         * The visible frame from the previous pass; it starts empty (0x0), so the first pass gives
         * a negative change, clamped to 0, and never reports a keyboard.
         */
        private Rect windowRect = new Rect();

        @Override
        public void onGlobalLayout() {
            // Only portrait layouts are measured; in other orientations the stored frame is left
            // unchanged.
            Resources wbResources = SFootBSActivity.this.getResources();
            if (wbResources == null || wbResources.getConfiguration() == null) {
                return;
            }
            if (wbResources.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                return;
            }

            Rect r = new Rect();
            ((Activity) (getContext())).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // Passes whose visible size is unchanged are skipped, so ordinary relayouts do not
            // toggle state.
            if (r.height() == windowRect.height() && r.width() == windowRect.width()) {
                // 窗口大小完全没有变化，直接返回
                return;
            }

            // The threshold is computed once, as a fifth of screen height; for example, a 2000 px
            // screen gives 400 px.
            if (this.minKeyboardHeight == 0) {
                // 1/5 of screen height
                minKeyboardHeight = DisplayUtils.getScreenHeight(SFootBSActivity.this.getContext()) / 5;
            }
            // Only a shrinking visible frame counts as a change. For example, 1900 to 1100 px
            // gives 800, which is over 400, so the keyboard is marked open at 800 px. Growing back
            // gives a negative value clamped to 0, which reads as closed.
            int change = windowRect.height() - r.height();
            if (change < 0) {
                change = 0;
            }
            // Saved before the visibility decision, so the next pass compares against this frame.
            windowRect = r;
            boolean isVisible = false;
            if (change > minKeyboardHeight) {
                mKeyboardHeight = change;
                if (mKeyboardHeight != MmkvStore.getInt("SP_KEYBOARD_HEIGHT")) {
                    MmkvStore.putInt("SP_KEYBOARD_HEIGHT", mKeyboardHeight);
                }
                isVisible = true;
            }
            // With the keyboard open the panel steps aside. With it closed, the panel's own
            // visibility decides whether emoji input counts as active.
            if (isVisible) {//键盘弹起
                emoLayout.setVisibility(View.INVISIBLE);
                imgEmoji.setSelected(false);
                isEmoShow = false;
            } else {
                if (emoLayout.getVisibility() == View.VISIBLE) {
                    imgEmoji.setSelected(true);
                    isEmoShow = true;
                } else {
                    imgEmoji.setSelected(false);
                    isEmoShow = false;
                }
            }
            // Must be set before changeLayout, which reads isKeyboardShow and isEmoShow.
            isKeyboardShow = isVisible;
            changeLayout(change);
        }
    }

    /**
     * Assumes the emoji panel's parent is a LinearLayout; any other parent makes this cast fail.
     */
    private void changeEmoLayoutHeight(int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emoLayout.getLayoutParams();
        layoutParams.height = height;
        emoLayout.setLayoutParams(layoutParams);
    }

    /**
     * The panel is kept at the keyboard's height while the keyboard is open. When the keyboard
     * closes with emoji active, the panel takes the default height; with neither active it
     * collapses to 0 and lastHeight resets.
     */
    private void changeLayout(int height) {
        // The same change value twice is ignored; for example, a second pass reporting 800 again
        // does nothing.
        if (lastHeight == height) {
            return;
        }

        if (isKeyboardShow) {
            emoLayout.setVisibility(View.INVISIBLE);
            changeEmoLayoutHeight(mKeyboardHeight);
            lastHeight = height;
        } else if (isEmoShow) {
            changeEmoLayoutHeight(defaultEmoHeight);
            lastHeight = height;
        } else {
            emoLayout.setVisibility(View.INVISIBLE);
            changeEmoLayoutHeight(0);
            lastHeight = 0;
        }
    }

    /**
     * INVISIBLE rather than GONE, so the panel keeps its layout height until changeLayout resizes
     * it.
     */
    public void hideEmoji() {
        emoLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Hiding always clears the stored vote, so getVote returns null whenever the card has been
     * hidden through this method.
     */
    private void setVoteLayoutVisible(boolean visible) {
        try {
            if (visible) {
                layoutVote.setVisibility(View.VISIBLE);
            } else {
                layoutVote.setVisibility(View.GONE);
                vote = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the vote from initVote, or null after the card has been hidden.
     */
    public Vote getVote() {
        return vote;
    }
}
