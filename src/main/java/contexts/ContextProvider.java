package contexts;

import javax.inject.Provider;

/** Stands for javax.inject.Provider (a Dagger provider of the application Context). */
public interface ContextProvider extends Provider<Object> {
}
