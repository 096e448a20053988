/*
 * Lets the user pick one of six goal sounds for the preference key passed in the launching
 * intent's "type" extra. "f_hostTeamVoice" selects the host title and default sound, and any other
 * type selects the guest ones. Each option row is clickable and has its own indicator view, and
 * voice holds the indicator currently shown. A pick is saved as an int from 0 to 5 under the type
 * key, announced on the football settings channel and previewed by playing the matching raw sound.
 */
package com.talvitia.sports.gsb.ui.y.football;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import match.data.SettingEvent;

public class ComBlockHisActivity extends SystemBarActivity {

    @Override
    public int getLayoutId() {
        return R.layout.zbi;
    }

    @Override
    protected void initData() {

    }

    /**
     * Indicator view of the currently saved option; setSelect compares against it so that
     * re-selecting the same row is skipped.
     */
    private View voice = null;
    private String type;

    @Override
    protected void bindEvent() {
        bindClick(this.findTypedView(R.id.u3));
        bindClick(this.findTypedView(R.id.lxu));
        bindClick(this.findTypedView(R.id.lxn));
        bindClick(this.findTypedView(R.id.lxi));
        bindClick(this.findTypedView(R.id.lxw));
        bindClick(this.findTypedView(R.id.lx6));
        bindClick(this.findTypedView(R.id.lxy));
    }

    @Override
    protected void doAfterSetcontentView() {
        super.doAfterSetcontentView();
        Intent from = getIntent();
        if (null != from) {
            // type is both the MMKV key this screen reads and writes and the switch between host
            // and guest wording and sounds.
            type = from.getStringExtra("type");
        }
    }

    @Override
    protected void initView() {
        ((TextView) (this.findTypedView(R.id.uk))).setText("f_hostTeamVoice".equals(type) ? getString(R.string.wt) : getString(R.string.w8));
        // Stored values 1 to 5 map to their own indicators; 0, a missing key and any other number
        // fall through to the default indicator lxo.
        int voiceId = MmkvStore.getIntOrDefault(type, 0);
        switch (voiceId) {
            case 1:
                voice = this.findTypedView(R.id.lxf);
                break;
            case 2:
                voice = this.findTypedView(R.id.lxz);
                break;
            case 3:
                voice = this.findTypedView(R.id.lx9);
                break;
            case 4:
                voice = this.findTypedView(R.id.lxx);
                break;
            case 5:
                voice = this.findTypedView(R.id.lx7);
                break;
            default:
                voice = this.findTypedView(R.id.lxo);
                break;
        }
        voice.setVisibility(View.VISIBLE);
    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        if (id == R.id.lxu) {
            // Each row passes its option number, the current indicator and that row's own
            // indicator. For example, with option 2 saved, tapping lxw calls setSelect(3, lxz,
            // lx9).
            setSelect(0, voice, findTypedView(R.id.lxo));
        } else if (id == R.id.lxn) {
            setSelect(1, voice, findTypedView(R.id.lxf));
        } else if (id == R.id.lxi) {
            setSelect(2, voice, findTypedView(R.id.lxz));
        } else if (id == R.id.lxw) {
            setSelect(3, voice, findTypedView(R.id.lx9));
        } else if (id == R.id.lx6) {
            setSelect(4, voice, findTypedView(R.id.lxx));
        } else if (id == R.id.lxy) {
            setSelect(5, voice, findTypedView(R.id.lx7));
        } else if (v.getId() == R.id.u3) {//返回
            finish();
        }
    }

    private void setSelect(int voices, View b, View c) {
        // Tapping the row that is already selected does nothing, so no write, event or sound
        // preview happens.
        if (c != b) {
            b.setVisibility(View.GONE);
            c.setVisibility(View.VISIBLE);
            MmkvStore.putInt(type, voices);
            LiveEventBus.get("key_setting_event_football").post(new SettingEvent(type, 1));
            voice = c;
            playRaw(voices);
        }
    }

    private void playRaw(int voicesId) {
        int voice;

        // Options 1 to 5 use the same sounds for both types; only option 0, and any unknown value,
        // differs by using the host or guest goal sound.
        if ("f_hostTeamVoice".equals(type)) {
            switch (voicesId) {
                case 1:
                    voice = R.raw.f_goal_opt1;
                    break;
                case 2:
                    voice = R.raw.f_goal_opt2;
                    break;
                case 3:
                    voice = R.raw.f_goal_opt3;
                    break;
                case 4:
                    voice = R.raw.f_goal_opt4;
                    break;
                case 5:
                    voice = R.raw.f_goal_opt5;
                    break;
                default:
                    voice = R.raw.f_goal_host;
                    break;
            }
        } else {
            switch (voicesId) {
                case 1:
                    voice = R.raw.f_goal_opt1;
                    break;
                case 2:
                    voice = R.raw.f_goal_opt2;
                    break;
                case 3:
                    voice = R.raw.f_goal_opt3;
                    break;
                case 4:
                    voice = R.raw.f_goal_opt4;
                    break;
                case 5:
                    voice = R.raw.f_goal_opt5;
                    break;
                default:
                    voice = R.raw.f_goal_guest;
                    break;
            }
        }

        MediaPlayer player = MediaPlayer.create(this, voice);
        // The player frees itself once playback ends, so each preview creates a fresh one.
        player.setOnCompletionListener(mp -> mp.release());
        player.start();
    }
}
