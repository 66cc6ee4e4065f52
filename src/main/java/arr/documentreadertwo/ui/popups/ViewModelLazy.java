package arr.documentreadertwo.ui.popups;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import a3.ThreadingSpec;

import ec.Cancellable;

import fc.Lambda;

import q7.CoroutineScopes;

import app.viewmodel.FilesViewModel2;

// Resolves the activity's FilesViewModel2 from its view model store.
public final class ViewModelLazy extends Lambda implements Cancellable {
    public final ComponentActivity activity;

    public ViewModelLazy(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Resolves the view model from the activity's ViewModelStore. Repeated calls for the same
     * activity therefore share one instance, which survives configuration changes.
     */
    @Override
    public final Object invoke() {
        Class<FilesViewModel2> viewModelClass = FilesViewModel2.class;
        ComponentActivity owner = this.activity;
        ViewModelStore viewModelStore = owner.getViewModelStore();
        return ThreadingSpec.createViewModel(viewModelClass, viewModelStore, "viewModelStore", viewModelStore, owner.m(), null, CoroutineScopes.getCreationExtras(owner), null);
    }
}
