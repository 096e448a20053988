package com.talvitia.sports.baselib.api.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ComitBookReqBody {

    @SerializedName("comitBookList")
    private List<ComitBookBean> comitBookList;

    public ComitBookReqBody() {
    }

    public List<ComitBookBean> getComitBookList() {
        return comitBookList;
    }

    public void setComitBookList(List<ComitBookBean> comitBookList) {
        this.comitBookList = comitBookList;
    }
}
