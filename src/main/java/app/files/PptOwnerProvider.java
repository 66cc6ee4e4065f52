/*
 * Zero-argument Kotlin function that returns the fragment's host activity. PptViewModelInit calls
 * it only when the lazy view model is first read, never at construction.
 */
package app.files;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity as the ViewModelStoreOwner; requireActivity() throws if detached.
 */
public final class PptOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public PptOwnerProvider(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;

    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity();
    }

}
