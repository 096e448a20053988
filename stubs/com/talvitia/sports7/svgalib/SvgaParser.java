// Stand-in for the SVGA player's SVGAParser under the name SvgaParser (Kotlin companion getInstance(),
// decodeFromAssets with a ParseCallback). Nothing is parsed (see SvgaLoading).
package com.talvitia.sports7.svgalib;

import android.app.Application;
import android.content.Context;

public class SvgaParser {

    public interface ParseCallback {
        void onParseCompleted(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {
        private SvgaParser instance;

        private Companion() {
        }

        public synchronized SvgaParser getInstance() {
            if (instance == null) {
                instance = new SvgaParser();
            }
            return instance;
        }
    }

    public static final Companion Companion = new Companion();

    public void decodeFromAssets(String name, final ParseCallback callback) {
        SvgaLoading.fromAssets(appContext(), name, SVGAVideoEntity::new, new SvgaLoading.Result<SVGAVideoEntity>() {
            @Override
            public void onComplete(SVGAVideoEntity entity) {
                if (callback != null) {
                    callback.onParseCompleted(entity);
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    /** This parser has no init call, so it reads assets through the running application. */
    static Context appContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
