package com.talvitia.sports.gsb2.view.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The tip expert application page ("/INFORMATION/ChannelListActivity"): a user who is not a tip
 * expert gets here from the publish entries of the tips pages and from expert messages; it tells
 * him that publishing tips needs an expert account. The first commit holds no application request,
 * so the page only informs.
 */
@Route(path = "/INFORMATION/ChannelListActivity")
public class ChannelListActivity extends AppCompatActivity {

    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ChannelListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("专家入驻");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(title);

        TextView message = new TextView(this);
        message.setText("发布有料方案需要成为认证专家，认证通过后即可发布方案。");
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setPadding(0, pad, 0, pad);
        root.addView(message);

        Button close = new Button(this);
        close.setText("知道了");
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
    }
}
