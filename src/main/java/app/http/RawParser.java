/*
 * Parses a response body that has no envelope straight into the target type. When the target is
 * String, it returns the processed body text itself.
 */
package app.http;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.utils.GsonUtil;

import network.HttpParseException;

@SuppressWarnings("rawtypes")
public class RawParser<T> extends TypedParser<T> {

    public RawParser(Type type) {
        super(type);
    }

    @SuppressWarnings("unchecked")
    public static <T> RawParser<T> of(Class<T> TClass){
        return new RawParser<T>(TClass);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parse(Response response) throws IOException {
        String result = parseString(response);
        if (type == String.class) {
            return (T) result;
        }
        T data = (T) GsonUtil.fromJson(result, type);
        // A null result from Gson, such as for an empty body, becomes HttpParseException.
        if (data == null) {
            throw new HttpParseException("data parse fail", response);
        }
        return data;
    }
}
