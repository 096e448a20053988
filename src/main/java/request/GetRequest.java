package request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * GET: every parameter goes into the query string.
 */
public class GetRequest extends Request2 {

    protected GetRequest(String url) {
        super(url, "GET");
    }

    public static GetRequest create(String url) {
        return new GetRequest(url);
    }

    @Override
    protected Map<String, Object> queryParams() {
        Map<String, Object> all = new LinkedHashMap<>(getParams());
        all.putAll(super.queryParams());
        return all;
    }

    @Override
    protected RequestBody buildBody() {
        return null;
    }
}
