package resource;

/**
 * The state of one piece of data a screen observes: the data on success, or the error code and
 * message. A tag (also read as extra) says which request or refresh the value belongs to.
 */
public class Resource<T> {
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;

    private int status = SUCCESS;
    private T data;
    private int code;
    private String message;
    private Object tag;
    private Object requestTag;
    private boolean hasBanner;
    private boolean hasMore;
    private boolean noMore;
    private boolean empty;
    private boolean loaded;
    private boolean refresh;

    public Resource() {
    }

    /** Marks this resource successful with this data. */
    public void setData(T data) {
        this.status = SUCCESS;
        this.data = data;
        this.code = 0;
        this.message = null;
    }

    /** Marks this resource failed with this code and message. */
    public void setError(int code, String message) {
        this.status = ERROR;
        this.code = code;
        this.message = message;
    }

    /**
     * Delivers an answer to a Resource used as a one-shot callback: it is stored as the data.
     * Subclasses override this to act on the answer and call super.
     */
    public void onResult(T data) {
        setData(data);
    }

    /** Same as setData: successful with this data. */
    public void success(T data) {
        setData(data);
    }

    /** Same as setError: failed with this code and message. */
    public void error(int code, String message) {
        setError(code, message);
    }

    /** Same as setError: a list state or failure code (no data, no more, a server code) with its message. */
    public void setStatus(int code, String message) {
        setError(code, message);
    }

    /** Sets the code alone (e.g. a refresh marker), keeping the success state and data. */
    public void setCode(int code) {
        this.code = code;
    }

    /** Same as setCode: a list state such as a refresh marker. */
    public void setState(int state) {
        setCode(state);
    }

    /** Marks that the list has no further pages. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    /** Same as setData: successful with this data. */
    public void setSuccess(T data) {
        setData(data);
    }

    /** Marks this resource successful or failed, keeping its data and message. */
    public void setSuccess(boolean success) {
        this.status = success ? SUCCESS : ERROR;
    }

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return message;
    }

    public String getErrorMsg() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Same as setTag: the type of request (e.g. a stat type) this value answers. */
    public void setType(int type) {
        this.tag = type;
    }

    public Object getExtra() {
        return tag;
    }

    public void setExtra(Object extra) {
        this.tag = extra;
    }

    /** Attaches what the result belongs to (a chat message, a position), kept as the tag. */
    public void setChatRoomFlag(Object flag) {
        this.tag = flag;
    }

    public Object getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(Object requestTag) {
        this.requestTag = requestTag;
    }

    /** Whether a refreshed list came with banners above it. */
    public void setHasBanner(boolean hasBanner) {
        this.hasBanner = hasBanner;
    }

    /** Whether this value came from a refresh (a first page) rather than a later page. */
    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /** Marks that the request succeeded with an empty list. */
    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    /** Whether more pages can follow this one. */
    /** Marks that the request behind this resource has finished. */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
