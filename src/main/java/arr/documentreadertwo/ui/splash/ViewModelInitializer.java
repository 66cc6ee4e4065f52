/*
 * Builds SplashActivity's RepositoryViewModel when its lazy delegate is first read. It takes the
 * activity's ViewModelStore and asks Koin for a factory bound to the view model's class and the
 * activity's Koin scope. It then obtains the instance through a ViewModelProvider. Because the
 * store belongs to the activity, later calls for the same activity get the same view model back.
 */
package arr.documentreadertwo.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

import app.viewmodel.RepositoryViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelInitializer extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public ViewModelInitializer(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      Class<RepositoryViewModel> clazz = RepositoryViewModel.class;
      ComponentActivity owner = this.activity;
      ViewModelStore viewModelStore = owner.getViewModelStore();
      return new ViewModelProvider(viewModelStore, GetViewModelFactoryKt.getViewModelFactory(() -> new ViewModelOwner(owner, owner), Reflection.getOrCreateKotlinClass(clazz), null, null, null, AndroidKoinScopeExtKt.getKoinScope(owner))).get(clazz);
   }
}
