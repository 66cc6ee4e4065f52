// Thin name for androidx.fragment.app.DialogFragment, the base the first commit's dialog fragment extends as n_2.
package androidx.fragment.app;

public class n_2 extends DialogFragment {
}
