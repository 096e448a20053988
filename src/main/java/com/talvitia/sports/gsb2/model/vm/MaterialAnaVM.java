/*
 * Fetches analysis data for a space and builds a colored summary of recent results.
 * getAnalysisData publishes the analysis bean or an error to analysisData. getRecentResult sorts
 * trend items into three buckets by result code and publishes a three-part span to trendData. An
 * empty response or a failure still publishes a success, with all three counts shown as zero.
 */
package com.talvitia.sports.gsb2.model.vm;

import android.app.Application;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.gsb2.model.entity.MaterialTrend;
import com.talvitia.sports.gsb2.model.entity.SpaceAnalysisBean;

import callback.ResultCallback;

import app.config.AppConstants;

import app.prophecy.api.ProphecyApi;

import span.SpanUtils;

import java.util.List;

import resource.Resource;

public class MaterialAnaVM extends BaseViewModel {

    public MutableLiveData<Resource<SpaceAnalysisBean>> analysisData = new MutableLiveData<>();

    public MutableLiveData<Resource<SpannableStringBuilder>> trendData = new MutableLiveData<>();

    private ProphecyApi api = new ProphecyApi();

    public MaterialAnaVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 格式化显示走势，只显示总数
     */
    public SpannableStringBuilder setMatchchReuslt(String rise, String shock, String down) {
        // Each count falls back to "0" when empty, gets its suffix and its own color span. The
        // three parts are joined by three spaces. For example, ("2", "", "1") shows 2, 0 and 1
        // with the rise, shock and down suffixes.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        CharSequence sb1 = SpanUtils.colorSpan(((TextUtils.isEmpty(rise) ? "0" : rise) + AppConstants.RISE_SUFFIX), Color.parseColor("#e82d2d"));
        spanBuilder.append(sb1);
        spanBuilder.append("   ");
        CharSequence sb2 = SpanUtils.colorSpan(((TextUtils.isEmpty(shock) ? "0" : shock) + AppConstants.SHOCK_SUFFIX), Color.parseColor("#b6bccb"));
        spanBuilder.append(sb2);
        spanBuilder.append("   ");
        CharSequence sb3 = SpanUtils.colorSpan(((TextUtils.isEmpty(down) ? "0" : down) + AppConstants.DOWN_SUFFIX), Color.parseColor("#43d06b"));
        spanBuilder.append(sb3);
        return spanBuilder;
    }

    /**
     * Returns an empty string for zero or less. setMatchchReuslt then renders that empty text as
     * "0", so a zero count still appears.
     */
    private String toResult(int rise) {
        String result = "";
        if (rise <= 0) {
            return result;
        }
        result += rise;
        return result;
    }


    public void getAnalysisData(String id, String tab) {
        onScopeStart(api.getSpaceAnalysis(id, tab, new ResultCallback<SpaceAnalysisBean>() {
            @Override
            public void onSuccess(SpaceAnalysisBean data) {
                // A null body is routed through onFailed, so it is published as an error with an
                // empty message.
                if (data != null) {
                    //正常
                    Resource<SpaceAnalysisBean> result = new Resource<>();
                    result.success(data);
                    analysisData.setValue(result);
                } else {
                    //置空
                    onFailed(-1,"");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<SpaceAnalysisBean> result = new Resource<>();
                // Every error is stored with code -1 whatever code the request reported; only the
                // message passes through.
                result.error(-1, msg);
                analysisData.setValue(result);
            }
        }));


    }

    public void getRecentResult(String id) {
        onScopeStart(api.getTrendList(id, new ResultCallback<List<MaterialTrend>>() {
            @Override
            public void onSuccess(List<MaterialTrend> data) {
                // A null or empty list goes to onFailed, which publishes the all-zero summary as a
                // success.
                if (data != null && !data.isEmpty()) {
                    int rise = 0;
                    int shock = 0;
                    int down = 0;
                    for (MaterialTrend item : data) {
                        if (item == null) {
                            continue;
                        }
                        // Null items are skipped. Codes that are missing or fail to parse become
                        // -1, and they are not counted, just like any code other than 1, 2, 3, 4,
                        // 5 and 7. For example, codes 1, 2, 5 and 3 give rise 2, shock 1 and down
                        // 1.
                        int result = ParseUtils.parseIntOrDefault(item.getProphecyResult(), -1);
                        if (result == 1 || result == 2) {
                            rise += 1;
                        } else if (result == 5) {
                            shock += 1;
                        } else if (result == 3 || result == 4 || result == 7) {
                            down += 1;
                        }
                    }
                    Resource<SpannableStringBuilder> result = new Resource<>();
                    result.success(setMatchchReuslt(toResult(rise), toResult(shock), toResult(down)));
                    trendData.setValue(result);
                } else {
                    onFailed(-1,"");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<SpannableStringBuilder> result = new Resource<>();
                // Failures publish no error: observers receive a successful span that reads zero
                // for each bucket.
                result.success(setMatchchReuslt("", "", ""));
                trendData.setValue(result);
            }
        }));
    }
}
