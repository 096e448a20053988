/*
 * Collects a title, a reason and a price for one or two matches and publishes them as a
 * recommendation. start packs MaterialPublishParams into the intent, initView reads it back, and
 * initData turns its match list into matchIdList before asking the presenter for match info and
 * the publish rule. The LiveData observers registered in bindDataObserver fill the match cards,
 * the price selector and the page state. Tapping publish validates the form in publishAction,
 * builds a MaterialPublishReqBody, screens the title and then the reason through SearchRepository,
 * and only then posts it. Success broadcasts an event, opens MatSeActivity and closes this screen.
 */
package com.talvitia.sports.gsb2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.binding.ClickThrottle;
import app.community.util.SearchRepository;
import app.config.AppConstants;
import app.home.dialog.HomeBottomDialog;

import com.talvitia.sports.baselib.utils.KeyboardHelper;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.SimpleTextWatcher;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.data.bean.InspectionType;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.home.widget.BaseHomeDialog;
import com.talvitia.sports.gsb2.model.entity.MatchInfoBean;
import com.talvitia.sports.gsb2.model.entity.MaterialOddViewModel;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishMatch;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishMatchViewModel;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishParams;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishReqBody;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishReqMatch;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishReqMatchOdd;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishRule;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishSuccessEvent;
import com.talvitia.sports.gsb2.model.entity.OddInfoBean;
import com.talvitia.sports.gsb2.model.vm.MaterialPublishPresenterVM;
import com.talvitia.sports.gsb2.view.widget.MaterialPriceSelectorView;
import com.talvitia.sports.gsb2.view.widget.MaterialPublishMatchView;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * 推介发布页面（填写标题、理由与价格）
 *
 */
public class EventListActivity extends BaseRefreshActivity {

    private ImageView ivBack;
    /**
     * Obtained in initVM; every network request on this screen goes through it, and its LiveData
     * fields are observed in bindDataObserver.
     */
    private MaterialPublishPresenterVM mPresenter;
    private PlaceholderView placeholder;
    /**
     * Read from the "params" extra in initView and left null if that extra is missing or of
     * another type. initData tolerates null, but showMatchInfo and the publish-success observer
     * read it directly and so need it set.
     */
    private MaterialPublishParams publishParams;
    /**
     * [matchId, matchId]
     */
    private List<String> matchIdList = new ArrayList<>();

    /**
     * 赛事
     */
    private MaterialPublishMatchView materialMatch1;
    /**
     * Second match card; publishAction reads it only while it is VISIBLE, and showMatchInfo makes
     * it visible only when at least two matches come back.
     */
    private MaterialPublishMatchView materialMatch2;
    private View vDividerMatch2;

    /**
     * 标题
     */
    private EditText etInputTitle;
    /**
     * 理由
     */
    private EditText etInputContent;

    /**
     * 价格数据
     */
    private MaterialPriceSelectorView selectorPrice;

    /**
     * 发布
     */
    private TextView tvPublish;

    /**
     * 是否检测标题和推荐理由
     */
    private boolean checkPublish = true;
    /**
     * Set by the title screening callback and read by the reason screening callback, so a reason
     * that passes still does not publish once the title was flagged; the title callback resets it
     * to false whenever it reports an error code.
     */
    private boolean titleIsHaveWord = false;

