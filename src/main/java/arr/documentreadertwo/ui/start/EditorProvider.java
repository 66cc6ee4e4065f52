/*
 * Supplies StartActivity's lazy preferences editor: when invoked, it takes the Koin scope of the
 * given component and resolves a SharedPreferences.Editor from it, with no qualifier and no
 * parameters.
 */
package arr.documentreadertwo.ui.start;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditorProvider extends Lambda implements Function0 {
   public final ComponentCallbacks callbacks;

   public EditorProvider(ComponentCallbacks callbacks) {
      super(0);
      this.callbacks = callbacks;
   }

   @Override
   public final Object invoke() {
      return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(SharedPreferences.Editor.class), null, null);
   }
}
