package arr.documentreadertwo.ui.popups;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import scopes.CoroutineScopes;

import injection.ThreadingSpec;

import app.viewmodel.FilesViewModel2;

/**
 * Lazy initializer that resolves FilesViewModel2 from the activity's ViewModelStore with the
 * activity's Koin scope. The instance is therefore kept in that store rather than created on each
 * call.
 */
public final class ViewModelFactory extends Lambda implements Function0 {
    public final ComponentActivity owner;

    @Override
    public final Object invoke() {
        Class<FilesViewModel2> viewModelClass = FilesViewModel2.class;
        ComponentActivity activity = this.owner;
        ViewModelStore store = activity.getViewModelStore();
        return ThreadingSpec.resolveViewModel(viewModelClass,
                store,
                "viewModelStore",
                store,
                activity.getDefaultViewModelCreationExtras(),
                null,
                CoroutineScopes.koinScope(activity),
                null);
    }

    public ViewModelFactory(ComponentActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.owner = activity;
    }
}
