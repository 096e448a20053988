/*
 * Shows the area-code list with a letter index beside it, and scrolls the list to a letter's first
 * entry when that letter is picked. initView loads and sorts the entries once, then feeds the
 * distinct letters to the IndexView and the tagged items to the adapter. bindEvent connects the
 * index to selectedIndex. Positions are looked up in mCodeList, so it has to be the same list the
 * adapter shows.
 */
package com.talvitia.sports.user.ui.areacode;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.data.UserAreaNo;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.widget.IndexView;

import java.util.List;

public class FriendsListActivity extends SystemBarActivity {

    private RecyclerView mRecyclerView;
    /**
     * The list the adapter shows; selectedIndex searches it for the row to scroll to.
     */
    private List<AreaCodeItem> mCodeList;
    private IndexView indexView;

    /**
     * 描述：滑动到指定行
     */
    private void selectedIndex(String index) {
        int position = -1;
        for (int i = 0; i < mCodeList.size(); i++) {
            // The scan stops at the first item whose letter matches, and because the items are
            // sorted, that item heads its letter's group. A letter with no match leaves position
            // at -1, and the list does not move.
            if (mCodeList.get(i).getCode().equals(index)) {
                position = i;
                break;
            }
        }
        if (-1 == position) {
            return;
        }
        // The custom layout manager makes this scroll stop with the target row at the top of the
        // list rather than merely on screen.
        mRecyclerView.smoothScrollToPosition(position);
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.ljs);
        indexView = findViewById(R.id.so0);
        // This manager turns smooth scrolls into scrolls that snap the target row to the top;
        // direct jumps to a position do nothing on it.
        LinearLayoutManager layoutManager = new LinearLayoutManagerWithSmoothScroller(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        List<UserAreaNo> areaNoList = AreaCodeUtils.loadAreaNos(this);
        // The index letters and the items are both built from the same sorted list, so every
        // letter offered has a matching item.
        List<String> indexArray = AreaCodeUtils.buildIndexLetters(areaNoList);
        indexView.setIndexList(indexArray);
        mCodeList = AreaCodeUtils.buildAreaCodeItems(areaNoList);
        AreaCodeAdapter mAdapter = new AreaCodeAdapter(mCodeList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zej;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {
        // indexView must already have been found by initView, otherwise registering the listener
        // here fails.
        indexView.setOnSelectedListener(new IndexView.OnSelectedListener() {
            @Override
            public void onSelected(String index) {
                selectedIndex(index);
            }
        });
    }
}
