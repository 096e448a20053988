package com.talvitia.sports.gsb1.ui.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.gsb1.ui.community.view.CreateMomentActivity;

/**
 * A reply to a community post, opened from a reply notice ("/INFORMATION/SettingsActivity", extras
 * TOPIC_ID the post, MAIN_TOPIC_ID the reply, TOPIC_TYPE the notice type): the post page opened at
 * its replies.
 */
@Route(path = "/INFORMATION/SettingsActivity")
public class SettingsActivity extends CreateMomentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        int topicId = intent.getIntExtra("TOPIC_ID", -1);
        if (topicId != -1) {
            intent.putExtra("topicId", String.valueOf(topicId));
        }
        intent.putExtra("isToFirst", true);
        super.onCreate(savedInstanceState);
    }
}
