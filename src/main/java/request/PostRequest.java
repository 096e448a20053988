package request;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST. The parameters go into the body: as a form, as multipart when files were added, or as
 * JSON when the request is in JSON mode (created by createJson, or given a body text with
 * setJsonBody).
 */
public class PostRequest extends Request2 {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private boolean json;
    private String jsonBody;
    private boolean http1Only;

    protected PostRequest(String url, String method, boolean json) {
        super(url, method);
        this.json = json;
    }

    public static PostRequest create(String url) {
        return new PostRequest(url, "POST", false);
    }

    public static PostRequest createJson(String url) {
        return new PostRequest(url, "POST", true);
    }

    /** Sends this text as the JSON body in place of the parameters. */
    public PostRequest setJsonBody(String body) {
        this.json = true;
        this.jsonBody = body;
        return this;
    }

    /** The app's callers (news release, comments, ad reports) hand a body request its JSON text through setTag. */
    @Override
    public Request2 setTag(Object tag) {
        if (tag instanceof String) {
            setJsonBody((String) tag);
        }
        return super.setTag(tag);
    }

    public boolean isJson() {
        return json;
    }

    public void setHttp1Only(boolean http1Only) {
        this.http1Only = http1Only;
    }

    public boolean isHttp1Only() {
        return http1Only;
    }

    /** True when the body goes as multipart: files were added. */
    protected boolean isMultipart() {
        return !getFiles().isEmpty();
    }

    @Override
    protected String bodyText() {
        return json ? jsonText() : null;
    }

    /**
     * The parameters as a JSON object; an org.json JSONObject or JSONArray value goes as the JSON
     * it holds (as the library's JSON parameters send it), not as Gson's view of its fields.
     */
    private String jsonText() {
        if (jsonBody != null) return jsonBody;
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        Gson gson = new Gson();
        for (Map.Entry<String, Object> e : getParams().entrySet()) {
            Object v = e.getValue();
            body.add(e.getKey(), v instanceof org.json.JSONObject || v instanceof org.json.JSONArray
                    ? com.google.gson.JsonParser.parseString(v.toString()) : gson.toJsonTree(v));
        }
        return gson.toJson(body);
    }

    /**
     * Hands each parameter on as text fields, for the form and the multipart body alike: an array
     * goes as the key repeated, one field for each element; null values are left out.
     */
    private void eachField(java.util.function.BiConsumer<String, String> field) {
        for (Map.Entry<String, Object> entry : getParams().entrySet()) {
            Object value = entry.getValue();
            for (Object element : value instanceof Object[] ? (Object[]) value : new Object[] {value}) {
                if (element != null) field.accept(entry.getKey(), String.valueOf(element));
            }
        }
    }

    @Override
    protected RequestBody buildBody() {
        if (json) {
            return RequestBody.create(jsonText(), JSON);
        }
        if (isMultipart()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            eachField(builder::addFormDataPart);
            for (FilePart part : getFiles()) {
                builder.addFormDataPart(part.key, part.file.getName(),
                        RequestBody.create(part.file, MediaType.parse("application/octet-stream")));
            }
            return builder.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        eachField(form::add);
        return form.build();
    }
}
