/*
 * Loads paged schemes for one match and checks whether the match has odds. The MaterialParams
 * object picks the request: type 1 asks for one anchor's schemes on the match, and any other type
 * asks for all schemes on the match. Both requests go through the inherited scope callback.
 * getMatchOds only ever sets hasOds to true, along with the match start time.
 */
package com.talvitia.sports.gsb2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.gsb1.data.MaterialParams;
import com.talvitia.sports.gsb2.model.entity.BeforePublishDetailBean;
import com.talvitia.sports.gsb2.model.entity.MaterialData;
import com.talvitia.sports.gsb2.model.entity.OddInfoBean;

import callback.ResultCallback;

import app.prophecy.api.ProphecyApi;

import java.util.List;
import java.util.Map;

public class MatchMaterialVM extends LoadMoreVM<MaterialData> {

    private MaterialParams materialParams;

    public LiveDataWrap<Boolean> hasOds = new LiveDataWrap<>();

    private ProphecyApi httpApi = new ProphecyApi();

    public MatchMaterialVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Created lazily, so load gets a params object even if setMaterialParams was never called.
     */
    public MaterialParams getMaterialParams() {
        if (materialParams == null) {
            materialParams = new MaterialParams();
        }
        return materialParams;
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        // Only type 1 adds anchorUserId and uses the anchor endpoint. Every other type value uses
        // the plain match list.
        if (getMaterialParams().getType() == 1) {
            params.put("matchId", ValueUtils.nonNullString(getMaterialParams().getMatchId()));
            params.put("anchorUserId", getMaterialParams().getAnchorUserId());
            //获取主播名下的方案
            onScopeStart(httpApi.getAnchorProphecyList(params, getScopeCallback()));
        } else {
            params.put("matchId", ValueUtils.nonNullString(getMaterialParams().getMatchId()));
            onScopeStart(httpApi.getProphecyList(params, getScopeCallback()));
        }
    }

    public void setMaterialParams(MaterialParams materialParams) {
        if (materialParams == null) {
            materialParams = new MaterialParams();
        }
        // Keeps the previous anchor id when the new params have none. If the old params held
        // anchor A and the new ones have an empty anchor id, the new object is given A before it
        // replaces the old one. This changes the object the caller passed in.
        if (this.materialParams != null && StringFormatUtils.isNullOrEmpty(materialParams.getAnchorUserId()) && !StringFormatUtils.isNullOrEmpty(this.materialParams.getAnchorUserId())) {
            materialParams.setAnchorUserId(this.materialParams.getAnchorUserId());
        }
        this.materialParams = materialParams;
    }


    public void getMatchOds(String id) {
        onScopeStart(httpApi.getMatchDetailForPublish(id, new ResultCallback<BeforePublishDetailBean>() {
            @Override
            public void onSuccess(BeforePublishDetailBean data) {
                if (data != null) {
                    List<OddInfoBean> lists = data.getOds();
                    // Nothing is posted when the response is null or has no odds, and failures are
                    // ignored. In those cases hasOds keeps its earlier value.
                    if (lists != null && !lists.isEmpty()) {
                        //取赔率

                        String matchTime = "";
                        //获取开赛时间
                        if (data.getMatch() != null) {
                            // matchTime stays an empty string when the response has no match
                            // object.
                            matchTime = data.getMatch().getMatchTime();
                        }
                        hasOds.setData(true, matchTime);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }


}
