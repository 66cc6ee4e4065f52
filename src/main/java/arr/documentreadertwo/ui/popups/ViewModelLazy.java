/*
 * Acts as a zero-argument Kotlin function, extending Lambda with arity 0, so that LazyKt.lazy can
 * call invoke() to produce the value on first access.
 */
package arr.documentreadertwo.ui.popups;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

import app.viewmodel.DocsViewModel;

// Resolves the activity's DocsViewModel from its view model store.
public final class ViewModelLazy extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelLazy(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Class<DocsViewModel> viewModelClass = DocsViewModel.class;
        ComponentActivity owner = this.activity;
        ViewModelStore viewModelStore = owner.getViewModelStore();
        // ViewModelProvider.get returns the instance already held in this store for the class, so
        // repeated calls get the same view model. Only the first request makes the Koin factory,
        // scoped to the activity and given the activity as both ViewModelOwner arguments, create
        // it.
        return new ViewModelProvider(viewModelStore, GetViewModelFactoryKt.getViewModelFactory(() -> new ViewModelOwner(owner, owner), Reflection.getOrCreateKotlinClass(viewModelClass), null, null, null, AndroidKoinScopeExtKt.getKoinScope(owner))).get(viewModelClass);
    }
}
