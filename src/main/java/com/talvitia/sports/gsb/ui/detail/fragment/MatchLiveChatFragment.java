/*
 * Runs the chat panel of a match live room. It joins an IM room keyed by the LIVE_ID argument,
 * listens on LiveEventBus keys for login, connection state, incoming messages, deletions and
 * rejoin requests, and shows messages in a RecyclerView backed by LiveChatHolder. Outgoing text
 * goes onSendMsg → addData (inserted at once with status 0) → chatFilter (server text check
 * through ImApi.checkChatText) → sendMsgToServer, whose callback sets status 1 or 2 and refreshes
 * the row. Incoming messages go receiveChatMessageObserver → follow-status check →
 * handleNotFullScreen → reciverData → updateAdapter. Entry messages (types 1 and 10) feed a
 * bounded queue that a polling tick drains into a one-item marquee. Gift messages drive animations
 * posted on bus keys suffixed with the live UUID, combo gifts are merged in giftMsgMap with
 * delayed flushes on the Handler, and a 30-second Rx interval refreshes odds for a stored bookId.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.talvitia.sports.base.BoundedQueue;
import com.talvitia.sports.base.manager.AnimationPreferencePopup;
import com.talvitia.sports.base.manager.GiftMarqueeController;
import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.data.ChatMsgAboutMe;
import com.talvitia.sports.baselib.data.Gift;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.UserWealth;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.baselib.data.live.UserVipInfo;
import com.talvitia.sports.baselib.data.match.LivePackData;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.KeyboardHelper;
import com.talvitia.sports.baselib.utils.ListUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.baselib.widget.chat.GiftDialog;
import com.talvitia.sports.baselib.widget.chat.GiftLayout;
import com.talvitia.sports.baselib.widget.chat.MatchChatLayout;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.common.im.ImApi;
import com.talvitia.sports.common.im.ImChatMessage;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.thirdparty.umeng.UmengUtil;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.common.widget.TableCell;
import com.talvitia.sports.common.dialog.TipDialog;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchIndex;
import com.talvitia.sports.gsb.ui.detail.adapter.LiveChatAdapterMatch;
import com.talvitia.sports.gsb.ui.detail.adapter.chat.LiveChatAdapterFormarquee;
import com.talvitia.sports.gsb.ui.detail.adapter.chat.LiveChatHolder;
import com.talvitia.sports.gsb.ui.detail.vm.MatchLiveChatVM;
import com.talvitia.sports.gsb.ui.y.adapter.YPanAdapter;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.utils.PollingTimeHelper;
import com.talvitia.sports.utils.ScreenHelperN;
import com.talvitia.sports.utils.TickCallback;
import com.talvitia.sports.widget.AutoPollRecyclerView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import util.BundleUtils;
import listener.ChatClickListener;
import listener.ChatLongClickListener;
import app.view.LiveRoomView;
import app.view.MuteStateListener;
import app.data.cache.FollowStatusLoader;
import app.executor.ExecutorManager;
import chat.ResponseCallback;
import app.im.RoomActionCallback;
import chat.SendMessageCallback;
import app.log.Logger;
import callback.ItemCallback2;
import app.provider.LiveRoomService;
import app.provider.PlayerService;
import app.route.MatchRouter;
import com.talvitia.sports.baselib.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

/**
 * @Description 聊天室
 */
