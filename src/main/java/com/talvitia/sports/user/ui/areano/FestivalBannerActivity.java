/*
 * Lets the user pick an area from a list grouped under letter headers and returns the choice to
 * the caller as an activity result. initData loads the sorted entries, has AreaSortUtils build the
 * combined list, and shows it through AreaNoAdapter. Touching a letter on the IndexBar finds the
 * item whose name equals that letter and scrolls it to the top. Reaching a row below the visible
 * ones takes two steps shared through isMove and mIndex: moveToPosition brings the row on screen,
 * then the scroll listener lifts it to the top. A tap on a row returns its index and name.
 */
package com.talvitia.sports.user.ui.areano;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.ui.account.activity.OnServiceActivity;
import com.talvitia.sports.user.ui.areacode.AreaNoItem;
import com.talvitia.sports.user.widget.IndexBar;

import java.util.ArrayList;
import java.util.List;

public class FestivalBannerActivity extends SystemBarActivity {
    private TextView mLetterView;
    private IndexBar mIndexBar;
    private RecyclerView mRvContracts;
    private LinearLayoutManager mManager;
    private PopupWindow mPopupWindow;
    private List<AreaNoItem> mEntityList;
    /**
     * Set when a jump needs a second adjustment; the next onScrolled call clears it.
     */
    private boolean isMove;
    /**
     * Position of the last letter target, which the scroll listener reads to finish the move.
     */
    private int mIndex;
    private List<AreaNoItem> mCodeList;
    private AreaNoAdapter mAdapter;

    private void moveToPosition(int index) {
        int firstItem = mManager.findFirstVisibleItemPosition();
        int lastItem = mManager.findLastVisibleItemPosition();
        // There are three cases. At or above the first visible row, scrollToPosition already
        // leaves the target at the top. Inside the visible range, the target is on screen, so
        // scrolling by its child's top offset lifts it to the top. Below the last visible row,
        // scrollToPosition only brings it into view at the bottom, so isMove asks the scroll
        // listener to finish the move.
        if (index <= firstItem) {
            mRvContracts.scrollToPosition(index);
        } else if (index <= lastItem) {
            // Child views are counted from the first visible row, so position 12 with row 10 first
            // visible is child 2.
            int top = mRvContracts.getChildAt(index - firstItem).getTop();
            mRvContracts.scrollBy(0, top);
        } else {
            mRvContracts.scrollToPosition(index);
            isMove = true;
        }
    }

    @Override
    protected void initView() {
        mLetterView = findViewById(R.id.sos);
        mIndexBar = findViewById(R.id.so8);
        mRvContracts = findViewById(R.id.sot);
        mIndexBar.setLetterView(mLetterView);
        CommonTitleBar commonTitleBar = findViewById(R.id.lf);
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 closes the screen without calling setResult.
                switch (action) {
                    case 2:
                        FestivalBannerActivity.this.finish();
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ze2;
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void initData() {
        mEntityList = new ArrayList<>();
        mCodeList = new ArrayList<>();

        mEntityList = AreaNoLoader.loadSortedAreaNos(this);
        // mCodeList is handed in as the list to write into, which is why it starts empty. The
        // entries are appended afterwards, and the result of sortedCopy replaces mCodeList. The
        // adapter, the letter listener and the click handler all read this final list, so their
        // positions agree.
        AreaSortUtils.addSectionHeaders(mCodeList,mEntityList);
        mCodeList.addAll(mEntityList);
        mCodeList = AreaSortUtils.sortedCopy(mCodeList);

        //侧边栏导航 根据侧边栏触摸位置获取对应位置进行定位
        mIndexBar.setLetterChangeListener(new IndexBar.LetterChangeListener() {

            @Override
            public void onLetterChanged(String letters) {
                for (int i = 0; i < mCodeList.size(); i++) {
                    // Only an item whose whole name equals the touched letter can match, and the
                    // first match wins. A letter with no match does nothing.
                    if (letters.equals(mCodeList.get(i).getName())) {
                        mIndex = i;
                        moveToPosition(i);
                        break;
                    }
                }
            }
        });

        mManager = new LinearLayoutManager(this);
        mRvContracts.setLayoutManager(mManager);
        mRvContracts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isMove) {
                    // isMove is cleared first, so the scrollBy below, which fires onScrolled
                    // again, does not repeat the adjustment. The target's offset from the first
                    // visible row picks its child view, and the bounds check skips the adjustment
                    // if the row is still off screen.
                    isMove = false;
                    int n = mIndex - mManager.findFirstVisibleItemPosition();
                    if (n >= 0 && n < mRvContracts.getChildCount()) {
                        int top = mRvContracts.getChildAt(n).getTop();
                        mRvContracts.scrollBy(0, top);
                    }
                }
            }
        });


        View contentView = getLayoutInflater().inflate(R.layout.zc4, null);
        // The popup is 300 by 100 pixels, takes focus, and is dismissed by touches outside it.
        mPopupWindow = new PopupWindow(contentView, 300, 100, true);
        mPopupWindow.setOutsideTouchable(true);


        mAdapter = new AreaNoAdapter(mCodeList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final AreaNoItem areaNoItem = mCodeList.get(position);
                Intent intent = new Intent();
                // The caller reads the item's index under AREA_CODE and its name under
                // AREA_COUNTRY. The tapped position is looked up in mCodeList, the same list the
                // adapter shows.
                intent.putExtra(OnServiceActivity.AREA_CODE, areaNoItem.getIndex());
                intent.putExtra(OnServiceActivity.AREA_COUNTRY, areaNoItem.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRvContracts.setAdapter(mAdapter);
    }

    @Override
    protected void bindEvent() {

    }

}
