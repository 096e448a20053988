package callback;

/**
 * Receives the device's OAID once the Umeng SDK has read it (see adreport.OaidReporter); only a
 * non-empty OAID is handed on.
 */
public interface OaidCallback {

    void onOaid(String oaid);
}
