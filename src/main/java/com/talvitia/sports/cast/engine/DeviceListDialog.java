package com.talvitia.sports.cast.engine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.cybergarage.upnp.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the TV devices found on the local network while it is open, and casts the stream to the
 * one picked. The cast is keyed by the room or match id, which the screens later check with
 * DlnaController.isUrlPlaying.
 */
public class DeviceListDialog extends DialogFragment {

    private static final String TAG = "DeviceListDialog";

    private String videoUrl;
    private String castKey;
    private final List<Device> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView emptyText;

    public DeviceListDialog setVideoUrl(String videoUrl, String castKey) {
        this.videoUrl = videoUrl;
        this.castKey = castKey;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("选择投屏设备");
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        emptyText = new TextView(context);
        emptyText.setText("正在搜索设备，请确认电视与手机在同一网络");
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setPadding(0, pad, 0, pad);
        root.addView(emptyText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (position < shown.size()) {
                DlnaController.getInstance().play(shown.get(position), videoUrl, castKey);
            }
            dismissAllowingStateLoss();
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, pad, 0, 0);
        cancel.setOnClickListener(v -> dismissAllowingStateLoss());
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(context);
        dialog.setContentView(root);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        DlnaController controller = DlnaController.getInstance();
        controller.setOnSearchListener(this::showDevices);
        showDevices();
        controller.startSearch();
    }

    @Override
    public void onStop() {
        DlnaController controller = DlnaController.getInstance();
        controller.setOnSearchListener(null);
        controller.stopSearch();
        super.onStop();
    }

    private void showDevices() {
        if (adapter == null) {
            return;
        }
        shown.clear();
        shown.addAll(DlnaController.getInstance().getDevices());
        List<String> names = new ArrayList<>();
        for (Device device : shown) {
            names.add(device.getFriendlyName());
        }
        adapter.clear();
        adapter.addAll(names);
        emptyText.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
