// Stands in for the UC Huichuan event-report SDK's crypto callback (renamed package g3; served by
// no registry): the client asks the app to encrypt and sign through it.
package g3;

public interface ReportCallback {

    String encrypt(String salt);

    String sign(String signStr);

    byte[] encrypt(byte[] keyBytes);

    String getKey();
}
