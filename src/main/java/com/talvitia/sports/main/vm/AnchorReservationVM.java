/*
 * Lists the appointments of one anchor on a paging screen, and books or cancels them. setAnchorId
 * must be called before load or postAppointment, since both send the anchorId field as it stands
 * at call time. load wraps the server list in a Resource and sets it on the inherited refreshData.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.entity.AnchorAppointment;
import com.talvitia.sports.common.presenter.LoadMoreVM;

import app.api.LiveApi;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class AnchorReservationVM extends LoadMoreVM<AnchorAppointment> {
    private LiveApi httpApi = new LiveApi();
    private String anchorId;

    public AnchorReservationVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Cancelling sends only the code, while booking sends the code together with anchorId. The
     * caller's callback gets the result directly.
     */
    public void postAppointment(boolean cancelAppointment, String code, ResultCallback<String> callback) {
        if (cancelAppointment) {
            onScopeStart(httpApi.cancelAppointment(code, callback));
        } else {
            onScopeStart(httpApi.addAppointmentWithAnchor(code, anchorId, callback));
        }
    }

    @Override
    protected void load() {
        onScopeStart(httpApi.getAnchorOrders(anchorId, new ResultCallback<List<AnchorAppointment>>() {
            @Override
            public void onSuccess(List<AnchorAppointment> data) {

                Resource<List<AnchorAppointment>> resource = new Resource<>();

                // A null list is published as an empty one, so observers see success with no rows
                // rather than null data.
                if (data != null) {
                    resource.setData(data);
                } else {
                    resource.setData(new ArrayList<AnchorAppointment>());
                }
                refreshData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<AnchorAppointment>> resource = new Resource<>();
                resource.setError(code, msg);
                refreshData.setValue(resource);
            }
        }));
    }


    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
