// Stand-in for Firebase components' OptionalProvider (served, but package-private with private fields): a
// provider set once, whose waiting handler is called when the value arrives.
package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class OnceProvider<T> implements Provider<T> {
    public static final Provider<Object> UNSET = () -> null;
    /**
     * Nothing here calls callbacks; Firebase's OptionalProvider hands the newly set provider to
     * its waiting handler.
     */
    public Deferred.DeferredHandler<T> callbacks = provider -> { };
    @SuppressWarnings("unchecked")
    public volatile Provider<T> delegate = (Provider<T>) UNSET;

    @Override
    public T get() {
        return delegate.get();
    }
}
