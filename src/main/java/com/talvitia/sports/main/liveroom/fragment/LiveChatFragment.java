package com.talvitia.sports.main.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvitia.sports.base.manager.GiftMarqueeController;
import com.talvitia.sports.baselib.data.Gift;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.baselib.data.live.HornBean;
import com.talvitia.sports.baselib.data.live.callback.SendMsgCallback;
import com.talvitia.sports.baselib.data.match.LivePackData;
import com.talvitia.sports.baselib.entity.GiftType;
import com.talvitia.sports.baselib.utils.ToastUtils;
import com.talvitia.sports.baselib.widget.chat.GiftDialog;
import com.talvitia.sports.baselib.widget.chat.GiftLayout;
import com.talvitia.sports.baselib.widget.chat.LiveChatNewLayout;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.AppRouteUtils;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.liveroom.vm.LiveChatVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import activities.register.ChatRoom;
import app.executor.LiveChatController;
import app.provider.LiveRoomService;
import app.view.LiveRoomView;
import app.view.MuteStateListener;
import http.HttpCallback;

/**
 * The chat tab of a live room: joins the room's IM chat, lists its messages (each also shown as
 * danmaku on the player) and sends the user's own through the chat input (LiveChatController:
 * text, colour barrage, horn, text colour). A text first passes the server's check
 * (LiveChatVM.checkMsg), then goes to the room and is reported as a barrage of the anchor's room.
 * It also holds the gift panel (gifts and the user's packages), the entry to the room's lucky
 * package panel, the room's lucky package and lucky box entries, and the room moderation
 * (LiveRoomService) that acts on a tapped message.
 */
@Route(path = "/LIVE/LiveChatFragment")
public class LiveChatFragment extends BaseRefreshFragment {

    private LiveChatVM mPresenter;
    private LiveRoomParams params;
    private ChatRoom chatRoom;
    private final List<ChatMsgBody> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private RecyclerView messageList;
    private LiveChatNewLayout chatLayout;
    private final LiveChatController inputController = new LiveChatController();
    private TextView giftButton;
    private TextView luckyPkgButton;
    private GiftLayout giftLayout;
    private GiftDialog giftDialog;
    private LiveRoomView roomView;
    private final List<LivePackData> barrages = new ArrayList<>();

