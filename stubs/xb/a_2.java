// Stands in for Apache Commons Codec's org.apache.commons.codec.binary.Base64 under the app's
// obfuscated name xb.a_2 (commons-codec is not in the build): d = decode(String) and
// k = decodeBase64(String). Like the library it skips characters outside the alphabet (line
// breaks in a PEM key); the work is done by java.util.Base64.
package xb;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class a_2 {

    public byte[] d(String text) {
        return k(text);
    }

    public static byte[] k(String text) {
        if (text == null) {
            return null;
        }
        return Base64.getMimeDecoder().decode(text.getBytes(StandardCharsets.UTF_8));
    }
}
