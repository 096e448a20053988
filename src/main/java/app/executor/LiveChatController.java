/*
 * Sits between a screen and a LiveChatNewLayout: it stores text colours and horn beans, pushes
 * them into the layout, opens panels on request and forwards each layout button click to one
 * ChatClickListener. Data can be set before or after attach; values set earlier are pushed when
 * attach receives the layout, later ones go straight through. Until a layout is attached, every
 * layout call is skipped and the getters return fixed fallbacks. The article id comes from the
 * selected barrage if there is one, otherwise from the first horn bean.
 */
package app.executor;

import android.view.View;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.data.live.HornBean;
import com.talvitia.sports.baselib.data.match.ChatTxtColor;
import com.talvitia.sports.baselib.data.match.LivePackData;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.chat.LiveChatNewLayout;

import java.util.ArrayList;
import java.util.List;

//直播聊天界面逻辑
public class LiveChatController {

    //监听代理
    public interface ChatClickListener {
        public void onClick(View view);
    }

    /**
     * Null until attach; every method checks it, so calls made before attach are skipped.
     */
    private LiveChatNewLayout chatLayout;
    private List<ChatTxtColor.ColorList> textColors = new ArrayList<>();
    private List<HornBean> hornBeans = new ArrayList<>();
    /**
     * Set only through setSelectedBarrage and cleared by the text button; kept apart from the
     * layout's own selection, which getSelectBarrage returns.
     */
    private LivePackData selectedBarrage = null; //选择的弹幕
    private ChatClickListener clickListener;

    public void setTextColors(List<ChatTxtColor.ColorList> textColors) {
        // A null or empty list is ignored, so the previous colours stay; the caller's list is kept
        // by reference, not copied.
        if (textColors == null || textColors.isEmpty()) return;
        if (this.textColors == null) this.textColors = new ArrayList<>();
        this.textColors = textColors;
        if (chatLayout != null) {
            chatLayout.setTextColors(textColors);
        }
    }

    public void setHornBeans(List<HornBean> hornBeans) {
        // Unlike the colours, an empty list is accepted and pushes a count of 0; only null is
        // ignored.
        if (hornBeans == null) return;
        if (this.hornBeans == null) this.hornBeans = new ArrayList<>();
        this.hornBeans = hornBeans;
        if (chatLayout != null) {
            chatLayout.setHornCount(getHornCount());//通知layout更新小喇叭数量
        }
    }

    //重置弹幕
    public void resetBarrage(LivePackData livePackData) {
        if (chatLayout != null) {
            chatLayout.showBarrage();
            chatLayout.setSelectBarrage(livePackData);
        }
    }

    //显示选项面板
    public void showPanel(int chatType) {
        if (chatLayout != null) {
            // Only types 5 (horn) and 2 (barrage) are handled; any other value does nothing. After
            // opening the panel, the matching button view goes to the listener as if tapped,
            // without running the layout's own click handler.
            if (5 == chatType) {
                chatLayout.hideInput();
                chatLayout.showHornPanel();
                View view = chatLayout.findViewById(R.id.chat_horn);
                if (view != null) {
                    dispatchClick(view);
                }
            } else if (2 == chatType) {
                chatLayout.hideInput();
                chatLayout.showBarrage();
                View view = chatLayout.findViewById(R.id.chat_barrage);
                if (view != null) {
                    dispatchClick(view);
                }
            }
        }
    }

    //设置当前监听代理
    public void setClickListener(ChatClickListener listener) {
        // Read at click time by dispatchClick, so it can be set before or after attach and a
        // replacement takes effect at once; null stops forwarding.
        clickListener = listener;
    }

    public void setSelectedBarrage(LivePackData livePackData) {
        selectedBarrage = livePackData;
    }
    //————————————————————代理点击————————————————————
    private void dispatchClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public void hideInput(){
        if (chatLayout != null){
            chatLayout.hideInput();
        }
    }

