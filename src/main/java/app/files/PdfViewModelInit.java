/*
 * Initializer run by a Kotlin lazy. It invokes the owner provider, takes the returned activity's
 * ViewModelStore, and hands it to ThreadingSpec.createViewModelLazy together with the fragment's
 * default factory and Koin scope. The owner is resolved only inside invoke, so this object can be
 * built before the fragment is attached.
 */
package app.files;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import a3.ThreadingSpec;
import app.viewmodel.DocsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds DocsViewModel in the host activity's store, so it outlives this fragment and is kept
 * across view recreation.
 */
public final class PdfViewModelInit extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 ownerProviderParam;

    public PdfViewModelInit(Fragment fragment, PdfOwnerProvider ownerProvider) {
        super(0);
        this.fragment = fragment;
        this.ownerProviderParam = ownerProvider;
    }

    @Override
    public final Object invoke() {
        Class<DocsViewModel> viewModelClass = DocsViewModel.class;
        // The cast holds because the producer returns a FragmentActivity, which owns a
        // ViewModelStore.
        final ViewModelStoreOwner ownerProvider = (ViewModelStoreOwner) ownerProviderParam.invoke();
        ViewModelStore viewModelStore = ownerProvider.getViewModelStore();
        Fragment fragment = this.fragment;
        // The same store fills both store positions, while the factory and the Koin scope come
        // from the fragment rather than the activity.
        return ThreadingSpec.createViewModelLazy(viewModelClass,
                viewModelStore,
                "viewModelStore",
                viewModelStore,
                fragment.getDefaultViewModelProviderFactory(),
                null,
                AndroidKoinScopeExtKt.getKoinScope(fragment),
                null);
    }
}
