/*
 * Loads pages of the main video feed through ObriBexApi.getVideoPage, using LoadMoreVM's paging
 * params and scope callback. From page 2 onward it also sends a JSON array holding the id of every
 * video that the attached RecyclerView's BaseQuickAdapter already has.
 */
package com.talvitia.sports.micro_video.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import obribex.ObriBexApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.micro_video.bean.ObriBex;

import java.util.List;

import org.json.JSONArray;

public class ObriBexHomeVM extends LoadMoreVM<ObriBex> {
    private ObriBexApi api = new ObriBexApi();
    /**
     * Set through setRecyclerView. While it is null, later pages send an empty id array.
     */
    private RecyclerView recyclerView;

    public ObriBexHomeVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        JSONArray videoArray = new JSONArray();
        // on later pages, send the ids of the videos already in the list
        if (pageNum > 1) {
            // If reading the adapter fails, for example on the cast, the exception is printed and
            // the request still goes out with whatever ids were added before the failure.
            try {
                if (null != recyclerView) {
                    BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                    if (null != adapter) {
                        List<ObriBex> data = adapter.getData();
                        if (null != data && !data.isEmpty()) {
                            for (ObriBex v : data) {
                                videoArray.put(v.getId());
                            }
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // Page 1 always reaches this call with an empty array.
        api.getVideoPage(getParams(), videoArray, getScopeCallback());
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
