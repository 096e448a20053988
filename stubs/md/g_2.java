// Stands in for RxJava 2's io.reactivex.FlowableTransformer under the app's obfuscated name md.g_2
// (a = apply: takes the upstream md.c_2, gives back a Publisher as vf.a_2).
package md;

public interface g_2<Upstream, Downstream> {
    vf.a_2<Downstream> a(c_2<Upstream> upstream);
}
