// Stands in for Apache Commons Codec's org.apache.commons.codec.binary.StringUtils under the app's
// obfuscated name xb.e_2: a = equals(CharSequence, CharSequence), null-safe.
package xb;

public final class e_2 {
    private e_2() {
    }

    public static boolean a(CharSequence first, CharSequence second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        return first.toString().contentEquals(second);
    }
}
