/*
 * Bottom bar for a news detail screen. It inflates one fixed layout holding a comment input, a
 * collect button, a share button and a comments entry, and sends their clicks either to listeners
 * the host registers or to the login and share screens. Callers pass state through
 * setCommentParams or setCommentParamsWithShare, then call setWriteComment and setLayoutState to
 * choose the hint text and which parts show. The click handlers read the comment fields as they
 * were last set. Clicks on the input, collect and share parts are ignored while the view is
 * disabled.
 */
package com.talvitia.sports.gsb1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.binding.Navigator;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.home.bean.CollectBottomBean;
import listener.ClickListener;
import com.talvitia.sports.baselib.utils.ToastUtils;

public class NewsDetailBottomLayout extends LinearLayout {

    private ImageView shareIcon;
    private TextView commentInput;
    private RelativeLayout collectLayout;
    private RelativeLayout shareLayout;
    private ImageView collectIcon;
    private View commentsView;
    private String newsId;
    private String newsTitle;
    /**
     * A value of 1 lets the user comment: the input listener fires, and no refusal toast or
     * refusal hint is used.
     */
    private int commentFlag;
    private boolean withShare;
    /**
     * When commentFlag is not 1, a value of 0 or of 1/2 picks the refusal toast and hint; any
     * other value gives neither.
     */
    private int commentLimit;
    /**
     * Stays Integer.MIN_VALUE until setType is called; this class only stores and returns it.
     */
    private int type = Integer.MIN_VALUE;
    /**
     * Sent as the summary argument of onInput; only setCommentParamsWithShare replaces the empty
     * default.
     */
    private String content = "";
    private ShareContent shareSdkParamBean;
    private AppCompatActivity activity;
    private OnCollectClickListener collectClickListener;
    private OnInputListener inputListener;
    private OnShareClickListener shareClickListener;
    private OnShowCommentsClickListener showCommentsClickListener;

    public NewsDetailBottomLayout(Context context) {
        super(context);
        commentLimit = 0;
        // The context is cast so it can be used for the login and share navigation; any context
        // that is not an AppCompatActivity throws here.
        activity = (AppCompatActivity) context;
        initView();
    }


    /**
     * 初始化界面
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Clearing the children first means only the single inflated layout ends up inside this
        // view.
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.z2o, this, false);
        addView(view);
        shareIcon = view.findViewById(R.id.ldh);
        commentInput = view.findViewById(R.id.ldd);
        collectLayout = view.findViewById(R.id.ldn);
        collectIcon = view.findViewById(R.id.ldf);
        shareLayout = view.findViewById(R.id.ldi);
        commentsView=view.findViewById(R.id.ld3);
        commentInput.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Login is checked before the comment rules, so a user who is not logged in is
                // sent to login and sees no refusal toast.
                if (!NewsDetailBottomLayout.this.isEnabled()) return;
                if (UserSession.getUserInfo() == null) {
                    Navigator.toLogin(activity);
                } else {
                    // Example: with commentFlag 1 the listener gets newsId, newsTitle and content,
                    // and the checks below show nothing. With commentFlag 0 and commentLimit 2
                    // there is no listener call and the "banned from replying" toast appears.
                    if (1 == commentFlag) {
                        if (null != inputListener) {
                            inputListener.onInput(newsId, newsTitle, content);
                        }
                    }
                    if (0 == commentLimit) {
                        if (1 != commentFlag) {
                            ToastUtils.show("该资讯不可评论");
                        }
                    } else if (1 == commentLimit || 2 == commentLimit) {
                        if (1 != commentFlag) {
                            ToastUtils.show("您已被禁止回复");
                        }
                    }
                }
            }
        });
        collectLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (!NewsDetailBottomLayout.this.isEnabled()) return;
                if (collectClickListener != null) {
                    collectClickListener.onCollectClick(view);
                }
            }
        });
        // The share and comments-entry clicks go to the private methods below. Only the share path
        // checks isEnabled.
        shareLayout.setOnClickListener(view1 -> onShareClick(view1));
        commentsView.setOnClickListener(view1 -> onShowCommentsClick(view1));
    }

    /**
     * 分享点击
     */
    private void onShareClick(View view) {
        if (!isEnabled()) return;
        // A share bean must be set even when a custom share listener is registered; without it,
        // share clicks do nothing.
        if (shareSdkParamBean == null) return;

        if (shareClickListener != null) {
            shareClickListener.onShare(view);
        } else {
            // Without a custom listener, the shared share screen opens using the stored bean.
            Navigator.showShare(view,activity,shareSdkParamBean);
        }
    }

