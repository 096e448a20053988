/*
 * Exposes a single field-less Empty instance through the interface constant holder.
 */
package app.config2;

/**
 * 统一持有处理
 */
public interface EmptyHolder {

    Empty holder = Empty.INSTANCE;

    final class Empty {

        static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