@Route(path = "/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
public class MatchLiveChatFragment extends BaseRefreshFragment {

    private static final String TAG = "MatchLiveChatFragment";
    /**
     * Obtained in initVM; every observer registered in bindEvent and addLiveEventBusObserve reads
     * it, so initVM has to run before those methods.
     */
    MatchLiveChatVM matchLiveChatVM;
    /**
     * Shared scratch value, not per message: reciverData sets it from the content of type 8 and 9
     * messages and the combo flush task restores it, and updateAdapter reads it to look up the
     * gift's price type. It therefore always refers to the gift of the last message processed.
     */
    private String giftId;
    private GiftLayout giftLayout;
    private GiftDialog giftDialog;
    /**
     * Filled from the LIVE_ID argument and also returned by getRoomID, so the room id and the
     * match id are the same string here; while it stays empty, the private enterChatRoom returns
     * without joining.
     */
    private String mMatchId = "";
    private RecyclerView msgRecyclerView, recyclerViewGift;
    PlaceholderView placeholder;
    private TextView tv_connect_status, tv_notice;
    private RelativeLayout hintLayout;
    private ImageView iv_hint;
    private LinearLayout llMainLayout;
    private MatchChatLayout inputChatLayout;
    /**
     * Set in initData; until then the public enterChatRoom is a no-op, so bus events that arrive
     * before initialisation do not start a join.
     */
    private boolean isInit = false;
    private boolean thread_run = true;
    private volatile boolean isShowFinish = true;
    /**
     * enterMsg posts the entry greeting only while this is true; leaveChatRoom clears it before it
     * asks to leave.
     */
    boolean isJoinChatRoom = false;
    private int tempTime = 3;
    private int size = 0;
    /**
     * Backing list handed to LiveChatHolder in bindEvent, so it is the chat list's data until the
     * adapter is given a new list.
     */
    private LinkedList<ChatMsgBody> list = new LinkedList<>();
    /**
     * Drained into mAdapter 150 ms after the device turns to portrait, then cleared.
     */
    private LinkedList<ChatMsgBody> tempList = new LinkedList<>();
    private LiveChatHolder mAdapter = null;
    /**
     * Gift catalog delivered by giftsData; getGiftById searches it, so a gift message that arrives
     * before the catalog keeps its raw gift id as content and gets no animation.
     */
    private List<Gift> giftsMatch = new ArrayList<>();
    /**
     * packs, enterMout and hasGetMountData are set together by the packsData observer; enterMsg
     * waits for hasGetMountData when a user is logged in.
     */
    List<LivePackData> packs = new ArrayList<>();
    LivePackData enterMout;
    boolean hasGetMountData = false;
    private AutoPollRecyclerView mMarquee;
    private LiveChatAdapterFormarquee mMadaterformarquee;
    private LiveRoomParams params;
    private PlayerService reportProvider;
    /**
     * Message chosen by long press as the target of an @ reply; onSendMsg reads its user id and
     * nickname, and chatFilter clears it after each send.
     */
    private ChatMsgBody longPressChatMsg;
    private NestedScrollView scroll;
    /**
     * Handler bound to the looper of the thread that builds the fragment; it runs the 2-second
     * entry greeting and the combo-gift flush tasks.
     */
    private Handler handler = new Handler();
    /**
     * Created in initVM and used only for the marquee hide runnable, which optLiveEntryData posts
     * and cancels.
     */
    LifecycleHandler lifecycleHandler;
    private LiveChatAdapterMatch liveGiftAdapter;
    /**
     * Pending combo gift messages keyed by gift id followed by sender user id; each value carries
     * its flush Runnable in its tag.
     */
    private Map<String, ChatMsgBody> giftMsgMap = new HashMap<>();
    /**
     * Latest identity value from identityData, 0 when none or null arrived; stamped as a string
     * onto each outgoing message.
     */
    private int identity = 0;
    LiveRoomView chatAdminManger;
    private RelativeLayout rlHaveAboutMeMessageContainer;
    private TextView tvAboutMeMsgCount;
    /**
     * One entry per plain message received, holding the list size at the time it was added and
     * whether it mentions the current user; the @-me banner click reads it.
     */
    private List<ChatMsgAboutMe> listMsg = new ArrayList<>();
    /**
     * Number of unread messages that mention the current user, shown in tvAboutMeMsgCount.
     */
    private int count = 0;
    private TextView tv_to_top, tv_to_bottom;
    /**
     * True while the "to top" button is showing; each jump button acts only in its matching state
     * and then flips it.
     */
    private boolean is_bottom = true;
    private RelativeLayout layoutContainer;
    /**
     * Handle of the 30-second odds refresh from createTask; onResume creates it only while it is
     * null, and onDetach and the KEY_DELETE_INDEX observer dispose it and set it back to null.
     */
    private Disposable disposable;
    private Disposable mDisposable;
    private View odd_layout;
    private MultTextView mult_tv_01;
    private MultTextView mult_tv_02;
    private MessageDialog qiuZhuanDialog;
    private TipDialog tkDialog;
    /**
     * Set once the entry greeting has been scheduled, so enterMsg schedules it at most once per
     * fragment instance.
     */
    private boolean enterFlag = false;

    /**
     * Emits every 30 seconds, subscribed on the io scheduler and observed on the single scheduler.
     * The bookId is read from MmkvStore on each tick, so clearing it stops the requests even
     * before the subscription is disposed. Callers check that disposable is null first, so two
     * intervals do not run at once.
     */
    public void createTask() {
        disposable = Observable.interval(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.single())
                .subscribe(tick -> {
                    String bookId = MmkvStore.getString("bookId");
                    if (!TextUtils.isEmpty(bookId)) {
                        // Goes through the index view model's book lookup; its result comes back
                        // through headerMatchIndex, which bindEvent observes to redraw the odds
                        // panel.
                        matchLiveChatVM.indexVM.getBookDataById(mMatchId, bookId);
                    }
                    }, error -> System.err.println("发生错误: " + error.getMessage()) // 错误处理
                );
    }

    /**
     * Used only by chatFilter to run the server text check before a message is sent.
     */
    ImApi imHttpApi = new ImApi();
    /**
     * Maps IM connection codes to the status label: -1, 1, 2 and 5 each pick a string resource, 0
     * clears the label, and any other value leaves the text as it was.
     */
    private Observer<Integer> imStatusChangeObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer status) {
            Logger.debug(TAG, "imStatusChangeObserver status:" + status);
            if (-1 == status) {
                tv_connect_status.setText(AppUtils.getString2(R.string.am));
            } else if (1 == status) {
                tv_connect_status.setText(AppUtils.getString2(R.string.ap));
            } else if (2 == status) {
                tv_connect_status.setText(AppUtils.getString2(R.string.at));
            } else if (5 == status) {
                tv_connect_status.setText(AppUtils.getString2(R.string.a8));
            } else if (status == 0) {
                tv_connect_status.setText("");
            }
        }
    };

    /**
     * Compared with the send time of incoming entry messages; enterChatRoom resets it to 0
     * whenever history is requested, which lets every entry message through the time filter.
     */
    long enterChatRoomTime = 0;
    /**
     * On logout the cached user is dropped, so the next onSendMsg reads the session again, and the
     * admin room view is told the user is logged out.
     */
    private Observer<LogoutEvent> userExitBeanBusObserver = new Observer<LogoutEvent>() {
        @Override
        public void onChanged(LogoutEvent bean) {
            Logger.debug(TAG, "userExitBeanBusObserver success");
            mUserInfo = null;
            if (chatAdminManger != null) {
                chatAdminManger.onLoginStateChanged(false);
            }
        }
    };
    /**
     * Fired when IM login begins; the loading placeholder is hidden and the cached user is
     * refreshed from the session.
     */
    private Observer<Integer> imLoginStartObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer status) {
            Logger.debug(TAG, "imLoginStartObserver");
            placeholder.hide();
            mUserInfo = UserSession.getUserInfo();
        }
    };

    //IM登录完成回调事件
    private Observer<Integer> imLoginCompleteObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer status) {
            Logger.debug(TAG, "imLoginCompleteObserver");
            mUserInfo = UserSession.getUserInfo();
            // Only the success code joins the room. 50 history messages are requested when the
            // chat list is empty and -1 when it already holds messages, so a rejoin does not
            // reload history.
            if (ResponseCallback.loginCompleteCode == status) {
                if (getActivity() != null) {
                    int num = mAdapter.getData() == null || mAdapter.getData().size() == 0 ? 50 : -1;
                    enterChatRoom(getRoomID(), num);
                }
            } else {
                placeholder.hide();
            }
        }
    };

    /**
     * After an app login the cached user and the admin room view are updated, and the identity for
     * the new uid is fetched for params.getRoomId().
     */
    private Observer<UserInfo> userLoginSuccessBusObserver = new Observer<UserInfo>() {
        @Override
        public void onChanged(UserInfo UserBean) {
            Logger.debug(TAG, "userLoginSuccessBusObserver message:" + UserBean);
            mUserInfo = UserSession.getUserInfo();
            if (chatAdminManger != null) {
                chatAdminManger.onLoginStateChanged(true);
            }
            matchLiveChatVM.getUserIdentity(String.valueOf(UserBean.getUid()), params.getRoomId());
        }
    };

    /**
     * Every message posted on the receive key is passed to receiveChatMessageObserver, which does
     * all filtering.
     */
    private Observer<ChatMsgBody> imReceiveChatMessageObserver = new Observer<ChatMsgBody>() {
        @Override
        public void onChanged(ChatMsgBody message) {
            Logger.debug(TAG, "imReceiveChatMessageObserver message:" + message);
            receiveChatMessageObserver(message);
        }
    };
    private UserInfo mUserInfo = null;
    /**
     * Holds up to 50 entry messages (types 1 and 10) waiting for the marquee; enterMsg and
     * reciverData add to it, optLiveEntryData takes one per tick, and onDestroyView flushes it.
     */
    BoundedQueue<ChatMsgBody> limitQueue = new BoundedQueue<>(50, null);


    /**
     * Public way in for rejoining, called from initData and on the KEY_LOGOUT_CODE_9530__ event.
     * It shows the loading placeholder and asks for 50 history messages only when the list is
     * empty. It reads mAdapter, so bindEvent has to have created the adapter first.
     */
    public void enterChatRoom() {
        if (!isInit) {
            return;
        }
        Logger.debug(TAG, "enterChatRoom");
        if (placeholder != null) placeholder.showLoading();
        int num = mAdapter.getData() == null || mAdapter.getData().size() == 0 ? 50 : -1;
        enterChatRoom(getRoomID(), num);
    }

    @Override
    protected void initData() {
        if(UserSession.isLoggedIn()){
            matchLiveChatVM.getUserIdentity(String.valueOf(UserSession.getUid2()), getRoomID());
        }
        showDialogLoading();
        isInit = true;
        enterChatRoom();
        reportProvider = (PlayerService) ARouter.getInstance().build("/INFORMATION/ireport_provider").navigation();
        if (reportProvider != null ) {
            reportProvider.attach(getActivity());
        }
        matchLiveChatVM.getGifts();
        matchLiveChatVM.getPacks();
        matchLiveChatVM.updateUserInfo();
        matchLiveChatVM.getUserVipInfo();
        matchLiveChatVM.refreshWealth();
    }

    @Override
    public void initVM() {
        Bundle bundle = getArguments();
        matchLiveChatVM = getViewModel(MatchLiveChatVM.class);
        if (bundle != null) {
            mMatchId = bundle.getString("LIVE_ID");
        }
        params = BundleUtils.getParcelable(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    protected void initView() {
        hintLayout=findView(R.id.zb0);
        iv_hint=findView(R.id.zbe);
        tv_notice=findView(R.id.z1y);
        tv_connect_status=findView(R.id.seo);
        inputChatLayout=findView(R.id.sey);
        placeholder=findView(R.id.l9);
        msgRecyclerView=findView(R.id.sez);
        scroll=findView(R.id.zbk);
        scroll.setVisibility(View.VISIBLE);
        mult_tv_01=findView(R.id.s2c);
        mult_tv_02=findView(R.id.s2k);
        llMainLayout = findView(R.id.seu);
        odd_layout = findView(R.id.sen);
        giftLayout = new GiftLayout(getActivity());
        giftLayout.getRlPack().setVisibility(View.GONE);
        giftDialog = new GiftDialog(getActivity(), giftLayout);
        // Registers the entry-marquee tick with the global PollingTimeHelper; onDestroyView
        // removes it again.
        inithread();

        LiveRoomService liveService = (LiveRoomService) ARouter
                .getInstance()
                .build("/LIVE/AnchorApplyProvider")
                .navigation();
        if (liveService != null) {
            LiveRoomParams params1 = new LiveRoomParams();
            params1.setChatId(getRoomID());
            params1.setRoomId(mMatchId);
            // The mute listener passed here removes messages from the chat list when users are
            // muted; chatAdminManger stays null when no provider is found, and every use checks
            // for that.
            chatAdminManger = liveService.openRoom(getActivity(), this, params1, chatMuteEventListener);
        }
        rlHaveAboutMeMessageContainer = findViewById(R.id.zbd);
        tvAboutMeMsgCount = findViewById(R.id.zb3);
        recyclerViewGift = findViewById(R.id.sei);
        // The gift strip adapter gets the anchor's user id and level image from params; ticket
        // gifts are shown here instead of in the chat list.
        liveGiftAdapter = new LiveChatAdapterMatch(getContext(), params.getAnchorUserId(), params.getAnchorLevelUrl());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewGift.setLayoutManager(mLayoutManager);
        recyclerViewGift.setAdapter(liveGiftAdapter);

        tv_to_top=findViewById(R.id.se9);
        tv_to_bottom=findViewById(R.id.se6);

        handlerClickEvent();
        // The controller receives the video height, then height plus 100dp twice; for example a
        // 600 px video with 100dp equal to 300 px gives 600, 900 and 900.
        int height = params.getVideoHeight();
        int extraHeight = (int) AppUtils.getDimension2(com.talvitia.sports.baselib.R.dimen.dp_100);
        layoutContainer = findView(R.id.z24);
        animManager = new GiftMarqueeController(layoutContainer, height, extraHeight + height, extraHeight + height);

        // Closing the odds panel clears the stored bookId, so createTask's ticks and onResume stop
        // asking for odds, and posts KEY_DELETE_INDEX, which this fragment also observes to
        // dispose the interval.
        findView(R.id.lp).setOnClickListener(v -> {
            odd_layout.setVisibility(View.GONE);
            MmkvStore.putString("bookId", "");
            LiveEventBus.get("KEY_DELETE_INDEX", String.class).post("book");
        });
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            AppUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (ChatMsgBody chatMsgBody : tempList) {
                        mAdapter.addData(chatMsgBody);
                    }
                    scrollToBottom();
                    tempList.clear();
                }
            }, 150);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        leaveChatRoom(getRoomID());
    }

    @Override
    public void onDestroyView() {
        inputChatLayout.hideKeyboardAndFocus();
        thread_run = false;
        super.onDestroyView();
        KeyboardHelper.hideKeyboard(getContext());
        if (chatAdminManger != null) {
            chatAdminManger.onDestroy();
        }
        if (mMarquee != null) {
            mMarquee.stop();
        }
        if (limitQueue != null && limitQueue.size() > 0) {
            limitQueue.flush();
        }
        PollingTimeHelper.INSTANCE.removeCallback(pollingCallEntryData);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (disposable != null){
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardHelper.hideKeyboard(getContext());
        ScreenHelperN.instance.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenHelperN.instance.resume();
        thread_run = true;
        String bookId = MmkvStore.getString("bookId");
        if (!TextUtils.isEmpty(bookId)) {
            matchLiveChatVM.indexVM.getBookDataById(mMatchId, bookId);
        }
        if (!TextUtils.isEmpty(bookId) && disposable == null){
            createTask();
        }
    }

    /**
     * Returns without joining when the room id is null or empty. A positive recordNum resets
     * enterChatRoomTime to 0 before the request, and the join result is handled by
     * EnterChatRoomCallback, which gets this fragment and the requested count.
     */
    private void enterChatRoom(String roomID, int recordNum) {
        Logger.debug(TAG, "enterChatRoom :" + roomID);
        if (roomID == null || roomID.isEmpty()) {
            Logger.debug(TAG, "enterChatRoom mRoomId:" + roomID);
            return;
        }
        if (recordNum > 0) {
            enterChatRoomTime = 0;
        }
        EnterChatRoomCallback callback = new EnterChatRoomCallback(this, recordNum);
        ResponseCallback.getInstance().enterRoom(roomID, recordNum, callback);
    }

    /**
     * isJoinChatRoom is cleared before the request, so enterMsg stops posting greetings even if
     * leaving fails; both results are only logged.
     */
    private void leaveChatRoom(String roomID) {
        Logger.debug(TAG, "leaveChatRoom roomId:" + roomID);
        isJoinChatRoom = false;
        ResponseCallback.getInstance().leaveRoom(roomID, new RoomActionCallback() {
            @Override
            public void onError(int code) {
                Logger.debug(TAG, "leaveChatRoom fail");
            }

            @Override
            public void onSuccess() {
                Logger.debug(TAG, "leaveChatRoom success");
            }
        });
    }

    /**
     * Last entry taken from limitQueue by optLiveEntryData.
     */
    ChatMsgBody take;

    // Hides the entry marquee once the queue has stayed empty for a second
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mMarquee.setVisibility(View.GONE);
            isShowFinish = true;
        }
    };

    /**
     * Holds the fragment only weakly, so the global PollingTimeHelper singleton does not keep a
     * dead fragment in memory; a tick after collection does nothing. getStep returns 1 to
     * PollingTimeHelper.
     */
    static class PollingCallEntryCallback implements TickCallback {

        private WeakReference<MatchLiveChatFragment> fragmentRef;

        public PollingCallEntryCallback(MatchLiveChatFragment matchChatFragment) {
            fragmentRef = new WeakReference<>(matchChatFragment);
        }

        @Override
        public void onTick(long tick) {
            if (fragmentRef.get() != null) {
                fragmentRef.get().optLiveEntryData();
            }
        }

        @Override
        public int getStep() {
            return 1;
        }
    }

    private PollingCallEntryCallback pollingCallEntryData = new PollingCallEntryCallback(this);

    private void inithread() {
        PollingTimeHelper.INSTANCE.addCallback(pollingCallEntryData);
    }

    /**
     * Each tick takes one queued entry. An empty queue posts the hide runnable 1000 ms later; a
     * new entry cancels any pending hide, shows the marquee, scrolls the chat to its end and
     * replaces the marquee's single item. For example, with entries A and B queued, tick 1 shows
     * A, tick 2 shows B, and tick 3 finds the queue empty and hides the marquee a second later
     * unless another entry arrives.
     */
    private void optLiveEntryData() {
        take = limitQueue.poll();
        if (take == null) {
            if (lifecycleHandler != null) {
                lifecycleHandler.postDelayed(runnable, 1000L);
            }
            return;
        }
        if (lifecycleHandler != null) {
            lifecycleHandler.removeCallbacks(runnable);
        }
        if (mMarquee != null) {
            mMarquee.setVisibility(View.VISIBLE);
            if (msgRecyclerView != null) {
                smoothScrollToPosition(((LinearLayoutManager) msgRecyclerView.getLayoutManager()).getItemCount());
            }
        }
        // The marquee adapter keeps exactly one item: its list is cleared before the new entry is
        // added.
        mMadaterformarquee.getData().clear();
        mMadaterformarquee.addData(take);
    }


    @Override
    protected void bindEvent() {
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new LiveChatHolder(list, getActivity(), "");
        mMadaterformarquee = new LiveChatAdapterFormarquee(getContext(), "", "");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mMarquee = findView(R.id.zbu);
        mMarquee.setLayoutManager(mLayoutManager);
        mMarquee.setAdapter(mMadaterformarquee);
        mMarquee.start();
        matchLiveChatVM.identityData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer params) {
                // A null identity is stored as 0, so outgoing messages carry "0".
                if (params == null) params = 0;
                identity = params;
            }
        });
        matchLiveChatVM.indexVM.headerMatchIndex.observe(this, new Observer<List<MatchIndex>>() {
            @Override
            public void onChanged(List<MatchIndex> indexList) {
                initYpanView(indexList);
            }
        });
        // Fired by the odds panel's close button: hides the panel and stops the refresh interval;
        // onResume can start it again once a bookId is stored.
        LiveEventBus.get("KEY_DELETE_INDEX", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                odd_layout.setVisibility(View.GONE);
                if (disposable != null){
                    disposable.dispose();
                    disposable = null;
                }
            }
        });
        mAdapter.setOnILiveChatClickListener(new ChatClickListener() {
            @Override
            public void onChatClick(ChatMsgBody chatMsgBody, int type, int position) {
                if (type == 0) { //聊天条目
                    // A tap on a message without a user id is ignored, and a guest is sent to
                    // login before the admin view gets the message.
                    if (chatMsgBody == null || TextUtils.isEmpty(chatMsgBody.getUserId())) {
                        return;
                    }
                    if (!UserSession.isLoggedIn()) {
                        toLogin();
                        return;
                    }
                    if (chatAdminManger != null)
                        chatAdminManger.onMessageClicked(chatMsgBody);
                } else if (type == 3) {
                    if (chatAdminManger != null)
                        chatAdminManger.onMessageLongPress(chatMsgBody, getAdapterData());
                }

            }
        });
        // A retry sends the same message object again with addToList false, so the existing row is
        // reused instead of duplicated, and with message type 0.
        mAdapter.setMsgOnRetryListener(new LiveChatHolder.MsgRetryListener() {
            @Override
            public void onRetry(ChatMsgBody chatMsgBody) {
                onSendMsg(chatMsgBody, false, 0, inputChatLayout.getNickName());
            }
        });
        msgRecyclerView.setAdapter(mAdapter);
        mUserInfo = UserSession.getUserInfo();
        // Sends the input text as a plain message (type 0); onSendMsg checks for empty text and
        // login.
        inputChatLayout.setOnSendListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = inputChatLayout.getInputContent();
                onSendMsg(content, 0);
            }
        });
        inputChatLayout.setOnReportListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (reportProvider != null) {
                    reportProvider.onEvent(mMatchId, 7);
                }
            }
        });
        // Needs a logged-in user. The dialog opens only when it is not already showing and fills
        // its balances from the session: the integral amount as tickets and the raw balance turned
        // into a display amount with centsToYuanSimple, matching the division by 100 used when
        // gifts are priced.
        inputChatLayout.setOnGiftDialogListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!isLogin()) {
                    toLogin();
                    return;
                }
                if (giftsMatch == null) giftsMatch = new ArrayList<>();
                if (giftDialog != null && !giftDialog.isShowing()) {
                    giftDialog.show();
                    matchLiveChatVM.updateUserInfo();
                    int moneyIntegral = UserSession.getUserInfo().getIntegralAmount();
                    giftLayout.setTk(String.valueOf(moneyIntegral));

                    String divisor = UserSession.getUserInfo().getRawBalance();
                    String result = StringFormatUtils.centsToYuanSimple(divisor);
                    giftLayout.setMoney(result);
                }
            }
        });
        // Guests are ignored, and messages whose nickname equals the current user's nickname
        // cannot be replied to. Otherwise the message becomes the reply target and the input is
        // prefilled with "@" and its nickname.
        mAdapter.setLongChatClickListener(new ChatLongClickListener() {
            @Override
            public void onChatLongClick(ChatMsgBody chatMsgBody, int type, int position) {
                if (!UserSession.isLoggedIn()) {
                    return;
                }
                if (chatMsgBody.getNickName().equals(UserSession.getUserInfo().getNickName())) {
                    return;
                }
                longPressChatMsg = chatMsgBody;
                inputChatLayout.setNickName("@" + longPressChatMsg.getNickName());
            }
        });
        msgRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerView.canScrollVertically(1);
            }
        });
        // When the input panel changes size, for example when the keyboard opens, the chat is kept
        // at its end and the empty-state scroll view is scrolled down.
        inputChatLayout.setOnSizeChangeListener(new MatchChatLayout.SizeChangeListener() {
            @Override
            public void onChange() {
                if (mAdapter != null && mAdapter.getItemCount() != 0) {
                    scrollToBottom();
                }
                if (scroll.getVisibility() == View.VISIBLE) {
                    scroll.fullScroll(NestedScrollView.FOCUS_DOWN);
                }
            }
        });
        addLiveEventBusObserve();
        // This key triggers a rejoin through the public enterChatRoom, which still requires
        // initData to have run.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                enterChatRoom();
            }
        });
    }

    /**
     * Every observer is registered with this fragment as lifecycle owner, so it stops receiving
     * when the fragment's lifecycle ends.
     */
    private void addLiveEventBusObserve() {
        Logger.debug(TAG, "addLiveEventBusObserve");
        LiveEventBus.get("KEY_IMLoginStartObserver", Integer.class).observe(this, imLoginStartObserver);
        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class).observe(this, imLoginCompleteObserver);
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class).observe(this, imReceiveChatMessageObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userLoginSuccessBusObserver);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, userExitBeanBusObserver);
        LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).observe(this, imStatusChangeObserver);
        // Deletes the first chat row whose id or msgUid matches the posted id.
        LiveEventBus.get("KEY_IMDeleteMqttMessageObserver", Long.class).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long id) {
                deleteItemChat(id);
            }
        });
        // A rejoin asks for 0 history records, which also resets enterChatRoomTime in
        // enterChatRoom.
        LiveEventBus.get("KEY_IMRejoinChatRoomObserver", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean rejoin) {
                enterChatRoom(getRoomID(), 0);
            }
        });
        // The gift catalog also ends the loading dialog shown in initData.
        matchLiveChatVM.giftsData.observe(this, new Observer<List<Gift>>() {
            @Override
            public void onChanged(List<Gift> list) {
                giftsMatch = list;
                giftLayout.setGiftsData(list);
                hideDialogLoading();
            }
        });
        // Marks the mount data as loaded, lets the view model pick the mount to ride in with, and
        // then tries the entry greeting; enterMsg waits for this when a user is logged in.
        matchLiveChatVM.packsData.observe(this, new Observer<List<LivePackData>>() {
            @Override
            public void onChanged(List<LivePackData> list) {
                hasGetMountData = true;
                packs = list;
                giftLayout.setPacksData(packs);
                enterMout = matchLiveChatVM.getMoute(packs);
                enterMsg(enterMout);
            }
        });
        matchLiveChatVM.userVipData.observe(this, new Observer<UserVipInfo>() {
            @Override
            public void onChanged(UserVipInfo userVipInfo) {
                if (userVipInfo != null) {
                    MatchLiveChatFragment.this.userVipInfo = userVipInfo;
                }
            }
        });
        // A combo milestone reports with index 1 when the current combo count is exactly 11 and
        // with index 2 otherwise; the index goes as the first argument of sendGiftMatch.
        LiveEventBus.get("KEY_ANIM_CB_TEN", Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift == null) return;
                if (gift.getCurrentCbCount() == 11) {
                    sendGiftNotify(gift, gift.getCbCount(), 1);
                } else {
                    sendGiftNotify(gift, gift.getCbCount(), 2);
                }
            }
        });
        // Only non-package gifts with a positive count are reported when a combo ends. Index 3 is
        // used when the combo is active and its current count is above 10, and index 0 otherwise;
        // for example an active combo at 12 sends 3 and one at 8 sends 0.
        LiveEventBus.get("KEY_ANIM_CB_END", Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift == null) return;
                if (!gift.isPackageGIft()) {
                    giftLayout.setSendBtSelected(false);
                    if (gift.getCbCount() > 0) {
                        if (gift.isCbStatus()) {
                            if (gift.getCurrentCbCount() > 10) {
                                sendGiftNotify(gift, gift.getCbCount(), 3);
                            } else {
                                sendGiftNotify(gift, gift.getCbCount(), 0);
                            }
                        } else {
                            sendGiftNotify(gift, gift.getCbCount(), 0);
                        }
                    }
                }
            }
        });
    }

    /**
     * ballTickIndex, ballTickListSize and ballTickList track the ticket-gift strip scroll that
     * showBallTkEvent steps through.
     */
    int ballTickIndex = 0;
    int ballTickListSize = 0;
    List<ChatMsgBody> ballTickList = new ArrayList<>();

    private MuteStateListener chatMuteEventListener = new MuteStateListener() {

        @Override
        public void onMuted(List<String> targetUserIds) {
            try {
                if (targetUserIds == null || targetUserIds.isEmpty()) {
                    return;
                }
                List<ChatMsgBody> adapterData = getAdapterData();
                if (adapterData == null || adapterData.isEmpty()) {
                    return;
                }
                for (int i = adapterData.size() - 1; i > -1; i--) {
                    ChatMsgBody item = adapterData.get(i);
                    if (item == null) {
                        continue;
                    }
                    String msgUid = item.getMsgUid();
                    if (TextUtils.isEmpty(msgUid)) {
                        continue;
                    }
                    if (targetUserIds.contains(msgUid)) {
                        if (mAdapter != null) {
                            mAdapter.remove(i);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onMuteStateChanged(boolean isEnabled) {
        }
    };

    /**
     * Sends the user's own entry greeting once. It goes ahead when mount data has arrived or no
     * user is logged in, and only after the room is joined; enterFlag is set only inside that
     * branch, so an early call can try again later. Both paths wait 2000 ms on the Handler and
     * queue the message for the marquee.
     */
    final void enterMsg(LivePackData enter) {
        if (enterFlag) {
            return;
        }
        if (hasGetMountData || !isLogin()) {
            if (isJoinChatRoom) {
                enterFlag = true;
                if (enter != null) {
                    if (handler != null) {
                        handler.postDelayed(() -> {
                            try {
                                // With a mount and the enter-room animation preference on, a type
                                // 10 message is built with the mount name and animation URL, sent
                                // with login required, and also shown as a full-screen animation.
                                if (AnimationPreferencePopup.isPreferenceEnabled("ID_show_enter_room_animation")) {
                                    ChatMsgBody chatMsgBody = new ChatMsgBody();
                                    chatMsgBody.setMountName(enter.getName());
                                    chatMsgBody.setMsgType(10);
                                    chatMsgBody.setContent("骑着 " + chatMsgBody.getMountName() + " 驾临");
                                    chatMsgBody.setMountUrl(enter.getAnimationUrl());
                                    sendMsg(chatMsgBody, true);
                                    limitQueue.add(chatMsgBody);
                                    Gift gift = GiftMarqueeController.GiftConverter.fromMount(chatMsgBody);
                                    if (animManager != null) {
                                        animManager.showFullScreen(gift);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 2000);
                    }
                } else {
                    if (handler != null) {
                        handler.postDelayed(() -> {
                            // Without a mount, only a VIP or a logged-in user with a wealth-level
                            // image gets a type 1 greeting, and it is sent without the login
                            // requirement.
                            boolean isLoginUser = UserSession.isLoggedIn() && UserSession.getUserWealth() != null
                                            && !TextUtils.isEmpty(UserSession.getUserWealth().getWealthLevelImg());
                            boolean isVip = userVipInfo != null && userVipInfo.isVip();
                            if (isVip || isLoginUser) {
                                try {
                                    ChatMsgBody chatMsgBody = new ChatMsgBody();
                                    chatMsgBody.setMsgType(1);
                                    chatMsgBody.setContent("进入直播间");
                                    sendMsg(chatMsgBody, false);
                                    limitQueue.add(chatMsgBody);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 2000);
                    }
                }
            }
        }
    }

    /**
     * Used only for entry greetings. It stops if the activity is finishing, the content is empty
     * (toast), there is no network (toast) or login is required and missing. The user fields are
     * then stamped, the content is replaced by the entry text, and the message is marked status 1
     * before filtering. For type 10 the mount wording is put back in sendMsgToServer's success
     * path.
     */
    private void sendMsg(ChatMsgBody chatMsgBody, boolean needLogin) {
        if (isFinish()) {
            return;
        }
        if (chatMsgBody == null || TextUtils.isEmpty(chatMsgBody.getContent())) {
            showToastMsgShort("聊天内容不可以为空");
            return;
        }
        if (checkNotWork()) {
            ToastUtils.show("请检查网络");
            return;
        }
        if (needLogin && !isLogin()) {
            toLogin();
            return;
        }
        createEnterMoutMsg(chatMsgBody);
        chatMsgBody.setContent("进入直播间");
        chatMsgBody.setStatus(1);
        chatFilter(chatMsgBody, chatMsgBody.getMsgType());
    }

    /**
     * Fills in sender fields. A guest gets user id "0" and a nickname made of the guest prefix
     * plus the current minutes, seconds and milliseconds (at 12:34:56.789 the suffix is
     * "3456789"). A logged-in user's null uid or nickname becomes "". Id, status and level fields
     * are reset, and wealth image and noble level are copied when the session has them.
     */
    private ChatMsgBody createEnterMoutMsg(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null) {
            return null;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) {
            chatMsgBody.setNickName("游客" + new SimpleDateFormat("mmssSSS").format(new Date()));
            chatMsgBody.setUserId("0");
        } else {
            String nickName = userInfo.getNickName();
            Long uid = userInfo.getUid();
            chatMsgBody.setUserId(uid == null ? "" : "" + uid);
            chatMsgBody.setNickName(nickName == null ? "" : nickName);
        }
        chatMsgBody.setId(0L);
        chatMsgBody.setSessionId(getRoomID());
        chatMsgBody.setStatus(0);
        chatMsgBody.setUserType("");
        chatMsgBody.setUserLevel("");
        chatMsgBody.setFontColor(null);
        chatMsgBody.setIdentity("" + identity);
        chatMsgBody.setFromAccount("");
        UserWealth wealth = UserSession.getUserWealth();
        if (wealth != null) {
            chatMsgBody.setWealthImgUrl(wealth.getWealthLevelImg());
        }
        if (userVipInfo != null) {
            chatMsgBody.setNobleLevel(userVipInfo.getSorted());
        }
        return chatMsgBody;
    }

    /**
     * Copies the message into an ImChatMessage and asks the server to check the text before
     * anything is sent. The scene is picked from the msgType argument: types 1 and 10 use
     * "LOGIN_SIGN" and every other type uses "LIVE_CHAT_ROOM", so a plain message (0) gets
     * "LIVE_CHAT_ROOM" and a mount entry (10) gets "LOGIN_SIGN". Only a type 1 message with a
     * nickname keeps its own nickname; the rest take the session user's.
     */
    private void chatFilter(ChatMsgBody chatMsgBody, int msgType) {
        ImChatMessage message = new ImChatMessage();
        message.content = chatMsgBody.getContent();
        message.type = chatMsgBody.getMsgType();
        if (chatMsgBody.getMsgType() == 1 && !TextUtils.isEmpty(chatMsgBody.getNickName())) {
            message.nickname = chatMsgBody.getNickName();
        } else {
            UserInfo userInfo = UserSession.getUserInfo();
            message.nickname = userInfo != null ? ValueUtils.safe(userInfo.getNickName()) : "";
        }
        message.contentColor = chatMsgBody.getContentColor();
        message.nobleLevel = chatMsgBody.getNobleLevel();
        message.wealthLevel = chatMsgBody.getWealthLevel();
        message.linkUserId = chatMsgBody.getLinkUserId();
        message.linkNickName = chatMsgBody.getLinkNickName();
        message.userId = chatMsgBody.getUserId();
        message.mountUrl = chatMsgBody.getMountUrl();
        message.mountName = chatMsgBody.getMountName();
        message.identity = chatMsgBody.getIdentity();
        message.headUrl = chatMsgBody.getHeadUrl();
        message.wealthImgUrl = chatMsgBody.getWealthImgUrl();
        String scene = msgType != 1 && msgType != 10 ? "LIVE_CHAT_ROOM" : "LOGIN_SIGN";
        imHttpApi.checkChatText(chatMsgBody.getContent(), new ItemCallback2<String>() {
            @Override
            public void onFailure(int code, String msg) {
                Logger.debug(TAG, "IM=====消息敏感词过滤失败:" + new Gson().toJson(message));
                // A failed check marks only plain messages (type 0) as failed (status 2), and only
                // while the activity is alive, because only they have a row already in the list.
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()
                        && message.type == 0) {
                    chatMsgBody.setStatus(2);
                    notifyItemChat(chatMsgBody);
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The answer is dropped when the activity is gone, so no row is touched after
                    // the screen closes.
                    if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                        return;
                    }
                    // Guest entry messages come back already signed by the server
                    if (result.startsWith("{\"userId\"") && result.contains("游客") && result.contains("进入直播间")) {
                        // The content, userId, sign, pushTime and nickname from the server replace
                        // the local values in both objects; a missing key throws JSONException,
                        // which the catch below turns into status 2.
                        JSONObject json = new JSONObject(result);
                        message.content = json.getString("content");
                        chatMsgBody.setContent(message.content);
                        chatMsgBody.setUserId(json.getString("userId"));
                        message.userId = chatMsgBody.getUserId();
                        chatMsgBody.setSign(json.getString("sign"));
                        message.sign = chatMsgBody.getSign();
                        chatMsgBody.setPushTime(json.getString("pushTime"));
                        message.pushTime = chatMsgBody.getPushTime();
                        chatMsgBody.setNickName(json.getString("nickname"));
                        message.nickname = chatMsgBody.getNickName();
                        String payload = new Gson().toJson(message);
                        sendMsgToServer(chatMsgBody, message, payload);
                        return;
                    }
                    JSONObject json = new JSONObject(result);
                    // An approved message takes the server's content and, when present, the user
                    // id and nickname from the nested "user" JSON string, the sign, the pushTime
                    // and the link flag. The noble level and wealth image are read again from the
                    // session when VIP info is loaded, and the serialised message is sent.
                    if (json.has("success") && json.getString("success").equalsIgnoreCase("true")) {
                        message.content = json.getString("content");
                        chatMsgBody.setContent(message.content);
                        if (json.has("user")) {
                            JSONObject user = new JSONObject(json.getString("user"));
                            if (user.has("id")) {
                                chatMsgBody.setUserId(user.getString("id"));
                                message.userId = chatMsgBody.getUserId();
                            }
                            if (user.has("nickname")) {
                                chatMsgBody.setNickName(user.getString("nickname"));
                                message.nickname = chatMsgBody.getNickName();
                            }
                        }
                        if (json.has("sign")) {
                            chatMsgBody.setSign(json.getString("sign"));
                            message.sign = chatMsgBody.getSign();
                        }
                        if (json.has("pushTime")) {
                            chatMsgBody.setPushTime(json.getString("pushTime"));
                            message.pushTime = chatMsgBody.getPushTime();
                        }
                        if (json.has("isLink")) {
                            chatMsgBody.setIsLink(json.getString("isLink"));
                            message.isLink = chatMsgBody.getIsLink();
                        }
                        if (userVipInfo != null) {
                            message.nobleLevel = userVipInfo.getSorted();
                            UserWealth userWealth = UserSession.getUserWealth();
                            if (userWealth != null) {
                                message.wealthImgUrl = userWealth.getWealthLevelImg();
                            }
                        }
                        String payload = new Gson().toJson(message);
                        sendMsgToServer(chatMsgBody, message, payload);
                    } else {
                        if (json.has("clientRes")) {
                            JSONObject clientRes = json.getJSONObject("clientRes");
                            if (clientRes != null) {
                                clientRes.has("clientDesc");
                            }
                        } else {
                            json.has("desc");
                        }
                        // When success is not "true", nothing is sent; the message is marked
                        // status 1 and the whole list is redrawn.
                        chatMsgBody.setStatus(1);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any parsing or sending exception marks the message as failed (status 2) and
                    // redraws its row.
                    e.printStackTrace();
                    chatMsgBody.setStatus(2);
                    notifyItemChat(chatMsgBody);
                }
            }
        }, scene);
        // Cleared right after the check is started, not when it returns, so a reply target applies
        // to one send only.
        if (longPressChatMsg != null) {
            longPressChatMsg = null;
        }
    }

    /**
     * Posts the serialised payload to the room. On success the id, fromAccount (also used as the
     * user id), msgUid and status 1 are stored. A plain message is already in the list, so only
     * its row is redrawn; notifyItemChat finds it by the new id because the row is this same
     * object.
     */
    private void sendMsgToServer(ChatMsgBody chatMsgBody, ImChatMessage message, String payload) {
        ResponseCallback.getInstance().sendMessage(getRoomID(), payload, new SendMessageCallback() {
            @Override
            public void onSuccess(long id, String fromAccount, String msgUid, long time) {
                chatMsgBody.setId(id);
                chatMsgBody.setFromAccount(fromAccount);
                chatMsgBody.setUserId(fromAccount);
                chatMsgBody.setMsgUid(msgUid);
                chatMsgBody.setStatus(1);
                int type = message.type;
                if (type == 0) {
                    notifyItemChat(chatMsgBody);
                } else if (type == 10) {
                    // The entry greeting was sent with the plain entry text; for a type 10 message
                    // it is turned back into the mount wording before display.
                    if (chatMsgBody.getMsgType() == 10 && "进入直播间".equals(chatMsgBody.getContent())) {
                        chatMsgBody.setContent("骑着 " + chatMsgBody.getMountName() + " 驾临");
                    }
                    addData(chatMsgBody);
                    showEmptyHint();
                } else if (type == 1) {
                    addData(chatMsgBody);
                    showEmptyHint();
                }
                Logger.debug(TAG, "IM=====消息发送成功:" + payload);
            }

            @Override
            public void onFailure(int code) {
                // A send failure marks only plain messages as failed (status 2); entry greetings
                // are dropped silently.
                Logger.debug(TAG, "IM=====消息发送失败:" + payload);
                if (message.type == 0) {
                    chatMsgBody.setStatus(2);
                    notifyItemChat(chatMsgBody);
                }
            }
        });
    }

    private String transfer(ChatMsgBody chatMsgBody) {
        ImChatMessage message = new ImChatMessage();
        message.content = chatMsgBody.getContent();
        message.type = chatMsgBody.getMsgType();
        if (chatMsgBody.getMsgType() == 1 && !TextUtils.isEmpty(chatMsgBody.getNickName())) {
            message.nickname = chatMsgBody.getNickName();
        } else {
            UserInfo userInfo = UserSession.getUserInfo();
            message.nickname = userInfo != null ? ValueUtils.safe(userInfo.getNickName()) : "";
        }
        message.contentColor = chatMsgBody.getContentColor();
        message.nobleLevel = chatMsgBody.getNobleLevel();
        message.wealthLevel = chatMsgBody.getWealthLevel();
        message.leftUrl = chatMsgBody.getLeftUrl();
        message.centerUrl = chatMsgBody.getCenterUrl();
        message.rightUrl = chatMsgBody.getRightUrl();
        message.colorBarrageBotColor = chatMsgBody.getColorBarrageBotColor();
        message.colorBarrageLogoUrl = chatMsgBody.getColorBarrageLogoUrl();
        message.headUrl = chatMsgBody.getHeadUrl();
        message.wealthImgUrl = chatMsgBody.getWealthImgUrl();
        message.mountUrl = chatMsgBody.getMountUrl();
        message.mountName = chatMsgBody.getMountName();
        message.identity = chatMsgBody.getIdentity();
        message.userId = chatMsgBody.getUserId();
        message.nickname = chatMsgBody.getNickName();
        message.sign = chatMsgBody.getSign();
        message.pushTime = chatMsgBody.getPushTime();
        message.isLink = chatMsgBody.getIsLink();
        message.linkUserId = chatMsgBody.getLinkUserId();
        message.linkNickName = chatMsgBody.getLinkNickName();
        return ValueUtils.safe(new Gson().toJson(message));
    }

    /**
     * Entry messages (types 1 and 10) never go into the chat list; they belong to the marquee. The
     * adapter's returned index is stored on the message as its indexPos.
     */
    private void addData(ChatMsgBody chatMsgBody) {
        if (chatMsgBody != null && chatMsgBody.getMsgType() != 1 && chatMsgBody.getMsgType() != 10) {
            chatMsgBody.setIndexPos(mAdapter.addData(chatMsgBody));
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                scrollToBottom();
            }
        }
    }

    /**
     * Removes the first row whose numeric id equals the given id or whose msgUid equals its string
     * form; for id 42 a row with id 42 or msgUid "42" matches. Rows with a null id or null msgUid
     * are skipped.
     */
    private void deleteItemChat(Long id) {
        if (mAdapter != null && mAdapter.getData() != null) {
            ChatMsgBody target = null;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                ChatMsgBody item = mAdapter.getData().get(i);
                if (item.getId() != null && item.getMsgUid() != null
                        && (item.getId().equals(id) || item.getMsgUid().equals(String.valueOf(id)))) {
                    target = item;
                    break;
                }
            }
            if (target != null) {
                mAdapter.getData().remove(target);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles a message from the IM bus. Only messages whose session id equals this room's id are
     * shown, and only after FollowStatusLoader reports the sender as not blocked; an error from
     * that lookup drops the message.
     */
    private void receiveChatMessageObserver(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null) {
            Logger.debug(TAG, "receiveChatMessageObserver chatMsgBody == null");
            return;
        }
        // Entry messages sent before this room was joined are skipped
        if ((chatMsgBody.getMsgType() == 1 || chatMsgBody.getMsgType() == 10)
                && chatMsgBody.getSendTime() < enterChatRoomTime) {
            return;
        }
        if (getRoomID().equals(chatMsgBody.getSessionId())) {
            FollowStatusLoader.fetchFollowStatus(chatMsgBody.getFromAccount(), chatMsgBody.getSessionId(),
                    new SportsDataRepository.Callback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean blocked) {
                            if (!blocked) {
                                handleNotFullScreen(chatMsgBody);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
        }
    }

    /**
     * Sorts an incoming message. A type 1 entry is dropped when the sender is a guest or has no
     * wealth level, no noble level and no wealth image: wealthLevel "0", nobleLevel "" and no
     * image drop it.
     */
    private void reciverData(ChatMsgBody chatMsgBody) {
        Logger.debug(TAG, "reciverData chatMsgBody:" + new Gson().toJson(chatMsgBody));
        if (chatMsgBody.getMsgType() == 1) {
            boolean noWealthLevel = TextUtils.isEmpty(chatMsgBody.getWealthLevel()) || chatMsgBody.getWealthLevel().equals("0");
            boolean noNobleLevel = TextUtils.isEmpty(chatMsgBody.getNobleLevel()) || chatMsgBody.getNobleLevel().equals("0");
            boolean noWealthImg = TextUtils.isEmpty(chatMsgBody.getWealthImgUrl());
            if (!TextUtils.isEmpty(chatMsgBody.getNickName()) && chatMsgBody.getNickName().startsWith("游客")) {
                return;
            }
            if (noNobleLevel && noWealthLevel && noWealthImg) {
                return;
            }
        }
        // Every type except 0 (plain chat) and 101 takes this branch.
        if (101 != chatMsgBody.getMsgType() && chatMsgBody.getMsgType() != 0) {
            if (8 == chatMsgBody.getMsgType()) {
                // Type 8 content is a gift id. It is swapped for the gift name, a live message
                // from another user plays the light animation when that preference is on, and a
                // combo merged by mergeGiftMsg is not added now; its flush task adds it later.
                giftId = chatMsgBody.getContent();
                Gift gift = getGiftById(giftId);
                if (gift != null) {
                    chatMsgBody.setContent(gift.getName());
                    if (!chatMsgBody.isHistoryMsg() && !isSelf(chatMsgBody.getUserId())
                            && AnimationPreferencePopup.isPreferenceEnabled("ID_show_gift_animation")) {
                        showGiftAnimation(chatMsgBody, gift, false);
                    }
                    if (mergeGiftMsg(chatMsgBody, giftId)) {
                        return;
                    }
                }
            }
            if (9 == chatMsgBody.getMsgType()) {
                // Type 9 works like type 8 but plays the large animation and is never merged.
                giftId = chatMsgBody.getContent();
                Gift gift = getGiftById(giftId);
                if (gift != null) {
                    chatMsgBody.setContent(gift.getName());
                    if (!chatMsgBody.isHistoryMsg() && !isSelf(chatMsgBody.getUserId())
                            && AnimationPreferencePopup.isPreferenceEnabled("ID_show_gift_animation")) {
                        showGiftAnimation(chatMsgBody, gift, true);
                    }
                }
            }
            // Type 14 is the reward feedback; history messages are skipped so old rewards are not
            // announced again.
            if (14 == chatMsgBody.getMsgType() && !chatMsgBody.isHistoryMsg()) {
                senGiftFeedback(chatMsgBody);
            }
            if (chatMsgBody.getMsgType() == 1 || chatMsgBody.getMsgType() == 10) {
                // Entry messages go to the marquee queue; updateAdapter then keeps them out of the
                // chat list.
                limitQueue.add(chatMsgBody);
            }
            updateAdapter(chatMsgBody);
        } else {
            // Type 101 withdraws the message whose uid is in the content
            if (101 == chatMsgBody.getMsgType()) {
                String content = chatMsgBody.getContent();
                if (!TextUtils.isEmpty(content)) {
                    List<ChatMsgBody> adapterData = getAdapterData();
                    if (adapterData != null && !adapterData.isEmpty()) {
                        for (int i = adapterData.size() - 1; i > -1; i--) {
                            ChatMsgBody item = adapterData.get(i);
                            if (item != null && content.equals(item.getMsgUid()) && mAdapter != null) {
                                mAdapter.remove(i);
                                showEmptyHint();
                                return;
                            }
                        }
                    }
                }
                return;
            }
            // "&nbsp;" is stripped from other users' text only. onSendMsg joins an @ reply with
            // "&nbsp;", and the sender's own copy keeps it.
            if (!isSelf(chatMsgBody.getUserId())) {
                String content = chatMsgBody.getContent();
                if (content.contains("&nbsp;")) {
                    chatMsgBody.setContent(content.replaceAll("&nbsp;", ""));
                }
            }
            try {
                // The list size before insertion is the index the new message will take; with 20
                // rows the message is recorded at 20.
                int position = getAdapterData().size();
                // A message whose link user id equals the current user's uid counts as a mention:
                // the counter goes up and the @-me banner appears.
                if (UserSession.getUserInfo() != null
                        && ("" + UserSession.getUserInfo().getUid()).equals(chatMsgBody.getLinkUserId())) {
                    listMsg.add(new ChatMsgAboutMe(chatMsgBody, position, true));
                    handOtherUserSendMessageToMeEvent("add");
                    rlHaveAboutMeMessageContainer.setVisibility(View.VISIBLE);
                } else {
                    listMsg.add(new ChatMsgAboutMe(chatMsgBody, position, false));
                }
                updateAdapter(chatMsgBody);
                showEmptyHint();
            } catch (Exception e) {
                Log.d("morgan", "size....................:" + e.toString());
            }
            // updateAdapter has already scrolled, and this scrolls to the end again on both
            // branches, so a received plain message always pulls the list down.
            if (!isStayBottom()) {
                if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    scrollToBottom();
                }
            } else {
                smoothScrollToPosition(((LinearLayoutManager) msgRecyclerView.getLayoutManager()).getItemCount());
            }
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                hidePageLoading();
            }
        }
        showEmptyHint();
    }

    /**
     * Trims and appends one message. Gift messages whose gift (looked up through the shared giftId
     * field) is priced in tickets go to the gift strip, entry messages are not added, and the rest
     * are appended and scrolled into view.
     */
    private void updateAdapter(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null) {
            return;
        }
        try {
            List<ChatMsgBody> adapterData = getAdapterData();
            int total = adapterData == null ? 0 : adapterData.size();
            // Trim the oldest messages once the list grows too long
            if (total > 700) {
                // Indices 150 down to 0 are removed in descending order, so each removal hits an
                // original index; 151 messages go, so 701 rows become 550.
                for (int i = 150; i >= 0; i--) {
                    mAdapter.remove(i);
                }
            }
            Logger.info("infolive", "size=" + total);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gifts priced in tickets (type 1) are shown in the separate gift strip instead of the
        // chat list. The lookup uses the giftId field, set by reciverData or by the combo flush.
        if (chatMsgBody.getMsgType() == 8 || chatMsgBody.getMsgType() == 9) {
            Gift gift = getGiftById(giftId);
            if (gift != null && gift.getType() == 1) {
                showBallTkEvent(chatMsgBody);
                return;
            }
        }
        // Both branches append and then scroll to the end, smoothly when the list was already at
        // its last row.
        if (chatMsgBody.getMsgType() != 10 && chatMsgBody.getMsgType() != 1) {
            if (!isStayBottom()) {
                mAdapter.addData(chatMsgBody);
                if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    scrollToBottom();
                }
            } else {
                mAdapter.addData(chatMsgBody);
                smoothScrollToPosition(msgRecyclerView.getLayoutManager().getItemCount());
            }
        }
    }

    private void removeAdapterItem(ChatMsgBody chatMsgBody) {
        if (chatMsgBody != null && mAdapter.getData() != null && mAdapter.getData().contains(chatMsgBody)) {
            mAdapter.remove(chatMsgBody.getIndexPos());
            if (mAdapter.getData() != null && mAdapter.getData().isEmpty()) {
                if (placeholder != null) {
                    placeholder.showEmpty(getString(R.string.li));
                }
            }
        }
    }

    /**
     * Each call adds the message to the strip and schedules a repeating task through
     * ExecutorManager. On each run, on the UI thread, the strip scrolls to the next index until
     * the pending count reaches zero; then the strip is emptied, hidden and reset, and the task
     * cancelled. With one queued gift, run one scrolls to index 0 and run two clears the strip.
     */
    private void showBallTkEvent(ChatMsgBody chatMsgBody) {
        if (recyclerViewGift.getVisibility() == View.GONE) {
            recyclerViewGift.setVisibility(View.VISIBLE);
        }
        liveGiftAdapter.addData(chatMsgBody);
        ballTickList.add(chatMsgBody);
        ballTickListSize = ballTickList.size();
        ExecutorManager.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                // Once the fragment is detached there is no activity to post to, so the schedule
                // is cancelled.
                if (activity == null) {
                    ExecutorManager.getInstance().cancel();
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ballTickListSize > 0 && ballTickIndex < ballTickList.size()) {
                            smoothScrollToPositionGift(ballTickIndex);
                            ballTickIndex++;
                            ballTickListSize--;
                        } else {
                            if (recyclerViewGift.getVisibility() == View.VISIBLE) {
                                liveGiftAdapter.setNewData(null);
                                recyclerViewGift.setVisibility(View.GONE);
                                ballTickList.clear();
                                ballTickList = new ArrayList<>();
                                ballTickIndex = 0;
                            }
                            ExecutorManager.getInstance().cancel();
                        }
                    }
                });
            }
        }, 2L);
    }

    /**
     * A non-empty list hides the empty-state scroll view; an empty list shows it again with the
     * empty text.
     */
    private void showEmptyHint() {
        if (mAdapter.getData() != null) {
            if (mAdapter.getData().size() > 0) {
                if (scroll.getVisibility() == View.VISIBLE) {
                    scroll.setVisibility(View.GONE);
                }
            } else if (scroll.getVisibility() == View.GONE) {
                scroll.setVisibility(View.VISIBLE);
                showPageEmpty(getString(R.string.li));
            }
        }
    }

    /**
     * Scrolls only when the last row is not already visible, to the adapter's item count.
     */
    private void scrollToBottom() {
        if (!isStayBottom()) {
            smoothScrollToPosition(((LinearLayoutManager) msgRecyclerView.getLayoutManager()).getItemCount());
        }
    }

    /**
     * True when the last visible row is the adapter's last row. For an empty list both sides are
     * -1 (RecyclerView reports no position), so an empty list counts as at the bottom.
     */
    private boolean isStayBottom() {
        return mAdapter != null && ((LinearLayoutManager) msgRecyclerView.getLayoutManager())
                .findLastVisibleItemPosition() == mAdapter.getItemCount() - 1;
    }

    private void smoothScrollToPosition(int position) {
        msgRecyclerView.smoothScrollToPosition(position);
    }

    private void smoothScrollToPositionGift(int position) {
        recyclerViewGift.smoothScrollToPosition(position);
    }


    /**
     * Never returns null: an adapter with null data gets a new empty list installed first, and a
     * missing adapter yields a detached empty list.
     */
    private List<ChatMsgBody> getAdapterData() {
        if (mAdapter == null) {
            return new ArrayList<>();
        }
        if (mAdapter.getData() == null) {
            mAdapter.setNewData(new ArrayList<>());
        }
        return mAdapter.getData();
    }

    /**
     * Linear search of the loaded catalog; returns the first gift with that id, or null when the
     * catalog is empty or the id is empty.
     */
    private Gift getGiftById(String id) {
        if (giftsMatch != null && !giftsMatch.isEmpty() && !TextUtils.isEmpty(id)) {
            for (Gift single : giftsMatch) {
                if (single.getId().equals(id)) {
                    return single;
                }
            }
        }
        return null;
    }

    /**
     * Compares against the session uid as a string, so "1001" matches uid 1001; with no user or no
     * uid the comparison is against "", so a non-empty id never matches.
     */
    private boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        return userId.equals(userInfo != null && userInfo.getUid() != null ? "" + userInfo.getUid() : "");
    }

    /**
     * "add" increments the counter; any other flag decrements it without going below 0 and hides
     * the banner at 0. The label is rewritten on every call.
     */
    private synchronized void handOtherUserSendMessageToMeEvent(String flag) {
        if ("add".equals(flag)) {
            count++;
        } else {
            if (count > 0) {
                count--;
            }
            if (count == 0) {
                rlHaveAboutMeMessageContainer.setVisibility(View.GONE);
            }
        }
        tvAboutMeMsgCount.setText(count + "");
    }

    private void handleNotFullScreen(final ChatMsgBody chatMsgBody) {
        // Messages without a nickname are not shown at all.
        if (chatMsgBody == null || chatMsgBody.getNickName() == null || chatMsgBody.getNickName().isEmpty()) return;
        try {
            if (10 == chatMsgBody.getMsgType()) {
                // A type 10 entry gets the mount wording here and, with the enter-room animation
                // preference on, a full-screen mount animation before the normal handling in
                // reciverData.
                chatMsgBody.setContent("骑着 " + chatMsgBody.getMountName() + " 驾临");
                if (AnimationPreferencePopup.isPreferenceEnabled("ID_show_enter_room_animation")) {
                    Gift gift = GiftMarqueeController.GiftConverter.fromMount(chatMsgBody);
                    if (animManager != null) {
                        animManager.showFullScreen(gift);
                    }
                }
            }
            reciverData(chatMsgBody);
        } catch (Exception e) {
        }
    }

    /**
     * Wires the gift panel and list buttons: the ticket and balance links, gift sending with local
     * balance checks, the @-me banner and the two jump buttons.
     */
    private void handlerClickEvent() {
        giftLayout.setOnTkClickListener(new GiftLayout.TkClickListener() {
            @Override
            public void onClick() {
                sendClickEvent("AJ_live_tk", "直播间-礼物页-球票");
                MatchRouter.noOp(getActivity());
            }
        });
        giftLayout.setOnMoneyClickListener(new GiftLayout.MoneyClickListener() {
            @Override
            public void onClick() {
                sendClickEvent("AJ_live_diamond", "直播间-礼物页-球钻");
                MatchRouter.openWallet(getActivity());
            }
        });
        giftLayout.setGiftSendClickListener(new GiftLayout.GiftSelectListener() {
            @Override
            public void onSelected(Gift gift) {
                if (gift == null) {
                    return;
                }
                // Ticket gifts (type 1) are priced by their integral value. A shortfall opens the
                // ticket dialog; otherwise the shown balance is reduced at once, so 100 tickets
                // minus integral "30" shows 70. Gift marks "2" and "3" reset the large send button
                // and others select the normal one. A non-numeric integral throws and is caught,
                // so no gift is sent.
                if (gift.getType() == 1) {
                    try {
                        if (giftLayout.getTk() < Integer.parseInt(gift.getIntegral())) {
                            showNotTkDialog();
                            return;
                        } else {
                            int temp = giftLayout.getTk() - Integer.valueOf(gift.getIntegral());
                            if (temp < 0) {
                                temp = 0;
                            }
                            giftLayout.setTk(String.valueOf(temp));
                            giftLayout.showFlowLike("-" + gift.getIntegral(), gift.getType());
                            if ("2".equals(gift.getGiftMark()) || "3".equals(gift.getGiftMark())) {
                                giftLayout.setSendGiftProBtSelected(false);
                            } else {
                                giftLayout.setSendBtSelected(true);
                            }
                        }
                        sendGifts(gift);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (gift.getType() == 2) {
                    try {
                        if (giftLayout.getMoney() < Double.parseDouble(gift.getPrice()) / 100) {
                            showNotMoneyDialog();
                            return;
                        } else {
                            double temp = giftLayout.getMoney() - Double.parseDouble(gift.getPrice()) / 100;
                            if (temp < 0) {
                                temp = 0;
                            }
                            giftLayout.setMoney(String.valueOf(temp));
                            giftLayout.showFlowLike("-" + StringFormatUtils.centsToYuanSimple(gift.getPrice()), gift.getType());
                            if ("2".equals(gift.getGiftMark()) || "3".equals(gift.getGiftMark())) {
                                giftLayout.setSendGiftProBtSelected(false);
                            } else {
                                giftLayout.setSendBtSelected(true);
                            }
                        }
                        sendGifts(gift);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        // Clicking the @-me banner lowers the counter, scrolls to the stored list position of the
        // first entry flagged as a mention, and removes that entry from listMsg.
        rlHaveAboutMeMessageContainer.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                handOtherUserSendMessageToMeEvent("remain");
                int tempSize = listMsg.size();
                int realRemaindAboutMeMsg = 0;
                if (tempSize > 0) {
                    for (int i = 0; i < tempSize; i++) {
                        ChatMsgAboutMe markEntity = listMsg.get(i);
                        if (markEntity.isAboutMeMessage()) {
                            smoothScrollToPosition(listMsg.get(i).getCurrentMsgInListIndex());
                            realRemaindAboutMeMsg = i;
                            break;
                        }
                    }
                    listMsg.remove(realRemaindAboutMeMsg);
                }
            }
        });
        // Jumps to the first message and swaps the buttons; it does nothing on an empty list or
        // when is_bottom is already false.
        tv_to_top.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().size() <= 0)
                    return;
                if (is_bottom) {
                    smoothScrollToPosition(0);
                    tv_to_bottom.setVisibility(View.VISIBLE);
                    tv_to_top.setVisibility(View.GONE);
                    is_bottom = !is_bottom;
                }
            }
        });
        // Jumps to the last message and swaps back; it needs a non-empty list and is_bottom false.
        tv_to_bottom.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().size() <= 0)
                    return;
                if (!is_bottom) {
                    smoothScrollToPosition(msgRecyclerView.getLayoutManager().getItemCount());
                    tv_to_bottom.setVisibility(View.GONE);
                    tv_to_top.setVisibility(View.VISIBLE);
                    is_bottom = !is_bottom;
                }
            }
        });
        TouchVibrationManager.INSTANCE.attachFeedback(tv_to_bottom);
    }

    /**
     * Analytics click events are sent only for logged-in users and carry the match id from params.
     */
    private void sendClickEvent(String eventId, String eventName) {
        if (UserSession.getUserInfo() != null) {
            UmengUtil.clickEvent(mContext, "", "直播id: " + params.getMatchId(), -1, eventId, eventName);
        }
    }

    /**
     * An empty odds list hides the panel. Otherwise the first two entries fill the two rows, and
     * setYpanView skips a null entry.
     */
    private void initYpanView(List<MatchIndex> peilvList) {
        if (ListUtils.isEmpty(peilvList)) {
            odd_layout.setVisibility(View.GONE);
            return;
        }
        odd_layout.setVisibility(View.VISIBLE);
        setYpanView(mult_tv_01, ListUtils.getItem(peilvList, 0));
        setYpanView(mult_tv_02, ListUtils.getItem(peilvList, 1));
    }


    /**
     * Puts the room id under LIVE_ID and the params under "params"; initVM reads both back.
     */
    public static MatchLiveChatFragment newInstance(String roomId, LiveRoomParams params) {
        MatchLiveChatFragment matchChatFragment = new MatchLiveChatFragment();
        Bundle args = new Bundle();
        args.putString("LIVE_ID", roomId);
        args.putSerializable("params", params);
        matchChatFragment.setArguments(args);
        return matchChatFragment;
    }

    /**
     * Redraws the first row whose id equals the message's id; rows with a null id are skipped.
     */
    private void notifyItemChat(ChatMsgBody chat) {
        if (mAdapter != null && mAdapter.getData() != null) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                ChatMsgBody src = mAdapter.getData().get(i);
                if (src == null) continue;
                if (src.getId() != null && src.getId().equals(chat.getId())) {
                    mAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Checks run in order: network, user (going to login when none), room id, then content; empty
     * content is allowed only for type 1. The message gets the match id as session, the session
     * uid, the current time and, for a reply, the target's user id and nickname, plus the VIP
     * level and wealth image when known. The input is cleared after the send starts, not after it
     * succeeds.
     */
    private void onSendMsg(String content, int msgType) {
        if (checkNotWork()) {
            showToastMsgShort(AppUtils.getString2(R.string.a1));
        } else {
            if (mUserInfo == null) {
                mUserInfo = UserSession.getUserInfo();
                if (mUserInfo == null) {
                    toLogin();
                    return;
                }
            }
            if (getRoomID() == null || getRoomID().isEmpty()) {
                showToastMsgShort(AppUtils.getString2(R.string.aq));
                return;
            }
            if (TextUtils.isEmpty(content)) {
                if (msgType != 1) {
                    showToastMsgShort(getString(R.string.lf));
                    return;
                }
            }
            long currentTime = System.currentTimeMillis();
            String nickName = mUserInfo == null ? "" : mUserInfo.getNickName();
            String chatUserId = "";
            String chatUserName = "";
            if (longPressChatMsg != null) {
                // A reply is rewritten only when a long-pressed message is set and the text has
                // both "@" and ":". The text is split on ":" and only the first two parts are
                // kept, joined by "&nbsp;". For example, "x:y:z" becomes "x&nbsp;y".
                if (content.contains("@") && content.contains(":")) {
                    content = content.replaceAll(getContext().getString(com.talvitia.sports.baselib.R.string.qd), "");
                    String[] split = content.split(":");
                    if (split != null && split.length > 1) {
                        if (split.length > 0) {
                            content = split[0];
                        }
                        if (split.length > 1) {
                            content = content + "&nbsp;" + split[1];
                        }
                        chatUserId = longPressChatMsg.getUserId();
                        chatUserName = longPressChatMsg.getNickName();
                    }
                }
            }
            ChatMsgBody chatMsgBody = new ChatMsgBody(0L, mMatchId, String.valueOf(UserSession.getUid2()), nickName,
                    "", msgType, content,
                    "", "", null, 0, "",
                    "", currentTime, chatUserId, chatUserName, false, "");
            if (userVipInfo != null) {
                chatMsgBody.setNobleLevel(userVipInfo.getSorted());
            }
            if (UserSession.getUserWealth() != null && UserSession.getUserWealth().getWealthLevelImg() != null) {
                chatMsgBody.setWealthImgUrl(UserSession.getUserWealth().getWealthLevelImg());
            }
            onSendMsg(chatMsgBody, true, msgType, inputChatLayout.getNickName());
            inputChatLayout.clearInput();
        }
    }

    /**
     * The session uid and identity are forced onto the message and its status reset to pending
     * (0). It is inserted into the list only when addToList is true (a retry passes false), and
     * then sent through chatFilter with the given type.
     */
    private void onSendMsg(ChatMsgBody chatMsgBody, boolean addToList, int msgType, String nickName) {
        chatMsgBody.setUserId("" + UserSession.getUid2());
        chatMsgBody.setStatus(0);
        chatMsgBody.setIdentity("" + identity);
        if (addToList) {
            addData(chatMsgBody);
        }
        hidePageLoading();
        chatFilter(chatMsgBody, msgType);
        showEmptyHint();
    }

    /**
     * Type ids "1" and "121" colour the middle cell with getRateColor and show the slash form of
     * the value; every other type uses getColor and the plain number. The outer cells are coloured
     * by comparing their old and new values.
     */
    private void setYpanView(MultTextView item_v, MatchIndex model) {
        if (model == null) {
            return;
        }
        int ovalue_bg;
        String ovalue;
        if (model.getTypeId().equals("1") || model.getTypeId().equals("121")) {
            ovalue_bg = YPanAdapter.getRateColor(model.getOvalue0Num(), model.getOvalueNum());
            ovalue = model.getOvalueSlash();

        } else {
            ovalue_bg = YPanAdapter.getColor(model.getOvalue0Num(), model.getOvalueNum());
            ovalue = model.getOvalueNum();
        }
        item_v.setTexts(new TableCell(model.getValueForType1(), YPanAdapter.getColor(model.getValue0ForType1(), model.getValueForType1())), new TableCell(
                ovalue, ovalue_bg
        ), new TableCell(model.getValueForType2(), YPanAdapter.getColor(model.getValue0ForType2(), model.getValueForType2())));
    }


    /**
     * 上报送礼
     *
     * @param deleteGift
     */
    private void sendGiftNotify(Gift deleteGift, int count, int index) {
        // Reports a sent gift through the view model with the index first; the match id fills both
        // id arguments. Nothing is sent once the activity is finishing.
        try {
            if (deleteGift == null) {
                return;
            }
            if (isFinish()) return;
            matchLiveChatVM.sendGiftMatch(index, mMatchId, mMatchId,
                    deleteGift.getId(), count + "", deleteGift.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*****************************start  送礼物逻辑************************************/
    private UserVipInfo userVipInfo;

    /**
     * Only a logged-in user can send. Gift mark "1" plays the light animation. Marks "2" and "3"
     * play the large one and, for non-package gifts, report a count of 1 at once with index 0;
     * other gifts are reported by the combo bus events.
     */
    private void sendGifts(Gift gift) {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) return;
        ChatMsgBody body = new ChatMsgBody();
        body.setUserId(userInfo.getUid() + "");
        body.setNickName(userInfo.getNickName());
        body.setHeadUrl(userInfo.getImg());
        body.setTag(gift.getType() + "");
        if ("1".equals(gift.getGiftMark())) {
            showGiftAnimation(body, gift, false);
        } else if ("2".equals(gift.getGiftMark()) || "3".equals(gift.getGiftMark())) {
            showGiftAnimation(body, gift, true);
            if (!gift.isPackageGIft()) {
                sendGiftNotify(gift, 1, 0);
            }
        }
    }

    /**
     * The animation goes out on a bus key ending with this room's live UUID, so only the player of
     * the same room reacts; the large form also names the anchor as receiver.
     */
    private void showGiftAnimation(ChatMsgBody chatMsgBody, Gift gift, boolean isPro) {
        if (chatMsgBody != null && !isFinish()) {
            if (isPro) {
                Gift animGift = GiftMarqueeController.GiftConverter.fromBackpackGiftWithReceiver(chatMsgBody, gift, params.getAnchorName());
                LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_PRO_" + params.getLiveUUID(), Gift.class).post(animGift);
            } else {
                Gift animGift = GiftMarqueeController.GiftConverter.fromBackpackGift(chatMsgBody, gift);
                LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_LITE_" + params.getLiveUUID(), Gift.class).post(animGift);
            }
        }
    }

    /**
     * The user's own reward is announced with a toast showing the multiple and amount; a feedback
     * animation is posted only when the message's room show type is "1".
     */
    private void senGiftFeedback(ChatMsgBody chatMsgBody) {
        if (chatMsgBody != null && !isFinish()) {
            if (isSelf(chatMsgBody.getUserId())) {
                showToastMsgShort("恭喜您,获得" + chatMsgBody.getMultiple() + "倍返奖"
                        + chatMsgBody.getQzNum() + "球钻");
            }
            if ("1".equals(chatMsgBody.getRoomShowType())) {
                Gift gift = GiftMarqueeController.GiftConverter.fromGiftMsg(chatMsgBody, params.getAnchorId());
                LiveEventBus.get("KEY_LIVE_GIFT_FEED_BACK_CHANGE_" + params.getLiveUUID(), Gift.class).post(gift);
            }
        }
    }

    /**
     * Created once and reused; a second call while it is showing returns, and the buttons are
     * rebound on each show. Confirm closes it and opens the wallet.
     */
    private void showNotMoneyDialog() {
        if (qiuZhuanDialog == null) {
            qiuZhuanDialog = new MessageDialog(mContext, "立即充值", "球钻余额不足,请前往充值");
        }
        if (qiuZhuanDialog.isShowing()) {
            return;
        }
        qiuZhuanDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (qiuZhuanDialog != null) {
                    qiuZhuanDialog.dismiss();
                    MatchRouter.openWallet(getActivity());
                }
            }

            @Override
            public void cancel() {
                if (qiuZhuanDialog != null) {
                    qiuZhuanDialog.dismiss();
                }
            }
        });
        qiuZhuanDialog.show();
        qiuZhuanDialog.setConfirmText("确定");
    }

    /**
     * Same reuse pattern as the balance dialog; confirm closes it and calls MatchRouter.noOp.
     */
    private void showNotTkDialog() {
        if (tkDialog == null) {
            tkDialog = new TipDialog(getContext(), "球票余额不足,请前往充值");
        }
        if (tkDialog.isShowing()) {
            return;
        }
        tkDialog.setCallback(new TipDialog.TipListener() {
            @Override
            public void onConfirm() {
                if (tkDialog != null) {
                    tkDialog.dismiss();
                    MatchRouter.noOp(getActivity());
                }
            }

            @Override
            public void cancel() {
                if (tkDialog != null) {
                    tkDialog.dismiss();
                }
            }
        });
        tkDialog.show();
    }

    /**
     * Opens login for a result with request code 3000.
     */
    private void toLogin() {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    private boolean checkNotWork() {
        return !NetworkUtils.isConnected(getActivity());
    }

    private String getRoomID() {
        return mMatchId;
    }

    private boolean isFinish() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Tests for a session user object, unlike the UserSession.isLoggedIn calls used elsewhere.
     */
    private boolean isLogin() {
        return UserSession.getUserInfo() != null;
    }

    GiftMarqueeController animManager;
    /**
     * Combo count at which combo status 1 or 2 messages start being merged.
     */
    private static final int MAX_NORMAL_COUNT = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.z8p;
    }


    public PlaceholderView getPlaceholder() {
        return placeholder;
    }

    @Override
    protected void processClick(View view) {
    }

    // Combo gift messages from the same user are merged into one entry for a few seconds
    private boolean mergeGiftMsg(ChatMsgBody msg, String giftId) {
        // Only status 1 or 2 with a count of at least 10, or status 3, are merged; the key joins
        // gift id and user id, so gift "7" from user "1001" gives "71001". A pending entry has its
        // timer cancelled and its Runnable reused. Status 1 flushes the old entry and starts
        // again; status 2 adds the old count, so 10 pending plus 12 stores "22".
        boolean result = false;
        if (msg == null) {
            return false;
        }
        if (TextUtils.isEmpty(giftId)) {
            return false;
        }
        int status = ParseUtils.parseInt(msg.getContinuityStatus());
        int count = ParseUtils.parseInt(msg.getCount());
        if (TextUtils.isEmpty(giftId) || TextUtils.isEmpty(msg.getUserId())) {
            return false;
        }
        if ((status == 1 && count >= MAX_NORMAL_COUNT) || (status == 2 &&
                count >= MAX_NORMAL_COUNT) || (status == 3)) {
        } else {
            return false;
        }
        String key = giftId + msg.getUserId();
        ChatMsgBody old = giftMsgMap.get(key);
        int number = 0;
        Runnable task = null;
        if (old != null) {
            if (old.getTag() != null && old.getTag() instanceof Runnable) {
                if (handler != null) {
                    try {
                        handler.removeCallbacks((Runnable) old.getTag());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                task = (Runnable) old.getTag();
                old.setTag(null);
            }
            // Status 3 also takes the old count but is not stored: the caller gets false and shows
            // it with the total, for example 22 plus 5 as "27".
            if (status != 1) {
                number = ParseUtils.parseInt(old.getCount());
            } else {
                giftMsgMap.remove(key);
                updateAdapter(old);
                showEmptyHint();
            }
        }
        msg.setCount((number + count) + "");
        msg.setTempTime(System.currentTimeMillis());
        // Status 1 and 2 entries are stored and their flush re-armed for 6000 ms. Each update
        // moves tempTime forward, so the flush runs only after no update for at least 4000 ms, and
        // it restores the giftId field that updateAdapter reads for pricing.
        if (status == 2 || status == 1) {
            giftMsgMap.put(key, msg);
            result = true;
            if (handler != null) {
                if (task == null) {
                    task = () -> {
                        if (isFinish()) return;
                        try {
                            ChatMsgBody la = giftMsgMap.get(key);
                            if (la != null) {
                                if ((System.currentTimeMillis() - la.getTempTime()) > (4000)) {
                                    giftMsgMap.remove(key);
                                    la.setTag(null);
                                    MatchLiveChatFragment.this.giftId = giftId;
                                    updateAdapter(la);
                                    showEmptyHint();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    };
                }
                msg.setTag(task);
                handler.postDelayed(task, 6 * 1000);
            }
        } else {
            if (old != null) {
                giftMsgMap.remove(key);
            }
        }
        return result;
    }

}
