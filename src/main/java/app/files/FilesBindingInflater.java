/*
 * Adapts FilesFragmentBinding.inflate into a three-argument Kotlin function, so FilesFragment can
 * hand the shared INSTANCE to its base class, which supplies an inflater, an optional parent and
 * an attach flag.
 */
package app.files;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import app.viewbinding.FilesFragmentBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FilesBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final FilesBindingInflater INSTANCE = new FilesBindingInflater();

    public FilesBindingInflater() {
        super(3, FilesFragmentBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Larr/documentreadertwo/databinding/FragmentFilesBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup p1 = (ViewGroup) obj2;
        // Unboxing throws if the flag is null; only the inflater is null-checked, and the parent
        // may be null.
        boolean p2 = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FilesFragmentBinding.inflate(p0, p1, p2);
    }
}