    private void onShowCommentsClick(View view){
        if(showCommentsClickListener!=null){
            showCommentsClickListener.onShowComments();
        }
    }

    private void hideCommentsView() {
        if (commentsView != null) {
            commentsView.setVisibility(GONE);
        }
    }

    private void showInputMode() {
        if (collectLayout != null) {
            collectLayout.setVisibility(View.VISIBLE);
        }
        if (shareLayout != null) {
            shareLayout.setVisibility(GONE);
        }
        if (commentInput != null) {
            commentInput.setVisibility(VISIBLE);
        }
        if (commentsView != null) {
            commentsView.setVisibility(VISIBLE);
        }
    }

    private void showInputOnly() {
        if (collectLayout != null) {
            collectLayout.setVisibility(GONE);
        }
        if (shareLayout != null) {
            shareLayout.setVisibility(GONE);
        }
        if (commentInput != null) {
            commentInput.setVisibility(VISIBLE);
        }
    }

    public void updateCollectIcon(View view, CollectBottomBean collectBottomBean) {
        // Looks up the icon inside the given view rather than this bar, so that view must contain
        // the collect icon id.
        ImageView collectIcon = view.findViewById(R.id.ldf);
        collectIcon.setImageResource(collectBottomBean.isCollect() ? R.drawable.zak : R.drawable.za3);
    }

    /**
     * 设置评论数据
     */
    public void setCommentParams(int commentFlag, String newsId, String newsTitle, int commentLimit) {
        this.commentFlag = commentFlag;
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.commentLimit = commentLimit;
    }

    /**
     * commentLimit is left unchanged, so the refusal rules keep the value from the last
     * setCommentParams call, or 0.
     */
    public void setCommentParamsWithShare(int commentFlag, String newsId, String newsTitle, boolean withShare, String content) {
        this.commentFlag = commentFlag;
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.withShare = withShare;
        this.content = content;
    }

    /**
     * 设置评论输入框的提示文字
     */
    public void setWriteComment(boolean isLogin) {
        try{
            shareIcon.setVisibility(View.VISIBLE);
            String editString = "我也来说几句";
            // Example: commentLimit 0 with commentFlag 0 gives the "cannot comment" hint.
            // commentLimit 0 or 2 with commentFlag 1 gives the short prompt. commentLimit 5 keeps
            // the default hint.
            if (0 == commentLimit) {
                if (1 != commentFlag) {
                    editString = "该资讯不可评论！";
                } else {
                    editString = "说点什么~";
                }
            } else if (1 == commentLimit || 2 == commentLimit) {
                if (1 != commentFlag) {
                    editString = "您已被禁止回复！";
                } else {
                    editString = "说点什么~";
                }
            }
            commentInput.setHint(editString);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * State 1 hides collect and share and shows the input. State 2 only hides the comments entry.
     * Any other value shows collect, input and comments and hides share.
     */
    public void setLayoutState(int state) {
        if (1 == state) {
            showInputOnly();
        } else if (2 == state) {
            hideCommentsView();
        } else {
            showInputMode();
        }
    }

    /**
     * commentLimit is not assigned here and keeps Java's default of 0, the same as the
     * one-argument constructor.
     */
    public NewsDetailBottomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (AppCompatActivity) context;
        initView();
    }

    public int getType() {
        return type;
    }

    public void setCollectInfo(@NonNull CollectBottomBean bean) {
        collectIcon.setImageResource(bean.isCollect() ? R.drawable.zak : R.drawable.za3);
    }

    public void setOnCollectClickListener(OnCollectClickListener collectClickListener) {
        this.collectClickListener = collectClickListener;
    }

    public void setOnInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setOnShareClickListener(OnShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public void setOnShowCommentsClickListener(OnShowCommentsClickListener showCommentsClickListener) {
        this.showCommentsClickListener = showCommentsClickListener;
    }

    public void setShareSdkParamBean(ShareContent shareSdkParamBean) {
        this.shareSdkParamBean = shareSdkParamBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface OnInputListener {
        void onInput(String newsId, String title, String summary);
    }

    public interface OnCollectClickListener {
        void onCollectClick(View view);
    }

    public interface OnShareClickListener {
        void onShare(View view);
    }

    public interface OnShowCommentsClickListener{
        void onShowComments();
    }
}
