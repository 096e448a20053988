/*
 * Builds the header of a match page with four parts: a team row of logos and names, a player row,
 * a centre table that puts host and away descriptions under four fixed row titles, and a
 * RecyclerView whose adapter the caller supplies. initViews finds every view once. Each setter
 * then fills one part on its own, so they can be called in any order. The team row and the centre
 * table can be hidden through the flags on their data objects; the player row and the list have no
 * such switch here.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.MatchDesc;
import com.talvitia.sports.gsb3.model.MatchDescRes;
import com.talvitia.sports.gsb3.model.MatchDescTeam;

public class DotaTeamHeaderLayout extends LinearLayout {

    private ConstraintLayout teamLayout;
    private ConstraintLayout centerLayout;

    private ImageView teamLeftLogo;
    private TextView teamLeftNameTv;
    private ImageView teamRightLogo;
    private TextView teamRightNameTv;

    private ImageView playerLeftLogo;
    private TextView playerLeftNameTv;
    private ImageView playerRightLogo;
    private TextView playerRightNameTv;

    private TextView hostDesc0Tv;
    private TextView hostDesc1Tv;
    private TextView hostDesc2Tv;
    private TextView hostDesc3Tv;

    private TextView awayDesc0Tv;
    private TextView awayDesc1Tv;
    private TextView awayDesc2Tv;
    private TextView awayDesc3Tv;

    private RecyclerView percentRecycler;
    private BaseQuickAdapter percentAdapter;


    public DotaTeamHeaderLayout(Context context) {
        super(context);
        this.initViews();
    }

    public DotaTeamHeaderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public DotaTeamHeaderLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    /**
     * The four titles stay local variables because their text is set once here and never changed.
     * They read team short name, team full name, region and division, matching the four desc rows.
     */
    private void initViews() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.jf, this);

        teamLayout = this.findViewById(R.id.zwj);
        centerLayout = this.findViewById(R.id.zwl);

        teamLeftLogo = findViewById(R.id.zic);
        teamLeftNameTv = findViewById(R.id.zzl);
        teamRightLogo = findViewById(R.id.zid);
        teamRightNameTv = findViewById(R.id.zzb);

        playerLeftLogo = findViewById(R.id.zzr);
        playerLeftNameTv = findViewById(R.id.zzu);
        playerRightLogo = findViewById(R.id.zzo);
        playerRightNameTv = findViewById(R.id.zzn);

        TextView title0Tv = findViewById(R.id.zzf);
        TextView title1Tv = findViewById(R.id.zzi);
        TextView title2Tv = findViewById(R.id.zzz);
        TextView title3Tv = findViewById(R.id.zzw);

        hostDesc0Tv = findViewById(R.id.zz9);
        hostDesc1Tv = findViewById(R.id.zz6);
        hostDesc2Tv = findViewById(R.id.zzx);
        hostDesc3Tv = findViewById(R.id.zzy);

        awayDesc0Tv = findViewById(R.id.zz7);
        awayDesc1Tv = findViewById(R.id.zzg);
        awayDesc2Tv = findViewById(R.id.zzv);
        awayDesc3Tv = findViewById(R.id.zw2);

        percentRecycler = findViewById(R.id.znv);

        title0Tv.setText("战队简称");
        title1Tv.setText("战队全称");
        title2Tv.setText("所在地区");
        title3Tv.setText("所在赛区");
    }

    /**
     * When isShowCenter is false the table is hidden and its old text kept. A null host or away
     * becomes a new MatchDesc, so that side gets the getters' default values instead of throwing.
     */
    public void setCenter(MatchDescRes matchDesc) {
        if (matchDesc == null || centerLayout == null) return;
        if (matchDesc.isShowCenter() == false) {
            centerLayout.setVisibility(View.GONE);
            return;
        } else {
            centerLayout.setVisibility(View.VISIBLE);
        }
        MatchDesc host = matchDesc.getHost();
        MatchDesc away = matchDesc.getAway();
        if (host == null) {
            host = new MatchDesc();
        }
        if (away == null) {
            away = new MatchDesc();
        }
        hostDesc0Tv.setText(host.getDesc0());
        hostDesc1Tv.setText(host.getDesc1());
        hostDesc2Tv.setText(host.getDesc2());
        hostDesc3Tv.setText(host.getDesc3());

        awayDesc0Tv.setText(away.getDesc0());
        awayDesc1Tv.setText(away.getDesc1());
        awayDesc2Tv.setText(away.getDesc2());
        awayDesc3Tv.setText(away.getDesc3());
    }

    /**
     * Each call replaces the adapter and installs a new vertical LinearLayoutManager. A null
     * adapter leaves the list untouched.
     */
    public void setPercentAdapter(BaseQuickAdapter adapter) {
        if (percentRecycler == null || adapter == null) return;
        percentRecycler.setVisibility(View.VISIBLE);
        percentAdapter = adapter;
        percentRecycler.setAdapter(percentAdapter);
        percentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Returns null until setPercentAdapter has been given a non-null adapter.
     */
    public BaseQuickAdapter getPercentRcvAdapter() {
        return percentAdapter;
    }

    /**
     * Only playerLeftNameTv is checked, as a sign that the player row exists. Unlike setTeam, no
     * flag hides this row.
     */
    public void setPlayer(MatchDescTeam matchDesc) {
        if (matchDesc == null || playerLeftNameTv == null) return;
        ImageLoader.loadPlaceholderBy(getContext(), matchDesc.getLeftUrl(), playerLeftLogo);
        playerLeftNameTv.setText(matchDesc.getLeftName());
        ImageLoader.loadPlaceholderBy(getContext(), matchDesc.getRightUrl(), playerRightLogo);
        playerRightNameTv.setText(matchDesc.getRightName());
    }

    /**
     * When isShowTeam is false the row is hidden and keeps its old logos and names. Otherwise both
     * logos reload and both names are rewritten.
     */
    public void setTeam(MatchDescTeam teams) {
        if (teamLayout == null || teams == null) return;
        if (teams.isShowTeam() == false) {
            teamLayout.setVisibility(View.GONE);
            return;
        } else {
            teamLayout.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadPlaceholderBy(getContext(), teams.getLeftUrl(), teamLeftLogo);
        teamLeftNameTv.setText(teams.getLeftName());
        ImageLoader.loadPlaceholderBy(getContext(), teams.getRightUrl(), teamRightLogo);
        teamRightNameTv.setText(teams.getRightName());
    }
}
