/*
 * Declares one method that takes no arguments and returns nothing, for code to run on demand.
 */
package app.callback;

public interface Callback {
    void onCallback();
}
