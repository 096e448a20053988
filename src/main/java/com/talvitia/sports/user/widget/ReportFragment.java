/*
 * Collects a feedback report: the user picks one or more report types from a catalog loaded from
 * the server, writes up to 400 characters and may attach photos, then submits. Selected type ids
 * live in typeId and the photo tiles in listPhotoData, which always ends with an empty add tile,
 * while changeBtnColor keeps the submit button in step with the text and typeId. Submitting runs
 * checkData, then upReportImgs(true), which either sends at once or first uploads each photo. The
 * upload callbacks share count, successCount and errorMsg, and only when every upload succeeds
 * does upReportImgs(false) send the report with the collected image URLs. A successful send calls
 * clear to reset the form.
 */
package com.talvitia.sports.user.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.LayoutManagerFactory;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.CatalogListBean;
import com.talvitia.sports.gsb.data.FileDataBean;
import com.talvitia.sports.user.data.ReportPhotoBean;
import com.talvitia.sports.user.data.SendReportBean;
import com.talvitia.sports.user.ui.account.adapter.ReportPhotoAdapter;
import com.talvitia.sports.user.ui.report.ReportTypeAdapter;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.keyboard.KeyboardHeightObserver;

import app.user.UserApi;

import http.HttpCallback;

import inputfilter.LengthInputFilter;

import imagepicker.ImagePicker;

