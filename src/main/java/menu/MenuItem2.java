/*
 * Gson model of one menu entry, where an isView of "1" means shown. The getters return "" instead
 * of null, so an entry without an id is cached and stored under the empty key.
 */
package menu;

import com.google.gson.annotations.SerializedName;

public class MenuItem2 {
    @SerializedName("id")
    private String id;

    @SerializedName("isView")
    private String isView;  //1显示

    private String nonNullString(String value) {
        return value == null ? "" : value;
    }

    public String getIsView() {
        return nonNullString(isView);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }

    public String getId() {
        return nonNullString(id);
    }
}
