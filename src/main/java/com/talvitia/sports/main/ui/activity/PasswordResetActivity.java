/*
 * Scans a QR code, either live through the camera or from an image picked in the album, and
 * returns a key taken from the decoded text to the caller. Camera results come through the
 * CaptureFragment callback built in the constructor, and album results come from
 * CodeUtils.analyzeBitmap. Both paths meet in analyzeResult. It either finishes with RESULT_OK and
 * the key in the extras, or calls analyzeFailed, which opens HotKeywordActivity. The overlay
 * controls and the scan-line animation are set up once, on the first onStart, using the framing
 * rect that ScanCameraManager reports.
 */
package com.talvitia.sports.main.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.config.AppConstants;

import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.main.R;
import com.gyf.immersionbar.ImmersionBar;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhihu.matisse.internal.entity.Item;

import imagepicker.ImagePicker;
import imagepicker.PickCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import scanner.ScanCameraManager;

public class PasswordResetActivity extends AppCompatActivity {

    private final int REQUEST_CODE_ALBUM = 11;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. It is
     * nulled in onPause once the activity is finishing, and the camera failure branch checks it
     * for null before starting anything.
     */
    private Handler handler = new Handler();
    /**
     * Guards initFragmentView so listeners and the infinite animator are created on the first
     * onStart only, not again each time the activity returns from the background.
     */
    private boolean isLoadView = false;
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private ObjectAnimator animator;

    public PasswordResetActivity() {
        // Built in the constructor so the callback already exists when onCreate hands it to the
        // fragment; false marks these results as camera scans.
        this.analyzeCallback = new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                analyzeResult(result, false);
            }

