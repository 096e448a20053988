/*
 * Full-screen gift dialog with three areas: a list panel with a RecyclerView of LoginGift items
 * and a get button, a register panel showing a styled tip text, and a gift panel that plays a
 * prize animation over an SVGA background decoded from assets. showWithGifts shows the dialog and
 * fills the list. updateGifts refills the list shared with the adapter, re-applies the layout for
 * the login state and restarts the background animation. Taps on the get button and on list items
 * go to GiftListener, where null means no particular gift. Views are bound in onCreate, so the
 * other public methods need the dialog to have been shown first.
 */
package com.talvitia.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.context.AppHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.live.data.itemdata.LoginGift;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.gift.RegisterListAdapter;
import com.talvitia.sports7.svgalib.SVGAImageView;
import com.talvitia.sports7.svgalib.SVGAParser;

import app.config.WebPageUrls;

import app.log.Logger;

import com.talvitia.sports7.svgalib.SVGADrawable;
import com.talvitia.sports7.svgalib.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class RegisterGiftDialog extends Dialog implements View.OnClickListener {

    private SVGAParser svgaParser;
    private SVGAImageView svgaView;
    private FrameLayout registerPanel;
    private RelativeLayout contentLayout;
    private FrameLayout listPanel;
    private TextView getButton;
    private RecyclerView giftList;
    private TextView tipText;
    private FrameLayout giftPanel;
    private SVGAImageView giftSvga;
    private ImageView giftImage;
    private RelativeLayout specialGiftLayout;

    /**
     * The adapter is built on this same list instance, so updateGifts changes it in place, and the
     * item click handler reads gifts by position from it.
     */
    private List<LoginGift> gifts = new ArrayList<>();
    private RegisterListAdapter adapter;
    private GiftListener giftListener;

    public RegisterGiftDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void initViews() {

        svgaView = findViewById(R.id.zjr);
        ImageView close = findViewById(R.id.zj7);

        SVGAParser.Companion companion = SVGAParser.Companion;
        svgaParser = companion.shareParser();
        // The parser is initialized with the AppHolder context before any decode in playSvga or
        // showGiftAnimation.
        companion.shareParser().init(AppHolder.getContext());

        giftPanel = findViewById(R.id.zlt);
        giftSvga = findViewById(R.id.zls);
        giftImage = findViewById(R.id.zl0);
        specialGiftLayout = findViewById(R.id.zl8);

        contentLayout = findViewById(R.id.zlp);
        listPanel = findViewById(R.id.z4o);
        getButton = findViewById(R.id.z4f);
        // These lookups search only inside their own panel, listPanel or registerPanel.
        giftList = listPanel.findViewById(R.id.z4n);
        giftList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RegisterListAdapter(gifts);
        giftList.setAdapter(adapter);
        TextView detailLink = listPanel.findViewById(R.id.z4i);
        registerPanel = findViewById(R.id.z4z);
        TextView detailLinkSign = registerPanel.findViewById(R.id.z46);
        tipText = registerPanel.findViewById(R.id.z49);
        LinearLayout backButton = registerPanel.findViewById(R.id.z4w);

        // All six views share this dialog's onClick, which dispatches by view id.
        close.setOnClickListener(this);
        backButton.setOnClickListener(this);
        detailLinkSign.setOnClickListener(this);
        detailLink.setOnClickListener(this);
        giftPanel.setOnClickListener(this);
        getButton.setOnClickListener(this);

        setItemClickListener();
    }

    private void playSvga() {
        if (svgaParser == null) {
            return;
        }
        try {
            // A parse error is ignored, leaving svgaView without a drawable.
            svgaParser.decodeFromAssets("zj1.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    if (svgaView == null) {
                        return;
                    }
                    svgaView.setImageDrawable(drawable);
                    svgaView.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTipText() {
        String text = "小斗：“亲爱的乐动通用户”\n"
                + "研发人员为了上新活动都快被运营折磨秃头啦！\n"
                + "活动期待值 99.99999999999%\n"
                + "即将呈现，敬请期待！ coming soon\n\n"
                + "小斗在透漏一个 小秘密！\n"
                + "球钻，贵族，喇叭，通通送送送！\n\n"
                + "感谢您的关注与支持！";
        // The span offsets below are fixed character indices into this text, so editing the
        // wording shifts which characters they style; an end past the text length makes setSpan
        // throw, and this method does not catch that.
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#ff8500"));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);//true表示sp
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(11, true);//true表示sp
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(11, true);//true表示sp
        //部分文字改变颜色，包括起始下标和终点（不含），以及前景字颜色
        ss.setSpan(blueSpan, 95, 112, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Taken together: characters 0 to 95 at 11sp, 95 to 112 orange at 13sp, 112 to 122 at
        // 11sp, and any characters after 122 at the TextView's own size.
        ss.setSpan(sizeSpan, 95, 112, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeSpan1, 112, 122, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeSpan2, 0, 95, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (tipText != null) {
            tipText.setText(ss);
        }
    }


    /**
     * Switches back to the list: listPanel is shown and registerPanel hidden. When logged in, the
     * zii background and a dp_294 height are used and the get button is hidden; otherwise the
     * background is ziw, the height is dp_334 and the get button stays visible. The cast requires
     * contentLayout's parent to be a LinearLayout.
     */
    public void updateLayout() {
        listPanel.setVisibility(View.VISIBLE);
        registerPanel.setVisibility(View.GONE);
        getButton.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        if (UserSession.isLoggedIn()) {
            contentLayout.setBackgroundResource(R.drawable.zii);
            getButton.setVisibility(View.GONE);
            params.height = (int) getContext().getResources().getDimension(R.dimen.dp_294);
        } else {
            contentLayout.setBackgroundResource(R.drawable.ziw);
            params.height = (int) getContext().getResources().getDimension(R.dimen.dp_334);
        }
        contentLayout.setLayoutParams(params);
    }

    /**
     * Refreshes the list first, which also resets the layout and restarts the background
     * animation, and then shows the prize animation for gift.
     */
    public void showGift(LoginGift gift, List<LoginGift> gifts, String giftName) {
        updateGifts(gifts);
        showGiftAnimation(gift, giftName);
    }

    public void showGiftAnimation(LoginGift gift, String giftName) {
        if (gift == null) {
            return;
        }
        // The gift panel is shown and all three prize views are hidden, so only the view chosen
        // below ends up visible. A null gift returns before this, leaving the panel unchanged.
        giftPanel.setVisibility(View.VISIBLE);
        giftImage.setVisibility(View.GONE);
        giftSvga.setVisibility(View.GONE);
        specialGiftLayout.setVisibility(View.GONE);
        // Prize type "3" together with giftName "1" takes precedence over any animation URL.
        if (gift.getPrizeType().equals("3") && giftName.equals("1")) {
            specialGiftLayout.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(gift.getAppOpenImg())) {
            // 可能是 以下几种格式。
            String animUrl = gift.getAppOpenImg();
            // URLs ending in ".svga" or "svg", such as "a.svga" or "a.svg", go to the SVGA
            // decoder. ".gif" and every other suffix follow the same image-loading path.
            if (animUrl.endsWith(".svga") || animUrl.endsWith("svg")) {
                try {
                    if (svgaParser == null) {
                        return;
                    }
                    giftSvga.setVisibility(View.VISIBLE);
                    // new URL throws on a malformed string, and that exception is caught below.
                    // The decoded drawable is applied in the callback.
                    svgaParser.decodeFromURL(new URL(animUrl), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            if (giftSvga == null) {
                                return;
                            }
                            giftSvga.setImageDrawable(drawable);
                            giftSvga.startAnimation();
                        }

                        @Override
                        public void onError() {
                            Logger.warnTagged3("noble register_gift svg play error");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (animUrl.endsWith(".gif")) {
                giftImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getContext(), animUrl, giftImage);
            } else {
                giftImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getContext(), animUrl, giftImage);
            }
        }
    }

    public void showWithGifts(List<LoginGift> gifts) {
        // show() comes first because it runs onCreate on the first call, which binds the views
        // that updateLayout and updateGifts use. updateLayout then runs again inside updateGifts.
        this.show();
        updateLayout();
        updateGifts(gifts);
    }

    /**
     * Does nothing until both panels are bound in onCreate; the tip text is rebuilt on each call.
     */
    public void showRegisterForm() {
        if (registerPanel != null && listPanel != null) {
            listPanel.setVisibility(View.GONE);
            registerPanel.setVisibility(View.VISIBLE);
            showTipText();
        }
    }

    /**
     * Replaces the contents of the list the adapter shares. A null argument makes addAll throw
     * after the list has already been cleared. Each call also restarts the background decode
     * through playSvga.
     */
    public void updateGifts(List<LoginGift> gifts) {
        this.gifts.clear();
        this.gifts.addAll(gifts);
        adapter.notifyDataSetChanged();
        updateLayout();
        playSvga();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.z46 || id == R.id.z4i) {
            // Both detail links open the same live rules page.
            WebActivity.start(getContext(), WebPageUrls.getLiveRulesUrl(), "活动详情", true, -1);
        } else if (id == R.id.z4f) {
            if (giftListener != null) {
                // The get button passes null because no single gift is selected.
                giftListener.onGetClick(null);
            }
        } else if (id == R.id.zj7) {
            // Close works in two steps: while the prize panel is showing, the first tap hides it
            // and a second tap dismisses the dialog.
            if (giftPanel.getVisibility() == View.VISIBLE) {
                giftPanel.setVisibility(View.GONE);
            } else {
                dismiss();
            }
        } else if (id == R.id.z4w) {
            // Back returns from the register panel to the list without calling updateLayout again.
            listPanel.setVisibility(View.VISIBLE);
            registerPanel.setVisibility(View.GONE);
        } else if (id == R.id.zlt) {
            giftPanel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rx);
        try {
            // Outside taps do not close it, and the window fills the screen in both width and
            // height.
            setCanceledOnTouchOutside(false);

            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setItemClickListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Held by this one listener, so the debounce window is shared by every child view and
            // every position.
            private long lastClickTime = 0;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                long curTime = System.currentTimeMillis();

                // 防止重复点击：600毫秒内的再次点击被忽略
                if (curTime - lastClickTime < 600) {
                    return;
                } else {
                    // Only accepted clicks move the window: taps at 1000, 1400 and 1700 ms accept
                    // the first, drop the second (400 ms later) and accept the third (700 ms after
                    // 1000).
                    lastClickTime = curTime;
                }

                int id = view.getId();
                // The debounce runs before this id test, so a click on any other child within 600
                // ms also suppresses a following z4k click.
                if (id == R.id.z4k) {
                    if (giftListener != null) {
                        // A position beyond the current list reports null instead of throwing.
                        if (gifts.size() > position) {
                            giftListener.onGetClick(gifts.get(position));
                        } else {
                            giftListener.onGetClick(null);
                        }
                    }
                }
            }
        });
    }

    public void setOnGetBtClickListener(GiftListener listener) {
        this.giftListener = listener;
    }

    public interface GiftListener {
        void onGetClick(LoginGift gift);
    }
}
