// Stands in for Reactive Streams' org.reactivestreams.Publisher under the app's obfuscated name
// vf.a_2 (what the app's FlowableTransformer copy, md.g_2, hands back).
package vf;

public interface a_2<T> extends org.reactivestreams.Publisher<T> {
}
