/*
 * Function reference that BaseBindingFragment calls to inflate FilesFragmentBinding. invoke casts
 * its three untyped arguments and forwards them to FilesFragmentBinding.inflate. It keeps no
 * state, so one shared INSTANCE serves every TxtFilesFragment.
 */
package app.files;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import app.viewbinding.FilesFragmentBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts FilesFragmentBinding.inflate to the three-argument function the base fragment takes. The
 * arguments are the inflater, the parent, and the attach flag.
 */
public final class TxtBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final TxtBindingInflater INSTANCE = new TxtBindingInflater();

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        ViewGroup viewGroup = (ViewGroup) p1;
        // A null attach flag throws when unboxed.
        boolean boolVal = (Boolean) p2;
        // A null inflater fails here with the name "p0".
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FilesFragmentBinding.inflate(layoutInflater, viewGroup, boolVal);
    }

    public TxtBindingInflater() {
        // Arity 3 matches Function3, and "inflate" names the referenced method.
        super(3, FilesFragmentBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Larr/documentreadertwo/databinding/FragmentFilesBinding;", 0);
    }
}