    //————————————————————代理方法————————————————————
    public void pauseChat() {
        if (chatLayout != null) {
            chatLayout.pause();
        }
    }

    public void resumeChat() {
        if (chatLayout != null) {
            chatLayout.resume();
        }
    }

    public String getArticleId() {
        // Example: with no selected barrage and horn beans [A, B], A's article id is returned;
        // with neither, the result is "".
        if (selectedBarrage != null) return selectedBarrage.getArticleId();
        if (hornBeans != null && !hornBeans.isEmpty()) {
            HornBean hornBean = hornBeans.get(0);
            if (hornBean != null) {
                return hornBean.getArticleId();
            }
        }
        return "";
    }

    public long getHornCount() {
        // Sums each bean's count through ParseUtils.parseLong and skips null beans; counts "3" and
        // "5" give 8.
        long count = 0;
        if (hornBeans != null && !hornBeans.isEmpty()) {
            for (int i = 0, size = hornBeans.size(); i < size; i++) {
                HornBean hornBean = hornBeans.get(i);
                if (hornBean != null) count += ParseUtils.parseLong(hornBean.getCount());
            }
        }
        return count;
    }

    /**
     * Like the getters below, returns a fixed fallback before attach: "" here, then 0 for the
     * type, a new LivePackData, and "#505B71" for the colour.
     */
    public String getInputContent() {
        if (chatLayout == null) return "";
        return chatLayout.getInputContent();
    }

    public int getInputType() {
        if (chatLayout == null) return 0;
        return chatLayout.getInputType();
    }

    public LivePackData getSelectBarrage() {
        if (chatLayout == null) return new LivePackData();
        return chatLayout.getSelectBarrage();
    }

    public String getSelectChatColor() {
        if (chatLayout == null) return "#505B71";
        return chatLayout.getSelectChatColor();
    }
    //————————————————————初始化与赋值————————————————————

    /**
     * 绑定
     * 注意：准备完成更新数据
     */
    public void attach(LiveChatNewLayout liveChatNewLayout) {
        // A null layout is ignored and any layout already attached stays.
        if (liveChatNewLayout == null) return;
        chatLayout = liveChatNewLayout;
        //准备完成用绑定时数据填充
        if (textColors != null && !textColors.isEmpty()) {
            chatLayout.setTextColors(textColors);
        }
        if (hornBeans != null && !hornBeans.isEmpty()) {
            chatLayout.setHornCount(getHornCount());//通知layout更新小喇叭数量
        }
        // Listeners are bound on each attach, to the layout just attached.
        bindListeners();
    }

    private void bindListeners() {
        // Each handler does its layout-side step first, if it has one, then forwards the clicked
        // view to dispatchClick.
        chatLayout.setOnSendListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(v);
            }
        });
        chatLayout.setOnVipListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(v);
            }
        });
        chatLayout.setOnTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to plain text clears the selected barrage, so getArticleId falls back
                // to the horn beans.
                setSelectedBarrage(null);
                if (chatLayout != null) {
                    chatLayout.hideInput();//弹幕->文字  取消弹幕选择
                }
                dispatchClick(v);
            }
        });
        chatLayout.setOnColorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatLayout != null) {
                    chatLayout.showColorPanel();
                }
                dispatchClick(v);
            }
        });
        chatLayout.setOnHornClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The horn panel opens only when at least one horn bean is loaded, but the click
                // is forwarded either way.
                if (chatLayout != null && hornBeans != null && !hornBeans.isEmpty()) {
                    chatLayout.showHornPanel();
                }
                dispatchClick(v);
            }
        });
        chatLayout.setOnHornShowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatLayout != null) {
                    chatLayout.showHornList();
                }
                dispatchClick(v);
            }
        });
        chatLayout.setOnBarrageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatLayout != null) {
                    chatLayout.showBarrage();
                }
                dispatchClick(v);
            }
        });
    }
}
