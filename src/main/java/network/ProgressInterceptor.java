package network;

import callback.ProgressCallback;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Network interceptor that reports how much of the response body has been read.
 */
public class ProgressInterceptor implements Interceptor {
    private final ProgressCallback callback;

    public ProgressInterceptor(ProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body == null || callback == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressBody(body, callback)).build();
    }

    private static final class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressCallback callback;
        private BufferedSource source;

        ProgressBody(ResponseBody body, ProgressCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source delegate) {
            final long start = System.currentTimeMillis();
            return new ForwardingSource(delegate) {
                long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    if (n != -1) {
                        read += n;
                    }
                    long elapsed = Math.max(1, System.currentTimeMillis() - start);
                    try {
                        callback.onProgress((int) (read * 1000 / elapsed), read, contentLength());
                    } catch (Exception e) {
                        throw new IOException(e);
                    }
                    return n;
                }
            };
        }
    }
}
