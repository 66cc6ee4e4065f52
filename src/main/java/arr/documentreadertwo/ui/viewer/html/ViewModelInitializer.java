package arr.documentreadertwo.ui.viewer.html;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.FilesViewModel2;

/**
 * Resolves FilesViewModel2 from the activity's ViewModelStore. The same instance is returned
 * across configuration changes until the activity finishes.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelInitializer(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return a3.a_2.f(FilesViewModel2.class,
                viewModelStore, "viewModelStore", viewModelStore, this.activity.m(), null,
                q7.b_2.y(this.activity), null);
    }
}
