/*
 * Loads ranking lists for the club, FIFA or FIBA rank type, chosen by a
 * LiveRecordActivity.RankType value, plus the selector items fetched before any ranking request.
 * getData fetches the selector only while selectItemLive holds no items, and on success it runs
 * the ranking request. Later calls go straight to the ranking request. worldName maps
 * confederation codes to Chinese display names, and "ALL" means no area filter.
 */
package com.talvitia.sports.gsb.ui.y.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.data.FifaRankData;
import com.talvitia.sports.baselib.api.data.SelectItem;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.ui.y.activity.LiveRecordActivity;

import callback.ApiCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.Resource;

public class MatchLibDetailRankVM extends BaseViewModel {

    private MatchApi api = new MatchApi();

    //fifa排名数据
    public LiveDataWrap<List<FifaRankData>> fifaRankData = new LiveDataWrap<>();
    public LiveDataWrap<List<SelectItem>> selectItemLive = new LiveDataWrap<>();
    /**
     * The "ALL" key matches the value that getDataAfter turns into an empty confederation.
     */
    public Map<String, String> worldName = new HashMap<>();

    public MatchLibDetailRankVM(@NonNull Application application) {
        super(application);
        worldName.put("ALL", "国家/地区");
        worldName.put("UEFA", "欧洲");
        worldName.put("AFC", "亚洲");
        worldName.put("CAF", "非洲");
        worldName.put("CONMEBOL", "南美洲");
        worldName.put("CONCACAF", "北美洲");
        worldName.put("OFC", "大洋洲");
    }

    /**
     * Only club ranks carry paging, while FIFA and FIBA ranks send gender instead. For a type
     * outside those three, params stays empty and the request is still sent.
     */
    private void getDataAfter(String worldAreaId, int pageNum, int pageSize, int gender, int type) {
        // E.g. "ALL" becomes "", so the request carries an empty confederation instead of a code.
        if (worldAreaId.equals("ALL")) {
            worldAreaId = "";
        }
        Map<String, Object> params = new HashMap<>();

        if (type == LiveRecordActivity.RankType.clubRank) {
            params.put("confederation", worldAreaId);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } else if (type == LiveRecordActivity.RankType.fifaRank) {
            params.put("confederation", worldAreaId);
            params.put("gender", gender);
        } else if (type == LiveRecordActivity.RankType.fibaRank) {
            params.put("confederation", worldAreaId);
            params.put("gender", gender);
        }


        // All three rank types go through fetchClubRanks, with type passed along next to the
        // params.
        api.fetchClubRanks(params, type, new ApiCallback<List<FifaRankData>>(this) {
            @Override
            public void onSuccess(List<FifaRankData> data) {
                //设置返回参数
                Resource<List<FifaRankData>> response = new Resource<>();
                response.setData(data);
                // Every result is flagged as a refresh, including club pages after the first.
                response.setRefresh(true);
                fifaRankData.setValue(response);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                fifaRankData.setError(errorCode, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
            }
        });
    }

    public void getData(final String worldAreaId, final int pageNum, final int pageSize, final int gender, final int type) {
        // An empty list counts as having no items, so an empty selector result is requested again
        // on the next call.
        if (selectItemLive.getData() == null || selectItemLive.getData().size() == 0){
            api.fetchClubRankSelect(new ApiCallback<List<SelectItem>>(this) {
                @Override
                public void onSuccess(List<SelectItem> result) {
                    selectItemLive.setData(result);
                    getDataAfter(worldAreaId, pageNum, pageSize , gender , type);
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    // When the selector request fails, the ranking request is skipped and only
                    // selectItemLive reports the error.
                    selectItemLive.setError(errorCode, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                }
            });
        }else {
            getDataAfter(worldAreaId, pageNum, pageSize , gender , type);
        }
    }
}
