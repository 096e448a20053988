package com.talvitia.sports.gsb1.ui.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

/**
 * Writes a comment on a news item (extra type 1) or a reply to a post (type 2): news_id is the
 * item, reply_id the comment or post answered. The text goes through CommentPublisher; once it is
 * published the page closes with result 1001 and the published item under "return_data".
 */
public class ExploreActivity extends AppCompatActivity {

    public static final int RESULT_PUBLISHED = 1001;

    private CommentPublisher publisher;
    private EditText input;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 1);
        String newsId = intent.getStringExtra("news_id");
        String replyId = intent.getStringExtra("reply_id");

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(this);
        cancel.setText(android.R.string.cancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setOnClickListener(v -> finish());
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发布");
        bar.addView(send);
        root.addView(bar);

        input = new EditText(this);
        input.setHint(type == 1 ? "写评论..." : "写回复...");
        input.setGravity(Gravity.TOP);
        input.setMinLines(5);
        root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        publisher = new CommentPublisher(this, type);
        publisher.setNewsId(newsId);
        publisher.setReplyId(replyId);
        publisher.setType(String.valueOf(type));
        publisher.setOnPublishResultListener((prePosition, resultStatusCode, object) -> {
            Intent data = new Intent();
            if (object instanceof Parcelable) {
                data.putExtra("return_data", (Parcelable) object);
            } else if (object instanceof Serializable) {
                data.putExtra("return_data", (Serializable) object);
            }
            setResult(RESULT_PUBLISHED, data);
            finish();
        });
        send.setOnClickListener(v -> publisher.checkAndSubmit(input.getText().toString().trim()));
    }
}
