/*
 * Function reference that BaseBindingFragment calls to build the view binding. invoke casts its
 * three untyped arguments and forwards them to FilesFragmentBinding.inflate. It keeps no state, so
 * one INSTANCE serves every PptFilesFragment.
 */
package app.files;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.viewbinding.FilesFragmentBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Singleton given to BindingFragment. It takes the inflater, the parent and the attach flag, and
 * returns FilesFragmentBinding.
 */
public final class PptBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final PptBindingInflater INSTANCE = new PptBindingInflater();

    public PptBindingInflater() {
        // The first argument, 3, is the arity and must match the three parameters of Function3.
        super(3, FilesFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Larr/documentreadertwo/databinding/FragmentFilesBinding;", 0);

    }

    // Function3.invoke
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Intrinsics.checkNotNullParameter((LayoutInflater) obj, "p0");
        // Unboxing the attach flag throws if it is null; the parent may be null.
        return FilesFragmentBinding.inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

}
