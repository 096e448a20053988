package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.gsb3.model.dota.DotaBanPick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bans and picks of a Dota/LoL game: one line per team (host first) listing its picked heroes
 * and its banned heroes, each in draft order.
 */
public class DotaBanPickLayout extends LinearLayout {
    private static final int TYPE_BAN = 1;

    private final TextView hostLine;
    private final TextView awayLine;
    private String hostName = "";
    private String awayName = "";
    private List<DotaBanPick> banPickList = new ArrayList<>();

    public DotaBanPickLayout(Context context) {
        this(context, null);
    }

    public DotaBanPickLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotaBanPickLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        hostLine = newLine(context);
        awayLine = newLine(context);
        addView(hostLine);
        addView(awayLine);
    }

    private static TextView newLine(Context context) {
        TextView line = new TextView(context);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        return line;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }
        hostName = matchInfo.getHostName();
        awayName = matchInfo.getAwayName();
        render();
    }

    public void setBanPickList(List<DotaBanPick> list) {
        banPickList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        Collections.sort(banPickList, (a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
        render();
    }

    private void render() {
        hostLine.setText(lineOf(hostName, 1));
        awayLine.setText(lineOf(awayName, 2));
    }

    private String lineOf(String teamName, int team) {
        StringBuilder picks = new StringBuilder();
        StringBuilder bans = new StringBuilder();
        for (DotaBanPick item : banPickList) {
            if (item == null || item.getTeam() != team) {
                continue;
            }
            StringBuilder target = item.getType() == TYPE_BAN ? bans : picks;
            if (target.length() > 0) {
                target.append(' ');
            }
            target.append(item.getHeroName());
        }
        return (teamName == null ? "" : teamName) + "  选: " + picks + "  禁: " + bans;
    }
}
