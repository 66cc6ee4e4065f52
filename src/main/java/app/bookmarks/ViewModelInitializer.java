package app.bookmarks;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.androidx.viewmodel.ViewModelResolverKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.FilesViewModel2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import functions.Cancellable;
import runtime.LambdaBase;

/**
 * Lazy initializer that resolves FilesViewModel2 from the store of the owner produced by
 * ownerProducer.
 */
public final class ViewModelInitializer extends LambdaBase implements Cancellable {

    public final Fragment fragment;

    public final Cancellable ownerProducer;

    public ViewModelInitializer(Fragment fragment, Cancellable ownerProducer) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        Class<FilesViewModel2> viewModelClass = FilesViewModel2.class;
        // The producer's result must be a ViewModelStoreOwner, otherwise the cast throws
        // ClassCastException.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        Fragment fragment = this.fragment;
        ViewModelParameter parameter = new ViewModelParameter(JvmClassMappingKt.getKotlinClass(viewModelClass), null, null, null, owner, null);
        return ViewModelResolverKt.resolveInstance(new ViewModelProvider(viewModelStore, ViewModelResolverKt.pickFactory(AndroidKoinScopeExtKt.getKoinScope(fragment), parameter)), parameter);
    }
}