    public static LiveChatFragment newInstance(LiveRoomParams params) {
        LiveChatFragment fragment = new LiveChatFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveChatVM.class);
        Serializable value = getArguments() == null ? null : getArguments().getSerializable("params");
        params = value instanceof LiveRoomParams ? (LiveRoomParams) value : new LiveRoomParams();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * The page is built here: the message list above the chat input and the gift button.
     */
    @Override
    public View viewBindRootView() {
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        FrameLayout content = new FrameLayout(getActivity());
        messageList = new RecyclerView(getActivity());
        messageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessageAdapter(messages);
        messageList.setAdapter(adapter);
        content.addView(messageList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(getActivity());
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        inputRow.setGravity(Gravity.BOTTOM);
        chatLayout = new LiveChatNewLayout(getActivity());
        inputRow.addView(chatLayout, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        giftButton = new TextView(getActivity());
        giftButton.setText("礼物");
        giftButton.setGravity(Gravity.CENTER);
        giftButton.setPadding(pad, pad, pad, pad);
        inputRow.addView(giftButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (48 * getResources().getDisplayMetrics().density)));
        luckyPkgButton = new TextView(getActivity());
        luckyPkgButton.setText("红包");
        luckyPkgButton.setGravity(Gravity.CENTER);
        luckyPkgButton.setPadding(pad, pad, pad, pad);
        inputRow.addView(luckyPkgButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (48 * getResources().getDisplayMetrics().density)));
        root.addView(inputRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void initView() {
        inputController.attach(chatLayout);
        giftLayout = new GiftLayout(getActivity());
        giftDialog = new GiftDialog(getActivity(), giftLayout);
    }

    @Override
    protected void initData() {
        chatRoom = new ChatRoom(this, this, params.getChatId());
        chatRoom.setMessageListener(this::addMessage);
        chatRoom.enterRoom();

        mPresenter.getGifts();
        mPresenter.getChatColors();
        if (UserSession.isLoggedIn()) {
            mPresenter.getPacks();
            mPresenter.getBarrageData();
            mPresenter.getHornInfo();
        }


        // The lucky package button (beside the video) and the lucky box entry (below it) join the
        // room's overlay layer once this page is in place.
        messageList.post(() -> {
            if (getActivity() != null && getActivity().findViewById(R.id.z24) != null
                    && getActivity().getSupportFragmentManager().findFragmentByTag("LiveLuckyPkgFragment" + params.getLiveUUID()) == null) {
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.z24, LiveLuckyPkgFragment.newInstance(params), "LiveLuckyPkgFragment" + params.getLiveUUID())
                        .add(R.id.z24, LivePromotionFragment.newInstance(params), "LivePromotionFragment" + params.getLiveUUID())
                        .commitAllowingStateLoss();
            }
        });

        LiveRoomService roomService = (LiveRoomService) ARouter.getInstance().build("/LIVE/AnchorApplyProvider").navigation();
        if (roomService != null && getActivity() != null) {
            roomView = roomService.openRoom(getActivity(), this, params, muteListener);
            if (UserSession.isLoggedIn()) {
                roomView.refreshCurrentUser();
            }
        }
    }

    private final MuteStateListener muteListener = new MuteStateListener() {
        @Override
        public void onMuted(List<String> msgUids) {
            if (msgUids == null) {
                return;
            }
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (msgUids.contains(messages.get(i).getMsgUid())) {
                    messages.remove(i);
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onMuteStateChanged(boolean isMuted) {
            chatLayout.getEditTextView().setEnabled(!isMuted);
            chatLayout.getEditTextView().setHint(isMuted ? "你已被禁言" : "");
        }
    };

    @Override
    protected void bindEvent() {
        inputController.setClickListener(v -> {
            if (v.getId() == R.id.m7) {
                sendInput();
            } else if (v.getId() == R.id.chat_barrage) {
                LivePackData barrage = barrages.isEmpty() ? null : barrages.get(0);
                inputController.setSelectedBarrage(barrage);
                chatLayout.setSelectBarrage(barrage);
            } else if (v.getId() == R.id.chat_horn) {
                inputController.setSelectedBarrage(null);
            }
        });
        giftButton.setOnClickListener(v -> showGiftPanel());
        // Opens the room's lucky package panel (LiveLuckyPkgFragment), where packages are given
        // and grabbed.
        luckyPkgButton.setOnClickListener(v -> LiveEventBus.get("KEY_ON_LUCKY_PACKAGE_CLICK_EVENT__" + params.getLiveUUID(), Boolean.class).post(true));
        LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class).observe(this, this::sendText);

        mPresenter.msgCheckData.observe(this, resource -> {
            if (resource == null) {
                return;
            }
            if (resource.isSuccess()) {
                sendToRoom(resource.getData());
            } else {
                ToastUtils.show(resource.getMessage());
            }
        });
        mPresenter.chatColorData.observe(this, colors -> inputController.setTextColors(colors.getList()));
        mPresenter.barrageData.observe(this, list -> {
            barrages.clear();
            barrages.addAll(list);
        });
        mPresenter.hornInfo.observe(this, inputController::setHornBeans);
        mPresenter.giftsData.observe(this, giftLayout::setGiftsData);
        mPresenter.packsData.observe(this, giftLayout::setPacksData);
        mPresenter.giftPointData.observe(this, resource -> {
            if (resource.isSuccess()) {
                showWallet();
            } else {
                ToastUtils.show(resource.getMessage());
                showWallet();
            }
        });

        giftLayout.setGiftSendClickListener(this::sendGift);
        giftLayout.setPackSendGiftListener(this::sendGift);
        giftLayout.setOnPackUseListener(pack -> mPresenter.getUserProp(pack.getArticleId(), params.getAnchorId(), params.getChatId(), packCallback));
        giftLayout.setOnPackCancelListener(pack -> mPresenter.getCancelProp(pack.getArticleId(), params.getAnchorId(), params.getChatId(), packCallback));
    }

    private final HttpCallback<String> packCallback = new HttpCallback<String>(this) {
        @Override
        public void onSuccess(String data) {
            mPresenter.getPacks();
        }

        @Override
        public void onFailed(int code, String msg) {
            ToastUtils.show(msg);
        }
    };

    private void showGiftPanel() {
        if (!UserSession.isLoggedIn()) {
            AppRouteUtils.openLogin(getActivity());
            return;
        }
        showWallet();
        giftDialog.show();
    }

    private void showWallet() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            giftLayout.setMoney(userInfo.getBalance());
            giftLayout.setTk(String.valueOf(userInfo.getIntegralAmount()));
        }
    }

