/*
 * Resolves DocsViewModel through Koin for FilesFragment's lazy property, keyed into the
 * ViewModelStore of the owner ownerProvider returns, here the hosting activity.
 */
package app.files;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.androidx.viewmodel.ViewModelResolverKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.viewmodel.DocsViewModel;

/**
 * Looks up DocsViewModel anew on every invoke() call, using the store of the owner that ownerProvider
 * supplies.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
        
        /**
         * Supplies only the Koin scope used to pick the factory; the store comes from
         * ownerProvider.
         */
        public final Fragment fragment;

        public ViewModelFactoryProvider(Fragment fragment, FragmentOwnerProvider ownerProvider) {
            super(0);
            this.fragment = fragment;
            this.ownerProvider = ownerProvider;
        }
    /**
     * Called once per invoke(). With FragmentOwnerProvider it throws IllegalStateException if the
     * fragment has no activity.
     */
    public final Function0 ownerProvider;

    @Override
    public final Object invoke() {
        Class<DocsViewModel> modelClass = DocsViewModel.class;
        // A value from ownerProvider that is not a ViewModelStoreOwner throws ClassCastException here.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProvider.invoke();
        ViewModelStore store = owner.getViewModelStore();
        Fragment fragment = this.fragment;
        ViewModelParameter parameter = new ViewModelParameter(JvmClassMappingKt.getKotlinClass(modelClass), null, null, null, owner, null);
        // ViewModelProvider returns the instance this store already holds for the class, if any.
        // Otherwise it builds one with the Koin factory and stores it.
        return ViewModelResolverKt.resolveInstance(new ViewModelProvider(store, ViewModelResolverKt.pickFactory(AndroidKoinScopeExtKt.getKoinScope(fragment), parameter)), parameter);
    }
}
