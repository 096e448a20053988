/*
 * Keeps vote state in a list adapter's items in step with the login session and with votes cast
 * elsewhere, and sends a user's vote choice to the server. vote() either submits at once or, when
 * logged out, opens a login screen for a result with request code 10086 and holds the pending
 * vote; onActivityResult() replays it after login. submitVote() skips cast or expired votes, posts
 * to CommunityApi, updates the item and its layout, then broadcasts the new Vote on the event bus.
 * The two bus observers, bound to the owner's lifecycle, clear voted flags on logout and apply
 * broadcast votes to matching items.
 */
package com.talvitia.sports.gsb1.ui.community.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.data.bean.Vote;
import com.talvitia.sports.common.data.bean.VoteContainer;
import com.talvitia.sports.common.data.bean.VoteItem;
import com.talvitia.sports.common.data.bean.VoteResult;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.community.CommunityApi;
import com.talvitia.sports.gsb1.widget.VoteLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.provider.NavigationService;
import http.HttpCallback;
import com.talvitia.sports.baselib.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class VotePresenter<T extends VoteContainer> {

    // Pending vote, replayed after the login screen returns
    private WeakReference<VoteLayout> voteLayoutRef;
    /**
     * Weak references let the layout and data be collected while the login screen is open; if any
     * is gone when the result arrives, the pending vote is silently dropped.
     */
    private WeakReference<T> containerRef;
    private WeakReference<VoteItem> itemRef;
    /**
     * Its getData() list is read as List<T>, so every item is expected to be a VoteContainer of
     * this type.
     */
    protected BaseQuickAdapter adapter;
    protected CommunityApi repository = new CommunityApi();
    // Set when this presenter posts a vote event itself, so its own observer skips it
    private boolean ignoreNextVote;
    /**
     * Serves both as the lifecycle for the bus observers and, when it is a Fragment or Activity,
     * as the launcher of the login screen.
     */
    private LifecycleOwner owner;

    public VotePresenter(LifecycleOwner owner, BaseQuickAdapter adapter) {
        this.adapter = adapter;
        this.owner = owner;
        observeEvents();
    }

    protected void observeEvents(){

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(owner, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(@Nullable LogoutEvent t) {
                if (t == null) {
                    return;
                }

                try {
                    if (adapter == null) {
                        return;
                    }
                    // Any error while walking the list, including a mismatched item type, is
                    // absorbed by the catch below.
                    List<T> data = adapter.getData();
                    for (T t1 : data) {
                        if (t1 == null) {
                            continue;
                        }

                        if (t1.getVote() != null) {
                            // Only the voted flag is reset; counts and other vote data stay as
                            // they were.
                            t1.getVote().setVote(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LiveEventBus.get("KEY_EVENT_TOPIC_DETIAL_VOTE__", Vote.class).observe(owner, new Observer<Vote>() {
            @Override
            public void onChanged(@Nullable Vote t) {
                // The flag is consumed before the null check, so the first event after a local
                // vote is skipped whatever it holds.
                if (ignoreNextVote) {
                    ignoreNextVote = false;
                    return;
                }
                if (t == null) {
                    return;
                }

                try {
                    if (adapter == null) {
                        return;
                    }
                    List<T> data = adapter.getData();
                    if (data == null || data.isEmpty()) {
                        return;
                    }

                    T t1;
                    for (int i = 0; i < data.size(); i++) {
                        t1 = data.get(i);
                        if (t1 == null) {
                            continue;
                        }
                        String postId = t1.getParentId();
                        if (TextUtils.isEmpty(postId)) {
                            continue;
                        }

                        // Items are matched by their parent id against the vote's post id; the
                        // break means only the first matching item is updated.
                        if (t.getPostId().equals(postId)) {
                            t1.setVote(t);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 10086 is the login request code used in vote()
        if (requestCode == 10086 && UserSession.isLoggedIn()) {
            if (voteLayoutRef != null && voteLayoutRef.get() != null) {
                if (containerRef != null && containerRef.get() != null) {
                    if (itemRef != null && itemRef.get() != null) {
                        submitVote(voteLayoutRef.get(), containerRef.get(), itemRef.get());
                    }
                }
            }
        }
    }

    public void vote(VoteLayout voteLayout, T t, VoteItem voteItem) {
        try {
            if (!UserSession.isLoggedIn()) {
                NavigationService navigationService
                        = (NavigationService) ARouter.getInstance().build("/USER/info_http_api_provider").navigation();

                if (navigationService != null) {
                    // Owners that are neither Fragment nor Activity return here without launching
                    // login or storing a pending vote.
                    if (owner instanceof Fragment) {
                        navigationService.startForResultFromFragment((Fragment) owner, new Intent(), 10086);
                    } else if (owner instanceof Activity) {
                        navigationService.startForResultFromActivity((Activity) owner, new Intent(), 10086);
                    } else {
                        return;
                    }
                    // Stored only after the login screen is launched; when the navigation service
                    // is missing, nothing is stored and the tap does nothing.
                    voteLayoutRef = new WeakReference<>(voteLayout);
                    containerRef = new WeakReference<>(t);
                    itemRef = new WeakReference<>(voteItem);
                }

                return;
            }

            submitVote(voteLayout, t, voteItem);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void submitVote(VoteLayout voteLayout, T t, VoteItem voteItem) {
        try {
            // Rejects a second vote or a vote on an expired poll before any request is sent.
            if (t.getVote().isVote() || t.getVote().isExpire()) {
                return;
            }

            // The uid is turned into a string; with no user info an empty id is sent.
            final String userId = UserSession.getUserInfo() != null ? "" + UserSession.getUserInfo().getUid() : "";
            repository.votePost(userId, t.getVote().getId(), voteItem.getId(),
                    new HttpCallback<VoteResult>(owner) {
                        @Override
                        public void onSuccess(VoteResult voteResult) {
                            if (voteResult == null) {
                                onFailed(-1, "");
                                return;
                            }

                            // The returned date field carries the updated Vote, which replaces the
                            // container's vote and redraws the layout.
                            if (voteResult.getDate() != null) {
                                try {
                                    t.setVote(voteResult.getDate());
                                    voteLayout.updateVote(t.getVote());
                                    // Set before posting so this presenter's own observer skips
                                    // the event it is about to receive, while other screens still
                                    // apply it.
                                    ignoreNextVote = true;
                                    LiveEventBus.get("KEY_EVENT_TOPIC_DETIAL_VOTE__", Vote.class).post(t.getVote());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    onFailed(-1, "");
                                }
                            }

                            // Codes 200 and 0 count as success; any other code shows its message
                            // even if the vote data above was already applied.
                            if (voteResult.getCode() != 200 && voteResult.getCode() != 0) {
                                onFailed(voteResult.getCode(), voteResult.getMsg());
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            // Falls back to the built-in vote-failed string when the server gives
                            // no message.
                            ToastUtils.show(TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vote_failed) : msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
