package provider;

import javax.inject.Provider;

/** Stands for javax.inject.Provider (a Dagger provider). */
public interface ContextProvider extends Provider<Object> {
}
