// Part of the stand-in for the SVGA player (renamed com.opensource.svgaplayer, here
// com.talvitia.sports7.svgalib): the one loading path behind SVGAParser, SvgaParser and SvgaAssetParser.
// Nothing is parsed: an asset that exists yields an empty entity, a missing asset or a missing context an
// error; a URL is not fetched and yields an empty entity. Results arrive on the main thread, as the
// library delivers them.
package com.talvitia.sports7.svgalib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.function.Supplier;

final class SvgaLoading {

    interface Result<E> {
        void onComplete(E entity);

        void onError();
    }

    private SvgaLoading() {
    }

    static <E> void fromAssets(Context context, String name, Supplier<E> entityMaker, Result<E> result) {
        boolean found = false;
        if (context != null && name != null) {
            try (InputStream in = context.getAssets().open(name)) {
                found = in != null;
            } catch (IOException e) {
                found = false;
            }
        }
        deliver(found ? entityMaker.get() : null, result);
    }

    static <E> void fromUrl(URL url, Supplier<E> entityMaker, Result<E> result) {
        deliver(url != null ? entityMaker.get() : null, result);
    }

    private static <E> void deliver(final E entity, final Result<E> result) {
        if (result == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (entity != null) {
                    result.onComplete(entity);
                } else {
                    result.onError();
                }
            }
        });
    }
}