    /**
     * Accepts either a Fragment or an Activity as owner and puts the params under the "params"
     * key; a null owner or any other owner type starts nothing. For a Fragment the intent is built
     * from fragment.getActivity() but started through the fragment.
     */
    public static void start(LifecycleOwner owner, MaterialPublishParams params) {
        if (owner == null) {
            return;
        }

        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            Intent intent = new Intent(fragment.getActivity(), EventListActivity.class);
            intent.putExtra("params", params);
            fragment.startActivity(intent);
        } else if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            Intent intent = new Intent(activity, EventListActivity.class);
            intent.putExtra("params", params);
            activity.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.kf;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MaterialPublishPresenterVM.class);
    }

    @Override
    protected void initView() {
        // Refresh and load-more are turned off right after the refresh view is set up; this screen
        // reloads match data only through the placeholder's retry listener.
        placeholder = (PlaceholderView) findView(R.id.l9);
        initRefreshView();
        enableRefresh(false);
        enableLoadMore(false);

        ivBack = (ImageView) findView(R.id.zc8);
        tvPublish = (TextView) findView(R.id.lbz);
        materialMatch1 = (MaterialPublishMatchView) findView(R.id.ljh);
        materialMatch2 = (MaterialPublishMatchView) findView(R.id.lj3);
        vDividerMatch2 = findView(R.id.ljk);

        etInputTitle = (EditText) findView(R.id.lcx);
        etInputContent = (EditText) findView(R.id.lcy);
        selectorPrice = (MaterialPriceSelectorView) findView(R.id.ljr);

        // Any extra that is not a MaterialPublishParams is ignored, leaving publishParams null.
        Intent intent = getIntent();
        if (intent != null) {
            Serializable object = intent.getSerializableExtra("params");
            if (object instanceof MaterialPublishParams) {
                publishParams = (MaterialPublishParams) object;
            }
        }
    }

    @Override
    protected void bindEvent() {
        // Retry requests match info again only when initData collected at least one match id; with
        // an empty list the tap does nothing.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchIdList != null && !matchIdList.isEmpty()) {
                    showPageLoading();
                    mPresenter.getMatchInfo(matchIdList);
                }

            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAction();
            }
        });

        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickThrottle reports as rapid are dropped before publishAction runs.
                if (ClickThrottle.isRapidClick()) return;
                publishAction();
            }
        });

        TouchVibrationManager.instance.attachFeedback(tvPublish);

        // Each watcher rereads the other field, so the button state follows both trimmed texts;
        // e.g. title "abc" with an empty reason keeps the button disabled.
        etInputTitle.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String content = s.toString().trim();
                    String content2 = etInputContent.getText().toString().trim();
                    enablePublishView(content, content2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same as the title watcher with the roles of the two fields swapped.
        etInputContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String title = etInputTitle.getText().toString().trim();
                    String reason = s.toString().trim();
                    enablePublishView(title, reason);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Registers the LiveData observers with this activity as lifecycle owner.
        bindDataObserver();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, hides the keyboard if the focused view is an EditText and the touch
        // is outside its bounds; the event is passed on to super in every case, so normal dispatch
        // continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();

            if (isShouldHideKeyboard(view, ev)) {
                KeyboardHelper.hideKeyboard(getContext());
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initData() {
        if (publishParams != null) {
            List<MaterialPublishMatch> matchList = publishParams.getMatchList();
            if (matchList != null && !matchList.isEmpty()) {
                int size = matchList.size();
                // Null entries are skipped, so matchIdList can be shorter than the params list;
                // e.g. [m1, null] yields [m1].
                for (int i = 0; i < size; i++) {
                    MaterialPublishMatch item = matchList.get(i);
                    if (item != null) {
                        matchIdList.add(item.getMatchId());
                    }
                }

                if (!matchIdList.isEmpty()) {
                    showPageLoading();
                    mPresenter.getMatchInfo(matchIdList);
                }
            }
        }

        // Requested whether or not any match ids were found; its observer feeds the price
        // selector.
        mPresenter.getPublishRule();
    }

    private void enablePublishView(String title, String reason) {
        // The button is both enabled and selected only when both trimmed texts are non-empty; the
        // length limits are checked later in publishAction.
        tvPublish.setEnabled(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(reason));
        tvPublish.setSelected(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(reason));
    }


    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            // The focused view's window position plus its size gives its rectangle, and the method
            // returns true when the touch lies outside it. Comparisons are strict, so a touch
            // exactly on an edge counts as outside; e.g. left 100 and width 200: x=150 gives
            // false, x=100 gives true.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void bindDataObserver() {
        // Initial load: hides the page loader, then on non-empty data shows the match cards and
        // the publish button. Otherwise it shows a page error with the server message or
        // R.string.mp and hides the publish button.
        mPresenter.matchInfoData.observe(this, new Observer<Resource<List<MaterialPublishMatchViewModel>>>() {
            @Override
            public void onChanged(Resource<List<MaterialPublishMatchViewModel>> listResource) {
                hidePageLoading();
                if (listResource != null) {
                    List<MaterialPublishMatchViewModel> data = listResource.getData();
                    if (data != null && !data.isEmpty()) {
                        tvPublish.setVisibility(View.VISIBLE);
                        showMatchInfo(data);
                    } else {
                        String msg = listResource.getMessage();
                        showPageError(TextUtils.isEmpty(msg) ? getString(R.string.mp) : msg);
                        tvPublish.setVisibility(View.GONE);
                    }
                } else {
                    showPageError(getString(R.string.mp));
                    tvPublish.setVisibility(View.GONE);
                }
            }
        });

        // Refresh after a match-changed publish failure: updates the existing cards in place and
        // reports any failure only by toast, keeping the page as it is.
        mPresenter.matchInfoChangeData.observe(this, new Observer<Resource<List<MaterialPublishMatchViewModel>>>() {
            @Override
            public void onChanged(Resource<List<MaterialPublishMatchViewModel>> listResource) {
                if (listResource != null) {
                    List<MaterialPublishMatchViewModel> data = listResource.getData();
                    if (data != null && !data.isEmpty()) {
                        showMatchInfoChange(data);
                    } else {
                        String msg = listResource.getMessage();
                        ToastUtils.show(TextUtils.isEmpty(msg) ? getString(R.string.mp) : msg);
                    }
                } else {
                    ToastUtils.show(getString(R.string.mp));
                }
            }
        });


        // On success, posts to the LiveEventBus key "KEY_MATERIAL_PUBLISH_SUCCESS", passes the
        // returned data and isFromMatchSelect to MatSeActivity, and finishes. A failure with code
        // 80037 or the MSG_MATCH_CHANGED message re-fetches match info through matchInfoChangeReq;
        // any other failure toasts its message or R.string.mp.
        mPresenter.publishResponse.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> dynamicIdResource) {
                hideDialogLoading();
                if (dynamicIdResource != null) {
                    if (dynamicIdResource.isSuccess()) {
                        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class).post(new MaterialPublishSuccessEvent());
                        MatSeActivity.navigate2publishSuccess(EventListActivity.this, dynamicIdResource.getData(), publishParams.isFromMatchSelect());
                        finish();

                    } else {
                        String msg = dynamicIdResource.getMessage();
                        int code = dynamicIdResource.getCode();
                        if (80037 == code || AppConstants.MSG_MATCH_CHANGED.equals(msg)) {
                            matchInfoChangeReq();
                            ToastUtils.show(AppConstants.MSG_MATCH_CHANGED);
                        } else {
                            ToastUtils.show(TextUtils.isEmpty(msg) ? getString(R.string.mp) : msg);
                        }
                    }
                } else {
                    ToastUtils.show(getString(R.string.mp));
                }
            }
        });

        // Failed responses and null rules are ignored, leaving the price selector without a rule.
        mPresenter.publishRuleResponse.observe(this, new Observer<Resource<MaterialPublishRule>>() {
            @Override
            public void onChanged(Resource<MaterialPublishRule> ruleResource) {
                hideDialogLoading();
                if (ruleResource != null && ruleResource.isSuccess()) {
                    MaterialPublishRule publishRule = ruleResource.getData();
                    if (publishRule != null) {
                        selectorPrice.setPublishRule(publishRule);
                    }
                }
            }
        });
    }

    /**
     * Bottom dialog whose confirm dismisses it and whose cancel does nothing; the listener is
     * attached after show().
     */
    private void showToastDialog(String msg) {
        HomeBottomDialog dialog = new HomeBottomDialog(this, msg, false);
        dialog.show();
        dialog.setListener(new BaseHomeDialog.ToastDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void finishAction() {
        finish();
    }

    /**
     * Checks run in order: each visible card with data must have a selected odd, at least one
     * match must be collected, the trimmed title must be 10 to 50 characters and the trimmed
     * reason 30 to 1000. The first failure shows a dialog and stops; e.g. a 9-character title
     * shows R.string.mf without the reason being checked.
     */
    private void publishAction() {
        MaterialPublishReqBody reqBody = new MaterialPublishReqBody();
        List<MaterialPublishReqMatch> matchList = new ArrayList<>();
        // A visible card whose getData() is null is skipped rather than rejected; the empty-list
        // check below catches the case where no card contributed.
        if (materialMatch1.getVisibility() == View.VISIBLE) {
            MaterialPublishMatchViewModel viewModel = materialMatch1.getData();
            if (viewModel != null) {
                List<MaterialOddViewModel> selectedOdd = viewModel.getSelectOdd();
                if (selectedOdd == null || selectedOdd.isEmpty()) {
                    showToastDialog(AppConstants.MSG_SELECT_ODD);
                    return;
                }
                matchList.add(assembleReqMatch(viewModel));
            }
        }

        if (materialMatch2.getVisibility() == View.VISIBLE) {
            MaterialPublishMatchViewModel viewModel2 = materialMatch2.getData();
            if (viewModel2 != null) {
                List<MaterialOddViewModel> selectedOdd = viewModel2.getSelectOdd();
                if (selectedOdd == null || selectedOdd.isEmpty()) {
                    showToastDialog(AppConstants.MSG_SELECT_ODD);
                    return;
                }
                matchList.add(assembleReqMatch(viewModel2));
            }
        }

        // Level label and author name are always sent empty.
        reqBody.setLevelLabel("");
        reqBody.setAuthorName("");

        if (matchList.isEmpty()) {
            showToastDialog(AppConstants.MSG_SELECT_ODD);
            return;
        }

        reqBody.setMatchList(matchList);

        String title = etInputTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToastDialog(getString(R.string.mn));
            return;
        } else {
            if (title.length() < 10) {
                showToastDialog(getString(R.string.mf));
                return;
            }
            if (title.length() > 50) {
                showToastDialog(getString(R.string.mi));
                return;
            }
            reqBody.setTitle(title);
        }

        String content = etInputContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToastDialog(getString(R.string.mz));
            return;
        } else {
            if (content.length() < 30) {
                showToastDialog(getString(R.string.mw));
                return;
            }

            if (content.length() > 1000) {
                showToastDialog(getString(R.string.m9));
                return;
            }

            reqBody.setReason(content);
        }

        // An empty price asks for confirmation and publishes free on confirm; "0" publishes free
        // at once with pay type "0"; any other price is sent with the selector's pay type.
        String selectedPrice = getSelectedPrice();
        String payType = selectorPrice.getPayType();
        if (TextUtils.isEmpty(selectedPrice)) {
            final MessageDialog dialog = new MessageDialog(EventListActivity.this,
                    getString(R.string.m6), getString(R.string.mx));
            dialog.show();
            dialog.setConfirmText(getString(R.string.hm));
            // reqBody is captured here, so it must stay effectively final. Confirm sets price and
            // pay type to "0" and continues into doPublish; cancel only closes the dialog and
            // nothing is sent.
            dialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    //免费发布
                    reqBody.setPrice("0");
                    reqBody.setPayType("0");
                    doPublish(reqBody);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            // Returns so the publish waits for the dialog answer instead of falling through to
            // doPublish.
            return;
        } else if (!"0".equals(selectedPrice)) {
            reqBody.setPrice(selectedPrice);
            reqBody.setPayType(payType);
        } else {
            reqBody.setPrice("0");
            reqBody.setPayType("0");
        }

        //发布
        doPublish(reqBody);

    }


    private void doPublish(MaterialPublishReqBody reqBody) {
        // With checkPublish true the body goes through screening, which calls postPublish only
        // after both checks pass; otherwise it is posted directly.
        if (checkPublish) {
            checkTitleAndContent(reqBody);
        } else {
            postPublish(reqBody);
        }
    }

    /**
     * Builds one request match from a card's view model; selectOdd must be non-empty because
     * get(0) is read unguarded. The first selected odd fills ods and ptResult, a second one fills
     * bothOds and bothPtResult, and any further selections are ignored. Team, league and odds
     * fields are copied only when the MatchInfoBean is non-null.
     */
    private MaterialPublishReqMatch assembleReqMatch(MaterialPublishMatchViewModel matchViewModel) {
        MaterialPublishReqMatch reqMatch = new MaterialPublishReqMatch();

        List<MaterialOddViewModel> selectOdd = matchViewModel.getSelectOdd();
        MatchInfoBean matchInfoBean = matchViewModel.getMatch();
        MaterialOddViewModel firstOdd = selectOdd.get(0);
        if (firstOdd != null) {
            reqMatch.setOds(firstOdd.getValue());
            if (matchInfoBean != null) {
                reqMatch.setPtResult(firstOdd.getPtsResult(matchInfoBean.getSportType()));
            }
        }
        if (selectOdd.size() > 1) {
            MaterialOddViewModel oddViewModel2 = selectOdd.get(1);
            if (oddViewModel2 != null) {
                reqMatch.setBothOds(oddViewModel2.getValue());
                if (matchInfoBean != null) {
                    reqMatch.setBothPtResult(oddViewModel2.getPtsResult(matchInfoBean.getSportType()));
                }
            }
        }
        if (matchInfoBean != null) {
            String playType = matchViewModel.getPlayType();
            reqMatch.setGuestTeamName(matchInfoBean.getGuestTeamName());
            reqMatch.setHostTeamName(matchInfoBean.getHostTeamName());
            reqMatch.setLabels(matchInfoBean.getLabels());
            reqMatch.setLeagueId(matchInfoBean.getLeagueId());
            reqMatch.setLeagueName(matchInfoBean.getLeagueName());
            reqMatch.setMatchId(matchInfoBean.getMatchId());
            reqMatch.setMatchStatus(matchInfoBean.getStatus());
            // The match time string is parsed as a long timestamp and reformatted as "yyyy-MM-dd
            // HH:mm:ss".
            reqMatch.setMatchTime(DateUtils.formatTimestamp(ParseUtils.parseLong(matchInfoBean.getMatchTime()), "yyyy-MM-dd HH:mm:ss"));
            reqMatch.setPlayType(playType);
            reqMatch.setSportId(matchInfoBean.getSportType());

            OddInfoBean oddInfoBean = matchViewModel.getPlayOdd();
            // Without play odds the match is returned with no hp and no matchOdd set.
            if (oddInfoBean == null) {
                return reqMatch;
            }

            // Play types "1", "3" and "5" carry the getOvalueNum value as hp; every other type
            // sends hp as an empty string, both on the match and on its odd.
            boolean containHp = "1".equals(playType) || "3".equals(playType) || "5".equals(playType);
            if (containHp) {
                reqMatch.setHp(oddInfoBean.getOvalueNum());
            } else {
                reqMatch.setHp("");
            }
            MaterialPublishReqMatchOdd reqMatchOdd = new MaterialPublishReqMatchOdd();
            reqMatchOdd.setWin(oddInfoBean.getValueForType1());

            // The draw slot depends on play type: "2" and "5" use getValueForTypeX, "3" uses
            // getOvalueNum, and "1" and every other type use getOvalue; e.g. play type "4" falls
            // to the else branch and sends getOvalue.
            if ("2".equals(playType) || "5".equals(playType)) {
                reqMatchOdd.setDraw(oddInfoBean.getValueForTypeX());

            } else if ("1".equals(playType)) {
                reqMatchOdd.setDraw(oddInfoBean.getOvalue());

            } else if ("3".equals(playType)) {
                reqMatchOdd.setDraw(oddInfoBean.getOvalueNum());

            } else {
                reqMatchOdd.setDraw(oddInfoBean.getOvalue());

            }
            reqMatchOdd.setLose(oddInfoBean.getValueForType2());
            reqMatchOdd.setPlayType(oddInfoBean.getTypeId());
            reqMatchOdd.setHp(containHp ? oddInfoBean.getOvalueNum() : "");
            reqMatch.setMatchOdd(reqMatchOdd);

        }
        return reqMatch;
    }

    private void postPublish(MaterialPublishReqBody reqBody) {
        // Shows the dialog loader that the publishResponse observer hides.
        showDialogLoading();
        mPresenter.postPublish(reqBody);
    }

    /**
     * 检测内容是否包含屏蔽词，有则替换
     */
    private void checkContent(final MaterialPublishReqBody reqBody) {
        // Screens the reason with type 2. onSuccess2 writes the returned highlighted text into the
        // reason field and does not publish; onError publishes unless the title was flagged.
        SearchRepository.getInstance().searchHighlighted(2, reqBody.getReason(), InspectionType.MATERIAL_COMMENT, this, new SearchRepository.SearchHighlightCallback() {
            @Override
            public void onSuccess2(SpannableString spannableString) {
                setHighText(etInputContent, spannableString);
            }

            @Override
            public void onError(int errorType) {
                if (titleIsHaveWord) {//标题含屏蔽词时不发布
                    return;
                }
                postPublish(reqBody);
            }
        });
    }

    /**
     * 先检测标题，再检测内容
     */
    private void checkTitleAndContent(final MaterialPublishReqBody reqBody) {
        // Screens the title with type 1. onSuccess2 flags the title, writes the highlighted text
        // into the title field and still screens the reason, so both fields can be highlighted.
        // onError clears the flag; only errorType 200 goes on to the reason check, and any other
        // value shows a fixed toast and stops.
        SearchRepository.getInstance().searchHighlighted(1, reqBody.getTitle(), InspectionType.MATERIAL_COMMENT, this, new SearchRepository.SearchHighlightCallback() {
            @Override
            public void onSuccess2(SpannableString spannableString) {
                setHighText(etInputTitle, spannableString);
                titleIsHaveWord = true;
                checkContent(reqBody);
            }

            @Override
            public void onError(int errorType) {
                titleIsHaveWord = false;
                if (errorType == 200) {
                    checkContent(reqBody);
                } else {
                    //其他情况
                    ToastUtils.show("您发布的内容有广告嫌疑，请重新编辑");
                }

            }
        });
    }

    private void setHighText(EditText editText, SpannableString spannableString) {
        if (editText != null) {
            try {
                // A failing setText is caught and printed, leaving the field unchanged.
                editText.setText(spannableString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns the selector's price string; publishAction treats an empty value as no price chosen
     * and offers free publishing.
     */
    private String getSelectedPrice() {
        return selectorPrice.getPrice();
    }

    /**
     * Returns false; keyboard hiding on touch is done in dispatchTouchEvent above.
     */
    @Override
    protected boolean isTouchHideSoftInput() {
        return false;
    }

    @Override
    protected void processClick(View v) {
    }

    /**
     * Pairs each returned view model with the launch match at the same index to get team ranks, so
     * publishParams must hold at least as many matches as are shown. The second card and its
     * divider appear only for two or more results, and results beyond the second are not shown.
     */
    private void showMatchInfo(List<MaterialPublishMatchViewModel> datas) {
        boolean isTwo = datas.size() > 1;
        MaterialPublishMatchViewModel one = datas.get(0);
        MaterialPublishMatch original1 = publishParams.getMatchList().get(0);
        String hostRank = original1.getHostTeamRank();
        String guestRank = original1.getGuestTeamRank();
        materialMatch1.setMatchData(one, isTwo, hostRank, guestRank);
        if (isTwo) {
            MaterialPublishMatchViewModel two = datas.get(1);
            MaterialPublishMatch original2 = publishParams.getMatchList().get(1);
            String hostRank2 = original2.getHostTeamRank();
            String guestRank2 = original2.getGuestTeamRank();
            materialMatch2.setMatchData(two, isTwo, hostRank2, guestRank2);
            materialMatch2.setVisibility(View.VISIBLE);
            vDividerMatch2.setVisibility(View.VISIBLE);
        } else {
            materialMatch2.setVisibility(View.GONE);
            vDividerMatch2.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the cards in place without rank data; the second card is updated only when two
     * results arrive, and its visibility is left as it was.
     */
    private void showMatchInfoChange(List<MaterialPublishMatchViewModel> datas) {
        boolean isTwo = datas.size() > 1;
        MaterialPublishMatchViewModel one = datas.get(0);
        materialMatch1.updateMatchData(one, isTwo);
        if (isTwo) {
            MaterialPublishMatchViewModel two = datas.get(1);
            materialMatch2.updateMatchData(two, isTwo);
        }
    }

    /**
     * Reuses the ids collected in initData.
     */
    private void matchInfoChangeReq() {
        mPresenter.getMatchInfoChange(matchIdList);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void onBackPressed() {
        finishAction();
        super.onBackPressed();
    }
}
