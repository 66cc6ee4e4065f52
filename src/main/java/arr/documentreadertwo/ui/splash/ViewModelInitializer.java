package arr.documentreadertwo.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.g0_2;

import ec.a_2;

import fc.i_2;

import q7.b_2;

import app.viewmodel.RepositoryViewModel;

public final class ViewModelInitializer extends i_2 implements a_2 {
   public final ComponentActivity activity;

   public ViewModelInitializer(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   /**
    * Resolves RepositoryViewModel by class against the store obtained from the activity. The same
    * activity serves as owner for every part of the lookup.
    */
   @Override
   public final Object i() {
      Class<RepositoryViewModel> clazz = RepositoryViewModel.class;
      ComponentActivity owner = this.activity;
      g0_2 viewModelStore = owner.u();
      return a3.a_2.f(clazz, viewModelStore, "viewModelStore", viewModelStore, owner.m(), null, b_2.y(owner), null);
   }
}
