/*
 * Generic single-method callback that receives one value and returns nothing.
 */
package app.function2;

public interface ValueConsumer<D> {

    void accept(D value);
}
