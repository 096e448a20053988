/*
 * Shows the invite-earnings page: the rule text and a minimum amount come in through the launch
 * intent, and InviteVM loads the account and invite data. Loading happens on every resume and
 * after a KEY_INVITE_SHARE_SUCCESS event. A RESULT_OK return from a launched screen only reloads
 * the invite data. onSuccessHandler copies the returned InviteBean into fields and labels, and
 * stores the invite URL in UserSession for the share button. The two buttons and the title bar's
 * right action open other screens with those cached values. initData relies on initView having
 * assigned the buttons and on initVM having assigned mPresenter.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.base.template.ItemTemplateActivity;
import com.talvitia.sports.common.base.template.ItemTemplateVM;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.sharesdk.ResponseCallback;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.common.sharesdk.ShareHelper2;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.InviteBean;
import com.talvitia.sports.user.ui.account.activity.vm.InviteVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;

import app.rx.MainScheduler;

import app.rx.IoScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.disposables.Disposable;

import result.DataResult;
import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * 好友邀请省钱
 */
@Route(path = "/USER/AccSetBrActivity")
public class AccSetBrActivity extends ItemTemplateActivity<InviteBean> {
    private InviteVM mPresenter;

    private int alreadyMoney;
    private int totalMoney;
    private int totalCommiss;
    private Button wd;
    private Button visit;
    private TextView tvVisit;
    private TextView award;
    private TextView wdTip;


    private String svisit;  //直接邀请数
    private String saward; //奖励总额
    private String ruleExplain;
    private String leastMoney;

    /**
     * Copies the bundled invite_logo.png asset into a cache file and returns that file's absolute
     * path. The bitmap is decoded and then re-encoded as PNG, so the quality value of 100 has no
     * effect. It is recycled once written, because nothing reads it afterwards.
     */
    private String saveImage() throws Exception {
        AssetManager manager = mContext.getAssets();
        InputStream is = manager.open("invite_logo.png");
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        File f = ResponseCallback.getCacheFile(mContext, "invite_logo.png");
        FileOutputStream fOut = new FileOutputStream(f);

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        fOut.close();
        bitmap.recycle();
        return f.getAbsolutePath();
    }

    /**
     * The three extra keys must match the ones read back in getUid and initView. A value that is
     * not passed comes back as null.
     */
    public static void startActivity(Context context, String uid, String ruleExplain, String leastMoney) {
        Intent in = new Intent();
        in.setClass(context, AccSetBrActivity.class);
        in.putExtra("uid", uid);
        in.putExtra("ruleExplain", ruleExplain);
        in.putExtra("leastMoney", leastMoney);
        context.startActivity(in);
    }

    /**
     * Reads the intent on each call, so it returns null whenever the launcher gave no uid.
     */
    public String getUid() {
        return getIntent().getStringExtra("uid");
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.z0i;
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return null;
    }

    @Override
    protected String getCenterText() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        ruleExplain = getIntent().getStringExtra("ruleExplain");
        leastMoney = getIntent().getStringExtra("leastMoney");
        // The layout's own text stays when the rule text is null or empty. Scrolling is enabled on
        // the view in either case.
        if (!TextUtils.isEmpty(ruleExplain)) {
            TextView sut = (TextView) findViewById(R.id.sut);
            sut.setText(ruleExplain);
        }
        ((TextView) findViewById(R.id.sut)).setMovementMethod(ScrollingMovementMethod.getInstance());

        TextView mTitleText = commonTitleBar.getCenterTextView();
        mTitleText.setText(AppUtils.getString2(R.string.zld));
        mTitleText.setTextColor(Color.parseColor("#1e1e1e"));
        commonTitleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        commonTitleBar.getRightImageButton().setImageResource(R.drawable.z7v);

