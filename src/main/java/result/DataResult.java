package result;

/**
 * The data of a template page (see ItemTemplateVM), as it arrived from the server.
 */
public class DataResult<T> {
    private final T data;

    public DataResult(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
