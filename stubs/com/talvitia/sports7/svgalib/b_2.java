// Stand-in for the SVGA player's SVGAParser under its obfuscated name b_2: d is the companion (a_2),
// a_2.b() the shared parser, v(Context) init, n(name, c_2) decodes an asset, s(URL, c_2) decodes a URL;
// c_2 is the completion, a(entity) being onComplete. The entity handed out is an svga.AnimEntity, which is
// also an fb.q_2. Nothing is parsed or fetched (see SvgaLoading).
package com.talvitia.sports7.svgalib;

import android.content.Context;

import java.net.URL;

import fb.q_2;
import svga.AnimEntity;

public class b_2 {

    public interface c_2 {
        default void a(q_2 entity) {
        }

        /** Callers that take the entity as an AnimEntity override this one; otherwise a(q_2) gets it. */
        default void a(AnimEntity entity) {
            a((q_2) entity);
        }

        void onError();
    }

    public static final class a_2 {
        private final b_2 shared = new b_2();

        private a_2() {
        }

        public b_2 b() {
            return shared;
        }
    }

    public static final a_2 d = new a_2();

    private Context context;

    public void v(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void n(String name, final c_2 callback) {
        SvgaLoading.fromAssets(context, name, AnimEntity::new, completion(callback));
    }

    public void s(URL url, final c_2 callback) {
        SvgaLoading.fromUrl(url, AnimEntity::new, completion(callback));
    }

    private static SvgaLoading.Result<AnimEntity> completion(final c_2 callback) {
        return new SvgaLoading.Result<AnimEntity>() {
            @Override
            public void onComplete(AnimEntity entity) {
                if (callback != null) {
                    callback.a(entity);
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