    /**
     * A ticket gift needs as many tickets as it costs and a diamond gift as many diamonds (its
     * price is in hundredths); otherwise the user is told to top up. The gift's effect plays over
     * the room and the gift goes to the server, which takes its price from the balance.
     */
    private void sendGift(Gift gift) {
        if (gift == null) {
            return;
        }
        if (!gift.isPackageGIft()) {
            if (gift.getType() == GiftType.type_qiupiao && giftLayout.getTk() < Integer.parseInt(gift.getIntegral())) {
                ToastUtils.show("球票余额不足,是否前往获取球票");
                return;
            }
            if (gift.getType() == GiftType.type_qiuzuan && giftLayout.getMoney() < Double.parseDouble(gift.getPrice()) / 100) {
                ToastUtils.show("球钻余额不足,请前往充值");
                return;
            }
        }
        UserInfo userInfo = UserSession.getUserInfo();
        ChatMsgBody body = new ChatMsgBody();
        body.setUserId(String.valueOf(UserSession.getUid2()));
        body.setNickName(userInfo == null ? "" : userInfo.getNickName());
        body.setHeadUrl(userInfo == null ? "" : userInfo.getImg());
        body.setTag(gift.getType() + "");
        if ("2".equals(gift.getGiftMark()) || "3".equals(gift.getGiftMark())) {
            LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_PRO_" + params.getLiveUUID(), Gift.class)
                    .post(GiftMarqueeController.GiftConverter.fromBackpackGiftWithReceiver(body, gift, params.getAnchorName()));
        } else {
            LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_LITE_" + params.getLiveUUID(), Gift.class)
                    .post(GiftMarqueeController.GiftConverter.fromBackpackGift(body, gift));
        }
        mPresenter.sendGift(1, params.getAnchorId(), params.getChatId(), gift.getId(), "1", gift.getType());
    }

