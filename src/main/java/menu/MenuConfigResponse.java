/*
 * Gson model of the menu list response. Only str, list and isViewPicture have getters. The list
 * and picture getters replace null with an empty list or "". getStr can return null, which is why
 * callers check it with TextUtils.isEmpty.
 */
package menu;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuConfigResponse {
    @SerializedName("str")
    private String str;

    @SerializedName("list")
    private List<MenuItem2> list;

    @SerializedName("isViewPicture")
    private String isViewPicture;  //是否显示图片

    @SerializedName("version")
    private String version; //版本名称

    @SerializedName("appPath")
    private String appPath;

    @SerializedName("introduction")
    private String introduction;

    @SerializedName("content")
    private String content;

    private List<MenuItem2> nonNullList(List<MenuItem2> value) {
        // A new list is returned on every call when the field is null, so changes made to it are
        // not kept.
        return value == null ? new ArrayList<MenuItem2>() : value;
    }

    private String nonNullString(String value) {
        return value == null ? "" : value;
    }

    public String getStr() {
        return str;
    }

    public List<MenuItem2> getList() {
        return nonNullList(list);
    }

    public String getIsViewPicture() {
        return nonNullString(isViewPicture);
    }
}
