// Stands in for the share library's listener (renamed package shareplatform; served by no
// registry): the outcome of one share.
package shareplatform;

public abstract class ShareCallback {

    /** The share has been handed to the platform and its result is pending. */
    public void onRequest() {
    }

    public abstract void onSuccess();

    public abstract void onFailure(Exception e);

    public abstract void onCancel();
}