    /**
     * The input's mode decides what the text becomes: a chat message, a colour barrage or a horn
     * message.
     */
    private void sendInput() {
        String text = inputController.getInputContent();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show("登录后才能发言");
            return;
        }
        int type = inputController.getInputType();
        if (type == LivePackData.TYPE_HORN) {
            mPresenter.sendHornMsg(params.getAnchorId(), inputController.getArticleId(), params.getChatId(), text, "", "", new HttpCallback<List<HornBean>>(this) {
                @Override
                public void onSuccess(List<HornBean> data) {
                    chatLayout.getEditTextView().setText("");
                    inputController.setHornBeans(data);
                    ToastUtils.show("喇叭已发送");
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(msg);
                }
            });
        } else if (type == LivePackData.TYPE_BARRAGE) {
            LivePackData selectedBarrage = inputController.getSelectBarrage();
            mPresenter.sendSpecialDanMu(inputController.getArticleId(), params.getAnchorId(), params.getChatId(), text, "", "", new HttpCallback<String>(this) {
                @Override
                public void onSuccess(String data) {
                    chatLayout.getEditTextView().setText("");
                    mPresenter.getBarrageData();
                    ChatMsgBody body = newMessage(11, text);
                    body.setContentColor(selectedBarrage.getColorBarrageBotColor());
                    chatRoom.sendMessage(body, roomSendCallback);
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(msg);
                }
            });
        } else {
            sendText(text);
        }
    }

    private void sendText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show("登录后才能发言");
            return;
        }
        ChatMsgBody body = newMessage(0, text);
        body.setContentColor(inputController.getSelectChatColor());
        mPresenter.checkMsg(body);
    }

    private ChatMsgBody newMessage(int msgType, String text) {
        ChatMsgBody body = new ChatMsgBody();
        body.setMsgType(msgType);
        body.setContent(text);
        body.setSessionId(params.getChatId());
        body.setUserId(String.valueOf(UserSession.getUid2()));
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            body.setNickName(userInfo.getNickName());
        }
        return body;
    }

    private void sendToRoom(ChatMsgBody body) {
        if (body == null || chatRoom == null) {
            return;
        }
        chatRoom.sendMessage(body, roomSendCallback);
    }

    private final SendMsgCallback roomSendCallback = new SendMsgCallback() {
        @Override
        public void onSending(ChatMsgBody msg) {
            chatLayout.getEditTextView().setText("");
        }

        @Override
        public void onSuccess(ChatMsgBody msg) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                addMessage(msg);
                if (msg.getMsgType() == 0) {
                    mPresenter.sendNormalDanMu(msg.getUserId(), params.getAnchorId(), params.getChatId(), msg.getContent());
                }
            });
        }

        @Override
        public void onFailed(ChatMsgBody msg, int code, String message) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> ToastUtils.show(message));
        }
    };

    /**
     * A message is listed once, whether it comes back from the send or through the room; each new
     * one also goes to the player's danmaku.
     */
    private void addMessage(ChatMsgBody msg) {
        if (msg == null || adapter == null) {
            return;
        }
        for (ChatMsgBody shown : messages) {
            if (!TextUtils.isEmpty(msg.getMsgUid()) && msg.getMsgUid().equals(shown.getMsgUid())) {
                return;
            }
        }
        messages.add(msg);
        adapter.notifyItemInserted(messages.size() - 1);
        messageList.scrollToPosition(messages.size() - 1);
        LiveEventBus.get("event_danma" + params.getLiveUUID(), ChatMsgBody.class).post(msg);
    }

    @Override
    public void onDestroyView() {
        if (chatRoom != null) {
            chatRoom.leaveRoom();
        }
        if (roomView != null) {
            roomView.onDestroy();
        }
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    protected boolean disableDispatchEvent() {
        return false;
    }

    /**
     * One line a message: the sender's name and the text. A tap hands the message to the room
     * moderation, a long press with the sender's other messages.
     */
    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<ChatMsgBody> items;

        MessageAdapter(List<ChatMsgBody> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            int pad = (int) (4 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad * 3, pad, pad * 3, pad);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChatMsgBody msg = items.get(position);
            String name = TextUtils.isEmpty(msg.getNickName()) ? "" : msg.getNickName() + "：";
            ((TextView) holder.itemView).setText(name + (msg.getContent() == null ? "" : msg.getContent()));
            holder.itemView.setOnClickListener(v -> {
                if (roomView != null) {
                    roomView.onMessageClicked(msg);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (roomView == null) {
                    return false;
                }
                List<ChatMsgBody> same = new ArrayList<>();
                for (ChatMsgBody other : items) {
                    if (TextUtils.equals(other.getUserId(), msg.getUserId())) {
                        same.add(other);
                    }
                }
                roomView.onMessageLongPress(msg, same.isEmpty() ? Collections.singletonList(msg) : same);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
