/*
 * Shows one comment thread: the parent comment, a header row with its reply count, and its
 * replies, loaded in pages through InfoCommentVM and drawn by InforCommentQuickAdapter inside a
 * SmartRefreshLayout. The thread is given either as a serialized CommitBean or as ids in the
 * intent; initVM reads these, and initView relies on commit already being set whenever isNeedJump
 * is false. bindEvent wires the adapter, sort selector, option and report dialogs and LiveData
 * observers, and each loaded page goes to showCommits, which keeps a single trailing footer row
 * tracked by hasFooter. Replies posted here are inserted ahead of the rows counted in lastComment
 * and remembered in myCommitList so appended pages drop them, and finish posts the updated count
 * on an event bus.
 */
package com.talvitia.sports.gsb1.ui.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.baselib.widget.input.SimpleInputView;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.UiUtils;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommitBean;
import com.talvitia.sports.gsb1.data.CommitBeanList;
import com.talvitia.sports.gsb1.data.RootBean;
import com.talvitia.sports.gsb1.data.SonCommentList;
import com.talvitia.sports.gsb1.ui.community.view.ReportAuthorPopup;
import com.talvitia.sports.gsb1.ui.home.bean.PublishCommentResBean;
import com.talvitia.sports.gsb1.ui.home.view.CommentPublisher;
import com.talvitia.sports.gsb1.ui.personal.bean.community.ReportAuthorReason;
import com.talvitia.sports.gsb1.ui.personal.view.MDetActivity;
import com.talvitia.sports.gsb1.widget.MyLinearLayoutManager;
import com.talvitia.sports.gsb1.widget.NewsDetailBottomLayout;
import com.talvitia.sports.gsb1.widget.ReportAuthorDialog;
import com.talvitia.sports.gsb1.widget.CommentOptionDialog;
import com.talvitia.sports.skin.SkinManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import event.CommentCountEvent;

import app.ui.element.ElementClickListener;

import app.binding.Navigator;

import app.view.Hideable;
import app.view.HideableFactory;

