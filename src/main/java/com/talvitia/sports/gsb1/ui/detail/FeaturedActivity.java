package com.talvitia.sports.gsb1.ui.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.common.sharesdk.ShareHelper2;

import java.util.ArrayList;

/**
 * The full-screen picture viewer ("/INFORMATION/FeaturedActivity"): swipes through IMG_ARRAY
 * starting at IMG_INDEX and shows "n/total"; a tap closes it. Unless HIDDEN_SHARE, a share button
 * shares what TITLE, TEXT, TITLE_URL/URL, ID and SHARE_URL_TYPE describe.
 */
@Route(path = "/INFORMATION/FeaturedActivity")
public class FeaturedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> images = getIntent().getStringArrayListExtra("IMG_ARRAY");
        if (images == null) {
            images = new ArrayList<>();
        }
        int index = Math.max(0, Math.min(getIntent().getIntExtra("IMG_INDEX", 0), Math.max(0, images.size() - 1)));
        boolean hiddenShare = getIntent().getBooleanExtra("HIDDEN_SHARE", true);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        ImagesAdapter adapter = new ImagesAdapter(images, getLayoutInflater(), this);
        adapter.setSltPosition(index);
        adapter.setOnClickListener((view, position) -> finish());
        pager.setAdapter(adapter);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        TextView counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        counter.setPadding(pad, pad, pad, pad);
        root.addView(counter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        final int total = images.size();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.setSltPosition(position);
                counter.setText((position + 1) + "/" + total);
            }
        });
        pager.setCurrentItem(index, false);
        counter.setText(total == 0 ? "" : (index + 1) + "/" + total);

        if (!hiddenShare) {
            TextView share = new TextView(this);
            share.setText("分享");
            share.setTextColor(Color.WHITE);
            share.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            share.setPadding(pad, pad, pad, pad);
            share.setOnClickListener(v -> share());
            root.addView(share, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);
    }

    private void share() {
        String title = getIntent().getStringExtra("TITLE");
        String text = getIntent().getStringExtra("TEXT");
        String titleUrl = getIntent().getStringExtra("TITLE_URL");
        String url = getIntent().getStringExtra("URL");
        String id = getIntent().getStringExtra("ID");
        String type = getIntent().getStringExtra("SHARE_URL_TYPE");
        ArrayList<String> images = getIntent().getStringArrayListExtra("IMG_ARRAY");
        String image = images == null || images.isEmpty() ? "" : images.get(0);
        ShareContent content = new ShareContent(title, text, TextUtils.isEmpty(url) ? titleUrl : url, image, "", id, type);
        ShareHelper2.showInfoShareDialog(this, content);
    }
}
