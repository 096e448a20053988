/*
 * Shows one of two fixed title and body text pairs, chosen by the "type" int extra: 0 gives the
 * first pair, any other value the second.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;

/**
 * 按类型（0 或其他）显示对应标题与内容的页面
 **/
public class PostDetailActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private TextView tvContent;
    private int type;

    /**
     * Stores type under the "type" key that initData reads back.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, PostDetailActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, which selects the first pair.
        type = intent.getIntExtra("type", 0);
        TextView textView = commonTitleBar.getCenterTextView();
        if (type == 0) {
            try {
                // Title is set only when the title bar has a center TextView; an exception there
                // is printed and the body text is still set.
                if (textView != null) {
                    textView.setText(getResources().getString(R.string.z2p));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvContent.setText(getResources().getString(R.string.user_login_pass_server_content));
        } else {
            try {
                if (textView != null) {
                    textView.setText(getResources().getString(R.string.z2t));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvContent.setText(getResources().getString(R.string.user_login_pass_scree_content));
        }
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        tvContent = findViewById(R.id.kx);
    }

    @Override
    protected void bindEvent() {
        // Only action 2 finishes the screen.
        commonTitleBar.setListener((v, action, title) -> {
            if (action == 2) {
                finish();
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.zee;
    }

}
