package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for com.uuzuche.lib_zxing.activity.CaptureFragment (zxing-library), the camera scanning
 * fragment. There is no camera here: it shows the layout given through CodeUtils.setFragmentArgs
 * (an empty frame without one) and keeps the callback; no scan ever reports. Codes in pictures are
 * read with CodeUtils.analyzeBitmap.
 */
public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args == null ? -1 : args.getInt(CodeUtils.LAYOUT_ID, -1);
        if (layoutId != -1) {
            return inflater.inflate(layoutId, container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }
}
