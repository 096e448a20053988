/*
 * A callback that receives each body string produced by ResponseParser.parseString.
 */
package app.http;

public interface DecryptedBodyListener {

    void onDecryptedBody(String decryptedBody);
}
