/*
 * Builds a section with a horizontal list of hot anchors and, for some page types, a two-column
 * grid of rookie anchors. The type passed to the first constructor decides, inside initView,
 * whether the rookie grid and its adapter are created. The XML constructors leave type null, so
 * their rookie section is always hidden. The bind methods swap adapter data and toggle section
 * visibility, and the listener setters forward clicks to the adapters.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHotGroup;
import com.talvitia.sports.baselib.data.live.data.entity.TitleInfo;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.anchor.adapter.AnchorsAdapter;
import com.talvitia.sports.main.ui.adapter.AnchorHotAdapter;

import java.util.ArrayList;
import java.util.List;

import app.executor.TitleFactory;

/***
 *
 * 主播热门，新秀
 */
public class AnchorHotLayout extends FrameLayout {

    private AnchorHotAdapter hotAdapter;

    private AnchorsAdapter rookieAdapter;

    private View contentView;

    private View titleLayout;

    private RecyclerView hotRecyclerView;

    private TextView titleTextView;

    private View titleIconView;

    private RecyclerView rookieRecyclerView;

    private View rookieLayout;

    private TextView rookieTitle;

    private ImageView rookieIcon;

    private TextView moreView;

    private String type;

    private TextView rookieTitleText;

    public AnchorHotLayout(@NonNull Context context, String type) {
        super(context);
        // Must be assigned before initView runs, because initView reads type to decide whether to
        // build the rookie grid.
        this.type = type;
        initView();
    }

    public AnchorHotLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AnchorHotLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.gk, this, true);
        contentView = findViewById(R.id.ey);
        hotRecyclerView = findViewById(R.id.p5);
        titleLayout = findViewById(R.id.zq9);
        rookieTitleText = findViewById(R.id.ze9);
        ImageView view = findViewById(R.id.zsp);
        // The title and rookie headers reuse the same child ids, so each lookup is scoped to its
        // own header layout.
        titleTextView = titleLayout.findViewById(R.id.yx);
        titleIconView = titleLayout.findViewById(R.id.x9);

        rookieLayout = findViewById(R.id.zqz);
        rookieRecyclerView = findViewById(R.id.zqw);
        rookieIcon = rookieLayout.findViewById(R.id.x9);
        rookieTitle = rookieLayout.findViewById(R.id.yx);
        moreView = rookieLayout.findViewById(R.id.zb5);
        // Made visible here, but hideRookieViews hides it again when the type has no rookie
        // section.
        moreView.setVisibility(View.VISIBLE);

        rookieTitle.setText("新秀主播");
        rookieIcon.setImageResource(TitleFactory.getTypeIcon("14"));
        // Passing 0 clears any background drawable on the icon.
        rookieIcon.setBackgroundResource(0);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        hotRecyclerView.setLayoutManager(manager);
        hotAdapter = new AnchorHotAdapter(getContext());
        hotRecyclerView.setAdapter(hotAdapter);
        // Only types "1", "2" and "7" get rookieAdapter. For every other type it stays null, so
        // bindRookieAnchors with a non-empty list and setRookieOnItemClickListener do nothing.
        if ("1".equals(type) || "2".equals(type) || "7".equals(type)) {
            rookieRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rookieAdapter = new AnchorsAdapter(new ArrayList<>());
            rookieRecyclerView.setAdapter(rookieAdapter);
        } else {
            hideRookieViews();
        }
    }

    private void hideRookieViews() {
        rookieLayout.setVisibility(GONE);
        rookieRecyclerView.setVisibility(GONE);
        moreView.setVisibility(GONE);
        // Type "14" still fills rookieTitleText, a view that is looked up outside the rookie
        // header.
        if ("14".equals(type)) {
            rookieTitleText.setText("新秀主播");
        }
    }

    public void bindHotGroup(AnchorHotGroup group) {
        // A null group or an empty hot list hides the whole content view instead of showing an
        // empty row.
        if (group == null || group.getHots() == null || group.getHots().isEmpty()) {
            contentView.setVisibility(GONE);
        } else {
            contentView.setVisibility(VISIBLE);
            TitleInfo titleInfo = group.getTitleInfo();
            // Without title info, the icon and title from the previous bind stay in place.
            if (titleInfo != null) {
                titleIconView.setBackgroundResource(titleInfo.getResId());
                titleTextView.setText(titleInfo.getName());
            }
            hotAdapter.setNewData(group.getHots());
        }
    }

    public void bindRookieAnchors(List<AnchorInfo> list) {
        // An empty list hides only the rookie header; the grid keeps its previous items.
        if (list == null || list.isEmpty()) {
            rookieLayout.setVisibility(GONE);
        } else if (rookieAdapter != null) {
            rookieLayout.setVisibility(VISIBLE);
            rookieAdapter.setNewData(list);
        }
    }

    public void setMoreOnClickListener(OnClickListener listener) {
        if (moreView != null) {
            moreView.setOnClickListener(listener);
        }
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        // A null listener is ignored, so this method can't clear an earlier listener.
        if (listener != null && hotAdapter != null) {
            hotAdapter.setOnItemClickListener(listener);
        }
    }

    public void setRookieOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        if (listener != null && rookieAdapter != null) {
            rookieAdapter.setOnItemClickListener(listener);
        }
    }

    public void setTitleLayoutVisible(boolean isVisible) {
        titleLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }
}
