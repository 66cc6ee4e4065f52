// Stand-in for the data-binding runtime's DataBindingComponent (no registry serves it); the app's layouts use no
// binding adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
