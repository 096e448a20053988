/*
 * Lazily created singleton that sends text to an inspection request through ProphecyApi and turns
 * the terms the reply flags into results for the caller. Both request methods show a loading
 * dialog on the activity, dismiss it when a reply arrives, parse the JSON body and split its data
 * field on commas into terms. searchHighlighted colours those terms inside the sent text and hands
 * back a SpannableString, while searchList hands back the raw terms. Failures reach onError: 200
 * marks an empty or unreadable successful reply, and any other value is the HTTP callback's code.
 */
package app.community.util;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.talvitia.sports.common.data.bean.InspectionType;
import com.talvitia.sports.common.utils.UiUtils;
import com.talvitia.sports.gsb1.R;

import java.util.List;

import org.json.JSONObject;

import app.prophecy.api.ProphecyApi;
import com.talvitia.sports.baselib.utils.ToastUtils;
import com.talvitia.sports.common.dialog.LoadingDialog2;
import http.HttpCallback;

/**
 * desc   : 社区内的搜索功能Repository
 */
public class SearchRepository {

    /**
     * Built on the first getInstance call and then kept for the rest of the process.
     */
    private static SearchRepository instance;
    /**
     * The one API client that all requests of this repository go through.
     */
    private ProphecyApi api = new ProphecyApi();

    private SearchRepository() {
    }

    public static SearchRepository getInstance() {
        if (instance == null) {
            instance = new SearchRepository();
        }
        return instance;
    }

    //--------展示高亮显示功能---------------------------------------------------------
    public void searchHighlighted(int type, String flag, String searchName, AppCompatActivity activity, SearchHighlightCallback callback) {
        // A new dialog is made for each call; both the success and the failure callbacks dismiss
        // it as their first step.
        LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
        loadingDialog.show();
        // flag is the text sent for checking, and it is the same string that gets highlighted
        // below.
        api.sendInspectionComment(flag, searchName, new HttpCallback<String>(activity) {
            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing code or a code of 200 counts as success. For the CMS_POST,
                        // HEADLINE_POST and MATERIAL_COMMENT inspection types (searchName, as the
                        // callers pass it) the code is ignored and data is always read.
                        if (!jsonObject.has("code") || jsonObject.getInt("code") == 200 || InspectionType.CMS_POST.equals(searchName) || InspectionType.HEADLINE_POST.equals(searchName) || InspectionType.MATERIAL_COMMENT.equals(searchName)) {
                            // get throws when data is absent, which ends in onError(200); a JSON
                            // null becomes the text "null", which the next check treats as no
                            // terms.
                            String str2 = jsonObject.get("data").toString();
                            if (!TextUtils.isEmpty(str2) && !"null".equalsIgnoreCase(str2)) {
                                // The split terms are copied into an array because
                                // SearchHighlighter.highlight takes String[].
                                List<String> sensEntityList = UiUtils.toList(UiUtils.splitBracketed(str2, ","));
                                String[] strings = new String[sensEntityList.size()];
                                for (int i = 0; i < sensEntityList.size(); i++) {
                                    strings[i] = sensEntityList.get(i);
                                }
                                // Each term is matched as a regular expression inside flag and
                                // coloured with the color_ff0000 resource.
                                SpannableString searchContent = SearchHighlighter.highlight(activity.getResources().getColor(R.color.color_ff0000), flag, strings);
                                Log.e("===z", "searchContent = " + searchContent);
                                // type picks the toast text: 1 gives R.string.mg, and any other
                                // value gives R.string.mv.
                                ToastUtils.show(type == 1 ? activity.getResources().getString(R.string.mg) : activity.getResources().getString(R.string.mv));
                                callback.onSuccess2(searchContent);
                            } else {
                                // 200 here means the request succeeded but returned no terms.
                                callback.onError(200);
                            }
                        } else {
                            // The inspection rejected the text. Only a toast is shown, with the
                            // server msg or a fixed fallback, and neither callback method runs, so
                            // callers get no result for this case.
                            ToastUtils.show(jsonObject.has("msg") && !TextUtils.isEmpty(jsonObject.getString("msg")) ? jsonObject.getString("msg") : "发布的内容涉嫌广告嫌疑,请修改后重试");
                        }
                    } catch (Exception e) {
                        // The inner catch only matters if onError itself throws; in that case
                        // onError is called once more with 200.
                        try {
                            e.printStackTrace();
                            callback.onError(200);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            callback.onError(200);
                        }
                    }
                } else {
                    // An empty body is also reported as onError(200), without a toast.
                    callback.onError(200);
                }
            }

            @Override
            public void onFailed(int code, String s) {
                loadingDialog.dismiss();
                // Passes the HTTP callback's code on and toasts its message.
                callback.onError(code);
                ToastUtils.show(s);
            }
        });
    }

    /**
     * Receives the outcome of searchHighlighted: the coloured text, or an error code in which 200
     * marks a successful reply with nothing usable.
     */
    public interface SearchHighlightCallback {
        void onSuccess2(SpannableString searchContent);

        void onError(int code);
    }

    //--------获得把数据存入集合---------------------------------------------------------
    public void searchList(String flag, String searchName, AppCompatActivity activity, SearchListCallback callback) {
        LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
        loadingDialog.show();
        api.sendInspectionComment(flag, searchName, new HttpCallback<String>(activity) {
            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Uses the same acceptance rule as searchHighlighted, except that the
                        // inspection-type constants are compared with flag here rather than with
                        // searchName.
                        if (!jsonObject.has("code") || jsonObject.getInt("code") == 200 || InspectionType.CMS_POST.equals(flag) || InspectionType.HEADLINE_POST.equals(flag) || InspectionType.MATERIAL_COMMENT.equals(flag)) {
                            String str2 = jsonObject.get("data").toString();
                            if (!TextUtils.isEmpty(str2) && !"null".equalsIgnoreCase(str2)) {
                                List<String> sensEntityList = UiUtils.toList(UiUtils.splitBracketed(str2, ","));
                                String[] strings = new String[sensEntityList.size()];
                                for (int i = 0; i < sensEntityList.size(); i++) {
                                    strings[i] = sensEntityList.get(i);
                                }
                                // Always toasts R.string.mv; unlike searchHighlighted, there is no
                                // type parameter to choose the text.
                                ToastUtils.show(activity.getResources().getString(R.string.mv));
                                // The raw terms go back uncoloured, for the caller to highlight or
                                // list.
                                callback.onSuccess3(strings);
                            } else {
                                callback.onError(200);
                            }
                        } else {
                            ToastUtils.show(jsonObject.has("msg") && !TextUtils.isEmpty(jsonObject.getString("msg")) ? jsonObject.getString("msg") : "发布的内容涉嫌广告嫌疑,请修改后重试");
                        }
                    } catch (Exception e) {
                        // Any parse error, including a missing data field, ends in onError(200).
                        e.printStackTrace();
                        callback.onError(200);
                    }
                } else {
                    callback.onError(200);
                }
            }

            @Override
            public void onFailed(int code, String s) {
                loadingDialog.dismiss();
                callback.onError(code);
                ToastUtils.show(s);
            }
        });
    }

    /**
     * Receives the outcome of searchList: the flagged terms, or an error code that follows the
     * same rules as SearchHighlightCallback.
     */
    public interface SearchListCallback {
        void onSuccess3(String[] strings);

        void onError(int code);
    }
}