import imagepicker.PickCallback;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class ReportFragment extends BaseRefreshFragment implements KeyboardHeightObserver.OnKeyboardChangeListener {

    private ScrollView svLayout;
    private LinearLayout containerLayout;
    private PlaceholderView matchPlaceholder;
    private RecyclerView rvReportType;
    private RecyclerView rvReportPhoto;
    private TextView tvReportContent;
    private TextView tvReportType;
    private Button btSendReport;
    private RelativeLayout rlReportContent;
    private EditText etReportContent;
    private UserApi userHttpApi = new UserApi();
    private ViewGroup layoutHint;

    /**
     * Photo tiles for the grid; the last entry is the empty add tile, so a size of 1 means no
     * photos are attached.
     */
    private List<ReportPhotoBean> listPhotoData = new ArrayList<>();
    /**
     * URLs returned by the photo uploads, added in the order the responses arrive and sent as the
     * report's images.
     */
    private List<String> images = new ArrayList<>();

    private KeyboardHeightObserver mKeyboardChangeListener;

    private ReportTypeAdapter reportTypeAdapter = new ReportTypeAdapter();
    private ReportPhotoAdapter reportPhotoAdapter = new ReportPhotoAdapter();


    private boolean etReportMobileIsFocus = false;

    /**
     * Ids of the selected report types, one per selected catalog item.
     */
    private List<Long> typeId = new ArrayList<>();
    /**
     * Number of upload callbacks received in the current batch; together with successCount and
     * errorMsg it is reset at the start and at the end of each batch.
     */
    private int count = 0;
    private int successCount = 0;
    private String errorMsg = "";
    private int keyboardHeight = 0;

    private Handler mHandler = new Handler();

    private List<Item> selectedItems = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.zed;
    }

    @Override
    protected void initView() {
        svLayout = findViewById(R.id.sfb);
        containerLayout = findViewById(R.id.sf1);
        matchPlaceholder = findViewById(R.id.sfa);
        rvReportType = findViewById(R.id.sfm);
        btSendReport = findViewById(R.id.sfe);
        rvReportPhoto = findViewById(R.id.sf0);
        etReportContent = findViewById(R.id.sf8);
        tvReportContent = findViewById(R.id.sfp);
        rlReportContent = findViewById(R.id.sft);
        tvReportType = findViewById(R.id.sfq);

        layoutHint = findViewById(R.id.sfs);

        etReportContent.setFilters(new InputFilter[]{new LengthInputFilter(400, 200)});
        etReportContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = etReportContent.getText();
                // The hint layout shows only while the field is empty, and hides as soon as any
                // character is typed.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    layoutHint.setVisibility(View.VISIBLE);
                } else {
                    layoutHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state is re-checked after every edit, including the programmatic
                // setText("") in clear.
                changeBtnColor();
            }
        });

    }

    public void changeBtnColor() {
        // The button is enabled only when there is text and at least one type is selected; the
        // text is not trimmed here, so whitespace alone enables it, and checkData then rejects
        // that text on submit.
        if (!TextUtils.isEmpty(etReportContent.getText().toString())
                && typeId.size() != 0) {
            btSendReport.setEnabled(true);
        } else {
            btSendReport.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
        getCatalogList();
        setReportPhotoData();
    }

    @Override
    protected void bindEvent() {
        etReportContent.setFilters(new InputFilter[]{new LengthInputFilter(400, 200)});
        matchPlaceholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                matchPlaceholder.showLoading();
                getCatalogList();
            }
        });
        btSendReport.setOnClickListener(this);
        mKeyboardChangeListener = KeyboardHeightObserver.attachTo(getActivity());
        mKeyboardChangeListener.setOnKeyboardChangeListener(this);
        // While a finger is down on the text field, the parent ScrollView is told not to intercept
        // touches, so a drag scrolls the field's own text; UP and CANCEL hand control back.
        etReportContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the EditText still handle the event normally, for focus and
                // cursor placement.
                return false;
            }
        });
    }

    @Override
    protected void processClick(View view) {
        if (view.getId() == R.id.sfe) {//提交
            // Validation runs first; passing true lets upReportImgs upload the attached photos
            // before sending.
            if (checkData()) {
                upReportImgs(true);

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mKeyboardChangeListener is assigned in bindEvent, so this relies on bindEvent having run
        // before the fragment is destroyed.
        mKeyboardChangeListener.removeLayoutListener();
    }

    private void getCatalogList() {
        matchPlaceholder.showLoading();
        // Both callbacks hide the dialog loader; the placeholder's loading view is then replaced
        // by setReportTypeData on success or by showLoadError on failure.
        userHttpApi.getCatalogList(new HttpCallback<CatalogListBean>(this) {
            @Override
            public void onSuccess(final CatalogListBean catalogList) {
                hideDialogLoading();
                setReportTypeData(catalogList);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                showLoadError(code, msg);
            }
        });
    }

    protected void setReportTypeData(final CatalogListBean catalogList) {
        try {
            // A null or empty catalog counts as a failed load and shows the error placeholder with
            // its retry listener.
            if (catalogList == null || catalogList.getRecords() == null ||
                    catalogList.getRecords().size() == 0) {
                matchPlaceholder.showError("数据请求异常");
                return;
            }
            containerLayout.setVisibility(View.VISIBLE);
            matchPlaceholder.setVisibility(View.GONE);
            rvReportType.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(getContext(), 3));
            rvReportType.setAdapter(reportTypeAdapter);
            // addData appends the catalog records to whatever the adapter already holds.
            reportTypeAdapter.addData(catalogList.getRecords());
            reportTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //点击事件
                    final CatalogListBean.CatalogListItemBean bean = catalogList.getRecords().get(position);
                    // The tap flips the bean's status and then mirrors it in typeId; Long.valueOf
                    // makes remove match the boxed id as an object instead of treating it as a
                    // list index.
                    bean.setStatus(!bean.isStatus());
                    if (bean.isStatus()) {
                        typeId.add(Long.valueOf(bean.getId()));
                    } else {
                        typeId.remove(Long.valueOf(bean.getId()));
                    }
                    reportTypeAdapter.notifyItemChanged(position);
                    changeBtnColor();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setReportPhotoData() {
        rvReportPhoto.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(getContext(), 3));
        rvReportPhoto.setAdapter(reportPhotoAdapter);
        // The initial list holds only the add tile, with an empty path and no uri.
        listPhotoData.add(new ReportPhotoBean("", null, false));
        reportPhotoAdapter.setNewData(listPhotoData, selectedItems);
        reportPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击事件
                if (position == listPhotoData.size() - 1 && listPhotoData.size() < 6) {
                    // Each pick may return at most five images, the same cap the tile check keeps.
                    ImagePicker.pickImage(getActivity(), 5, new PickCallback() {
                        @Override
                        public void onPicked(ArrayList<String> images,
                                             ArrayList<Uri> uris,
                                             List<Item> selectList) {
                            openCaptureCallback(images, uris, selectList);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }
            }
        });
    }

    private void openCaptureCallback(ArrayList<String> images,
                                     ArrayList<Uri> uris,
                                     List<Item> selectList) {
        // A new pick replaces every earlier photo instead of adding to them; images and uris are
        // read by the same index, so they must be the same length.
        this.selectedItems = selectList;

        listPhotoData.clear();
        for (int i = 0; i < uris.size(); i++) {
            ReportPhotoBean reportPhotoBean = new ReportPhotoBean(images.get(i), uris.get(i), false);
            listPhotoData.add(reportPhotoBean);
        }
        // The add tile is put back at the end after rebuilding.
        listPhotoData.add(new ReportPhotoBean("", null, false));
        reportPhotoAdapter.setNewData(listPhotoData, selectedItems);
    }

    // Passes the result on to the fragment and all of its child fragments
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(0xffff & requestCode, resultCode, data);
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment child : fragments) {
                if (child != null) {
                    handleResult(child, requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 监听软键盘发生变化
     */
    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        onSoftKeyBoardVisible(isShow, keyboardHeight);
    }

    private void onSoftKeyBoardVisible(boolean isShow, int keyboardHeight) {
        // Only hiding the keyboard changes layout: the scroll view's padding is reset to zero.
        if (!isShow) {
            svLayout.setPadding(0, 0, 0, 0);
            return;
        }
    }

    private boolean checkData() {
        // The checks run in order (a type is selected, the trimmed text is not empty, the text is
        // at most 400 characters), and the first failure shows its toast and stops.
        if (typeId.size() == 0) {
            showToastMsgShort("请选择问题类型");
            return false;
        }
        if (etReportContent == null || etReportContent.getText() == null || TextUtils.isEmpty(etReportContent.getText().toString().trim())) {
            showToastMsgShort("请填写反馈内容");
            return false;
        }
        if (etReportContent == null || etReportContent.getText().length() > 400) {
            showToastMsgShort("反馈内容过长");
            return false;
        }
        return true;
    }

    void upReportImgs(List<File> files) {
        // The counters are reset before any request starts, so callbacks from this batch count
        // from zero.
        count = 0;
        errorMsg = "";
        successCount = 0;

        // The total is fixed before the loop and passed to every callback, so countImgs knows when
        // the last response has arrived.
        final int total = files.size();
        for (File file : files) {
            userHttpApi.uploadFile(file, "image", new HttpCallback<FileDataBean>(this) {
                @Override
                public void onSuccess(FileDataBean fileDataBean) {
                    getImages().add(fileDataBean.getImgUrl());
                    countImgs(total, true);
                }

                @Override
                public void onFailed(int code, String msg) {
                    // Each failure overwrites errorMsg, so after the batch it holds the message of
                    // the last failure to arrive.
                    errorMsg = TextUtils.isEmpty(msg) ? "请求服务失败" : msg;
                    countImgs(total, false);
                    showToastMsgShort(errorMsg);
                }
            });
        }
    }

    private void countImgs(int total, boolean isSuccess) {
        // The batch ends on the total-th callback, in whatever order responses arrive: with 3
        // files where 2 succeed and 1 fails, count reaches 3 with successCount 2, so the error
        // toast shows and no report is sent.
        count++;
        if (isSuccess) {
            successCount++;
        }
        if (count >= total) {
            if (successCount >= total) {
                // Passing false skips the photo check and sends the report with the URLs gathered
                // in images.
                upReportImgs(false);
            } else {
                ToastUtils.show(errorMsg);
            }
            hideDialogLoading();
            // Counters are reset again once the batch ends, whether it succeeded or not.
            count = 0;
            errorMsg = "";
            successCount = 0;
        }
    }

    private List<String> getImages() {
        return images;
    }

    private void showLoadError(int code, String tip) {
        // Codes 200 and 100200 arriving as failures show an empty page; any other code shows the
        // error view with the message.
        if (code != 200 && code != 100200) {
            matchPlaceholder.showError(tip);
        } else {
            matchPlaceholder.showEmpty("");
        }
    }

    private void sendReportDetails(SendReportBean reportBean) {
        userHttpApi.submitReport(reportBean, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                hideDialogLoading();
                showToastMsgShort(getString(R.string.z26));
                // A successful send resets the whole form so the next report starts empty.
                clear();
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                // An empty server message falls back to a string resource.
                if (TextUtils.isEmpty(msg)) {
                    showToastMsgShort(getString(R.string.z2x));
                } else {
                    showToastMsgShort(msg);
                }
            }
        });
    }

    private void sendReportDetails() {
        // typeId and images are handed to the bean as they are, and the content is trimmed before
        // sending.
        SendReportBean sendReportBean = new SendReportBean(UserSession.getUid(), typeId,
                etReportContent.getText().toString().trim(), getImages());
        sendReportDetails(sendReportBean);
    }


    private void clear() {
        // clear resets the uploaded URLs, the photo tiles (back to just the add tile), the type
        // selections, the text and the upload counters.
        if (images != null) {
            images.clear();
        }

        if (listPhotoData != null) {
            listPhotoData.clear();
            listPhotoData.add(new ReportPhotoBean("", null, false));
            reportPhotoAdapter.setNewData(listPhotoData, selectedItems);
        }

        if (reportTypeAdapter.getData() != null && reportTypeAdapter.getData().size() > 0) {
            reportTypeAdapter.clearSelectedStatus();
            typeId.clear();
            changeBtnColor();
        }
        // Clearing the text fires the TextWatcher, which shows the hint again and re-checks the
        // button.
        etReportContent.setText("");

        count = 0;
        successCount = 0;
        errorMsg = "";
    }

    private void upReportImgs(boolean isCheck) {
        // The dialog loader shows for both paths, sending directly or uploading first.
        showDialogLoading("提交中…");

        // With isCheck false, or with only the add tile in the list, the report is sent straight
        // away; for example, 2 photos make the size 3, so the photos are uploaded first.
        if (!isCheck || listPhotoData.size() < 2) {
            sendReportDetails();
        } else {
            getImages().clear();
            List<File> files = new ArrayList<>();
            for (ReportPhotoBean bean : listPhotoData) {
                // Entries with an empty path are skipped, which leaves out the add tile.
                if (!TextUtils.isEmpty(bean.getReportPhotoPaths())) {
                    files.add(new File(bean.getReportPhotoPaths()));
                }
            }

            if (files.size() > 0) {
                //需要上传图片
                upReportImgs(files);
            } else {
                // If no entry has a path, the report is sent without uploading anything.
                sendReportDetails();
            }
        }
    }
}
