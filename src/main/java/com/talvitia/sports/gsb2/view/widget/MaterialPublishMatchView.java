package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MatchInfoBean;
import com.talvitia.sports.gsb2.model.entity.MaterialOddViewModel;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishMatchViewModel;
import com.talvitia.sports.gsb2.model.entity.OddInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One match of a tip being published: league and time, the two teams with their ranks, and the
 * odds row of the chosen play type. The options picked in the odds row are kept in the model as
 * its selectOdd, which the publish screen reads back through getData. With one match two options
 * may be picked, with two matches one option each.
 */
public class MaterialPublishMatchView extends LinearLayout {

    private TextView leagueText;
    private TextView teamsText;
    private MaterialOddView oddView;
    private MaterialPublishMatchViewModel data;

    public MaterialPublishMatchView(Context context) {
        this(context, null);
    }

    public MaterialPublishMatchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPublishMatchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        leagueText = new TextView(context);
        teamsText = new TextView(context);
        oddView = new MaterialOddView(context);
        addView(leagueText);
        addView(teamsText);
        addView(oddView);
        oddView.setOnSelectListener(new MaterialOddView.SelectListener() {
            @Override
            public void onSelect(List<MaterialOddViewModel> selectList) {
                if (data != null) {
                    data.setSelectOdd(selectList);
                }
            }
        });
    }

    /** Shows a match freshly chosen: nothing is selected yet. */
    public void setMatchData(MaterialPublishMatchViewModel model, boolean isTwo, String hostRank, String guestRank) {
        this.data = model;
        if (model == null) {
            return;
        }
        MatchInfoBean match = model.getMatch();
        if (match != null) {
            leagueText.setText(match.getLeagueName() + " "
                    + DateUtils.formatTimestamp(ParseUtils.parseLong(match.getMatchTime()), "MM-dd HH:mm"));
            teamsText.setText(withRank(match.getHostTeamName(), hostRank) + " VS " + withRank(match.getGuestTeamName(), guestRank));
        }
        model.setSelectOdd(new ArrayList<MaterialOddViewModel>());
        oddView.updateModels(buildOdds(model, null), isTwo ? 1 : 2);
    }

    /** Shows new odds of the same match, keeping the options picked so far. */
    public void updateMatchData(MaterialPublishMatchViewModel model, boolean isTwo) {
        List<MaterialOddViewModel> previous = data == null ? null : data.getSelectOdd();
        this.data = model;
        if (model == null) {
            return;
        }
        List<MaterialOddViewModel> odds = buildOdds(model, previous);
        List<MaterialOddViewModel> selected = new ArrayList<>();
        for (MaterialOddViewModel odd : odds) {
            if (odd.isSelected()) {
                selected.add(odd);
            }
        }
        model.setSelectOdd(selected);
        oddView.updateModels(odds, isTwo ? 1 : 2);
    }

    public MaterialPublishMatchViewModel getData() {
        return data;
    }

    private static String withRank(String name, String rank) {
        return TextUtils.isEmpty(rank) ? name : "[" + rank + "]" + name;
    }

    /**
     * The win, draw and lose options of the play odds, by the same play-type rules as the tip
     * detail: "2" and "5" have a selectable draw, the others show the line in the middle slot.
     */
    private static List<MaterialOddViewModel> buildOdds(MaterialPublishMatchViewModel model, List<MaterialOddViewModel> previous) {
        List<MaterialOddViewModel> list = new ArrayList<>();
        OddInfoBean odd = model.getPlayOdd();
        if (odd == null) {
            return list;
        }
        String playType = model.getPlayType();
        boolean threeWay = "2".equals(playType) || "5".equals(playType);
        String winTitle;
        String drawTitle;
        String loseTitle;
        String draw;
        if (threeWay) {
            winTitle = AppUtils.getString2(R.string.k0);
            drawTitle = AppUtils.getString2(R.string.k4);
            loseTitle = AppUtils.getString2(R.string.kc);
            draw = odd.getValueForTypeX();
        } else if ("1".equals(playType)) {
            winTitle = AppUtils.getString2(R.string.k5);
            drawTitle = "";
            loseTitle = AppUtils.getString2(R.string.kd);
            draw = odd.getOvalue();
        } else {
            winTitle = AppUtils.getString2(R.string.kh);
            drawTitle = "";
            loseTitle = AppUtils.getString2(R.string.k3);
            draw = "3".equals(playType) ? odd.getOvalueNum() : odd.getOvalue();
        }
        list.add(new MaterialOddViewModel(0, winTitle, odd.getValueForType1(), true, wasSelected(previous, 0), true));
        list.add(new MaterialOddViewModel(1, drawTitle, draw, threeWay, threeWay && wasSelected(previous, 1), true));
        list.add(new MaterialOddViewModel(2, loseTitle, odd.getValueForType2(), true, wasSelected(previous, 2), true));
        return list;
    }

    private static boolean wasSelected(List<MaterialOddViewModel> previous, int index) {
        if (previous == null) {
            return false;
        }
        for (MaterialOddViewModel odd : previous) {
            if (odd != null && odd.getIndex() == index) {
                return true;
            }
        }
        return false;
    }
}
