/*
 * Runs a bottom-sheet comment panel for one target, with a main list of top-level comments and a
 * son view that shows one comment above its replies in the same RecyclerView. `init` must run
 * before `show`, because it supplies the view model whose LiveData streams are observed once:
 * loaded pages, counts, like results and publish results, which then feed both adapters. Typed
 * text goes from the input dialog to a text check in SearchRepository and then to
 * `viewModel.comment`. The published result is inserted into the list it belongs to. Load-more is
 * routed by `sonMode` and stops once an adapter holds as many rows as the known total.
 */
package app.comment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.data.bean.InspectionType;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.home.bean.CommentBean;
import com.talvitia.sports.gsb1.ui.home.bean.PublishCommentResBean;
import com.talvitia.sports.gsb1.ui.home.vm.CommentVM;
import com.talvitia.sports.gsb1.widget.comment.CommentDialogMutiAdapter;
import com.talvitia.sports.gsb1.widget.comment.dialog.InputTextMsgDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.binding.Navigator;
import app.community.util.SearchRepository;

import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import resource.Resource;

public class CommentSheet implements BaseQuickAdapter.RequestLoadMoreListener {

    private BottomSheetDialog dialog;
    /**
     * Main-list position of the comment whose replies are open; the bottom input bar passes it as
     * the reply position while in son mode.
     */
    int commentPosition;

    private BaseRefreshActivity activity;

    private View contentView;

    private CommentVM viewModel;
    private RecyclerView recyclerView;


    private ImageView emojiButton;

    private RelativeLayout inputBar;
    private View sonLayout;

    private ImageView sonCloseIcon;

    private TextView sonCountText;

    private ImageView sonBackIcon;

    private View mainLayout;
    private ImageView mainCloseIcon;
    private TextView commentCountText;



    private InputTextMsgDialog inputDialog;

    private CommentDialogMutiAdapter mainAdapter;
    private CommentDialogMutiAdapter sonAdapter;
    /**
     * Parent comment of the open son view; it is set on a main-row event click and cleared when
     * son mode is left, and it decides whether the input bar writes a reply or a top-level
     * comment.
     */
    CommentBean.ListBean selectedComment;


    /**
     * 子评论
     */
    private List<CommentBean.ListBean> sonComments = new ArrayList<>();

    /**
     * 关闭差值
     */
    private float slideOffset = 0;

    // 参数
    private String targetId = "aff6a1776d0447389fce90f529f17a55";
    /**
     * Top offset of the row that opened the input dialog; the list scrolls down by it on open and
     * back by its negative when the dialog reports dismiss.
     */
    private int viewTop;
    /**
     * Decides which adapter receives load-more, like and count updates, read at the moment each
     * event arrives.
     */
    private boolean sonMode = false;
    int commentCount = 0;//父评论总数
    int sonCount = 0;//子评论总数
    /**
     * Position captured at send time; a value of 0 or more makes the publish observer insert the
     * result as a reply in the son list, and -1 inserts it as a top-level comment.
     */
    int replyPosition;
    int pendingCount = 0;
    /**
     * Only stores the activity; the views, adapters and view model are set later by init and show.
     */
    public CommentSheet(BaseRefreshActivity activity) {
        super();
        this.activity = activity;

    }

