package app.callback;

/**
 * The no-argument notification of Callback, under the name the domain set-up uses (called once
 * the domain list is ready).
 */
public interface Callback2 extends Callback {
}
