package app.files;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;

import ec.a_2;
import fc.i_2;
import app.viewmodel.FilesViewModel2;

/**
 * Looks up FilesViewModel2 anew on every i() call, using the store of the owner that ownerProvider
 * supplies.
 */
public final class ViewModelFactoryProvider extends i_2 implements a_2 {
        
        public final Fragment fragment;

        public ViewModelFactoryProvider(Fragment fragment, FragmentOwnerProvider ownerProvider) {
            super(0);
            this.fragment = fragment;
            this.ownerProvider = ownerProvider;
        }
    public final a_2 ownerProvider;

    @Override
    public final Object i() {
        Class<FilesViewModel2> modelClass = FilesViewModel2.class;
        // A value from ownerProvider that is not an h0_2 throws ClassCastException here.
        g0_2 store = ((h0_2) this.ownerProvider.i()).u();
        Fragment fragment = this.fragment;
        return a3.a_2.f(modelClass, store, "viewModelStore", store, fragment.m(), null, q7.b_2.y(fragment), null);
    }
}
