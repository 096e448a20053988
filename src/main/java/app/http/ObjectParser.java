/*
 * Parses an enveloped JSON response into its data field, typed as this.type. Deserialisation first
 * targets ApiResponse<type> and falls back to a raw ApiResponse when that gives null. Any failure
 * is turned into HttpParseException. The envelope code is then checked unless the RxHttpConfig
 * switch is on, and for a String target a null data becomes an empty string.
 */
package app.http;

import java.io.IOException;

import okhttp3.Response;

import rxhttp.wrapper.utils.GsonUtil;

import response.ApiResponse;
import response.ParameterizedTypeBuilder;
import app.http2.RxHttpConfig;
import network.HttpParseException;

@SuppressWarnings("rawtypes")
public class ObjectParser<T> extends TypedParser<T> {

    public <T> ObjectParser(Class<T> TClass) {
        super(TClass);
    }

    public ObjectParser() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parse(Response response) throws IOException {
        String result = parseString(response);
        ParameterizedTypeBuilder type = ParameterizedTypeBuilder.of(ApiResponse.class, this.type);
        ApiResponse<T> data;
        try {
            data = (ApiResponse<T>) GsonUtil.fromJson(result, type);
            if (data == null) {
                // 按泛型解析失败时，按原始 ApiResponse 解析
                data = (ApiResponse<T>) GsonUtil.fromJson(result, ApiResponse.class);
            }
            if (data == null) {
                throw new HttpParseException("data parse fail", response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new HttpParseException("data parse fail", response);
        }

        // 开关打开时不校验 code，直接返回 data
        if (RxHttpConfig.getSwitch() != null && RxHttpConfig.getSwitch().isEnabled()) {
            // Only String targets get a default here; for any other type, a null data is returned
            // as null.
            if (data.getData() == null && this.type == String.class) {
                ((ApiResponse) data).setData("");  // String 类型的空 data 返回空串
            }
            return data.getData();
        }
        if (data.getCode() != 200) {
            throw new HttpParseException(String.valueOf(data.getCode()), data.getMsg(), response);
        }

        if (data.getData() == null && this.type == String.class) {
            ((ApiResponse) data).setData("");  // String 类型的空 data 返回空串
        }

        return data.getData();
    }
}
