// Thin name for kotlin.Lazy, the type the first commit's lazy fields are declared with (w5.a_2.M hands one out).
package ub;

import kotlin.Lazy;

public interface c<T> extends Lazy<T> {
    /** Hands a kotlin.Lazy on under this name. */
    static <T> c<T> of(Lazy<T> lazy) {
        return new c<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }
}
