// Stand-in for the SVGA player's SVGAParser (renamed package com.talvitia.sports7.svgalib), with its Kotlin
// companion: decodes an .svga from assets or a URL into an SVGAVideoEntity (see SvgaLoading: nothing
// is parsed or fetched).
package com.talvitia.sports7.svgalib;

import android.content.Context;

import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {
        private final SVGAParser shared = new SVGAParser();

        private Companion() {
        }

        public SVGAParser shareParser() {
            return shared;
        }
    }

    public static final Companion Companion = new Companion();

    private Context context;

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void decodeFromAssets(String name, final ParseCompletion callback) {
        SvgaLoading.fromAssets(context, name, SVGAVideoEntity::new, completion(callback));
    }

    public void decodeFromURL(URL url, final ParseCompletion callback) {
        SvgaLoading.fromUrl(url, SVGAVideoEntity::new, completion(callback));
    }

    private static SvgaLoading.Result<SVGAVideoEntity> completion(final ParseCompletion callback) {
        return new SvgaLoading.Result<SVGAVideoEntity>() {
            @Override
            public void onComplete(SVGAVideoEntity entity) {
                if (callback != null) {
                    callback.onComplete(entity);
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onError();
                }
            }
        };
    }
}
