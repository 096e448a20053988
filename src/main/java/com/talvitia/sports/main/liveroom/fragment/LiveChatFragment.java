package com.talvitia.sports.main.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.baselib.data.live.callback.SendMsgCallback;
import com.talvitia.sports.baselib.utils.ToastUtils;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.liveroom.vm.LiveChatVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import activities.register.ChatRoom;

/**
 * The chat tab of a live room: joins the room's IM chat, lists its messages and sends the user's
 * own. A message first passes the server's check (LiveChatVM.checkMsg), then goes to the room and
 * is reported as a barrage of the anchor's room.
 */
@Route(path = "/LIVE/LiveChatFragment")
public class LiveChatFragment extends BaseRefreshFragment {

    private LiveChatVM mPresenter;
    private LiveRoomParams params;
    private ChatRoom chatRoom;
    private final List<ChatMsgBody> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private RecyclerView messageList;
    private EditText input;
    private TextView send;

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
     * The page is built here: the message list over an input row.
     */
    @Override
    public View viewBindRootView() {
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        messageList = new RecyclerView(getActivity());
        messageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessageAdapter(messages);
        messageList.setAdapter(adapter);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(getActivity());
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.setPadding(pad, pad, pad, pad);
        input = new EditText(getActivity());
        input.setHint("说点什么吧");
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        send = new TextView(getActivity());
        send.setText("发送");
        send.setPadding(pad, pad, pad, pad);
        inputRow.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        chatRoom = new ChatRoom(this, this, params.getChatId());
        chatRoom.setMessageListener(this::addMessage);
        chatRoom.enterRoom();
    }

    @Override
    protected void bindEvent() {
        send.setOnClickListener(v -> sendInput());
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendInput();
                return true;
            }
            return false;
        });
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
    }

    private void sendInput() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show("登录后才能发言");
            return;
        }
        ChatMsgBody body = new ChatMsgBody();
        body.setMsgType(1);
        body.setContent(text);
        body.setSessionId(params.getChatId());
        body.setUserId(String.valueOf(UserSession.getUid2()));
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            body.setNickName(userInfo.getNickName());
        }
        mPresenter.checkMsg(body);
    }

    private void sendToRoom(ChatMsgBody body) {
        if (body == null || chatRoom == null) {
            return;
        }
        chatRoom.sendMessage(body, new SendMsgCallback() {
            @Override
            public void onSending(ChatMsgBody msg) {
                input.setText("");
            }

            @Override
            public void onSuccess(ChatMsgBody msg) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    addMessage(msg);
                    mPresenter.sendNormalDanMu(msg.getUserId(), params.getAnchorId(), params.getChatId(), msg.getContent());
                });
            }

            @Override
            public void onFailed(ChatMsgBody msg, int code, String message) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> ToastUtils.show(message));
            }
        });
    }

    private void addMessage(ChatMsgBody msg) {
        if (msg == null || adapter == null) {
            return;
        }
        messages.add(msg);
        adapter.notifyItemInserted(messages.size() - 1);
        messageList.scrollToPosition(messages.size() - 1);
    }

    @Override
    public void onDestroyView() {
        if (chatRoom != null) {
            chatRoom.leaveRoom();
        }
        super.onDestroyView();
    }

    @Override
    protected boolean disableDispatchEvent() {
        return false;
    }

    /**
     * One line a message: the sender's name and the text.
     */
    private static class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
