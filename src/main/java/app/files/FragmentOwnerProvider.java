package app.files;

import androidx.fragment.app.Fragment;

import ec.a_2;
import fc.i_2;

/**
 * Supplies the owner whose store ViewModelFactoryProvider reads. Its U() result must be an h0_2.
 */
public final class FragmentOwnerProvider extends i_2 implements a_2 {
    
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object i() {
        return this.fragment.U();
    }
}
