// Stands in for androidx.core 1.7's MenuProvider, which does not link here (core 1.7+ resources need
// attributes the API-29 framework resources lack). The interface only: a fragment that implements it
// forwards its options-menu callbacks to these methods.
package androidx.core.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuProvider {
    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    default void onPrepareMenu(Menu menu) {
    }

    boolean onMenuItemSelected(MenuItem menuItem);

    default void onMenuClosed(Menu menu) {
    }
}
