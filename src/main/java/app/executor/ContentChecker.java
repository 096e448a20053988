/*
 * Sends text to LiveApi.checkSensitiveText with a loading dialog on screen, then turns the reply
 * into a callback outcome. A pass calls onCode(200). A reply listing flagged words instead toasts
 * a warning and calls onHighlight with the original text, each listed word coloured. A request
 * failure passes the failure code to onCode. Parsing is lenient: an empty body, unparsable JSON,
 * and a missing or empty word list all count as a pass.
 */
package app.executor;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AppCompatActivity;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.data.bean.InspectionType;

import app.api.LiveApi;
import com.talvitia.sports.common.dialog.LoadingDialog2;
import http.HttpCallback;
import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

// （文章、评论）内容审核
public class ContentChecker {
    /**
     * Created lazily on the first getInstance; the one LiveApi built in the constructor is reused
     * by every check.
     */
    private static ContentChecker instance;
    private LiveApi api;

    public static ContentChecker getInstance() {
        if (instance == null) {
            instance = new ContentChecker();
        }
        return instance;
    }

    private ContentChecker() {
        api = new LiveApi();
    }

    /**
     * Returns a copy of txt with a separate span of color over every occurrence of each word; for
     * words ["ab"] and txt "abxab" the spans cover 0-2 and 3-5. Overlapping words each get their
     * own span.
     */
    private static SpannableString highlight(int color, String txt, String[] words) {
        SpannableString value = new SpannableString(txt);
        try {
            for (int i = 0; i < words.length; i++) {
                // Each word is matched literally, so metacharacters in a word are plain text. An
                // exception stops the remaining words, but spans already set are kept.
                Pattern pattern = Pattern.compile(Pattern.quote(words[i]));
                Matcher matcher = pattern.matcher(value);

                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    value.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    private static String[] splitContent(String txt, String character) {
        // With a separator, all square brackets are stripped first, so "[foo,bar]" becomes
        // "foo,bar" and splits into foo and bar; "[]" strips to empty and yields null.
        if (!TextUtils.isEmpty(character)) {
            txt = txt.replace("[", "");
            txt = txt.replace("]", "");
        }

        if (TextUtils.isEmpty(txt)) {
            return null;
        }

        if (!TextUtils.isEmpty(character)) {
            // character is a regular expression for String.split, and trailing empty pieces are
            // dropped.
            return txt.split(character);
        } else {
            // Without a separator, the whole text, brackets included, is a single word.
            return new String[]{txt};
        }
    }

    public void check(int position, String content, String inspectionType, AppCompatActivity activity, CheckCallback callback) {
        // Shown before the request and dismissed first in both onSuccess and onFailed, so each
        // reply closes it.
        LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
        loadingDialog.show();

        api.checkSensitiveText(content, inspectionType, new HttpCallback<String>(activity) {
            @Override
            public void onSuccess(String data) {
                loadingDialog.dismiss();
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // Fallback toast text when a rejecting reply has no non-empty msg.
                        String fe = "发布的内容涉嫌广告嫌疑,请修改后重试";
                        JSONObject jsonObject = new JSONObject(data);
                        // For a non-200 code, an inspection type matching one of these three constants
                        // falls through to the word check. Otherwise the message is toasted and the
                        // callback is never called.
                        if (jsonObject.has("code") && jsonObject.getInt("code") != 200) {
                            if (InspectionType.CMS_POST.equals(inspectionType) ||
                                    InspectionType.HEADLINE_POST.equals(inspectionType) ||
                                    InspectionType.MATERIAL_COMMENT.equals(inspectionType)) {
                                // 这些情况继续检查返回的敏感词
                            } else {
                                String msg = fe;
                                if (jsonObject.has("msg") && !TextUtils.isEmpty(jsonObject.getString("msg"))) {
                                    msg = jsonObject.getString("msg");
                                }
                                ToastUtils.show(msg);
                                return;
                            }
                        }
                        // A JSON null data becomes "null" and counts as no words, which passes as
                        // 200. A missing data key throws into the catch below, which passes too.
                        String share = jsonObject.get("data").toString();
                        // Worked case: data "[foo,bar]" gives words foo and bar, content "buy foo
                        // now" gets foo coloured, the warning is toasted and onHighlight is called
                        // instead of onCode.
                        if (!TextUtils.isEmpty(share) && !"null".equalsIgnoreCase(share)) {
                            String[] words = splitContent(share, ",");
                            // Only reached when the text was nothing but brackets, such as "[]",
                            // which counts as a pass.
                            if (words == null) {
                                callback.onCode(200);
                                return;
                            }
                            List<String> list = toList(words);
                            // Copies the word list back into a fresh array of the same size for
                            // highlight.
                            String[] types2 = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                String value = list.get(i);
                                types2[i] = value;
                            }
                            SpannableString value2 = highlight(activity.getResources().getColor(R.color.color_ff0000), content,
                                    types2);
                            ToastUtils.show("发布的内容涉嫌广告嫌疑,请修改后重试");
                            callback.onHighlight(value2);
                        } else {
                            callback.onCode(200);
                        }
                    } catch (Exception e) {
                        // A parse failure is printed and then passes, as an empty body does.
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        callback.onCode(200);
                    }
                } else {
                    callback.onCode(200);
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                loadingDialog.dismiss();
                // The failure code reaches the callback before errorMsg is toasted.
                callback.onCode(code);
                ToastUtils.show(errorMsg);
            }
        });
    }

    /**
     * array 转 list
     */
    private static <T> List<T> toList(T[] obj) {
        // Arrays.asList wraps the array as a fixed-size list backed by it; null stays null.
        return obj != null ? Arrays.asList(obj) : null;
    }

    /**
     * For a reply that reaches the word check, exactly one of these two methods is called.
     */
    public interface CheckCallback {
        void onHighlight(SpannableString value);

        void onCode(int code);
    }
}
