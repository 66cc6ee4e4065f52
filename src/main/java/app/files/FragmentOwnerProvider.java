package app.files;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner whose store ViewModelFactoryProvider reads. Its requireActivity() result must be a ViewModelStoreOwner.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0 {
    
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity();
    }
}
