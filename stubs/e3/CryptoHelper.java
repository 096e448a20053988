// Stands in for the crypto helper of the UC Huichuan event-report SDK (renamed package e3; served
// by no registry): what the report client asks to encrypt and sign its uploads with.
package e3;

public interface CryptoHelper {

    String encrypt(String salt);

    String sign(String signStr);

    byte[] encrypt(byte[] keyBytes);

    String getKey();
}
