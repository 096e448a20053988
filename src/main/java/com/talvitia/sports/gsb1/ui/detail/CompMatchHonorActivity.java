package com.talvitia.sports.gsb1.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.gsb1.data.ArticleDetailBean;
import com.talvitia.sports.gsb1.data.CommentRootBean;
import com.talvitia.sports.gsb1.data.CommitBean;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.data.RootBean;
import com.talvitia.sports.gsb1.ui.home.bean.CollectBottomBean;
import com.talvitia.sports.gsb1.ui.home.view.CommentPublisher;
import com.talvitia.sports.gsb1.widget.MyLinearLayoutManager;
import com.talvitia.sports.gsb1.widget.NewsDetailBottomLayout;
import com.talvitia.sports.gsb1.widget.comment.dialog.InputTextMsgDialog;
import com.talvitia.sports.baselib.utils.ToastUtils;
import com.talvitia.sports.base.user.bean.AttentionResult;

import java.util.ArrayList;
import java.util.List;

import app.binding.Navigator;
import callback.ResultCallback;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import resource.Resource;
import response.ApiResponse;

/**
 * A news article ("/INFORMATION/CompMatchHonorActivity", extras NEWS_ID, NEWS_TYPE, IS_REVIEW):
 * title, author, text, the reader's like, then the comments sorted by heat or time, page by page,
 * and the bar to comment, collect and share. Comments go through CommentPublisher and the list is
 * loaded again when one is published; a comment's reply row opens its replies (EventDetailActivity).
 */
@Route(path = "/INFORMATION/CompMatchHonorActivity")
public class CompMatchHonorActivity extends AppCompatActivity {

    public static final String NEWS_ID = "NEWS_ID";

    protected String newsId;
    protected NewsVideoDetailVM viewModel;
    protected NewsVideoDetailQuickAdapter adapter;
    protected ArticleDetailBean article;