import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/INFORMATION/EventDetailActivity")
public class EventDetailActivity extends BaseRefreshActivity implements ElementClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Time of the last accepted sort change; both the selector listener and adapter child event 5
     * reject a second tap within 500 ms of it. Rejected taps do not update it.
     */
    private long lastSortClickTime;
    /**
     * The row whose option dialog was opened last; the report dialog's listener casts it to
     * CommitBean to get the id to report, so showCommentDialog must set it before a report can be
     * sent.
     */
    private MultiItemEntity selectedEntity;

    @Override
    public int getLayoutId() {
        return R.layout.kh;
    }

    private ViewGroup layoutRoot;
    private ProgressBar progressBarTitle;
    private View viewTransparent;
    private SmartRefreshLayout mSmartRefreshLayout;
    private PlaceholderView placeholderView;
    private RelativeLayout rlHeader;
    private Selector rgCommentSwitch;
    private ViewGroup llEmptyComment;
    private TextView tvTitle;
    /**
     * Receives the parent and header rows in initData, alongside the same rows handed to the
     * adapter.
     */
    private List<MultiItemEntity> mMultiList = new ArrayList<>();
    private InforCommentQuickAdapter mNewsAdapter;
    private SimpleInputView inputView;
    private CommentOptionDialog commentDialog;
    private ReportAuthorDialog dialog;
    private InfoCommentVM infoCommentVM;
    /**
     * Set by the first successful moveToPosition so that the jump happens at most once per screen.
     */
    private boolean isChanged = false;
    private String newsId = null;
    /**
     * Ids read from the intent when no CommitBean was passed; each stays -1 when its extra is
     * missing, and targetId is only handed to the view model when commentType is above 0.
     */
    private int commentId = -1;
    private int targetId = -1;
    private int commentType = -1;

    private ReportAuthorPopup commentBlockProvider;
    private CommentPublisher publishCommentHelper;
    private View replaceView;
    private Hideable skeletonScreen;

    /**
     * True when the intent carried no CommitBean; initView then leaves the bottom bar unset, and
     * showCommits fills it once the parent comment arrives from the server.
     */
    private boolean isNeedJump = false;
    private NewsDetailBottomLayout newsDetailBottomLayout;
    private RecyclerView recyclerView;
    /**
     * Parent comment passed in the intent; when present, initData shows it and its header row at
     * once, before any replies load.
     */
    private CommitBean commit;
    private String newsType;
    /**
     * Adapter position of the row whose option dialog was opened, recorded in showCommentDialog.
     */
    private int parentCommitPosition;
    /**
     * Comment last chosen through the long-press path; a freshly posted reply whose replyId equals
     * this comment's id gets it attached as its parent.
     */
    private CommitBean parentCommit = null;

    private boolean isReply = false;
    /**
     * Ids of replies posted on this screen since the last full load; appended pages drop rows with
     * these ids, and a full load clears the list because the server copy then includes them.
     */
    private List<Integer> myCommitList = new ArrayList<>();
    /**
     * True once a RootBean(5, ...) footer has been appended as the last row; paths that add rows
     * or a new footer first remove the last row when this is set, so the footer stays last.
     */
    private boolean hasFooter = false;
    /**
     * Reply rows from the latest full load plus later appended pages and posted replies; a full
     * reload removes exactly these rows, and posting a reply uses its size to find the insert
     * index.
     */
    private List<CommitBean> lastComment = new ArrayList<>();

    /**
     * Any failure is caught and logged; with an empty list getChildAt(0) yields null, the
     * following call throws, and the header keeps its current visibility.
     */
    private void changeTitle() {
        try {
            // Header bar shows once the first item's header has scrolled
            int offsetY = recyclerView.computeVerticalScrollOffset();
            View firstChild = recyclerView.getChildAt(0);
            View secondChild = recyclerView.getChildAt(1);
            if (firstChild.findViewById(R.id.l84) != null) {
                // Only the sign of the ratio matters. Example: offset 30 over a measured height of
                // 120 gives 0.25, so the header shows; offset 0 gives 0 and hides it; offset 0
                // over height 0 gives NaN, which fails the check and hides it.
                float alphaFloat = (offsetY > 0 ? offsetY * 1.0f : 0.0f) / firstChild.findViewById(R.id.l84).getMeasuredHeight();
                if (alphaFloat > 0.0f) {
                    rlHeader.setVisibility(View.VISIBLE);
                } else {
                    rlHeader.setVisibility(View.GONE);
                }
            } else if (secondChild.findViewById(R.id.l84) != null) {
                rlHeader.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Points the publisher at the chosen comment as reply target with request code 1001, the value
     * the publish listener checks. The input is shown 50 ms later on the view's queue, after the
     * dialog dismiss that precedes each call here.
     */
    private void gotoPublish(int id) {
        publishCommentHelper.setPosition(1001);
        publishCommentHelper.setNewsId(infoCommentVM.getNewsId());
        publishCommentHelper.setReplyId(String.valueOf(id));
        inputView.postDelayed(() -> {
            inputView.setVisibility(View.VISIBLE);
            inputView.showInput();
        }, 50);
    }

    /**
     * Ignores -1 and acts only once; scrollToPositionWithOffset with offset 0 places the item at
     * the very top, where scrollToPosition alone only brings it into view.
     */
    private void moveToPosition(int position) {
        if (position != -1 && !isChanged) {
            isChanged = true;
            recyclerView.scrollToPosition(position);
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Uses the views, adapter, view model and publisher created in initView and initVM, so those
     * must run first.
     */
    @Override
    protected void bindEvent() {
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getPlaceholderView() != null) {
            // A retry from the error page reruns initData, which requests the first page again.
            getPlaceholderView().setPageErrorRetryListener(v -> initData());
        }

        mNewsAdapter.setOnItemClickListener(this);
        mNewsAdapter.setOnElementClickListener(this);
        mNewsAdapter.setOnItemChildClickListener(this);
        mNewsAdapter.setOnItemLongClickListener(this);

        commentDialog = new CommentOptionDialog(mContext);
        // Item indices follow the order built in showCommentDialog: 0 opens a reply to the
        // comment, 1 copies its text, 2 reports it. A non-numeric user id makes Long.parseLong
        // throw, which is caught and logged.
        commentDialog.setOnItemClickListener((reason, position) -> {
            try {
                commentDialog.dismiss();
                if (position == 0) {
                    CommitBean bean = (CommitBean) reason.getEntity();
                    gotoPublish(bean.getId());
                } else if (position == 1) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", reason.getContent());
                    clipboard.setPrimaryClip(clip);
                    showToastMsgShort(AppUtils.getString2(R.string.u9));

                } else if (position == 2 && !isSelf(Long.parseLong(((CommitBean) reason.getEntity()).getUserId()))) {
                    // Report reasons are kept in the report dialog; if none have arrived yet, a
                    // toast is shown and they are requested again, arriving later through
                    // reportReasonData and initReport.
                    List<ReportAuthorReason> list = dialog.getReasons();
                    if (list != null && list.size() > 0) {
                        dialog.show();
                    } else {
                        showToastMsgShort(AppUtils.getString2(R.string.d1));
                        infoCommentVM.getReasonForReport();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        dialog = new ReportAuthorDialog(mContext);
        // Reporting needs a logged-in user; otherwise the login screen opens and nothing is sent.
        dialog.setOnItemClickListener((reason, position) -> {
            dialog.dismiss();
            if (UserSession.getUserInfo() == null) {
                Navigator.toLogin(EventDetailActivity.this);
                return;
            }
            String reportId = String.valueOf(((CommitBean) selectedEntity).getId());
            infoCommentVM.report(reason, reportId);
        });
        // Reasons are requested up front so the report dialog normally has them by the time a
        // report is chosen.
        infoCommentVM.getReasonForReport();

        // Index 1 means the adapter's heat sort and 0 the other order; the no-action setter avoids
        // firing the listener registered just below.
        rgCommentSwitch.setSelectItemNoAction(mNewsAdapter.isHeat() ? 1 : 0);
        rgCommentSwitch.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap within 500 ms of the last accepted one, or while a sort load runs, cancels
                // the spinners and does nothing else. Example: taps at 1000 ms and 1300 ms; the
                // second is rejected because 300 is below 500.
                if (System.currentTimeMillis() - lastSortClickTime < 500 || mNewsAdapter.isSortLoading()) {
                    mNewsAdapter.hideSortLoading();
                    progressBarTitle.setVisibility(View.GONE);
                    return;
                }
                lastSortClickTime = System.currentTimeMillis();
                progressBarTitle.setVisibility(View.VISIBLE);
                // The new order resets paging to the first page; the result arrives through
                // commentData and showCommits, which hides progressBarTitle on a first-page load.
                mNewsAdapter.setHeat(position == 1);
                mNewsAdapter.notifyDataSetChanged();
                infoCommentVM.setHeatSort(mNewsAdapter.isHeat());
                infoCommentVM.setFristPage(true);
                infoCommentVM.initLoad();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                changeTitle();

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });

        //    评论详情
        infoCommentVM.commentData.observe(this, new LiveDataObserver<SonCommentList>() {
            @Override
            public void onSuccess(SonCommentList data) {
                if (data != null && data.getParent() != null) {
                    // The observer tag is passed as the isScroll flag of showCommits; a response
                    // without a parent comment is treated as empty.
                    showCommits(data, (Boolean) getTag());
                } else {
                    showEmpty(1);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                showError(1);
            }
        });

        infoCommentVM.reportReasonData.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                // Failures of the reason request are ignored, so the report dialog keeps whatever
                // reasons it already had.
                initReport(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }
        });

        // Codes 1001 for both request type and result mean a reply was posted. The response bean
        // is turned into a CommitBean through a JSON round trip so it can be shown as a list row;
        // onActivityResult handles the same result arriving from another screen.
        publishCommentHelper.setOnPublishResultListener((requestType, resultCode, data) -> {
            inputView.setVisibility(View.GONE);
            inputView.hideEmojiPanel();
            if (1001 == resultCode && requestType == 1001) {
                PublishCommentResBean t = null;
                if (data instanceof PublishCommentResBean) {
                    t = (PublishCommentResBean) data;
                }
                if (t != null) {
                    CommitBean bean = null;
                    try {
                        String beanStr = JsonUtils2.toJson(t);
                        bean = JsonUtils2.jsonToObject(beanStr, CommitBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bean != null) {
                        // The footer is taken off first so that the reply and the new footer both
                        // land in the right place.
                        if (mNewsAdapter.getData() != null && mNewsAdapter.getData().size() > 0 && hasFooter) {
                            mNewsAdapter.getData().remove(mNewsAdapter.getData().size() - 1);
                            mNewsAdapter.notifyDataSetChanged();
                        }
                        if (parentCommit != null && String.valueOf(parentCommit.getId()).equals(bean.getReplyId())) {
                            bean.setParent(parentCommit);
                        }
                        myCommitList.add(bean.getId());
                        UserInfo userInfo = UserSession.getUserInfo();
                        if (userInfo != null) {
                            bean.setHeadImgUrl(userInfo.getImg());
                        }
                        // Example: after the footer is removed the list is [parent, header, r1,
                        // r2, r3] and lastComment holds r1 to r3, so the index is 5 - 3 = 2 and
                        // the reply sits right after the header.
                        mNewsAdapter.addData(mNewsAdapter.getData().size() - lastComment.size(), bean);
                        // The count is raised locally; finish reports this value to other screens.
                        infoCommentVM.setTotalcount(infoCommentVM.getTotalcount() + 1);
                        mNewsAdapter.addData(new RootBean(5, 1));
                        mNewsAdapter.notifyDataSetChanged();
                        hasFooter = true;
                        newsDetailBottomLayout.setWriteComment(true);
                        // Adding the bean to lastComment keeps the next posted reply ahead of it
                        // (index 2 again in the example) and lets a full reload remove it.
                        lastComment.add(bean);

                    }
                }
            }

        });

        inputView.setOnSendListener(content -> {
            // The publisher checks and submits the text; the outcome comes back through the
            // publish listener above.
            publishCommentHelper.checkAndSubmit(content);
        });

        // The bottom bar supplies the news id and reply id set by setCommentParams in initView or
        // showCommits.
        newsDetailBottomLayout.setOnInputListener((newsId, replyId, content) -> {
            publishCommentHelper.setNewsId(newsId);
            publishCommentHelper.setReplyId(replyId);
            publishCommentHelper.setPosition(1001);
            inputView.setVisibility(View.VISIBLE);
            inputView.showInput();
        });
    }


    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        try {
            // Portrait is requested before the content view is set; a failure is only logged.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void finish() {
        Boolean isLike = null;
        try {
            List<MultiItemEntity> list = mNewsAdapter.getData();
            if (list != null && !list.isEmpty()) {
                // Row 0 is expected to be the parent comment; if it is another type the cast
                // throws, the catch runs and isLike stays null.
                CommitBean t = (CommitBean) list.get(0);
                if (t != null) {
                    isLike = t.isLike();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (infoCommentVM != null) {
                // Other screens subscribed to this key receive the total reply count, the parent
                // comment id and its like state.
                LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class)
                        .post(new CommentCountEvent(infoCommentVM.getTotalcount(), infoCommentVM.getCommentId(), isLike));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            super.finish();
            // No enter animation and a custom exit animation for this screen.
            overridePendingTransition(0, R.anim.info_dialog_exit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        replaceView = findTypedView(R.id.zvo);
        int comments = 0;
        if (commit != null) {
            comments = commit.getSonNum();
            List<MultiItemEntity> droHomeList = new ArrayList<>();
            droHomeList.add(commit);
            droHomeList.add(new RootBean(6, 0, comments));
            mMultiList.addAll(droHomeList);
            mNewsAdapter.addData(droHomeList);
            mNewsAdapter.notifyDataSetChanged();
            hidePageLoading();
        } else {
            if (!SkinManager.getInstance().isCurrentSkinLoaded()) {
                skeletonScreen = HideableFactory.create(replaceView)
                        .load(R.layout.va)
                        .duration(1000)
                        .shimmer(true)
                        .color(R.color.white)
                        .angle(0)
                        .show();
            }
        }
        // The count comes from the passed comment's sonNum, or 0 without it; showCommits replaces
        // it with the parent's count from the server.
        String commentStr = comments + "\u6761\u56de\u590d";
        tvTitle.setText(commentStr);
        showDialogLoading();
        onRefreshData();
        // Created only here, after the data request, so the popup path in onItemChildClick checks
        // it for null.
        commentBlockProvider = new ReportAuthorPopup(this, this, 3);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.r0(this).l0(false, 0.2f).i0(R.color.transparent).Q(R.color.white).H();
    }


    /**
     * Null or empty lists are ignored, so reasons already held by the dialog are kept.
     */
    public void initReport(List<ReportAuthorReason> list) {
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        dialog.setReasons(list);
    }

    @Override
    protected void initVM() {
        super.initVM();
        infoCommentVM = getViewModel(InfoCommentVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            commit = (CommitBean) intent.getSerializableExtra("COMMENT");
            if (commit != null) {
                infoCommentVM.setNewsId(commit.getNewsId());
                infoCommentVM.setCommentId(commit.getId());
                isNeedJump = false;
            } else {
                isNeedJump = true;
                commentId = intent.getIntExtra("COMMENT_ID", -1);
                commentType = intent.getIntExtra("COMMENT_TYPE", -1);
                targetId = intent.getIntExtra("MAIN_COMMENT_ID", -1);
                newsId = intent.getStringExtra("NEWS_ID");
                newsType = intent.getStringExtra("COMMENT_NEWS_TYPE");
                infoCommentVM.setNewsId(newsId);
                infoCommentVM.setCommentId(commentId);
                if (commentType > 0) {
                    infoCommentVM.setTargetId(targetId);
                }
            }
        }
    }

    @Override
    protected void initView() {
        inputView = findViewById(R.id.zvv);
        // Hidden on the view's queue rather than at once, so the change applies after the view is
        // attached.
        inputView.post(() -> inputView.setVisibility(View.GONE));
        publishCommentHelper = new CommentPublisher(this, 1);
        viewTransparent = findTypedView(R.id.zvn);
        layoutRoot = findTypedView(R.id.zva);
        View llTitle = findTypedView(R.id.zv4);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llTitle.getLayoutParams();
        // The title block sits below the status bar plus a 44 dp bar.
        int height = getStatusHeight() + (int) getResources().getDimension(R.dimen.dp_44);
        params.topMargin = height;
        rlHeader = findTypedView(R.id.zv0);
        progressBarTitle = findTypedView(R.id.zv5);
        rgCommentSwitch = findTypedView(R.id.zvd);
        rgCommentSwitch.bindClickListeners();
        mSmartRefreshLayout = findTypedView(R.id.lz);
        mSmartRefreshLayout.setRefreshFooter(getRefreshFooter());
        mSmartRefreshLayout.setRefreshHeader(getRefreshHeader());
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        initRefreshView();
        // Pull to refresh and load more start disabled; showCommits enables load more when the
        // view model reports more pages.
        enableRefresh(false);
        enableLoadMore(false);
        placeholderView = findTypedView(R.id.zv);
        llEmptyComment = findTypedView(R.id.zvk);

        tvTitle = findTypedView(R.id.yj);
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView = findTypedView(R.id.p5);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no rows; initData or showCommits fill it.
        mNewsAdapter = new InforCommentQuickAdapter(null, this);
        recyclerView.setAdapter(mNewsAdapter);
        newsDetailBottomLayout = findTypedView(R.id.zvu);

        newsDetailBottomLayout.setType(1);
        newsDetailBottomLayout.setLayoutState(1);

        // Needs commit from initVM; the bottom bar and view model get the parent comment's ids up
        // front.
        if (!isNeedJump) {
            newsDetailBottomLayout.setCommentParams(1, commit.getNewsId(), String.valueOf(commit.getId()), 1);
            infoCommentVM.setCommentId(commit.getId());
        }
        infoCommentVM.setFristPage(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && 1001 == resultCode && requestCode == 1001) {
            PublishCommentResBean t = data.getParcelableExtra("return_data");
            if (t != null) {
                CommitBean bean = null;
                try {
                    String beanStr = JsonUtils2.toJson(t);
                    bean = JsonUtils2.jsonToObject(beanStr, CommitBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    if (mNewsAdapter.getData() != null && mNewsAdapter.getData().size() > 0 && hasFooter) {
                        mNewsAdapter.getData().remove(mNewsAdapter.getData().size() - 1);
                        mNewsAdapter.notifyDataSetChanged();
                    }
                    if (parentCommit != null && String.valueOf(parentCommit.getId()).equals(bean.getReplyId())) {
                        bean.setParent(parentCommit);
                    }
                    myCommitList.add(bean.getId());
                    UserInfo userInfo = UserSession.getUserInfo();
                    if (userInfo != null) {
                        bean.setHeadImgUrl(userInfo.getImg());
                    }
                    mNewsAdapter.addData(mNewsAdapter.getData().size() - lastComment.size(), bean);
                    infoCommentVM.setTotalcount(infoCommentVM.getTotalcount() + 1);
                    mNewsAdapter.addData(new RootBean(5, 1));
                    mNewsAdapter.notifyDataSetChanged();
                    hasFooter = true;
                    newsDetailBottomLayout.setWriteComment(true);
                    lastComment.add(bean);
                }
            }
        }
    }

    @Override
    public void onElementClick(String url, int type, int startPos, List<String> urls) {
        if (type == 2) {
            if (!UiUtils.isCollectionEmptyLoose(urls)) {
                Navigator.previewImages(this, urls, startPos);
            }
        } else if (type == 1) {
            WebActivity.start(this, url, "", true, true, 0);
        }
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
        InforCommentQuickAdapter mAdapter = (InforCommentQuickAdapter) adapter;
        int eventType = mAdapter.getChildEventType(view);
        MultiItemEntity t = mAdapter.getItem(position);
        if (t == null) {
            return;
        }
        switch (eventType) {
            case 3:
                if (UserSession.getUserInfo() == null) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                    return;
                } else {
                    CommitBean bean = (CommitBean) t;
                    // Already liked comments are skipped; otherwise the request is sent and the
                    // row is updated at once through showLike with success true, without waiting
                    // for the server.
                    if (!bean.isLike()) {
                        infoCommentVM.addCommitLike(bean.getId());
                        showLike(1, bean.getId(), position, true);
                    }
                }
                break;
            case 7:
                onItemLongClick(adapter, view, position);
                break;
            case 6:
                CommitBean bean = (CommitBean) t;
                String userId = bean.getUserId();
                MDetActivity.startActivity(this, UiUtils.nullToEmpty(userId), 0);

                break;
            case 5:
                // Mirrors the selector listener, but takes the order from the adapter's own heat
                // flag and syncs the selector to it without firing its listener.
                if (System.currentTimeMillis() - lastSortClickTime < 500 || mNewsAdapter.isSortLoading()) {
                    mNewsAdapter.hideSortLoading();
                    progressBarTitle.setVisibility(View.GONE);
                    return;
                }
                lastSortClickTime = System.currentTimeMillis();
                rgCommentSwitch.setSelectItemNoAction(mNewsAdapter.isHeat() ? 1 : 0);
                mNewsAdapter.showSortLoading();
                infoCommentVM.setHeatSort(mNewsAdapter.isHeat());
                infoCommentVM.setFristPage(true);
                infoCommentVM.initLoad();
                break;
            case 8: {
                // The popup needs the row's view of that id, which exists only while the row is
                // bound, so nothing happens for an off-screen row.
                View v1 = mAdapter.getViewByPosition(recyclerView, position, R.id.ls1);
                if (v1 != null && t instanceof CommitBean && commentBlockProvider != null) {
                    String replyId = String.valueOf(((CommitBean) t).getId());
                    commentBlockProvider.show(layoutRoot, viewTransparent, v1, replyId);
                }
            }
            break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getItemCount() > position) {
            MultiItemEntity entity = ((InforCommentQuickAdapter) adapter).getItem(position);
            if (position > 0 && entity instanceof CommitBean) {
                onItemLongClick(adapter, view, position);
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity entity = ((InforCommentQuickAdapter) adapter).getItem(position);
        if (!UserSession.isLoggedIn()) {
            Navigator.toLogin(this);
            return false;
        }
        if (entity != null && entity.getItemType() == 1 && position > 0) {
            parentCommit = (CommitBean) entity;
            showCommentDialog(position, entity);
            return true;
        }
        return false;
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        infoCommentVM.pullUp();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        infoCommentVM.setFristPage(true);
        infoCommentVM.initLoad();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }


    @Override
    protected void processClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.l8f || viewId == R.id.lsk) {
            ToastUtils.show(R.string.mj);
        } else if (viewId == R.id.l8n) {
            finish();
        }
    }


    /**
     * Shared start for every outcome: placeholders go away, first-page spinners are hidden only
     * while the view model is still on its first page, load more follows hasPullUpMore, and
     * refresh indicators stop before data is checked.
     */
    public void showCommits(SonCommentList data, boolean isScroll) {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
            if (replaceView != null) {
                replaceView.setVisibility(View.GONE);
            }
        }
        if (infoCommentVM.isFristPage()) {
            hideDialogLoading();
            mNewsAdapter.hideSortLoading();
            progressBarTitle.setVisibility(View.GONE);
        }
        mNewsAdapter.setHasMore(infoCommentVM.hasPullUpMore());
        enableLoadMore(infoCommentVM.hasPullUpMore());
        stopLoadMore();
        stopRefresh();

        if (null == data) {
            return;
        }

        int replyNum = 0;
        // The parent comment from the server sets the adapter's comment id, the bottom bar's reply
        // target and the view model's id; this is where screens opened by ids get their bottom
        // bar.
        if (data.getParent() != null) {
            replyNum = data.getParent().getSonNum();
            mNewsAdapter.setCommentId(data.getParent().getId());
            newsDetailBottomLayout.setCommentParams(1, data.getParent().getNewsId(),
                    String.valueOf(data.getParent().getId()), 1);
            infoCommentVM.setCommentId(data.getParent().getId());
        }

        String title = replyNum + "\u6761\u56de\u590d";
        tvTitle.setText(title);

        // isScroll true replaces the reply rows with a fresh page; false appends a page from load
        // more.
        if (isScroll) {
            List<MultiItemEntity> list = null;
            list = mNewsAdapter.getData();

            // The list is empty only when no comment was passed in, so parent and header are added
            // here; with a passed comment they are already present and the else branch runs.
            if (list != null && list.isEmpty()) {
                list.add(data.getParent());
                list.add(new RootBean(6, 0, replyNum));
                list.addAll(data.getSonComments().getList());
                mNewsAdapter.notifyDataSetChanged();


                // lastComment now refers to the page's own list object.
                lastComment = data.getSonComments().getList();


            } else {
                // Example: [parent, header, r1, r2, footer] with lastComment [r1, r2] becomes
                // [parent, header] after the footer and old replies are removed, then gets the new
                // page and a fresh footer.
                if (isListNotEmpty(data)) {
                    if (list.size() > 0 && hasFooter) {
                        list.remove(list.size() - 1);
                    }
                    if (!lastComment.isEmpty()) {
                        list.removeAll(lastComment);
                    }
                    int size = list.size();
                    list.addAll(data.getSonComments().getList());
                    list.add(new RootBean(5, 1));
                    newsDetailBottomLayout.setWriteComment(true);
                    hasFooter = true;
                    // Rows were both removed and added here, so the whole list is refreshed.
                    mNewsAdapter.notifyDataSetChanged();


                    lastComment = data.getSonComments().getList();
                } else {
                    if (list.size() > 0 && hasFooter) {
                        list.remove(list.size() - 1);
                    }
                    if (!lastComment.isEmpty()) {
                        list.removeAll(lastComment);
                    }
                    mNewsAdapter.addData(new RootBean(5, 0));
                    newsDetailBottomLayout.setWriteComment(false);
                    hasFooter = true;
                }
            }
            // A full load ends first-page mode, and the posted ids are cleared since the server
            // page now includes them.
            infoCommentVM.setFristPage(false);
            myCommitList.clear();

            CommitBeanList commitBeanList = data.getSonComments();
            boolean isNotEmpty = (commitBeanList != null && commitBeanList.getList() != null && !commitBeanList.getList().isEmpty());
            // With replies the refresh layout fills the remaining height (height 0, weight 1);
            // without them it wraps its content and the empty view shows.
            if (isNotEmpty) {
                llEmptyComment.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
                params.height = 0;
                params.weight = 1;
                mSmartRefreshLayout.setLayoutParams(params);
            } else {
                llEmptyComment.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mSmartRefreshLayout.setLayoutParams(params);
            }
        } else {
            if (isListNotEmpty(data)) {
                List<CommitBean> tempData = data.getSonComments().getList();
                // Walks backwards so removing an index does not shift unvisited rows. Example:
                // page ids [7, 9, 12] with myCommitList [9] become [7, 12]; if every row is
                // removed only a fresh footer is added.
                for (int i = tempData.size() - 1; i >= 0; i--) {
                    if (myCommitList.contains(tempData.get(i).getId())) {
                        tempData.remove(i);
                    }
                }

                // Appended pages join lastComment, so a later full reload removes them too.
                lastComment.addAll(data.getSonComments().getList());

                if (mNewsAdapter.getData() != null && mNewsAdapter.getData().size() > 0 && hasFooter) {
                    mNewsAdapter.getData().remove(mNewsAdapter.getData().size() - 1);
                }
                mNewsAdapter.addData(data.getSonComments().getList());
                mNewsAdapter.addData(new RootBean(5, 1));
                newsDetailBottomLayout.setWriteComment(true);
                hasFooter = true;
            } else {
                // An empty appended page swaps the footer for variant 0 and sets the bottom bar to
                // false.
                List<MultiItemEntity> droHomeList = mNewsAdapter.getData();
                if (droHomeList != null && droHomeList.size() > 0 && hasFooter) {
                    droHomeList.remove(droHomeList.size() - 1);
                }
                mNewsAdapter.addData(new RootBean(5, 0));
                newsDetailBottomLayout.setWriteComment(false);
                hasFooter = true;
            }
        }

    }

    /**
     * False for a null response, a missing reply container, or a null or empty reply list.
     */
    private boolean isListNotEmpty(SonCommentList data) {
        return data != null && data.getSonComments() != null
                && !UiUtils.isCollectionEmptyLoose(data.getSonComments().getList());
    }

    public void showEmpty(int type) {
        // Only type 1 is handled; load more is disabled, and on a first-page load the footer
        // becomes variant 0.
        if (type == 1) {
            if (skeletonScreen != null) {
                skeletonScreen.hide();
                if (replaceView != null) {
                    replaceView.setVisibility(View.GONE);
                }
            }
            if (infoCommentVM.isFristPage()) {
                hideDialogLoading();
                mNewsAdapter.hideSortLoading();
                progressBarTitle.setVisibility(View.GONE);
                List<MultiItemEntity> droHomeList = mNewsAdapter.getData();
                if (droHomeList != null && droHomeList.size() > 0 && hasFooter) {
                    droHomeList.remove(droHomeList.size() - 1);
                }
                mNewsAdapter.addData(new RootBean(5, 0));
                newsDetailBottomLayout.setWriteComment(false);
                hasFooter = true;
            }
            stopLoadMore();
            stopRefresh();
            enableLoadMore(false);
        }
    }

    public void showError(int type) {
        // Loading indicators are hidden for any type; type 1 also shows the empty-page placeholder
        // with its image and message, and on a first-page load swaps the footer for variant 0.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
            if (replaceView != null) {
                replaceView.setVisibility(View.GONE);
            }
        }
        hideDialogLoading();
        hidePageLoading();

        mNewsAdapter.hideSortLoading();
        progressBarTitle.setVisibility(View.GONE);
        if (type == 1) {
            stopLoadMore();
            stopRefresh();
            placeholderView.setEmptyImage(R.drawable.z7z);
            showPageEmpty(AppUtils.getString2(R.string.u6));

            if (infoCommentVM.isFristPage()) {
                List<MultiItemEntity> droHomeList = mNewsAdapter.getData();
                if (droHomeList != null && droHomeList.size() > 0 && hasFooter) {
                    droHomeList.remove(droHomeList.size() - 1);
                }
                mNewsAdapter.addData(new RootBean(5, 0));
                newsDetailBottomLayout.setWriteComment(false);
                hasFooter = true;
            }
        }
    }

    public void showLike(int type, int commentId, int position, boolean isSuccess) {
        // Type 0 raises the count shown in the view lsn by one, reading empty text as 0 (empty
        // gives 1, "12" gives 13), and posts the news id under "KEY_NEWS_LIKE".
        if (type == 0) {
            if (isSuccess) {
                TextView tvLikeCount = (TextView) findTypedView(R.id.lsn);
                String likeCount = tvLikeCount.getText().toString();
                int count = TextUtils.isEmpty(likeCount) ? 0 : Integer.parseInt(likeCount);
                tvLikeCount.setText(String.valueOf(count + 1));
                LiveEventBus.get("KEY_NEWS_LIKE", String.class).post(infoCommentVM.getNewsId());
            }
        } else if (type == 1) {
            // Type 1 updates the row at position when its id matches; if that row is not a
            // CommitBean, the whole list is scanned for the id. A matching row has its like flag
            // set to isSuccess and its count raised by one only on success.
            List<MultiItemEntity> list = mNewsAdapter.getData();
            if (!UiUtils.isCollectionEmptyLoose(list) && position < list.size()) {
                MultiItemEntity entity = mNewsAdapter.getItem(position);
                if (entity != null && entity instanceof CommitBean) {
                    CommitBean commitBean = (CommitBean) entity;
                    if (commitBean.getId() == commentId) {
                        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForLayoutPosition(position);
                        commitBean.setLike(isSuccess);
                        commitBean.setLikeCount(commitBean.getLikeCount() + (isSuccess ? 1 : 0));
                        // A bound holder is updated in place; otherwise the row is marked changed
                        // so it rebinds when shown.
                        if (vh != null) {
                            mNewsAdapter.changedLike(commitBean, (BaseViewHolder) vh);
                        } else {
                            mNewsAdapter.notifyItemChanged(position);
                        }
                    }
                } else {
                    int index = 0;
                    for (MultiItemEntity obj : list) {
                        if (obj instanceof CommitBean && ((CommitBean) obj).getId() == commentId) {
                            CommitBean commitBean = (CommitBean) obj;
                            RecyclerView.ViewHolder vh = recyclerView.findViewHolderForLayoutPosition(index);
                            commitBean.setLike(isSuccess);
                            commitBean.setLikeCount(commitBean.getLikeCount() + (isSuccess ? 1 : 0));
                            if (vh != null) {
                                mNewsAdapter.changedLike(commitBean, (BaseViewHolder) vh);
                            } else {
                                mNewsAdapter.notifyItemChanged(index);
                            }
                        }
                        index++;
                    }
                }
            }
        }
        // Any failed like shows a toast, whatever the type.
        if (!isSuccess) {
            ToastUtils.show(R.string.ri);
        }
    }

    /**
     * Ids below 1 and a session uid of 0 both give false; otherwise the ids must match exactly.
     */
    private boolean isSelf(long userId) {
        if (userId < 1) {
            return false;
        }
        long uesrUid = UserSession.getUid2();
        if (uesrUid == 0) {
            return false;
        }
        return uesrUid == userId;
    }

    private void showCommentDialog(int position, MultiItemEntity otherUser) {
        // Rows of item type 0 are skipped. The dialog gets two entries, reply and copy, plus a
        // third, report, only when the comment is not the user's own; each entry carries the
        // comment and its text. A non-numeric user id throws, is caught, and no dialog shows.
        try {
            if (otherUser != null && otherUser.getItemType() != 0) {
                selectedEntity = otherUser;
                parentCommitPosition = position;
                if (commentDialog.isShowing()) {
                    commentDialog.dismiss();
                }
                List<ReportAuthorReason> reasons = new ArrayList<>();
                ReportAuthorReason bItem = new ReportAuthorReason();
                ReportAuthorReason bItem2 = new ReportAuthorReason();
                ReportAuthorReason bItem3 = new ReportAuthorReason();
                bItem.setEntity((CommitBean) otherUser);
                bItem.setContent(((CommitBean) otherUser).getContent());
                bItem2.setEntity((CommitBean) otherUser);
                bItem2.setContent(((CommitBean) otherUser).getContent());
                bItem3.setEntity((CommitBean) otherUser);
                bItem3.setContent(((CommitBean) otherUser).getContent());

                bItem.setReason(AppUtils.getString2(R.string.gd));
                bItem2.setReason(AppUtils.getString2(R.string.qc));
                reasons.add(bItem);
                reasons.add(bItem2);
                String st = ((CommitBean) otherUser).getUserId();
                if (isSelf(Long.parseLong(st))) {
                    bItem3.setReason(AppUtils.getString2(R.string.ux));
                } else {
                    bItem3.setReason(AppUtils.getString2(R.string.gg));
                    reasons.add(bItem3);
                }
                commentDialog.setItems(reasons);
                commentDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
