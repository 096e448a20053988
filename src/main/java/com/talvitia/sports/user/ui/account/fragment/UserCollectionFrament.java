/*
 * Shows a paged list of a user's collected or recorded items for one of five list types, with date
 * header rows inserted between items. The type and user id come from the arguments bundle. A
 * refresh or load-more request goes through the view model, and each reply arrives through a
 * LiveData observer into afetrLoadData. That method appends the page to the shared datas list,
 * rebuilds the display list with headers, and passes it to the adapter. Type 3 uses a two-column
 * staggered grid without headers; every other type uses a vertical list grouped by date.
 */
package com.talvitia.sports.user.ui.account.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.widget.StaggeredDividerItemDecoration;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.entity.CollectionNewsList;
import com.talvitia.sports.user.ui.account.activity.vm.CollectionVM;
import com.talvitia.sports.user.ui.account.adapter.CollectionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserCollectionFrament extends BaseRefreshFragment {
    RecyclerView            recyclerView;
    CollectionAdapter       adapter;
    List<MultiItemEntity>     datas;
    CollectionVM            vm;
    int                     page;
    int                     type;
    long                    userId;
    SmartRefreshLayout      smartRefreshLayout;
    PlaceholderView         placeholderView;

    /**
     * Starts on page 1; the real type is read from the arguments bundle in initView.
     */
    public UserCollectionFrament(){
        datas = new LinkedList<>();
        page = 1;
        type = 0;
    }
    /**
     * The type selects both the view-model query in LoadData and the layout used in initView.
     */
    public static Fragment newInstance(int type,long userId){
        Fragment fragment  = new UserCollectionFrament();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putLong("userId",userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Types 1 to 5 each map to one view-model query for the current page; any other type issues no
     * request, so nothing ever loads.
     */
    void LoadData(){
        if(type==1)
            vm.queryNews(page,userId);
        if(type ==2)
            vm.querySpace(page,userId);
        if(type ==3)
            vm.queryObriBex(page,userId);
        if(type ==4)
            vm.queryNewsRecord(page,userId);
        if(type ==5)
            vm.queryPostRecord(page,userId);
    }
    /**
     * Stops both refresh indicators, then appends the page to the accumulated datas. The whole
     * accumulated list is rebuilt for display, not just the new page, so headers stay consistent
     * across pages. If the rebuilt list is empty, the empty placeholder is shown instead of the
     * adapter.
     */
    void afetrLoadData(List<MultiItemEntity> items){
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if(items.size() != 0 || datas.size() != 0){
            datas.addAll(items);
        }
        List<MultiItemEntity> ys = getDataForUi(datas);
        if(ys.size() == 0){
            showPageEmpty("暂无数据");
            return;
        }
        hidePage();
        // The adapter gets the page size and number along with the data.
        adapter.pageSize = vm.pagesize;
        adapter.pageNum = page;
        adapter.setNewData(ys);
    }


    @Override
    protected void bindEvent() {
        // All five streams are handled the same way: a reply without data or without a list is
        // ignored, so the refresh indicators keep running. A copy of the list is passed on because
        // afetrLoadData appends it into datas.
        vm.news.observe(this,x->{
            if(x.getData()!= null&&x.getData().getList() != null){
                afetrLoadData(new LinkedList<>(x.getData().getList()));
            }
        });
        vm.post.observe(this,x->{
            if(x.getData()!= null&&x.getData().getList() != null){
                afetrLoadData(new LinkedList<>(x.getData().getList()));
            }
        });
        vm.obriBex.observe(this,x->{
            if(x.getData()!= null&&x.getData().getList() != null){
                afetrLoadData(new LinkedList<>(x.getData().getList()));
            }
        });
        vm.recordNews.observe(this,x->{
            if(x.getData()!= null&&x.getData().getList() != null){
                afetrLoadData(new LinkedList<>(x.getData().getList()));
            }
        });
        vm.recordPost.observe(this,x->{
            if(x.getData()!= null&&x.getData().getList() != null){
                afetrLoadData(new LinkedList<>(x.getData().getList()));
            }
        });
    }


    /**
     * Builds the display list. For type 3, each item only gets item type 3. For other types, each
     * item is preceded by a fresh instance of the same class used as a header row. The grouping
     * key is the part of the footprint date before the first space, or the created date when the
     * class has no footprint accessors or the value is null. A new key gives the header item type
     * 0 and stores the key on it. A repeated key gives item type 11 for types 1 and 4, or 12
     * otherwise. For example, with type 1 and dates "X 10:00" and "X 12:00", the result is
     * header(0, "X"), item, header(11), item.
     */
    List<MultiItemEntity> getDataForUi(List<MultiItemEntity> lists) {
        try {
            //根据创建时间 添加日期标题
            List<MultiItemEntity> scoreLists = new LinkedList<MultiItemEntity>();
            if(lists.size() ==0)
                return scoreLists;

            Method getCreation  =  null;
            Method setCreation  =  null;
            Method getFootprint = null;
            Method setFootprint = null;
            Method setItemType = lists.get(0).getClass().getMethod("setItemType",int.class);
            if(type !=3 ){
                getCreation = lists.get(0).getClass().getMethod("getCreatedDate");
                setCreation = lists.get(0).getClass().getMethod("setCreatedDate",String.class);
                // The footprint accessors are optional: if they are absent, they stay null and
                // grouping falls back to the created date.
                try{
                    getFootprint = lists.get(0).getClass().getMethod("getFootprintDate");
                    setFootprint = lists.get(0).getClass().getMethod("setFootprintDate",String.class);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            String oldYear = "";
            MultiItemEntity scoreListItem;
            for(int i=0;i<lists.size();i++){
                // CollectionNewsList entries with an empty title are dropped and get no header
                // row.
                if(lists.get(i) instanceof  CollectionNewsList){  //排除脏数据
                    if(TextUtils.isEmpty(((CollectionNewsList) lists.get(i)).getTitle()))
                        continue;
                }
                if(type ==3 ){
                    setItemType.invoke(lists.get(i),type);
                    scoreLists.add(lists.get(i));
                    continue;
                }

                // The header row is a new instance of the first element's class, so every element
                // must share that class and have a public no-argument constructor.
                scoreListItem  = (MultiItemEntity)lists.get(0).getClass().newInstance();
                try {
                    if(getFootprint !=null && getFootprint.invoke(lists.get(i))!=null && setFootprint != null) {
                        String currentYear = getFootprint.invoke(lists.get(i)).toString().split(" ")[0];
                        if (oldYear.equals(currentYear)) {
                            if (type ==1 || type ==4 )
                                setItemType.invoke(scoreListItem,11);
                            else
                                setItemType.invoke(scoreListItem,12);
                        } else {
                            setItemType.invoke(scoreListItem, 0);
                            oldYear = currentYear;
                            setFootprint.invoke(scoreListItem,currentYear);
                        }
                    }
                    else  if(setCreation !=null && getCreation!=null ) {
                        String  co= getCreation.invoke(lists.get(i)).toString().split(" ")[0];
                        if (oldYear.equals(co)) {
                            if (type ==1 || type ==4 )
                                setItemType.invoke(scoreListItem,11);
                            else
                                setItemType.invoke(scoreListItem,12);
                        } else {
                            oldYear = co;
                            setCreation.invoke(scoreListItem, co);
                            setItemType.invoke(scoreListItem, 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                scoreLists.add(scoreListItem);
                setItemType.invoke(lists.get(i),type);
                scoreLists.add(lists.get(i) );
            }
            // If reflection fails outside the per-item try, the input list is returned unchanged,
            // without headers.
            return scoreLists;
        }catch (Exception e){

        }
        return lists;
    }

    @Override
    public void initVM() {
        // The view model is built against the activity's application and fragment manager, with
        // this fragment as its owner.
        vm = new CollectionVM(getActivity().getApplication(),this,getActivity().getSupportFragmentManager());
        vm.setOwner(this);
    }

    @Override
    protected void initView() {
        Bundle bundle= getArguments();
        // Assumes arguments were set by newInstance; a missing bundle would throw here.
        type = bundle.getInt("type");
        userId = bundle.getLong("userId");

        smartRefreshLayout = findView(R.id.s9o);
        initRefreshView();
        enableLoadMore(true);
        placeholderView = findView(R.id.l9);
        adapter = new CollectionAdapter(datas,getActivity());
        recyclerView = findView(R.id.s9n);
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Type 3 replaces the linear manager with a two-column staggered grid that has a 10dp
        // divider.
        if(type == 3){
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getContext(),(int)getResources().getDimension(R.dimen.dp_10)));
        }
        recyclerView.setAdapter(adapter);
        // On cancel, the view model is asked to remove the item with id x. The first local entry
        // whose getId equals x is then dropped, and the display list is rebuilt. Breaking right
        // after the removal keeps the for-each loop from touching the changed list.
        adapter.cancelListenter = (x,y)->{
            vm.removeConcerns(x,y);
            if(datas.size() > 0){
                try{
                    Method getId = datas.get(0).getClass().getMethod("getId");
                    for(MultiItemEntity item:datas){
                        String id = (String)getId.invoke(item);
                        if(id !=null ){
                            if (id.equals(x)){
                                datas.remove(item);
                                break;
                            }
                        }
                    }
                }catch (Exception e){

                }
                adapter.pageSize = vm.pagesize;
                adapter.pageNum = page;
                adapter.setNewData(getDataForUi(datas));
            }
            return null;
        };
        // Shows an empty placeholder until the first page arrives.
        showPageEmpty("");
        page = 1;
        datas = new LinkedList<>();
        LoadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z5e;
    }

    @Override
    protected void initData() {
    }

    /**
     * Refresh restarts at page 1 with a new accumulator, so later pages append to fresh data.
     */
    @Override
    protected void onRefreshData() {
        page = 1;
        datas = new LinkedList<>();
        LoadData();
    }

    /**
     * Load-more requests the next page; its items are appended to datas in afetrLoadData.
     */
    @Override
    protected void onLoadMoreData() {
        page ++;
        LoadData();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

}
