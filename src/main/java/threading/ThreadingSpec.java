// Thin name for Koin's view-model lookup (org.koin.androidx.viewmodel.ViewModelResolverKt, through
// a3.ThreadingSpec), as first-commit lines call it threading.ThreadingSpec.
package threading;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;

public final class ThreadingSpec {
    private ThreadingSpec() {
    }

    /** The lookup of a3.ThreadingSpec.createViewModelLazy. */
    public static <T extends ViewModel> T createViewModel(Class<T> modelClass, ViewModelStore store, String storeName,
            ViewModelStore ownerStore, ViewModelProvider.Factory defaultFactory, Qualifier qualifier, Scope scope,
            Function0<? extends ParametersHolder> parameters) {
        return a3.ThreadingSpec.createViewModelLazy(modelClass, store, storeName, ownerStore, defaultFactory, qualifier, scope, parameters);
    }
}