        wd = (Button) findViewById(R.id.sum);
        visit = (Button) findViewById(R.id.su8);
        tvVisit = (TextView) findViewById(R.id.su1);
        award = (TextView) findViewById(R.id.suq);
        wdTip = (TextView) findViewById(R.id.sup);
        wd.setText("立即" + AppConstants.CURRENCY_NAME);

        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {

            @Override
            public void onClicked(View view, int action, String content) {
                // Actions 1 and 2 both go back. Actions 3 and 4 both open GroupInfoActivity with
                // svisit and saward, which stay null until the first successful load.
                if (action == 2 || action == 1) {
                    onLeftClick();
                } else if (action == 4 || action == 3) {
                    GroupInfoActivity.startActivity(AccSetBrActivity.this, getUid(), svisit, saward);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Pull-to-refresh is turned off; reloads come from onResume, the share-success event and
        // onActivityResult instead.
        getSmartRefreshLayout().setEnableRefresh(false);
        wd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The int amounts are 0 until onSuccessHandler has run, so an early tap passes
                    // zeros.
                    ThBiPhActivity.startActivity(AccSetBrActivity.this, getUid(),
                            alreadyMoney, totalMoney, totalCommiss, leastMoney);
                } catch (Exception e) {

                }
            }
        });

        visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is filled in by onSuccessHandler through UserSession.setInviteUrl. While
                // it is null or empty, the tap does nothing.
                final String inviteUrl = UserSession.getInviteUrl();
                if (!TextUtils.isEmpty(inviteUrl)) {

                    Observable.create(new ObservableOnSubscribe<String>() {

                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        }
                    }).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(new io.reactivex.Observer<String>() {

                        @Override
                        public void onSubscribe(Disposable t) {

                        }

                        @Override
                        public void onNext(String s) {
                            ShareContent shareContent;
                            // A null rule text is replaced with "". The invite URL goes into two
                            // positions, and the string emitted by the observable goes into the
                            // fourth argument.
                            shareContent = new ShareContent(AppConstants.APP_NAME, inviteUrl, TextUtils.isEmpty(ruleExplain) ? "" : ruleExplain, s, inviteUrl, getUid(), "0");
                            ShareHelper2.showSimplePanel(AccSetBrActivity.this, shareContent);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Any error from the observable chain ends in a toast and no share
                            // panel.
                            ToastUtils.show(AppUtils.getString2(R.string.zl3));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                }
            }
        });


        // Writes the returned string into the tip as it is, with no unit conversion and no space.
        // onSuccessHandler converts alreadyMoney instead, so the label shows whichever result
        // arrives last.
        mPresenter.liveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isSuccess()) {
                    wdTip.setText("已" + AppConstants.CURRENCY_NAME + resource.getData() + "元");
                }
            }
        });

        // A successful share triggers the same two requests as onResume, so the counts and amounts
        // refresh without leaving the page.
        LiveEventBus.get("KEY_INVITE_SHARE_SUCCESS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mPresenter.getAccount();
                mPresenter.loadData();
            }
        });
    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(InviteVM.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads, and only the invite data; getAccount is not called again here.
        if (resultCode == RESULT_OK) {
            mPresenter.loadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display as well as on every return, so both requests fire each time
        // the page comes to the front.
        mPresenter.getAccount();
        mPresenter.loadData();
    }

    @Override
    public void onSuccessHandler(DataResult dataResult) {
        placeholder.hide();
        // With null data the fields and labels keep their previous values, though the placeholder
        // is still hidden.
        if (dataResult.getData() != null) {
            InviteBean entity = (InviteBean) dataResult.getData();
            // svisit and saward are kept as strings for the title bar's GroupInfoActivity call.
            // The three ints are kept for the ThBiPhActivity call.
            svisit = String.valueOf(entity.getTotalCount());
            saward = String.valueOf(entity.getTotalCommiss());
            alreadyMoney = entity.getAlreadyMoney();
            totalMoney = entity.getTotalMoney();
            totalCommiss = entity.getTotalCommiss();
            tvVisit.setText(svisit);
            // Amounts are in hundredths; the fraction is kept: 250 shows "2.50", 1200 shows "12".
            award.setText(StringFormatUtils.centsToYuanSimple(saward));
            wdTip.setText("已" + AppConstants.CURRENCY_NAME + " " + StringFormatUtils.centsToYuanSimple(alreadyMoney + "") + "元");
            UserSession.setInviteUrl(entity.getInviteUrl());
        }
    }

    @Override
    public void onFailedHandler(int errorCode, String msg) {
        getPlaceholder().showError(AppUtils.getString2(R.string.zl5));
    }

    @Override
    public ItemTemplateVM getVM() {
        // Hands the same InviteVM instance to the template base class; it is null until initVM has
        // run.
        return mPresenter;
    }
}
