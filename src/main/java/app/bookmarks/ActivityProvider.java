package app.bookmarks;

import androidx.fragment.app.Fragment;

import functions.Cancellable;
import runtime.LambdaBase;

/**
 * Zero-argument producer that ViewModelInitializer uses as its store owner.
 */
public final class ActivityProvider extends LambdaBase implements Cancellable {

    public final Fragment fragment;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity();
    }
}
