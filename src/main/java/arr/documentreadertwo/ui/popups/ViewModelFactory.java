package arr.documentreadertwo.ui.popups;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

import app.viewmodel.DocsViewModel;

/**
 * Lazy initializer that resolves DocsViewModel from the activity's ViewModelStore with the
 * activity's Koin scope. The instance is therefore kept in that store rather than created on each
 * call.
 */
public final class ViewModelFactory extends Lambda implements Function0 {
    public final ComponentActivity owner;

    @Override
    public final Object invoke() {
        Class<DocsViewModel> viewModelClass = DocsViewModel.class;
        ComponentActivity activity = this.owner;
        ViewModelStore store = activity.getViewModelStore();
        return new ViewModelProvider(store, GetViewModelFactoryKt.getViewModelFactory(() -> new ViewModelOwner(activity, activity),
                Reflection.getOrCreateKotlinClass(viewModelClass),
                null,
                null,
                null,
                AndroidKoinScopeExtKt.getKoinScope(activity))).get(viewModelClass);
    }

    public ViewModelFactory(ComponentActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.owner = activity;
    }
}