    /**
     * Dismisses the dialog if it is showing, then cancels it and drops the reference, so the next
     * open builds a fresh dialog bound to the current target.
     */
    private void dismissInput() {
        if (inputDialog != null) {
            if (inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    private int getScreenHeight() {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * `isChecked` picks the first argument of `viewModel.comment` ("0" when true, "1" otherwise),
     * `target` is the comment being answered, whose id is sent as the reply id, and `position`
     * becomes `replyPosition`. Because `dismissInput` always leaves `inputDialog` null, the null
     * check below always passes and a new dialog is created.
     */
    private void openInputDialog(View view, boolean isChecked, MultiItemEntity target, int position) {
        dismissInput();
        viewTop = 0;
        if (view != null) {
            viewTop = view.getTop();
            scrollBy(viewTop);
        }
        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(activity, R.style.common_dialog);
            if (target != null) {
                CommentBean.ListBean commentBean = (CommentBean.ListBean) target;
                // The hint is a string resource followed by the target's nick name and a colon;
                // with no target the dialog keeps its default hint.
                inputDialog.setHint(AppUtils.getString(R.string.gd) + commentBean.getNickName() + ":");
            }
            inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msgContent) {
                    submitComment(isChecked, target, position, msgContent);
                }

                @Override
                public void dismiss() {
                    // Undoes the scroll made when the dialog opened; `viewTop` is 0 when no row
                    // view was given, so nothing moves.
                    scrollBy(-viewTop);
                }
            });
            inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface v) {
                    // On any dismissal the hint is reset to a fixed string resource.
                    inputDialog.setHint(AppUtils.getString(R.string.b8));

                }
            });
        }

        showInput();
    }

    private void showInput() {
        inputDialog.show();
    }

    /**
     * The text is sent only from the `onError` callback with error id 200; any other id, and
     * `onSuccess2`, drop the message without sending it.
     */
    private void submitComment(boolean isChecked, MultiItemEntity target, int position, String msgContent) {


        SearchRepository.getInstance().
                searchHighlighted(2, msgContent, InspectionType.OBRIBEX_COMMENT,
                        activity, new SearchRepository.SearchHighlightCallback() {
                            @Override
                            public void onError(int errorId) {
                                if (errorId == 200) {//通过了
                                    sendComment(isChecked, target, position, msgContent);
                                }
                            }

                            @Override
                            public void onSuccess2(SpannableString content) {
                            }
                        });

    }



    /**
     * 发送评论
     */
    private void sendComment(boolean isChecked, MultiItemEntity target, int position, String msgContent) {
        // Stored before the request because the publish observer, which runs later, reads it to
        // choose between the reply branch and the top-level branch.
        replyPosition = position;
        // A top-level comment sends null as the reply id; a reply sends the target's id as a
        // string.
        viewModel.comment(isChecked ? "0" : "1", msgContent, targetId, target != null ? String.valueOf(((CommentBean.ListBean) target).getId()) : null);
    }

    /**
     * Keeps `observeViewModel` to a single run; later init calls update `targetId`, the count and
     * the view model field, but register no new observers.
     */
    private boolean initialized = false;

    /**
     * Must be called before show, since `showCommentSheet` and every send go through `viewModel`.
     */
    public void init(String targetId, int commentCount, CommentVM viewModel) {
        this.targetId = targetId;
        this.commentCount = commentCount;
        this.viewModel = viewModel;
        this.viewModel.resetSon();
        if (!initialized) {
            initialized = true;
            observeViewModel();
        }

    }

    /**
     * `recyclerView` stays null until a sheet has been shown, for example when `openCommentInput`
     * runs first; the catch then prints the exception and the scroll is skipped.
     */
    public void scrollBy(int dy) {

        try {
            recyclerView.smoothScrollBy(0, dy);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示评论
     */
    public void show() {
        // Builds a new sheet each time; when there are no comments and the user is logged in, the
        // simulated input-bar click opens the input dialog at once.
        showCommentSheet();
        if (commentCount <= 0 && inputBar != null && Navigator.isLoggedIn()) {
            inputBar.performClick();
        }

    }

    /**
     * Shows the comments like show, with the sheet opened fully at once.
     */
    public void showExpanded() {
        show();
        // After `setContentView` the content view's parent is the bottom-sheet container, so its
        // behavior can be forced to the fully expanded state.
        if (contentView != null && contentView.getParent() instanceof View) {
            BottomSheetBehavior.from((View) contentView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (sonMode) {
            if (sonAdapter.getData().size() >= sonCount) {
                sonAdapter.loadMoreEnd(false);
                return;
            }
            // Requests the next reply page for the open parent, using its id as a string.
            viewModel.requestNewCommentsSon(String.valueOf(selectedComment.getId()), false);
            return;
        } else {
            if (mainAdapter.getData().size() >= commentCount) {
                mainAdapter.loadMoreEnd(false);
                return;
            }
        }

        // The request carries the ids of at most the first 15 main-list items. With 40 loaded it
        // sends items 0–14; with 6 loaded it sends all 6. The ids come from the main list.
        List<Integer> ids = new ArrayList<>();
        if (mainAdapter.getData() != null) {
            List<MultiItemEntity> list;
            if (mainAdapter.getData().size() >= 15) {
                list = mainAdapter.getData().subList(0, 15);
            } else {
                list = mainAdapter.getData().subList(0, mainAdapter.getData().size());
            }
            for (int i = 0; i < list.size(); i++) {
                ids.add(((CommentBean.ListBean) list.get(i)).getId());
            }

        }


        // Later pages are requested with "time" and false plus the sent ids, whereas the first
        // page in `showCommentSheet` uses "heat", an empty id list and true.
        viewModel.loadMoreComments(targetId, "time", ids, false);
    }

    /**
     * 去掉刷新的闪烁
     */
    public void disableItemAnimations(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }

        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 点赞评论
     *
     * @param position 信息索引值
     */
    public void likeComment(int position) {

        if (sonMode) {
            CommentBean.ListBean commentReplyItem = (CommentBean.ListBean) sonAdapter.getData().get(position);
            commentReplyItem.setLikeCount(commentReplyItem.getLikeCount() + 1);
            commentReplyItem.setIsLike(true);
            sonAdapter.notifyDataSetChanged();
        } else {
            CommentBean.ListBean commentBean = (CommentBean.ListBean) mainAdapter.getData().get(position);
            commentBean.setLikeCount(commentBean.getLikeCount() + 1);
            commentBean.setIsLike(true);
            mainAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 观察viewModel
     */
    private void observeViewModel() {


        //点赞评论
        viewModel.commitlike.observe(activity, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> resource) {
                if (resource == null) {
                    return;
                }
                // The position is the one passed to `praiseComment` by the click handlers and is
                // applied to the adapter of the current mode.
                int position = resource.getData();
                //子评论模式下点赞的是子评论
                CommentDialogMutiAdapter adapter = sonMode ? sonAdapter : mainAdapter;
                ((CommentBean.ListBean) adapter.getData().get(position)).setIsLike(true);// 被点赞的
                adapter.notifyDataSetChanged();

            }
        });
        //发送评论
        viewModel.publishcommentresbean.observe(activity, new Observer<Resource<PublishCommentResBean>>() {
            @Override
            public void onChanged(Resource<PublishCommentResBean> resource) {
                if (resource == null) {
                    return;
                }
                //评论成功
                if (resource.isSuccess()) {
                    if (replyPosition >= 0) {  //回复
                        // A single row of item type 4 is the empty placeholder and is removed
                        // before the new row is added.
                        if (sonAdapter.getData().size() == 1 && sonAdapter.getData().get(0).getItemType() == 4) {
                            sonAdapter.getData().clear();
                        }
                        // Index 0 of the son list is the parent comment; its reply count goes up
                        // by one, and `mainAdapter` is notified so the main rows redraw.
                        CommentBean.ListBean sendBean = (CommentBean.ListBean) sonAdapter.getData().get(0);
                        sendBean.setSonNum(sendBean.getSonNum() + 1);
                        mainAdapter.notifyDataSetChanged();
                        PublishCommentResBean resBean = resource.getData();
                        CommentBean.ListBean commentReply = new CommentBean.ListBean();
                        commentReply.setNickName(resBean.getNickName());
                        commentReply.setCommentType(resBean.getCommentType());
                        if (UserSession.getUserInfo() != null) {
                            commentReply.setHeadImgUrl(UserSession.getUserInfo().getImg());
                        }
                        commentReply.setContent(resBean.getContent());
                        commentReply.setLikeCount(resBean.getLikeCount());
                        commentReply.setId(resBean.getId());
                        commentReply.setReplyId(resBean.getReplyId());
                        commentReply.setNewsId(resBean.getNewsId());
                        commentReply.setMainCommentId(resBean.getMainCommentId());
                        commentReply.setUserId(resBean.getUserId());
                        commentReply.setCreatedDate(resBean.getCreatedDate());
                        commentReply.setParent(resBean.getParent());
                        // The new reply goes to index 1, directly under the parent, and the list
                        // then scrolls to the top.
                        sonAdapter.addData(1, commentReply);
                        sonAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    } else { //发送评论
                        // Replies started from a main-list row pass -1 as position, so they land
                        // here too and appear as a new row at index 0 of the main list.
                        if (mainAdapter == null) {
                            return;
                        }
                        if (mainAdapter.getData().size() == 1 && mainAdapter.getData().get(0).getItemType() == 4) {
                            mainAdapter.getData().clear();
                        }
                        PublishCommentResBean resBean = resource.getData();
                        CommentBean.ListBean commentBean = new CommentBean.ListBean();
                        commentBean.setNickName(resBean.getNickName());
                        if (UserSession.getUserInfo() != null) {
                            commentBean.setHeadImgUrl(UserSession.getUserInfo().getImg());
                        }
                        commentBean.setContent(resBean.getContent());
                        commentBean.setLikeCount(resBean.getLikeCount());
                        commentBean.setId(resBean.getId());
                        commentBean.setReplyId(resBean.getReplyId());
                        commentBean.setNewsId(resBean.getNewsId());
                        commentBean.setMainCommentId(resBean.getMainCommentId());
                        commentBean.setUserId(resBean.getUserId());
                        commentBean.setCreatedDate(resBean.getCreatedDate());
                        mainAdapter.addData(0, commentBean);
                        mainAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    }

                    // The son total grows only in son mode, while `commentCount` grows for every
                    // successful send, replies included. The new total is posted on the
                    // LiveEventBus key for other listeners.
                    if (sonMode) {//刷底部
                        sonCount++;
                        sonCountText.setText(sonCount + AppUtils.getString(R.string.hd));
                    }

                    commentCount++;
                    commentCountText.setText(commentCount + AppUtils.getString(R.string.hh));
                    LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).post(commentCount);
                } else {
                    // A failed send only shows a generic toast; neither list changes.
                    ToastUtils.show(AppUtils.getString(R.string.d1));
                }

            }
        });

        //统计评论数
        viewModel.commentCounts.observe(activity, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> resource) {
                if (resource == null) {
                    return;
                }
                int count = resource.getData() ;
                // In son mode the delivered value becomes `sonCount`, the bound used by son
                // load-more.
                if (sonMode) {//子评论
                    sonCount = count;
                    sonCountText.setText(count + AppUtils.getString(R.string.hd));
                } else {
                    // In main mode the delivered value is not used; the text shows the field
                    // `commentCount` from init and earlier sends, or a fixed string when it is 0
                    // or less.
                    if (commentCount > 0) {
                        commentCountText.setText(commentCount + AppUtils.getString(R.string.hh));
                        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).post(commentCount);
                    } else {
                        commentCountText.setText(AppUtils.getString(R.string.uv));
                    }

                }


            }
        });

        //父评论数据返回
        viewModel.commentBeanDatas.observe(activity, new Observer<Resource<List<CommentBean.ListBean>>>() {
            @Override
            public void onChanged(Resource<List<CommentBean.ListBean>> resource) {

                if (resource == null) {
                    return;
                }
                //加载成功
                if (resource.isSuccess()) {

                    // A successful result with code -Integer.MAX_VALUE clears the list before the
                    // new rows are appended.
                    if (resource.getCode() == -(Integer.MAX_VALUE) && mainAdapter.getData() != null) {//刷新。。。清空
                        mainAdapter.getData().clear();
                        mainAdapter.notifyDataSetChanged();
                    }
                    List<CommentBean.ListBean> ListBeans = resource.getData();
                    List<MultiItemEntity> temp = new ArrayList<>();
                    // Copied to widen the element type to MultiItemEntity.
                    temp.addAll(ListBeans);
                    if (mainAdapter.getData() == null) {

                        // With no backing list the new rows become the adapter's data; otherwise
                        // they are appended after any placeholder is removed.
                        mainAdapter.setNewData(temp);
                    } else {
                        if (mainAdapter.getData().size() == 1 && mainAdapter.getData().get(0).getItemType() == 4) {
                            mainAdapter.getData().clear();
                        }
                        mainAdapter.getData().addAll(temp);
                        mainAdapter.notifyDataSetChanged();

                    }

                    mainAdapter.loadMoreComplete();
                    // Load-more stays enabled only while the list has rows.
                    mainAdapter.setEnableLoadMore(mainAdapter.getData() != null && !mainAdapter.getData().isEmpty());
                } else {

                    // Integer.MIN_VALUE replaces the list with one type-4 placeholder row, which
                    // the main click handler routes to `onEmptyClick`. Integer.MAX_VALUE shows the
                    // server message and keeps the rows. Any other code clears the list and shows
                    // a generic toast. Every failure branch disables load-more.
                    if (resource.getCode() == (Integer.MIN_VALUE)) {

                        List<MultiItemEntity> son = new ArrayList<>();
                        son.add(new MultiItemEntity() {
                            @Override
                            public int getItemType() {
                                return 4;
                            }
                        });

                        commentCountText.setText(AppUtils.getString(R.string.uv));
                        mainAdapter.setNewData(son);
                        mainAdapter.setEnableLoadMore(false);
                    } else if (resource.getCode() == Integer.MAX_VALUE) {
                        ToastUtils.show(resource.getMessage());
                        mainAdapter.setEnableLoadMore(false);
                    } else {
                        if (mainAdapter.getData() != null) {
                            mainAdapter.getData().clear();
                            mainAdapter.notifyDataSetChanged();
                        }
                        ToastUtils.show(AppUtils.getString(R.string.d1));
                        mainAdapter.setEnableLoadMore(false);
                    }

                }

            }
        });

        //子评论
        viewModel.commentBeanDatasSon.observe(activity, new Observer<Resource<List<CommentBean.ListBean>>>() {
            @Override
            public void onChanged(Resource<List<CommentBean.ListBean>> resource) {
                if (resource == null) {
                    return;
                }
                //加载成功
                if (resource.isSuccess()) {
                    // Reply pages are handled like main pages, minus the clear-on-refresh code.
                    List<CommentBean.ListBean> ListBeans = resource.getData();
                    List<MultiItemEntity> temp = new ArrayList<>();
                    temp.addAll(ListBeans);
                    if (sonAdapter.getData() == null) {
                        sonAdapter.setNewData(temp);
                    } else {
                        if (sonAdapter.getData().size() == 1 && sonAdapter.getData().get(0).getItemType() == 4) {
                            sonAdapter.getData().clear();
                        }
                        sonAdapter.getData().addAll(temp);
                        sonAdapter.notifyDataSetChanged();

                    }

                    sonAdapter.loadMoreComplete();
                    sonAdapter.setEnableLoadMore(sonAdapter.getData() != null && !sonAdapter.getData().isEmpty());
                } else {

                    // Appending an empty list leaves the son rows unchanged, so only load-more is
                    // turned off.
                    if (resource.getCode() == (Integer.MIN_VALUE)) {
                        List<MultiItemEntity> son = new ArrayList<>();
                        sonAdapter.getData().addAll(son);
                        sonAdapter.setEnableLoadMore(false);
                    } else if (resource.getCode() == Integer.MAX_VALUE) {
                        ToastUtils.show(resource.getMessage());
                        sonAdapter.setEnableLoadMore(false);
                    } else {
                        if (sonAdapter.getData() != null) {
                            sonAdapter.getData().clear();
                            sonAdapter.notifyDataSetChanged();
                        }
                        ToastUtils.show(AppUtils.getString(R.string.d1));
                        sonAdapter.setEnableLoadMore(false);
                    }

                }

            }
        });
    }

    /**
     * 展示评论
     */
    private void showSonComments(int position, CommentBean.ListBean commentBean) {
        try {
            sonComments.clear();
            // The previous parent's reply total must not let the new son list request a page
            // before its first page has arrived.
            sonCount = 0;
            commentBean.setDiaplayAllReply(true);
            sonComments.add(commentBean);
            List<MultiItemEntity> sonTemp = new ArrayList<>();
            sonTemp.addAll(sonComments);
            sonAdapter = new CommentDialogMutiAdapter(sonTemp);
            sonAdapter.setOnLoadMoreListener(this, recyclerView);

            recyclerView.setAdapter(sonAdapter);
            sonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked child's tag holds the row's item type; only type 2 rows respond
                    // in the son list.
                    int itemType = (int) view.getTag();
                    if (itemType != 2) {
                        return;
                    }
                    if (view.getId() == R.id.l82) {
                        // A reply to a reply passes true and the row's position (0 or more), so
                        // the publish observer takes the reply branch.
                        openInputDialog((View) view.getParent(), true, sonAdapter.getData().get(position), position);
                    } else if (view.getId() == R.id.l8j) {
                        CommentBean.ListBean commentReplyItem = (CommentBean.ListBean) sonAdapter.getData().get(position);
                        // An already liked row is ignored; for others the flag is set when
                        // `commitlike` delivers the position back.
                        boolean isLiked = commentReplyItem.isIsLike();
                        if (isLiked) {//已赞
                            return;
                        }

                        //发起点赞
                        viewModel.praiseComment(position, commentReplyItem.getId());
                    }
                }
            });

            //显示子评论
            setSonMode(true, commentBean, position);
            viewModel.resetSon();
            viewModel.requestNewCommentsSon(String.valueOf(commentBean.getId()), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the visible header and rebinds its close and back listeners; both close icons
     * dismiss the whole dialog.
     */
    private void setSonMode(boolean flag, CommentBean.ListBean commentBean, int position) {
        sonMode = flag;
        if (sonMode) {
            mainLayout.setVisibility(View.GONE);
            sonLayout.setVisibility(View.VISIBLE);
            sonCloseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            sonBackIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Going back puts the parent, with the show-all-replies flag cleared, back
                    // into the main adapter at its saved position, and then reinstalls the main
                    // adapter.
                    commentBean.setDiaplayAllReply(false);
                    mainAdapter.setData(position, commentBean);
                    recyclerView.setAdapter(mainAdapter);
                    setSonMode(false, null, -1);
                }
            });
        } else {
            // Leaving son mode clears `selectedComment`, so the input bar writes top-level
            // comments again.
            selectedComment = null;
            mainLayout.setVisibility(View.VISIBLE);
            sonLayout.setVisibility(View.GONE);
            mainCloseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 展示评论弹窗
     */
    private void showCommentSheet() {
        if (dialog != null) {
            try {
                dialog.dismiss();//先销毁，防止重复弹框
                dialog = null;
                sonComments.clear();
            } catch (Exception e) {
            }
        }
        contentView = View.inflate(activity, R.layout.f9, null);
        mainLayout = contentView.findViewById(R.id.lqx);
        sonLayout = contentView.findViewById(R.id.lq7);
        mainCloseIcon = contentView.findViewById(R.id.lqy);
        commentCountText = contentView.findViewById(R.id.l1m);
        sonCloseIcon = contentView.findViewById(R.id.lqg);
        sonCountText = contentView.findViewById(R.id.lqv);
        sonBackIcon = contentView.findViewById(R.id.lm2);
        emojiButton = contentView.findViewById(R.id.wa);
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the static `isShowEmoji` flag on InputTextMsgDialog, then opens the input
                // exactly as a tap on the input bar would.
                InputTextMsgDialog.isShowEmoji = true;
                inputBar.performClick();
            }
        });
        // Binds the header listeners for the stored mode; the call near the end of this method
        // forces main mode in any case.
        setSonMode(sonMode, null, -1);

        recyclerView = contentView.findViewById(R.id.lq6);
        inputBar = contentView.findViewById(R.id.ljg);
        inputBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login and no dialog opens.
                if (!Navigator.isLoggedIn()) {
                    Navigator.toLogin(activity);
                    return;
                }
                // With no selected parent the bar writes a top-level comment; otherwise it replies
                // to the open parent using `commentPosition`, which sends the result down the
                // reply branch.
                if (selectedComment == null) {
                    openInputDialog(null, false, null, -1);
                } else {
                    openInputDialog(null, true, selectedComment, commentPosition);
                }

            }
        });
        mainAdapter = new CommentDialogMutiAdapter(new ArrayList<>());
        mainAdapter.setEventClickListener(new CommentDialogMutiAdapter.EventClickListener() {
            @Override
            public void onEventClick(int position, CommentBean.ListBean commentBean) {
                commentPosition = position;
                selectedComment = commentBean;
                showSonComments(position, commentBean);
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        disableItemAnimations(recyclerView);
        mainAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mainAdapter);

        mainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int itemType = (int) view.getTag();
                // Type 1 rows handle the reply and like buttons; the type 4 placeholder calls
                // `onEmptyClick`; any other type is ignored.
                switch (itemType) {
                    case 1://评论
                        if (view.getId() == R.id.l82) {
                            openInputDialog((View) view.getParent(), false, mainAdapter.getData().get(position), -1);
                        } else if (view.getId() == R.id.l8j) {
                            CommentBean.ListBean commentReplyItem = (CommentBean.ListBean) mainAdapter.getData().get(position);
                            boolean isLiked = commentReplyItem.isIsLike();
                            if (isLiked) {//已赞
                                return;
                            }
                            //发起点赞
                            viewModel.praiseComment(position, commentReplyItem.getId());

                        }
                        break;
                    case 4://空评论
                        onEmptyClick();
                        break;
                }
            }
        });


        dialog = new BottomSheetDialog(activity, R.style.common_dialog);
        dialog.getWindow().setWindowAnimations(R.style.dialog_bottom);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);//外部点击取消
        View parent = (View) contentView.getParent();

        // The material container's background is made transparent, so only the inflated layout's
        // own background shows.
        View bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);

        }

        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // The peek height equals the screen height, so the collapsed state already shows the whole
        // sheet.
        behavior.setPeekHeight(getScreenHeight());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding is turned back into collapsing, so the sheet closes only through the
                // check below. While dragging below the collapsed position the offset runs from 0
                // toward -1. A release at -0.3 dismisses the dialog; at -0.2 it does not.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    if (slideOffset <= -0.28) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Keeps the latest offset so that `onStateChanged` can judge how far the sheet was
                // dragged.
                CommentSheet.this.slideOffset = slideOffset;

            }

        });

        // The first page is requested on every show, after son state has been reset.
        viewModel.resetSon();
        viewModel.requestNewComments(targetId, "heat", new ArrayList<>(), true);
        setSonMode(false, null, -1);
        // Clears the offset left by an earlier sheet, so the first settle of the new sheet cannot
        // dismiss it.
        slideOffset = 0;
        dialog.show();
    }

    /**
     * Empty body, so taps on the placeholder row have no effect.
     */
    private void onEmptyClick() {
    }

    /**
     * 弹出评论输入框
     */
    public void openCommentInput() {
        // Opens the input for a top-level comment with no row to scroll to; sending still needs
        // the view model from init.
        openInputDialog(null, false, null, -1);
    }
}
