/*
 * Keeps one mutable in-memory list of captured items for as long as the view model lives. Both
 * getters return that same list instance, so an item added through either one shows up through the
 * other.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.repository.DocsRepository;
import entity.CapturedItem;

public final class FilesViewModel extends ViewModel {
    public final ArrayList<CapturedItem> items = new ArrayList<>();

    public FilesViewModel(@NonNull DocsRepository pRepo) {
    }

    public final ArrayList<CapturedItem> getItems() {
        return items;
    }

    /** The same list under the name the camera's picture saver uses. */
    public final ArrayList<CapturedItem> getCapturedItems() {
        return items;
    }
}
