package com.talvitia.sports.gsb1.ui.auth;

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

/**
 * The author certification page a user who is not an editor gets from the publish entries of the
 * news pages: it tells the user that publishing needs a certified author account. The first
 * commit holds no certification request, so the page only informs.
 */
public class CirDetailActivity extends AppCompatActivity {

    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CirDetailActivity.class);
        if (!(context instanceof android.app.Activity)) {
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
        title.setText("作者认证");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(title);

        TextView message = new TextView(this);
        message.setText("发布资讯需要认证作者身份，认证通过后即可发布文章和视频。");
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
