package interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The last application interceptor of the shared client: a request without an Accept header asks
 * for JSON, which every endpoint of the app answers with.
 */
public class DefaultInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Accept") == null) {
            request = request.newBuilder().header("Accept", "application/json").build();
        }
        return chain.proceed(request);
    }
}
