package arr.documentreadertwo.ui.splash;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import ec.a_2;
import fc.i_2;

/**
 * Resolves a SharedPreferences.Editor by class for the splash screen's editor delegate. Built with
 * the activity itself.
 */
public final class EditorInitializer extends i_2 implements a_2 {
   public final ComponentCallbacks callbacks;

   public EditorInitializer(ComponentCallbacks callbacks) {
      super(0);
      this.callbacks = callbacks;
   }

   @Override
   public final Object i() {
      return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(SharedPreferences.Editor.class), null, null);
   }
}
