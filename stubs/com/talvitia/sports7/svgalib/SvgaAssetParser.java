// Stand-in for the SVGA player's SVGAParser under the name SvgaAssetParser (Holder.getShared(),
// parseFromAssets with a ParseCallback giving an SVGAVideoEntity). Nothing is parsed (see
// SvgaLoading).
package com.talvitia.sports7.svgalib;

public class SvgaAssetParser {

    public interface ParseCallback {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Holder {
        private static final SvgaAssetParser SHARED = new SvgaAssetParser();

        private Holder() {
        }

        public static SvgaAssetParser getShared() {
            return SHARED;
        }
    }

    public void parseFromAssets(String name, final ParseCallback callback) {
        SvgaLoading.fromAssets(SvgaParser.appContext(), name, SVGAVideoEntity::new, new SvgaLoading.Result<SVGAVideoEntity>() {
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
        });
    }
}
