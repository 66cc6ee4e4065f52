// Thin name for androidx.viewbinding.ViewBinding, the type the first commit's bindings implement as u1.a_2.
package u1;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
}
