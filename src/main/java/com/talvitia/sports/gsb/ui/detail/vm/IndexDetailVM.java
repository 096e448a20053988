/*
 * Fetches the index list for one match, company and type id and publishes it through
 * indexDetailData. Each getIndexDetail call issues one MatchApi request, and both success and
 * failure become a Resource set on the LiveData, tagged with the requested bookId.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchIndex;

import callback.ApiCallback;

import java.util.List;

import resource.Resource;

public class IndexDetailVM extends BaseViewModel {
    private MatchApi api = new MatchApi();
    /**
     * Receives one Resource per completed request. Because setValue is used, the callback must
     * arrive on the main thread.
     */
    public MutableLiveData<Resource<List<MatchIndex>>> indexDetailData = new MutableLiveData<>();

    public IndexDetailVM(@NonNull Application application) {
        super(application);
    }

    public void getIndexDetail(String matchId, String bookId, String typeId) {
        api.fetchMatchIndexes(matchId, bookId, typeId, new ApiCallback<List<MatchIndex>>(this) {
            @Override
            public void onSuccess(List<MatchIndex> data) {
                Resource<List<MatchIndex>> resource = new Resource<>();
                resource.setData(data);
                // The tag records which bookId the data belongs to, so an observer can tell which
                // request a result answers when several overlap.
                resource.setTag(bookId);
                indexDetailData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<MatchIndex>> resource = new Resource<>();
                // A null or empty server message is replaced by the R.string.ic text before the
                // error is stored.
                resource.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.ic) : msg);
                resource.setTag(bookId);
                indexDetailData.setValue(resource);
            }
        });
    }
}