    private LinearLayout root;
    private LinearLayout header;
    private TextView titleView;
    private TextView authorView;
    private TextView followView;
    private TextView contentView;
    private TextView likeView;
    private NewsDetailBottomLayout bottomLayout;
    private CommentPublisher publisher;
    private InputTextMsgDialog inputDialog;
    private boolean collected;
    private boolean following;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newsId = getIntent().getStringExtra(NEWS_ID);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(NewsVideoDetailVM.class);
        viewModel.init(newsId);
        buildViews();
        bindViewModel();
        viewModel.loadInfo();
        viewModel.refresh();
    }

    protected void buildViews() {
        int pad = dp(16);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView back = new TextView(this);
        back.setText("‹ 返回");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        back.setPadding(pad, pad / 2, pad, pad / 2);
        back.setOnClickListener(v -> finish());
        root.addView(back);

        addTopViews(root);

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new NewsVideoDetailQuickAdapter(new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        header = new LinearLayout(this);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setPadding(pad, 0, pad, pad);
        titleView = text(20);
        header.addView(titleView);
        LinearLayout authorLine = new LinearLayout(this);
        authorLine.setOrientation(LinearLayout.HORIZONTAL);
        authorLine.setGravity(Gravity.CENTER_VERTICAL);
        authorView = text(13);
        authorView.setPadding(0, pad / 2, 0, pad / 2);
        authorLine.addView(authorView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        followView = text(13);
        followView.setPadding(pad / 2, pad / 4, pad / 2, pad / 4);
        followView.setOnClickListener(v -> follow());
        authorLine.addView(followView);
        header.addView(authorLine);
        contentView = text(16);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        header.addView(contentView);
        likeView = text(14);
        likeView.setGravity(Gravity.CENTER);
        likeView.setPadding(pad, pad, pad, pad / 2);
        likeView.setOnClickListener(v -> like());
        header.addView(likeView);
        adapter.addHeaderView(header);

        adapter.setOnLoadMoreListener(() -> viewModel.loadMore(), recyclerView);
        adapter.setOnItemChildClickListener((a, view, position) -> onChildClick(view, position));

        bottomLayout = new NewsDetailBottomLayout(this);
        bottomLayout.setCommentParams(1, newsId, "", 1);
        bottomLayout.setWriteComment(UserSession.getUserInfo() != null);
        bottomLayout.setCollectInfo(new CollectBottomBean(false));
        bottomLayout.setOnInputListener((id, title, content) -> openInput());
        bottomLayout.setOnCollectClickListener(view -> collect());
        root.addView(bottomLayout);

        setContentView(root);

        publisher = new CommentPublisher(this, 1);
        publisher.setNewsId(newsId);
        publisher.setType("2");
        publisher.setOnPublishResultListener((prePosition, resultStatusCode, object) -> {
            if (inputDialog != null && inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            viewModel.refresh();
        });
    }

    /**
     * Views above the list; the video page puts its player here.
     */
    protected void addTopViews(LinearLayout root) {
    }

    private TextView text(int sp) {
        TextView view = new TextView(this);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    protected int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void bindViewModel() {
        viewModel.articleData.observe(this, new LiveDataObserver<ArticleDetailBean>() {
            @Override
            public void onSuccess(ArticleDetailBean data) {
                showArticle(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(TextUtils.isEmpty(msg) ? "加载失败" : msg);
            }
        });
        viewModel.refreshData.observe(this, resource -> showComments(resource, true));
        viewModel.loadMoreData.observe(this, resource -> showComments(resource, false));
    }

    protected void showArticle(ArticleDetailBean data) {
        article = data;
        InfoNews news = data == null ? null : data.getNews();
        if (news == null) {
            titleView.setText("");
            contentView.setText("");
            return;
        }
        titleView.setText(news.getTitle());
        String author = news.getUser().getNickname();
        authorView.setText((TextUtils.isEmpty(author) ? "" : author + "  ") + (news.getCreatedDate() == null ? "" : news.getCreatedDate()));
        following = data.isAttention();
        showFollow();
        String html = news.getContent();
        contentView.setText(TextUtils.isEmpty(html) ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        showLike(news);
        collected = news.isFavorite();
        bottomLayout.setCollectInfo(new CollectBottomBean(collected));
        bottomLayout.setCommentParams(1, newsId, news.getTitle(), 1);
        bottomLayout.setShareSdkParamBean(new ShareContent(news.getTitle(), news.getWebShareUrl(), news.getPreview(),
                news.getImgUrl(), news.getWebShareUrl(), news.getId(), "1"));
    }

    private void showFollow() {
        boolean self = article != null && article.getNews() != null
                && Navigator.isCurrentUser(article.getNews().getUser().getId());
        followView.setVisibility(self ? View.GONE : View.VISIBLE);
        followView.setText(following ? "已关注" : "+ 关注");
    }

    private void showLike(InfoNews news) {
        likeView.setText((news.isLike() ? "已赞 " : "点赞 ") + news.getLikeCount());
        likeView.setSelected(news.isLike());
    }

    private void showComments(Resource<List<CommitBean>> resource, boolean refresh) {
        if (resource == null) {
            return;
        }
        if (!resource.isSuccess() && resource.getCode() != Integer.MAX_VALUE) {
            ToastUtils.show("加载失败");
            adapter.loadMoreFail();
            return;
        }
        List<CommitBean> comments = resource.getData() != null ? resource.getData() : new ArrayList<>();
        List<MultiItemEntity> rows = new ArrayList<>();
        if (refresh) {
            rows.add(new CommentRootBean(comments.size(), true));
            rows.addAll(comments);
            rows.add(new RootBean(5, comments.isEmpty() ? 0 : 1));
            adapter.setNewData(rows);
        } else {
            List<MultiItemEntity> data = adapter.getData();
            if (!data.isEmpty() && data.get(data.size() - 1).getItemType() == 5) {
                data.remove(data.size() - 1);
            }
            data.addAll(comments);
            data.add(new RootBean(5, comments.isEmpty() ? 0 : 1));
            adapter.notifyDataSetChanged();
        }
        if (comments.isEmpty()) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void onChildClick(View view, int position) {
        MultiItemEntity item = adapter.getItem(position);
        switch (adapter.getChildEventType(view)) {
            case 3:
                if (!(item instanceof CommitBean)) {
                    return;
                }
                if (UserSession.getUserInfo() == null) {
                    Navigator.toLogin(this);
                    return;
                }
                CommitBean comment = (CommitBean) item;
                if (!comment.isLike()) {
                    comment.setLike(true);
                    comment.setLikeCount(comment.getLikeCount() + 1);
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    viewModel.addCommentLike(comment.getId());
                }
                break;
            case 5:
                viewModel.setHeatSort(adapter.isHeat());
                viewModel.refresh();
                break;
            case 6:
                if (item instanceof CommitBean) {
                    Navigator.toUserHome(this, ((CommitBean) item).getUserId());
                }
                break;
            case 7:
                if (item instanceof CommitBean) {
                    Intent intent = new Intent(this, EventDetailActivity.class);
                    intent.putExtra("COMMENT", (CommitBean) item);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void openInput() {
        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(this, com.talvitia.sports.gsb1.R.style.common_dialog);
            inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    publisher.checkAndSubmit(msg);
                }

                @Override
                public void dismiss() {
                }
            });
        }
        inputDialog.show();
    }

    private void like() {
        if (article == null || article.getNews() == null) {
            return;
        }
        if (UserSession.getUserInfo() == null) {
            Navigator.toLogin(this);
            return;
        }
        InfoNews news = article.getNews();
        if (news.isLike()) {
            return;
        }
        news.setLike(true);
        news.setLikeCount(news.getLikeCount() + 1);
        showLike(news);
        viewModel.addArticleLike();
    }

    private void collect() {
        if (UserSession.getUserInfo() == null) {
            Navigator.toLogin(this);
            return;
        }
        boolean target = !collected;
        viewModel.collectAction(newsId, target, new ResultCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                collected = target;
                bottomLayout.setCollectInfo(new CollectBottomBean(collected));
                ToastUtils.show(collected ? "已收藏" : "已取消收藏");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(TextUtils.isEmpty(msg) ? "操作失败" : msg);
            }
        });
    }

    private void follow() {
        if (article == null || article.getNews() == null) {
            return;
        }
        if (UserSession.getUserInfo() == null) {
            Navigator.toLogin(this);
            return;
        }
        int userId;
        try {
            userId = Integer.parseInt(article.getNews().getUser().getId());
        } catch (NumberFormatException e) {
            return;
        }
        boolean target = !following;
        viewModel.attentionAction(userId, target, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult data) {
                following = target;
                showFollow();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(TextUtils.isEmpty(msg) ? "操作失败" : msg);
            }
        });
    }
}
