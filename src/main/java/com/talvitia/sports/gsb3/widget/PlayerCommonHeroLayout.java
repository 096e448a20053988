/*
 * Shows up to five of a player's most-used items in a vertical list: weapons for the CS game code,
 * heroes for every other code. setData installs a fresh adapter on each call and hides the whole
 * view when the chosen list is null or empty. Otherwise it prepends one extra entry built with 0
 * before the items.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.PlayerDetailHeroData;
import com.talvitia.sports.gsb3.model.PlayerDetailInfoData;
import com.talvitia.sports.gsb3.model.PlayerDetailWeaponData;
import com.talvitia.sports.gsb3.ui.adapter.PlayerCommonHeroAdapter;
import com.talvitia.sports.gsb3.ui.adapter.PlayerCommonWeaponAdapter;

import java.util.List;

/**
 * 选手详情-常用英雄布局
 */
public class PlayerCommonHeroLayout extends RelativeLayout {

    private TextView titleText;
    private RecyclerView recyclerView;

    public PlayerCommonHeroLayout(Context context) {
        super(context);
        initView();
    }

    public PlayerCommonHeroLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerCommonHeroLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.bf, this);
        titleText = findViewById(R.id.zu0);
        recyclerView = findViewById(R.id.zue);
        // The vertical LinearLayoutManager is set once here; setData swaps adapters in on every
        // call.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setData(PlayerDetailInfoData t, int game) {
        if (t == null) {
            t = new PlayerDetailInfoData();
        }
        if (game == MatchEnum.CS.code) {
            // Only the CS branch sets the title text; the hero branch keeps the title the layout
            // inflates with.
            titleText.setText("常用武器");
            PlayerCommonWeaponAdapter weaponAdapter = new PlayerCommonWeaponAdapter();
            // The new adapter is attached before the emptiness check, so a hidden view holds no
            // rows from an earlier call.
            recyclerView.setAdapter(weaponAdapter);
            List<PlayerDetailWeaponData> list = t.weaponList;
            if (list == null || list.isEmpty()) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            // Caps the list at five items; e.g. 8 weapons become 5 through a subList view, and the
            // inserted entry then makes 6 rows.
            if (list.size() > 5) {
                list = list.subList(0, 5);
            }
            // The insertion writes into the model's own list, either directly or through the
            // subList view, so the PlayerDetailInfoData passed in is changed by this call; the
            // hero branch below does the same.
            list.add(0, new PlayerDetailWeaponData(0));
            weaponAdapter.getData().clear();
            weaponAdapter.addData(list);
        } else {
            PlayerCommonHeroAdapter heroAdapter = new PlayerCommonHeroAdapter();
            recyclerView.setAdapter(heroAdapter);
            List<PlayerDetailHeroData> list = t.heroList;
            if (list == null || list.isEmpty()) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            if (list.size() > 5) {
                list = list.subList(0, 5);
            }
            list.add(0, new PlayerDetailHeroData(0));
            heroAdapter.getData().clear();
            heroAdapter.addData(list);
        }
    }
}