            @Override
            public void onAnalyzeFailed() {
                analyzeFailed(false);
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.re);
        ImmersionBar.with(this).Q(R.color.black_00).H();
        // The capture fragment gets its layout through setFragmentArgs, and it replaces whatever
        // is in the container.
        CaptureFragment fragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(fragment, R.layout.mh);
        fragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.z2y, fragment).commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only when the activity is really finishing, pending delayed starts are dropped and the
        // handler is nulled, so later camera failures are ignored.
        if (isFinishing()) {
            if (null != handler) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The animator repeats forever, so it has to be cancelled here or it would keep driving
        // the scan line after the screen is gone.
        if (null != animator) {
            animator.cancel();
            animator = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // initFragmentView runs after super.onStart, which moves the fragment committed in
        // onCreate forward.
        super.onStart();
        if (!isLoadView) {
            isLoadView = true;
            initFragmentView();
        }
    }

    private void initFragmentView() {
        CommonTitleBar titleBar = findViewById(R.id.z27);
        LinearLayout albumLayout = findViewById(R.id.zqm);
        LinearLayout lightLayout = findViewById(R.id.zqp);
        TextView tvLightState = findViewById(R.id.zqt);
        ImageView scanAreaLine = findViewById(R.id.zqq);
        FrameLayout scanAreaLayout = findViewById(R.id.zq1);

        // Only action 2 closes the scanner; every other title bar action is ignored.
        titleBar.setListener((view, action, actionName) -> {
            if (action == 2)
                finish();
        });

        albumLayout.setOnClickListener(v -> {
            openAlbum();
        });

        lightLayout.setOnClickListener(v -> {
            // The selected state of lightLayout is the only record of the torch state. It is
            // flipped first, then passed to CodeUtils.isLightEnable, and the label is chosen from
            // it.
            lightLayout.setSelected(!lightLayout.isSelected());
            CodeUtils.isLightEnable(lightLayout.isSelected());
            if (lightLayout.isSelected()) {
                tvLightState.setText("关灯");
            } else {
                tvLightState.setText("开灯");
            }
        });

        // Posted so it runs after layout, when getHeight of the line is non-zero and the camera
        // may already report a framing rect.
        scanAreaLine.post(() -> {
            Rect screenRect = null;
            if (null != ScanCameraManager.getInstance()
                    && null != ScanCameraManager.getInstance().getFramingRect())
                screenRect = ScanCameraManager.getInstance().getFramingRect();
            // Without a framing rect, the scan area is not moved and the animation never starts.
            if (null == screenRect)
                return;
            ((FrameLayout.LayoutParams) scanAreaLayout.getLayoutParams()).topMargin = screenRect.top;
            FrameLayout.LayoutParams scanLayoutParams = (FrameLayout.LayoutParams) scanAreaLine.getLayoutParams();
            // Parks the line just above the area by its own height; for example, a 12 px line gets
            // topMargin -12, so it enters from above.
            scanLayoutParams.topMargin = -scanAreaLine.getHeight();
            scanAreaLine.setLayoutParams(scanLayoutParams);
            startScanAnim(scanAreaLayout, scanAreaLine);
        });
    }

    private void openAlbum() {
        // Up to 9 images may be picked, but onAlbumBack only uses the first path. Cancelling does
        // nothing.
        ImagePicker.pickImage(this, 9, new PickCallback() {
            @Override
            public void onPicked(ArrayList<String> arrayList, ArrayList<Uri> arrayList1, List<Item> list) {
                onAlbumBack(arrayList);
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void onAlbumBack(List<String> arrayList) {
        // An empty selection or a missing file ends silently, with no failure screen.
        if (null == arrayList || arrayList.size() == 0)
            return;
        String path = arrayList.get(0);
        File file = new File(path);
        if (!file.exists())
            return;

        // An exception thrown while decoding is printed and swallowed, so neither callback branch
        // runs.
        try {
            CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                    analyzeResult(result, true);
                }

                @Override
                public void onAnalyzeFailed() {
                    analyzeFailed(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startScanAnim(FrameLayout scanAreaLayout, ImageView scanAreaLine) {
        if (null != scanAreaLayout
                && null != scanAreaLine) {
            // With one value, the animation runs from the current translation (0) to the area
            // height plus the line height. For a 600 px area and a 12 px line, the line starts at
            // -12 and moves 612 px, ending at 600, below the area. It restarts every 2 s at
            // constant speed.
            animator = ObjectAnimator.ofFloat(scanAreaLine, "translationY",
                    scanAreaLayout.getHeight() + scanAreaLine.getHeight());
            animator.setDuration(2 * 1000);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }
    }

    private void analyzeResult(String result, boolean isAlbum) {
        // The text must contain "name=" followed by AppConstants.SCAN_NAME, otherwise it counts as
        // a failed scan.
        if (TextUtils.isEmpty(result) || !result.contains("name=" + AppConstants.SCAN_NAME)) {
            analyzeFailed(isAlbum);
            return;
        }
        String passwordKey = "";
        try {
            // The key is the "dkl" query parameter. A parse error or a missing parameter leaves it
            // empty, which leads to the failure path.
            passwordKey = Uri.parse(result).getQueryParameter("dkl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(passwordKey)) {
            analyzeFailed(isAlbum);
        } else {
            analyzeSuccess(passwordKey);
        }
    }

    private void analyzeSuccess(String passwordKey) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads result_type 1 and the key under result_string from the RESULT_OK
        // intent.
        bundle.putInt("result_type", 1);
        bundle.putString("result_string", passwordKey);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void analyzeFailed(boolean isAlbum) {
        // Album failures open HotKeywordActivity after 800 ms. Camera failures open it at once,
        // unless the handler was already cleared because the activity is finishing. The scanner
        // itself stays open in both cases.
        if (isAlbum) {
            handler.postDelayed(() -> {
                startActivity(new Intent(getBaseContext(), HotKeywordActivity.class));
            }, 800);
        } else {
            if (null == handler)
                return;
            startActivity(new Intent(getBaseContext(), HotKeywordActivity.class));
        }
    }
}
