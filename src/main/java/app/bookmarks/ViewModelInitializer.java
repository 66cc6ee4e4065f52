/*
 * Runs once, when HomeFragment first reads its lazy viewModel. It asks ownerProducer for an owner
 * and takes that owner's ViewModelStore. It passes that store, with this fragment's default
 * factory and Koin scope, to ThreadingSpec.createViewModelLazy, whose result becomes the lazy
 * value.
 */
package app.bookmarks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.DocsViewModel;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import a3.ThreadingSpec;

/**
 * Lazy initializer that resolves DocsViewModel from the store of the owner produced by
 * ownerProducer.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {

    public final Fragment fragment;

    public final Function0 ownerProducer;

    public ViewModelInitializer(Fragment fragment, Function0 ownerProducer) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        Class<DocsViewModel> viewModelClass = DocsViewModel.class;
        // The producer's result must be a ViewModelStoreOwner or the cast throws
        // ClassCastException; with ActivityProvider it is the fragment's activity.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Fragment fragment = this.fragment;
        return ThreadingSpec.createViewModelLazy(viewModelClass, viewModelStore, "viewModelStore", viewModelStore, fragment.getDefaultViewModelProviderFactory(), null, AndroidKoinScopeExtKt.getKoinScope(fragment), null);
    }
}
