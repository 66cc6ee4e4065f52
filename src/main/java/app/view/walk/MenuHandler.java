// Thin name for androidx.core.view.MenuProvider, as the first-commit home fragment implements it.
package app.view.walk;

import androidx.core.view.MenuProvider;

public interface MenuHandler extends MenuProvider {
}
