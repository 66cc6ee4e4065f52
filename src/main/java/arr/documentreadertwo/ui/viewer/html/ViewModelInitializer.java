/*
 * Supplies the lazy initializer behind HtmlViewerActivity's view model: when invoked, it builds a
 * Koin factory tied to the activity's scope and asks a ViewModelProvider over the activity's store
 * for DocsViewModel.
 */
package arr.documentreadertwo.ui.viewer.html;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

import app.viewmodel.DocsViewModel;

/**
 * Resolves DocsViewModel from the activity's ViewModelStore. The same instance is returned
 * across configuration changes until the activity finishes.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    /**
     * Serves as both owners passed to the Koin ViewModelOwner and as the source of the Koin scope.
     */
    public final ComponentActivity activity;

    public ViewModelInitializer(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ComponentActivity owner = this.activity;
        ViewModelStore viewModelStore = owner.getViewModelStore();
        // The store hands back any DocsViewModel it already holds; otherwise Koin creates a new
        // one from the activity's Koin scope.
        return new ViewModelProvider(viewModelStore, GetViewModelFactoryKt.getViewModelFactory(
                () -> new ViewModelOwner(owner, owner), Reflection.getOrCreateKotlinClass(DocsViewModel.class),
                null, null, null, AndroidKoinScopeExtKt.getKoinScope(owner))).get(DocsViewModel.class);
    }
}
