/*
 * Parses an enveloped JSON response whose data field is an array into a List of the element type
 * held in type. The text from parseString is first patched by fixEmptyData, then deserialised as
 * ApiResponse<List<type>>. The envelope code then decides between returning data and throwing
 * HttpParseException, unless the RxHttpConfig switch is on. In every path that returns, a null
 * data list comes back as an empty ArrayList.
 */
package app.http;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.wrapper.utils.GsonUtil;

import response.ApiResponse;
import response.ParameterizedTypeBuilder;
import app.http2.RxHttpConfig;
import network.HttpParseException;

@SuppressWarnings("unchecked")
public class ListParser<T> extends TypedParser<List<T>> {

    public <T> ListParser(Class<T> TClass) {
        super(TClass);
    }

    public ListParser() {
    }

    /**
     * code 不为 200 且 data 为空时填充空数组
     */
    public String fixEmptyData(String result) {
        // A blank body, or one without the substring data anywhere, is returned as it is.
        if (TextUtils.isEmpty(result) || !result.contains("data")) {
            return result;
        }

        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing code counts as 200, so such bodies are never patched.
            int code = jsonObject.optInt("code", 200);

            if (code != 200) {
                // For a JSON null, getString yields the text null; for a missing key it throws,
                // and the catch below then returns the body unchanged. For example,
                // {"code":500,"data":null} becomes {"code":500,"data":[]}, while
                // {"code":200,"data":null} is left alone.
                String dataStr = jsonObject.getString("data");
                if (TextUtils.isEmpty(dataStr) || "null".equals(dataStr)) {
                    // 如果data为空，填充默认值
                    jsonObject.putOpt("data", new JSONArray());
                    result = jsonObject.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public List<T> parse(Response response) throws IOException {
        String result = parseString(response);
        result = fixEmptyData(result);

        if (response.request().url().url().toString().contains("continuous/statics/group")) {
            result.length();
        }

        // Because this.type is the element type, the built type is ApiResponse<List<type>>.
        ParameterizedTypeBuilder type = ParameterizedTypeBuilder.of(ApiResponse.class, List.class, this.type);
        ApiResponse<List<T>> data = (ApiResponse<List<T>>) GsonUtil.fromJson(result, type);
        if (data == null) {
            throw new HttpParseException("data parse fail", response);
        }

        // 开关打开时不校验 code，直接返回 data
        if (RxHttpConfig.getSwitch() != null && RxHttpConfig.getSwitch().isEnabled()) {
            if (data.getData() == null) {
                data.setData(new ArrayList<>());
            }
            return data.getData();
        }

        // This check is reached only when the switch is off. A non-200 code becomes an exception
        // that carries the code as text and the msg.
        if (data.getCode() != 200) {
            throw new HttpParseException(String.valueOf(data.getCode()), data.getMsg(), response);
        }

        return data.getData() == null ? new ArrayList<>() : data.getData();
    }
}
