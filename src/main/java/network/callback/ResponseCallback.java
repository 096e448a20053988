package network.callback;

/**
 * The party a core.Record belongs to, told when the record's request has been answered.
 */
public interface ResponseCallback {
}
