/*
 * Serves image requests for a WebView through interceptRequest, choosing a path by the extension
 * the URL contains. JPEG, PNG and WebP URLs are loaded synchronously through Glide's disk-cached
 * bitmap pipeline and re-encoded in memory by bitmapToStream, while GIF URLs come back as bytes
 * from Glide. Any other URL goes through a static disk cache keyed by the URL's MD5. On a miss, an
 * OkHttp call fills a pipe whose reading end is returned at once.
 */
package app.ui.element;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.talvitia.sports.common.utils.Md5Utils;
import com.talvitia.sports.common.utils.ImageUtils;
import com.talvitia.sports.utils.ScreenUtils;

import app.context.AppHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WebImageInterceptor {
    private OkHttpClient client = new OkHttpClient();
    public static volatile WebImageInterceptor instance;
    private static ImageDiskCache cache;
    /**
     * matches() must cover the whole string, so a URL passes only when its last characters are one
     * of these extensions; "a.webp" passes and "a.webp?x=1" does not.
     */
    private static final Pattern imagePattern = Pattern.compile(".*?(gif|jpeg|png|jpg|bmp|webp|ico|GIF|JPEG|PNG|JPG|BMP|WEBP|ICO)");

    private WebImageInterceptor() {
    }

    /**
     * The whole image is encoded into a byte array before it is wrapped. Android ignores the
     * quality value for PNG, so the 80 affects only JPEG and WebP.
     */
    private InputStream bitmapToStream(Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, 80, baos); // 这里设置质量为80%
        byte[] imageData = baos.toByteArray();
        return new ByteArrayInputStream(imageData);
    }

    /**
     * The volatile field lets the unlocked first check see a fully built instance. The second
     * check inside the lock stops two racing threads from each creating one.
     */
    public static WebImageInterceptor getInstance() {
        if (instance == null) {
            synchronized (WebImageInterceptor.class) {
                if (instance == null) {
                    instance = new WebImageInterceptor();
                }
            }
        }
        return instance;
    }

    public static boolean isImageUrl(String url) {
        if (url == null || url.trim().length() == 0) {
            return false;
        }
        String lowerUrl = url.toLowerCase(Locale.ROOT);
        return imagePattern.matcher(lowerUrl).matches();
    }

    public WebResourceResponse interceptRequest(String url) {
        try {
            // 尝试从缓存中获取图片
            if (url.toLowerCase(Locale.ROOT).contains(".jpg") || url.toLowerCase(Locale.ROOT).contains(".jpeg")) {
                // submit().get() blocks the calling thread until Glide delivers the bitmap. A load
                // failure throws here and ends in the final catch, so the method returns null.
                Bitmap bitmap = Glide.with(AppHolder.getContext())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(url)
                        .submit().get();
                return new WebResourceResponse("image/jpg", "UTF-8", bitmapToStream(bitmap, Bitmap.CompressFormat.JPEG));
            }
            if (url.toLowerCase(Locale.ROOT).contains(".png")) {
                Bitmap bitmap = Glide.with(AppHolder.getContext())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(url)
                        .submit().get();
                return new WebResourceResponse("image/png", "UTF-8", bitmapToStream(bitmap, Bitmap.CompressFormat.PNG));
            }
            if (url.toLowerCase(Locale.ROOT).contains(".webp")) {
                Bitmap bitmap = Glide.with(AppHolder.getContext())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(url)
                        .submit().get();
                return new WebResourceResponse("image/webp", "UTF-8", bitmapToStream(bitmap, Bitmap.CompressFormat.WEBP));
            }
            if (url.toLowerCase(Locale.ROOT).contains(".gif")) {
                FutureTarget<byte[]> future =
                        Glide.with(AppHolder.getContext())
                                .as(byte[].class)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .load(url)
                                .decode(GifDrawable.class)
                                .submit();
                return new WebResourceResponse("image/gif", "UTF-8", new ByteArrayInputStream(future.get()));
            }
            if (cache == null) {
                File cacheDir = new File(AppHolder.getContext().getCacheDir(), "webviewImage/");
                cache = ImageDiskCache.open(cacheDir, 1, 1, 200 * 1024 * 1024L);
            }
            InputStream in;
            final PipedOutputStream out = new PipedOutputStream();
            in = new PipedInputStream(out);
            // The key is the lowercased Md5Utils digest of the whole URL, so URLs that differ only
            // in a query parameter get separate entries.
            String key = Md5Utils.md5(url).toLowerCase();
            ImageDiskCache.Snapshot snapshot = cache.get(key);
            if (snapshot != null) {
                in = snapshot.getInputStream(0);
            } else {
                final String cacheKey = key;
                Request request = new Request.Builder()
                        .url(url)
                        .build();

                // enqueue returns at once and the callback runs later, so the pipe's reading end
                // is returned before any byte arrives. Reads on it wait until the callback writes
                // to the pipe or closes it.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        try {
                            // Closing the writing end lets the reader see end of stream instead of
                            // waiting for data that never comes.
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // 按屏幕宽度等比缩放图片
                            byte[] bytes = response.body().bytes();
                            Bitmap bitmap = ImageUtils.bytesToBitmap(bytes);

                            int size = ScreenUtils.getScreenWidth(AppHolder.getContext());
                            // With a 1080-pixel-wide screen and a 540 x 300 image, the ratio is
                            // 2.0 and the bitmap becomes 1080 x 600. Small images are enlarged as
                            // well as large ones reduced.
                            double ratio = ((size * 1.0) / bitmap.getWidth());

                            bitmap = ImageUtils.scaleBitmap(bitmap, size, (int) (ratio * bitmap.getHeight()));

                            // GIF 图片不用转换，其余统一转成 webp
                            boolean isGif = bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F';

                            if (!isGif) {
                                bytes = ImageUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.WEBP);
                            }

                            // The pipe is written before the cache, and a pipe write waits while
                            // the reader has not drained its buffer, so the cache entry is written
                            // only after the reader has taken most of the data.
                            out.write(bytes);
                            out.close();

                            ImageDiskCache.Editor editor = cache.edit(cacheKey);
                            OutputStream os = editor.newOutputStream(0);
                            os.write(bytes);
                            editor.commit();
                        } catch (Exception e) {
                            // An error in decoding, scaling, writing or caching ends here, and
                            // closing the pipe releases the waiting reader.
                            e.printStackTrace();
                            try {
                                out.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                });
            }

            String mimeType = "image/png";
            return new WebResourceResponse(mimeType, "UTF-8", in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
