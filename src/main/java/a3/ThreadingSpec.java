// Koin's view-model lookup for a class in a given store (org.koin.androidx.viewmodel.ViewModelResolverKt), used by
// the document tabs' view-model initializers.
package a3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.androidx.viewmodel.ViewModelResolverKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

public final class ThreadingSpec {
    /**
     * Private, so the class is never instantiated and serves only as a holder for its static
     * method.
     */
    private ThreadingSpec() {
    }

    /**
     * ViewModelResolverKt.resolveInstance in the given store, through the factory that pickFactory gives for the
     * scope; the store's name and the default factory are not used.
     */
    public static <T extends ViewModel> T createViewModelLazy(Class<T> modelClass, ViewModelStore store, String storeName,
            ViewModelStore ownerStore, ViewModelProvider.Factory defaultFactory, Qualifier qualifier, Scope scope,
            Function0<? extends ParametersHolder> parameters) {
        // The owner store is wrapped in a lambda, so it is read only when the resolver asks for
        // it; the model class is turned into a Kotlin class because ViewModelParameter takes one,
        // and the third and last arguments are null.
        ViewModelParameter<T> parameter = new ViewModelParameter<>(JvmClassMappingKt.getKotlinClass(modelClass), qualifier, null, parameters, () -> ownerStore, null);
        // The provider is built on store, not ownerStore, so the resolved instance is kept in
        // store.
        return ViewModelResolverKt.resolveInstance(new ViewModelProvider(store, ViewModelResolverKt.pickFactory(scope, parameter)), parameter);
    }
}
